/*
 * Turns each startup STATE into splash navigation for the given activity. DONE launches right
 * away. ERROR first shows the sign-in-as-guest message and then launches. Null and any other state
 * do nothing, so the splash waits for a final one.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import androidx.lifecycle.Observer

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.showMessage
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.STATE

internal class SplashStateObserver(val activity: SplashActivity) : Observer<STATE> {
    override fun onChanged(state: STATE?) {
        state?.apply {
            when(this){
                STATE.DONE -> activity.launch()
                STATE.ERROR -> {
                    val message = activity.getString(R.string.sign_in_as_guest)
                    // The message needs a base context, but launch() runs on ERROR even when there
                    // is none.
                    activity.baseContext?.apply {
                        this.showMessage(message)
                    }
                    activity.launch()
                }
                else -> {}
            }
        }
    }
}
