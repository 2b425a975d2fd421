package galrinix.absexercises.bellyfatworkout.absworkout.view

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.VideoView

/**
 * A VideoView whose player is muted as soon as it is prepared, before the caller's listener runs.
 */
class MutedVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        VideoView(context, attrs, defStyleAttr) {

    init {
        setOnPreparedListener(null)
    }

    override fun setOnPreparedListener(l: MediaPlayer.OnPreparedListener?) {
        super.setOnPreparedListener { mp ->
            mp.setVolume(0f, 0f)
            l?.onPrepared(mp)
        }
    }
}
