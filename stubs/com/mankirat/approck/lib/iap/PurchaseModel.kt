/*
 * Stand-in for the com.mankirat.approck ads and subscription library, which no registry serves:
 * one product a billing client offers. With no store to ask, only its id is known.
 */
package com.mankirat.approck.lib.iap

data class PurchaseModel(val productId: String)
