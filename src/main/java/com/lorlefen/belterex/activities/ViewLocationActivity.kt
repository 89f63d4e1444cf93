package com.lorlefen.belterex.activities

import app.ui.adapters.SavedLocationAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import com.lorlefen.belterex.R
import com.lorlefen.belterex.model.SavedLocation
import com.lorlefen.belterex.utils.PrefsUtils
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.databinding.ViewLocationBinding
import app.net.NetUtils
import com.lorlefen.belterex.new_activities.LocationSetUpActivity

@Keep
class ViewLocationActivity : BaseActivity<ViewBinding>() {

    lateinit var tvPlaceHolder: TextView
    lateinit var ivAddLocation: ImageView
    lateinit var clHomeContainer: ConstraintLayout
    lateinit var clOfficeContainer: ConstraintLayout
    lateinit var savedLocationAdapter: SavedLocationAdapter
    lateinit var rvSavedLocation: RecyclerView

    override val screenName: String
        get() = "ViewLocationActivity"

    @Keep
    companion object {

        /**
         * This list is shared by all instances and survives for the life of the process. If no
         * locations are saved, it keeps whatever an earlier onResume loaded.
         */
        @JvmStatic
        var savedLocations: ArrayList<SavedLocation.Data> = ArrayList()

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.mainfadein, R.anim.mainfadeout)
    }

    @SuppressLint("InflateParams")
    @Keep
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_view_location, null, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.cl_home_container
        return run bind@{
            val homeContainer = NetUtils.findChildViewById(R.id.cl_home_container, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.cl_office_container
            val officeContainer = NetUtils.findChildViewById(R.id.cl_office_container, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.cl_recycler_container
            if (NetUtils.findChildViewById(R.id.cl_recycler_container, view) as ConstraintLayout? == null) return@bind null
            missingId = R.id.fl_banner
            val flBanner = NetUtils.findChildViewById(R.id.fl_banner, view) as FrameLayout? ?: return@bind null
            missingId = R.id.iv_add_location
            val addLocation = NetUtils.findChildViewById(R.id.iv_add_location, view) as ImageView? ?: return@bind null
            missingId = R.id.iv_back
            val ivBack = NetUtils.findChildViewById(R.id.iv_back, view) as ImageView? ?: return@bind null
            missingId = R.id.iv_home_icon
            if (NetUtils.findChildViewById(R.id.iv_home_icon, view) as ImageView? == null) return@bind null
            missingId = R.id.iv_office_icon
            if (NetUtils.findChildViewById(R.id.iv_office_icon, view) as ImageView? == null) return@bind null
            missingId = R.id.rv_saved_locations
            val rvSavedLocations = NetUtils.findChildViewById(R.id.rv_saved_locations, view) as RecyclerView? ?: return@bind null
            missingId = R.id.toolbar
            if (NetUtils.findChildViewById(R.id.toolbar, view) as MaterialToolbar? == null) return@bind null
            missingId = R.id.toolbar_title
            if (NetUtils.findChildViewById(R.id.toolbar_title, view) as TextView? == null) return@bind null
            missingId = R.id.tv_home_title
            if (NetUtils.findChildViewById(R.id.tv_home_title, view) as TextView? == null) return@bind null
            missingId = R.id.tv_office_title
            if (NetUtils.findChildViewById(R.id.tv_office_title, view) as TextView? == null) return@bind null
            missingId = R.id.tv_place_holder
            val placeHolder = NetUtils.findChildViewById(R.id.tv_place_holder, view) as TextView? ?: return@bind null
            missingId = R.id.view
            val divider = NetUtils.findChildViewById(R.id.view, view) ?: return@bind null
            // Only the views used by this activity are kept; title and icon views are checked for
            // presence alone.
            ViewLocationBinding(
                view as ConstraintLayout, homeContainer, officeContainer, flBanner,
                addLocation, ivBack, rvSavedLocations, placeHolder, divider
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must already be available here, since super.onCreate runs first and get is
        // called right after it.
        get<ViewLocationBinding>().ivBack.setOnClickListener {
            finish()
        }
        tvPlaceHolder= get<ViewLocationBinding>().tvPlaceHolder
        ivAddLocation = get<ViewLocationBinding>().ivAddLocation
        clHomeContainer = get<ViewLocationBinding>().clHomeContainer
        clOfficeContainer = get<ViewLocationBinding>().clOfficeContainer
        rvSavedLocation = get<ViewLocationBinding>().rvSavedLocations

        clHomeContainer.setOnClickListener { addLocationWithName("Home") }
        clOfficeContainer.setOnClickListener { addLocationWithName("Office") }
        // An empty name marks a location without a preset Home or Office label.
        ivAddLocation.setOnClickListener { addLocationWithName("") }


    }



    override fun onResume() {
        super.onResume()
        // Both preset tiles are reset to visible on every resume. A tile hidden for an earlier
        // list then reappears if that location was removed.
        clHomeContainer.visibility = View.VISIBLE
        clOfficeContainer.visibility = View.VISIBLE
        if (PrefsUtils.hasSavedLocations()) {
            val gson = Gson()
            val json: String = PrefsUtils.getSavedLocations(prefs())
            val type = object : TypeToken<java.util.ArrayList<SavedLocation.Data>>()
            {}.type
            // The stored JSON is parsed as a list of SavedLocation.Data, and the result replaces
            // the shared list.
            savedLocations = gson.fromJson(json, type)

        }
        tvPlaceHolder.visibility = when (savedLocations.isEmpty()) {
            true -> View.VISIBLE
            else -> View.GONE
        }


        savedLocations.forEach {

            // Matching ignores case and skips entries with a null name. "home" or "HOME" also
            // hides the Home tile.
            if (it.locationName?.equals("Home", ignoreCase = true) == true) {
                clHomeContainer.visibility = View.GONE
            }

        }
        savedLocations.forEach {

            if (it.locationName?.equals("Office", ignoreCase = true) == true) {
                clOfficeContainer.visibility = View.GONE
            }

        }


        if (savedLocations.isEmpty()) {
            clOfficeContainer.visibility = View.VISIBLE
            clHomeContainer.visibility = View.VISIBLE
        }
        // A new adapter is built on each resume, so click positions index the list that was loaded
        // on that resume.
        savedLocationAdapter = SavedLocationAdapter(savedLocations) { position ->

            val intent = Intent(this@ViewLocationActivity, LocationSetUpActivity::class.java)


            // The id is stored as text before the edit screen starts, so LocationSetUpActivity can
            // read the selection from prefs.
            PrefsUtils.setSelectedLocationId(this@ViewLocationActivity, savedLocations[position].id.toString())

            startActivity(intent)


        }
        rvSavedLocation.adapter = savedLocationAdapter


    }

    private fun addLocationWithName(name:String) {
        val intent = Intent(this@ViewLocationActivity, PickLocationActivity::class.java)
        intent.putExtra("name", name)
        startActivity(intent)
        // This screen is closed, so returning from the picker does not show a stale list.
        finish()
    }
}
