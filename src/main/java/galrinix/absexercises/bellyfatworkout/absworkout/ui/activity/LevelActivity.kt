/*
 * Lists the levels of one training in a vertical RecyclerView, with an ad for users who have not
 * removed ads. Levels are fetched once from LevelViewModel for the TRAINING_ID extra, and user
 * statistics arrive through LiveData and are passed to the adapter on each change. A locked level
 * opens SubActivity; an open level opens ProgressActivity with its id. A native ad goes into one
 * container and a banner into another.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdView

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager
import galrinix.absexercises.bellyfatworkout.absworkout.models.Level
import galrinix.absexercises.bellyfatworkout.absworkout.models.UserStat
import galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter.LevelAdapter
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.LevelViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

class LevelActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_levels)
        setTitle(R.string.programs)
        // A missing extra defaults to training 0.
        val trainingId = intent.getIntExtra(TRAINING_ID, 0)
        val viewModel = ViewModelProvider(this).get(LevelViewModel::class.java)
        // Levels are read once and not observed, so later changes appear only when the activity is
        // recreated.
        val levels = viewModel.getLevels(trainingId)
        val levelAdapter = LevelAdapter(baseContext, levels)
        levelAdapter.listener = object : LevelAdapter.OnItemClickListener {
            override fun onLockedClick(level: Level) {
                // The tapped level is not passed on; SubActivity opens the same way for every
                // locked level.
                startActivity(Intent(baseContext, SubActivity::class.java))
            }

            override fun onOpenClick(level: Level) {
                val intent = Intent(this@LevelActivity, ProgressActivity::class.java)
                intent.putExtra(ProgressActivity.LEVEL_ID, level.id)
                startActivity(intent)
            }

        }
        findViewById<RecyclerView>(R.id.level_container).adapter = levelAdapter
        findViewById<RecyclerView>(R.id.level_container).layoutManager =
            LinearLayoutManager(baseContext)
        val userStat = viewModel.getUserStatLive()
        userStat.observe(this, object : Observer<UserStat?> {
            override fun onChanged(userStat: UserStat?) {
                // Each new statistics value replaces the adapter's userStat, and the level list
                // itself is not fetched again.
                levelAdapter.userStat = userStat!!
            }
        })
        if ( !Utils.isAdRemoved(this) ) {
            val nativeAdView = AdManager.getInstance(baseContext)
                .getNativeAdView(R.string.native_advanced_level)

            if ( nativeAdView != null ) {
                val adContainer = findViewById<FrameLayout>(R.id.adViewContainer)
                (adContainer.parent.parent as View).visibility = View.VISIBLE
                adContainer.removeAllViews()
                nativeAdView.setBackgroundColor(resources.getColor(R.color.colorWhite))
                adContainer.addView(nativeAdView)
            } else {
                //загружаем баннер
                val bannerAdView = AdView(baseContext)
                val bannerAdUnitId = getString(R.string.native_level_activity_ad_unit_id)
                bannerAdView.adSize = AdManager.getInstance(baseContext).adSize
                bannerAdView.adUnitId = bannerAdUnitId
                // The banner goes into bannerAdViewContainer, not into the native ad container
                // above, so the hidden ancestor stays hidden.
                findViewById<FrameLayout>(R.id.bannerAdViewContainer).addView(bannerAdView)
                AdManager.getInstance(this).update(bannerAdView)
            }

            // The native unit is refreshed after either branch, including when a banner was shown.
            AdManager.getInstance(baseContext).updateNativeAd(R.string.native_advanced_level)
        }

    }

    companion object {
        const val TRAINING_ID = "TRAINING_ID"
    }
}
