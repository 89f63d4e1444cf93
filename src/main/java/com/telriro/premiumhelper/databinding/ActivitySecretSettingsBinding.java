/*
 * Holds typed references to the views of the activity_secret_settings layout: four buttons, a
 * container and divider, a fragment host, two lists, an offering row and two status texts. inflate
 * builds the layout, optionally attaches it to a parent and passes it to bind, which resolves each
 * child by id in a fixed order and throws naming the first id it cannot find. The layout root is
 * stored twice, as the public rootView and the private rootView_ returned by getRoot, and both
 * always refer to the same ConstraintLayout.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telriro.premiumhelper.R;

import l2.a_2;

public final class ActivitySecretSettingsBinding implements a_2 {
    public final Button btnFetchRemote;
    public final Button btnOnboarding;
    public final Button btnRelaunch;
    public final Button btnViewHideConfig;
    /**
     * containerToto is a child ConstraintLayout found by id, distinct from the root.
     */
    public final ConstraintLayout containerToto;
    public final View dividerToto;
    public final FrameLayout fragmentContainer;
    public final RecyclerView itemsRV;
    public final LinearLayout offeringLayout;
    public final RecyclerView paramsList;
    public final ConstraintLayout rootView;
    private final ConstraintLayout rootView_;
    public final TextView tvItemPurchase;
    public final TextView tvTotoStatus;

    /**
     * The first and twelfth parameters both receive the root from bind; the first goes to
     * rootView_, the twelfth to rootView.
     */
    private ActivitySecretSettingsBinding(ConstraintLayout constraintLayout, Button button, Button button2, Button button3, Button button4, ConstraintLayout constraintLayout2, View view, FrameLayout frameLayout, RecyclerView recyclerView, LinearLayout linearLayout, RecyclerView recyclerView2, ConstraintLayout constraintLayout3, TextView textView, TextView textView2) {
        this.rootView_ = constraintLayout;
        this.btnFetchRemote = button;
        this.btnOnboarding = button2;
        this.btnRelaunch = button3;
        this.btnViewHideConfig = button4;
        this.containerToto = constraintLayout2;
        this.dividerToto = view;
        this.fragmentContainer = frameLayout;
        this.itemsRV = recyclerView;
        this.offeringLayout = linearLayout;
        this.paramsList = recyclerView2;
        this.rootView = constraintLayout3;
        this.tvItemPurchase = textView;
        this.tvTotoStatus = textView2;
    }

    public static ActivitySecretSettingsBinding bind(View view) {
        int i = R.id.btnFetchRemote;
        Button button = (Button) be.a_2.d(i, view);
        if (button != null) {
            i = R.id.btn_onboarding;
            Button button2 = (Button) be.a_2.d(i, view);
            if (button2 != null) {
                i = R.id.btn_relaunch;
                Button button3 = (Button) be.a_2.d(i, view);
                if (button3 != null) {
                    i = R.id.btnViewHideConfig;
                    Button button4 = (Button) be.a_2.d(i, view);
                    if (button4 != null) {
                        i = R.id.containerToto;
                        // This local is the containerToto child; the root is cast separately later
                        // as constraintLayout2.
                        ConstraintLayout constraintLayout = (ConstraintLayout) be.a_2.d(i, view);
                        if (constraintLayout != null) {
                            i = R.id.dividerToto;
                            // dividerToto is kept as a plain View, so no cast can fail for it.
                            View dividerView = be.a_2.d(i, view);
                            if (dividerView != null) {
                                i = R.id.fragmentContainer;
                                FrameLayout frameLayout = (FrameLayout) be.a_2.d(i, view);
                                if (frameLayout != null) {
                                    i = R.id.itemsRV;
                                    RecyclerView recyclerView = (RecyclerView) be.a_2.d(i, view);
                                    if (recyclerView != null) {
                                        i = R.id.offeringLayout;
                                        LinearLayout linearLayout = (LinearLayout) be.a_2.d(i, view);
                                        if (linearLayout != null) {
                                            i = R.id.paramsList;
                                            RecyclerView recyclerView2 = (RecyclerView) be.a_2.d(i, view);
                                            if (recyclerView2 != null) {
                                                // The root is cast only after paramsList is found,
                                                // so a root that is not a ConstraintLayout raises
                                                // ClassCastException at this point rather than the
                                                // missing-view message.
                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                                i = R.id.tvItemPurchase;
                                                TextView textView = (TextView) be.a_2.d(i, view);
                                                if (textView != null) {
                                                    i = R.id.tvTotoStatus;
                                                    TextView textView2 = (TextView) be.a_2.d(i, view);
                                                    if (textView2 != null) {
                                                        // constraintLayout2 is passed twice, filling both
                                                        // root fields with the same view.
                                                        return new ActivitySecretSettingsBinding(constraintLayout2, button, button2, button3, button4, constraintLayout, dividerView, frameLayout, recyclerView, linearLayout, recyclerView2, constraintLayout2, textView, textView2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the last id tried; if tvItemPurchase is absent the message names it and
        // tvTotoStatus is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivitySecretSettingsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivitySecretSettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated unattached; addView below is the only attach, so z true with a null parent
        // throws.
        View inflate = layoutInflater.inflate(R.layout.activity_secret_settings, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // l2.a_2
    public ConstraintLayout getRoot() {
        return this.rootView_;
    }
}
