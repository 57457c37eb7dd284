// Stand-in for Google Play Billing Library's com.android.billingclient.api.BillingClientStateListener
// (not served by any reachable registry).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
