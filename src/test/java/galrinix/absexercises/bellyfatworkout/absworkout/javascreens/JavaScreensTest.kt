/*
 * Robolectric tests start each workout screen with its own intent: preparation, training, rest day
 * and the random-level chooser. Each test opens the default Realm before it runs and closes it
 * after. The checks read the intents each screen starts, and for finished days the History row
 * that FinishActivity is opened with. Before each test the interstitial ad held in AdManager is
 * cleared.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.javascreens

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.SoundPool
import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager
import galrinix.absexercises.bellyfatworkout.absworkout.data.Repository
import galrinix.absexercises.bellyfatworkout.absworkout.models.History
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.ChooseOwnActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.FinishActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.PlanActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.PreparationActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.RestActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.TrainingActivity
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The Java workout screens, each started with its own intent. */
@RunWith(RobolectricTestRunner::class)
class JavaScreensTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var realm: Realm

    @Before
    fun setUp() {
        // The ad is held in a static field that outlives a single test, so each test starts
        // without one.
        AdManager.interstitialAd = null
        realm = Realm.getDefaultInstance()
    }

    @After
    fun tearDown() = realm.close()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The name as the screens show it, resolved through the context.
     */
    private fun exerciseName(id: Int) = RealmUtils.exerciseModel(realm).getById(id)!!.getName(context)

    /** The finish screen opened for a history recorded for this level and day; returns it. */
    private fun recordedHistory(started: Intent, levelId: Int, day: Int): History {
        // The FinishActivity intent carries only the history id; the row behind it must hold this
        // level and day and have an end date.
        assertEquals(FinishActivity::class.java.name, started.component!!.className)
        val history = realm.where(History::class.java).equalTo("id", started.getIntExtra(FinishActivity.HISTORY_ID, 0)).findFirst()!!
        assertEquals(listOf(levelId, day), listOf(history.level!!.id, history.day))
        assertNotNull(history.endDate)
        return history
    }

    @Test
    fun preparationShowsTheExerciseCountsDownAndOpensTraining() {
        // Level 1, day 1, index 1; the TrainingActivity intent below must carry the same three
        // values.
        val activity = Robolectric.buildActivity(PreparationActivity::class.java,
                PreparationActivity.getIntent(context, 1, 1, 1)).setup().get()
        assertEquals(exerciseName(1), activity.findViewById<TextView>(R.id.next_exercise_textview).text.toString())
        assertEquals(context.getString(R.string.preparation), activity.findViewById<TextView>(R.id.textview_rest).text.toString())
        val timer = activity.findViewById<TextView>(R.id.textview_timer)
        // Before the sound has loaded the timer still reads its starting 15.
        assertEquals("15", timer.text.toString())

        // The countdown starts once the tick sound has loaded.
        val pool = PreparationActivity::class.java.getDeclaredField("mSoundPool").apply { isAccessible = true }.get(activity) as SoundPool
        // Sending the load-complete event for the tick sound starts the countdown.
        shadowOf(pool).notifyResourceLoaded(R.raw.tick, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // After three seconds the text reads 11 and the progress bar holds the same number.
        assertEquals("11", timer.text.toString())
        assertEquals(11, activity.findViewById<ProgressBar>(R.id.progressbar_timer).progress)

        // Another 13 s runs the countdown out, and the screen opens TrainingActivity at the same
        // exercise.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TrainingActivity::class.java.name, next.component!!.className)
        assertEquals(listOf(1, 1, 1), listOf(next.getIntExtra(TrainingActivity.LEVEL_ID, 0), next.getIntExtra(TrainingActivity.DAY, 0), next.getIntExtra(TrainingActivity.INDEX, 0)))
    }

    @Test
    fun trainingNextOnTheLastExerciseOfTheLastRoundRecordsTheDayAndFinishes() {
        // Index 5 is the last of level 1 day 1's five plans, so the title reads 5 of 5.
        val activity = Robolectric.buildActivity(TrainingActivity::class.java,
                TrainingActivity.getIntent(context, 1, 1, 5)).setup().get()
        assertEquals(exerciseName(11), activity.findViewById<TextView>(R.id.current_exercise_textview).text.toString())
        assertEquals(String.format(context.getString(R.string.exercise_i_from_n), 5, 5), activity.title.toString())

        // Next on the last exercise asks about another lap before anything is recorded.
        activity.findViewById<TextView>(R.id.button_next_training).performClick()
        // "One more lap?" – no.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Declining leads to the history being written and FinishActivity started; the looper runs
        // the posted work first.
        idle()

        // Round 1 is recorded, since the lap was declined.
        assertEquals(1, recordedHistory(shadowOf(activity).nextStartedActivity, 1, 1).round)
    }

    @Test
    fun restDayButtonRecordsTheDayAndFinishes() {
        // Level 1 and day 5; the history must be recorded for that day.
        val activity = Robolectric.buildActivity(RestActivity::class.java, RestActivity.getIntent(context, 1, 5)).setup().get()
        assertEquals(context.getString(R.string.rest_day), activity.title.toString())

        activity.findViewById<TextView>(R.id.button_rest).performClick()

        // The rest button records the day at once, with round 1, and opens FinishActivity.
        assertEquals(1, recordedHistory(shadowOf(activity).nextStartedActivity, 1, 5).round)
    }

    @Test
    fun chooseOwnEasyAndMediumBuildARandomLevelAndOpenItsPlan() {
        val activity = Robolectric.buildActivity(ChooseOwnActivity::class.java).setup().get()
        // Easy must build 6 plans and medium 9; each pass takes its own started intent off the
        // queue.
        for ((button, size) in listOf(R.id.easy_own_button to 6, R.id.medium_own_button to 9)) {
            activity.findViewById<TextView>(button).performClick()
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(PlanActivity::class.java.name, next.component!!.className)
            assertEquals(1, next.getIntExtra(PlanActivity.DAY, 0))
            val level = RealmUtils.levelModel(realm).getById(next.getIntExtra(PlanActivity.LEVEL_ID, 0))!!
            // The random level's training has id -1, and its day-1 plan count must equal the
            // difficulty's size.
            assertEquals(listOf(-1, size), listOf(level.training!!.id, Repository.getInstance(realm).getPlansCountByLevelAndDay(level.id, 1).toInt()))
            // A PlanActivity started with the same intent titles the level with the
            // random-training string.
            assertEquals(context.getString(R.string.random_training), Robolectric.buildActivity(PlanActivity::class.java, next).setup().get().title.toString())
        }
    }
}
