/*
 * Lists saved locations and offers shortcuts to add Home, Office or an unnamed location. Each add
 * action opens PickLocationActivity with the chosen name and closes this screen. Tapping a saved
 * row stores that row's id in prefs and opens LocationSetUpActivity. onResume reloads the list
 * from prefs into the shared companion list, hides the Home or Office shortcut when a saved entry
 * already has that name, and builds a new adapter, so the screen shows changes made elsewhere each
 * time it returns.
 */
package com.lorlefen.belterex.activities

import app.ui.adapters.SavedLocationAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlefen.belterex.databinding.ActivityViewLocationBinding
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
         * The list is shared by all instances. It is replaced only when prefs report saved
         * locations; otherwise it keeps whatever it held before.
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
        return ActivityViewLocationBinding.inflate(layoutInflater)
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        get<ActivityViewLocationBinding>().ivBack.setOnClickListener {
            finish()
        }
        tvPlaceHolder= get<ActivityViewLocationBinding>().tvPlaceHolder
        ivAddLocation = get<ActivityViewLocationBinding>().ivAddLocation
        clHomeContainer = get<ActivityViewLocationBinding>().clHomeContainer
        clOfficeContainer = get<ActivityViewLocationBinding>().clOfficeContainer
        rvSavedLocation = get<ActivityViewLocationBinding>().rvSavedLocations

        // The Home and Office shortcuts pass fixed names, and the add icon passes an empty name.
        clHomeContainer.setOnClickListener { addLocationWithName("Home") }
        clOfficeContainer.setOnClickListener { addLocationWithName("Office") }
        ivAddLocation.setOnClickListener { addLocationWithName("") }


    }



    override fun onResume() {
        super.onResume()
        // Both shortcuts are shown first, then hidden below when a saved name matches.
        clHomeContainer.visibility = View.VISIBLE
        clOfficeContainer.visibility = View.VISIBLE
        if (PrefsUtils.hasSavedLocations()) {
            val gson = Gson()
            val json: String = PrefsUtils.getSavedLocations(prefs())
            val type = object : TypeToken<java.util.ArrayList<SavedLocation.Data>>()
            {}.type
            // The TypeToken keeps the list's element type, so Gson builds SavedLocation.Data
            // objects instead of generic maps.
            savedLocations = gson.fromJson(json, type)

        }
        tvPlaceHolder.visibility = when (savedLocations.isEmpty()) {
            true -> View.VISIBLE
            else -> View.GONE
        }


        savedLocations.forEach {

            // The match ignores case, so a saved "home" also hides the shortcut; entries with a
            // null name never match.
            if (it.locationName?.equals("Home", ignoreCase = true) == true) {
                clHomeContainer.visibility = View.GONE
            }

        }
        savedLocations.forEach {

            if (it.locationName?.equals("Office", ignoreCase = true) == true) {
                clOfficeContainer.visibility = View.GONE
            }

        }


        // An empty list always shows both shortcuts.
        if (savedLocations.isEmpty()) {
            clOfficeContainer.visibility = View.VISIBLE
            clHomeContainer.visibility = View.VISIBLE
        }
        // The click callback reads savedLocations at tap time using the row position, so that
        // position must still index the list the adapter was built with.
        savedLocationAdapter = SavedLocationAdapter(savedLocations) { position ->

            val intent = Intent(this@ViewLocationActivity, LocationSetUpActivity::class.java)


            // The id is stored as text before the edit screen starts, so LocationSetUpActivity can
            // read the selection from prefs.
            PrefsUtils.setSelectedLocationId(this@ViewLocationActivity, savedLocations[position].id.toString())

            startActivity(intent)


        }
        rvSavedLocation.adapter = savedLocationAdapter


    }

    /**
     * An empty name makes PickLocationActivity leave its address field non-clickable. This screen
     * finishes, so returning from the picker does not come back here.
     */
    private fun addLocationWithName(name:String) {
        val intent = Intent(this@ViewLocationActivity, PickLocationActivity::class.java)
        intent.putExtra("name", name)
        startActivity(intent)
        finish()
    }
}
