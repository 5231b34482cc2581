/*
 * Stand-in for the Play billing library, which no registry here serves and whose store service is
 * not rebuilt: only the members the app calls. See BillingClient.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
