/*
 * Drives the intro screen under Robolectric: it builds the activity, finds the pager and the two
 * buttons by walking the content view, then presses next once per slide. Before each press it
 * checks that the pager index matches the loop index, that the resumed slide shows the expected
 * title and that nothing has been started yet. After the fifth press it checks that the main
 * screen has been started.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.start

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.start.StartTestData.context
import galrinix.absexercises.bellyfatworkout.absworkout.start.StartTestData.idle
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.IntroActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {

    /**
     * Collects buttons depth-first in child order, so the first two found are the skip and next
     * buttons of the intro layout.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun fiveSlidesAreShownInOrderAndDoneOnTheLastOpensMain() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        idle()
        val root = intro.findViewById<ViewGroup>(android.R.id.content)
        val pager = (root.getChildAt(0) as ViewGroup).getChildAt(0) as ViewPager
        // Destructuring takes the first two buttons and throws if fewer than two exist.
        val (skip, next) = buttons(root)
        assertEquals(View.INVISIBLE, skip.visibility)

        val titles = listOf(R.string.intro_app_header, R.string.intro_complexity_header, R.string.intro_training_header,
            R.string.intro_medical_header, R.string.privacy_policy).map { context.getString(it) }
        for ((index, title) in titles.withIndex()) {
            assertEquals(index, pager.currentItem)
            // The resumed fragment is taken as the slide on screen.
            val slide = intro.supportFragmentManager.fragments.first { it.isResumed }.requireView()
            assertEquals(title, slide.findViewById<TextView>(android.R.id.title).text.toString())
            assertNull(shadowOf(intro).nextStartedActivity)
            next.performClick()
            idle()
        }
        // The fifth press, on the last slide, leaves that slide in place with its privacy text and
        // opens the main screen.
        assertEquals(context.getString(R.string.intro_privacy),
            intro.supportFragmentManager.fragments.first { it.isResumed }.requireView()
                .findViewById<TextView>(android.R.id.summary).text.toString())
        assertEquals(MainActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
    }
}
