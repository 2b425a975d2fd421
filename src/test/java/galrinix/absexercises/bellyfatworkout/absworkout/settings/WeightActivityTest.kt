/*
 * Checks WeightActivity against a local FitAppsServer that is started before and stopped after
 * each test. signIn registers a guest on the server and stores the answer as a local user with
 * settings, so the screen loads that user's weights. Loading is asynchronous, so firstRowValue
 * idles, lays out and polls the list until its first row shows the expected text. A weight picked
 * in the dialog must then appear in that same single row. A screen opened without a signed-in user
 * sends the user to sign in.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.settings

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.SignInActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.WeightActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogWeightFragment
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.UserUtils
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
import server.FitAppsServer

@RunWith(RobolectricTestRunner::class)
class WeightActivityTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: FitAppsServer

    @Before
    fun startServer() {
        // A fixed port, so the server has to be stopped after each test.
        server = FitAppsServer.start(18089)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Registers a user on the server and makes it the current, signed-in user. */
    private fun signIn() {
        // Registration needs no token yet, so it is sent empty; body()!! fails the test when the
        // call does not succeed.
        val answer = ServiceGenerator.create(context.getString(R.string.service_url), "")
            .registerGuest().execute().body()!!
        val realm = Realm.getDefaultInstance()
        val user = RealmUtils.userModel(realm).create(null, answer.name, answer.token, null)
        // The user gets a settings record too, as the screen expects of a signed-in user.
        RealmUtils.settingsModel(realm).create(user)
        UserUtils.setCurrentUserId(context, user.id)
        realm.close()
    }

    /** Idles the main looper until the list's first row shows text, while the server answers. */
    private fun firstRowValue(list: RecyclerView, expected: String): String {
        var text = ""
        // At most 250 rounds with a 20 ms sleep each, about five seconds plus idling. The last
        // text read is returned even when it never matched, and the caller asserts on it.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            // The list is measured and laid out by hand at 1080 by 1920, so that position 0 is
            // bound to a view holder and can be read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            val row = list.findViewHolderForAdapterPosition(0)?.itemView
            text = row?.findViewById<TextView>(R.id.value_textview)?.text?.toString() ?: ""
            // With an empty expected value, any text matches, so the loop ends as soon as the
            // first row exists.
            if (row != null && text.startsWith(expected)) break
            Thread.sleep(20)
        }
        return text
    }

    @Test
    fun weightAddedFromTheDialogShowsInTheList() {
        signIn()
        val activity = Robolectric.buildActivity(WeightActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.weight_container)
        // No weight yet: the only row is today's add row.
        firstRowValue(list, "")
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.add_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag(DialogWeightFragment.TAG)!!.requireView()
        dialog.findViewById<NumberPicker>(R.id.integerPicker).value = 72
        // Integer part 72 and fraction 5 should show as 72.5.
        dialog.findViewById<NumberPicker>(R.id.fractionPicker).value = 5
        dialog.findViewById<View>(R.id.okButtonView).performClick()

        assertTrue(firstRowValue(list, "72.5").startsWith("72.5"))
        // The saved weight takes today's row; no second row is added.
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun guestIsSentToSignInAndBackHere() {
        val activity = Robolectric.buildActivity(WeightActivity::class.java).setup().get()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, next.component!!.className)
        // The intent must carry PARAM_WEIGHT_ACTIVITY, and the weight screen finishes while
        // sign-in opens.
        assertEquals(SignInActivity.PARAM_WEIGHT_ACTIVITY, next.getIntExtra("PARAM", 0))
        assertTrue(activity.isFinishing)
    }
}
