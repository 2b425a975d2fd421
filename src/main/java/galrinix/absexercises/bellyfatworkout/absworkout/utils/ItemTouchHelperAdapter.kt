package galrinix.absexercises.bellyfatworkout.absworkout.utils

/**
 * An adapter whose rows can be dragged (onItemMove) and swiped away (onItemDismiss).
 */
interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
    fun onItemDismiss(position: Int)
}
