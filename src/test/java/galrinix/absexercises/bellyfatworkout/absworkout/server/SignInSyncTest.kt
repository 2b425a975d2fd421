/*
 * Drives the sign-in screen, the food screen and the sync worker under Robolectric against a local
 * FitAppsServer, then checks the outcome in Realm, on the server and in the work queue. Each test
 * that needs the server calls startServer first, because signIn and service both go to the
 * service_url resource. Realm is read only through read, which closes the instance again. signIn
 * either clicks the guest button or plays back a Google picker result carrying the given id token,
 * then waits for the screen to finish. The error test starts the server only halfway through, so
 * its first attempt has nothing to reach.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.server

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.api.FitAppsService
import galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserStat
import galrinix.absexercises.bellyfatworkout.absworkout.start.StartTestData.waitFor
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.FoodActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.MainActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.SignInActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.FoodViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.UserUtils
import galrinix.absexercises.bellyfatworkout.absworkout.worker.SyncWorker
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.FitAppsServer

@RunWith(RobolectricTestRunner::class)
class SignInSyncTest {

    /**
     * A getter, so each test reads the application Robolectric made for it.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Null when a test never starts a server; tearDown then has nothing to stop.
     */
    private var server: FitAppsServer? = null

    @After
    fun tearDown() {
        server?.stop()
    }

    private fun startServer() {
        // A fixed port, one server per test; it must be stopped after each test so the next test
        // can bind the same port again.
        server = FitAppsServer.start(18089)
    }

    private fun service(token: String): FitAppsService =
        ServiceGenerator.create(context.getString(R.string.service_url), token)

    /**
     * Opens the default Realm, runs block and closes the instance in finally, even when block
     * throws. Block should give back plain values such as a string or a pair, because Realm
     * objects stop being usable once their instance is closed.
     */
    private fun <T> read(block: (Realm) -> T): T {
        val realm = Realm.getDefaultInstance()
        try {
            return block(realm)
        } finally {
            realm.close()
        }
    }

    /**
     * Fails with a NullPointerException when the current user has no token, that is, when sign-in
     * stored none.
     */
    private fun currentToken() = read { RealmUtils.userModel(it).getUserById(UserUtils.getCurrentUserId(context)).token!! }

    /**
     * getIntent with 0 is the plain sign-in intent; setup runs the activity through create, start
     * and resume.
     */
    private fun signInScreen() =
        Robolectric.buildActivity(SignInActivity::class.java, SignInActivity.getIntent(context, 0)).setup().get()

    /** Signs in through the screen, as a guest or with a Google id token, and waits for MainActivity. */
    private fun signIn(googleIdToken: String? = null): SignInActivity {
        val activity = signInScreen()
        if (googleIdToken == null) {
            activity.findViewById<View>(R.id.guest_sign_in_button).performClick()
        } else {
            activity.findViewById<View>(R.id.sign_in_button).performClick()
            // The Google button must have started an activity for result; the test takes it from
            // the shadow and checks that it is the sign-in picker.
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(GoogleSignIn.ACTION_SIGN_IN, picker.intent.action)
            // Hands the screen RESULT_OK with the id token, as the picker would.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, googleIdToken))
        }
        // Registration runs off the main thread, so the test polls until the screen finishes
        // itself.
        waitFor { activity.isFinishing }
        return activity
    }

    @Test
    fun guestSignInCreatesAServerUserAndMakesItCurrent() {
        startServer()
        val activity = signIn()

        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // NEW_TASK together with CLEAR_TASK leaves the sign-in screen off the back stack under
        // MainActivity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION, main.flags)
        // The current user is now the new server user, not the local guest.
        assertNotEquals(User.GUEST_ID, UserUtils.getCurrentUserId(context))
        // The stored token is the server's: it opens the user's own data.
        assertTrue(service(currentToken()).userSettingsCall().execute().isSuccessful)
    }

    @Test
    fun googleSignInWithTheSameIdTokenTwiceGivesTheSameServerUser() {
        startServer()
        signIn("ann:google-1")
        val first = currentToken()
        signIn("ann:google-1")
        val second = currentToken()

        // meRating lists rated users; the entry marked me == 1 is the caller. first throws if no
        // entry is marked. The two tokens must map to one server user id.
        fun serverUser(token: String) = runBlocking { service(token).meRating() }.first { it.me == 1 }.userId
        assertEquals(serverUser(first), serverUser(second))
        assertEquals("ann", read { RealmUtils.userModel(it).getUserById(UserUtils.getCurrentUserId(context)).name })
    }

    @Test
    fun aGuestWorkoutReachesTheServerAtSignInAndComesBackInTheStat() {
        startServer()
        read {
            val guest = RealmUtils.userModel(it).getUserById(User.GUEST_ID)
            val level = RealmUtils.levelModel(it).getById(1)
            // A ten-minute workout (600000 ms) stored for the guest before any sign-in, so only
            // the sign-in sync can carry it to the server.
            RealmUtils.historyModel(it).create(guest, Date(System.currentTimeMillis() - 600000), Date(), 1, 1, level, 0)
        }
        signIn()

        // Reads the stat of the new current user; one training on one day shows that the guest
        // workout was sent, counted and returned.
        val stat = read { it.where(UserStat::class.java).equalTo("user.id", UserUtils.getCurrentUserId(context)).findFirst()!!.let { s -> s.trainings to s.days1 } }
        assertEquals(1 to 1, stat)
        // An empty toSync list means no workout is still waiting to be sent.
        assertTrue(read { RealmUtils.historyModel(it).toSync().isEmpty() })
    }

    @Test
    fun aVegetarianSwitchOfASignedInUserIsSentBySyncWorker() {
        startServer()
        // Runs the androidx.startup provider so that WorkManager is set up as on a real app start.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
        signIn()
        val token = currentToken()
        // The host's network is up and validated, as WorkManager's CONNECTED constraint asks.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Without a validated network, WorkManager would hold the sync job back.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        val food = Robolectric.buildActivity(FoodActivity::class.java, FoodActivity.getIntent(context, 1)).setup().get()
        // The click only changes the setting locally; the send is left to SyncWorker.
        food.findViewById<View>(R.id.veg_switch).performClick()

        // Polls the server's settings until the switch has arrived there.
        waitFor { service(token).userSettingsCall().execute().body()!!.veg == 1 }
    }

    @Test
    fun signingOutCancelsTheQueuedSyncJobs() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
        val workManager = WorkManager.getInstance(context)
        // Offline, so the job waits in the queue.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Queued, not run: the offline state above keeps its network constraint unmet.
        SyncWorker.runJobImmediately(context, SyncWorker.SYNC_FOOD_SEND)

        FoodViewModel(RuntimeEnvironment.getApplication()).signOut()

        // Waits until every job with this tag has reached a final state; single then requires
        // exactly one job, and it must be cancelled rather than succeeded.
        waitFor { workManager.getWorkInfosByTag("${SyncWorker.SYNC_FOOD_SEND}_TAG").get().all { it.state.isFinished } }
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfosByTag("${SyncWorker.SYNC_FOOD_SEND}_TAG").get().single().state)
    }

    @Test
    fun aFailedOrRefusedCallEndsInTheScreensErrorState() {
        // No server runs: the guest registration fails.
        val activity = signInScreen()
        activity.findViewById<View>(R.id.guest_sign_in_button).performClick()

        val error = activity.findViewById<TextView>(R.id.sign_in_error)
        // The error state shows the retry message, brings the form back and hides the progress
        // view.
        fun assertErrorState() {
            waitFor { error.visibility == View.VISIBLE }
            assertEquals(context.getString(R.string.sign_in_failed_try_later), error.text.toString())
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.login_form).visibility)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_view).visibility)
        }
        assertErrorState()

        // The server refuses the registration of a Google account with an empty id token.
        startServer()
        // The same activity is used again after the first error, so the screen must accept a new
        // attempt.
        activity.findViewById<View>(R.id.sign_in_button).performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, ""))
        assertErrorState()
    }

    @Test
    fun aSignInGoesOnWhenTheScreenTurns() {
        startServer()
        // The controller is kept so that the configuration change can recreate the activity.
        val controller = Robolectric.buildActivity(SignInActivity::class.java, SignInActivity.getIntent(context, 0)).setup()
        controller.get().findViewById<View>(R.id.guest_sign_in_button).performClick()
        // The screen turns while the registration is on its way.
        RuntimeEnvironment.setQualifiers("+land")
        // After the change, controller.get() gives the recreated activity, which must still
        // receive the registration result.
        controller.configurationChange()

        val activity = controller.get()
        waitFor { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
