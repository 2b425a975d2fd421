/*
 * Robolectric tests of LevelActivity for training 1. Rows come from laying out the level list by
 * hand, and a tap is checked through the activity Robolectric records as started next. Level 1 is
 * open while level 2 leads to SubActivity unless ads are removed, and the native ad shows only
 * after an earlier screen has had one loaded.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.choose

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.choose.ChooseTestData.context
import galrinix.absexercises.bellyfatworkout.absworkout.choose.ChooseTestData.idle
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.LevelActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.ProgressActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.SubActivity
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LevelActivityTest {

    /**
     * Each test starts with no ad in AdManager's static fields, which the banner-versus-native
     * test depends on.
     */
    @Before
    fun noAds() = ChooseTestData.clearAds()

    private fun start(trainingId: Int = 1): LevelActivity {
        val intent = Intent(context, LevelActivity::class.java).putExtra(LevelActivity.TRAINING_ID, trainingId)
        val activity = Robolectric.buildActivity(LevelActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun row(activity: LevelActivity, position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.level_container)
        // Under Robolectric the list is not laid out on its own; measure and layout make it create
        // view holders, without which findViewHolderForAdapterPosition gives null and the !!
        // throws.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun openLevelLeadsToItsGridAndLockedLevelToTheSubscription() {
        val activity = start()
        val open = row(activity, 0)
        // The title is compared through the string resource named easy1, looked up by name.
        val easy1 = context.resources.getIdentifier("easy1", "string", context.packageName)
        assertEquals(context.getString(easy1), open.findViewById<TextView>(R.id.textview_level).text.toString())
        open.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ProgressActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("LEVEL_ID", 0))

        // Level 2 stays locked until unlocked2 is set.
        row(activity, 1).performClick()
        // The first started intent was taken above, so this reads the start caused by the second
        // tap.
        assertEquals(SubActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun openLevelShowsPercentAndDayFromTheStat() {
        // guestStat writes before start(), so the activity reads the changed stat when it builds
        // its rows.
        ChooseTestData.guestStat { it.days1 = 10 }
        val open = row(start(), 0)
        assertEquals("47%", open.findViewById<TextView>(R.id.textview_percent).text.toString())
        assertEquals("Day 10", open.findViewById<TextView>(R.id.textview_day).text.toString())
        assertEquals(View.VISIBLE, open.findViewById<View>(R.id.textview_day).visibility)

        ChooseTestData.guestStat { it.days1 = 0 }
        // At 0 days the day label is hidden rather than showing Day 0.
        assertEquals(View.GONE, row(start(), 0).findViewById<View>(R.id.textview_day).visibility)
    }

    @Test
    fun bannerWhileNoNativeAdIsLoadedThenTheNativeAd() {
        val first = start()
        assertEquals(1, first.findViewById<FrameLayout>(R.id.bannerAdViewContainer).childCount)
        val firstNative = first.findViewById<FrameLayout>(R.id.adViewContainer)
        // The native ad's container is hidden through its grandparent view, not on the container
        // itself.
        assertEquals(View.GONE, (firstNative.parent.parent as View).visibility)

        // The first screen asked for a native ad, which the stand-in loads at once.
        val second = start().findViewById<FrameLayout>(R.id.adViewContainer)
        assertEquals(1, second.childCount)
        assertEquals(View.VISIBLE, (second.parent.parent as View).visibility)
    }

    @Test
    fun withAdsRemovedEveryLevelIsOpenAndNoAdIsShown() {
        // The flag opens every level as well as removing the banner, so row 1 goes to
        // ProgressActivity.
        Utils.markAdRemoved(context, true)
        val activity = start()
        row(activity, 1).performClick()
        assertEquals(ProgressActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(0, activity.findViewById<FrameLayout>(R.id.bannerAdViewContainer).childCount)
    }
}
