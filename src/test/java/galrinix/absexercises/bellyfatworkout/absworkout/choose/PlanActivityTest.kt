/*
 * Tests the plan screen for one level and day under Robolectric. Each test builds a PlanActivity
 * through start and drives it with click, which idles after every tap, then checks the shown
 * views, the stored UserSettings and the intent the activity starts next. Seeded data is read
 * through ChooseTestData.read. A signed-in user is set up with ChooseTestData.signIn before start,
 * while the guest test skips it. Tests that reach the weight dialog call initWorkManager before
 * start, and one test talks to a local FitAppsServer on port 18089.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.choose

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.gson.JsonParser
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.choose.ChooseTestData.context
import galrinix.absexercises.bellyfatworkout.absworkout.choose.ChooseTestData.idle
import galrinix.absexercises.bellyfatworkout.absworkout.models.Plan
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserSettings
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.CreateTrainingActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.ExerciseActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.MyTrainingActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.PlanActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.SignInActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.WarmupActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.WorkoutActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogWeightFragment
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogYesNoFragment
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.FitAppsServer
import java.net.BindException
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class PlanActivityTest {

    @Before
    fun noAds() = ChooseTestData.clearAds()

    /**
     * Builds the activity from PlanActivity.getIntent, so the level id and day reach it as extras.
     * setup() runs it through creation up to resumed and visible, and idle then runs work posted
     * during startup before the caller asserts. Both arguments default to 1, the first day of
     * seeded level 1.
     */
    private fun start(levelId: Int = 1, day: Int = 1): PlanActivity {
        val activity = Robolectric.buildActivity(PlanActivity::class.java,
                PlanActivity.getIntent(context, levelId, day)).setup().get()
        idle()
        return activity
    }

    /**
     * Idles after the click, so a dialog shown or an activity started by the tap is visible to the
     * caller's next assertion.
     */
    private fun click(activity: PlanActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Reads the rounds counter as text, which is what the round tests compare.
     */
    private fun count(activity: PlanActivity) = activity.findViewById<TextView>(R.id.textview_count).text.toString()

    @Test
    fun showsTheSeededExercisesOfTheDayInIndexOrder() {
        val activity = start(1, 1)
        assertEquals("Day 1", activity.title.toString())
        val rows = activity.findViewById<LinearLayout>(R.id.exersice_container)
        // The expected names come from exercise ids 1, 11, 15, 9, 11 in that order, so both the
        // row order and the repeated id 11 are checked. Each id gets its own row.
        val expected = ChooseTestData.read { realm ->
            listOf(1, 11, 15, 9, 11).map { RealmUtils.exerciseModel(realm).getById(it)!!.getName(context) }
        }
        // Builds the shown names from row 0 to childCount - 1, so a missing or extra row also
        // fails the comparison.
        assertEquals(expected, (0 until rows.childCount).map {
            rows.getChildAt(it).findViewById<TextView>(R.id.exersice_name).text.toString()
        })
        assertEquals("14", rows.getChildAt(0).findViewById<TextView>(R.id.exersice_count).text.toString())

        // Row 1 holds the second id in the list, 11, so the started ExerciseActivity must carry
        // EXERCISE_ID 11.
        rows.getChildAt(1).findViewById<View>(R.id.plan_exercises_layout).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ExerciseActivity::class.java.name, next.component!!.className)
        assertEquals(11, next.getIntExtra("EXERCISE_ID", 0))
    }

    @Test
    fun roundsNeverGoBelowOne() {
        // The counter starts at 1 and a minus at 1 leaves it at 1. Two plus taps make it 3 and one
        // minus brings it back to 2.
        val activity = start()
        assertEquals("1", count(activity))
        click(activity, R.id.minus_count)
        assertEquals("1", count(activity))
        click(activity, R.id.plus_count)
        click(activity, R.id.plus_count)
        click(activity, R.id.minus_count)
        assertEquals("2", count(activity))
    }

    @Test
    fun aGuestIsSentToSignInWithTheLevelAndDay() {
        val activity = start(1, 2)
        // Both the start and warm-up buttons are tried. nextStartedActivity removes the intent it
        // returns, so each pass of the loop sees only the intent from its own click.
        for (button in listOf(R.id.button_start_training, R.id.warmUpButton)) {
            click(activity, button)
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(SignInActivity::class.java.name, next.component!!.className)
            // Level 1, day 2 from start must come back as LEVEL_ID 1 and DAY 2, next to PARAM 2.
            assertEquals(2, next.getIntExtra("PARAM", 0))
            assertEquals(1, next.getIntExtra("LEVEL_ID", 0))
            assertEquals(2, next.getIntExtra("DAY", 0))
        }
    }

    @Test
    fun aUserAskedOnceAndCancellingGoesToTheWorkoutWithTheNewRounds() {
        ChooseTestData.signIn("token")
        initWorkManager()
        val activity = start()
        // One plus tap raises the rounds from 1 to 2, and the test later expects 2 to be stored
        // for user id 2.
        click(activity, R.id.plus_count)
        click(activity, R.id.button_start_training)
        val dialog = activity.supportFragmentManager.findFragmentByTag("DialogWeightFragment") as DialogWeightFragment
        // The weight is marked as asked as soon as the dialog is shown, before any button in it is
        // tapped, and the integer picker opens at 60.
        assertTrue(Utils.isWeightAsked(context))
        assertEquals(60, dialog.requireView().findViewById<NumberPicker>(R.id.integerPicker).value)

        // Cancelling the weight dialog still starts WorkoutActivity and keeps the round change
        // made before the dialog opened.
        dialog.requireView().findViewById<View>(R.id.cancelButtonView).performClick()
        idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WorkoutActivity::class.java.name, next.component!!.className)
        assertEquals(2, ChooseTestData.read { it.where(UserSettings::class.java).equalTo("user.id", 2).findFirst()!!.rounds })

        // Asked once: the warm-up goes straight on.
        click(activity, R.id.warmUpButton)
        assertEquals(WarmupActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun weightOkSavesTheMetricAndPostsTheWeight() {
        // A BindException leaves server null and the test goes on with whatever already listens on
        // 18089. The finally block then stops nothing.
        val server = try { FitAppsServer.start(18089) } catch (e: BindException) { null }
        try {
            // Registers a guest on the local server and signs in with the returned token, so the
            // later /weight read can use the same bearer token.
            val answer = URL("http://127.0.0.1:18089/site/register-guest").readText()
            val token = JsonParser().parse(answer).asJsonObject["token"].asString
            ChooseTestData.signIn(token)
            initWorkManager()
            val activity = start()
            click(activity, R.id.button_start_training)
            val view = (activity.supportFragmentManager.findFragmentByTag("DialogWeightFragment") as DialogWeightFragment).requireView()
            // Picks 72 and fraction 5, which the server must later report as 72.5. The lbs button
            // is tapped before OK.
            view.findViewById<NumberPicker>(R.id.integerPicker).value = 72
            view.findViewById<NumberPicker>(R.id.fractionPicker).value = 5
            view.findViewById<View>(R.id.lbsButton).performClick()
            view.findViewById<View>(R.id.okButtonView).performClick()

            // Polls for the next activity for up to 200 passes. Each pass idles the main looper,
            // checks for a started intent and sleeps 25 ms, so the loop sleeps at most about 5 s.
            var next: Intent? = null
            for (i in 0 until 200) {
                idle()
                next = shadowOf(activity).nextStartedActivity
                if (next != null) break
                Thread.sleep(25)
            }
            assertNotNull(next)
            assertEquals(WorkoutActivity::class.java.name, next!!.component!!.className)
            // After lbs was chosen, the stored metric of user id 2 must be 1.
            assertEquals(1, ChooseTestData.read { it.where(UserSettings::class.java).equalTo("user.id", 2).findFirst()!!.metric })

            val weights = URL("http://127.0.0.1:18089/weight").openConnection().apply {
                setRequestProperty("Authorization", "Bearer $token")
            }.getInputStream().reader().readText()
            // The newest weight is taken as the last element of the returned array. It must hold
            // value 72.5 within 0.001 and metric 1.
            val weight = JsonParser().parse(weights).asJsonArray.last().asJsonObject
            assertEquals(72.5, weight["value"].asDouble, 0.001)
            assertEquals(1, weight["metric"].asInt)
        } finally {
            server?.stop()
        }
    }

    @Test
    fun ownLevelIsRemovedAfterAskingOrEditedWhenOnline() {
        // Gives the active network a Wi-Fi transport through Robolectric shadows, so the screen
        // sees a connection when the test taps remove or edit.
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        ChooseTestData.signIn("token")
        // Creates the own level "Mine" for user 2 on training 0 with 9 as its last argument, plus
        // one plan for exercise 3 with 10 repeats. The 9 must come back as the REMOVE extra.
        val levelId = ChooseTestData.read { realm ->
            val level = RealmUtils.levelModel(realm).createLevel(RealmUtils.userModel(realm).getUserById(2), "Mine",
                    RealmUtils.trainingModel(realm).getById(0), 9)
            val plan = Plan().apply { exercise = RealmUtils.exerciseModel(realm).getById(3); repeats = 10 }
            RealmUtils.planModel(realm).createPlans(level, listOf(plan))
            level.id
        }

        val activity = start(levelId, 1)
        assertEquals("Mine", activity.title.toString())
        // Remove only opens DialogYesNoFragment. The premiumButtonView tap confirms it, which
        // starts MyTrainingActivity with REMOVE 9 and finishes the plan screen.
        click(activity, R.id.remove_button)
        val sheet = activity.supportFragmentManager.findFragmentByTag("DialogYesNoFragment") as DialogYesNoFragment
        sheet.requireView().findViewById<View>(R.id.premiumButtonView).performClick()
        idle()
        val removed = shadowOf(activity).nextStartedActivity
        assertEquals(MyTrainingActivity::class.java.name, removed.component!!.className)
        assertEquals(9, removed.getIntExtra("REMOVE", 0))
        assertTrue(activity.isFinishing)

        // A second activity is built because the first one is finishing. Edit opens
        // CreateTrainingActivity and also finishes the screen.
        val other = start(levelId, 1)
        click(other, R.id.edit_button)
        assertEquals(CreateTrainingActivity::class.java.name, shadowOf(other).nextStartedActivity.component!!.className)
        assertTrue(other.isFinishing)
    }

    /**
     * WorkManager.getInstance throws IllegalStateException while WorkManager is not initialised.
     * The catch then initialises it once with a default Configuration, and later calls in the same
     * process take the first branch.
     */
    private fun initWorkManager() {
        try {
            WorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            WorkManager.initialize(context, Configuration.Builder().build())
        }
    }
}
