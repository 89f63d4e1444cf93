package app.belterex.settings;

import android.view.View;
import android.widget.ImageView;

import com.lorlefen.belterex.OtherAppsActivity;
import com.lorlefen.belterex.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import base.BaseActivity;
import app.databinding.OtherAppsBinding;

import java.util.List;

/**
 * One listener class with two behaviours, chosen by kind. Kind 0 toggles an app row's selection.
 * Any other value forwards the click to the wrapped listener and then calls b(1) on the Snackbar.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public SwitchClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }


    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object ex = this.extra;
        Object targ = this.target;
        switch (kind) {
            case 0: {
                AppViewHolder holder = (AppViewHolder) targ;
                List<String> nsn = (List<String>) ex;

                ImageView switchView = holder.switchView;

                // The position is read at click time, so the package name matches the row as it is
                // now, even after the list has shifted.
                String pname = ((AppInfo) holder.apps.get(holder.getAdapterPosition())).packageName;

                // find the position of this package in the selection, if present
                int index = 0;
                // After the loop, index points at the match, or equals the list size if the
                // package is absent. isChecked becomes true only when a match ends the loop.
                for (String s : nsn) {
                    if (s.equals(pname)) {
                        holder.isChecked = true;
                        break;
                    }
                    index++;
                }

                // A selected package is removed by its index. An unselected package is appended to
                // the end of the list.
                if (holder.isChecked == true) {
                    switchView.setImageResource(R.drawable.switch_off);
                    // Cleared in both branches, so the next click scans the list again rather than
                    // trusting an old flag.
                    holder.isChecked = false;
                    nsn.remove(index);
                } else {
                    switchView.setImageResource(R.drawable.switch_on);
                    holder.isChecked = false;
                    nsn.add(pname);
                }
                OtherAppsActivity i = holder.fragmentManager;
                holder.getAdapterPosition();

                BaseActivity activity = i;
                int flag = OtherAppsActivity.DEFAULT_FLAGS;
                // The count reflects the shared list after this change, for example "3 apps
                // selected".
                String s = nsn.size() + " apps selected";
                ((OtherAppsBinding) activity.binding).selectedText.setText(s);

                return;
            }
            default: {
                BaseTransientBottomBar bar = (Snackbar) targ;
                View.OnClickListener listener = (View.OnClickListener) ex;
                listener.onClick(view);
                bar.dismiss();
                return;
            }
        }

    }


}
