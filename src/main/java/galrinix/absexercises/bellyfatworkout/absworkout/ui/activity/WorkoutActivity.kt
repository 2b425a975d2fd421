/*
 * Runs one workout session in a single screen by swapping between preparation, training and rest
 * fragments as the shared WorkoutViewModel reports its mode. The level id and day arrive as intent
 * extras built by getIntent, and they are passed to the view model before its mode is observed.
 * Any mode value other than the three known ones ends the session through finishWorkout, which
 * opens the finish screen. Back presses and the toolbar's up arrow both go through a yes/no
 * dialog, and the session only ends when the user confirms.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.showMessage
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.PreparationFragment
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.RestFragment
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.TrainingFragment
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogYesNoFragment
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.WorkoutViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

class WorkoutActivity : BaseActivity() {

    lateinit var viewModel: WorkoutViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_workout)
        setSupportActionBar(findViewById(R.id.tb))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Keeps the display awake for as long as this window is shown, so the screen does not turn
        // off during a timed exercise.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // 0 is the fallback when the extra is absent, so a caller that did not use getIntent ends
        // up on the error path below.
        val levelId = intent.getIntExtra(LEVEL_ID, 0)
        val day = intent.getIntExtra(DAY, 0)
        viewModel = ViewModelProvider(this).get(WorkoutViewModel::class.java)
        // A missing level id is treated as unrecoverable: the user sees a message and the activity
        // closes before the view model is initialised or observed.
        if (levelId == 0) {
            baseContext!!.showMessage(getString(R.string.there_is_a_problem_try_later))
            finish()
            return
        }
        viewModel.init(levelId, day)

        // Every new mode value swaps the fragment in the single container, and each branch also
        // sets the title that fits that phase.
        viewModel.mode.observe(this, Observer { mode ->
            when (mode) {
                WorkoutViewModel.MODE_PREPARATION -> {
                    updateFragment(PreparationFragment(), PREPARATION_TAG)
                }
                WorkoutViewModel.MODE_TRAINING -> {
                    // Clears the toolbar title while an exercise is running.
                    setTitle("")
                    updateFragment(TrainingFragment(), TRAINING_TAG)
                }
                WorkoutViewModel.MODE_REST -> {
                    setTitle(R.string.rest_day)
                    updateFragment(RestFragment(), REST_TAG)
                }
                else -> {
                    finishWorkout()
                }
            }
        })

    }

    /**
     * If a fragment with the same tag already exists, it is kept, so a repeated mode value does
     * not recreate the screen and reset its state.
     */
    private fun updateFragment(fragment: Fragment, tag: String) {
        val existingFragment = supportFragmentManager.findFragmentByTag(tag)
        if (existingFragment == null) {
            // replace removes whatever fragment occupies the container, so only one phase is
            // visible at a time. commitAllowingStateLoss lets a mode change that arrives after the
            // state was saved go through without throwing, at the cost that it may not be
            // restored.
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container_fragment, fragment, tag)
                    .commitAllowingStateLoss()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Routes the up arrow through the same confirmation as the system back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * super is never called, so back never closes the screen directly and always asks first.
     */
    override fun onBackPressed() {
        val msg = baseContext.getString(R.string.are_you_sure_you_want_to_finish)
        val dialogYesNoFragment = DialogYesNoFragment.newInstance(msg)
        // The dialog cannot be dismissed by tapping outside it, so the user must answer yes or no.
        dialogYesNoFragment.isCancelable = false
        dialogYesNoFragment.show(supportFragmentManager, DialogYesNoFragment.TAG)
        dialogYesNoFragment.setEventListener(object : DialogYesNoFragment.EventListener {
            override fun onYes() {
                // Past the first round, the view model is asked to end the training. In the first
                // round the activity simply closes, going through IntermediaryActivity first when
                // ads are not removed and an interstitial is already loaded.
                if ((viewModel.currentRound > 1)) {
                    viewModel.finishTraining()
                } else {
                    if (!Utils.isAdRemoved(baseContext) && AdManager.interstitialAd != null &&
                            AdManager.interstitialAd!!.isLoaded){
                        startActivity(IntermediaryActivity.getIntent(baseContext))
                        finish()
                    }
                    else {
                        finish()
                    }
                }
            }

            override fun onNo() {}
            override fun onDismiss() {}
        })
    }

    /**
     * history must be non-null here because its id is handed to FinishActivity. The ad branch
     * passes FinishActivity's class name so IntermediaryActivity can open it afterwards.
     */
    fun finishWorkout() {
        if (!Utils.isAdRemoved(baseContext) && AdManager.interstitialAd != null &&
                AdManager.interstitialAd!!.isLoaded){
            // Asks AdManager to update its native ad with the finish resource before the
            // intermediary screen opens.
            AdManager.getInstance(baseContext).updateNativeAd(R.string.native_advanced_finish)
            startActivity(IntermediaryActivity.getIntent(baseContext, FinishActivity::class.java.name, viewModel.history!!.id))
            finish()
        }
        else {
            startActivity(FinishActivity.getIntent(baseContext, viewModel.history!!.id))
            finish()
        }
    }

    companion object {
        const val PREPARATION_TAG = "PREPARATION_TAG"
        const val TRAINING_TAG = "TRAINING_TAG"
        const val REST_TAG = "REST_TAG"
        const val LEVEL_ID = "LEVEL_ID"
        const val DAY = "DAY"

        /**
         * Builds the only intent shape this activity reads. levelId must be non-zero or onCreate
         * closes the screen at once.
         */
        fun getIntent(context: Context, levelId: Int, day: Int): Intent {
            val intent = Intent(context, WorkoutActivity::class.java)
            intent.putExtra(LEVEL_ID, levelId)
            intent.putExtra(DAY, day)
            return intent
        }
    }

}
