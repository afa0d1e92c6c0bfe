package com.telvolin.promocode;

import android.content.Context;

/**
 * Network check bound to a context; isOnline asks NetworkUtils.
 */
public class NetworkChecker {

    private Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean isOnline() {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
