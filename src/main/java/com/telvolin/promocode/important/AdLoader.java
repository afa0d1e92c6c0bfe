/*
 * Adds one ad of one network to a container. Each method reads its unit id from a new AdPrefs on
 * the given context, builds the view or loader, and starts the load. Banners are added to the
 * container at once and fill in when the ad arrives. Native ads add a view only in their loaded
 * callback, so a failed native load leaves the container unchanged and only logs. Every method
 * casts the container to ViewGroup, so a plain View throws ClassCastException, and calling a
 * method twice adds a second ad.
 */
package com.telvolin.promocode.important;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Puts a banner or native ad of the named network (Google or Facebook) into the given container,
 * which must be a ViewGroup. The unit ids are the ones the ads config stored in AdPrefs.
 */
public class AdLoader {

    /**
     * Google banner at the fixed BANNER size. The unit id must be set before loadAd, which is why
     * the load comes last.
     */
    public static void showGoogleBanner(Context context, View container) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(new AdPrefs(context).getBannerId());
        ((ViewGroup) container).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void showFacebookBanner(Context context, View container) {
        // The Facebook banner takes its placement id in its constructor and has a fixed height of
        // 50dp.
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, new AdPrefs(context).getFbBanner(),
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        ((ViewGroup) container).addView(adView);
        adView.loadAd();
    }

    /**
     * The native ad is shown as its headline inside a UnifiedNativeAdView once it has loaded.
     */
    public static void showGoogleNative(final Context context, final View container) {
        // The loader delivers UnifiedNativeAds to the listener below. Failures go to the
        // AdListener, which only writes the error code to the log.
        com.google.android.gms.ads.AdLoader adLoader = new com.google.android.gms.ads.AdLoader.Builder(context,
                new AdPrefs(context).getGoogleNative())
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The native view is built in code and carries only a headline. The
                        // TextView is registered as the headline before setNativeAd hands the ad
                        // to the view.
                        UnifiedNativeAdView adView = new UnifiedNativeAdView(context);
                        TextView headlineView = new TextView(context);
                        headlineView.setText(unifiedNativeAd.getHeadline());
                        adView.addView(headlineView);
                        adView.setHeadlineView(headlineView);
                        adView.setNativeAd(unifiedNativeAd);
                        ((ViewGroup) container).addView(adView);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("AdLoader", "native failed:-" + errorCode);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The Facebook native ad is rendered into the container once it has loaded.
     */
    public static void showNative(final Context context, final View container) {
        // Final so that the listener can render this same instance once it has loaded.
        final NativeAd nativeAd = new NativeAd(context, new AdPrefs(context).getFbNative());
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("AdLoader", "native failed:-" + adError.getErrorMessage());
            }

            // NativeAdView.render builds the SDK's ready-made layout for the loaded ad. The view
            // is added only here, so nothing appears before the load succeeds.
            @Override
            public void onAdLoaded(Ad ad) {
                ((ViewGroup) container).addView(NativeAdView.render(context, nativeAd));
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // The load starts after the listener is set, so onAdLoaded and onError reach it.
        nativeAd.loadAd();
    }
}
