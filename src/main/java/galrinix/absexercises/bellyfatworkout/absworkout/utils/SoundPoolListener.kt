/*
 * Registered as a lifecycle observer, it builds a fresh SoundPool on every ON_RESUME and drops it
 * on ON_PAUSE, so onLoaded may run once per resume. soundId and loaded are reset for each new
 * pool.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

import androidx.annotation.RawRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Loads one sound each time its owner resumes and calls onLoaded once it is ready; the sound is
 * released when the owner pauses. play() does nothing while the sound is not loaded.
 */
class SoundPoolListener(private val context: Context, private val onLoaded: () -> Unit, @RawRes private val rawRes: Int) : LifecycleEventObserver {

    private var soundPool: SoundPool? = null
    private var soundId = 0
    private var loaded = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> load()
            Lifecycle.Event.ON_PAUSE -> release()
            else -> {
            }
        }
    }

    private fun load() {
        val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        soundPool = SoundPool.Builder().setMaxStreams(1).setAudioAttributes(attributes).build()
        // Status 0 means success; the id check ignores completions of any other sample.
        soundPool!!.setOnLoadCompleteListener { _, sampleId, status ->
            if (status == 0 && sampleId == soundId) {
                loaded = true
                onLoaded()
            }
        }
        soundId = soundPool!!.load(context, rawRes, 1)
    }

    private fun release() {
        // Cleared before release, so a play() after a pause does nothing until the next pool has
        // loaded.
        loaded = false
        soundPool?.release()
        soundPool = null
    }

    fun play() {
        if (loaded) {
            // Volume 1 on both sides, priority 1, loop 0 so it plays once, and the normal rate of
            // 1f.
            soundPool?.play(soundId, 1f, 1f, 1, 0, 1f)
        }
    }
}
