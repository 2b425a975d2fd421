/*
 * Shows one workout plan for the level and day carried by the launching intent, rebuilds its
 * exercise list from the view model's live plan list, and lets the user change the round count
 * before starting. The start and warm-up buttons share one gate: guests go to sign-in, and users
 * whose local stat shows zero calories and who were never asked for weight see the weight dialog
 * first. askWeight disables both buttons, and afterWeight turns them back on and resumes the
 * chosen path, either by re-running the warm-up click or by calling startTraining. When the view
 * model reports the plan as own, remove and edit buttons appear, and they are visible only while
 * online.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.ads.AdView

import kotlinx.android.synthetic.main.activity_plan.*
import kotlinx.android.synthetic.main.plan_exercise_item.view.*

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.isOnline
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogWeightFragment
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogYesNoFragment
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.PlanViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.STATE
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

class PlanActivity : BaseActivity() {

    companion object {
        const val LEVEL_ID: String = "LEVEL_ID"
        const val DAY: String = "DAY"

        @JvmStatic
        fun getIntent(context: Context, levelId: Int, day: Int): Intent {
            return Intent(context, PlanActivity::class.java).apply {
                putExtra(LEVEL_ID, levelId)
                putExtra(DAY, day)
            }
        }
    }

    lateinit var viewModel: PlanViewModel
    private var levelId = 0
    private var day = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plan)

//     Ad
        if (!Utils.isAdRemoved(this)) {
            AdManager.getInstance(baseContext).updateNativeAd(R.string.native_advanced_exercise)
            val adView = AdView(baseContext)
            val adUnitId = getString(R.string.native_plan_activity_ad_unit_id)

            adView.adSize = AdManager.getInstance(baseContext).adSize
            adView.adUnitId = adUnitId
            ad_view_container.addView(adView)
            AdManager.getInstance(this).update(adView)
        }
//     Ad

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // Missing extras fall back to level 1 and day 1, so a bare intent still opens a plan.
        levelId = intent.getIntExtra(LEVEL_ID, 1)
        day = intent.getIntExtra(DAY, 1)

        viewModel = ViewModelProvider(this).get(PlanViewModel::class.java)
        // initPlans must run before the reads of rounds, level, plans and settings below, because
        // several of them are dereferenced with !! right away.
        viewModel.initPlans(levelId, day)

        textview_count.text = viewModel.rounds.toString()
        // Built-in plans are titled with the day number formatted in the current locale, so day 3
        // fills day_n with 3; custom plans show the level's name instead.
        title = if (!viewModel.isCustom())
            String.format(Utils.getCurrentLocale(baseContext), getString(R.string.day_n), day)
        else
            viewModel.level!!.name

        viewModel.plans!!.observe(this, object : Observer<List<Plan>> {
            override fun onChanged(list: List<Plan>?) {
                // Every emission rebuilds the list from scratch, so repeated updates replace rows
                // instead of adding duplicates.
                exersice_container.removeAllViews()
                val inflater = LayoutInflater.from(baseContext)
                for (i in list!!.indices) {
                    // attachToRoot is false so the row takes layout params from the container,
                    // while addView below does the actual attaching.
                    val view = inflater.inflate(
                        R.layout.plan_exercise_item,
                        exersice_container,
                        false
                    )
                    // The id is copied into a local so each row's click opens the exercise that
                    // row was built for, not the last one in the loop.
                    val id = list[i].exercise!!.id
                    view.exersice_name.text = list[i].exercise!!.getName(baseContext)
                    view.exersice_count.text = list[i].getCount(baseContext)
                    view.plan_exercises_layout.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            startActivity(ExerciseActivity.getIntent(baseContext, id))
                        }

                    })
                    exersice_container.addView(view)
                }
            }

        })

        button_start_training.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (viewModel.isGuest()) {
                    startActivity(SignInActivity.getIntent(baseContext, SignInActivity.PARAM_PLAN_ACTIVITY, levelId, day))
                } else {
                    // The weight prompt appears only once: askWeight marks weight as asked, so
                    // later taps skip this branch even if calories stay 0.
                    if (viewModel.getLocalUserStat().calories == 0 && !Utils.isWeightAsked(baseContext)) {
                        askWeight(false)
                    } else {
                        startTraining()
                    }
                }
            }

        })

        minus_count.setOnClickListener {
            val count = viewModel.rounds
            // Rounds never drop below 1, so a minus tap at 1 is ignored; plus has no upper limit.
            if (count > 1) {
                viewModel.rounds = count - 1
                textview_count.text = viewModel.rounds.toString()
            }
        }

        plus_count.setOnClickListener {
            viewModel.rounds++
            textview_count.text = viewModel.rounds.toString()
        }
        if (viewModel.isOwn()) {
            remove_button.visibility = View.VISIBLE
            remove_button.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Guests get a plain SignInActivity intent with no extras, unlike the start
                    // and warm-up buttons.
                    if (viewModel.isGuest()) {
                        val intent = Intent(baseContext, SignInActivity::class.java)
                        startActivity(intent)
                    } else {
                        val message = baseContext.getString(R.string.are_you_sure_you_want_to_delete)
                        val dialogYesNoFragment = DialogYesNoFragment.newInstance(message)
                        dialogYesNoFragment.show(supportFragmentManager, DialogYesNoFragment.TAG)
                        dialogYesNoFragment.setEventListener(object : DialogYesNoFragment.EventListener {
                            override fun onYes() {
                                val intent = Intent(baseContext, MyTrainingActivity::class.java)
                                // The plan is not deleted here: its externalId goes to
                                // MyTrainingActivity under REMOVE, and CLEAR_TOP brings back an
                                // existing instance of that activity from the back stack if there
                                // is one, after which this screen finishes.
                                intent.putExtra(MyTrainingActivity.REMOVE, viewModel.level!!.externalId)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                                finish()
                            }

                            override fun onNo() {
                            }

                            override fun onDismiss() {
                            }

                        })
                    }
                }

            })

            edit_button.visibility = View.VISIBLE
            edit_button.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (viewModel.isGuest()) {
                        val intent = Intent(baseContext, SignInActivity::class.java)
                        startActivity(intent)
                    } else {
                        val intent = CreateTrainingActivity.getIntent(baseContext, levelId)
                        startActivity(intent)
                        // finish drops this screen so that going back from the editor does not
                        // return to the plan as it was before editing.
                        finish()
                    }
                }

            })
            // Online state is checked only here, after both buttons were made visible, so when
            // offline they end up gone and stay that way until the activity is recreated.
            remove_button.visibleOrGone(baseContext.isOnline())
            edit_button.visibleOrGone(baseContext.isOnline())
        }


        warmUpButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (viewModel.isGuest()) {
                    startActivity(SignInActivity.getIntent(baseContext, SignInActivity.PARAM_PLAN_ACTIVITY, levelId, day))
                } else {
                    if (viewModel.getLocalUserStat().calories == 0 && !Utils.isWeightAsked(baseContext)) {
                        askWeight(true)
                    } else {
                        val intent = WarmupActivity.getIntent(baseContext, levelId, day)
                        startActivity(intent)
                    }
                }
            }

        })

    }

    fun askWeight(warmup: Boolean) {
        // Both start buttons stay disabled while the dialog is open, so a second tap cannot open
        // another dialog or start training; only afterWeight turns them back on.
        button_start_training.isEnabled = false
        warmUpButton.isEnabled = false
        // Weight is marked as asked before the dialog appears, so leaving halfway through still
        // counts as asked.
        Utils.markWeightAsked(baseContext, true)
        // Initial weight shown in the dialog depends on the unit system
        var initialWeight: Double = 60.0
        if (viewModel.settings!!.metric != 0) {
            initialWeight = 130.0
        }
        // This takes the first decimal digit: 60.5 would give (60.5 - 60) * 10 = 5, while both
        // values used here give 0.
        val fraction: Int = (((initialWeight - initialWeight.toInt()) * 10).toInt())

        val weightDialog = DialogWeightFragment.newInstance(viewModel.settings!!.metric, initialWeight.toInt(), fraction, true)

        weightDialog.show(supportFragmentManager, DialogWeightFragment.TAG)
        // Making the dialog non-cancelable blocks closing it by back press or an outside tap,
        // which would skip the callbacks that lead to afterWeight.
        weightDialog.isCancelable = false
        weightDialog.setEventListener(object : DialogWeightFragment.EventListener {
            override fun onOk(metric: Int, integerPart: Int, decimalPart: Int) {
                // Both DONE and ERROR lead to afterWeight, so a failed save still lets the workout
                // go ahead; any other state is ignored until a later emission.
                viewModel.createWeight(metric, integerPart, decimalPart).observe(this@PlanActivity,
                    object : Observer<STATE> {
                        override fun onChanged(state: STATE?) {
                            state?.let {
                                when (it) {
                                    STATE.DONE -> {
                                    afterWeight(warmup)
                                }
                                    STATE.ERROR -> {
                                    afterWeight(warmup)
                                }
                                    else -> {
                                }
                                }
                            }
                        }

                    })
            }

            override fun onCancel() {
                afterWeight(warmup)
            }

            override fun onDismiss() {
            }

        })

    }

    fun afterWeight(warmup: Boolean) {
        button_start_training.isEnabled = true
        warmUpButton.isEnabled = true
        if (warmup) {
            // Re-running the warm-up click sends the user through the same gate again; weight is
            // now marked as asked, so a signed-in user goes straight to WarmupActivity.
            warmUpButton.callOnClick()
        } else {
            startTraining()
        }
    }

    fun startTraining() {
        // Rounds are saved only when they differ from the stored setting; for example, a stored 3
        // with two plus taps saves 5.
        if (viewModel.settings!!.rounds != viewModel.rounds) {
            viewModel.saveRounds(viewModel.rounds)
        }
        // Custom plans are routed through IntermediaryActivity, along with the WorkoutActivity
        // class name, level and day, only when ads are on and an interstitial is loaded; the
        // return stops WorkoutActivity from also being started directly.
        if (viewModel.isCustom()) {
            if (!Utils.isAdRemoved(baseContext) && AdManager.interstitialAd != null && AdManager.interstitialAd!!.isLoaded) {
                val intent = IntermediaryActivity.getIntent(
                    baseContext, WorkoutActivity::class.java.name, levelId, day
                )
                startActivity(intent)
                return
            }
        }
        val intent = WorkoutActivity.getIntent(baseContext, levelId, day)
        startActivity(intent)
    }

}
