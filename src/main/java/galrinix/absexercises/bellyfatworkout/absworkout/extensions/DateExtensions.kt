package galrinix.absexercises.bellyfatworkout.absworkout.extensions

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

/**
 * Uses the default Calendar, so a date in a 30-day month yields 30.
 */
fun Date.getMaxInMonth(): Int {
    val c = Calendar.getInstance()
    c.time = this
    return c.getActualMaximum(Calendar.DAY_OF_MONTH)
}

/**
 * Throws when context is null. The locale comes from Utils, not the device default.
 */
fun Date.format(context: Context?, format: String): String {
    return SimpleDateFormat(format, Utils.getCurrentLocale(context!!)).format(this)
}
