package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.content.Intent

import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogYesNoFragment

/**
 * On yes, opens SignInActivity with a plain intent and no extras. No and dismiss do nothing.
 */
class SignInYesListenerSix(private val activity: PlanActivity) : DialogYesNoFragment.EventListener {
    override fun onYes() {
        val intent = Intent(activity.baseContext, SignInActivity::class.java)
        activity.startActivity(intent)
    }

    override fun onNo() {
    }

    override fun onDismiss() {
    }
}
