/*
 * View helpers: visibleOrGone takes a hidden view out of the layout, visibleOrInvisible keeps its
 * space, and snack shows a long Snackbar by default.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.extensions

import android.view.View
import com.google.android.material.snackbar.Snackbar

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.snack(message: String, duration: Int = Snackbar.LENGTH_LONG) {
    Snackbar.make(this, message, duration).show()
}
