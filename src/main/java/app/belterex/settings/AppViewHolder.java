/*
 * Holds one app row's views plus the adapter's own selection and apps lists, so a switch toggle
 * edits the list every later bind reads; SwitchClickListener uses isChecked as per-click scratch
 * state.
 */
package app.belterex.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlefen.belterex.OtherAppsActivity;

import java.util.ArrayList;
import java.util.List;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public TextView appNameView;
    public ImageView appIconView;
    public ImageView switchView;
    public OtherAppsActivity activity;
    public boolean isChecked;
    public List<String> selectedPackageNames;
    public ArrayList apps;


    public AppViewHolder(View view) {
        super(view);
    }


}
