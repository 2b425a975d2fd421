/*
 * Loads a rating list from the remote service. The service is built once in init with the user's
 * token, or an empty string when there is none. retrieve emits LOADING, then DONE or ERROR, and
 * leaves the result in ratings. Guests get the top rating, and other users get their own.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application
import androidx.lifecycle.liveData
import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.api.FitAppsService
import galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
import galrinix.absexercises.bellyfatworkout.absworkout.models.data.Rating

class RatingFragmentViewModel(application: Application): BaseViewModel(application) {

    var ratings: List<Rating> = emptyList()
    val service: FitAppsService

    init {
        service = ServiceGenerator.create(mContext.getString(R.string.service_url),
            if (currentUser.token.isNullOrEmpty()) "" else currentUser.token!!)
    }

    val retrieve = liveData {
        emit(STATE.LOADING)
        // Clearing first means a failed load leaves an empty list rather than earlier results.
        ratings = emptyList()

        try {
            ratings = if (isGuest()) service.topRating() else service.meRating()
            emit(STATE.DONE)
        } catch (e: Exception) {
            emit(STATE.ERROR)
        }
    }
}
