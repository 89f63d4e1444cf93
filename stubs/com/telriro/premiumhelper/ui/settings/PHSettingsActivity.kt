/*
 * Stand-in for the premium helper library's settings screen (com.telriro.premiumhelper), which no
 * registry serves: an activity that shows PhSettingsFragment with the config it was started with.
 */
package com.telriro.premiumhelper.ui.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

open class PHSettingsActivity<T> : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            val fragment = PhSettingsFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().replace(container.id, fragment).commit()
        }
    }

    companion object {
        fun <A : PHSettingsActivity<*>> start(context: Context, config: Settings.Config, activityClass: Class<A>) {
            val intent = Intent(context, activityClass).putExtras(config.asBundle())
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
