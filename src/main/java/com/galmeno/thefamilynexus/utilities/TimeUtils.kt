/*
 * Converts between date strings and Date objects using fixed English-locale patterns, and turns a
 * timestamp string into a relative phrase. getTimeAgo parses through getDateFromString, so
 * unparseable input falls back to the current time and reads as just now. Each method builds its
 * own formatter on every call.
 */
package com.galmeno.thefamilynexus.utilities

import android.content.Context
import android.text.format.DateUtils

import com.galmeno.thefamilynexus.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Provides useful time functions.
 */
object TimeUtils {
    private const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    private const val DEFAULT_EVENT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    private const val DATE_FORMAT_DD_MMMM_YYYY = "dd MMMM yyyy"

    /**
     * In milliseconds, a minute is 60,000, an hour 3,600,000 and a day 86,400,000.
     */
    private const val SECOND_MILLIS = 1000
    private const val MINUTE_MILLIS = 60 * SECOND_MILLIS
    private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
    private const val DAY_MILLIS = 24 * HOUR_MILLIS
    private const val ERROR_DATE = "--"

    /**
     * Input needs a literal T between date and time. Output is a two-digit day, full English month
     * name and four-digit year, or "--" if parsing fails.
     */
    fun getDateAsDayMonthYearFromString(date: String): String {
        val sdfInput = SimpleDateFormat(DEFAULT_EVENT_DATE_FORMAT, Locale.ENGLISH)
        val sdfOutput = SimpleDateFormat(DATE_FORMAT_DD_MMMM_YYYY, Locale.ENGLISH)
        return try {
            sdfOutput.format(sdfInput.parse(date))
        } catch (e: Exception) {
            ERROR_DATE
        }
    }

    fun getDateFromString(date: String): Date {
        val sdf = SimpleDateFormat(DEFAULT_DATE_FORMAT, Locale.ENGLISH)
        return try {
            sdf.parse(date)
        } catch (e: Exception) {
            // Falls back to the current moment instead of raising an error.
            Date()
        }
    }

    fun getDateAsString(date: Date): String {
        val sdf = SimpleDateFormat(DEFAULT_DATE_FORMAT, Locale.ENGLISH)
        return try {
            sdf.format(date)
        } catch (e: Exception) {
            ""
        }
    }


    @JvmStatic
    fun getTimeAgo(date: String, context: Context): String {
        val time = getDateFromString(date).time
        val now = System.currentTimeMillis()
        val ago: String
        // abs treats past and future times alike. A gap over 60,000 ms gives a minute-resolution
        // relative phrase, otherwise the just-now string.
        ago = if (Math.abs(now - time) > MINUTE_MILLIS) {
            DateUtils.getRelativeTimeSpanString(time, now, MINUTE_MILLIS.toLong()).toString()
        } else {
            context.getString(R.string.notifications_time_just_now)
        }
        return ago
    }

}
