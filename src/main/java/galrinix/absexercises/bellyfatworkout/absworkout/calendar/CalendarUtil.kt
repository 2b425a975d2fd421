/*
 * Tells whether a date falls on the current day by comparing year and day of year in the default
 * timezone's calendar.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.calendar

import java.util.Calendar
import java.util.Date

object CalendarUtil {

    @JvmStatic
    fun isToday(date: Date): Boolean {
        val today = Calendar.getInstance()
        val day = Calendar.getInstance().apply { time = date }
        return today[Calendar.YEAR] == day[Calendar.YEAR] &&
                today[Calendar.DAY_OF_YEAR] == day[Calendar.DAY_OF_YEAR]
    }
}
