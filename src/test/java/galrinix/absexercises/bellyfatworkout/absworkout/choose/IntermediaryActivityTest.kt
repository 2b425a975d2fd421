/*
 * Tests IntermediaryActivity, which receives a class name and two numbers and then starts that
 * screen. It shows an interstitial first when one is loaded and finishes itself, and an unknown
 * name leads to MainActivity.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.choose

import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager
import galrinix.absexercises.bellyfatworkout.absworkout.choose.ChooseTestData.context
import galrinix.absexercises.bellyfatworkout.absworkout.choose.ChooseTestData.idle
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.IntermediaryActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.MainActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.PlanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntermediaryActivityTest {

    /**
     * AdManager keeps its ads in static fields, so without this an ad from an earlier test would
     * still be loaded.
     */
    @Before
    fun noAds() = ChooseTestData.clearAds()

    /**
     * getIntent's 4 and 7 come back on the started screen as LEVEL_ID and DAY.
     */
    private fun start(klass: String?): IntermediaryActivity {
        val activity = Robolectric.buildActivity(IntermediaryActivity::class.java,
                IntermediaryActivity.getIntent(context, klass, 4, 7)).setup().get()
        // Runs the main looper's pending work, so the ad or the next screen has been handled
        // before the asserts.
        idle()
        return activity
    }

    @Test
    fun showsTheLoadedInterstitialThenOpensTheNamedScreenWithItsExtras() {
        // Loaded before the activity starts, so the activity finds an ad to show.
        AdManager.getInstance(context).createInterstitialAd()
        val shown = AdManager.interstitialAd!!
        val activity = start(PlanActivity::class.java.name)

        // nextStartedActivity also removes the intent it returns from Robolectric's recorded
        // queue.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlanActivity::class.java.name, next.component!!.className)
        assertEquals(4, next.getIntExtra(PlanActivity.LEVEL_ID, 0))
        assertEquals(7, next.getIntExtra(PlanActivity.DAY, 0))
        assertTrue(activity.isFinishing)
        // Closing the ad loads the next one.
        assertNotSame(shown, AdManager.interstitialAd)
        assertTrue(AdManager.interstitialAd!!.isLoaded)
    }

    @Test
    fun withoutALoadedAdOpensTheScreenAtOnceOrMainForAnUnknownName() {
        // clearAds left no interstitial, so the screen is started at once.
        val next = shadowOf(start(PlanActivity::class.java.name)).nextStartedActivity
        assertEquals(PlanActivity::class.java.name, next.component!!.className)
        assertEquals(7, next.getIntExtra(PlanActivity.DAY, 0))

        val fallback = start("no.such.Screen")
        assertEquals(MainActivity::class.java.name, shadowOf(fallback).nextStartedActivity.component!!.className)
        assertTrue(fallback.isFinishing)
    }
}
