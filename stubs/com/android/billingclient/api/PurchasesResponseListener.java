/*
 * Stand-in for the Google Play Billing library, which no registry serves: the owned-purchases answer.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
