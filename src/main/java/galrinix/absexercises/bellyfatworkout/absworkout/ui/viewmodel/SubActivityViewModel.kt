/*
 * Wraps a BillingManager for a subscription screen. It exposes SKU details as LiveData, launches
 * purchase flows from an activity and processes subscriptions for the current user in
 * viewModelScope. The manager is destroyed when the view model is cleared.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.launch
import galrinix.absexercises.bellyfatworkout.absworkout.utils.BillingManager

class SubActivityViewModel(application: Application) : BaseViewModel(application) {

    var billingManager: BillingManager? = BillingManager(application)

    fun querySkuDetails(): LiveData<List<SkuDetails>?> {
        return liveData {
            // Emits null when billingManager is null, so observers must accept a null list.
            emit(billingManager?.querySkuDetails())
        }
    }

    fun processSubs() {
        viewModelScope.launch {
            billingManager!!.processSubs(currentUser!!)
        }
    }

    fun launchFlow(activity: Activity, skuDetails: SkuDetails) {
        billingManager?.launchFlow(activity, skuDetails)
    }

    override fun onCleared() {
        billingManager?.destroy()
        super.onCleared()
    }

}
