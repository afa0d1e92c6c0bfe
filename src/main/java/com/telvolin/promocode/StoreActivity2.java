/*
 * Shows one store's coupons in a grid and sends each coupon tap through an interstitial ad before
 * opening CouponActivity. onCreate reads the store id, header name and icon source from the
 * launching intent and sets up the banner and both interstitials. It then calls loadCoupons, which
 * fetches the store's coupon JSON with Volley, appends each coupon's fields to nine parallel
 * lists, and attaches CouponAdapter to the grid. The adapter reads those lists by row position, so
 * index i in every list describes the same coupon. The ad-status string from AdPrefs picks AdMob
 * for "1", Facebook for "0" and no ad otherwise, and the ad callbacks or the direct path then
 * start CouponActivity with that coupon's fields as extras.
 */
package com.telvolin.promocode;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.kaopiz.kprogresshud.KProgressHUD;

import com.telvolin.promocode.important.AdLoader;
import com.telvolin.promocode.important.AdPrefs;
import com.telvolin.promocode.important.VpnDetector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreActivity2 extends AppCompatActivity {

    /**
     * Parallel per-coupon lists filled by loadCoupons in the same order as the server's "coupons"
     * array, so position i in each list belongs to one coupon.
     */
    public ArrayList<String> destinationUrls, titles, descriptions, savings, expiryTypes, expiryDates;
    /**
     * Static, so these two lists are shared by every instance of this activity. Each onCreate
     * replaces them with new lists.
     */
    public static ArrayList<String> couponTypes, couponCodes;
    /**
     * Holds the "coupon_id" of each coupon. Its size is what getCount reports as the grid's row
     * count.
     */
    public ArrayList<Integer> couponIds;

    /**
     * The socket timeout for the coupon request, 30 * 1000 = 30000 ms, passed to the Volley retry
     * policy.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 30 * 1000;

    private ArrayList<String> name_list;
    private ArrayList<Integer> image_list_listview;
    private ImageView back;
    private GridView lv_new_offers;
    /**
     * Overwritten by each getCount call with the current number of coupons.
     */
    private static int count;
    private static String category_id;
    private static ArrayList<Integer> image_list;
    private static ArrayList<String> horizontalList;
    private RecyclerView horizontal_recycler_view;
    private static String header_string_specific_category_activity;
    private TextView tv_coupon__name_header_store_activity;
    public static int defaultPage = 1;
    /**
     * Starts at defaultPage (1) and is the page value onCreate passes to loadCoupons.
     */
    public static int currentPage = defaultPage;
    /**
     * Static, so it keeps its last value across launches. It is only set when the intent has no
     * "imageUrl", and it is still forwarded to CouponActivity in either case.
     */
    static int icon_position;
    static String coupon_name;
    String storeId;

    Typeface typeface;
    CouponAdapter adapter;
    ProgressDialog mProgressDialog;
    /**
     * An empty string means rows show the drawable id in icon_position. Any other value is loaded
     * with Glide instead.
     */
    String imageUrl = "";


    AdPrefs settings;
    InterstitialAd admobInterstitial;
    com.facebook.ads.InterstitialAd facebookInterstitial;

    /**
     * Empties all nine parallel lists together so their sizes stay equal. It must run after
     * onCreate has created the lists, or the first clear throws a NullPointerException.
     */
    private void clearLists()
    {
        destinationUrls.clear();
        titles.clear();
        couponIds.clear();
        descriptions.clear();
        savings.clear();
        expiryTypes.clear();
        expiryDates.clear();
        couponTypes.clear();
        couponCodes.clear();
    }

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);

        settings = new AdPrefs(StoreActivity2.this);

        // A single dialog is shared by every row's click handler. It covers the wait for an ad and
        // is dismissed by the ad callbacks.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Ad Loading...");
        mProgressDialog.setIndeterminate(false);

        // The AdMob interstitial starts loading here so it may be ready by the first tap. Later
        // reloads happen only in onAdClosed.
        admobInterstitial = new InterstitialAd(getApplicationContext());
        admobInterstitial.setAdUnitId(settings.getInterstitialId());
        AdRequest adRequest2 = new AdRequest.Builder().build();
        admobInterstitial.loadAd(adRequest2);

        // The Facebook interstitial is only created here. Its loadAd call happens on a tap when no
        // ad is loaded yet.
        facebookInterstitial = new com.facebook.ads.InterstitialAd(StoreActivity2.this, settings.getFbInterstitialId());


        if (VpnDetector.isNetworkConnected(StoreActivity2.this)) {

            // matches("1") treats "1" as a regex that must cover the whole string, so both tests
            // are true only for exactly "1". For example, "1" gives the Google banner, "0" the
            // Facebook banner, and "2" no banner.
            if (settings.getFbAdsStatus().matches("1") || settings.getFbAdsStatus().contentEquals("1")) {
                AdLoader.showGoogleBanner(StoreActivity2.this, findViewById(R.id.banner_container1));
            } else if (settings.getFbAdsStatus().matches("0") || settings.getFbAdsStatus().contentEquals("0")) {
                AdLoader.showFacebookBanner(StoreActivity2.this, findViewById(R.id.banner_container1));
            }
        }

        destinationUrls = new ArrayList<>();
        titles = new ArrayList<>();
        couponIds = new ArrayList<>();
        descriptions = new ArrayList<>();
        savings = new ArrayList<>();
        expiryTypes = new ArrayList<>();
        expiryDates = new ArrayList<>();
        couponTypes = new ArrayList<>();
        couponCodes = new ArrayList<>();


        image_list_listview = new ArrayList<>();


        // Only the regular face is kept in typeface. It is applied to the header and to each row's
        // two text views.
        typeface = Typeface.createFromAsset(getAssets(), "Poppins-Regular.ttf");
        Typeface.createFromAsset(getAssets(), "Poppins-Bold.ttf");
        Typeface.createFromAsset(getAssets(), "Poppins-Medium.ttf");
        Typeface.createFromAsset(getAssets(), "Poppins-Light.ttf");

        // The launching intent must carry extras with "category_id". Without any extras, getExtras
        // returns null and the next line throws.
        Bundle b = getIntent().getExtras();
        storeId= b.getString("category_id");
        // An "imageUrl" extra makes rows load that image. Otherwise the "icon_position" int is
        // used as a drawable id, and getInt returns 0 when that key is absent too.
        if(b.containsKey("imageUrl"))
            imageUrl = b.getString("imageUrl");
        else
            icon_position = b.getInt("icon_position");

        back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls AppCompatActivity's onBackPressed directly.
                StoreActivity2.super.onBackPressed();
            }
        });


        coupon_name = b.getString("coupon_name");

        tv_coupon__name_header_store_activity = findViewById(R.id.tv_coupon__name_header_store_activity);
        tv_coupon__name_header_store_activity.setTypeface(typeface);
        // Java string concatenation turns a missing "coupon_name" into "null Coupon". A name such
        // as "Shoes" shows "Shoes Coupon".
        tv_coupon__name_header_store_activity.setText(coupon_name+" Coupon");

        adapter = new CouponAdapter(StoreActivity2.this);

        clearLists();

        lv_new_offers = findViewById(R.id.lv_new_offers);

        // Adds six drawable ids in this fixed order.
        image_list_listview.add(R.drawable.paytm_list);
        image_list_listview.add(R.drawable.shopclues_list);
        image_list_listview.add(R.drawable.snapdeal_list);
        image_list_listview.add(R.drawable.flipcart_list);
        image_list_listview.add(R.drawable.mobikwik);
        image_list_listview.add(R.drawable.freecharge);

        // The lists and adapter must exist before this call, because the response handler appends
        // to the lists and attaches the adapter.
        loadCoupons(storeId, currentPage);
    }

    /**
     * Shows a blocking HUD, fetches the store's coupons asynchronously, and fills the parallel
     * lists. The request URL is built from storeId alone. The HUD is dismissed on every outcome:
     * success, the error flag being true, a parse exception, or a Volley error.
     */
    protected void loadCoupons(String storeId, final int page){

        final KProgressHUD progressHud;

        // setCancellable(true) lets the user dismiss the spinner while the request keeps running,
        // and a later response still fills the grid.
        progressHud = KProgressHUD.create(StoreActivity2.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        StringRequest couponRequest = new StringRequest(Request.Method.GET,
                "https://coupons.example/couponapi/v1/stores/" + storeId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.e("=========","=====Response===="+response);

                        try {
                            JSONObject mainObject=new JSONObject(response);

                            // The server reports failure through the "error" flag. When the flag
                            // is true, nothing is added and the HUD is dismissed.
                            Boolean error=mainObject.getBoolean("error");

                            // When the flag is false, the "coupons" array must be present.
                            // getJSONArray throws otherwise, and the catch block only dismisses
                            // the HUD.
                            if(!error){
                                JSONArray mArray=mainObject.getJSONArray("coupons");
                                System.out.println("mArray "+mArray);
                                // Each element adds exactly one value to each of the nine lists in
                                // the same order, which keeps the lists index-aligned. A missing
                                // or mistyped key throws partway through an element, so the loop
                                // stops and the adapter is not attached.
                                for (int i=0;i<mArray.length();i++){
                                    System.out.println("loopcheck "+i);
                                    JSONObject subValue=mArray.getJSONObject(i);
                                    couponIds.add(subValue.getInt("coupon_id"));
                                    descriptions.add(subValue.getString("description"));
                                    destinationUrls.add(subValue.getString("destination_url"));
                                    expiryTypes.add(subValue.getString("expiry_type"));
                                    savings.add(subValue.getString("savings"));
                                    expiryDates.add(subValue.getString("expiry"));
                                    titles.add(subValue.getString("title"));
                                    couponCodes.add(subValue.getString("coupon"));
                                    couponTypes.add(subValue.getString("coupon_type"));
                                }
                                    // The adapter is attached even for an empty array. getCount
                                    // then returns 0 and the grid shows no rows.
                                    lv_new_offers.setAdapter(adapter);

                            }
                            progressHud.dismiss();

                        }catch (Exception e){
                            progressHud.dismiss();
                            System.out.println("exception check "+e);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressHud.dismiss();
                        Log.e("=========","=====VolleyError===="+error);
                    }
                }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String>  params = new HashMap<String, String>();

                return params;
            }
        };
        // Keeps Volley's default retry count and backoff multiplier and raises only the timeout to
        // 30 seconds.
        couponRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        //Creating a Request Queue
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();

        //Adding request to the queue
        requestQueue.add(couponRequest);


    }

    /**
     * Turns the parallel lists into grid rows and attaches the ad-then-coupon click flow to each
     * row. As an inner class, it reads the activity's lists, typeface, ads and dialog directly.
     */
    public class CouponAdapter extends BaseAdapter {

        private Context context;
        public CouponAdapter(Activity context) {
            this.context=context;
        }

        @Override
        public int getCount() {
            Log.e("Coupon_id= ",""+couponIds);
            count = couponIds.size();
            return count ;
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than a coupon object.
            return i;
        }


        @SuppressLint("WrongConstant")
        @Override
        public View getView(final int i, View view, ViewGroup parent) {

            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.adapter_new_offers, null, false);
            }

            ImageView iv_paytm = view.findViewById(R.id.iv_paytm);
            TextView tv_description = view.findViewById(R.id.tv_description_adapter);
            tv_description.setTypeface(typeface);
            TextView tv_expirydate = view.findViewById(R.id.tv_expirydate);
            tv_expirydate.setTypeface(typeface);
            RelativeLayout ll_store_activity = view.findViewById(R.id.ll_store_activity);

            // With an empty imageUrl, every row shows the same icon_position drawable. Otherwise
            // Glide loads the URL with a 0.3 thumbnail first, no animation, and disk caching of
            // all data.
            if(imageUrl.equals(""))
                iv_paytm.setImageResource(icon_position);
            else Glide.with(StoreActivity2.this).load(imageUrl).thumbnail(0.3f).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_paytm);

            tv_description.setText(titles.get(i));
            // The "expiry" string is shown exactly as the server sent it, after the fixed prefix.
            tv_expirydate.setText("Expires on: "+expiryDates.get(i));

            // The listener is set on the row layout, so a tap anywhere on the row starts the flow
            // for position i.
            ll_store_activity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // When this check is false, the flow skips every ad branch and only shows the
                    // toast in the final else.
                    if (VpnDetector.isNetworkConnected(StoreActivity2.this)) {

                        if (settings.getFbAdsStatus().matches("1") || settings.getFbAdsStatus().contentEquals("1")) {

                            // The dialog marks a tap as waiting for an AdMob result.
                            // onAdFailedToLoad reads that state.
                            mProgressDialog.show();
                            // A ready ad is shown, and the coupon opens later from onAdClosed. An
                            // unready ad means the coupon opens at once, with no ad for this tap.
                            if (admobInterstitial.isLoaded()) {
                                admobInterstitial.show();
                            } else {
                                if (admobInterstitial != null && !admobInterstitial.isLoaded()) {
                                    mProgressDialog.dismiss();
                                }
                                mProgressDialog.dismiss();

                                Intent intent = new Intent(StoreActivity2.this, CouponActivity.class);
                                intent.putExtra("Coupon_id", couponIds.get(i).toString());
                                intent.putExtra("Coupon_title", titles.get(i).toString());
                                intent.putExtra("Coupon_description", descriptions.get(i).toString());
                                intent.putExtra("Coupon_destination_link", destinationUrls.get(i).toString());
                                intent.putExtra("Coupon_expiry_date", expiryDates.get(i).toString());
                                intent.putExtra("Coupon_store_name", coupon_name);
                                intent.putExtra("Coupon_icon_path", icon_position + "");
                                intent.putExtra("iconUrl",imageUrl);
                                intent.putExtra("Coupon_type", couponTypes.get(i).toString() + "");
                                intent.putExtra("Coupon_code", couponCodes.get(i));
                                startActivity(intent);
                                Log.e("mm", "else:-");
                            }

                            // Each tap replaces the AdMob listener, so its callbacks open the
                            // coupon at this tap's index i.
                            admobInterstitial.setAdListener(new AdListener() {

                                @Override
                                public void onAdLoaded() {
                                    // Only closes the waiting dialog. A loaded ad is not shown
                                    // from here, and the next tap shows it.
                                    mProgressDialog.dismiss();
                                }


                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    Log.e("mm", "failed:-");
                                    // Only a tap still waiting for its ad (the dialog up) goes on
                                    // to the coupon; any other tap has opened it already.
                                    if (!mProgressDialog.isShowing()) return;
                                    mProgressDialog.dismiss();

                                    Intent intent = new Intent(StoreActivity2.this, CouponActivity.class);
                                    intent.putExtra("Coupon_id", couponIds.get(i).toString());
                                    intent.putExtra("Coupon_title", titles.get(i).toString());
                                    intent.putExtra("Coupon_description", descriptions.get(i).toString());
                                    intent.putExtra("Coupon_destination_link", destinationUrls.get(i).toString());
                                    intent.putExtra("Coupon_expiry_date", expiryDates.get(i).toString());
                                    intent.putExtra("Coupon_store_name", coupon_name);
                                    intent.putExtra("Coupon_icon_path", icon_position + "");
                                    intent.putExtra("iconUrl",imageUrl);
                                    intent.putExtra("Coupon_type", couponTypes.get(i).toString() + "");
                                    intent.putExtra("Coupon_code", couponCodes.get(i));
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdOpened() {

                                }

                                @Override
                                public void onAdLeftApplication() {

                                }

                                @Override
                                public void onAdClosed() {
                                    mProgressDialog.dismiss();

                                    Intent intent = new Intent(StoreActivity2.this, CouponActivity.class);
                                    intent.putExtra("Coupon_id", couponIds.get(i).toString());
                                    intent.putExtra("Coupon_title", titles.get(i).toString());
                                    intent.putExtra("Coupon_description", descriptions.get(i).toString());
                                    intent.putExtra("Coupon_destination_link", destinationUrls.get(i).toString());
                                    intent.putExtra("Coupon_expiry_date", expiryDates.get(i).toString());
                                    intent.putExtra("Coupon_store_name", coupon_name);
                                    intent.putExtra("Coupon_icon_path", icon_position + "");
                                    intent.putExtra("iconUrl",imageUrl);
                                    intent.putExtra("Coupon_type", couponTypes.get(i).toString() + "");
                                    intent.putExtra("Coupon_code", couponCodes.get(i));
                                    startActivity(intent);

                                    if (admobInterstitial != null && !admobInterstitial.isLoaded()) {
                                        admobInterstitial.loadAd(new AdRequest.Builder().build());
                                    }
                                }

                                @Override
                                public void onAdClicked() {

                                }
                            });

                        } else if (settings.getFbAdsStatus().matches("0") || settings.getFbAdsStatus().contentEquals("0")) {
                            // Both Facebook paths end in a callback. A ready ad is shown at once,
                            // and otherwise loadAd starts a load that ends in onAdLoaded or
                            // onError.
                            mProgressDialog.show();

                            if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                                mProgressDialog.dismiss();
                                facebookInterstitial.show();
                            } else {
                                facebookInterstitial.loadAd();
                            }
                            // Each tap replaces the Facebook listener, so its callbacks use this
                            // tap's position i.
                            facebookInterstitial.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Opens the coupon only after the user dismisses the Facebook
                                    // ad.
                                    mProgressDialog.dismiss();

                                    Intent intent = new Intent(StoreActivity2.this, CouponActivity.class);
                                    intent.putExtra("Coupon_id", couponIds.get(i).toString());
                                    intent.putExtra("Coupon_title", titles.get(i).toString());
                                    intent.putExtra("Coupon_description", descriptions.get(i).toString());
                                    intent.putExtra("Coupon_destination_link", destinationUrls.get(i).toString());
                                    intent.putExtra("Coupon_expiry_date", expiryDates.get(i).toString());
                                    intent.putExtra("Coupon_store_name", coupon_name);
                                    intent.putExtra("Coupon_icon_path", icon_position + "");
                                    intent.putExtra("iconUrl",imageUrl);
                                    intent.putExtra("Coupon_type", couponTypes.get(i).toString() + "");
                                    intent.putExtra("Coupon_code", couponCodes.get(i));
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {

                                    mProgressDialog.dismiss();

                                    Intent intent = new Intent(StoreActivity2.this, CouponActivity.class);
                                    intent.putExtra("Coupon_id", couponIds.get(i).toString());
                                    intent.putExtra("Coupon_title", titles.get(i).toString());
                                    intent.putExtra("Coupon_description", descriptions.get(i).toString());
                                    intent.putExtra("Coupon_destination_link", destinationUrls.get(i).toString());
                                    intent.putExtra("Coupon_expiry_date", expiryDates.get(i).toString());
                                    intent.putExtra("Coupon_store_name", coupon_name);
                                    intent.putExtra("Coupon_icon_path", icon_position + "");
                                    intent.putExtra("iconUrl",imageUrl);
                                    intent.putExtra("Coupon_type", couponTypes.get(i).toString() + "");
                                    intent.putExtra("Coupon_code", couponCodes.get(i));
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    mProgressDialog.dismiss();
                                    facebookInterstitial.show();
                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }
                            });

                        } else {
                            // No ad network configured: open the coupon directly
                            mProgressDialog.dismiss();

                            Intent intent = new Intent(StoreActivity2.this, CouponActivity.class);
                            // Every extra is a String. The numeric id and the icon drawable id are
                            // converted to text first.
                            intent.putExtra("Coupon_id", couponIds.get(i).toString());
                            intent.putExtra("Coupon_title", titles.get(i).toString());
                            intent.putExtra("Coupon_description", descriptions.get(i).toString());
                            intent.putExtra("Coupon_destination_link", destinationUrls.get(i).toString());
                            intent.putExtra("Coupon_expiry_date", expiryDates.get(i).toString());
                            intent.putExtra("Coupon_store_name", coupon_name);
                            intent.putExtra("Coupon_icon_path", icon_position + "");
                            intent.putExtra("iconUrl",imageUrl);
                            intent.putExtra("Coupon_type", couponTypes.get(i).toString() + "");
                            intent.putExtra("Coupon_code", couponCodes.get(i));
                            startActivity(intent);
                        }

                    }

                    else {
                        // With no connection the coupon is not opened. The user only sees the
                        // toast, and a new tap starts the check again.
                        mProgressDialog.dismiss();
                        Toast.makeText(StoreActivity2.this, "Please Check Internet Connection...", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            return view;
        }





        @Override
        public long getItemId(int i) {
            return i;
        }
    }



}
