// Stand-in for Google Play Billing Library's com.android.billingclient.api.PurchasesUpdatedListener
// (not served by any reachable registry).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
