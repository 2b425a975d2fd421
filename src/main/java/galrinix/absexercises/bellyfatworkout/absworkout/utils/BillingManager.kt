/*
 * Keeps one Play Billing client, with this object as its purchase listener, and reports progress
 * through billingEvent. Queries need the connection that init starts, so processSubs and
 * querySkuDetails belong after CONNECTED. launchFlow takes a SkuDetails from querySkuDetails, and
 * destroy ends the connection. Ownership is stored through Utils.markHasSub, both from processSubs
 * and from the purchase callback, and only processSubs posts purchases to the server.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.utils

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import galrinix.absexercises.bellyfatworkout.absworkout.R
import galrinix.absexercises.bellyfatworkout.absworkout.api.ServiceGenerator
import galrinix.absexercises.bellyfatworkout.absworkout.models.User

/**
 * Play Billing of the subscriptions: connects on creation (CONNECTED, or PROCESSED at once when
 * billing is unavailable, so the start never waits for it), and processSubs stores whether an
 * active subscription is owned, then reports PROCESSED.
 */
class BillingManager(application: Application) : PurchasesUpdatedListener {

    /**
     * CONNECTED lets queries start; PROCESSED means nothing more will come, whether the check ran
     * or billing failed to connect.
     */
    enum class BILLING_STATE { CONNECTED, PROCESSED }

    private val context: Context = application
    val billingEvent = MutableLiveData<BILLING_STATE>()

    private val billingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                    billingEvent.postValue(BILLING_STATE.CONNECTED)
                else
                    billingEvent.postValue(BILLING_STATE.PROCESSED)
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    // Marks the user as subscribed only while a purchased subscription is owned; a signed-in
    // user's purchases are also sent to the server.
    suspend fun processSubs(user: User) {
        // Blocking query of owned subscriptions; on a code other than OK the stored flag and the
        // server are left alone, yet PROCESSED is still posted.
        val result = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // Pending purchases are kept out of both the flag and the server.
            val owned = result.purchasesList.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            // Written on each OK answer, so a subscription that no longer shows up turns the flag
            // off again.
            Utils.markHasSub(context, owned.isNotEmpty())
            if (user.token != null) {
                owned.forEach { sendToServer(user.token!!, it) }
            }
        }
        billingEvent.postValue(BILLING_STATE.PROCESSED)
    }

    /**
     * Any failure is dropped, so the loop in processSubs goes on with the other purchases and
     * still reaches PROCESSED.
     */
    private suspend fun sendToServer(token: String, purchase: Purchase) {
        try {
            ServiceGenerator.create(context.getString(R.string.service_url), token).createSubscription(
                purchase.purchaseTime.toString(), purchase.sku, purchase.purchaseToken,
                purchase.orderId, context.packageName
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Suspends until the async query answers, then resumes with the details of the SKUs in
     * R.array.subscription_skus, or with null on any code other than OK.
     */
    suspend fun querySkuDetails(): List<SkuDetails>? = suspendCoroutine { continuation ->
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(context.resources.getStringArray(R.array.subscription_skus).toList())
            .setType(BillingClient.SkuType.SUBS)
            .build()
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            continuation.resume(if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) skuDetailsList else null)
        }
    }

    fun launchFlow(activity: Activity, skuDetails: SkuDetails) {
        val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        billingClient.launchBillingFlow(activity, flowParams)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Only ever sets the flag to true; clearing it and telling the server are left to
            // processSubs.
            if (purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED })
                Utils.markHasSub(context, true)
        }
    }

    fun destroy() {
        billingClient.endConnection()
    }
}
