package galrinix.absexercises.bellyfatworkout.absworkout.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider

import kotlinx.android.synthetic.main.activity_warmup.*

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.extensions.visibleOrGone
import galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel.WarmupViewModel
import galrinix.absexercises.bellyfatworkout.absworkout.utils.SoundPoolListener

/**
 * Shows the warm-up moves one after another, each for warmUpTimeout seconds with its name and
 * looping video, then starts the day's workout. Next skips to the following move.
 */
class WarmupActivity : BaseActivity() {

    companion object {
        const val LEVEL_ID = "LEVEL_ID"
        const val DAY = "DAY"

        fun getIntent(context: Context, levelId: Int, day: Int): Intent {
            val intent = Intent(context, WarmupActivity::class.java)
            intent.putExtra(LEVEL_ID, levelId)
            intent.putExtra(DAY, day)
            return intent
        }
    }

    private lateinit var viewModel: WarmupViewModel
    private var mTimer: CountDownTimer? = null
    private var mWhistleSound: SoundPoolListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_warmup)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.warm_up)

        viewModel = ViewModelProvider(this).get(WarmupViewModel::class.java)

        // The whistle marks each change of move when sound is on.
        if (viewModel.settings?.sound == 1) {
            mWhistleSound = SoundPoolListener(this, fun() {}, R.raw.whistle)
            lifecycle.addObserver(mWhistleSound!!)
        }

        next_button.setOnClickListener { next() }
    }

    // The current move starts again from its full time after the screen comes back.
    override fun onResume() {
        super.onResume()
        showWarmup()
    }

    override fun onPause() {
        mTimer?.cancel()
        super.onPause()
    }

    private fun showWarmup() {
        val name = viewModel.getWarmup()
        warmup_name.text = getString(resources.getIdentifier(name, "string", packageName))
        val path = "android.resource://" + packageName + "/" + resources.getIdentifier(name, "raw", packageName)

        // As on the exercise screens: from Oreo on the video takes no audio focus, older versions
        // use the muted player.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            videoView.visibleOrGone(true)
            mutedVideoView.visibleOrGone(false)
            videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
            videoView.setVideoURI(Uri.parse(path))
            videoView.setZOrderOnTop(true)
            videoView.holder.setFormat(PixelFormat.TRANSPARENT)
            videoView.setOnPreparedListener { mp ->
                videoView.start()
                mp.isLooping = true
            }
        } else {
            mutedVideoView.visibleOrGone(true)
            videoView.visibleOrGone(false)
            mutedVideoView.setVideoURI(Uri.parse(path))
            mutedVideoView.setZOrderOnTop(true)
            mutedVideoView.holder.setFormat(PixelFormat.TRANSPARENT)
            mutedVideoView.setOnPreparedListener { mp ->
                mutedVideoView.start()
                mp.isLooping = true
            }
        }

        mTimer?.cancel()
        mTimer = object : CountDownTimer(1000L * viewModel.warmUpTimeout, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, rounded up: 19001 ms shows 20.
                warmup_timer.text = ((millisUntilFinished + 999) / 1000).toString()
            }

            override fun onFinish() {
                next()
            }
        }.start()
    }

    /**
     * After the last move the workout of the same level and day opens in place of this screen.
     */
    private fun next() {
        mTimer?.cancel()
        mWhistleSound?.play()
        if (viewModel.warmUpIndex < viewModel.warmUpExercises.size - 1) {
            viewModel.warmUpIndex++
            showWarmup()
        } else {
            startActivity(WorkoutActivity.getIntent(baseContext, intent.getIntExtra(LEVEL_ID, 0), intent.getIntExtra(DAY, 0)))
            finish()
        }
    }
}
