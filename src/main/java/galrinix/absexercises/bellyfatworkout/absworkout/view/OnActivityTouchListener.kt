/*
 * Callback contract for handing an activity's raw touch events to a listener.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.view

import android.view.MotionEvent

interface OnActivityTouchListener {

    fun getTouchCoordinates(ev: MotionEvent)

}
