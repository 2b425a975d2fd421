/*
 * Robolectric tests that drive the workout player for a level and day through its buttons, timers
 * and yes/no dialogs, then read the history, stat and settings records it writes. Every test runs
 * as the guest, whose sound setting setUp sets to 0 before any activity starts. Clicks are
 * followed by idle(), which runs only the tasks already due on the main looper. Timed steps use
 * idleFor instead, which also moves the looper's clock forward so that countdowns fire.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.workout

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import org.robolectric.RuntimeEnvironment

import io.realm.Realm

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import java.time.Duration

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.FinishActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.WorkoutActivity
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils

@RunWith(RobolectricTestRunner::class)
class WorkoutActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var realm: Realm

    @Before
    fun setUp() {
        realm = Realm.getDefaultInstance()
        val settings = RealmUtils.settingsModel(realm).getByUserId(User.GUEST_ID)!!
        // Realm allows changes to a managed object only inside a write transaction; the assignment
        // outside one would throw.
        realm.beginTransaction()
        settings.sound = 0
        realm.commitTransaction()
    }

    private fun start(levelId: Int, day: Int): WorkoutActivity {
        val activity = Robolectric.buildActivity(WorkoutActivity::class.java,
                WorkoutActivity.getIntent(context, levelId, day)).setup().get()
        // Lets the tasks queued during setup run, so the first fragment is in place before views
        // are read.
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun WorkoutActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun WorkoutActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun WorkoutActivity.answerDialog(yes: Boolean) {
        val dialog = supportFragmentManager.findFragmentByTag("DialogYesNoFragment") as DialogFragment
        // The tests use premiumButtonView as the yes answer and waitButtonView as the no answer.
        dialog.requireView().findViewById<Button>(if (yes) R.id.premiumButtonView else R.id.waitButtonView).performClick()
        idle()
    }

    @Test
    fun levelOneDayOneRunsEveryExerciseAndOpensTheResults() {
        val activity = start(1, 1)
        // plans holds one round's exercises, in the order the player shows them.
        val plans = activity.viewModel.plans!!

        for (i in plans.indices) {
            assertEquals(plans[i].exercise!!.getName(context), activity.text(R.id.next_exercise_textview))
            // Only the rest before the first exercise is the preparation one.
            assertEquals(context.getString(if (i == 0) R.string.preparation else R.string.rest), activity.text(R.id.textview_rest))
            // The 500 ms past the timeout give the last countdown tick room to fire; later rests
            // are skipped with nextButton instead.
            if (i == 0) {
                // The countdown of the settings' timeout opens the exercise by itself
                idleFor(1000L * activity.viewModel.settings!!.timeout + 500)
            } else {
                activity.click(R.id.nextButton)
            }
            assertNotNull(activity.supportFragmentManager.findFragmentByTag(WorkoutActivity.TRAINING_TAG))
            assertEquals(plans[i].exercise!!.getName(context), activity.text(R.id.current_exercise_textview))
            // Ends the exercise and leads to the next rest, or, after the last exercise, to the
            // one-more-lap dialog.
            activity.click(R.id.button_next_training)
        }
        // The last exercise of the last round asks for one more lap; No finishes
        activity.answerDialog(false)

        // The saved history's id reaches FinishActivity as its HISTORY_ID extra.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FinishActivity::class.java.name, started.component!!.className)
        val history = RealmUtils.historyModel(realm).getById(started.getIntExtra(FinishActivity.HISTORY_ID, 0))!!
        assertEquals(1, history.round)
        assertEquals(1, history.day)
        assertEquals(1, history.level!!.id)
        // The guest's stat gives 1 for level 1 after this first day.
        assertEquals(1, RealmUtils.statModel(realm).getByUserId(User.GUEST_ID).getDayByLevel(history.level!!))
    }

    @Test
    fun oneMoreLapAddsARoundThatStartsAtTheFirstExerciseAndIsSaved() {
        val activity = start(1, 1)
        val plans = activity.viewModel.plans!!
        // Each rest is skipped at once, so no countdown needs to run.
        for (i in plans.indices) {
            activity.click(R.id.nextButton)
            activity.click(R.id.button_next_training)
        }
        activity.answerDialog(true)

        // Yes restarts at index 0 in round 2, and the counter goes on from the first round: with 6
        // exercises a round it would read 7 of 12.
        assertEquals(0, activity.viewModel.index)
        assertEquals(2, activity.viewModel.currentRound)
        assertEquals(context.getString(R.string.exercise_i_from_n, plans.size + 1, plans.size * 2), activity.text(R.id.count_textview))
        for (i in plans.indices) {
            activity.click(R.id.nextButton)
            activity.click(R.id.button_next_training)
        }
        activity.answerDialog(false)

        val started = shadowOf(activity).nextStartedActivity
        // The saved history counts both rounds, and the settings keep 2 as the rounds used.
        assertEquals(2, RealmUtils.historyModel(realm).getById(started.getIntExtra(FinishActivity.HISTORY_ID, 0))!!.round)
        assertEquals(2, RealmUtils.settingsModel(realm).getByUserId(User.GUEST_ID)!!.rounds)
    }

    @Test
    fun restDayIsRecordedWithZeroRounds() {
        // Day 5 of level 1 opens the rest fragment instead of a training.
        val activity = start(1, 5)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(WorkoutActivity.REST_TAG))

        activity.click(R.id.button_rest)

        val started = shadowOf(activity).nextStartedActivity
        val history = RealmUtils.historyModel(realm).getById(started.getIntExtra(FinishActivity.HISTORY_ID, 0))!!
        // A rest day is saved with no rounds and no minutes, and the rounds setting stays 1.
        assertEquals(0, history.round)
        assertEquals(0, history.minutes)
        assertEquals(1, RealmUtils.settingsModel(realm).getByUserId(User.GUEST_ID)!!.rounds)
    }

    @Test
    fun twoSidedTimedExerciseTimesTheFirstSideThenTheSecond() {
        // Level 1 day 16 starts with a 20 s side plank held on each hand
        val activity = start(1, 16)
        val plan = activity.viewModel.getPlan()
        val states = plan.exercise!!.states
        // Skips the preparation, so side one starts timing.
        activity.click(R.id.nextButton)

        assertEquals(states[0]!!.getName(context), activity.text(R.id.current_side_textview))
        // Right after the start the timer shows one less than the plan time, for example 19 for a
        // 20 s hold.
        assertEquals("${plan.time - 1}", activity.text(R.id.textview_timer))
        // The clock totals from here are time − 0.5 s, then time + 4.5 s, then 2 × time + 3.5 s;
        // for a 20 s hold that is 19.5, 24.5 and 43.5 s.
        idleFor(1000L * plan.time - 500)
        assertEquals(context.getString(R.string.change_side), activity.text(R.id.current_side_textview))
        idleFor(4000L + 1000)
        assertEquals(states[1]!!.getName(context), activity.text(R.id.current_side_textview))
        idleFor(1000L * plan.time - 1000)
        assertEquals(context.getString(R.string.finish), activity.text(R.id.textview_timer))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.current_side_textview).visibility)
    }

    @Test
    fun backAsksBeforeLeaving() {
        val activity = start(1, 1)
        activity.onBackPressed()
        idle()
        // Back opens the yes/no dialog first; yes closes the player without starting another
        // screen.
        activity.answerDialog(true)

        assertEquals(true, activity.isFinishing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
