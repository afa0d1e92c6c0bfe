/*
 * Stores process-wide setup and one shared Volley queue, and loads a remote ad configuration into
 * AdPrefs. onCreate records the instance, starts the Audience Network and OneSignal SDKs and
 * creates the AdPrefs store. fetchAdsConfig relies on getInstance and on that store, so it only
 * works after onCreate has run. When the server answers with status "1", its callback saves every
 * ad setting and then opens MainActivity as a new task.
 */
package com.telvolin.promocode;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.telvolin.promocode.important.AdPrefs;
import com.onesignal.OneSignal;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null for any code that runs before the Application
     * is created.
     */
    private static MyApplication mInstance;
    private static Context context;
    private static boolean isVisible = false;
    /**
     * Static store written by the fetchAdsConfig response callback; it is created in onCreate and
     * must exist before that callback fires.
     */
    private static AdPrefs sharedPrefernceUtility;
    private RequestQueue mRequestQueue;

    static {
        // Runs at class load, so the native methods below are linked before any of them is called.
        System.loadLibrary("native-lib");
    }

    /**
     * key5, key6 and key7 return three pieces that fetchAdsConfig joins in that order to form its
     * request URL.
     */
    public static native String key5();

    public static native String key6();

    public static native String key7();

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup so that getInstance and getRequestQueue work for
        // everything started afterwards.
        mInstance = this;
        AdSettings.addTestDevice("00cc463a-5c5b-4b4b-b9d9-4ced49f5d164");

        AudienceNetworkAds.initialize(this);

        // One Signal Code...
        OneSignal.Builder builder = OneSignal.startInit(MyApplication.this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();

        sharedPrefernceUtility = new AdPrefs(getApplicationContext());
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    /** The one request queue of the app, so its worker threads are started once. */
    public synchronized RequestQueue getRequestQueue() {
        // Created lazily on first use; because the method is synchronized, two threads calling it
        // at the same time cannot create two queues.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public static void fetchAdsConfig(final Context context) {
        RequestQueue queue = getInstance().getRequestQueue();
        StringRequest request = new StringRequest(Request.Method.POST, key5() + key6() + key7(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    // Removes that fixed character sequence from the body before parsing; any
                    // other malformed JSON throws JSONException, which the catch below only logs.
                    JSONObject object = new JSONObject(response.toString().replace("ï»¿", ""));
                    // Any status other than "1" leaves the stored settings unchanged and does not
                    // open MainActivity.
                    if (object.getString("status").equals("1")) {
                        // The "ads" field holds a string that Methods.AdsStringHelper.decode turns
                        // into a second JSON object, and all the keys below are read from that
                        // object.
                        object = new JSONObject(Methods.AdsStringHelper.decode(String.valueOf(object.get("ads"))));

                        // Each getString throws JSONException when its key is absent, which skips
                        // the remaining setters and the activity start, while setters that already
                        // ran keep their new values.
                        sharedPrefernceUtility.setBannerId("" + object.getString("banner"));
                        sharedPrefernceUtility.setInterstitialId("" + object.getString("interstrial"));
                        sharedPrefernceUtility.setAdsStatus("" + object.getString("version"));
                        sharedPrefernceUtility.setFbBanner("" + object.getString("fb_banner"));
                        sharedPrefernceUtility.setFbInterstitialId("" + object.getString("fb_interstrial"));
                        sharedPrefernceUtility.setFbNative("" + object.getString("native"));
                        sharedPrefernceUtility.setGoogleNative("" + object.getString("g_native_ads"));
                        sharedPrefernceUtility.setFbAdsStatus("" + object.getString("ads_status"));
                        sharedPrefernceUtility.setAppId("" + object.getString("g_app_id"));
                        sharedPrefernceUtility.setClick("" + object.getString("click"));
                        sharedPrefernceUtility.setTotalClick("" + object.getString("total_click"));

                        sharedPrefernceUtility.setIsClickAllowed("" + object.getString("isclickallowed"));
                        sharedPrefernceUtility.setTimer("" + object.getString("timer"));
                        sharedPrefernceUtility.setMoreApp("" + object.getString("moreapp"));
                        sharedPrefernceUtility.setPrivacy("" + object.getString("privacypolicy"));

                        int counter;
                        // The counter arrives as text and is stored as an int, so "3" becomes 3.
                        counter = Integer.parseInt("" + object.getString("counter"));

                        sharedPrefernceUtility.setCounter(counter);

                        Intent intent = new Intent(context, MainActivity.class);
                        // NEW_TASK is required because the given context may not be an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // The POST body carries a single "token" form field.
                params.put("token", "");
                return params;
            }

        };
        // With caching off, every call reaches the server instead of reusing an earlier reply.
        request.setShouldCache(false);
        // A 20000 ms timeout with 0 retries means exactly one attempt is made.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        queue.add(request);
    }

}
