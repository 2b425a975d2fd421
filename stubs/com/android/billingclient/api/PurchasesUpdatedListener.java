// Stand-in for Google Play Billing (3.x-style API), which cannot be reached here:
// purchase-flow result callback. The stand-in only ever reports USER_CANCELED with an empty list.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
