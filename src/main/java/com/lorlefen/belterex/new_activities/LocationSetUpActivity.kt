/*
 * onCreate reads the on/off flag, attaches the search and saved-place adapters, loads the saved
 * places, sends an autocomplete request on each edit and asks for the map asynchronously.
 * getAddressFromLocation keeps the point in currentLat and currentLng while the geocode answer is
 * pending. saveCurrentLocation then updates or adds a place from that point, writes the whole list
 * back and reloads it through refreshSavedLocations. The companion list savedLocations is shared
 * by every instance and by the saved-place adapter, so it is cleared and refilled in place rather
 * than replaced.
 */
package com.lorlefen.belterex.new_activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.belterex.settings.ServiceRegistry
import app.permissions.LocationTracker
import app.ui.adapters.SavedLocationAdapter
import app.ui.adapters.SearchResultAdapter
import app.ui.listeners.AddressCallback
import app.ui.listeners.AutocompleteCallback
import app.ui.listeners.MapReadyCallback
import app.ui.listeners.OptionClickListener
import app.ui.listeners.PlaceSelectListener
import app.ui.listeners.RemoveLocationListener
import app.ui.listeners.SavedLocationTypeToken
import base.BaseActivity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.lorlefen.belterex.R
import com.lorlefen.belterex.databinding.ActivityLocationSetUpBinding
import com.lorlefen.belterex.model.AutocompleteRequestBody
import com.lorlefen.belterex.model.AutocompleteResponse
import com.lorlefen.belterex.model.SavedLocation
import com.lorlefen.belterex.utils.PrefsUtils

/**
 * The places near which no call flashes: search a place by name or long-press the map to save it,
 * remove one with its close icon, and switch the rule on or off ("location_enabled"). The places
 * are kept as the JSON list "location_list" that FlashOnCallForegroundService reads.
 */
class LocationSetUpActivity : BaseActivity<ActivityLocationSetUpBinding>() {

    companion object {
        /**
         * Lives in the companion, so it outlives any one activity. The adapter holds this same
         * object, so the list is changed in place and never reassigned.
         */
        val savedLocations: ArrayList<SavedLocation.Data> = ArrayList()
    }

    /**
     * Starts null. Every use below goes through ?., so calls made while it is still null are
     * skipped.
     */
    var googleMap: GoogleMap? = null
    /**
     * The point last passed to getAddressFromLocation. saveCurrentLocation stores these values,
     * which stay 0.0 if no lookup has run.
     */
    var currentLat = 0.0
    var currentLng = 0.0
    /**
     * Fallback name for a new place when the intent carries no "name" extra.
     */
    var currentAddress = ""
    /**
     * The backing list of resultAdapter; the search list shows whatever this holds.
     */
    val placePredictions = ArrayList<AutocompleteResponse.PlacePrediction>()
    var resultAdapter: SearchResultAdapter? = null
    var savedLocationAdapter: SavedLocationAdapter? = null
    lateinit var etSearch: EditText
    lateinit var rvResult: RecyclerView
    lateinit var tvPlaceHolder: TextView
    lateinit var viewPlaceHolder: View
    lateinit var ivLocationSwitch: ImageView

    /**
     * Set on the first fix, so later fixes do not move the camera again.
     */
    private var located = false

