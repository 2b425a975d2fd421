/*
 * Day and month arithmetic on the device's default calendar. Helpers first cut a date to midnight
 * through calendar(), so the time within a day never matters, and a null date means today for the
 * month bounds.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtils {

    fun firstDayOfMonth(date: Date?): Date = calendar(date).apply {
        set(Calendar.DAY_OF_MONTH, 1)
    }.time

    /**
     * getActualMaximum gives the month's own length, e.g. 29 for February of a leap year, and the
     * time is pushed to the last millisecond of that day.
     */
    fun lastDayOfMonth(date: Date?): Date = calendar(date).apply {
        set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }.time

    /**
     * 10:00 and 23:30 of one day both become midnight and match; either date null gives false.
     */
    fun sameDay(first: Date?, second: Date?): Boolean =
            first != null && second != null && calendar(first).time == calendar(second).time

    /**
     * True when second falls on the calendar day after first.
     */
    fun isConsecutive(first: Date?, second: Date?): Boolean =
            first != null && second != null && calendar(first).apply { add(Calendar.DAY_OF_MONTH, 1) }.time == calendar(second).time

    /**
     * Truncates, so 119 gives 1.
     */
    fun secondsToMinutes(seconds: Int): Int = seconds / 60

    fun addDays(days: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }.time

    fun format(context: Context, date: Date, pattern: String): String =
            SimpleDateFormat(pattern, Utils.getCurrentLocale(context)).format(date)

    /**
     * The day of date at midnight, or of today when date is null.
     */
    private fun calendar(date: Date?) = Calendar.getInstance().apply {
        if (date != null) time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
