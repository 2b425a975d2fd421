/*
 * Shows the result screen for the workout history entry passed in the intent. The view model is
 * given that id first, then the state stream from saveOnServer drives the screen: a shimmer while
 * saving, a no-connection view on error, and the results on success. Only on success does it start
 * observing user stats, which fill the achievement grid, the points total and the calories line.
 * It also wires sharing, a native or banner ad unless ads are removed, and a rewarded-video bonus.
 * Applause plays on resume, and back navigation is ignored while the finish button is disabled.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone
import galrinix.absexercises.bellyfatworkout.absworkout.models.Transaction
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserStat
import galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter.TransactionAdapter
import galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment.dialog.DialogYesNoFragment
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.FinishViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.STATE
import galrinix.absexercises.bellyfatworkout.absworkout.utils.SoundPoolListener
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils
import galrinix.absexercises.bellyfatworkout.absworkout.view.NonScrollableGridLayoutManager

class FinishActivity : BaseActivity() {

    /**
     * Created in onResume only when the sound setting is 1; the null check there keeps one
     * listener per activity instance.
     */
    private var mApplauseSound: SoundPoolListener? = null

    companion object {
        /**
         * Intent extra key for the history id; onCreate reads it with a default of 0 when it is
         * absent.
         */
        const val HISTORY_ID = "HISTORY_ID"

        @JvmStatic
        fun getIntent(context: Context, historyId: Int): Intent {
            val intent = Intent(context, FinishActivity::class.java)
            intent.putExtra(HISTORY_ID, historyId)
            return intent
        }
    }

    /**
     * Taken from AdManager.videoAd once in onCreate; the reward button's visibility depends on
     * whether it was loaded at that moment.
     */
    private var rewardedAd: RewardedAd? = null
    /**
     * Assigned later in onCreate than the observers are registered. LiveData only delivers to an
     * owner once it is started, so the adapter is set before any stats arrive.
     */
    private lateinit var achievementsAdapter: TransactionAdapter
    private lateinit var viewModel: FinishViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_finish)

        val historyId = intent.getIntExtra(HISTORY_ID, 0)

        viewModel = ViewModelProvider(this).get(FinishViewModel::class.java)
        // init must run before history is read below; every history!! access throws if history is
        // still null.
        viewModel.init(historyId)

        val trainingMinutesView = findViewById<TextView>(R.id.textview_training_minutes)
        // Hidden when the minutes value is 0 or less.
        trainingMinutesView.visibleOrGone(viewModel.history!!.minutes > 0)
        findViewById<TextView>(R.id.textview_training_minutes).text = String.format(Utils.getCurrentLocale(baseContext), getString(R.string.i_mins), viewModel.history!!.minutes)

        // With round 0, the parent containers of the minutes and calories rows are hidden, not
        // just their text.
        if  (viewModel.history!!.round == 0) {
            findViewById<TextView>(R.id.textview_training_minutes).parent.let {
                (it as ViewGroup).visibleOrGone(false)
            }
            findViewById<TextView>(R.id.textview_training_calories).parent.let {
                (it as ViewGroup).visibleOrGone(false)
            }
        }

        // Built here but only attached in the DONE branch, so stats are read after the workout has
        // been saved.
        val observer = object: Observer<UserStat> {
            override fun onChanged(stat: UserStat?) {
                // stat!! throws on a null emission. An empty achievementsLast leaves the grid,
                // points and calories text unchanged.
                if (stat!!.achievementsLast.length > 0) {
                    val gson = GsonBuilder().setPrettyPrinting().create()

                    val type = object : TypeToken<ArrayList<Transaction>>() {}.type
                    // The TypeToken gives Gson the element type, so the JSON array becomes a list
                    // of Transaction objects.
                    val transactions = gson.fromJson<MutableList<Transaction>>(stat.achievementsLast, type)

                    achievementsAdapter.setData(transactions)
                    achievementsAdapter.notifyDataSetChanged()

                    // Example: transactions worth 10, 5 and 20 points give pointsSum 35, which is
                    // shown through the i_points format.
                    var pointsSum = 0
                    for (transaction in transactions) {
                        pointsSum += transaction.points
                    }

                    findViewById<TextView>(R.id.textview_training_points).text = String.format(Utils.getCurrentLocale(baseContext), getString(R.string.i_points), pointsSum)

                    // A lastCalories of 0 is treated as unknown. The text becomes "? kcal" and
                    // tapping it offers to open the weight screen.
                    if (stat.lastCalories == 0) {
                        findViewById<TextView>(R.id.textview_training_calories).text = "? ${getString(R.string.kcal)}"

                        findViewById<TextView>(R.id.textview_training_calories).setOnClickListener {

                            val enterWeight = baseContext.getString(R.string.enter_weight)
                            // Yes opens WeightActivity, No leaves the dialog's default handling,
                            // and dismissing the dialog finishes this activity.
                            DialogYesNoFragment.newInstance(enterWeight).let {
                                it.show(supportFragmentManager, DialogYesNoFragment.TAG)
                                it.setEventListener(object: DialogYesNoFragment.EventListener {

                                    override fun onYes() {
                                        startActivity(Intent(baseContext, WeightActivity::class.java))
                                    }

                                    override fun onNo() {
                                        // DO NOTHING
                                    }

                                    override fun onDismiss() {
                                        finish()
                                    }

                                })
                            }
                        }

                    } else {
                        // Known calories are shown as an approximation, with "~ " prefixed to the
                        // kcal_plural format.
                        findViewById<TextView>(R.id.textview_training_calories).text = String.format(Utils.getCurrentLocale(baseContext), "~ " + getString(R.string.kcal_plural), stat.lastCalories)
                    }
                }
            }
        }

        // SAVING disables both buttons and shows the shimmer. ERROR swaps the results for the
        // no-connection view and re-enables the buttons. DONE shows the results and subscribes to
        // stats. Other states change nothing.
        viewModel.saveOnServer().observe(this@FinishActivity, Observer<STATE> {
            if (it != null) {
                when (it) {
                    STATE.ERROR -> {
                        findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibleOrGone(false)
                        findViewById<LinearLayout>(R.id.resultView).visibleOrGone(false)
                        findViewById<LinearLayout>(R.id.noConnectionView).visibleOrGone(true)
                        findViewById<Button>(R.id.finish_button).isEnabled = true
                        findViewById<Button>(R.id.share_button).isEnabled = true
                    }
                    STATE.SAVING -> {
                        findViewById<Button>(R.id.finish_button).isEnabled = false
                        findViewById<Button>(R.id.share_button).isEnabled = false
                        findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibleOrGone(true)
                        findViewById<LinearLayout>(R.id.noConnectionView).visibleOrGone(false)
                    }
                    STATE.DONE -> {
                        // A repeated DONE passes the same observer and owner again, and LiveData
                        // accepts that without adding a second subscription.
                        viewModel.getUserStatLive().observe(this@FinishActivity, observer)
                        findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibleOrGone(false)
                        findViewById<LinearLayout>(R.id.resultView).visibleOrGone(true)
                        findViewById<LinearLayout>(R.id.noConnectionView).visibleOrGone(false)
                        findViewById<Button>(R.id.finish_button).isEnabled = true
                        findViewById<Button>(R.id.share_button).isEnabled = true
                    }
                    else -> {
                    }
                }
            }
        })


        // Opens MainActivity and closes this screen, the same path onBackPressed takes when the
        // button is enabled.
        findViewById<Button>(R.id.finish_button).setOnClickListener {
            startActivity(MainActivity.getIntent(this))
            finish()
        }

        // Achievements adapter
        achievementsAdapter = TransactionAdapter(baseContext, viewModel.getAchievements())
        // Starts with an empty list until the stats observer supplies parsed transactions.
        achievementsAdapter.setData(mutableListOf())

        // Initialize the list
        findViewById<RecyclerView>(R.id.recyclerview_final).layoutManager = NonScrollableGridLayoutManager(applicationContext, 3)
        // Three-column grid for the achievement items.
        findViewById<RecyclerView>(R.id.recyclerview_final).adapter = achievementsAdapter
        findViewById<RecyclerView>(R.id.recyclerview_final).setHasFixedSize(true)

        // Share button
        findViewById<Button>(R.id.share_button).setOnClickListener {
            // Fills app_sharing_text with the history day, the level's display name, the app name,
            // and the playstore string joined directly to packageName.
            val shareText = String.format(Utils.getCurrentLocale(baseContext),
                    getString(R.string.app_sharing_text),
                    viewModel.history!!.day,
                    viewModel.history!!.level!!.getName(baseContext),
                    getString(R.string.app_name),
                    String.format("%1s%2s", getString(R.string.playstore), packageName))
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, String.format(getString(R.string.checkout_this_app), getString(R.string.app_name)))
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
            shareIntent.type = "text/plain"
            // Sends a plain-text ACTION_SEND through the system chooser, with a subject built from
            // checkout_this_app.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)))
        }

        // add native ad
        if (!Utils.isAdRemoved(this)) {
            // The ad container is made visible and filled only when Utils.isAdRemoved returns
            // false.
            findViewById<FrameLayout>(R.id.ad_view_container).visibleOrGone(true)

            // show big ad
            val nativeAdView = AdManager.getInstance(baseContext).getNativeAdView(R.string.native_advanced_finish)
            // If AdManager has no native view for this key, a banner AdView is created with
            // AdManager's size and this ad unit, added to the container, and handed to update.
            if (nativeAdView == null) {
                val adView = AdView(baseContext)
                val adUnitId = getString(R.string.native_finish_activity_ad_unit_id)
                adView.adSize = AdManager.getInstance(baseContext).adSize
                adView.adUnitId = adUnitId
                findViewById<FrameLayout>(R.id.ad_view_container).addView(adView)

                AdManager.getInstance(this).update(adView)
            } else {
                // Add the created native ad to your view hierarchy
                findViewById<FrameLayout>(R.id.ad_view_container).removeAllViews()
                // The container is cleared first, so it holds only the native ad view.
                findViewById<FrameLayout>(R.id.ad_view_container).addView(nativeAdView)

                // custom view configuration for native ad
                nativeAdView.findViewById<View>(R.id.ad_image).visibility = View.GONE
                // The image and media views inside the native ad are hidden.
                nativeAdView.findViewById<View>(R.id.ad_media).visibility = View.GONE
            }
        }

        rewardedAd = AdManager.videoAd

        // Shows the points for the video bonus; getVideoAchievement()!! throws if it returns null.
        findViewById<TextView>(R.id.textview_ad_points).text =
                String.format(Utils.getCurrentLocale(baseContext),getString(R.string.i_points),
                        viewModel.getVideoAchievement()!!.points)

        // Evaluated only once here, so an ad that finishes loading later does not reveal the
        // button.
        findViewById<RelativeLayout>(R.id.rewardButton).visibility =
                if (rewardedAd?.isLoaded == true) View.VISIBLE else View.GONE

        findViewById<RelativeLayout>(R.id.rewardButton).setOnClickListener {
            // The button is only visible when rewardedAd was non-null and loaded, so this path
            // runs with it set. isLoaded is checked again at tap time.
            if (rewardedAd!!.isLoaded) {
                val adCallback = object : RewardedAdCallback() {
                    override fun onRewardedAdOpened() {
                        // Ad opened.
                    }

                    override fun onRewardedAdClosed() {
                        // Hides the button once the ad closes, so it cannot be started again from
                        // this screen.
                        findViewById<RelativeLayout>(R.id.rewardButton).visibility = View.GONE
                    }

                    override fun onUserEarnedReward(reward: RewardItem) {

                        // Only ERROR from saving the bonus is handled: the results are swapped for
                        // the no-connection view. The other states leave the screen as it is.
                        viewModel.saveVideoBonus().observe(this@FinishActivity, Observer<STATE> {
                            if (it != null) {
                                when (it) {
                                    STATE.ERROR -> {
                                        findViewById<LinearLayout>(R.id.resultView).visibleOrGone(false)
                                        findViewById<LinearLayout>(R.id.noConnectionView).visibleOrGone(true)
                                    }
                                    else -> {
                                    }
                                }
                            }
                        })

                    }

                    override fun onRewardedAdFailedToShow(adError: AdError) {
                        // Ad failed to display.
                    }
                }


                // The callback above receives the open, close, reward and failure events for this
                // showing.
                rewardedAd?.show(this@FinishActivity, adCallback)
            }
        }

        // Rating dialg increase attempts
        viewModel.incRatingAttempts()

        // Like the rating counter above, this runs on every onCreate, so a recreated activity
        // counts another attempt.
        viewModel.incSubAttempts()
    }

    override fun onResume() {
        super.onResume()

        // A value of 1 enables sound. The applause listener is tied to the activity lifecycle
        // through addObserver once; it loads and plays again on every resume.
        if (viewModel.settings!!.sound == 1 && mApplauseSound == null) {
            // The callback passed in plays the sound. Registering the listener with the lifecycle
            // lets it react to this activity's lifecycle events.
            mApplauseSound = SoundPoolListener(baseContext, { mApplauseSound!!.play() }, R.raw.aplodismenty)
            lifecycle.addObserver(mApplauseSound!!)
        }
    }

    override fun onBackPressed() {
        // Back navigation only acts when the finish button is enabled, which excludes the SAVING
        // state. Otherwise the press is swallowed, because super.onBackPressed is never called.
        if (findViewById<Button>(R.id.finish_button).isEnabled) {
            startActivity(MainActivity.getIntent(this))
            finish()
        } else {
            // DO NOTHING
        }
    }
}
