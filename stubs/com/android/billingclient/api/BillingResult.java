/*
 * Stand-in for the Play billing library, which no registry here serves and whose store service is
 * not rebuilt: only the members the app calls. See BillingClient.
 */
package com.android.billingclient.api;

/**
 * Lacks the library's debug message; holds only a code.
 */
public class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
