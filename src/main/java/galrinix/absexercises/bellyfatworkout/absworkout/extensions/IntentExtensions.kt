/*
 * Turns an intent into a plain-text ACTION_SEND share, with a subject built from the app name.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.extensions

import android.content.Context
import android.content.Intent
import galrinix.absexercises.bellyfatworkout.absworkout.R

fun Intent.share(context: Context) = apply {
    // The format joins the two strings directly, so the package name comes right after the store
    // text.
    val message = "${context.getString(R.string.app_name)}: ${String.format("%1s%2s", context.getString(R.string.playstore), context.packageName)}"
    action = Intent.ACTION_SEND
    putExtra(Intent.EXTRA_SUBJECT, String.format(context.getString(R.string.checkout_this_app), context.getString(R.string.app_name)))
    putExtra(Intent.EXTRA_TEXT, message)
    type = "text/plain"
}
