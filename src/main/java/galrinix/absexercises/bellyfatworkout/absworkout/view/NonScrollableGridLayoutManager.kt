/*
 * Grid layout manager that arranges items in the given number of spans but reports that it cannot
 * scroll vertically or horizontally.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.view

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class NonScrollableGridLayoutManager(context: Context, span: Int) : GridLayoutManager(context, span) {

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
