/*
 * Tests the progress screen of level 1 together with its ProgressViewModel, ProgressAdapter and
 * Level rest days. start sets the guest's days1 through ChooseTestData.guestStat before building
 * the activity, so the count of finished days picks the state under test: 0 fresh, 2, 4 or 5
 * mid-level, 21 finished. tapDay lays out the 21-day grid before tapping a day, sheet finds
 * dialogs by fragment tag, and sayYes confirms a yes/no sheet. Results are checked through the
 * next started intent, the stored UserStat, toasts and view visibility.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.choose

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager
import galrinix.absexercises.bellyfatworkout.absworkout.choose.ChooseTestData.context
import galrinix.absexercises.bellyfatworkout.absworkout.choose.ChooseTestData.idle
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserStat
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.IntermediaryActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.PlanActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.ProgressActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.WorkoutActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter.ProgressAdapter
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.ProgressViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowToast
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ProgressActivityTest {

    @Before
    fun noAds() = ChooseTestData.clearAds()

    /**
     * Writes days1 before building the activity, so the screen reads the new count when it is
     * created.
     */
    private fun start(days: Int): ProgressActivity {
        ChooseTestData.guestStat { it.days1 = days }
        val activity = Robolectric.buildActivity(ProgressActivity::class.java,
                ProgressActivity.getIntent(context, 1)).setup().get()
        idle()
        return activity
    }

    /**
     * RecyclerView creates view holders only after measure and layout, so the grid is laid out at
     * 1080×1920 first. Days are 1-based and adapter positions 0-based: day 3 is position 2.
     */
    private fun tapDay(activity: ProgressActivity, day: Int) {
        val grid = activity.findViewById<RecyclerView>(R.id.progress_recyclerview)
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(day - 1)!!.itemView.performClick()
        idle()
    }

    /**
     * Returns null when no fragment has the tag, which lets tests assert that a dialog was not
     * shown.
     */
    private fun sheet(activity: ProgressActivity, tag: String) =
            activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun sayYes(activity: ProgressActivity) {
        // premiumButtonView is the confirming button of the yes/no sheet, and idle lets the
        // confirmed action run.
        sheet(activity, "DialogYesNoFragment")!!.requireView().findViewById<View>(R.id.premiumButtonView).performClick()
        idle()
    }

    @Test
    fun gridOpensTheNextDayAndAsksToFinishEarlierOnes() {
        val activity = start(0)
        // With 21 days, today counts as day 1, so the finish date is today plus 20 days, formatted
        // with finish_it_by.
        assertEquals(21, activity.findViewById<RecyclerView>(R.id.progress_recyclerview).adapter!!.itemCount)
        val finishBy = DateUtils.format(context, DateUtils.addDays(20), context.getString(R.string.finish_it_by))
        assertEquals(finishBy, activity.findViewById<TextView>(R.id.textview_you_finish_date).text.toString())
        // A guest never gets the restore button.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.restore_button).visibility)

        // With 0 days done, day 3 is not the next day. It only shows DialogInfoFragment and starts
        // nothing, while day 1 opens the plan.
        tapDay(activity, 3)
        assertNotNull(sheet(activity, "DialogInfoFragment"))
        assertNull(shadowOf(activity).nextStartedActivity)

        tapDay(activity, 1)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlanActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra(PlanActivity.LEVEL_ID, 0))
        assertEquals(1, next.getIntExtra(PlanActivity.DAY, 0))
    }

    @Test
    fun restDayOpensTheWorkoutAndOnceDoneOnlyTellsItIsRest() {
        // With 4 days done the next day is 5, which Level.isRestDay marks as rest. The go button
        // then opens WorkoutActivity with DAY 5 instead of a plan.
        val activity = start(4)
        activity.findViewById<View>(R.id.button_go_plan).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WorkoutActivity::class.java.name, next.component!!.className)
        assertEquals(5, next.getIntExtra(WorkoutActivity.DAY, 0))

        // With 5 done the rest day is finished. Tapping it again only shows the info dialog.
        val done = start(5)
        tapDay(done, 5)
        assertNotNull(sheet(done, "DialogInfoFragment"))
        assertNull(shadowOf(done).nextStartedActivity)
    }

    @Test
    fun secondTrainingTodayAsksFirstAndThenGoesThroughTheInterstitial() {
        // The framework's clock is Robolectric's, so today is taken from it.
        ChooseTestData.guestStat { it.lastTrainingDate = Date(ShadowSystem.currentTimeMillis()) }
        // An interstitial ad is created before start, and the test then expects the plan to open
        // through IntermediaryActivity.
        AdManager.getInstance(context).createInterstitialAd()
        val activity = start(2)
        activity.findViewById<View>(R.id.button_go_plan).performClick()
        idle()
        // A training already recorded today makes the first tap ask instead of starting anything.
        assertNull(shadowOf(activity).nextStartedActivity)

        sayYes(activity)
        // After yes, IntermediaryActivity carries the target class name in KLASS and the next day,
        // 2 done + 1 = 3.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(IntermediaryActivity::class.java.name, next.component!!.className)
        assertEquals(PlanActivity::class.java.name, next.getStringExtra("KLASS"))
        assertEquals(3, next.getIntExtra("DAY", 0))
    }

    @Test
    fun resetOfAGuestAsksThenClearsTheLevelLocally() {
        // 21 finished days puts the screen in its restart state.
        val activity = start(21)
        // The restart state keeps the finish date empty and turns the go button into reset.
        assertEquals("", activity.findViewById<TextView>(R.id.textview_you_finish_date).text.toString())
        activity.findViewById<View>(R.id.button_go_plan).performClick()
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)

        sayYes(activity)
        // After confirming, the guest's days1 is back to 0 even though problem_with_removal is
        // toasted, and the progress layout stays visible.
        val days = ChooseTestData.read {
            it.where(UserStat::class.java).equalTo("user.id", User.GUEST_ID).findFirst()!!.days1
        }
        assertEquals(0, days)
        assertEquals(context.getString(R.string.problem_with_removal), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.activity_progress).visibility)
    }

    @Test
    fun restDaysNextDayAndLockedDays() {
        val level = Level()
        // A default Level treats exactly 5, 10, 14 and 18 as rest days in 0..22.
        assertEquals(listOf(5, 10, 14, 18), (0..22).filter { level.isRestDay(it) })

        // days1 is changed after initLevel and the model still follows it: with 3 done, 4 is the
        // next day. At 21 done, isRestart turns true and getNextDay wraps to 1.
        val model = ProgressViewModel(context as Application)
        model.initLevel(1)
        ChooseTestData.guestStat { it.days1 = 3 }
        assertTrue(model.isNextDay(4))
        assertFalse(model.isNextDay(5))
        assertEquals(4, model.getNextDay())
        assertFalse(model.isRestart())
        ChooseTestData.guestStat { it.days1 = 21 }
        assertTrue(model.isRestart())
        assertEquals(1, model.getNextDay())

        val adapter = ProgressAdapter(context, model.level)
        // With 3 filled days, position 2 (day 3) is open and position 3 (day 4) is locked.
        adapter.setFilledDays(3)
        assertEquals(ProgressAdapter.TYPE_OPEN, adapter.getItemViewType(2))
        assertEquals(ProgressAdapter.TYPE_LOCKED, adapter.getItemViewType(3))
    }
}
