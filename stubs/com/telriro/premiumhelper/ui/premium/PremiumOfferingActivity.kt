/*
 * Stand-in for the premium helper library's premium-offer screen (com.telriro.premiumhelper), which
 * no registry serves. It offers premium (no ads) with a Buy button and a Close button. There is no
 * billing behind it, so a purchase never completes and the screen says so.
 */
package com.telriro.premiumhelper.ui.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.telriro.premiumhelper.PremiumHelper

class PremiumOfferingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (24 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(this).apply {
            text = "Go premium"
            textSize = 22f
        })
        root.addView(TextView(this).apply { text = "Remove all ads." })
        root.addView(Button(this).apply {
            text = "Buy"
            setOnClickListener { buy() }
        })
        root.addView(Button(this).apply {
            text = "Close"
            setOnClickListener { finish() }
        })
        setContentView(root)
    }

    private fun buy() {
        if (PremiumHelper.getInstance().hasActivePurchase()) {
            finish()
        } else {
            Toast.makeText(this, "The purchase did not go through.", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val EXTRA_SOURCE = "source"

        fun intent(context: Context, source: String): Intent =
            Intent(context, PremiumOfferingActivity::class.java).putExtra(EXTRA_SOURCE, source)
    }
}
