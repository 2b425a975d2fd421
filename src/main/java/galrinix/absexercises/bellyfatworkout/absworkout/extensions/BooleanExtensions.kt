/*
 * Converts a Boolean to an Int: true gives 1, false gives 0.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.extensions

fun Boolean.toInt() = if (this) 1 else 0
