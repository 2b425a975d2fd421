/*
 * Shows the food history as a five-column grid, with an ad above it for users who have not removed
 * ads. The FoodViewModel's food LiveData and the FoodAdapter share one FoodHistory: the adapter
 * receives the value once at construction, and each later change only asks the adapter to redraw.
 * Tapping a cell opens FoodActivity for that cell, and the reset button hands the clearing of the
 * history to the view model.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdView

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager
import galrinix.absexercises.bellyfatworkout.absworkout.models.FoodHistory
import galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter.FoodAdapter
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.FoodViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.CustomItemClickListener
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils
import galrinix.absexercises.bellyfatworkout.absworkout.view.NonScrollableGridLayoutManager

class FoodProgressActivity : AppCompatActivity() {
    private lateinit var viewModel: FoodViewModel
    private var mAdapter: FoodAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_food_progress)

        viewModel = ViewModelProvider(this).get(FoodViewModel::class.java)

        setSupportActionBar(findViewById<Toolbar>(R.id.tb))

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        // The native ad is preferred; a banner is built only when AdManager has no native view for
        // this unit.
        if (!Utils.isAdRemoved(baseContext)) {
            val nativeAdView =
                AdManager.getInstance(baseContext).getNativeAdView(R.string.native_advanced_food)

            if (nativeAdView != null) {
                // The container is emptied before the native view is attached, so repeated
                // creation does not stack views. The banner branch below adds without clearing.
                findViewById<FrameLayout>(R.id.ad_view_container).removeAllViews()
                findViewById<FrameLayout>(R.id.ad_view_container).addView(nativeAdView)
                // compact native ad: no image and no media
                nativeAdView.findViewById<View>(R.id.ad_image).visibility = View.GONE
                nativeAdView.findViewById<View>(R.id.ad_media).visibility = View.GONE
                // Once the native view is attached, AdManager is asked to update the same unit
                // again.
                AdManager.getInstance(baseContext).updateNativeAd(R.string.native_advanced_food)
            } else {
                //загружаем баннер
                val bannerAdView = AdView(baseContext)
                val bannerAdUnitId = getString(R.string.banner_food)
                bannerAdView.adSize = AdManager.getInstance(baseContext).adSize
                bannerAdView.adUnitId = bannerAdUnitId
                findViewById<FrameLayout>(R.id.ad_view_container).addView(bannerAdView)
                AdManager.getInstance(baseContext).update(bannerAdView)
            }

            // This runs on every ad-enabled visit, whichever branch above was taken, and refreshes
            // a different native unit from the one shown here.
            AdManager.getInstance(baseContext).updateNativeAd(R.string.native_advanced_food_detail)

        }

        // init() must run before the two food!! reads below, because food is nullable until the
        // view model is initialised.
        viewModel.init()
        // The observer is registered before mAdapter is assigned. This works because LiveData
        // delivers values only once the activity is at least started, which happens after onCreate
        // has set mAdapter.
        viewModel.food!!.observe(this, object : Observer<FoodHistory> {
            override fun onChanged(t: FoodHistory?) {
                mAdapter!!.notifyDataSetChanged()
            }
        })
        mAdapter = FoodAdapter(this, viewModel.food!!.value)
        findViewById<RecyclerView>(R.id.food_recyclerview).setHasFixedSize(true)
        // Five columns in a grid layout that does not scroll.
        findViewById<RecyclerView>(R.id.food_recyclerview).layoutManager = NonScrollableGridLayoutManager(this, 5)
        findViewById<RecyclerView>(R.id.food_recyclerview).adapter = mAdapter
        findViewById<RecyclerView>(R.id.food_recyclerview).setHasFixedSize(true)
        mAdapter!!.listener = object : CustomItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                // Adapter positions start at zero but FoodActivity receives position + 1, so the
                // first cell (position 0) opens entry 1.
                startActivity(FoodActivity.getIntent(this@FoodProgressActivity, position + 1))
            }

            override fun onItemLongClick(v: View?, position: Int) {}
        }

        findViewById<ImageButton>(R.id.reset_button).setOnClickListener {
            // The grid updates through the food observer above, not here.
            viewModel.resetFoodHistory()
        }
    }
}
