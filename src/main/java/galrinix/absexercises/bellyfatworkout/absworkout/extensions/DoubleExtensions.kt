/*
 * Formatting and rounding helpers for Double values.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.extensions

import kotlin.math.pow
import kotlin.math.roundToInt

fun Double.format(digits: Int): String {
    return toString().padStart(digits, '0')
}

fun Double.roundTo(numFractionDigits: Int): Double {
    val factor = 10.0.pow(numFractionDigits.toDouble())
    // Example: 3.14159.roundTo(2) scales to 314.159, rounds to 314 and divides back to 3.14.
    return (this * factor).roundToInt() / factor
}
