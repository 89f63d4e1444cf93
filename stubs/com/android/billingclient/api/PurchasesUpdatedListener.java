/*
 * Stand-in for the Google Play Billing library, which no registry serves: purchase-flow results.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
