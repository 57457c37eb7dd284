/*
 * Reacts to the Play Billing connection lifecycle for a BillingConnection and drives the manager's
 * connectionState subject. On a successful setup it queries purchase history first and then emits
 * CONNECTED, so waiting product streams start only after those queries were issued. On a
 * disconnect it ends and clears the client so a later connect() rebuilds it.
 */
package app.chat2;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import timber.log.Timber;

class BillingStateListener implements BillingClientStateListener {
    final BillingManager.BillingConnection owner;

    BillingStateListener(BillingManager.BillingConnection owner) {
        this.owner = owner;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Any non-zero response emits nothing, so streams that wait on connectionState keep
        // waiting.
        if (result.getResponseCode() == 0) {
            owner.manager.queryInAppProducts();
            owner.manager.querySubscriptions();
            owner.manager.connectionState.onNext(BillingManager.ConnectionState.CONNECTED);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Timber.d("IAB Service disconnected");
        owner.manager.billingClient.endConnection();
        // Clearing both references lets BillingManager.connect() build a new client next time.
        owner.manager.billingClient = null;
        owner.manager.billingConnection = null;
        owner.manager.connectionState.onNext(BillingManager.ConnectionState.DISCONNECTED);
    }
}
