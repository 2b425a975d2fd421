/*
 * Sits between two screens and shows the shared interstitial before moving on. Callers build its
 * intent with one of the getIntent overloads, which store a class name and optionally a level id
 * with a day, or a history id. onCreate copies these extras into fields. If an interstitial is
 * loaded, navigation waits for onAdClosed, which also asks AdManager to create the next
 * interstitial; otherwise startNextActivity runs at once. That method opens the named class by
 * reflection, falls back to MainActivity, and always finishes this activity.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdListener

import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager

// Shows a loaded interstitial ad, then opens the activity named by KLASS.
class IntermediaryActivity : AppCompatActivity() {
    private var mKlass: String? = null
    /**
     * -1 marks an extra that was not supplied. Forwarding checks for values above zero, so a 0 is
     * dropped as well.
     */
    private var mLevelId = -1
    private var mDay = -1
    private var mHistoryId = -1

    fun startNextActivity() {
        // With no class name, the user is sent to MainActivity.
        if ( mKlass == null ) startActivity(Intent(baseContext, MainActivity::class.java))
        else try {
            // Class.forName needs a fully qualified class name. An unknown name, including an
            // empty string, lands in the catch below and opens MainActivity.
            val klass = Class.forName(mKlass!!)
            val intent = Intent(baseContext, klass)
            // DAY is forwarded only together with a positive level id. For example, levelId 3 with
            // day 0 sends both, while levelId 0 with day 5 sends neither.
            if ( mLevelId > 0 ) {
                intent.putExtra(LEVEL_ID, mLevelId)
                intent.putExtra(DAY, mDay)
            }
            if ( mHistoryId > 0 ) intent.putExtra(HISTORY_ID, mHistoryId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
            // Together with FLAG_ACTIVITY_NO_ANIMATION, zero transition resources make the switch
            // from this screen appear instant.
            overridePendingTransition(0, 0)
        } catch (e: ClassNotFoundException) {
            startActivity(Intent(baseContext, MainActivity::class.java))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mKlass = intent.getStringExtra(KLASS)
        mLevelId = intent.getIntExtra(LEVEL_ID, -1)
        mDay = intent.getIntExtra(DAY, -1)
        mHistoryId = intent.getIntExtra(HISTORY_ID, -1)

        val manager = AdManager.getInstance(baseContext)
        val interstitialAd = AdManager.interstitialAd
        if ( interstitialAd != null && interstitialAd.isLoaded ) {
            interstitialAd.adListener = object : AdListener() {
                override fun onAdClosed() {
                    manager.createInterstitialAd()
                    // After the ad closes, a null or empty class name only finishes this activity.
                    // Without an ad, the same input would open MainActivity instead.
                    if ( !mKlass.isNullOrEmpty() ) startNextActivity() else finish()
                }
            }
            interstitialAd.show()
        } else startNextActivity()
    }

    companion object {
        fun getIntent(context: Context, klass: String?): Intent {
            val intent = Intent(context, IntermediaryActivity::class.java)
            // Only this overload clears the task and starts a new one, so the target becomes the
            // root and Back does not return to the previous screens.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(KLASS, klass)
            return intent
        }

        fun getIntent(context: Context, klass: String?, levelId: Int, day: Int): Intent {
            val intent = Intent(context, IntermediaryActivity::class.java)

            intent.putExtra(KLASS, klass)
            intent.putExtra(LEVEL_ID, levelId)
            intent.putExtra(DAY, day)
            return intent
        }

        @JvmStatic
        fun getIntent(context: Context, klass: String?, historyId: Int): Intent {
            val intent = Intent(context, IntermediaryActivity::class.java)
            intent.putExtra(KLASS, klass)
            intent.putExtra(HISTORY_ID, historyId)
            return intent
        }
        /**
         * With no KLASS extra, this intent opens MainActivity when no ad is shown, and only
         * finishes after an ad is shown.
         */
        fun getIntent(context: Context): Intent {
            val intent = Intent(context, IntermediaryActivity::class.java)
            return intent
        }

        private const val KLASS = "KLASS"
        private const val LEVEL_ID = "LEVEL_ID"
        private const val DAY = "DAY"

        /**
         * Public, unlike the other keys, so target activities can read the forwarded history id
         * under the same name.
         */
        const val HISTORY_ID = "HISTORY_ID"
    }
}
