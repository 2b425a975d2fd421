package galrinix.absexercises.bellyfatworkout.absworkout.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Works like CountDownTimer, but every step is delivered, the last one too (e.g. 10000 ms with a
 * 1000 ms step ticks 10000, 9000 ... 1000, then finishes). start() may be called again at any time
 * and runs the whole count from the beginning.
 */
abstract class MyCountDownTimer(private val millisInFuture: Long, private val countDownInterval: Long) {

    private val handler = Handler(Looper.getMainLooper())
    private var startTime = 0L
    private var steps = 0L

    private val step = object : Runnable {
        override fun run() {
            val left = millisInFuture - steps * countDownInterval
            if (left <= 0) {
                onFinish()
            } else {
                onTick(left)
                steps++
                handler.postAtTime(this, startTime + steps * countDownInterval)
            }
        }
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    fun start() {
        cancel()
        steps = 0
        startTime = SystemClock.uptimeMillis()
        handler.post(step)
    }

    fun cancel() {
        handler.removeCallbacks(step)
    }
}
