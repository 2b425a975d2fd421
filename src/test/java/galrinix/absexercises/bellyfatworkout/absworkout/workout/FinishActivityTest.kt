/*
 * Robolectric tests of the screen shown after a workout. Each test creates a ten-minute history
 * record, launches the activity for its id, waits until the save is over and then checks the
 * results, points, calories, sharing and leaving. Signed-in tests start a FitAppsServer through
 * StartTestData and sign in against it, so the user, its token and the workout's external id come
 * from that server. tearDown stops that server, while guest tests leave the field null. The launch
 * helper treats an enabled finish button as the end of the save and stops waiting after 30
 * seconds.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.workout

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment


import io.realm.Realm

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.runBlocking

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager
import galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
import galrinix.absexercises.bellyfatworkout.absworkout.models.data.Weight
import galrinix.absexercises.bellyfatworkout.absworkout.models.History
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.start.StartTestData
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.FinishActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.MainActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.WeightActivity
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.UserUtils

import server.FitAppsServer

@RunWith(RobolectricTestRunner::class)
class FinishActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var realm: Realm
    private var server: FitAppsServer? = null

    @Before
    fun setUp() {
        realm = Realm.getDefaultInstance()
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    /** A user signed in on the server started here. */
    private fun signIn(): User {
        server = StartTestData.startServer()
        StartTestData.signIn(server!!)
        // The id is read after sign-in, so this gives the signed-in user rather than the guest.
        return RealmUtils.userModel(realm).getUserById(UserUtils.getCurrentUserId(context))
    }

    /** Ten minutes from hour:30 of today; a workout before 5:00 earns no achievement of its hour. */
    private fun tenMinuteHistory(user: User, hour: Int = 3): History {
        // Only hour and minute are set, so the record is on today's date; the default hour 3 makes
        // a 3:30 to 3:40 workout.
        val start = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 30) }.time
        return RealmUtils.historyModel(realm).create(user, start, Date(start.time + 10 * 60 * 1000), 1, 1,
                RealmUtils.levelModel(realm).getById(1), 0)
    }

    /** Runs the main looper until the save has answered (or 30 s passed). */
    private fun launch(history: History): FinishActivity {
        // setup() takes the activity through create, start and resume before the wait below.
        val activity = Robolectric.buildActivity(FinishActivity::class.java,
                FinishActivity.getIntent(context, history.id)).setup().get()
        val end = System.currentTimeMillis() + 30000
        // Each pass runs what was posted to the main looper and then sleeps 20 ms of real time, so
        // work off the main thread can post its answer.
        while (System.currentTimeMillis() < end && !activity.findViewById<Button>(R.id.finish_button).isEnabled) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Runs whatever was posted together with or after the enabling, and the tasks still queued
        // if the 30 s ran out.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun FinishActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun FinishActivity.visibility(id: Int) = findViewById<View>(id).visibility

    @Test
    fun signedInUserGetsTheWorkoutSentAndTheTrainingBonusShown() {
        val user = signIn()
        val history = tenMinuteHistory(user)

        val activity = launch(history)

        assertEquals(context.getString(R.string.i_mins, 10), activity.text(R.id.textview_training_minutes))
        assertEquals(View.VISIBLE, activity.visibility(R.id.resultView))
        assertEquals(View.GONE, activity.visibility(R.id.noConnectionView))
        // After the save the local record holds the id the server gave the workout, 1 here.
        assertEquals(1, RealmUtils.historyModel(realm).getById(history.id)!!.externalId)
        // The grid holds the transactions of achievements_last and the total of their points
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.recyclerview_final).adapter!!.itemCount)
        // The 50 points come from the grid's one item, the workout bonus; a 3:30 start earns no
        // achievement of its hour.
        assertEquals(context.getString(R.string.i_points, 50), activity.text(R.id.textview_training_points))

        // No calories known yet: "? kcal" asks for the weight
        assertEquals("? ${context.getString(R.string.kcal)}", activity.text(R.id.textview_training_calories))
        // Clicking the calories opens the yes/no dialog, found by its tag; its premiumButtonView
        // answers yes and starts WeightActivity.
        activity.findViewById<View>(R.id.textview_training_calories).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("DialogYesNoFragment") as DialogFragment
        dialog.requireView().findViewById<Button>(R.id.premiumButtonView).performClick()
        assertEquals(WeightActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun withAWeightGivenTheResultsShowTheCaloriesAndTheAchievementOfTheHour() {
        val user = signIn()
        // Stores an 80.5 kg weight on the server with the user's token before the screen opens;
        // runBlocking waits for the suspending call.
        runBlocking { ServiceGenerator.create(context.getString(R.string.service_url), user.token!!).createWeight(Weight(0, 0, 80.5, Date())) }
        // Hour 20 gives 20:30 to 20:40, and 3.8 × 80.5 × 10 / 60 = 50.98, which is shown as 51.
        val activity = launch(tenMinuteHistory(user, 20))

        // 3.8 x 80.5 kg x 1/6 h
        assertEquals("~ " + context.getString(R.string.kcal_plural, 51), activity.text(R.id.textview_training_calories))
        // The training bonus and train_20_to_0
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerview_final)
        // Measuring and laying out the RecyclerView makes it bind its rows; without this,
        // findViewHolderForAdapterPosition gives null.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        assertEquals(2, grid.adapter!!.itemCount)
        // Row 0 is the workout bonus, and row 1 is the achievement of hour 20.
        val earned = grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.textview_achievement_name).text.toString()
        assertEquals(RealmUtils.achievementModel(realm).byId(20)!!.getName(context), earned)
        // 250 is the 50 of the workout bonus from the first test plus 200 for achievement 20.
        assertEquals(context.getString(R.string.i_points, 250), activity.text(R.id.textview_training_points))
        // The stat kept on the device, which the Achievements tab reads
        assertEquals(listOf(20), RealmUtils.statModel(realm).getByUserId(user.id)!!.achievementsToList())
    }

    @Test
    fun guestGetsTheNoConnectionStateAndCanShareAndFinish() {
        // No server is started here, so the field stays null and tearDown stops nothing.
        val history = tenMinuteHistory(RealmUtils.userModel(realm).getUserById(User.GUEST_ID))

        val activity = launch(history)

        assertEquals(View.VISIBLE, activity.visibility(R.id.noConnectionView))
        assertEquals(View.GONE, activity.visibility(R.id.resultView))
        // Unlike the last test, no video ad was loaded before launch.
        assertEquals(View.GONE, activity.visibility(R.id.rewardButton))

        activity.findViewById<View>(R.id.share_button).performClick()
        // nextStartedActivity removes the intent it returns, so the chooser is read before the
        // finish click queues MainActivity.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", share.type)
        // The shared text must contain the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(context.packageName))

        activity.findViewById<View>(R.id.finish_button).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The finish button also closes this screen, besides starting MainActivity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aGuestWhoWatchesTheRewardVideoKeepsTheNoConnectionState() {
        // The progress screen loads the video before a workout.
        AdManager.getInstance(context).updateVideoAd()
        val activity = launch(tenMinuteHistory(RealmUtils.userModel(realm).getUserById(User.GUEST_ID)))

        activity.findViewById<View>(R.id.rewardButton).performClick()
        // Runs the tasks the click posted before the views are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, activity.visibility(R.id.noConnectionView))
        assertEquals(View.GONE, activity.visibility(R.id.rewardButton))
    }
}
