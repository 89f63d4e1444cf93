/*
 * Holds typed references to the banner view, fragment host and toolbar of the activity_settings
 * layout, and the root LinearLayout in two fields: the public rootView and the private rootView_
 * that getRoot returns, both set from the same view. bind resolves each child by id and throws
 * naming the first missing one; inflate builds the layout, optionally attaches it and calls bind.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.telriro.ads.banner.PhShimmerBannerAdView;
import com.telriro.premiumhelper.R;

import l2.a_2;

public final class ActivitySettingsBinding implements a_2 {
    public final PhShimmerBannerAdView bannerContainer;
    public final FrameLayout fragmentContainer;
    public final LinearLayout rootView;
    private final LinearLayout rootView_;
    public final Toolbar toolbar;

    private ActivitySettingsBinding(LinearLayout linearLayout, PhShimmerBannerAdView phShimmerBannerAdView, FrameLayout frameLayout, LinearLayout linearLayout2, Toolbar toolbar) {
        this.rootView_ = linearLayout;
        this.bannerContainer = phShimmerBannerAdView;
        this.fragmentContainer = frameLayout;
        this.rootView = linearLayout2;
        this.toolbar = toolbar;
    }

    public static ActivitySettingsBinding bind(View view) {
        int i = R.id.banner_container;
        PhShimmerBannerAdView phShimmerBannerAdView = (PhShimmerBannerAdView) be.a_2.d(i, view);
        if (phShimmerBannerAdView != null) {
            i = R.id.fragment_container;
            FrameLayout frameLayout = (FrameLayout) be.a_2.d(i, view);
            if (frameLayout != null) {
                // The root is cast here, after fragment_container is found and before toolbar is
                // looked up, so a root that is not a LinearLayout fails with ClassCastException
                // instead of the missing-view message.
                LinearLayout linearLayout = (LinearLayout) view;
                i = R.id.toolbar;
                Toolbar toolbar = (Toolbar) be.a_2.d(i, view);
                if (toolbar != null) {
                    // linearLayout fills both root parameters.
                    return new ActivitySettingsBinding(linearLayout, phShimmerBannerAdView, frameLayout, linearLayout, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivitySettingsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated unattached so addView is the only attach; z true needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.activity_settings, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // l2.a_2
    public LinearLayout getRoot() {
        return this.rootView_;
    }
}
