package galrinix.absexercises.bellyfatworkout.absworkout.utils

import android.content.Context
import android.view.ContextThemeWrapper

object MyContextWrapper {
    /**
     * The context with the given theme style, e.g. for a receiver that builds themed views.
     */
    fun wrap(context: Context, style: Int): Context = ContextThemeWrapper(context, style)
}
