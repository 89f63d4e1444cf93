/*
 * Stand-in for the com.mankirat.approck ads and subscription library, which no registry serves:
 * its billing client (in-app products and subscriptions). There is no store to reach, so it lists
 * the products it was given, owns none of them, and every purchase ends unpaid.
 */
package com.mankirat.approck.lib.iap

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting

class InAppManager(context: Context, productIds: List<String> = emptyList()) {

    val allProductList: ArrayList<PurchaseModel> = productIds.mapTo(ArrayList()) { PurchaseModel(it) }

    /** Hands [onResult] whether the purchase went through: never, outside a test that set it. */
    fun purchase(activity: Activity, productId: String, onResult: (Boolean) -> Unit) {
        onResult(purchasedForTest)
    }

    fun disconnectConnection() {
    }

    companion object {
        /** For tests only: makes every client answer paid. Nothing in the app sets it. */
        @VisibleForTesting
        @JvmStatic
        var purchasedForTest = false
    }
}
