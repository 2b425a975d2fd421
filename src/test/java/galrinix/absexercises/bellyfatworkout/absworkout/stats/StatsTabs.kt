/*
 * Lets tests open a bottom-navigation tab by fragment class, matching each menu item's id against
 * the fragment destination with the same id in the navigation graph.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.stats

import android.os.Looper
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.google.android.material.bottomnavigation.BottomNavigationView
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starts MainActivity and taps the bottom navigation item whose destination is the given fragment.
 */
fun openTab(fragment: Class<*>): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Runs the tasks left queued on the main looper before the navigation graph and menu are read.
    shadowOf(Looper.getMainLooper()).idle()
    val graph = Navigation.findNavController(activity, R.id.nav_host_fragment).graph
    val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
    // Items whose graph node is missing or not a fragment destination give null and never match;
    // if no item matches, first throws NoSuchElementException.
    val item = (0 until bottomNav.menu.size()).map { bottomNav.menu.getItem(it) }.first {
        (graph.findNode(it.itemId) as? FragmentNavigator.Destination)?.className == fragment.name
    }
    // The menu item's id is also its view's id; idling afterwards lets the tab change finish
    // before returning.
    bottomNav.findViewById<View>(item.itemId).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}
