/*
 * Loads and caches Google Mobile Ads: one interstitial, one rewarded video, and six native ad
 * slots keyed by string resource IDs, plus banner loading and an adaptive banner size. Each
 * getInstance call builds a new instance around the given context, but loaded ads live in
 * companion fields shared by every instance. Loads must come before reads: createInterstitialAd
 * before getAd, updateVideoAd before videoAd, and updateNativeAd(id) before getNativeAdView(id).
 * Native reads return null until the loader callback has stored an ad.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ad

import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.WindowManager

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.NativeExpressAdView
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import galrinix.absexercises.bellyfatworkout.absworkout.R

class AdManager {
    /**
     * Methods that use the context assert it with !!, so a null context throws as soon as one of
     * them runs.
     */
    private val context: Context?

    private constructor(context: Context?) {
        this.context = context
    }

    /**
     * Because this is a getter, every load call gets a newly built request.
     */
    private val request: AdRequest
        get() = AdRequest.Builder().build()

    fun createInterstitialAd() {
        Log.i("createInterstitialAd", "createInterstitialAd started")
        // Each call replaces the shared interstitial at once, dropping any earlier one whether it
        // had loaded or not.
        interstitialAd = InterstitialAd(context)
        if (interstitialAd != null)
            interstitialAd!!.adUnitId = context!!.getString(R.string.interstitial_training_activity_ad_unit_id)
        if (interstitialAd != null)
            interstitialAd!!.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    Log.i("createInterstitialAd", "createInterstitialAd loaded")
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    Log.e("createInterstitialAd", "createInterstitialAd$errorCode")
                }
            }
        if (interstitialAd != null)
            interstitialAd!!.loadAd(request)
    }

    fun update(adView: AdView) {
        adView.loadAd(request)
    }

    fun update(adView: NativeExpressAdView) {
        adView.loadAd(request)
    }

    fun updateVideoAd() {
        Log.i("updateVideoAd", "updateVideoAd started")
        // The new rewarded ad goes into the shared field before loading finishes, so readers of
        // videoAd may get an ad that has not loaded yet.
        videoAd = RewardedAd(context!!, context.getString(R.string.ad_video_unit_id))
        videoAd!!.loadAd(request,
                object : RewardedAdLoadCallback() {
                    override fun onRewardedAdLoaded() {
                        Log.i("updateVideoAd", "updateVideoAd loaded")
                    }

                    override fun onRewardedAdFailedToLoad(adError: LoadAdError) {
                        Log.i("updateVideoAd", "updateVideoAd failed" + adError.toString())
                    }
                }
        )
    }

    fun updateNativeAd(unitId: Int) {
        val builder = AdLoader.Builder(context!!, context.getString(unitId))
        // The callback stores the loaded ad in the cache field for its unit ID. For an ID outside
        // these six, the ad is loaded and then dropped.
        builder.forUnifiedNativeAd { unifiedNativeAd ->
            when (unitId) {
                R.string.native_advanced_exercise -> mNativeAdExercise = unifiedNativeAd
                R.string.native_advanced_finish -> mNativeAdFinish = unifiedNativeAd
                R.string.native_advanced_food -> mNativeAdFood = unifiedNativeAd
                R.string.native_advanced_food_detail -> mNativeAdFoodDetail = unifiedNativeAd
                R.string.native_advanced_level -> mNativeAdLevel = unifiedNativeAd
                R.string.native_advanced_own -> mNativeAdOwn = unifiedNativeAd
                else -> {}
            }
        }
        // Video assets inside native ads start muted.
        val videoOptions =
                VideoOptions.Builder().setStartMuted(true).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        builder.withNativeAdOptions(adOptions)
        val adLoader = builder.build()
        adLoader.loadAd(request)
    }

    /**
     * Any ID not matched below falls back to the finish slot. For example, an unknown ID returns
     * the finish ad's view if that ad is cached, while updateNativeAd drops ads for unknown IDs.
     */
    fun getNativeAdView(unitId: Int): UnifiedNativeAdView? {
        var unifiedNativeAd : UnifiedNativeAd?
        when (unitId) {
            R.string.native_advanced_exercise -> unifiedNativeAd = mNativeAdExercise
            R.string.native_advanced_food -> unifiedNativeAd = mNativeAdFood
            R.string.native_advanced_food_detail -> unifiedNativeAd = mNativeAdFoodDetail
            R.string.native_advanced_level -> unifiedNativeAd = mNativeAdLevel
            R.string.native_advanced_own -> unifiedNativeAd = mNativeAdOwn
            else -> unifiedNativeAd = mNativeAdFinish
        }
        return if (unifiedNativeAd != null) {
            try {
                // A new view is inflated on every call, so one cached ad can be bound into several
                // views. Any exception during inflating or populating returns null.
                val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val adView = inflater.inflate(R.layout.ad_unified, null) as UnifiedNativeAdView
                NativeAdRender.populateUnifiedAdView(unifiedNativeAd, adView)
                adView
            }catch (e: Exception){ null }
        } else
            null
    }

    /**
     * The shared interstitial.
     */
    fun getAd(): InterstitialAd? = interstitialAd

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 3.0 gives a width of 360.
     */
    val adSize: AdSize
        get() {
            val windowManager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val widthPixels = outMetrics.widthPixels.toFloat()
            val density = outMetrics.density
            // toInt truncates, so 1080 / 2.625 = 411.43 becomes 411.
            val adWidth = (widthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        }

    companion object {
        /**
         * Public and mutable, so code outside this class can read, replace or clear the shared
         * interstitial and rewarded ad.
         */
        var interstitialAd: InterstitialAd? = null
        var videoAd: RewardedAd? = null
        private var mNativeAdExercise: UnifiedNativeAd? = null
        private var mNativeAdFinish: UnifiedNativeAd? = null
        private var mNativeAdFood: UnifiedNativeAd? = null
        private var mNativeAdFoodDetail: UnifiedNativeAd? = null
        private var mNativeAdLevel: UnifiedNativeAd? = null
        private var mNativeAdOwn: UnifiedNativeAd? = null
        @JvmStatic
        fun getInstance(context: Context?): AdManager {
            return AdManager(context)
        }
    }
}
