/*
 * Feeds a list of AppInfo rows to a RecyclerView, showing each app's label and icon and a switch
 * image that reflects whether its package name is in selectedPackageNames. onCreateViewHolder
 * hands every holder, and its SwitchClickListener, the adapter's own selection and apps lists, so
 * toggles change the same list that onBindViewHolder reads. No constructor sets the public fields;
 * apps must be assigned before the RecyclerView asks for the item count.
 */
package app.belterex.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.net.NetUtils;

import com.lorlefen.belterex.OtherAppsActivity;
import com.lorlefen.belterex.R;

import java.util.ArrayList;
import java.util.List;

public final class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public List<String> selectedPackageNames;
    public boolean isSelectionChanged;
    public OtherAppsActivity activity;
    public ArrayList apps;

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (apps != null) {
            AppViewHolder appViewHolder = (AppViewHolder) holder;
            appViewHolder.appNameView.setText(((AppInfo) apps.get(position)).label);
            appViewHolder.appIconView.setImageDrawable(((AppInfo) apps.get(position)).icon);
            // Scans the whole selection, and any match sets the flag; e.g. selection ["a", "b"]
            // with row package "b" shows switch_on, while package "c" shows switch_off.
            for (String s : selectedPackageNames) {
                if (s.equals(((AppInfo) apps.get(position)).packageName)) {
                    isSelectionChanged = true;
                }
            }
            if (isSelectionChanged == true) {
                appViewHolder.switchView.setImageResource(R.drawable.switch_on);
            } else {
                appViewHolder.switchView.setImageResource(R.drawable.switch_off);
            }
            // Reset after every bind, so one row's result never carries into the next row.
            isSelectionChanged = false;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        View view = mLayoutInflater.inflate(R.layout.recyclerview_apps_layout, parent, false);
        // missingId names the view being looked up, so the exception reports the first absent one;
        // e.g. icon found but switch absent reports image_view_switch.
        int missingId = R.id.image_view_app_icon;
        ImageView appIconView = (ImageView) NetUtils.findChildViewById(R.id.image_view_app_icon, view);
        if (appIconView != null) {
            missingId = R.id.image_view_switch;
            ImageView switchView = (ImageView) NetUtils.findChildViewById(R.id.image_view_switch, view);
            if (switchView != null) {
                missingId = R.id.tv_package_name;
                TextView appNameView = (TextView) NetUtils.findChildViewById(R.id.tv_package_name, view);
                if (appNameView != null) {
                    // The layout's root must be a ConstraintLayout; the cast throws otherwise.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    AppViewHolder holder = new AppViewHolder(layout);
                    holder.isChecked = false;
                    holder.activity = activity;
                    holder.selectedPackageNames = selectedPackageNames;
                    holder.apps = apps;
                    holder.appNameView = appNameView;
                    holder.appIconView = appIconView;
                    holder.switchView = switchView;
                    // The listener holds the holder rather than a position, so the clicked row is
                    // resolved from getAdapterPosition at click time.
                    switchView.setOnClickListener(new SwitchClickListener(0, holder, selectedPackageNames));
                    return holder;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


}
