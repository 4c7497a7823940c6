/*
 * Converts Schedules lists to and from Gson JSON text for Room.
 */
package com.galmeno.thefamilynexus.database

import android.arch.persistence.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galmeno.thefamilynexus.data.Schedules

class ScheduleConverter {
    @TypeConverter
    fun to(schedules: String): ArrayList<Schedules> {
        // The anonymous TypeToken keeps the element type, so Gson builds Schedules objects instead
        // of generic maps.
        val type = object : TypeToken<ArrayList<Schedules>>() {}.type
        return Gson().fromJson(schedules, type)
    }
    @TypeConverter
    fun toString(schedules: ArrayList<Schedules>): String = Gson().toJson(schedules)
}
