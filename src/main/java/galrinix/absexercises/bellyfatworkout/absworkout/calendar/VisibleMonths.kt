/*
 * Joins the previous, current and next months into one flat sequence of positions, alongside the
 * weekday names.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.calendar

class VisibleMonths(
    val lastMonth: VisibleMonth,
    private val thisMonth: VisibleMonth,
    val nextMonth: VisibleMonth,
    dayNames: List<String>
) {
    var dayNames: List<String> = dayNames

    val count get() = lastMonth.size() + thisMonth.size() + nextMonth.size()

    val currentMonth get() = thisMonth

    /**
     * Maps a flat position to a month by subtracting earlier month sizes. For example, with sizes
     * 3, 30 and 9, position 35 gives index 2 of the next month. A position past the total returns
     * null.
     */
    fun getAt(position: Int): Day? {
        return when {
            position < lastMonth.size() -> lastMonth.getAt(position)
            position - lastMonth.size() < thisMonth.size() -> thisMonth.getAt(position - lastMonth.size())
            position - lastMonth.size() - thisMonth.size() < this.nextMonth.size() -> this.nextMonth.getAt(
                position - lastMonth.size() - thisMonth.size()
            )
            else -> null
        }
    }

    /**
     * True only for positions inside the middle month's range.
     */
    fun isCurrentMonth(position: Int): Boolean {
        return when {
            position < lastMonth.size() -> false
            position < lastMonth.size() + thisMonth.size() -> true
            else -> false
        }
    }
}
