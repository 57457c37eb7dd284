// Stand-in for Google Play Billing Library's
// com.android.billingclient.api.PurchaseHistoryResponseListener (not served by any reachable registry).
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
