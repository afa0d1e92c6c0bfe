/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), compiled into the app: the
 * registry does not serve audience-network-sdk 5.8.0 as it comes (a dependency of its POM is missing),
 * and there is no ad network here. Called members only. Every load reports "no fill" through the
 * listener the code set; nothing is ever loaded, so banners and natives stay empty.
 */
package com.facebook.ads;

import android.content.Context;

/** A native ad that never loads here. */
public class NativeAd implements Ad {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.report(this, () -> listener);
    }
}
