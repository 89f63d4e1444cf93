/*
 * Runs a torch screen with two overlapping images, one for off and one for on. Tapping an image
 * switches the flash torch through CameraManager. The first switch-on searches the camera list for
 * a back-facing camera with a flash and caches its id in cameraId, and later taps reuse that id. A
 * TorchCallback registered in onCreate keeps the images in step with torch changes from any
 * source. onPause turns the torch off, and onDestroy removes the callback, so the callback's
 * lifetime matches the activity's. createBinding checks the required views in a fixed order and
 * names the first one that is missing.
 */
package com.lorlefen.belterex.new_activities

import app.permissions.sendEvent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import base.BaseActivity
import app.ui.listeners.FlashAlertTabClickListener
import app.ui.listeners.RemoveAdsClickListener
import com.lorlefen.belterex.R
import com.google.android.material.imageview.ShapeableImageView
import app.ui.listeners.TorchInfoButtonClickListener
import com.telriro.ads.banner.PhShimmerBannerAdView
import app.ui.listeners.CameraManagerOrAppSettingsAction
import databinding.ActivityTorchBinding
import startup.hooks.ActivityHooks
import androidx.viewbinding.ViewBinding
import app.net.NetUtils as ViewFinder

class TorchActivity : BaseActivity<ActivityTorchBinding>(), View.OnClickListener {
    /**
     * Stays null until a matching camera is found, and then is kept for every later toggle and for
     * onPause.
     */
    private var cameraId: String? = null
    /**
     * Both lateinit fields are assigned in onCreate. Reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ivIButton: ShapeableImageView
    private lateinit var clFlashContainer: ConstraintLayout

    override fun screenName(): String {
        return "ActivityTorchBinding"
    }

    // Binds the layout's views; fails with the id of the first required view that is missing.
    override fun createBinding(): ViewBinding {
        // The layout is inflated with no parent. Its root is cast to ConstraintLayout when the
        // binding is built.
        val view: View = layoutInflater.inflate(R.layout.activity_torch, null, false)
        // id tracks the view being looked up, so the exception names the first one absent. For
        // example, if iv_remove_ads is missing, the lookup stops there with id set to
        // iv_remove_ads.
        var id = R.id.banner
        if (ViewFinder.find(R.id.banner, view) as PhShimmerBannerAdView? != null) {
            id = R.id.cl_flash_container
            val clFlashContainer = ViewFinder.find(R.id.cl_flash_container, view) as ConstraintLayout?
            if (clFlashContainer != null) {
                id = R.id.cl_torch_container
                if (ViewFinder.find(R.id.cl_torch_container, view) as ConstraintLayout? != null) {
                    id = R.id.img_view_torch_off
                    val imgViewTorchOff = ViewFinder.find(R.id.img_view_torch_off, view) as ImageView?
                    if (imgViewTorchOff != null) {
                        id = R.id.img_view_torch_on
                        val imgViewTorchOn = ViewFinder.find(R.id.img_view_torch_on, view) as ImageView?
                        if (imgViewTorchOn != null) {
                            id = R.id.insetTop
                            val insetTop = ViewFinder.find(R.id.insetTop, view)
                            if (insetTop != null) {
                                id = R.id.iv_flash
                                // iv_flash, iv_torch, sv_container, tv_flash, tv_title and
                                // tv_torch must exist but are not kept in the binding.
                                if (ViewFinder.find(R.id.iv_flash, view) as ShapeableImageView? != null) {
                                    id = R.id.iv_i_button
                                    val ivIButton = ViewFinder.find(R.id.iv_i_button, view) as ShapeableImageView?
                                    if (ivIButton != null) {
                                        id = R.id.iv_remove_ads
                                        val ivRemoveAds =
                                            ViewFinder.find(R.id.iv_remove_ads, view) as ShapeableImageView?
                                        if (ivRemoveAds != null) {
                                            id = R.id.iv_torch
                                            if (ViewFinder.find(R.id.iv_torch, view) as ShapeableImageView? != null) {
                                                id = R.id.sv_container
                                                if (ViewFinder.find(R.id.sv_container, view) as ScrollView? != null) {
                                                    id = R.id.tv_flash
                                                    if (ViewFinder.find(R.id.tv_flash, view) as TextView? != null) {
                                                        id = R.id.tv_title
                                                        if (ViewFinder.find(R.id.tv_title, view) as TextView? != null) {
                                                            id = R.id.tv_torch
                                                            if (ViewFinder.find(R.id.tv_torch, view) as TextView? != null) {
                                                                id = R.id.view_bottom
                                                                val viewBottom = ViewFinder.find(R.id.view_bottom, view)
                                                                if (viewBottom != null) {
                                                                    // If the root is not a ConstraintLayout, the cast
                                                                    // throws ClassCastException instead of the exception
                                                                    // below.
                                                                    return ActivityTorchBinding(
                                                                        view as ConstraintLayout,
                                                                        clFlashContainer,
                                                                        imgViewTorchOff,
                                                                        imgViewTorchOn,
                                                                        insetTop,
                                                                        ivIButton,
                                                                        ivRemoveAds,
                                                                        viewBottom
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:id/entry name of the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after the base handling has finished the activity, so the fade pair replaces the
        // default exit transition.
        this.overridePendingTransition(R.anim.mainfadein, R.anim.mainfadeout)
    }

    /**
     * Only the two torch images are wired to this handler, so any other view id falls through both
     * branches and does nothing.
     */
    override fun onClick(view: View?) {
        val bundle = Bundle()

        // The images are swapped before the torch call, so the screen shows "on" at once. A
        // failure reverts the swap.
        if (view?.id == R.id.img_view_torch_off) {
            bundle.putInt("torch_on", view.id);
            sendEvent("torch_activated")
            binding.imgViewTorchOff.visibility = View.INVISIBLE
            binding.imgViewTorchOn.visibility = View.VISIBLE
            if (cameraId != null) {
                try {
                    // setTorchMode throws CameraAccessException, for example when another client
                    // holds the camera.
                    cameraManager.setTorchMode(cameraId ?: "", true)
                } catch (e: Exception) {
                    // As on the search path below: the images show the torch off again and the
                    // user is told.
                    binding.imgViewTorchOn.visibility = View.INVISIBLE
                    binding.imgViewTorchOff.visibility = View.VISIBLE
                    Toast.makeText(this, "Camera accessed by other app", Toast.LENGTH_LONG).show()
                    e.printStackTrace()
                }
            } else {
                try {
                    // Pick a back-facing camera that has a flash unit.
                    for (CAMERA_ID in cameraManager.cameraIdList) {
                        val characteristics = cameraManager.getCameraCharacteristics(CAMERA_ID)
                        // A missing LENS_FACING value becomes 0, which equals LENS_FACING_FRONT,
                        // so such a camera is never chosen.
                        val lensOrientation = characteristics.get(CameraCharacteristics.LENS_FACING)
                            ?: 0
                        if (lensOrientation == CameraCharacteristics.LENS_FACING_BACK) {
                            // A null FLASH_INFO_AVAILABLE counts as no flash.
                            if (characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true) {
                                cameraId = CAMERA_ID
                            }
                        }
                    }
                    // If no camera matched, cameraId stays null, nothing is switched, and the next
                    // tap on the off image searches again.
                    if (cameraId != null) {
                        cameraManager.setTorchMode(cameraId ?: "", true)
                    }
                } catch (e: java.lang.Exception) {
                    // Any failure during the search or the first switch-on shows the torch off
                    // again with this toast, as a failure on the cached-id path above does.
                    binding.imgViewTorchOn.visibility = View.INVISIBLE
                    binding.imgViewTorchOff.visibility = View.VISIBLE
                    Toast.makeText(this, "Camera accessed by other app", Toast.LENGTH_LONG).show()
                    e.printStackTrace()
                }
            }
        } else if (view?.id == R.id.img_view_torch_on) {
            // Switching off needs a cached id. Failures are only logged, and the images stay
            // showing off.
            bundle.putInt("torch_off", view.id);
            sendEvent("torch_deactivated")
            binding.imgViewTorchOn.visibility = View.INVISIBLE
            binding.imgViewTorchOff.visibility = View.VISIBLE
            if (cameraId != null) {
                try {
                    cameraManager.setTorchMode(cameraId ?: "", false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityHooks.beforeCreate(this)
        super.onCreate(savedInstanceState)
        applyWindowInsets(
            this.findViewById(android.R.id.content),
            binding.insetTop
        )
        // The two views are kept in fields so the listeners below can be attached to them
        // directly.
        ivIButton = binding.ivIButton
        clFlashContainer = binding.clFlashContainer

        binding.imgViewTorchOff.setOnClickListener(this)
        binding.imgViewTorchOn.setOnClickListener(this)
        ivIButton.setOnClickListener(TorchInfoButtonClickListener(this, 2))
        clFlashContainer.setOnClickListener(FlashAlertTabClickListener(this, 3))
        binding.ivRemoveAds.setOnClickListener(RemoveAdsClickListener(this, 5));

        // A null handler means the callback runs on this thread's looper, which is the main thread
        // here. Registering also delivers the current torch state for each camera at once. The
        // callback does not check which camera reported, so any camera's torch change sets both
        // images.
        cameraManager.registerTorchCallback(torchCallback, null)
    }

    /**
     * Created on first use, which is at registerTorchCallback in onCreate unless a click comes
     * earlier. If the invoked result is not a CameraManager, the cast throws ClassCastException.
     */
    val cameraManager: CameraManager by lazy { CameraManagerOrAppSettingsAction(this, 4).invoke() as CameraManager }

    private val torchCallback: CameraManager.TorchCallback = object : CameraManager.TorchCallback() {
        override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
            super.onTorchModeChanged(cameraId, enabled)
            // When enabled is true, the "on" image is shown and the "off" image is hidden. When it
            // is false, the reverse happens. Exactly one image is visible after each change.
            if (enabled) {
                binding.imgViewTorchOff.visibility = View.INVISIBLE
                binding.imgViewTorchOn.visibility = View.VISIBLE
            } else {
                binding.imgViewTorchOn.visibility = View.INVISIBLE
                binding.imgViewTorchOff.visibility = View.VISIBLE
            }
        }
    }


    override fun onDestroy() {
        // Unregistered before the base onDestroy so the callback no longer touches the binding of
        // a destroyed activity.
        cameraManager.unregisterTorchCallback(torchCallback)
        super.onDestroy()
    }

    override fun onPause() {
        // Leaving the screen resets the images and turns the torch off. A failure to turn it off
        // is only logged.
        binding.imgViewTorchOn.visibility = View.INVISIBLE
        binding.imgViewTorchOff.visibility = View.VISIBLE
        if (cameraId != null) {
            try {
                cameraManager.setTorchMode(cameraId ?: "", false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onPause()
    }

    override fun onAdVisibilityChanged(isVisible: Boolean) {
        super.onAdVisibilityChanged(isVisible)

        // isGone set to true hides the remove-ads button entirely while an ad is visible, and it
        // returns when the ad is hidden.
        binding.ivRemoveAds.isGone = isVisible
    }

    companion object {
        private const val defaultIndex = 0
    }
}

/** The lookups above under this name are NetUtils.findChildViewById. */
private fun ViewFinder.find(id: Int, view: View?): View? = findChildViewById(id, view)
