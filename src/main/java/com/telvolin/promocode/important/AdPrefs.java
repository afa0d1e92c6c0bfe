/*
 * Keeps ad and app settings in the app's private SharedPreferences file, which is named after the
 * package name. Each value is stored under a fixed string key: setters write it and getters read
 * it back. Every getter returns an empty string when its key was never written.
 */
package com.telvolin.promocode.important;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPrefs {
    private String versioncode = "version";
    /**
     * Opened once in the constructor and shared by every accessor, so all of them read and write
     * the same file.
     */
    SharedPreferences prefs;

    public AdPrefs(Context c) {
        prefs = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
    }

    public void setAdsStatus(String s) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after this sees the new value.
        prefs.edit().putString("AdsStaus", s).apply();
    }

    public void setAppId(String s) {
        prefs.edit().putString("App_id", s).apply();
    }

    public String getFbBanner() {
        return prefs.getString("Fb_banner", "");
    }

    public String getFbInterstitialId() {
        // The key spelling "Fb_intertialid" must match the one in setFbInterstitialId exactly, or
        // the getter silently returns the empty default.
        return prefs.getString("Fb_intertialid", "");
    }

    public void setFbBanner(String s) {
        prefs.edit().putString("Fb_banner", s).apply();
    }

    public void setFbInterstitialId(String s) {
        prefs.edit().putString("Fb_intertialid", s).apply();
    }

    public String getBannerId() {
        return prefs.getString("bannerid", "");
    }

    public String getInterstitialId() {
        return prefs.getString("intertialid", "");
    }

    public void setBannerId(String s) {
        prefs.edit().putString("bannerid", s).apply();
    }

    public void setClick(String s) {
        prefs.edit().putString("clickk", s).apply();
    }

    public void setInterstitialId(String s) {
        prefs.edit().putString("intertialid", s).apply();
    }

    public void setMoreApp(String s) {
        prefs.edit().putString("moreapp", s).apply();
    }

    public void setPrivacy(String s) {
        prefs.edit().putString("privacy", s).apply();
    }

    public void setTimer(String s) {
        prefs.edit().putString("timer", s).apply();
    }

    public void setTotalClick(String s) {
        prefs.edit().putString("totalclck", s).apply();
    }

    public String getAdsStatus() {
        return prefs.getString("AdsStaus", "");
    }

    /**
     * The latest version, which the config stores through setAdsStatus.
     */
    public String getLatestVersion() {
        // It reads the same key as getAdsStatus, so the two getters always return identical
        // values.
        return prefs.getString("AdsStaus", "");
    }

    public String getFbAdsStatus() {
        return prefs.getString("Fb_Ads_status", "");
    }

    public void setIsClickAllowed(String s) {
        prefs.edit().putString("Isclickallowed", s).apply();
    }

    public void setFbAdsStatus(String s) {
        prefs.edit().putString("Fb_Ads_status", s).apply();
    }

    public String getFbNative() {
        return prefs.getString("Fb_native", "");
    }

    public String getGoogleNative() {
        return prefs.getString("G_native", "");
    }

    public void setFbNative(String s) {
        prefs.edit().putString("Fb_native", s).apply();
    }

    public void setGoogleNative(String s) {
        prefs.edit().putString("G_native", s).apply();
    }

    public String getMoreApp() {
        return prefs.getString("moreapp", "");
    }

    public String getPrivacy() {
        return prefs.getString("privacy", "");
    }

    public void setCounter(int i) {
        // Unlike every other value here, the counter is stored as an int, so it has to be read
        // back with getInt rather than getString.
        prefs.edit().putInt("counter", i).apply();
    }
}
