package galrinix.absexercises.bellyfatworkout.absworkout.start

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager
import galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
import galrinix.absexercises.bellyfatworkout.absworkout.utils.RealmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.UserUtils
import io.realm.Realm
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import server.FitAppsServer

/** Looper, server and sign-in steps shared by the start-flow tests. */
object StartTestData {
    val context: Context get() = RuntimeEnvironment.getApplication()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds, giving network replies time to come. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** Registers a user on the local server and makes it, with its own settings and stat, the current user; gives its token. */
    fun signIn(server: FitAppsServer, name: String = "Ann"): String {
        val token = ServiceGenerator.create(context.getString(R.string.service_url), "")
            .register("google:$name").execute().body()!!.token!!
        val realm = Realm.getDefaultInstance()
        val user = RealmUtils.userModel(realm).create(null, name, token, null)
        RealmUtils.settingsModel(realm).create(user)
        RealmUtils.statModel(realm).create(user)
        UserUtils.setCurrentUserId(context, user.id)
        realm.close()
        return token
    }

    fun startServer(): FitAppsServer = FitAppsServer.start(18089)

    /** Empties the process-wide interstitial, so each test sees only what it loads itself. */
    fun clearAds() {
        AdManager.interstitialAd = null
    }
}
