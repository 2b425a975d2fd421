/*
 * Holds three mutable display flags for a calendar cell, all starting false.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.calendar

class DayState {
    var isCurrentMonth = false
    var isToday = false
    var isSelected = false
}
