/*
 * Handles a tap by having RandomTrainingViewModel create a random level from training 2, then
 * opens PlanActivity for that level's id with 1 as the last argument.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.view.View

import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.RandomTrainingViewModel

internal class MediumRandomLevelClickListener(
        private val trainingActivity: RandomTrainingActivity,
        private val viewModel: RandomTrainingViewModel
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Uses training id 2 directly.
        val level = viewModel.createRandomLevel(2)
        trainingActivity.startActivity(PlanActivity.getIntent(trainingActivity.baseContext, level.id, 1))
    }
}
