/*
 * Lists the trainings from RandomTrainingViewModel in a grid. Tapping a training asks the view
 * model to create a random level for that training's id, then opens PlanActivity with the new
 * level's id. Unless ads have been removed, the ad area shows a native ad view when AdManager has
 * one. Otherwise a banner is added to a separate container instead.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdView

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager
import galrinix.absexercises.bellyfatworkout.absworkout.models.Training
import galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter.RandomAdapter
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.RandomTrainingViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils
import galrinix.absexercises.bellyfatworkout.absworkout.view.NonScrollableGridLayoutManager

class RandomTrainingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_random)

        // ViewModelProvider(this) scopes the view model to this activity, so the same instance is
        // kept across configuration changes.
        val viewModel = ViewModelProvider(this).get(RandomTrainingViewModel::class.java)
        setTitle(R.string.random_training)

        val adapter = RandomAdapter(baseContext, viewModel.getTrainings())
        adapter.setListener(object : RandomAdapter.OnItemClickListener {
            override fun onTrainingClick(training: Training) {
                // A new random level is requested on every tap, and only its id is passed on to
                // PlanActivity.
                val level = viewModel.createRandomLevel(training.id)
                startActivity(PlanActivity.getIntent(baseContext, level.id, 1))
            }
        })

        // The list is fetched from the view model again for the layout manager, whose second
        // argument is the number of trainings.
        findViewById<RecyclerView>(R.id.trainings_container).adapter = adapter
        // viewModel.getTrainings() is also handed to the adapter.
        findViewById<RecyclerView>(R.id.trainings_container).layoutManager =
            NonScrollableGridLayoutManager(applicationContext, viewModel.getTrainings().size)

        if (!Utils.isAdRemoved(this)) {
            val nativeAdView = AdManager.getInstance(baseContext).getNativeAdView(R.string.native_advanced_own)
            // A native ad is preferred. Only in this case is the view two levels above
            // ad_view_container made visible.
            if (nativeAdView != null) {
                (findViewById<FrameLayout>(R.id.ad_view_container).parent.parent as View)
                    .visibility = View.VISIBLE
                // Clearing the container first keeps an earlier ad view from staying next to the
                // new one.
                findViewById<FrameLayout>(R.id.ad_view_container).removeAllViews()
                nativeAdView.setBackgroundColor(resources.getColor(R.color.colorWhite))
                findViewById<FrameLayout>(R.id.ad_view_container).addView(nativeAdView)
            } else {
                // With no native ad ready, a banner of AdManager's size is built and placed in
                // banner_ad_view_container instead.
                val adView = AdView(baseContext)
                val adUnitId = getString(R.string.banner_advanced_own)
                adView.adSize = AdManager.getInstance(baseContext).adSize
                adView.adUnitId = adUnitId
                findViewById<FrameLayout>(R.id.banner_ad_view_container).addView(adView)
                AdManager.getInstance(this).update(adView)
            }
            // This runs in both branches, after the native view has either been used or found
            // missing.
            AdManager.getInstance(baseContext).updateNativeAd(R.string.native_advanced_own)
        }
    }
}
