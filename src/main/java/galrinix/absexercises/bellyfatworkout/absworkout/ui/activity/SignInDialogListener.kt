package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.content.Intent

import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogYesNoFragment

/**
 * On yes, opens SignInActivity through getIntent with 2 and no level or day. No and dismiss do
 * nothing.
 */
class SignInDialogListener(private val activity: PlanActivity) :
    DialogYesNoFragment.EventListener {
    override fun onYes() {
        val intent: Intent =
            SignInActivity.getIntent(
                activity.baseContext,
                2
            )
        activity.startActivity(intent)
    }

    override fun onNo() {

    }

    override fun onDismiss() {

    }
}
