/*
 * Holds a native ad view taken from an item layout, with each of its asset views registered so an
 * ad can be bound to it later.
 */
package com.lorlefen.belterex;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativAdViewHolder extends RecyclerView.ViewHolder {
        private UnifiedNativeAdView adView;
        public NativAdViewHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.ad_viewno);
            // Hidden until code outside the holder shows it; getAdView gives that code access to
            // the view.
            adView.setVisibility(View.GONE);
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        }

        public UnifiedNativeAdView getAdView() {
            return adView;
        }
    }
