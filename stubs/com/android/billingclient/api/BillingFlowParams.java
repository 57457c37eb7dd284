// Stand-in for Google Play Billing Library's com.android.billingclient.api.BillingFlowParams (not
// served by any reachable registry): the product a purchase flow is launched for.
package com.android.billingclient.api;

/**
 * Holds only the product's SkuDetails, which build requires; getSku and getSkuType read its id and
 * type.
 */
public final class BillingFlowParams {
    private final SkuDetails skuDetails;

    private BillingFlowParams(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSku() {
        return skuDetails == null ? null : skuDetails.getSku();
    }

    public String getSkuType() {
        return skuDetails == null ? null : skuDetails.getType();
    }

    public static final class Builder {
        private SkuDetails skuDetails;

        private Builder() {
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            if (skuDetails == null) {
                throw new IllegalArgumentException("SkuDetails must be set");
            }
            return new BillingFlowParams(skuDetails);
        }
    }
}
