/*
 * Shows a level's day-by-day progress grid and sends the user to the screen for a chosen day.
 * onCreate reads the level id from the launching intent, hands it to ProgressViewModel, and binds
 * ProgressAdapter to a five-column grid. The view model's live user statistics refresh the
 * adapter's filled days, the restore button and the finish date. Day taps, the main button and the
 * restore button all end in launchActivity, sameDayDialog or reset. The view model's level must be
 * set by initLevel before anything reads it.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserStat
import galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter.ProgressAdapter
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogInfoFragment
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogYesNoFragment
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.ProgressViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.STATE
import galrinix.absexercises.bellyfatworkout.absworkout.utils.DateUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils
import galrinix.absexercises.bellyfatworkout.absworkout.view.NonScrollableGridLayoutManager

/**
 * Тренировка уровня (21 день)
 */
class ProgressActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener or observer can read it.
     */
    lateinit var viewModel: ProgressViewModel
    lateinit var mAdapter: ProgressAdapter

    companion object {
        /**
         * Intent extra key under which getIntent stores the level id and onCreate reads it back.
         */
        const val LEVEL_ID = "LEVEL_ID"

        @JvmStatic
        fun getIntent(context: Context, levelId: Int): Intent {
            return Intent(context, ProgressActivity::class.java).apply {
                putExtra(LEVEL_ID, levelId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_progress)
        // The video ad is refreshed on every creation, even when ads are removed; only the banner
        // below depends on that check.
        AdManager.getInstance(this).updateVideoAd()

        if (!Utils.isAdRemoved(this)) {
            val adContainerView = findViewById<FrameLayout>(R.id.ad_view_container)
            val adView = AdView(baseContext)
            val adUnitId = getString(R.string.native_progress_activity_ad_unit_id)
            // The banner takes its size from AdManager and must be added to the container before
            // AdManager.update loads it.
            adView.adSize = AdManager.getInstance(baseContext).adSize
            adView.adUnitId = adUnitId
            adContainerView.addView(adView)
            AdManager.getInstance(this).update(adView)
        }

        setSupportActionBar(findViewById<Toolbar>(R.id.tb))
        // Home-as-up is enabled only when the toolbar actually became the support action bar.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        // A missing extra falls back to level id 0.
        val levelId = intent.getIntExtra(LEVEL_ID, 0)
        viewModel = ViewModelProvider(this).get(ProgressViewModel::class.java)
        viewModel.initLevel(levelId)
        // Throws if initLevel left the level null, so every later read of level with !! relies on
        // this call succeeding.
        val level = viewModel.level!!
        title = level.getName(baseContext)
        mAdapter = ProgressAdapter(baseContext, level)
        mAdapter.setListener(object : ProgressAdapter.OnItemClickListener {
            // A rest day only shows an info dialog. Other days show the same-day warning when
            // needWarning is true, and otherwise open directly without an ad.
            override fun onOpenClick(day: Int) {
                val level = viewModel.level!!
                if (level.isRestDay(day)) {
                    // The dialog's title is empty and its OK and dismiss callbacks do nothing, so
                    // it only informs.
                    val infoFragment = DialogInfoFragment
                            .newInstance(
                                    "",
                                    getString(R.string.rest_day))
                    infoFragment.show(
                            supportFragmentManager,
                            DialogInfoFragment.TAG)
                    infoFragment.setEventListener(object : DialogInfoFragment.EventListener {
                        override fun onOk() {

                        }

                        override fun onDismiss() {

                        }
                    })
                } else if (viewModel.needWarning()) {
                    sameDayDialog(day)
                } else {
                    launchActivity(day, false)
                }
            }

            override fun onLockedClick(day: Int) {
                // A locked day can be opened only when the view model treats it as the next day;
                // other locked days get the finish-previous-days dialog.
                if (viewModel.isNextDay(day)) {
                    if (viewModel.needWarning()) {
                        sameDayDialog(day)
                    } else {
                        launchActivity(day, false)
                    }
                } else {
                    val infoFragment = DialogInfoFragment
                            .newInstance(
                                    "",
                                    getString(R.string.finish_previous_days))
                    infoFragment.show(
                            supportFragmentManager, DialogInfoFragment.TAG)
                    infoFragment.setEventListener(object : DialogInfoFragment.EventListener {
                        override fun onOk() {

                        }

                        override fun onDismiss() {

                        }
                    })
                }
            }
        })
        // Runs on every change to the user statistics; a null value throws at the !! below.
        viewModel.getUserStatLive().observe(this, object : Observer<UserStat?> {
            override fun onChanged(userStat: UserStat?) {
                val level = viewModel.level!!
                mAdapter.setFilledDays(userStat!!.getDayByLevel(level))
                // The restore button is hidden for guests, or when the next day is 1 and no
                // restart is pending. For example, a non-guest with next day 1 and no restart sees
                // no button, but at next day 4 it appears.
                findViewById<View>(R.id.restore_button).visibility = if (viewModel.getNextDay() == 1 && !viewModel.isRestart()
                        || viewModel.isGuest()) View.GONE else View.VISIBLE
                // During a restart the finish date text keeps whatever it last showed.
                if (!viewModel.isRestart()) {
                    val finishBy = getString(R.string.finish_it_by)
                    // The date passed is 21 minus the next day, so next day 5 gives addDays(16),
                    // formatted with the finish-it-by pattern.
                    val formattedFinishDays = DateUtils.format(
                            baseContext,
                            DateUtils.addDays(21 - viewModel.getNextDay()),
                            finishBy)
                    findViewById<TextView>(R.id.textview_you_finish_date)
                            .text = formattedFinishDays
                }
                // A full refresh is used because the filled days can change anywhere in the grid.
                mAdapter.notifyDataSetChanged()
            }
        })
        val progressRecyclerview =
                findViewById<RecyclerView>(R.id.progress_recyclerview)
        // Five columns, laid out by a grid manager whose class name marks it as non-scrolling.
        val gridLayoutManager = NonScrollableGridLayoutManager(baseContext, 5)
        progressRecyclerview.layoutManager = gridLayoutManager
        progressRecyclerview.adapter = mAdapter
        progressRecyclerview.setHasFixedSize(true)

        // The main button mirrors a day tap for the next day, except that a pending restart sends
        // it to the reset confirmation instead.
        findViewById<View>(R.id.button_go_plan).setOnClickListener(View.OnClickListener {
            if (viewModel.isRestart()) {
                reset()
            } else if (viewModel.needWarning()) {
                sameDayDialog(viewModel.getNextDay())
            } else {
                launchActivity(viewModel.getNextDay(), false)
            }
        })
        findViewById<View>(R.id.restore_button).setOnClickListener { reset() }
    }

    fun reset() {
        // Archiving happens only after the user confirms in the yes/no dialog; No and dismiss
        // leave progress untouched.
        val message = baseContext.getString(R.string.you_sure_reset_progress)
        val fragment = DialogYesNoFragment.newInstance(message)
        fragment.show(supportFragmentManager, DialogYesNoFragment.TAG)
        fragment.setEventListener(object : DialogYesNoFragment.EventListener {
            override fun onDismiss() {}
            override fun onYes() {
                val level = viewModel.level!!
                // A new observer is attached to the returned state on each confirmation. A null
                // state is skipped.
                viewModel.archiveHistory(level.id)
                        .observe(this@ProgressActivity, Observer { state ->
                            if (state == null) {
                                return@Observer
                            }
                            when (state) {
                                // While saving or loading, the spinner replaces the whole progress
                                // layout.
                                STATE.SAVING, STATE.LOADING -> {
                                    findViewById<View>(R.id.loading).visibility = View.VISIBLE
                                    findViewById<View>(R.id.activity_progress).visibility = View.GONE
                                }
                                STATE.DONE -> {
                                    findViewById<View>(R.id.loading).visibility = View.GONE
                                    findViewById<View>(R.id.activity_progress).visibility = View.VISIBLE
                                }
                                // On error, archiveLevel is called, the layout is restored, and a
                                // removal-problem message is shown.
                                STATE.ERROR -> {
                                    viewModel.archiveLevel()
                                    findViewById<View>(R.id.loading).visibility = View.GONE
                                    findViewById<View>(R.id.activity_progress).visibility = View.VISIBLE
                                    Utils.showMessage(baseContext, getString(R.string.problem_with_removal))
                                }
                            }
                        })
            }

            override fun onNo() {
            }

        })
    }

    /**
     * Confirming this dialog opens the day with showAd set to true, so the interstitial path in
     * launchActivity is possible; declining does nothing.
     */
    fun sameDayDialog(nextDay: Int) {
        val message = baseContext.getString(R.string.more_1_training)
        val fragment = DialogYesNoFragment.newInstance(message)
        fragment.show(supportFragmentManager, DialogYesNoFragment.TAG)
        fragment.setEventListener(object : DialogYesNoFragment.EventListener {
            override fun onDismiss() {}
            override fun onYes() {
                launchActivity(nextDay, true)
            }

            override fun onNo() {
            }

        })
    }

    /**
     * The target activity is chosen by whether the level reports the day as a rest day; both take
     * the level id and day.
     */
    private fun launchActivity(day: Int, showAd: Boolean) {
        val level = viewModel.level!!
        val intent: Intent
        if (level.isRestDay(day)) {
            intent = WorkoutActivity.getIntent(baseContext, level.id, day)
        } else {
            intent = PlanActivity.getIntent(baseContext, level.id, day)
        }

        // The interstitial route requires four conditions: showAd is true, ads are not removed, an
        // interstitial exists, and it has finished loading. If any fails, the target screen opens
        // directly.
        if (showAd && !Utils.isAdRemoved(baseContext) && AdManager.interstitialAd!= null &&
                AdManager.interstitialAd!!.isLoaded) {
            // The intermediary screen gets the target's class name, level id and day instead of
            // the target intent itself.
            val targetClassName: String = intent.component!!.className
            startActivity(IntermediaryActivity.getIntent(baseContext, targetClassName,
                    level.id, day))
        } else {
            startActivity(intent)
        }
    }
}
