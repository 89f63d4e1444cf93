package com.lorlefen.belterex.utils

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.permissions.showOffering
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.lorlefen.belterex.utils.ConstantValues.Constants
import com.lorlefen.belterex.utils.ConstantValues.SharedPrefConstant

/**
 * Base of the older screens (SplashActivity, MainActivity). It asks the billing client for the
 * "remove ads" purchase, stores the answer in "is_premium" and then calls updateUI().
 */
open class BaseActivity : AppCompatActivity() {

    companion object {
        var billingClient: BillingClient? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sessionManager = SessionManager.getInstance(this)
        val client = billingClient ?: BillingClient.newBuilder(applicationContext)
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()
            .also { billingClient = it }
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                client.queryPurchasesAsync(BillingClient.ProductType.INAPP) { _, purchases ->
                    // "remove_ads" is the only in-app product.
                    val premium = purchases.isNotEmpty()
                    sessionManager.putInt(
                        SharedPrefConstant.IS_PREMIUM,
                        if (premium) Constants.PREMIUM else Constants.NOT_PREMIUM
                    )
                    runOnUiThread { updateUI() }
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /** Called once the purchase state is known. */
    open fun updateUI() {}

    /** Opens the premium offering for the product. */
    fun startInAppPurchasing(sku: String) {
        showOffering(this, sku)
    }
}
