/*
 * Runs the splash screen under Robolectric and checks where it goes next: the intro on a first
 * start and the main screen later. It also checks the reminder alarm, the boot receiver, billing
 * and ad preloading that are set up along the way. start builds the splash, polls the looper until
 * an intent is started, then pops that intent. Interstitial ads are cleared before each test
 * because AdManager holds them for the whole process, and any server a test starts is stopped
 * afterwards.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.start

import android.app.AlarmManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.widget.TextView
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager
import galrinix.absexercises.bellyfatworkout.absworkout.receiver.BootReceiver
import galrinix.absexercises.bellyfatworkout.absworkout.start.StartTestData.context
import galrinix.absexercises.bellyfatworkout.absworkout.start.StartTestData.idle
import galrinix.absexercises.bellyfatworkout.absworkout.start.StartTestData.waitFor
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.IntroActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.MainActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.SplashActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogInfoFragment
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.Calendar
import org.junit.After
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
import server.FitAppsServer

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private var server: FitAppsServer? = null

    @Before
    fun noAds() = StartTestData.clearAds()

    @After
    fun tearDown() {
        server?.stop()
    }

    private fun alarms() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms

    /** Starts the splash and waits until it opens the next screen; gives that screen's class name. */
    private fun start(): Pair<SplashActivity, String> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // peek leaves the intent queued, so it can be popped below.
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        return splash to shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun firstStartSetsTheMorningReminderAndShowsTheIntroThenLaterStartsOpenMain() {
        assertEquals(IntroActivity::class.java.name, start().second)
        assertTrue(Utils.isIntroShown(context))
        // The first start schedules one alarm, at 08:00 local time.
        val at = Calendar.getInstance().apply { timeInMillis = alarms().single().triggerAtMs }
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(0, at.get(Calendar.MINUTE))
        // The boot receiver is enabled so the reminder can be set again after a reboot.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            context.packageManager.getComponentEnabledSetting(ComponentName(context, BootReceiver::class.java)))

        // getNextScheduledAlarm also removes the alarm, so the empty list checked after the second
        // start shows that this start scheduled nothing new.
        shadowOf(context.getSystemService(AlarmManager::class.java)).getNextScheduledAlarm()
        assertEquals(MainActivity::class.java.name, start().second)
        assertTrue(alarms().isEmpty())
    }

    @Test
    fun aSignedInUserWaitsForTheServerStatsAndMainOpensOnce() {
        // With the intro marked shown, the splash goes straight to the main screen.
        Utils.markIntroShown(context, true)
        server = StartTestData.startServer()
        StartTestData.signIn(server!!)
        val (splash, next) = start()
        assertEquals(MainActivity::class.java.name, next)
        // The stats end with a second DONE; it opens nothing more.
        Thread.sleep(300)
        idle()
        // Only one main start was queued, even after the stats finished.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun billingAnswersUnpaidAndAdsArePreloadedOnlyWithoutPremium() {
        Utils.markIntroShown(context, true)
        // A subscription flag left from before is cleared: no purchase is owned.
        Utils.markHasSub(context, true)
        start()
        // With no purchase owned, ads stay enabled and the interstitial is loaded.
        assertFalse(Utils.isAdRemoved(context))
        assertNotNull(AdManager.interstitialAd)

        // The ad is cleared and ads are marked removed, so a second start must not load one.
        StartTestData.clearAds()
        Utils.markAdRemoved(context, true)
        start()
        assertNull(AdManager.interstitialAd)
    }

    @Test
    fun aDatabaseItCannotOpenShowsTheDatabaseErrorAndOpensNothing() {
        // The stored database is newer than the app's schema.
        Realm.getDefaultInstance().close()
        val stored = Realm.getDefaultConfiguration()!!
        // Same file, with a schema version one lower than the stored one, so Realm refuses to open
        // it and the splash reports the database error.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(stored.realmFileName)
            .schemaVersion(stored.schemaVersion - 1).build())

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        // The cast throws if the fragment is missing or of another type.
        val dialog = splash.supportFragmentManager.findFragmentByTag("DialogInfoFragment") as DialogInfoFragment
        assertEquals(context.getString(R.string.database_error),
            dialog.requireView().findViewById<TextView>(R.id.infoView).text.toString())
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
