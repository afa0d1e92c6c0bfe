/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), compiled into the app: the
 * registry does not serve audience-network-sdk 5.8.0 as it comes (a dependency of its POM is missing),
 * and there is no ad network here. Called members only. Every load reports "no fill" through the
 * listener the code set; nothing is ever loaded, so banners and natives stay empty.
 */
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad that never loads here: isAdLoaded stays false and show() shows nothing. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.report(this, () -> listener);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
