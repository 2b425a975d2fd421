package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.content.Intent

import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogYesNoFragment

/**
 * On yes, opens SignInActivity through getIntent with PARAM_PLAN_ACTIVITY and no level or day.
 * No and dismiss do nothing.
 */
class SignInDialogListener(private val activity: PlanActivity) :
    DialogYesNoFragment.EventListener {
    override fun onYes() {
        val intent: Intent =
            SignInActivity.getIntent(
                activity.baseContext,
                SignInActivity.PARAM_PLAN_ACTIVITY
            )
        activity.startActivity(intent)
    }

    override fun onNo() {

    }

    override fun onDismiss() {

    }
}
