/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), compiled into the app: the
 * registry does not serve audience-network-sdk 5.8.0 as it comes (a dependency of its POM is missing),
 * and there is no ad network here. Called members only. Every load reports "no fill" through the
 * listener the code set; nothing is ever loaded, so banners and natives stay empty.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Reports "no fill" later on the main thread, as a network answer would come, to the listener set by
 * then: the app may set its listener just after loadAd, as the SDK allows.
 */
class NoFill {
    /** Reads an ad's listener when the answer comes. */
    interface Listener {
        AdListener get();
    }

    static void report(final Ad ad, final Listener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener.get() != null) {
                    listener.get().onError(ad, AdError.NO_FILL);
                }
            }
        });
    }
}
