package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The views of activity_view_location that ViewLocationActivity uses, stored as given.
 */
class ViewLocationBinding(
    val rootView: ConstraintLayout, val clHomeContainer: ConstraintLayout,
    val clOfficeContainer: ConstraintLayout, val flBanner: FrameLayout, val ivAddLocation: ImageView,
    val ivBack: ImageView, val rvSavedLocations: RecyclerView, val tvPlaceHolder: TextView, val view: View
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
