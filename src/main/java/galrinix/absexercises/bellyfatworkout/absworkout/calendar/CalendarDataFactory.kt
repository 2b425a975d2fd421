package galrinix.absexercises.bellyfatworkout.absworkout.calendar

import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarDataFactory private constructor(private val locale: Locale) {

    /**
     * Whole weeks around the month of the given date, starting on the locale's first weekday:
     * at least rows weeks, more when the month needs them. The days before and after the month
     * fill its first and last week.
     */
    fun create(month: Date, rows: Int): VisibleMonths {
        val calendar = Calendar.getInstance(locale).apply {
            time = month
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val before = (calendar[Calendar.DAY_OF_WEEK] - calendar.firstDayOfWeek + 7) % 7
        val size = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val cells = maxOf(rows, (before + size + 6) / 7) * 7

        calendar.add(Calendar.DAY_OF_MONTH, -before)
        val days = (0 until cells).map {
            Day(calendar.time).also { calendar.add(Calendar.DAY_OF_MONTH, 1) }
        }
        return VisibleMonths(
            VisibleMonth(days.subList(0, before)),
            VisibleMonth(days.subList(before, before + size)),
            VisibleMonth(days.subList(before + size, cells)),
            dayNames(calendar.firstDayOfWeek)
        )
    }

    private fun dayNames(firstDayOfWeek: Int): List<String> {
        val names = DateFormatSymbols.getInstance(locale).shortWeekdays
        return (0 until 7).map { names[(firstDayOfWeek - 1 + it) % 7 + 1] }
    }

    companion object {
        @JvmStatic
        fun getInstance(locale: Locale) = CalendarDataFactory(locale)
    }
}
