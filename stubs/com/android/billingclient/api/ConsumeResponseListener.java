// Stand-in for Google Play Billing Library's com.android.billingclient.api.ConsumeResponseListener
// (not served by any reachable registry).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
