/*
 * Binds one row of an app list and lets its switch image add or remove that app's package name in
 * a shared selection list. The holder stores the caller's lists by reference, so the caller sees
 * every change made to selectedList. After each toggle, the OnClicked callback gets the row
 * position and the updated list.
 */
package com.lorlefen.belterex;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlefen.belterex.databinding.RecyclerviewAppsLayoutBinding;

import app.belterex.settings.AppInfo;

import java.util.List;

public class AppsRecyclerViewHolder extends RecyclerView.ViewHolder {
    public TextView tvFileName;
    public ImageView imageViewIcon;
    /**
     * Scratch flag for the click handler. Both branches reset it to false, so it never carries
     * over to the next click.
     */
    boolean appFound = false;
    public OnClicked imageViewClicked;
    List<String> selectedList;
    List<Object> mItemsList;
    List<AppInfo> allAppsList;
    Activity activity;
    public ImageView imageViewSwitch;

    public interface OnClicked {
        public void onClick(int pos, List<String> selectedList);
    }

    public AppsRecyclerViewHolder(RecyclerviewAppsLayoutBinding binding, Activity activity, OnClicked imageViewClicked, final List<String> selectedList, final List<AppInfo> allAppsList, final List<Object> objects) {
        super(binding.getRoot());

        this.activity = activity;
        this.imageViewClicked = imageViewClicked;
        this.selectedList = selectedList;
        this.mItemsList = objects;
        this.allAppsList = allAppsList;

        tvFileName = binding.tvPackageName;
        imageViewIcon = binding.imageViewAppIcon;
        imageViewSwitch = binding.imageViewSwitch;

        // The row is looked up at click time from getAdapterPosition(), so a recycled holder acts
        // on the item it now shows. The cast assumes every entry in mItemsList is an AppInfo.
        imageViewSwitch.setOnClickListener(view -> {
            // found_pos counts the entries before the match. With selectedList ["a","b"] and pname
            // "b", the loop stops at found_pos 1 and remove(1) drops "b".
            int found_pos = 0;
            AppInfo appInfo = (AppInfo) mItemsList.get(getAdapterPosition());
            String pname = appInfo.packageName;
            for (String item : selectedList) {
                if (item.equals(pname)) {
                    appFound = true;
                    break;
                }
                found_pos++;
            }
            if (appFound) {
                imageViewSwitch.setImageResource(R.drawable.switch_off);
                appFound = false;
                // This is the int overload, which removes by index, so the position must be
                // tracked.
                selectedList.remove(found_pos);
            } else {
                imageViewSwitch.setImageResource(R.drawable.switch_on);
                appFound = false;
                selectedList.add(pname);
            }

            AppsRecyclerViewHolder.this.imageViewClicked.onClick(AppsRecyclerViewHolder.this.getAdapterPosition(), selectedList);
        });
    }
}
