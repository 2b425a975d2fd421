package galrinix.absexercises.bellyfatworkout.absworkout.utils

import android.view.View

/**
 * Row taps of the list adapters, by adapter position.
 */
interface CustomItemClickListener {
    fun onItemClick(v: View?, position: Int)
    fun onItemLongClick(v: View?, position: Int)
}
