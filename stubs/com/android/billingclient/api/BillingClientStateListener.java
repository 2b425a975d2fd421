// Stand-in for Google Play Billing (3.x-style API), which cannot be reached here:
// connection callbacks.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
