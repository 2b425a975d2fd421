/*
 * Checks the achievements tab for the guest after an achievements value of "1" is stored on the
 * guest's stat. It checks the rank, points and percent texts and the five category rows. In the
 * first row's grid of four, the first icon must be drawn without a colour filter and the second
 * with one.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.stats

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.models.User
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.AchievementsFragment
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AchievementsFragmentTest {

    @Test
    fun showsTheRankAndEachCategoryWithItsEarnedAchievementsInColour() {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        // The stat must be changed inside a transaction, before the tab opens and reads it.
        RealmUtils.statModel(realm).getByUserId(User.GUEST_ID).achievements = "1"
        realm.commitTransaction()

        val activity = openTab(AchievementsFragment::class.java)

        assertEquals(activity.getString(R.string.newbie_athlete),
            activity.findViewById<TextView>(R.id.textview_rank).text.toString())
        assertEquals("0 of 3000 points", activity.findViewById<TextView>(R.id.textview_points).text.toString())
        assertEquals("0%", activity.findViewById<TextView>(R.id.textview_percent).text.toString())

        // Categories 1 to 5; the first is "days in a row" with achievements 1 to 4.
        val rows = activity.findViewById<LinearLayout>(R.id.linearlayout_achievements)
        assertEquals(5, rows.childCount)
        val daysRow = rows.getChildAt(0)
        assertEquals(View.VISIBLE, daysRow.findViewById<View>(R.id.textview_current_value).visibility)
        val grid = daysRow.findViewById<RecyclerView>(R.id.recyclerview_achievements)
        assertEquals(4, grid.adapter!!.itemCount)
        // Reads the icon of a bound grid item; an unbound position makes the !! throw.
        fun icon(position: Int) = grid.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<ImageView>(R.id.imageview_achievements)
        // The earned achievement shows unfiltered, in colour; one not earned gets a filter.
        assertNull(icon(0).colorFilter)
        assertNotNull(icon(1).colorFilter)
    }
}
