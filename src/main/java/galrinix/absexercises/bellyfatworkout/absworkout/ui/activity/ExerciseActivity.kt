/*
 * Shows one exercise's detail screen: it picks an exercise id, loads that exercise from
 * AddExerciseViewModel, and fills in the title, description, a looping bundled video, a link to an
 * external video and a row of body-area icons. Unless ads are removed, it puts a native ad into
 * the drawer_ad frame, or a banner AdView when AdManager returns no native view. The id lives in
 * the exerciseId field, which is written to and read from the instance-state Bundle. An id of 0
 * means none, and the screen closes.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.ads.AdView

import kotlinx.android.synthetic.main.activity_exercise.*

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.ad.AdManager
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone
import galrinix.absexercises.bellyfatworkout.absworkout.models.Exercise
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.AddExerciseViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils
import galrinix.absexercises.bellyfatworkout.absworkout.view.MutedVideoView

class ExerciseActivity : BaseActivity() {

    /**
     * Id of the shown exercise; 0 means none, which makes onCreate finish the activity.
     */
    var exerciseId: Int = 0

    companion object {

        private val TAG = ExerciseActivity::class.java.canonicalName

        const val EXERCISE_ID = "EXERCISE_ID"

        /**
         * Puts the id under EXERCISE_ID, the key onCreate reads back; passing 0 makes the screen
         * close at once.
         */
        fun getIntent(context: Context, exerciseId: Int): Intent {
            val intent = Intent(context, ExerciseActivity::class.java)
            intent.putExtra(EXERCISE_ID, exerciseId)
            return intent
        }
    }

    /**
     * Saves the id under the "exerciseId" key that onRestoreInstanceState reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("exerciseId", exerciseId)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        exerciseId = savedInstanceState.getInt("exerciseId")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_exercise)

        val viewModel: AddExerciseViewModel = ViewModelProvider(this).get(AddExerciseViewModel::class.java)

        val ad: FrameLayout = findViewById(R.id.drawer_ad)

        // If AdManager returns a native view, it is reused with its image and media children
        // hidden, and a refresh is requested for the same ad key; otherwise a banner is built with
        // AdManager's size and the exercise ad unit id and handed to AdManager.
        if (!Utils.isAdRemoved(this)) {
            val nativeAdView = AdManager.getInstance(baseContext).getNativeAdView(R.string.native_advanced_exercise)
            if (nativeAdView != null) {
                // Clears the frame first so the native view is never added next to an earlier
                // child.
                ad.removeAllViews()
                ad.addView(nativeAdView)
                val adImage: View = nativeAdView.findViewById(R.id.ad_image)
                adImage.visibility = View.GONE
                val adMedia: View = nativeAdView.findViewById(R.id.ad_media)
                adMedia.visibility = View.GONE
                AdManager.getInstance(baseContext).updateNativeAd(R.string.native_advanced_exercise)
            } else {
                val adView = AdView(baseContext)
                val adUnitId = getString(R.string.native_exercise_activity_ad_unit_id)
                adView.adSize = AdManager.getInstance(baseContext).adSize
                adView.adUnitId = adUnitId
                ad.addView(adView)
                AdManager.getInstance(this).update(adView)
            }
        }

        // A nonzero field wins; otherwise the intent extra is used, defaulting to 0 when absent,
        // and it is written back so that it is saved with the instance state.
        var exerciseId = this.exerciseId
        if (exerciseId == 0) {
            exerciseId = intent.getIntExtra(EXERCISE_ID, 0)
        }
        this.exerciseId = exerciseId
        if (exerciseId == 0) {
            finish()
            return
        }

        val exercise: Exercise = viewModel.getExercise(this.exerciseId)!!

        val labels: LinearLayout = findViewById(R.id.labels)
        val title: TextView = findViewById(R.id.textView)
        val description: TextView = findViewById(R.id.description)

        title.text = exercise.getName(baseContext)
        description.text = exercise.getDesc(baseContext)

        // Points at a resource bundled in the app, by package name and the exercise's resource id.
        val path: String = "android.resource://" + packageName+ "/" + exercise.getResourceId(baseContext)

        // setAudioFocusRequest needs API 26; older versions use the muted player instead
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only one of the two players is shown at a time; the other is hidden.
            videoView.visibleOrGone(true)
            mutedVideoView.visibleOrGone(false)
            videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
            videoView.setVideoURI(Uri.parse(path))
            // Drawing the surface on top with a transparent pixel format lets the video show above
            // the window's other content.
            videoView.setZOrderOnTop(true);
            videoView.holder.setFormat(PixelFormat.TRANSPARENT);
            // Playback starts once the video is prepared and loops on the MediaPlayer, so the clip
            // repeats while the screen is open.
            videoView.setOnPreparedListener { mp ->
                videoView.start()
                mp.isLooping = true
            }
        } else {
            // Same setup with the muted player, which has no audio-focus call.
            mutedVideoView.visibleOrGone(true)
            videoView.visibleOrGone(false)
            mutedVideoView.setVideoURI(Uri.parse(path))
            mutedVideoView.setZOrderOnTop(true);
            mutedVideoView.holder.setFormat(PixelFormat.TRANSPARENT);
            mutedVideoView.setOnPreparedListener { mp ->
                mutedVideoView.start()
                mp.isLooping = true
            }

        }

        back_view.setOnClickListener { onBackPressed() }

        // Opens exercise.video in any app that handles ACTION_VIEW; if there is none, a message is
        // shown and the activity keeps running.
        video_button.setOnClickListener {
            val videoIntent = Intent(Intent.ACTION_VIEW, Uri.parse(exercise.video))
            try {
                startActivity(videoIntent)
            } catch(e: ActivityNotFoundException) {
                Utils.showMessage(baseContext, getString(R.string.no_video_app))
            }
        }

        val metrics = resources.displayMetrics
        // Icons are 18dp squares with a quarter-size margin on each side. At density 2.0,
        // iconSize is 36px and each margin is 9px.
        val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, metrics).toInt()
        // This one LayoutParams instance is shared by every icon added below.
        val iconParams = LinearLayout.LayoutParams(iconSize, iconSize)
        iconParams.setMargins(iconSize / 4, 0, iconSize / 4, 0)

        // Each body-area flag equal to 1 adds one icon, always in the order ass, back, legs, arms,
        // abs; any other value adds nothing. For example, back=1 and abs=1 give two icons, with
        // back first.
        if (exercise.ass == 1) {
            var icon = ImageView(baseContext)
            icon.setImageDrawable(ContextCompat.getDrawable(baseContext, R.drawable.ic_ass_18dp))
            icon.layoutParams = iconParams
            labels.addView(icon)
        }

        if (exercise.back == 1) {
            var icon = ImageView(baseContext)
            icon.setImageDrawable(ContextCompat.getDrawable(baseContext, R.drawable.ic_back_18dp))
            icon.layoutParams = iconParams
            labels.addView(icon)
        }

        if (exercise.legs == 1) {
            var icon = ImageView(baseContext)
            icon.setImageDrawable(ContextCompat.getDrawable(baseContext, R.drawable.ic_legs_18dp))
            icon.layoutParams = iconParams
            labels.addView(icon)
        }

        if (exercise.arms == 1) {
            var icon = ImageView(baseContext)
            icon.setImageDrawable(ContextCompat.getDrawable(baseContext, R.drawable.ic_arms_18dp))
            icon.layoutParams = iconParams
            labels.addView(icon)
        }

        if (exercise.abs == 1) {
            var icon = ImageView(baseContext)
            icon.setImageDrawable(ContextCompat.getDrawable(baseContext, R.drawable.ic_abs_18dp))
            icon.layoutParams = iconParams
            labels.addView(icon)
        }
    }

}
