/*
 * Holds references to a search screen: a text input, a floating action button, two images, two
 * lists, a title and a bottom bar within an inner container. The constructor only stores the
 * views, and getRoot returns the outer ConstraintLayout rather than the inner container.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class SearchBarBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final ConstraintLayout container;
    
    public final EditText searchInput;
    
    public final FloatingActionButton fab;
    
    public final View separator;
    
    public final ShapeableImageView imageOne;
    
    public final ShapeableImageView imageTwo;
    
    /**
     * Two RecyclerViews live in the binding; each needs its own adapter and layout manager, as
     * nothing here shares them.
     */
    public final RecyclerView primaryList;
    
    public final RecyclerView secondaryList;
    
    public final TextView titleText;
    
    public final View bottomBar;
    /**
     * Each argument is assigned unchecked to a final field by position, so the two lists and the
     * two images must be passed in the intended order.
     */
    public SearchBarBinding(ConstraintLayout rootView,
            ConstraintLayout container, EditText searchInput,
            FloatingActionButton fab, View separator,
            ShapeableImageView imageOne, ShapeableImageView imageTwo,
            RecyclerView primaryList, RecyclerView secondaryList,
            TextView titleText, View bottomBar) {
        this.rootView = rootView;
        this.container = container;
        this.searchInput = searchInput;
        this.fab = fab;
        this.separator = separator;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.titleText = titleText;
        this.bottomBar = bottomBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
