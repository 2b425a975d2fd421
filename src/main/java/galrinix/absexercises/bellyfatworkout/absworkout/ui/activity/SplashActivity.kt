/*
 * Holds the splash screen until startup work finishes, then opens the intro or the main screen.
 * The flow runs in a fixed order. onCreate gets the view model and waits for its config. billing()
 * watches billing events. CONNECTED starts subscription processing, and PROCESSED preloads ads
 * when they are not removed. Signed-in users then also wait for the server stats, while guests go
 * straight on. launch() picks the next activity and closes the splash. The view model field is the
 * only state the steps share.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogInfoFragment
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.STATE
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.SplashActivityViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.AlarmUtils
import galrinix.absexercises.bellyfatworkout.absworkout.utils.BillingManager.BILLING_STATE
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

class SplashActivity : AppCompatActivity() {

    companion object {
        val TAG = SplashActivity::class.java.canonicalName
    }


    private lateinit var viewModel: SplashActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try{
            // ViewModelProvider scopes the instance to this activity, so it is kept across
            // configuration changes.
            viewModel = ViewModelProvider(this)[SplashActivityViewModel::class.java]
            // The emitted STATE value is never inspected: any emission, whatever its value, moves
            // on to billing().
            viewModel.getConfig().observe(this, object :Observer<STATE>{
                override fun onChanged(state: STATE?) {
                    billing()
                }
            })
        }catch (ex:Exception){
            // Reached when creating the view model or observing its config throws. The dialog has
            // the database error title and an empty message, and its callbacks do nothing, so no
            // launch starts from this path.
            val title = getString(R.string.database_error)
            DialogInfoFragment.newInstance(title,"").apply {
                this.show(supportFragmentManager, "DialogInfoFragment")
                setEventListener(object : DialogInfoFragment.EventListener{
                    override fun onOk() {

                    }
                    override fun onDismiss() {

                    }
                })
            }

        }




    }



    fun billing() {

        // Asserted non-null, so the view model must have created its billing manager by the time
        // the config emits.
        val billingManager = viewModel.billingManager!!

        billingManager!!.billingEvent.observe(this, object : Observer<BILLING_STATE>{
            override fun onChanged(state: BILLING_STATE?) {

                // CONNECTED only starts subscription processing with the guest flag; ads and
                // navigation wait for a separate PROCESSED event below.
                if (state == BILLING_STATE.CONNECTED) {
                    viewModel.processSubs(viewModel!!.isGuest())
                }

                if (state == BILLING_STATE.PROCESSED) {

                    // Ad units are requested only while ads are not removed; the interstitial and
                    // the own and level native units load on every such start.
                    if (!Utils.isAdRemoved(this@SplashActivity)) {
                        AdManager.getInstance(baseContext).createInterstitialAd()
                        AdManager.getInstance(baseContext).updateNativeAd(R.string.native_advanced_own)
                        AdManager.getInstance(baseContext).updateNativeAd(R.string.native_advanced_level)
                        // the food ad is only loaded when the build flag has_food is "1"
                        val foodVersion = getString(R.string.has_food).toInt()
                        if (foodVersion == 1) {
                            AdManager.getInstance(baseContext).updateNativeAd(R.string.native_advanced_food)
                        }
                    }


                    // Signed-in users wait for the server stats. The first DONE or ERROR launches
                    // (the stats end with a second DONE), so a failed fetch never blocks startup.
                    // Any other state is ignored until a final one arrives.
                    if (!viewModel!!.isGuest()) {

                        val serverStat = viewModel!!.getServerStat()
                        serverStat.observe(this@SplashActivity, object:Observer<STATE>{
                            override fun onChanged(st: STATE?) {
                                st?.apply {
                                    when(this){
                                        STATE.DONE, STATE.ERROR -> {
                                            // Removing the observer before launching keeps the
                                            // later second DONE from starting the next activity
                                            // twice.
                                            serverStat.removeObservers(this@SplashActivity)
                                            launch()
                                        }
                                        else -> {}
                                    }

                                }
                            }
                        })

                    } else {
                        // Guests skip the server stats, so they launch as soon as billing is
                        // processed.
                        launch()
                    }

                }

            }
        })

    }


    /**
     * Internal so SplashStateObserver can call it.
     */
    internal fun launch() {
        var targetClass: Class<*> = MainActivity::class.java

        // first start: schedule the default reminder and show the intro instead
        val showIntro = !Utils.isIntroShown(baseContext)
        if (showIntro) {
            AlarmUtils.setAlarm(baseContext, 8, 0)
            // The flag is saved before the next activity starts, so every later start skips both
            // the reminder and the intro.
            Utils.markIntroShown(baseContext, true)
            targetClass = IntroActivity::class.java
        }


        val intent = Intent(this, targetClass)
        startActivity(intent)
        // finish() takes the splash off the back stack, so Back from the next screen does not
        // return here.
        finish()

    }


}
