/*
 * Wraps a date in a Calendar to read its day of month, the date itself and whether it falls on
 * today.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.calendar

import java.util.Calendar
import java.util.Date

class Day(date: Date) {

    private val calendar = Calendar.getInstance().apply { time = date }

    fun getDay() = calendar.get(Calendar.DAY_OF_MONTH)

    val date: Date get() = calendar.time

    val isToday get() = CalendarUtil.isToday(calendar.time)

}
