/*
 * Inflates the screen that lists installed or system apps and checks that every required child
 * view exists before returning a binding to them. Inflation stops at the first missing id and
 * reports that id by resource name. The binding keeps the two filter buttons, the progress bar,
 * the list and the selection text; getRoot returns the inflated root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlefen.belterex.R;

import app.net.NetUtils;

public final class OtherAppsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final AppCompatButton installedAppsButton;
    
    public final AppCompatButton systemAppsButton;
    
    public final ProgressBar progressBar;
    
    public final RecyclerView recyclerView;
    
    public final TextView selectedText;
    public OtherAppsBinding(ConstraintLayout rootView,
            AppCompatButton installedAppsButton,
            AppCompatButton systemAppsButton, ProgressBar progressBar,
            RecyclerView recyclerView, TextView selectedText) {
        this.rootView = rootView;
        this.installedAppsButton = installedAppsButton;
        this.systemAppsButton = systemAppsButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.selectedText = selectedText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with a null parent and attachToRoot false, so the caller must attach
     * getRoot() itself; a binding comes back only when all seven lookups succeed.
     */
    public static OtherAppsBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_other_apps, null, false);
        // id always holds the most recently looked-up id, so when the block is left early it names
        // the first view that was not found.
        int id;
        // Every break leaves this labeled block and falls through to the exception below; only a
        // complete pass reaches the return.
        missingId: {
            id = R.id.btn_installed_apps;
            AppCompatButton installedAppsButton = (AppCompatButton) NetUtils.findChildViewById(id, rootView);
            if (installedAppsButton == null) {
                break missingId;
            }
            id = R.id.btn_system_apps;
            AppCompatButton systemAppsButton = (AppCompatButton) NetUtils.findChildViewById(id, rootView);
            if (systemAppsButton == null) {
                break missingId;
            }
            id = R.id.progressbar;
            ProgressBar progressBar = (ProgressBar) NetUtils.findChildViewById(id, rootView);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.recycler_view_apps;
            RecyclerView recyclerView = (RecyclerView) NetUtils.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }
            // The toolbar and its title must be present for inflation to succeed, even though the
            // binding stores neither.
            id = R.id.toolbar_apps;
            Toolbar toolbarApps = (Toolbar) NetUtils.findChildViewById(id, rootView);
            if (toolbarApps == null) {
                break missingId;
            }
            id = R.id.toolbar_selected;
            TextView toolbarSelected = (TextView) NetUtils.findChildViewById(id, rootView);
            if (toolbarSelected == null) {
                break missingId;
            }
            id = R.id.toolbar_title;
            TextView toolbarTitle = (TextView) NetUtils.findChildViewById(id, rootView);
            if (toolbarTitle == null) {
                break missingId;
            }
            // toolbarSelected becomes the selectedText field, and the root is cast to
            // ConstraintLayout, so the layout's top-level element has to be one.
            return new OtherAppsBinding((ConstraintLayout) rootView, installedAppsButton,
                    systemAppsButton, progressBar, recyclerView, toolbarSelected);
        }
        // Example: if btn_system_apps is absent, id still equals R.id.btn_system_apps here, and
        // the message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
