/*
 * Wraps one month's day list for size and positional lookup; both throw if the list is null.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.calendar

class VisibleMonth(days: List<Day>?) {
    private var days: List<Day>? = emptyList()

    init {
        this.days = days
    }

    fun size() = days!!.size

    fun getAt(position: Int) = days!![position]
}
