package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button

import com.google.firebase.analytics.FirebaseAnalytics

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

class PromoActivity : BaseActivity() {

    /**
     * setContentView must run before the findViewById calls below, or they have no views to
     * search.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_promo)
        setTitle(R.string.other_apps)

        // The activity_promo layout must contain all five button ids. A missing id gives null
        // here, and the setOnClickListener call on it then throws a NullPointerException.
        val installPlank = findViewById<Button>(R.id.button_install_plank)
        val installPushups = findViewById<Button>(R.id.button_install_pushups)
        val installAbs = findViewById<Button>(R.id.button_install_abs)
        val installButt = findViewById<Button>(R.id.button_install_butt)
        val installArms = findViewById<Button>(R.id.button_install_arms)

        // Each listener opens the store page and then logs the event, inside one try block.
        installPlank.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=plank.challenge.workout.exercise.plank")))
                    // Because this line comes after startActivity, the event is only logged when
                    // the launch did not throw.
                    FirebaseAnalytics.getInstance(baseContext).logEvent("install_plank", null)
                } catch (e: ActivityNotFoundException) {
                    Utils.showMessage(baseContext, getString(R.string.no_google_play))
                }

            }
        })
        installPushups.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=telnevex.chestworkout.pushupsapp.pushups")))
                    FirebaseAnalytics.getInstance(baseContext).logEvent("install_pushups", null)
                } catch (e: ActivityNotFoundException) {
                    Utils.showMessage(baseContext, getString(R.string.no_google_play))
                }

            }
        })
        // This listing id is the same as this app's own package name.
        installAbs.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=galrinix.absexercises.bellyfatworkout.absworkout")))
                    FirebaseAnalytics.getInstance(baseContext).logEvent("install_abs", null)
                } catch (e: ActivityNotFoundException) {
                    Utils.showMessage(baseContext, getString(R.string.no_google_play))
                }

            }
        })
        installButt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=ru.disav.legsandbuttocksworkout")))
                    FirebaseAnalytics.getInstance(baseContext).logEvent("install_butt", null)
                } catch (e: ActivityNotFoundException) {
                    Utils.showMessage(baseContext, getString(R.string.no_google_play))
                }

            }
        })
        // This last handler uses the same launch-then-log pattern as the others, with its own
        // listing id and event name.
        installArms.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=armsworkout.backworkout.armsexercise.upperbodyworkout")))
                    FirebaseAnalytics.getInstance(baseContext).logEvent("install_arms", null)
                } catch (e: ActivityNotFoundException) {
                    Utils.showMessage(baseContext, getString(R.string.no_google_play))
                }

            }
        })
    }
}
