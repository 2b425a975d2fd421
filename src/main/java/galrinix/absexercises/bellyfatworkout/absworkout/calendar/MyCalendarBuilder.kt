/*
 * Makes the calendar builder return an adapter created beforehand, ignoring the inflater and
 * months it is handed.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.calendar

import android.view.LayoutInflater

class MyCalendarBuilder(
    layoutId: Int,
    headerLayoutId: Int,
    private val adapter: MyCalendarAdapter
) : CalendarBuilder(layoutId, headerLayoutId) {

    override fun createAdapterFor(
        inflater: LayoutInflater,
        months: VisibleMonths
    ): CalendarAdapter {
        return adapter
    }
}
