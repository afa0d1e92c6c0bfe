/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), compiled into the app: the
 * registry does not serve audience-network-sdk 5.8.0 as it comes (a dependency of its POM is missing),
 * and there is no ad network here. Called members only. Every load reports "no fill" through the
 * listener the code set; nothing is ever loaded, so banners and natives stay empty.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/** A banner view that stays empty: no ad is ever filled. */
public class AdView extends RelativeLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** No fill: the banner stays empty, and no listener is set to be told. */
    public void loadAd() {
    }
}
