/*
 * Stand-in for the Google Play Billing library, which no registry serves: a purchase. The stand-in never
 * reports one.
 */
package com.android.billingclient.api;

public final class Purchase {
    private Purchase() {
    }
}
