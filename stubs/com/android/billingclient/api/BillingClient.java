// Stand-in for Google Play Billing Library's com.android.billingclient.api.BillingClient (not served
// by any reachable registry). It answers as a store where nothing has been paid: connecting succeeds,
// product queries list the ids asked for from a small in-memory catalogue built from those ids, a
// purchase flow ends with USER_CANCELED (ITEM_UNAVAILABLE for a product never listed) and no purchase,
// and the purchase history is empty. Answers are delivered on the calling thread before the call
// returns. Only a test may put purchases on record, through setPurchasesForTest.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BillingClient {

    /** The response codes the billing calls answer with. */
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    /** The product types. */
    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    /** Purchases on record, by product type. Empty unless a test puts some there. */
    private static final Map<String, List<Purchase>> purchasesOnRecord = new HashMap<>();

    /**
     * Test hook, for tests only (app code never calls it): puts {@code purchases} on record as the
     * purchases of product type {@code skuType} ("inapp" or "subs"), replacing any set before; no
     * purchases clears the type. Purchases on record are what queryPurchaseHistoryAsync lists, what a
     * purchase flow for one of their products answers with (OK), and what consumeAsync may consume
     * (inapp only).
     */
    public static void setPurchasesForTest(String skuType, Purchase... purchases) {
        synchronized (purchasesOnRecord) {
            if (purchases == null || purchases.length == 0) {
                purchasesOnRecord.remove(skuType);
            } else {
                List<Purchase> list = new ArrayList<>();
                Collections.addAll(list, purchases);
                purchasesOnRecord.put(skuType, list);
            }
        }
    }

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    /** Products listed by this client, by product id. */
    private final Map<String, SkuDetails> catalogue = new HashMap<>();
    private boolean connected;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(context, listener);
        }
    }

    public synchronized void startConnection(BillingClientStateListener listener) {
        connected = true;
        listener.onBillingSetupFinished(result(BillingResponseCode.OK, "Connected"));
    }

    public synchronized void endConnection() {
        connected = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!isConnected()) {
            listener.onSkuDetailsResponse(disconnected(), null);
            return;
        }
        String type = params.getSkuType();
        if (type == null || type.isEmpty()) {
            listener.onSkuDetailsResponse(result(BillingResponseCode.DEVELOPER_ERROR, "SKU type can't be empty."), null);
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : new LinkedHashSet<>(params.getSkusList())) {
            if (sku == null || sku.isEmpty()) {
                continue;
            }
            details.add(list(sku, type));
        }
        listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isConnected()) {
            return disconnected();
        }
        String sku = params.getSku();
        Purchase onRecord = purchaseOnRecord(params.getSkuType(), sku);
        BillingResult outcome;
        List<Purchase> purchases = null;
        if (onRecord != null) {
            outcome = result(BillingResponseCode.OK, "");
            purchases = Collections.singletonList(onRecord);
        } else if (!isListed(sku)) {
            outcome = result(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase: " + sku);
        } else {
            outcome = result(BillingResponseCode.USER_CANCELED, "Purchase not completed: nothing was paid.");
        }
        purchasesUpdatedListener.onPurchasesUpdated(outcome, purchases);
        return result(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        if (!isConnected()) {
            listener.onConsumeResponse(disconnected(), token);
            return;
        }
        boolean consumed = false;
        synchronized (purchasesOnRecord) {
            List<Purchase> inapp = purchasesOnRecord.get(SkuType.INAPP);
            if (inapp != null && token != null) {
                for (int i = 0; i < inapp.size(); i++) {
                    if (token.equals(inapp.get(i).getPurchaseToken())) {
                        inapp.remove(i);
                        consumed = true;
                        break;
                    }
                }
            }
        }
        listener.onConsumeResponse(consumed
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase on record for this token."), token);
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        if (!isConnected()) {
            listener.onPurchaseHistoryResponse(disconnected(), null);
            return;
        }
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        synchronized (purchasesOnRecord) {
            List<Purchase> purchases = purchasesOnRecord.get(skuType);
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    try {
                        records.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), records);
    }

    private synchronized boolean isConnected() {
        return connected;
    }

    private synchronized boolean isListed(String sku) {
        return sku != null && catalogue.containsKey(sku);
    }

    private static Purchase purchaseOnRecord(String skuType, String sku) {
        synchronized (purchasesOnRecord) {
            List<Purchase> purchases = purchasesOnRecord.get(skuType);
            if (purchases != null && sku != null) {
                for (Purchase purchase : purchases) {
                    if (sku.equals(purchase.getSku())) {
                        return purchase;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Lists a product in the catalogue (or returns the listing already there for the same type). The
     * price follows the number the id ends in ("coins_250" -> 250): one dollar per started hundred,
     * less a cent, so 1-100 cost $0.99, 101-200 cost $1.99 and so on; an id without a number costs
     * $0.99.
     */
    private synchronized SkuDetails list(String sku, String type) {
        SkuDetails listed = catalogue.get(sku);
        if (listed != null && type.equals(listed.getType())) {
            return listed;
        }
        long units = 1;
        String[] parts = sku.split("_");
        try {
            units = Math.max(1, Long.parseLong(parts[parts.length - 1]));
        } catch (NumberFormatException e) {
            // no number in the id
        }
        long dollars = (units + 99) / 100;
        long micros = dollars * 1000000L - 10000L;
        String title = sku.replace('_', ' ');
        try {
            JSONObject json = new JSONObject();
            json.put("productId", sku);
            json.put("type", type);
            json.put("price", String.format(Locale.US, "$%.2f", micros / 1000000.0));
            json.put("price_amount_micros", micros);
            json.put("price_currency_code", "USD");
            json.put("title", title);
            json.put("description", title);
            listed = new SkuDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        catalogue.put(sku, listed);
        return listed;
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }
}
