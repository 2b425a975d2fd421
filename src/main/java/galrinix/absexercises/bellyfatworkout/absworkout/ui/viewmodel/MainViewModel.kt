/*
 * Decides from stored counters and flags whether to show the rating prompt and the subscription
 * prompt. increaseRatingAttempt raises the counter that showRatingDialog reads.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application

import galrinix.absexercises.bellyfatworkout.absworkout.utils.Utils

class MainViewModel(application: Application) : BaseViewModel(application) {

    fun increaseRatingAttempt() {
        val attempt = Utils.getRateAttemptCount(mContext)
        Utils.setRateAttemptCount(mContext, attempt + 1)
    }

    fun showRatingDialog(): Boolean {
        val attempt = Utils.getRateAttemptCount(mContext)
        // True on rating attempts 3, 6, 9 and so on, but only while the prompt is enabled and the
        // app is not marked rated.
        return Utils.getRatingDialogShow(mContext) && !Utils.isRated(mContext) && attempt > 0 && attempt % 3 == 0
    }

    fun showSubDialog(): Boolean {
        val attempt = Utils.getSubAttemptCount(mContext)
        // Passes on subscription attempt 1 and on even attempts from 4 up (4, 6, 8), never on 2, 3
        // or 5, and never once ads are removed.
        return !Utils.isAdRemoved(mContext) && Utils.getSubShow(mContext) && attempt > 0 && attempt != 2 && (attempt == 1 || (attempt % 2 == 0))
    }

    fun setSubShow(show: Boolean) {
        Utils.setSubShow(mContext, show)
    }

    fun setRatingDialogShow(show: Boolean) {
        Utils.setRatingDialogShow(mContext, show)
    }

}
