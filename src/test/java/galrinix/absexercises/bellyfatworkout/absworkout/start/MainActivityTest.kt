/*
 * Exercises the main screen under Robolectric with the default database and, for some tests, a
 * local server. Each test builds the activity through start, which also drains the main looper,
 * then reads views or the intents the activity started. Because started pops the oldest unread
 * intent, successive calls walk through those intents in order. Tests seed their state first,
 * through Realm, the preference helpers in Utils or a server sign-in, because the activity reads
 * that state while it starts and resumes. The server is kept in a field so tearDown can stop it
 * after the tests that start one.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.start

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.google.android.material.navigation.NavigationView
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.models.History
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserStat
import galrinix.absexercises.bellyfatworkout.absworkout.receiver.AlarmReceiver
import galrinix.absexercises.bellyfatworkout.absworkout.start.StartTestData.context
import galrinix.absexercises.bellyfatworkout.absworkout.start.StartTestData.idle
import galrinix.absexercises.bellyfatworkout.absworkout.start.StartTestData.waitFor
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.LevelActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.MainActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.MyTrainingActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.PromoActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.RandomTrainingActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.SubActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogCustomViewFragment
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.UserUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils
import io.realm.Realm
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.FitAppsServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private var server: FitAppsServer? = null

    @After
    fun tearDown() {
        server?.stop()
    }

    /**
     * setup runs create, start and resume; idle then runs the work those steps posted to the main
     * looper, so views and prompts are in place on return.
     */
    private fun start(intent: Intent = Intent(context, MainActivity::class.java)): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun row(activity: MainActivity, position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.trainings_container)
        // A headless RecyclerView binds no rows until it is measured and laid out; the fixed 1080
        // by 1920 size gives it room for the rows the tests read, and without this
        // findViewHolderForAdapterPosition gives null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * nextStartedActivity removes the intent it returns and gives null when none is left, so each
     * call sees the next intent started.
     */
    private fun started(activity: MainActivity) = shadowOf(activity).nextStartedActivity

    private fun drawer(activity: MainActivity) = activity.findViewById<NavigationView>(R.id.navView)

    @Test
    fun theTrainingsTabListsTheBuiltInTrainingsWithProgressThenOwnAndRandom() {
        Realm.getDefaultInstance().apply {
            // Raises the guest's days1 to 21 before start; the first row is then expected to show
            // 50% while the third stays at 0%.
            executeTransaction { it.where(UserStat::class.java).equalTo("user.id", User.GUEST_ID).findFirst()!!.days1 = 21 }
            close()
        }
        val activity = start()
        val names = listOf("easy", "medium", "hard").map { context.getString(context.resources.getIdentifier(it, "string", context.packageName)) }
        for ((position, name) in names.withIndex()) assertEquals(name, text(row(activity, position), R.id.textview_training))
        assertEquals("50%", text(row(activity, 0), R.id.textview_percent))
        assertEquals("0%", text(row(activity, 2), R.id.textview_percent))

        row(activity, 1).performClick()
        val level = started(activity)
        assertEquals(LevelActivity::class.java.name, level.component!!.className)
        // Row position 1 opens the level screen with TRAINING_ID 2.
        assertEquals(2, level.getIntExtra("TRAINING_ID", 0))
        // Rows 3 and 4 hold the own-training and random entries in an order the test does not fix;
        // the own row is the one whose text is not challenge_yourself, and 7 - own gives the other
        // row: own 3 gives 4, own 4 gives 3.
        val own = (3..4).first { !text(row(activity, it), R.id.textview_add_own_training).equals(context.getString(R.string.challenge_yourself)) }
        row(activity, own).performClick()
        assertEquals(MyTrainingActivity::class.java.name, started(activity).component!!.className)
        row(activity, 7 - own).performClick()
        assertEquals(RandomTrainingActivity::class.java.name, started(activity).component!!.className)
    }

    @Test
    fun theGuestDrawerSharesTheAppAndOffersSignInWhileTheHeaderOffersPremium() {
        val activity = start()
        val menu = drawer(activity).menu
        // A guest sees sign-in and has no sign-out item at all, so findItem gives null for it.
        assertTrue(menu.findItem(R.id.nav_sign_in).isVisible)
        assertNull(menu.findItem(R.id.nav_sign_out))
        assertTrue(menu.findItem(R.id.nav_food).isVisible)
        val header = drawer(activity).getHeaderView(0)
        assertEquals(context.getString(R.string.guest), text(header, R.id.usernameView))
        assertEquals(View.GONE, header.findViewById<View>(R.id.premiumBadgeView).visibility)
        header.findViewById<View>(R.id.tryPremium).performClick()
        assertEquals(SubActivity::class.java.name, started(activity).component!!.className)

        // performIdentifierAction runs the drawer's handler for the item as a tap would.
        menu.performIdentifierAction(R.id.nav_share, 0)
        val chooser = started(activity)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share goes through a chooser, which carries the actual send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        // The shared text ends with the store link: the playstore string followed by the package
        // name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(context.getString(R.string.playstore) + context.packageName))

        activity.findViewById<View>(R.id.promoButton).performClick()
        assertEquals(PromoActivity::class.java.name, started(activity).component!!.className)
    }

    @Test
    fun signingOutSwitchesToTheGuestAndRestartsMainInANewTask() {
        // Creates the androidx startup provider under its usual authority, so its initializers run
        // in this test before the sign-in.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
        server = StartTestData.startServer()
        StartTestData.signIn(server!!)
        val activity = start()
        // The drawer header shows the name that signIn registered, and sign-in is gone from the
        // menu.
        assertEquals("Ann", text(drawer(activity).getHeaderView(0), R.id.usernameView))
        assertNull(drawer(activity).menu.findItem(R.id.nav_sign_in))

        drawer(activity).menu.performIdentifierAction(R.id.nav_sign_out, 0)
        // Sign-out makes the guest the current user at once, before the restart.
        assertEquals(User.GUEST_ID, UserUtils.getCurrentUserId(context))
        val restart = started(activity)
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // The flags must be exactly these two, so the restart clears the old task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        // Starting the restart intent gives a fresh main screen that shows the guest menu again.
        assertTrue(drawer(start(restart)).menu.findItem(R.id.nav_sign_in).isVisible)
    }

    @Test
    fun onResumeTheRatingSheetWinsOverTheSubscriptionScreen() {
        // Both prompts are enabled with counters that each allow a prompt on their own, so the
        // test can check which one resume picks.
        Utils.setRatingDialogShow(context, true)
        Utils.setRateAttemptCount(context, 3)
        Utils.setSubShow(context, true)
        Utils.setSubAttemptCount(context, 1)
        val activity = start()
        // single fails unless exactly one rating sheet was added.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<DialogCustomViewFragment>().single()
        assertFalse(Utils.getRatingDialogShow(context))
        sheet.requireView().findViewById<View>(R.id.premiumButtonView).performClick()
        assertTrue(Utils.isRated(context))
        // The first intent started is the market page, so no subscription screen was started
        // before it during the same resume.
        assertEquals("market://details?id=${context.packageName}", started(activity).dataString)

        // The next start shows the subscription screen once.
        val next = start()
        // The first start cleared the rating flag, so this time the subscription check wins, and
        // it clears its own flag.
        assertEquals(SubActivity::class.java.name, started(next).component!!.className)
        assertFalse(Utils.getSubShow(context))
    }

    @Test
    fun promptRulesFollowTheAttemptCounters() {
        val viewModel = galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.MainViewModel(context as Application)
        Utils.setRatingDialogShow(context, true)
        // Each count is stored before the check runs, so the list pairs counts with results: 3 and
        // 6 allow the rating prompt, while 0, 2 and 4 do not.
        assertEquals(listOf(false, false, true, false, true), listOf(0, 2, 3, 4, 6).map {
            Utils.setRateAttemptCount(context, it); viewModel.showRatingDialog()
        })
        // Once the app is marked rated, the last stored count of 6, which allowed a prompt above,
        // no longer does.
        Utils.markRated(context, true)
        assertFalse(viewModel.showRatingDialog())

        Utils.setSubShow(context, true)
        // Counts 1, 4 and 6 allow the subscription prompt; 0, 2, 3 and 5 do not.
        assertEquals(listOf(false, true, false, false, true, false, true), listOf(0, 1, 2, 3, 4, 5, 6).map {
            Utils.setSubAttemptCount(context, it); viewModel.showSubDialog()
        })
        // With ads removed, count 6 no longer allows it.
        Utils.markAdRemoved(context, true)
        assertFalse(viewModel.showSubDialog())
    }

    @Test
    fun openingFromTheReminderClearsItsNotification() {
        val manager = context.getSystemService(NotificationManager::class.java)
        // Posts one notification so the test can see the reminder launch clear it.
        manager.notify(1, NotificationCompat.Builder(context, "notification").setSmallIcon(R.drawable.ic_stat_onesignal_default).build())
        // The IS_ALARM extra marks this start as coming from the reminder notification.
        start(Intent(context, MainActivity::class.java).putExtra(AlarmReceiver.IS_ALARM, true))
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    @Test
    fun theSalesBannerCountsDownToTheConfiguredEndAndOpensTheSubscription() {
        // The sales end time is stored in seconds since the epoch: now plus 2 hours and 30
        // seconds.
        Utils.setSalesEnds(context, (System.currentTimeMillis() / 1000).toInt() + 2 * 3600 + 30)
        val activity = start()
        val banner = activity.findViewById<View>(R.id.salesView)
        assertEquals(View.VISIBLE, banner.visibility)
        // The timer text has four colon-separated fields; the second may read 01 or 02, so the
        // check holds near the two-hour mark.
        assertTrue(text(activity.window.decorView, R.id.salesTimerView).matches(Regex("0:0[12]:[0-5]\\d:[0-5]\\d")))
        banner.performClick()
        assertEquals(SubActivity::class.java.name, started(activity).component!!.className)

        // An end time of 0 hides the banner on the next start.
        Utils.setSalesEnds(context, 0)
        assertEquals(View.GONE, start().findViewById<View>(R.id.salesView).visibility)
    }

    @Test
    fun unsyncedHistoriesAreSentOnResumeAndAFailureOffersARetry() {
        // A signed-in user with one unsynced history, while the server cannot be reached.
        val realm = Realm.getDefaultInstance()
        // The stored token is one the server never issued, and no server runs yet, so the send at
        // resume fails and the no-connection message shows.
        val user = RealmUtils.userModel(realm).create(null, "Ann", "old-token", null)
        RealmUtils.statModel(realm).create(user)
        UserUtils.setCurrentUserId(context, user.id)
        // The history is saved for this user before start, so the first resume has something to
        // send.
        RealmUtils.historyModel(realm).create(user, Date(), Date(), 1, 1, RealmUtils.levelModel(realm).getById(1), 0)
        val activity = start()
        val message = activity.findViewById<View>(R.id.noConnectionMessage)
        // waitFor drives the looper until the failed request is reported.
        waitFor { message.visibility == View.VISIBLE }

        // Back online (signed in again on the server), the refresh button sends it.
        server = StartTestData.startServer()
        // Registers on the fresh server for a token it accepts, then stores that token on the user
        // inside a transaction so the next send is accepted.
        val token = galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
            .create(context.getString(R.string.service_url), "").register("google:Ann").execute().body()!!.token
        realm.executeTransaction { user.token = token }
        // The refresh button retries the send.
        activity.findViewById<View>(R.id.refreshButton).performClick()
        // Done when the message is hidden again and no history is left with externalId 0.
        waitFor { message.visibility == View.GONE && realm.where(History::class.java).equalTo("externalId", 0).count() == 0L }
        realm.close()
    }
}
