/*
 * Wraps a stored life event with a parsed date and a numeric type so lists of events can be
 * sorted. The init block derives both from the event's string fields, and compareTo orders first
 * by type, then by date. Places, a related person and a highlighted flag are carried along for
 * display.
 */
package com.galmeno.thefamilynexus.database.wrappers

import com.galmeno.thefamilynexus.database.data.tables.LifeEvent
import com.galmeno.thefamilynexus.database.data.tables.Person
import com.galmeno.thefamilynexus.database.data.tables.Place
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Wrapper class that holds the information regarding the lifeEvent and the relatedPerson.
 * Also contains the LifeEventType.
 */
class LifeEventWrapper(val lifeEvent: LifeEvent, val places:List<Place>?):Comparable<LifeEventWrapper>{
    /*
    -------------------------------------------------------
    Public suppport
    -------------------------------------------------------
     */
    var relatedPerson: Person? = null
    /**
     * Stays 4 when the event has no type id or an unrecognised one.
     */
    var type:Int = 4
    var date:Date? = null

    companion object {

        const val LIFE_EVENT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        val DATE_FORMAT = SimpleDateFormat(LIFE_EVENT_DATE_FORMAT)

        /**
         * Converts received date string to Date object.
         */
        @JvmStatic
        fun toDate(date:String):Date = try {
            // DATE_FORMAT is a single shared instance used by every call.
            DATE_FORMAT.parse(date)
        }catch (e:Exception){
            // Any string that fails to parse becomes the current moment instead of null. For
            // example, "2001-05-03" lacks the 'T' and time part, so it is read as now.
            Date()
        }
    }

    init {
        lifeEvent.date?.let {
            date = toDate(it)
        }

        lifeEvent.lifeEventTypeId?.let {
            // Ids "1" through "9" map to the same number, so "7" gives 7, while "12" falls back to
            // 4.
            type = when(it){
                "1" -> 1
                "2" -> 2
                "3" -> 3
                "4" -> 4
                "5" -> 5
                "6" -> 6
                "7" -> 7
                "8" -> 8
                "9" -> 9
                else -> 4
            }
        }
    }

    /**
     * This method permits ordering and proper display of the life events in a pre-defined order.
     */
    override fun compareTo(other: LifeEventWrapper): Int {
        if (type > other.type){
            return 1
       }else if(type < other.type){
            return -1
        }
        // Within one type, dates sort ascending and an undated event comes before any dated one;
        // two undated events compare equal.
        if (date != null && other.date != null){
            return  date!!.compareTo(other.date!!)
        }else if (date != null){
            return  1
        }
        return if (other.date != null) -1 else 0
    }


    /*
    -------------------------------------------------------
    Flags
    -------------------------------------------------------
     */

    var highlighted = false
}
