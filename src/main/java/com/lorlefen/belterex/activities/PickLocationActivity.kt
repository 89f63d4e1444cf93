/*
 * Lets the user confirm an address on a map and passes it on to LocationSetUpActivity. onCreate
 * inflates the layout by hand, checks that each required view exists, and builds
 * PickLocationBinding from the found views before showing the layout. Once the map is ready it is
 * configured. If neither fine nor coarse location permission is held, it requests fine location
 * with code 1003 and stops; the answer is handled in onRequestPermissionsResult. Otherwise the
 * camera centres on the last known location. Saving passes the trimmed address text as the "name"
 * extra and closes the screen.
 */
package com.lorlefen.belterex.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentContainerView
import app.net.NetUtils
import bindings.PickLocationBinding
import com.lorlefen.belterex.R
import com.lorlefen.belterex.new_activities.LocationSetUpActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView
import com.telriro.ads.banner.PhShimmerBannerAdView
import app.ui.listeners.CameraManagerOrAppSettingsAction
import app.belterex.settings.DialogConfirmListener
import app.belterex.settings.DialogDismissListener

@Keep
class PickLocationActivity : AppCompatActivity() {


    companion object {
        @JvmField
        val defaultFlag = 0
    }

    /**
     * Holds the "name" extra from the launching intent, or an empty string when none was passed;
     * it prefills the address field.
     */
    var locationName: String = ""
    lateinit var etAddress: EditText
    lateinit var btnSave: Button
    lateinit var binding: PickLocationBinding

