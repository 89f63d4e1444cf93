/*
 * Lets the user into HomeActivity only when all camera permissions are held. onCreate forwards at
 * once if they are already held; otherwise Allow starts a delayed check that either requests the
 * missing ones or forwards. Forwarding starts HomeActivity and calls finishAffinity, so back does
 * not return here.
 */
package com.lorlefen.belterex.new_activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import base.BaseActivity
import com.lorlefen.belterex.R
import com.lorlefen.belterex.databinding.ActivityPermissionBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import marker.ActivityMarker
import app.permissions.PermissionGroups

class PermissionActivity : BaseActivity<ActivityPermissionBinding>(), ActivityMarker {
    override val logTag = "PermissionActivity"

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var permissionJob: Job? = null

    /**
     * Registered as a property so registration happens before the activity starts. It forwards
     * only if every returned entry is true, and an empty map also passes `all`.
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
            launchPermissionCheck()
        }

    override fun inflateBinding(): ActivityPermissionBinding {
        return ActivityPermissionBinding.inflate(layoutInflater)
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
        if (!permissionRequester.hasAllPermissions(this, permissions)) {
            return
        }
        startActivity(Intent(this, HomeActivity::class.java))
        finishAffinity()
    }

    fun launchPermissionCheck() {
        // Cancels a pending check, so taps within 200 ms lead to only one request.
        permissionJob?.cancel()
        permissionJob = null

        permissionJob = lifecycleScope.launch(Dispatchers.IO) {
            // Waits on IO, then switches to Main for the launcher and startActivity;
            // lifecycleScope cancels the job when the activity is destroyed.
            delay(200)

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
