/*
 * String helpers for capitalization and name validation.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.extensions

fun String.mycapitalize(): String {
    return if (length < 1) {
        ""
    } else {
        this.substring(0, 1).toUpperCase() + this.substring(1).toLowerCase()
    }
}

fun String.isValidName(): Boolean {
    // Allows only 1 to 30 letters, digits, spaces, hyphens or colons.
    return isNotEmpty() && Regex("[\\p{L}0-9 \\-:]{1,30}").matches(this)
}
