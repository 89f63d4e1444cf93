/*
 * Each view is a read-only constructor property. getRoot returns the LinearLayout root with its
 * own type, so callers need no cast.
 */
package bindings

import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView

/**
 * The views of activity_pick_location that PickLocationActivity uses, stored as given.
 */
class PickLocationBinding(
    val rootView: LinearLayout, val btnSave: Button, val clProgressBar: ConstraintLayout,
    val etLocation: EditText, val ivBack: ShapeableImageView, val tvAddress: EditText
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
