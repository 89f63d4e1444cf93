/*
 * Click handler whose kind picks the job: kind 0 toggles one app row's package in the shared
 * selection list and refreshes the count label; any other kind is a Snackbar action that runs the
 * given listener and then dismisses the bar.
 */
package app.belterex.settings;

import android.view.View;
import android.widget.ImageView;

import com.lorlefen.belterex.OtherAppsActivity;
import com.lorlefen.belterex.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public SwitchClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }


    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AppViewHolder holder = (AppViewHolder) target;
                List<String> selectedPackageNames = (List<String>) extra;

                ImageView switchView = holder.switchView;

                // Position is read at click time, so a recycled holder resolves to the row it now
                // shows.
                String packageName = ((AppInfo) holder.apps.get(holder.getAdapterPosition())).packageName;

                // find the position of this package in the selection, if present
                int index = 0;
                // index counts entries before the match; with selection ["x", "y", "z"] and
                // package "y", the loop stops at index 1.
                for (String s : selectedPackageNames) {
                    if (s.equals(packageName)) {
                        holder.isChecked = true;
                        break;
                    }
                    index++;
                }

                if (holder.isChecked == true) {
                    switchView.setImageResource(R.drawable.switch_off);
                    holder.isChecked = false;
                    // Removes by position, not by value; in the example above the list becomes
                    // ["x", "z"] and the label reads "2 apps selected".
                    selectedPackageNames.remove(index);
                } else {
                    switchView.setImageResource(R.drawable.switch_on);
                    // isChecked is cleared in both branches, so the next click recomputes
                    // membership from the list alone.
                    holder.isChecked = false;
                    selectedPackageNames.add(packageName);
                }
                OtherAppsActivity activity = holder.activity;
                holder.getAdapterPosition();

                String s = selectedPackageNames.size() + " apps selected";
                activity.binding.selectedText.setText(s);

                return;
            }
            default: {
                BaseTransientBottomBar bar = (Snackbar) target;
                View.OnClickListener listener = (View.OnClickListener) extra;
                // The action runs first, then the bar is closed.
                listener.onClick(view);
                bar.dismiss();
                return;
            }
        }

    }


}
