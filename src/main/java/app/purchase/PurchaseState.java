/*
 * Holds the purchase screen's counters, paging values, flags, and product and catalog references
 * in plain fields, with one getter or setter per field and no logic between them. Fields start at
 * zero, false or null and change only through setters, which take any value without checks, so
 * callers must keep whatever ranges they need. Object fields store the reference they are given,
 * so shared lists and objects stay shared. Nothing is synchronized.
 */
package app.purchase;

import app.catalog.ItemGroups;
import app.catalog.NamedValue;

import com.zaltevia.entity.iab.TTokenPackage;

import java.util.List;

/**
 * Mutable state of the in-app purchase screen.
 */
public class PurchaseState {
    /**
     * These ints start at zero, and their setters store negative values, or an offset larger than
     * total, exactly as given.
     */
    private int total;
    private int offset;
    private int limit;
    private int sortOrder;
    private String orderId;
    /**
     * Stored as passed in: setSkus keeps the caller's list and getSkus returns that same list, so
     * edits made through either side change this state.
     */
    private List<String> skus;
    private NamedValue view;
    private TTokenPackage tokenPackage;
    /**
     * Zero until setErrorCode runs, so zero cannot be told apart from never set.
     */
    private int errorCode;
    private int count;
    private String purchaseToken;
    private int quantity;
    private int interval;
    /**
     * Boolean flags here default to false. Each has its own setter and none changes another, so
     * related flags such as pending and finished must be kept consistent by the caller.
     */
    private boolean restored;
    private int attempts;
    private int version;
    private int batchSize;
    private boolean connected;
    private boolean finished;
    private boolean pending;
    private boolean active;
    private boolean acknowledged;
    private boolean verified;
    private int pendingCount;
    private boolean refundable;
    private int timeout;
    private boolean ready;
    private int pageSize;
    private boolean subscribed;
    private int retryCount;
    private int maxAge;

    /**
     * settings and productInfo are null until their setters run, and their getters return null
     * before that.
     */
    private ItemGroups settings;
    private ProductInfo productInfo;
    /**
     * Null by default, not DEFAULT: a state that never calls setStorageMode holds no mode at all.
     */
    private StorageMode storageMode;
    private boolean consumed;
    private boolean loading;
    private boolean licensed;
    private boolean premium;
    private boolean trial;
    private boolean offline;
    private boolean expired;
    private boolean restoring;

    /**
     * Three modes; nothing in this class maps them to behavior.
     */
    public enum StorageMode {
        DEFAULT, SHARED_PREF, SERVER
    }
    public boolean isLoading() {
        return this.loading;
    }

    public boolean isRestoring() {
        return this.restoring;
    }

    public boolean isVerified() {
        return this.verified;
    }

    public boolean isPending() {
        return this.pending;
    }

    public boolean isOffline() {
        return this.offline;
    }

    public boolean isRefundable() {
        return this.refundable;
    }

    public boolean isExpired() {
        return this.expired;
    }

    public boolean isPremium() {
        return this.premium;
    }

    public boolean isRestored() {
        return this.restored;
    }

    public boolean isConsumed() {
        return this.consumed;
    }

    public boolean isAcknowledged() {
        return this.acknowledged;
    }

    public boolean isLicensed() {
        return this.licensed;
    }

    public boolean isFinished() {
        return this.finished;
    }

    /**
     * Token and order id are separate fields with separate setters, so a caller storing a result
     * sets both; neither is checked for null or empty.
     */
    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return this.purchaseToken;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getMaxAge() {
        return this.maxAge;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public int getQuantity() {
        return this.quantity;
    }

    /**
     * Takes any int; no set of constants limits it.
     */
    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return this.offset;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public int getLimit() {
        return this.limit;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

    public void setAcknowledged(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    /**
     * Returns the stored list itself, or null before setSkus.
     */
    public List<String> getSkus() {
        return this.skus;
    }

    public NamedValue getView() {
        return this.view;
    }

    /**
     * Returns the shared ProductInfo; changing its sku, title or description changes what this
     * state reports.
     */
    public ProductInfo getProductInfo() {
        return this.productInfo;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public boolean isConnected() {
        return this.connected;
    }

    public boolean isTrial() {
        return this.trial;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isReady() {
        return this.ready;
    }

    public boolean isSubscribed() {
        return this.subscribed;
    }

    /**
     * Stores the NamedValue reference as given; passing null clears it.
     */
    public void setView(NamedValue view) {
        this.view = view;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public String getOrderId() {
        return this.orderId;
    }

    /**
     * Any int is kept, including zero or negative.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRefundable(boolean refundable) {
        this.refundable = refundable;
    }

    public int getTotal() {
        return this.total;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public int getInterval() {
        return this.interval;
    }

    public int getCount() {
        return this.count;
    }

    public int getVersion() {
        return this.version;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setLicensed(boolean licensed) {
        this.licensed = licensed;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    /**
     * Keeps the caller's list without a copy.
     */
    public void setSkus(List<String> skus) {
        this.skus = skus;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public int getAttempts() {
        return this.attempts;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public ItemGroups getSettings() {
        return this.settings;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setRestoring(boolean restoring) {
        this.restoring = restoring;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRestored(boolean restored) {
        this.restored = restored;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /**
     * retryCount and attempts are separate counters; neither setter touches the other.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void setTokenPackage(TTokenPackage tokenPackage) {
        this.tokenPackage = tokenPackage;
    }

    public void setTrial(boolean trial) {
        this.trial = trial;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public int getPendingCount() {
        return this.pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void setSettings(ItemGroups settings) {
        this.settings = settings;
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public void setStorageMode(StorageMode storageMode) {
        this.storageMode = storageMode;
    }

    /**
     * ageFilter and adNetwork follow the same plain get-and-set pattern as the fields above and
     * default to zero.
     */
    private int ageFilter;

    private int adNetwork;

    public int getAgeFilter() {
        return this.ageFilter;
    }

    public void setAgeFilter(int ageFilter) {
        this.ageFilter = ageFilter;
    }

    public int getAdNetwork() {
        return this.adNetwork;
    }

    public void setAdNetwork(int adNetwork) {
        this.adNetwork = adNetwork;
    }
}
