/*
 * Wraps a Play Billing client tied to one activity. The constructor connects, and once setup
 * succeeds it queries the owned in-app products and subscriptions. That query and
 * onPurchasesUpdated both pass purchases to markPurchased, which sets the purchased flag on
 * matching exams in DataStore and refreshes a visible exams list. DataStore must already be loaded
 * by then, and destroy ends the connection.
 */
package com.synoLio.Series63.service;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.synoLio.Series63.Constants;
import com.synoLio.Series63.R;
import com.synoLio.Series63.model.databaseModel.Exam;

import java.util.List;

/**
 * Connects to the store's billing client, starts purchases and marks the bought exams as
 * purchased in DataStore. The all-exams subscription unlocks every paid exam.
 */
public class BillingManager implements PurchasesUpdatedListener {
    private final Activity activity;
    private final BillingClient billingClient;

    public BillingManager(Activity activity) {
        this.activity = activity;
        // This object is the client's purchase listener, so the result of every launchBillingFlow
        // arrives in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Querying both types on each start brings earlier purchases back, because the
                    // purchased flag is never stored.
                    getAllPurchased(BillingClient.SkuType.INAPP);
                    getAllPurchased(BillingClient.SkuType.SUBS);
                } else {
                    log(Constants.EVENT_CANNOT_PERFORME_IN_APP_PURCHASE);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                log(Constants.EVENT_CANNOT_PERFORME_IN_APP_PURCHASE);
            }
        });
    }

    public void startPurchaseFlow(String sku, String skuType) {
        // The sku and type must match a product set up in the store. The result comes back through
        // onPurchasesUpdated, not from this call.
        BillingFlowParams params = BillingFlowParams.newBuilder().setSku(sku).setType(skuType).build();
        billingClient.launchBillingFlow(activity, params);
    }

    public void getAllPurchased(String skuType) {
        // queryPurchases reads the purchases the store client already knows about, without waiting
        // for a callback.
        markPurchased(billingClient.queryPurchases(skuType).getPurchasesList());
    }

    /**
     * Runs both queries again and logs the restore event whatever they found.
     */
    public void onRestorePurchase() {
        getAllPurchased(BillingClient.SkuType.INAPP);
        getAllPurchased(BillingClient.SkuType.SUBS);
        log(Constants.EVENT_PURCHASE_RESTORED);
    }

    public void destroy() {
        billingClient.endConnection();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // OK with a null list falls through to the last branch and is logged as a failure.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            markPurchased(purchases);
            log(Constants.EVENT_EXAM_PURCHASED);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            log(Constants.EVENT_EXAM_PURCHASE_CANCELED);
        } else {
            log(Constants.EVENT_CANNOT_PERFORME_IN_APP_PURCHASE);
        }
    }

    private void markPurchased(List<Purchase> purchases) {
        List<Exam> exams = DataStore.getInstance().getExams();
        for (Purchase purchase : purchases) {
            // The subscription's product id unlocks every paid exam at once.
            boolean allExams = purchase.getSku().equals(Constants.getSubscriptionProductId());
            for (Exam exam : exams) {
                // Free exams are skipped. A paid exam matches when the purchase's SKU equals its
                // testPurchaseId in lower case, so an id Exam3 matches the SKU exam3. Flags are
                // only ever set to true here.
                if (exam.getCostMoney() && (allExams || purchase.getSku().equals(exam.getTestPurchaseId().toLowerCase())))
                    exam.setPurchased(true);
            }
        }
        // The exams list, when it is the open screen, shows the change at once.
        View examsList = activity.findViewById(R.id.exams_recycler_view);
        // instanceof is false for a null lookup, so no refresh happens when the exams list is not
        // on screen. An empty purchase list skips the refresh as well.
        if (examsList instanceof RecyclerView && !purchases.isEmpty())
            ((RecyclerView) examsList).getAdapter().notifyDataSetChanged();
    }

    private void log(String event) {
        AnalyticSingleton.getInstance().logEvent(event, activity);
    }
}
