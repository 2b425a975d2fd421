/*
 * Creates the calendar's two adapters from the stored day-cell and header layout ids.
 * createAdapterFor is open, so a subclass can return a CalendarAdapter subclass instead.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.calendar

import android.view.LayoutInflater

open class CalendarBuilder(private val layoutId: Int, private val headerLayoutId: Int) {

    open fun createAdapterFor(inflater: LayoutInflater, months: VisibleMonths): CalendarAdapter {
        return CalendarAdapter(layoutId, inflater, months)
    }

    fun createHeaderAdapterFor(inflater: LayoutInflater, dayNames: List<String>): CalendarHeaderAdapter {
        return CalendarHeaderAdapter(headerLayoutId, inflater, dayNames)
    }
}
