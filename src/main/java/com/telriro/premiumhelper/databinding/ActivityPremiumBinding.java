/*
 * Holds typed references to the views of the activity_premium layout: btnClose and btnCta, the
 * price, offer-info and terms texts, startLikeProTryLimitedButton, a progress bar, two spacers and
 * two nested bindings for the features table and header. inflate builds the layout, optionally
 * attaches it to a parent and hands it to bind. bind looks up each child by id in a fixed order
 * and either returns a fully populated binding or throws naming the first missing id. The root
 * must be a ConstraintLayout, since bind casts it.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telriro.premiumhelper.R;

import l2.a_2;

public final class ActivityPremiumBinding implements a_2 {
    public final Space betweenHeaderAndFeatures;
    public final Space betweenXAndHeader;
    public final ImageView btnClose;
    public final TextView btnCta;
    /**
     * featuresLayout and headerLayout are bindings of included sub-layouts, created by their own
     * bind methods from the child views found here.
     */
    public final PhFeaturesTableBinding featuresLayout;
    public final PhHeaderBinding headerLayout;
    public final ProgressBar progress;
    private final ConstraintLayout rootView;
    public final TextView startLikeProTryLimitedButton;
    public final TextView tvOfferInfo;
    public final TextView tvPriceCurrent;
    public final TextView tvPriceOld;
    public final TextView tvTerms;

    private ActivityPremiumBinding(ConstraintLayout constraintLayout, Space space, Space space2, ImageView imageView, TextView textView, PhFeaturesTableBinding phFeaturesTableBinding, PhHeaderBinding phHeaderBinding, ProgressBar progressBar, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = constraintLayout;
        this.betweenHeaderAndFeatures = space;
        this.betweenXAndHeader = space2;
        this.btnClose = imageView;
        this.btnCta = textView;
        this.featuresLayout = phFeaturesTableBinding;
        this.headerLayout = phHeaderBinding;
        this.progress = progressBar;
        this.startLikeProTryLimitedButton = textView2;
        this.tvOfferInfo = textView3;
        this.tvPriceCurrent = textView4;
        this.tvPriceOld = textView5;
        this.tvTerms = textView6;
    }

    public static ActivityPremiumBinding bind(View view) {
        // Declared before the checks because it is assigned inside the btnCta condition below.
        View featuresView;
        int i = R.id.between_header_and_features;
        Space space = (Space) be.a_2.d(i, view);
        if (space != null) {
            i = R.id.between_x_and_header;
            Space space2 = (Space) be.a_2.d(i, view);
            if (space2 != null) {
                i = R.id.btnClose;
                ImageView imageView = (ImageView) be.a_2.d(i, view);
                if (imageView != null) {
                    i = R.id.btnCta;
                    TextView textView = (TextView) be.a_2.d(i, view);
                    // The lookup of features_layout, and the update of i to its id, happen only
                    // when btnCta was found, because && stops at a false left side; a missing
                    // btnCta therefore leaves i on btnCta for the message.
                    if (textView != null && (featuresView = be.a_2.d((i = R.id.features_layout), view)) != null) {
                        // The features sub-layout is bound as soon as it is found, before
                        // header_layout is looked up; the header is bound the same way below.
                        PhFeaturesTableBinding featuresBinding = PhFeaturesTableBinding.bind(featuresView);
                        i = R.id.header_layout;
                        View headerView = be.a_2.d(i, view);
                        if (headerView != null) {
                            PhHeaderBinding headerBinding = PhHeaderBinding.bind(headerView);
                            i = R.id.progress;
                            ProgressBar progressBar = (ProgressBar) be.a_2.d(i, view);
                            if (progressBar != null) {
                                i = R.id.start_like_pro_try_limited_button;
                                TextView textView2 = (TextView) be.a_2.d(i, view);
                                if (textView2 != null) {
                                    i = R.id.tvOfferInfo;
                                    TextView textView3 = (TextView) be.a_2.d(i, view);
                                    if (textView3 != null) {
                                        i = R.id.tvPriceCurrent;
                                        TextView textView4 = (TextView) be.a_2.d(i, view);
                                        if (textView4 != null) {
                                            i = R.id.tvPriceOld;
                                            TextView textView5 = (TextView) be.a_2.d(i, view);
                                            if (textView5 != null) {
                                                i = R.id.tvTerms;
                                                TextView textView6 = (TextView) be.a_2.d(i, view);
                                                if (textView6 != null) {
                                                    // Arguments follow the lookup order, with the root
                                                    // cast to ConstraintLayout placed first.
                                                    return new ActivityPremiumBinding((ConstraintLayout) view, space, space2, imageView, textView, featuresBinding, headerBinding, progressBar, textView2, textView3, textView4, textView5, textView6);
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
        // Reached by any failed check; i names the id that failed, for example tvPriceOld when
        // every earlier child exists but that one does not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityPremiumBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPremiumBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated without attaching so that addView is the only attach; when z is true the parent
        // must be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_premium, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // l2.a_2
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
