/*
 * Converts counts of whole seconds into an HH:MM:SS string or into milliseconds.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.extensions

import kotlin.math.floor

fun Int.formatSeconds(): String {

    val secondsOfHour = this % 3600
    val seconds = secondsOfHour % 60
    // Example: 3725 seconds leaves 125 after whole hours, which gives 5 seconds and 2 minutes,
    // with 1 hour, so the result is 01:02:05.
    val minutes = floor(secondsOfHour / 60.toDouble()).toInt()
    val hours = floor(this / 3600.toDouble()).toInt()

    val formattedHours = (if (hours < 10) "0" else "") + hours
    val formattedMinutes = (if (minutes < 10) "0" else "") + minutes
    val formattedSeconds = (if (seconds < 10) "0" else "") + seconds

    return "$formattedHours:$formattedMinutes:$formattedSeconds"
}

fun Int.toMilliseconds(): Long {
    return (this * 1000).toLong()
}