    // The first fix moves the map to where the phone is.
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // A result without a last location is ignored and leaves located false, so the next
            // fix still counts as the first.
            val location = result.lastLocation ?: return
            if (!located) {
                located = true
                // false only moves the camera; any markers on the map are kept.
                moveMapToLocation(location.latitude, location.longitude, false)
            }
        }
    }

    /**
     * A fixed name, which BaseActivity's logs and its missing-binding message use instead of the
     * class's simpleName.
     */
    override fun screenName(): String = "LocationSetUpActivity"

    /**
     * BaseActivity.onCreate calls createBinding, which falls through to this override, so binding
     * exists before this class reads it.
     */
    override fun inflateBinding(): ViewBinding = ActivityLocationSetUpBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // super runs first because it creates binding and sets the content view, and every
        // lateinit below reads binding.
        super.onCreate(savedInstanceState)
        etSearch = binding.etAddress
        rvResult = binding.rvResult
        tvPlaceHolder = binding.tvPlaceHolder
        viewPlaceHolder = binding.viewPlaceHolder
        ivLocationSwitch = binding.ivLocationSwitch
        binding.ivBack.setOnClickListener { finish() }

        // An unset flag counts as off, which shows the placeholder and the switch_off image.
        val enabled = prefs().getBoolean("location_enabled", false)
        viewPlaceHolder.visibility = if (enabled) View.GONE else View.VISIBLE
        ivLocationSwitch.setImageDrawable(
            ContextCompat.getDrawable(this, if (enabled) R.drawable.switch_on else R.drawable.switch_off)
        )
        ivLocationSwitch.setOnClickListener(OptionClickListener(this, 1))

        resultAdapter = SearchResultAdapter(placePredictions, PlaceSelectListener(this))
        rvResult.adapter = resultAdapter
        // savedLocations is passed by reference, so the clear and addAll in refreshSavedLocations
        // reach the adapter, which then only needs notifyDataSetChanged.
        savedLocationAdapter = SavedLocationAdapter(savedLocations, RemoveLocationListener(this))
        binding.rvLocation.adapter = savedLocationAdapter
        // Called after savedLocationAdapter is set, so its notifyDataSetChanged reaches the
        // adapter instead of being skipped by ?.
        refreshSavedLocations()

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Input made only of spaces trims to nothing, sends no request and leaves
                // placePredictions as they were.
                val input = s.toString().trim()
                if (input.isNotEmpty()) {
                    // Each edit that leaves text starts its own request; AutocompleteCallback
                    // receives each answer.
                    ServiceRegistry.fallbackService.value
                        .autocomplete(AutocompleteRequestBody(input), mapsApiKey())
                        .enqueue(AutocompleteCallback(this@LocationSetUpActivity))
                }
            }
        })
        // An address handed on by the pick-location screen is searched at once.
        intent.getStringExtra("name")?.let { etSearch.setText(it) }

        binding.fabLocation.setOnClickListener {
            // lastLocation can be null when no fix is cached; the button then does nothing.
            LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener { location ->
                location?.let { moveMapToLocation(it.latitude, it.longitude, false) }
            }
        }

        (supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment)
            .getMapAsync(MapReadyCallback(this))
    }

    fun startLocationUpdates(callback: LocationCallback?) {
        // Replaces the shared LocationTracker.instance with one bound to this activity. The
        // callback is set before startLocationUpdates runs.
        LocationTracker.instance = LocationTracker(this)
        LocationTracker.instance.locationCallback = callback
        LocationTracker.instance.startLocationUpdates()
    }

    fun moveMapToLocation(latitude: Double, longitude: Double, showMarker: Boolean) {
        val point = LatLng(latitude, longitude)
        // Only a marked move clears the map first, so such a move leaves just its own marker;
        // unmarked moves keep existing markers.
        if (showMarker) {
            googleMap?.clear()
            googleMap?.addMarker(MarkerOptions().position(point))
        }
        // Always zooms to level 16, whatever the current zoom is.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 16f))
    }

    /** Looks up the address of a point; AddressCallback saves it. */
    fun getAddressFromLocation(latitude: Double, longitude: Double) {
        // Stored before the request, so the answer that arrives later saves this point.
        currentLat = latitude
        currentLng = longitude
        // The point is sent as "lat,lng"; for example, 48.85 and 2.35 become "48.85,2.35".
        ServiceRegistry.fallbackService.value
            .geocode("$latitude,$longitude", mapsApiKey())
            .enqueue(AddressCallback(this))
    }

    /**
     * A place chosen from a saved row (its id selected in PrefsUtils) moves to the new position and
     * keeps its id and name; otherwise a new place is added, under the name this screen was given
     * or else its address.
     */
    fun saveCurrentLocation() {
        val selectedId = PrefsUtils.getSelectedLocationId()
        // Ids are compared as text. A null or unknown selected id matches nothing and leads to a
        // new place.
        val selected = savedLocations.firstOrNull { it.id.toString() == selectedId }
        if (selected != null) {
            selected.lat = currentLat
            selected.long = currentLng
        } else {
            savedLocations.add(SavedLocation.Data().apply {
                // The save time in milliseconds becomes the id, which a later selected id is
                // compared against.
                id = System.currentTimeMillis()
                lat = currentLat
                long = currentLng
                locationName = intent.getStringExtra("name") ?: currentAddress
            })
        }
        // Cleared after every save, so the next save adds a new place unless a row is chosen
        // again.
        PrefsUtils.setSelectedLocationId(this, null)
        // Written before the reload, because refreshSavedLocations rebuilds the list from the
        // stored JSON.
        prefs().saveLocations(Gson().toJson(savedLocations))
        refreshSavedLocations()
    }

    /** Reloads the saved places from "location_list" and shows them. */
    fun refreshSavedLocations() {
        val json = PrefsUtils.getSavedLocations(prefs())
        savedLocations.clear()
        // An empty stored value leaves the list cleared, so the placeholder shows.
        if (json.isNotEmpty()) {
            // The type token carries the element type SavedLocation.Data, which a raw ArrayList
            // class would lose to erasure.
            savedLocations.addAll(Gson().fromJson<ArrayList<SavedLocation.Data>>(json, SavedLocationTypeToken().type))
        }
        tvPlaceHolder.visibility = if (savedLocations.isEmpty()) View.VISIBLE else View.GONE
        savedLocationAdapter?.notifyDataSetChanged()
    }

    /**
     * Read from remote config on each call, so a value activated later is used by the next
     * request.
     */
    private fun mapsApiKey(): String = FirebaseRemoteConfig.getInstance().getString("maps_api_key")
}
