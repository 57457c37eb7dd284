/*
 * Wraps the Play Billing client: it connects, loads product details for SKUs taken from the
 * config, launches purchases, and validates each result with the backend before consuming it. The
 * connectionState subject is the hub: BillingStateListener pushes CONNECTED or DISCONNECTED into
 * it, and the product streams flatMap on it, so they wait until the client is set up. connect()
 * must run before any query or purchase call, because those use billingClient directly. A single
 * SearchCriteria instance holds the gender and status state and is re-published through
 * stateSubject. Token and subscription updates arrive through two ValueStreams that
 * subscribeToUpdates() registers with the store.
 */
package app.chat2;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.zaltevia.entity.TToken;
import com.zaltevia.entity.iab.IabOrder;
import com.zaltevia.entity.iab.IabOrderResponse;
import com.zaltevia.entity.iab.IabProduct;
import com.zaltevia.entity.socket.TSubscription;

import app.analytics.Analytics;
import app.catalog.Item;
import app.catalog.NamedValue;
import app.chat.socket.ApiService;
import app.db.Gender;
import app.di.SchedulerProvider;
import app.net.ConnectionManager;
import app.net.ValueStream;
import app.purchase.PurchaseState;
import app.ui.SearchCriteria;

import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingManager {
    final PopupManager userRepository;

    final Analytics configStore;
    /**
     * Written by setCurrentStatus and refreshStatus, but getCurrentStatus() and
     * getCurrentProductId() read state.item instead, so this field does not change what they
     * return.
     */
    Item currentStatus;

    BillingClient billingClient;
    BillingConnection billingConnection;
    /**
     * One shared, mutable instance; setAudience and updateStatus change it in place, and
     * stateSubject re-emits this same object.
     */
    SearchCriteria state = new SearchCriteria();
    final ApiService apiClient;
    private final SchedulerProvider apiService;
    private final ConnectionManager store;
    private final Application application;
    SharedPreferences preferences;
    /**
     * Both streams are registered with the store under the SyncKey strings in
     * subscribeToUpdates().
     */
    private final TokenConverter tokenCache = new TokenConverter();
    private final SubscriptionConverter subscriptionCache = new SubscriptionConverter();
    private Gson gson = new Gson();
    private Gender audience = Gender.ANYONE;
    /**
     * Whether the user's region is subscribed.
     */
    boolean regionSubscribed = false;
    /**
     * Filled by buildProducts and mapDiscountProduct and read by launchPurchaseFlow, so a product
     * can only be bought after a product fetch has returned its SKU.
     */
    HashMap<String, SkuDetails> productMap = new HashMap<>();

    public BillingManager(final ConnectionManager store, final Application application, final ApiService apiClient, final SchedulerProvider apiService, final PopupManager userRepository, final SharedPreferences preferences, final Analytics configStore) {
        this.store = store;
        this.application = application;
        this.apiClient = apiClient;
        this.apiService = apiService;
        this.userRepository = userRepository;
        this.preferences = preferences;
        this.configStore = configStore;
    }

    /**
     * Stream of subscription status updates.
     */
    private class SubscriptionConverter extends ValueStream<TSubscription> {
        @Override
        public Class<TSubscription> getElementType() {
            return TSubscription.class;
        }
    }

    /**
     * Stream of token updates.
     */
    private class TokenConverter extends ValueStream<TToken> {
        @Override
        public Class<TToken> getElementType() {
            return TToken.class;
        }
    }

    /**
     * Connects to the billing client.
     */
    public void connect() {
        // Does nothing while a connection object exists; disconnect() and
        // onBillingServiceDisconnected() clear it so the next call builds a fresh client.
        if (billingConnection == null) {
            billingConnection = new BillingConnection();
            billingConnection.connect();
        }
    }

    /**
     * Disconnects from the billing client.
     */
    public void disconnect() {
        try {
            billingClient.endConnection();
            // Both references are cleared only after endConnection() succeeds; if it throws
            // IllegalArgumentException they are kept and the error is logged.
            billingClient = null;
            billingConnection = null;
            Log.v("LifeCycle", "BILLING DISCONNECTED");
        } catch (IllegalArgumentException e) {
            Timber.e(e);
        }
    }

    /**
     * Consumes the purchase once the backend has linked the order.
     */
    void linkOrder(final IabOrderResponse response, final String signature) throws RemoteException {
        Timber.d("successfully linked IAP");
        // The signature argument is parsed as an IabOrder JSON, and only its purchaseToken is
        // used.
        IabOrder iabOrder = gson.fromJson(signature, IabOrder.class);
        // Return codes 0 and 1 both lead to consumption; any other code leaves the purchase
        // unconsumed.
        if (response.returnCode == 0 || response.returnCode == 1) {
            ConsumeParams.Builder builder = ConsumeParams.newBuilder();
            builder.setPurchaseToken(iabOrder.purchaseToken);
            ConsumeParams build = builder.build();
            // The consume result is delivered to billingConnection.onConsumeResponse.
            billingClient.consumeAsync(build, billingConnection);
        }
    }

    /**
     * Validates a purchase with the backend.
     */
    final void verifyPurchase(String purchase, String orderId) {
        // Backend errors go to SubsErrorConsumer, and the purchase is not consumed here.
        fetchOrderResponse(purchase, orderId).subscribe(new SubsSuccessConsumer(this), new SubsErrorConsumer(this));
    }

    /**
     * Links a purchase through the backend.
     */
    final void linkPurchase(String consumableToken, final String orderId) {
        // The token is passed on to the success consumer so it can be used once the backend
        // answers.
        fetchOrderResponse(consumableToken, orderId).subscribe(new ValidatePurchaseSuccessConsumer(this, consumableToken), new ValidatePurchaseErrorConsumer(this));
    }

    /**
     * Validates a token with the backend.
     */
    private Flowable<IabOrderResponse> fetchOrderResponse(final String token, final String product) {
        // Emits the token once, moves to the IO scheduler and lets ValidatePurchaseMapper make the
        // backend call with the second argument.
        return Flowable.just(token).observeOn(apiService.ioScheduler()).flatMap(new ValidatePurchaseMapper(this, product));
    }

    final void querySubscriptions() {
        // Requires a live billingClient, so this only works after setup has finished
        // (BillingStateListener calls it then).
        billingClient.queryPurchaseHistoryAsync("subs", new ConsumedSubsListener(this));
    }

    /**
     * Queries in-app purchases.
     */
    final void queryInAppProducts() {
        billingClient.queryPurchaseHistoryAsync("inapp", new ConsumedInAppListener(this));
    }

    /**
     * All product IDs from the config.
     */
    private ArrayList<String> getProductIds() {
        // Copies the config's SKU list, so callers such as getProductsWithDefault can append to it
        // without changing the config's own list.
        ArrayList<String> extraSkus = new ArrayList<>(userRepository.getConfig().getSkus());
        return extraSkus;
    }

    /**
     * Adds the subscription IDs from the config.
     */
    void addSubscriptionIds(ArrayList<String> subscriptionList) {
        if (userRepository.getConfig().getView() != null) {
            NamedValue subscription = userRepository.getConfig().getView();
            // The value is appended before the key; nothing is added when the config has no view.
            subscriptionList.add(subscription.value);
            subscriptionList.add(subscription.key);
        }
    }

    public Observable<List<IabProduct>> getProductsWithDefault() {
        ArrayList<String> productIds = getProductIds();
        // Adds the config's order id to the copied SKU list, so the default product is fetched
        // together with the others.
        productIds.add(userRepository.getConfig().getOrderId());
        return fetchProducts(productIds);
    }

    /**
     * Fetches the products with the ids wrapped around in {@link IabProduct}
     *
     * @param ids A list of product ids
     */
    public Observable<List<IabProduct>> fetchProducts(final ArrayList<String> ids) {
        Timber.d("Get Available products");
        // Because connectionState is a BehaviorSubject, a subscriber that arrives after connection
        // gets the latest state at once; the loader runs for each state the subject emits.
        return connectionState
                .subscribeOn(apiService.ioScheduler())
                .observeOn(apiService.ioScheduler())
                .flatMap(new InAppProductsLoader(this, ids));
    }

    final List<IabProduct> buildProducts(final List<SkuDetails> responseList) {
        List<IabProduct> products = new ArrayList<>();
        System.out.println("response list :" + responseList);
        // A null response yields an empty, sorted list.
        if (responseList != null) {
            for (SkuDetails e : responseList) {
                // Each SkuDetails is cached by SKU for launchPurchaseFlow; a repeated SKU replaces
                // the earlier entry.
                productMap.put(e.getSku(), e);
                products.add(gson.fromJson(e.getOriginalJson(), IabProduct.class));
            }
        }
        // The order comes from ProductValueComparator, not from the order the billing client
        // returned.
        Collections.sort(products, new ProductValueComparator(this));
        return products;
    }

    public Observable<List<IabProduct>> getAvailableProducts() {
        return fetchProducts(getProductIds());
    }

    private void processPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Purchase JSON and signature go into linkPurchase's token and orderId parameters, in
            // that order.
            linkPurchase(purchase.getOriginalJson(), purchase.getSignature());
        }
    }

    IabProduct mapDiscountProduct(final List<SkuDetails> responseList) {
        Timber.d("Response list :" + responseList);
        IabProduct product = new IabProduct();
        // Only the last element is kept. With two SkuDetails, the product parsed from the second
        // is returned; an empty list returns a blank IabProduct. Every element is still cached in
        // productMap.
        for (SkuDetails e : responseList) {
            productMap.put(e.getSku(), e);
            Timber.d("discount response : %s", e.getOriginalJson());
            product = gson.fromJson(e.getOriginalJson(), IabProduct.class);
        }
        return product;
    }

    /**
     * Launches the purchase flow for a product loaded from the product listing.
     *
     * @param product The product to purchase
     * @param activity The current Activity
     */
    public void launchPurchaseFlow(final IabProduct product, final Activity activity) throws RemoteException {
        if (productMap == null) {
            return;
        }
        SkuDetails currentProduct = productMap.get(product.getProductId());
        // A product whose id was never fetched into productMap is silently ignored and no billing
        // flow starts.
        if (currentProduct != null) {
            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
            builder.setSkuDetails(currentProduct);
            BillingFlowParams build = builder.build();
            billingClient.launchBillingFlow(activity, build);
        }
    }

    /**
     * Observe connection.
     */
    public Observable<IabProduct> observeConnection() {
        // Re-runs InAppProductsFunction for each connection state, and the latest state is
        // replayed to new subscribers.
        return
                connectionState
                .flatMap(new InAppProductsFunction(this));
    }

    /**
     * Observes subscription status.
     */
    public Flowable<Boolean> observeSubscriptions() {
        // Every subscription update from the store is mapped to a Boolean by
        // SubscriptionStatusFunction.
        return subscriptionCache.observe().map(new SubscriptionStatusFunction(this));
    }

    public Observable<Map<String, IabProduct>> observeProductMap() {
        return
                connectionState
                        .subscribeOn(apiService.ioScheduler())
                        .flatMap(new SubsProductsFunction(this));
    }

    public enum SyncKey {
        TOKENS("tokens"),
        SUBSCRIPTION("subscription_status");

        /**
         * The key string used when registering a stream with the store in subscribeToUpdates().
         */
        private final String value;

        SyncKey(String value) {
            this.value = value;
        }
    }

    public void setAudience(final Gender audience) {
        this.audience = audience;
        // Only changes state in place; nothing is emitted until the next updateStatus call
        // publishes the state.
        state.gender = audience;
    }

    public boolean isDiscountEligible() {
        int minAge = userRepository.getConfig().getQuantity();
        // Always true for Gender.ANYONE; otherwise the config quantity must not exceed
        // state.minAge. For example, quantity 18 with minAge 21 is eligible, and with minAge 16 it
        // is not.
        return getAudience() == Gender.ANYONE || minAge <= state.minAge;
    }

    public int getMinVersion() {
        // Returns the same config quantity that isDiscountEligible compares with state.minAge.
        return userRepository.getConfig().getQuantity();
    }

    public Gender getAudience() {
        return audience;
    }

    public boolean hasMadePurchase() {
        // Defaults to false when the preference was never written.
        return preferences.getBoolean("PREF_HAS_MADE_PURCHASE", false);
    }

    public boolean isRegionUnsubscribed() {
        return !regionSubscribed;
    }

    /**
     * Returns the product id of the current status.
     */
    public String getCurrentProductId() {
        // Reads the status from the shared state, not from the currentStatus field; returns null
        // when no status has been set.
        Item currentStatus = state.item;
        return currentStatus == null ? null : currentStatus.description;
    }

    public void updateStatus(final Item status) {
        state.item = status;
        // Publishes the whole mutated state object, so observers also see any earlier setAudience
        // change.
        stateSubject.onNext(state);
    }

    public void setCurrentStatus(final Item currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void onSubscriptionUpdate(PurchaseState purchaseState) {
        // Refreshed from preferences on every update, and it also drives isRegionUnsubscribed().
        regionSubscribed = preferences.getBoolean("IS_REGION_SUBSCRIBED", false);
        boolean announcementPresent = userRepository.containsAnnouncement(getCurrentStatus());
        boolean success = false;
        //Combine products and subs into a single list
        List<Item> productList = new ArrayList<Item>();
        if (purchaseState.getSettings() != null && purchaseState.getSettings().primaryItems != null) {
            productList.addAll(purchaseState.getSettings().primaryItems);
        }
        if (purchaseState.getSettings() != null && purchaseState.getSettings().secondaryItems != null) {
            productList.addAll(purchaseState.getSettings().secondaryItems);
        }
        for (final Item subs: productList) {
            // Needs a current status whenever the combined list is non-empty, because its
            // description is read for each item. Matching ignores case, so a current status of
            // "gold" matches an item "Gold".
            if (subs.description.equalsIgnoreCase(getCurrentStatus().description)) {
                success = true;
            }
        }
        // Falls back to the current announcement when the status is in neither list, or when an
        // announcement exists while the region is not subscribed; otherwise the status is kept.
        if (!success || (announcementPresent && !regionSubscribed)) {
            updateStatus(userRepository.getCurrentAnnouncement());
        }
    }

    public Item getCurrentStatus() {
        return state.item;
    }

    public void refreshStatus() {
        // Sets both the field and the published state item from the current announcement, then
        // emits.
        currentStatus = userRepository.getCurrentAnnouncement();
        updateStatus(userRepository.getCurrentAnnouncement());
    }

    /**
     * Registers the token and subscription streams with the store and subscribes to their updates.
     */
    public void subscribeToUpdates() {
        // The streams are registered under the "tokens" and "subscription_status" keys before
        // their observers are attached.
        store.subscribe(tokenCache, SyncKey.TOKENS.value);
        store.subscribe(subscriptionCache, SyncKey.SUBSCRIPTION.value);
        // Token updates go to TokenCountUpdater, and errors on that stream are logged by
        // ThrowableLogger.
        tokenCache.observe().subscribe(new TokenCountUpdater(this), new ThrowableLogger(this));
        subscriptionCache.observe().subscribe(new SubscriptionStatusHandler(this));
        // Config changes are handled by PendingActionHandler.
        userRepository.getConfigStream().subscribe(new PendingActionHandler(this));
    }

    public void verifyPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            verifyPurchase(purchase.getOriginalJson(), purchase.getSignature());
        }
    }

    enum ConnectionState {
        CONNECTED,
        CONNECTING,
        DISCONNECTED,
        DISCONNECTING
    }

    /**
     * The connection state
     */
    io.reactivex.subjects.BehaviorSubject<ConnectionState> connectionState = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * No initial value, so observeState() subscribers see nothing until the first updateStatus;
     * after that each new subscriber gets the latest state at once.
     */
    io.reactivex.processors.BehaviorProcessor<SearchCriteria> stateSubject = io.reactivex.processors.BehaviorProcessor.create();

    public Flowable<SearchCriteria> observeState() {
        return stateSubject;
    }

    public SearchCriteria getState() {
        return state;
    }

    /**
     * Receives purchase updates and consume results from the billing client.
     */
    public class BillingConnection implements PurchasesUpdatedListener, ConsumeResponseListener {
        /**
         * Lets BillingStateListener reach the enclosing manager's client and subjects through this
         * connection.
         */
        final BillingManager manager = BillingManager.this;

        public void connect() {
            BillingClient.Builder builder = BillingClient.newBuilder(application);
            builder.setListener(this);
            // Pending purchases are enabled on the builder before the client is built.
            builder.enablePendingPurchases();
            billingClient = builder.build();
            // Setup completes asynchronously; CONNECTED is pushed only in
            // BillingStateListener.onBillingSetupFinished.
            billingClient.startConnection(new BillingStateListener(this));
        }

        @Override
        public void onPurchasesUpdated(final BillingResult result, final List<Purchase> purchases) {
            // Only response code 0 with a non-null list is handled; any other result is dropped
            // without logging.
            if (result.getResponseCode() == 0 && purchases != null) {
                for (Purchase purchase : purchases) {
                    // Auto-renewing purchases are validated through verifyPurchases; all others go
                    // through processPurchases and linkPurchase.
                    if (purchase.isAutoRenewing()) {
                        verifyPurchases(Collections.singletonList(purchase));
                    } else {
                        processPurchases(Collections.singletonList(purchase));
                    }
                }
            }
        }

        @Override
        public void onConsumeResponse(BillingResult result, String purchaseToken) {
        }
    }
}
