/*
 * On request, runs subscription processing for the current user with a billing manager built from
 * the application, inside viewModelScope, so clearing the view model cancels it.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import galrinix.absexercises.bellyfatworkout.absworkout.utils.BillingManager

class SplashActivityViewModel(application: Application) : BaseViewModel(application) {
    var billingManager: BillingManager? = BillingManager(application)

    fun processSubs(isGuest: Boolean) {
        viewModelScope.launch {
            billingManager!!.processSubs(currentUser)
        }
    }
}