    init {
        ArrayList<Any>()
        lazy { LocationServices.getFusedLocationProviderClient(this) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.mainfadein, R.anim.mainfadeout)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent so every view can be checked before setContentView; the root
        // must be a LinearLayout for the cast when the binding is built.
        val view = layoutInflater.inflate(R.layout.activity_pick_location, null, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.banner
        // missingId is set just before each lookup, so the exception names the first absent view;
        // for example, if btn_save is missing, the message names btn_save and the later views are
        // not checked.
        binding = run bind@{
            // Some views are only checked for presence and are not kept in the binding.
            if (NetUtils.findChildViewById(R.id.banner, view) as PhShimmerBannerAdView? == null) return@bind null
            missingId = R.id.btn_save
            val button = NetUtils.findChildViewById(R.id.btn_save, view) as Button? ?: return@bind null
            missingId = R.id.cl_address_container
            if (NetUtils.findChildViewById(R.id.cl_address_container, view) as ConstraintLayout? == null) return@bind null
            missingId = R.id.cl_progress_bar
            val clProgressBar = NetUtils.findChildViewById(R.id.cl_progress_bar, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.et_location
            val etLocation = NetUtils.findChildViewById(R.id.et_location, view) as EditText? ?: return@bind null
            missingId = R.id.iv_back
            val ivBack = NetUtils.findChildViewById(R.id.iv_back, view) as ShapeableImageView? ?: return@bind null
            missingId = R.id.iv_location_pin
            if (NetUtils.findChildViewById(R.id.iv_location_pin, view) as ImageView? == null) return@bind null
            missingId = R.id.mapFragment
            if (NetUtils.findChildViewById(R.id.mapFragment, view) as FragmentContainerView? == null) return@bind null
            missingId = R.id.progress_bar
            if (NetUtils.findChildViewById(R.id.progress_bar, view) as ProgressBar? == null) return@bind null
            missingId = R.id.toolbar
            if (NetUtils.findChildViewById(R.id.toolbar, view) as MaterialToolbar? == null) return@bind null
            missingId = R.id.toolbar_title
            if (NetUtils.findChildViewById(R.id.toolbar_title, view) as TextView? == null) return@bind null
            missingId = R.id.tv_address
            val tvAddress = NetUtils.findChildViewById(R.id.tv_address, view) as EditText? ?: return@bind null
            // The binding keeps only the root, the save button, the progress container, the
            // location field, the back icon and tv_address, which is an EditText.
            PickLocationBinding(view as LinearLayout, button, clProgressBar, etLocation, ivBack, tvAddress)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(view)

        // The back icon finishes with the same fade animation used by onBackPressed.
        binding.ivBack.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.mainfadein, R.anim.mainfadeout)
        }

        locationName = intent.getStringExtra("name") ?: ""
        etAddress = binding.etLocation
        btnSave = binding.btnSave

        // Without a passed name the address field is not clickable
        if (locationName.isEmpty()) {
            etAddress.isClickable=false
        }

        // Prefill address
        etAddress.setText(locationName)

        // Load Google Map
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.mapFragment) as com.google.android.gms.maps.SupportMapFragment

        // Everything in this callback waits until the map is ready. Any camera move that starts
        // clears all markers and shapes from the map.
        mapFragment.getMapAsync { googleMap ->
            googleMap.setOnCameraMoveStartedListener {googleMap.clear()}


            googleMap.apply {

                uiSettings.isZoomControlsEnabled = true
                uiSettings.isMapToolbarEnabled = false
                uiSettings.isCompassEnabled = false
                uiSettings.isScrollGesturesEnabled = true
                uiSettings.isTiltGesturesEnabled = false
                uiSettings.isRotateGesturesEnabled = false
                uiSettings.isZoomGesturesEnabled = true
            }

            // The request is made only when both fine and coarse location are denied; holding
            // either one is enough to turn on the my-location layer.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Code 1003 must match the branch in onRequestPermissionsResult. Returning here
                // skips the last-location lookup in this callback.
                ActivityCompat.requestPermissions(
                    this@PickLocationActivity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    1003
                )
                return@getMapAsync
            }
            else{
                googleMap.isMyLocationEnabled = true
            }
            // Get current location
            val fusedLocationClient: FusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(this)

            // lastLocation can deliver null, for example when the device has no cached fix; the
            // camera then stays where it is. Otherwise it moves straight to zoom 20 with no
            // animation.
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                location?.let {
                    val currentLatLng = LatLng(it.latitude, it.longitude)
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 20f))
                }
            }
        }

        // Save button click
        btnSave.setOnClickListener {
            // Whitespace-only input trims to an empty string, and then the button does nothing.
            val address = etAddress.text.toString().trim()

            if (address.isNotEmpty()) {


                // This local intent shadows the activity's own intent inside the listener.
                val intent = Intent(this@PickLocationActivity, LocationSetUpActivity::class.java)
                intent.putExtra("name", address)
                startActivity(intent)
                finish()
                overridePendingTransition(R.anim.mainfadein, R.anim.mainfadeout)
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Request codes other than 1003 are passed to the superclass.
        when (requestCode) {
            1003 -> {
                // The permission arrays can come back empty when the request is interrupted, so
                // this guards the index 0 reads below.
                if (permissions.isEmpty()) {
                    return
                }
                // A rationale of true means the user denied the request but can still be asked
                // again, so only a toast is shown. In the else branch the permission was either
                // granted or denied without a rationale, and only a denial opens the dialog.
                if (shouldShowRequestPermissionRationale(permissions[0])) {
                    Toast.makeText(this, "Location permission required", Toast.LENGTH_SHORT).show()
                } else {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        val premiumHelper = CameraManagerOrAppSettingsAction(this, 2)
                        val builder = AlertDialog.Builder(this)
                        builder.setMessage("Location permission required")
                        // The dialog cannot be cancelled, so the user must choose one of its two
                        // buttons; the OK button hands premiumHelper to DialogConfirmListener.
                        builder.setCancelable(false)
                        builder.setPositiveButton(
                            getString(android.R.string.ok),
                            DialogConfirmListener(premiumHelper, 1)
                        )
                        builder.setNegativeButton(getString(R.string.cancel), DialogDismissListener(1))
                        builder.show()
                    }
                }
            }

            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }



    }



}
