/*
 * Checks the promo screen's install buttons. Each button starts a view intent for a market details
 * page and logs one analytics event. When no activity can take that intent, the screen shows a
 * toast and logs nothing. Logged events are cleared before each test so each test sees only its
 * own.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.start

import android.app.Application
import android.content.Intent
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.start.StartTestData.context
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.PromoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PromoActivityTest {

    @Before
    fun noEvents() = FirebaseAnalytics.clearLoggedEvents()

    private fun start() = Robolectric.buildActivity(PromoActivity::class.java).setup().get()

    @Test
    fun eachButtonOpensItsStorePageAndLogsItsEvent() {
        val activity = start()
        // mapOf keeps insertion order, so the clicks, and the expected event list, run plank
        // first, then abs.
        val buttons = mapOf(R.id.button_install_plank to "plank.challenge.workout.exercise.plank",
            R.id.button_install_abs to context.packageName)
        for ((id, pkg) in buttons) {
            activity.findViewById<View>(id).performClick()
            val store = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market://details?id=$pkg", store.dataString)
        }
        assertEquals(listOf("install_plank", "install_abs"), FirebaseAnalytics.getLoggedEvents())
    }

    @Test
    fun withoutAStoreItSaysSoAndLogsNothing() {
        // With activity checks on, starting an intent that no activity resolves throws instead of
        // being recorded, as on a device without a store.
        shadowOf(context as Application).checkActivities(true)
        val activity = start()
        activity.findViewById<View>(R.id.button_install_arms).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(context.getString(R.string.no_google_play), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), FirebaseAnalytics.getLoggedEvents())
    }
}
