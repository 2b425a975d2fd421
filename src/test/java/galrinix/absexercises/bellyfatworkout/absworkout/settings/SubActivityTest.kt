/*
 * Checks the subscription screen, SubActivity, under Robolectric where no purchase completes. A
 * signed-in user sees one offer row per subscription SKU, and tapping one leaves the ads in place
 * and the screen open. An earlier subscription flag does not survive opening the screen. A guest
 * is sent to sign in first. signIn only writes a local Realm user and makes it current; no server
 * is involved.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.settings

import android.content.Context
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.SignInActivity
import galrinix.absexercises.bellyfatworkout.absworkout.ui.activity.SubActivity
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.UserUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubActivityTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun signIn() {
        val realm = Realm.getDefaultInstance()
        // The user id is taken before the Realm is closed on the next line.
        UserUtils.setCurrentUserId(context, RealmUtils.userModel(realm).create(null, "user", "token", null).id)
        realm.close()
    }

    private fun start(): SubActivity {
        val activity = Robolectric.buildActivity(SubActivity::class.java).setup().get()
        // Lets the offer list, filled by posted work, appear before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun listsTheOffersAndAPurchaseEndsUnpaid() {
        signIn()
        val activity = start()
        val offers = activity.findViewById<LinearLayout>(R.id.offers_container)
        // One row for each entry of the subscription_skus array.
        assertEquals(context.resources.getStringArray(R.array.subscription_skus).size, offers.childCount)
        assertEquals("$4.99", offers.getChildAt(0).findViewById<TextView>(R.id.sub_price).text.toString())

        // Tapping an offer as a signed-in user starts a purchase that ends without payment.
        offers.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(Utils.isAdRemoved(context))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun unpaidBillingClearsAnEarlierSubscriptionAndTheAdsStay() {
        // Marks a subscription before the screen opens; after start, isAdRemoved must still be
        // false.
        Utils.markHasSub(context, true)
        val activity = start()
        assertFalse(Utils.isAdRemoved(context))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun guestSignsInBeforeBuying() {
        val activity = start()
        activity.findViewById<LinearLayout>(R.id.offers_container).getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, next.component!!.className)
        // PARAM tells SignInActivity where the user came from; getIntExtra gives 0 when it is
        // missing, so the assertion fails then.
        assertEquals(SignInActivity.PARAM_SUB_ACTIVITY, next.getIntExtra("PARAM", 0))
        assertTrue(activity.isFinishing)
    }
}
