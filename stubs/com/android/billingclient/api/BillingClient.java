/*
 * Stand-in for the Play billing library's client. No registry here serves that library, and the
 * store's billing service is not rebuilt. This stand-in connects at once and answers unpaid: it
 * owns no purchases, and a purchase flow ends without buying (USER_CANCELED). Only a test may make
 * it report a purchase, through reportPurchaseForTests; the purchases it then owns are kept in the
 * app's private preferences, so they go with the app's data.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    private static BillingClient latestClient;

    private final SharedPreferences ownedPurchases;
    private final PurchasesUpdatedListener listener;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        ownedPurchases = context.getSharedPreferences("billing_stand_in", Context.MODE_PRIVATE);
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        latestClient = this;
        // Reports setup OK at once, on the caller's thread; the library binds to the Play Store
        // service and answers later.
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void endConnection() {
        if (latestClient == this) {
            latestClient = null;
        }
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Every flow ends USER_CANCELED with null purchases, sent to the listener before
        // returning; the library returns OK once its purchase screen opens and reports the outcome
        // later.
        BillingResult result = new BillingResult(BillingResponseCode.USER_CANCELED);
        listener.onPurchasesUpdated(result, null);
        return result;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        for (Map.Entry<String, ?> owned : ownedPurchases.getAll().entrySet()) {
            if (skuType.equals(owned.getValue())) {
                purchases.add(new Purchase(owned.getKey()));
            }
        }
        return new Purchase.PurchasesResult(purchases);
    }

    /**
     * For tests only: the billing side reports that the connected client's user bought this sku.
     */
    public static void reportPurchaseForTests(String sku, String skuType) {
        latestClient.ownedPurchases.edit().putString(sku, skuType).commit();
        latestClient.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                Collections.singletonList(new Purchase(sku)));
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
