/*
 * Stand-in for the Play billing library, which no registry here serves and whose store service is
 * not rebuilt: only the members the app calls. See BillingClient.
 */
package com.android.billingclient.api;

public class BillingFlowParams {
    String sku;
    String skuType;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSku(String sku) {
            params.sku = sku;
            return this;
        }

        public Builder setType(String skuType) {
            params.skuType = skuType;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
