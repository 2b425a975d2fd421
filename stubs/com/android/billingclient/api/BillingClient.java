// Stand-in for Google Play Billing (3.x-style API), which cannot be reached here:
// it connects at once (OK), owns nothing (queryPurchases answers OK with an empty list),
// describes every requested sku with price "$4.99" and the sku as title and description, and
// a launched purchase flow at once reports USER_CANCELED with an empty purchase list to the
// PurchasesUpdatedListener. No purchase is ever granted. All callbacks run on the calling thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {}
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {}
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""),
                new ArrayList<Purchase>());
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku, params.getSkuType(), "$4.99", sku, sku));
        }
        listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        purchasesUpdatedListener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.USER_CANCELED, "The purchase was not made."),
                new ArrayList<Purchase>());
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {}

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
