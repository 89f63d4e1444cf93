package com.lorlefen.belterex.new_activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import base.BaseActivity
import com.lorlefen.belterex.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.telriro.ads.banner.PhShimmerBannerAdView
import databinding.ActivityPermissionBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import marker.ActivityMarker
import app.permissions.PermissionGroups
import app.net.NetUtils

/**
 * Gate screen that opens HomeActivity only once every camera permission is granted. finishAffinity
 * clears the task, so back never returns here.
 */
class PermissionActivity : BaseActivity<ActivityPermissionBinding>(), ActivityMarker {
    override val logTag = "PermissionActivity"

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var permissionJob: Job? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. If any permission is denied the user stays here with no further action.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.all { it }) {
                startActivity(Intent(this, HomeActivity::class.java))
                finishAffinity()
            }
        }

    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Rechecks on return whatever the result code, since the outcome is read from the
            // current permission state.
            launchPermissionCheck()
        }

    override fun inflateBinding(): ActivityPermissionBinding {
        val rootView = layoutInflater.inflate(R.layout.activity_permission, null, false)

        // Every required child must exist; the first missing one is reported by its resource name
        fun missing(id: Int): Nothing {
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        (NetUtils.findChildViewById(R.id.banner, rootView) as PhShimmerBannerAdView?) ?: missing(R.id.banner)
        val btnAllow = (NetUtils.findChildViewById(R.id.btn_allow, rootView) as MaterialButton?)
            ?: missing(R.id.btn_allow)
        val btnExit = (NetUtils.findChildViewById(R.id.btn_exit, rootView) as MaterialButton?)
            ?: missing(R.id.btn_exit)
        (NetUtils.findChildViewById(R.id.guidelineEnd, rootView) as Guideline?) ?: missing(R.id.guidelineEnd)
        (NetUtils.findChildViewById(R.id.guidelineStart, rootView) as Guideline?) ?: missing(R.id.guidelineStart)
        val insetTop = NetUtils.findChildViewById(R.id.insetTop, rootView) ?: missing(R.id.insetTop)
        (NetUtils.findChildViewById(R.id.iv_no_data, rootView) as ShapeableImageView?) ?: missing(R.id.iv_no_data)
        (NetUtils.findChildViewById(R.id.no_data_found, rootView) as MaterialTextView?)
            ?: missing(R.id.no_data_found)
        (NetUtils.findChildViewById(R.id.permission_description, rootView) as MaterialTextView?)
            ?: missing(R.id.permission_description)
        val toolbar = (NetUtils.findChildViewById(R.id.toolbar, rootView) as MaterialToolbar?)
            ?: missing(R.id.toolbar)

        // Positional arguments; their order must match the binding constructor.
        return ActivityPermissionBinding(rootView as ConstraintLayout, btnAllow, btnExit, insetTop, toolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        enableEdgeToEdge(findViewById(android.R.id.content), binding.insetTop)
        binding.toolbar.title = getString(R.string.app_name)

        binding.btnAllow.setOnClickListener {
            launchPermissionCheck()
        }

        binding.btnExit.setOnClickListener {
            finishAffinity()
        }

        val permissions = PermissionGroups.cameraPermissions
        // Already-granted users skip this screen at once. Otherwise the screen waits for Allow.
        if (!permissionRequester.hasAllPermissions(this, permissions)) {
            return
        }
        startActivity(Intent(this, HomeActivity::class.java))
        finishAffinity()
    }

    fun launchPermissionCheck() {
        // Cancelling any pending check means repeated taps within the 200 ms delay produce a
        // single permission request.
        permissionJob?.cancel()
        permissionJob = null

        permissionJob = lifecycleScope.launch(Dispatchers.IO) {
            delay(200)

            // The launcher and startActivity must run on the main thread. The permission state is
            // read again here because it may have changed during the delay.
            withContext(Dispatchers.Main) {
                val permissions = PermissionGroups.cameraPermissions
                if (!permissionRequester.hasAllPermissions(this@PermissionActivity, permissions)) {
                    permissionLauncher.launch(permissions)
                } else {
                    startActivity(Intent(this@PermissionActivity, HomeActivity::class.java))
                    finishAffinity()
                }
            }
        }
    }


}
