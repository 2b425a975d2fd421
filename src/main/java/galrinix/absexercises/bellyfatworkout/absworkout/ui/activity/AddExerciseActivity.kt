/*
 * Shows one exercise with its looping video and lets the user pick a repeat count, then returns
 * that count as the activity result. The companion builds two intents. The launch intent carries
 * only the exercise id plus FLAG_ACTIVITY_FORWARD_RESULT. The result intent carries id, count and
 * position, and onCreate reuses it when the add button is pressed. onCreate loads the exercise
 * from AddExerciseViewModel and picks one of two video views by API level. Its minus and plus
 * buttons step the count by 5 for timed exercises and by 1 otherwise.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.activity_add_exercise.*
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone
import galrinix.absexercises.bellyfatworkout.absworkout.models.Exercise
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.AddExerciseViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

class AddExerciseActivity : BaseActivity() {

    companion object {
        const val EXERCISE_ID = "EXERCISE_ID"
        const val REPEATS = "REPEATS"
        const val POS = "POS"

        /**
         * Launch form used by ChooseExerciseActivity, which finishes right after starting it.
         * FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result to whoever started the
         * chooser.
         */
        fun getIntent(context: Context, exerciseId: Int): Intent {
            val intent = Intent(context, AddExerciseActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            intent.putExtra(EXERCISE_ID, exerciseId)
            return intent
        }

        /**
         * Result form, passed to setResult, so the receiver of the result reads REPEATS and POS
         * back from it.
         */
        fun getIntent(context: Context, exerciseId: Int, repeats: Int, pos: Int): Intent {
            val intent = Intent(context, AddExerciseActivity::class.java)
            intent.putExtra(EXERCISE_ID, exerciseId)
            intent.putExtra(REPEATS, repeats)
            intent.putExtra(POS, pos)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_exercise)
        val model = ViewModelProvider(this).get(AddExerciseViewModel::class.java)

        setSupportActionBar(tb)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Missing extras fall back to exercise 0, a starting count of 10 and position -1, which is
        // what the single-id launch intent yields.
        val exerciseId = intent.getIntExtra(EXERCISE_ID, 0)
        val repeats = intent.getIntExtra(REPEATS, 10)
        val pos = intent.getIntExtra(POS, -1)

        val exercise = model.getExercise(exerciseId)
        title = ""
        // getExercise can return null, and the !! makes an unknown id throw NullPointerException
        // here.
        exercise_textview.text = exercise!!.getName(baseContext)
        description_textview.text = exercise.getDesc(baseContext)

        val resourceId = exercise.getResourceId(baseContext)
        // Builds an android.resource URI to the video bundled with the app, chosen by the resource
        // id the exercise resolves.
        val videoUrl = "android.resource://" + packageName + "/" + resourceId

        // On API 26 and later the regular videoView is used with AUDIOFOCUS_NONE, so playback does
        // not request audio focus. setAudioFocusRequest does not exist on older releases, so those
        // use mutedVideoView instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            videoView.visibleOrGone(true)
            mutedVideoView.visibleOrGone(false)
            videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
            videoView.setVideoURI(Uri.parse(videoUrl))
            videoView.setZOrderOnTop(true)
            videoView.holder.setFormat(PixelFormat.TRANSPARENT)
            // Playback starts only once the media is prepared, and looping is set on the
            // MediaPlayer so the clip repeats.
            videoView.setOnPreparedListener { mp ->
                videoView.start()
                mp.isLooping = true
            }
        } else {
            mutedVideoView.visibleOrGone(true)
            videoView.visibleOrGone(false)
            mutedVideoView.setVideoURI(Uri.parse(videoUrl))
            mutedVideoView.setZOrderOnTop(true)
            mutedVideoView.holder.setFormat(PixelFormat.TRANSPARENT)
            mutedVideoView.setOnPreparedListener { mp ->
                mutedVideoView.start()
                mp.isLooping = true
            }
        }

        // Timed exercises step by 5 seconds and counted ones by 1 repetition. For example, 10
        // seconds plus one press gives 15.
        val step = if (exercise.type == Exercise.TYPE_SECONDS) 5 else 1
        count_text.setText(if (exercise.type == Exercise.TYPE_SECONDS) R.string.seconds_count else R.string.times_count)
        textview_count.text = repeats.toString()

        button_add_plan.setOnClickListener {
            // The count is parsed back from the TextView, the only place the current value is
            // kept.
            val chosenCount = textview_count.text.toString().toInt()
            // The result reuses the original position, so the caller can tell which entry the new
            // count belongs to.
            setResult(Activity.RESULT_OK, getIntent(baseContext, exerciseId, chosenCount, pos))
            finish()
        }

        minus_count.setOnClickListener {
            val count = textview_count.text.toString().toInt()
            // Decrements only while the result would stay at least 1. With step 5, a count of 10
            // becomes 5 and a count of 5 stays 5; with step 1, a count of 1 stays 1.
            if (count > step)
                textview_count.text = (count - step).toString()
        }

        plus_count.setOnClickListener {
            val count = textview_count.text.toString().toInt()
            // The plus button has no upper bound.
            textview_count.text = (count + step).toString()
        }

        video_button.setOnClickListener {
            try {
                // Opens exercise.video in any app that handles ACTION_VIEW. When no such app
                // exists, a no_video_app message is shown instead.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(exercise.video))
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Utils.showMessage(baseContext, getString(R.string.no_video_app))
            }

        }
    }
}
