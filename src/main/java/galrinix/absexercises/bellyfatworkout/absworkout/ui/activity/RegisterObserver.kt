/*
 * Turns sign-in save states into screen updates and navigation for a SignInActivity it is given.
 * LOADING shows the view model's progress as a percentage. DONE clears disabledBack and starts
 * SubActivity or MainActivity in a fresh task. ERROR clears the flag, shows a guest sign-in
 * message and closes the activity.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.content.Intent
import android.widget.TextView

import androidx.lifecycle.Observer

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.showMessage
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.STATE

class RegisterObserver(private val activity: SignInActivity) : Observer<STATE>{
    override fun onChanged(t: STATE?) {
        when (t) {
            STATE.LOADING ->
                activity.findViewById<TextView>(R.id.textview_timer)
                    .text = "${activity.mSignInViewModel.progress}%"
            STATE.DONE -> {
                // Setting disabledBack to 0 lets back and up finish the activity again, since
                // SignInActivity.onBackPressed ignores them while it is nonzero.
                activity.mSignInViewModel.disabledBack = 0
                if (activity.intent != null) {
                    // The "PARAM" key is the one SignInActivity.getIntent writes, and a missing
                    // extra reads as 0, so it falls through to MainActivity.
                    if (activity.intent.getIntExtra("PARAM", 0) == SignInActivity.PARAM_SUB_ACTIVITY) {
                        val subIntent =
                            Intent(activity.baseContext, SubActivity::class.java)
                        subIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(subIntent)
                    } else {
                        val mainIntent =
                            Intent(activity.baseContext, MainActivity::class.java)
                        mainIntent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(mainIntent)
                    }
                }
            }
            STATE.ERROR -> {
                activity.mSignInViewModel.disabledBack = 0
                activity.baseContext.showMessage(activity.getString(R.string.sign_in_as_guest))
                activity.finish()
            }
            else -> {
            }
        }
    }
}
