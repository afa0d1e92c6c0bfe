/*
 * Shows a grid of coupons fetched from the homecoupon endpoint. When a coupon is tapped, it may
 * show an interstitial ad before opening CouponActivity2 with that coupon's details. onCreateView
 * creates eleven static parallel lists, starts the request, and prepares one AdMob and one
 * Facebook interstitial. The response handler clears and refills the lists so that index i in
 * every list describes one coupon, then attaches OffersAdapter, whose getCount and getView read
 * those lists by position. On each tap, AdPrefs picks the ad network, and the callbacks that end
 * an ad open the same coupon intent.
 */
package com.telvolin.promocode.fragment;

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

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.android.volley.toolbox.StringRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.telvolin.promocode.CouponActivity2;
import com.telvolin.promocode.MyApplication;
import com.telvolin.promocode.R;
import com.telvolin.promocode.important.AdPrefs;
import com.telvolin.promocode.important.VpnDetector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewOffersFragment extends Fragment {

    private View view;
    KProgressHUD progressHud;
    Typeface typeface;
    private GridView lv_new_offers;

    /**
     * Parallel lists: entry i of each list belongs to the i-th coupon of the last response.
     * clearLists and the parse loop keep their sizes equal, and OffersAdapter indexes all of them
     * by grid position. Being static, they are shared by every instance of this fragment.
     */
    public static ArrayList<Integer> couponIds;
    public static ArrayList<String> titles;
    public static ArrayList<String> descriptions;
    public static ArrayList<String> destinationUrls;
    public static ArrayList<String> expiryDates;
    public static ArrayList<String> iconUrls;
    public static ArrayList<String> couponCodes;
    public static ArrayList<String> couponTypes;
    public static ArrayList<String> storeNames;
    public static ArrayList<String> expiryTypes;
    public static ArrayList<String> savings;

    /**
     * Set to couponIds.size() on each getCount call.
     */
    private static int count;
    OffersAdapter adapter;

    //Ads
    com.facebook.ads.InterstitialAd facebookAd;
    /**
     * Supplies the ad unit ids when the view is created and the network choice on each tap.
     */
    AdPrefs adConfig;
    InterstitialAd admobAd;
    /**
     * Shown while a tap waits for an ad. The ad paths dismiss it before or as the coupon opens.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                     Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_a, container, false);
        // The response handler later sets the adapter on this grid, so it must be found before
        // loadCoupons runs.
        lv_new_offers = view.findViewById(R.id.lv_new_offers);

        // The adapter holds no data of its own and reads the static lists on each call, so it can
        // be built before the lists exist.
        adapter = new OffersAdapter(getActivity());
        // New lists replace any from an earlier view, so coupons from a previous instance are
        // dropped until the new response fills these.
        iconUrls = new ArrayList<>();
        storeNames = new ArrayList<>();
        couponTypes = new ArrayList<>();
        couponCodes = new ArrayList<>();
        descriptions = new ArrayList<String>();
        destinationUrls = new ArrayList<String>();
        expiryTypes = new ArrayList<String>();
        expiryDates = new ArrayList<String>();
        couponIds = new ArrayList<Integer>();
        savings = new ArrayList<String>();
        titles = new ArrayList<>();

        // The request completes asynchronously. Until the response arrives, the lists stay empty
        // and no adapter is set on the grid.
        loadCoupons("95");

        adConfig = new AdPrefs(view.getContext());
        // Only created here. The tap handler shows and dismisses it.
        mProgressDialog = new ProgressDialog(view.getContext());
        mProgressDialog.setMessage("Ad Loading...");
        mProgressDialog.setIndeterminate(false);

        //AdMob Implementation
        admobAd = new InterstitialAd(view.getContext());
        admobAd.setAdUnitId(adConfig.getInterstitialId());
        // Starts loading the first AdMob interstitial now, so that a later tap can show it at
        // once. After the ad is closed, onAdClosed loads it again.
        admobAd.loadAd(new AdRequest.Builder().build());

        //Fb Ad Implementation
        facebookAd = new com.facebook.ads.InterstitialAd(view.getContext(), adConfig.getFbInterstitialId());

        return view;
    }


    /**
     * Fetches all home coupons with a GET. On success it replaces the contents of the lists and
     * binds the adapter. It needs the lists and lv_new_offers to be set, since the response
     * handler uses both.
     */
    protected void loadCoupons(String categoryId){

        // A spinning HUD is shown while the request runs. It is dismissed once the answer is
        // handled, or on a network error, and again from getView.
        progressHud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://coupons.example/couponapi/v1/homecoupon",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

                            //converting response to json object
                            JSONObject obj = new JSONObject(response);

                            //if no error in response
                            if (!Boolean.valueOf(obj.getBoolean("error"))) {

                                // Clearing just before the refill keeps out entries from an
                                // earlier response. It runs only when error is false, so a
                                // response reporting an error leaves the old data in place.
                                clearLists();

                                JSONArray jsonArray = obj.getJSONArray("homecoupon");

                                // For example, {"error":false,"homecoupon":[A,B]} adds A at index
                                // 0 and B at index 1 of every list, and getCount then returns 2.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject product = jsonArray.getJSONObject(i);

                                    // getInt and getString throw on a missing key, which leaves
                                    // the loop. The catch then skips setAdapter, and entries added
                                    // for earlier items stay until the next clearLists.
                                    couponIds.add(product.getInt("coupon_id"));
                                    descriptions.add(product.getString("description"));
                                    destinationUrls.add(product.getString("destination_url"));
                                    expiryTypes.add(product.getString("expiry_type"));
                                    savings.add(product.getString("savings"));
                                    expiryDates.add(product.getString("expiry"));
                                    titles.add(product.getString("title"));
                                    iconUrls.add(product.getString("icon_url"));
                                    storeNames.add(product.getString("store_name"));
                                    couponCodes.add(product.getString("coupon"));
                                    couponTypes.add(product.getString("coupon_type"));
                                }

                                //setting adapter to gridview
                                lv_new_offers.setAdapter(adapter);

                            }
                        } catch (Exception e) {
                            System.out.println("exception check "+e);

                        }
                        // Runs after the try/catch, so the HUD closes whether parsing succeeded or
                        // threw.
                        progressHud.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressHud.dismiss();
                        Log.e("=========", "=====VolleyError====" + error);
                    }

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // No extra parameters are sent; the map is empty.
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };

        // Volley's DefaultRetryPolicy allows one retry with a 30000 ms first timeout. With
        // multiplier 1.0 the timeout grows by itself, so the retry waits up to 60000 ms, for two
        // attempts in all.
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        30000,
                        1,
                        1.0f));

        //adding our stringrequest to queue
        MyApplication.getInstance().getRequestQueue().add(stringRequest);

    }


    /**
     * Empties all eleven lists together so their sizes stay equal before the refill.
     */
    private void clearLists() {

        destinationUrls.clear();
        titles.clear();
        couponIds.clear();
        descriptions.clear();
        savings.clear();
        expiryTypes.clear();
        expiryDates.clear();
        iconUrls.clear();
        storeNames.clear();
        couponCodes.clear();
        couponTypes.clear();
    }


    /**
     * Reads the fragment's static lists directly instead of holding its own data, so the lists
     * must be filled before the grid asks for views.
     */
    public class OffersAdapter extends BaseAdapter {

        private Context context;

        public OffersAdapter(Activity context) {
            this.context = context;
        }


        @Override
        public int getCount() {
            Log.e("Coupon_id= ", ""+couponIds);
            // The row count comes from couponIds alone. Each other list read in getView must be at
            // least this long, or get(position) throws.
            count = couponIds.size();
            return count;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not coupon data. The coupon is read from the lists by
            // that index.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("WrongConstant")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View grid = convertView;

            // A recycled cell is reused as is. Only a null convertView is inflated, while the
            // child views are looked up on every call.
            if (grid == null) {
                LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                grid = inflater.inflate(R.layout.adapter_new_offers, null, false);
            }

            //Define the Views
            final ImageView storeImage = grid.findViewById(R.id.iv_paytm);
            final TextView descriptionView = grid.findViewById(R.id.tv_description_adapter);
            descriptionView.setTypeface(typeface);

            final TextView dateView = grid.findViewById(R.id.tv_expirydate);
            dateView.setTypeface(typeface);

            final RelativeLayout dealBar = grid.findViewById(R.id.ll_store_activity);

            //Set data to views
            descriptionView.setText(titles.get(position));
            dateView.setText("Expires on: "+expiryDates.get(position));
            // The icon URL for this row. Glide loads it below.
            String storeImgURL = iconUrls.get(position).toString();

            // Loads a thumbnail at 30% size (0.3f) first, with no animation. DiskCacheStrategy.ALL
            // keeps both the source and the resized image on disk.
            Glide.with(context)
                    .load(storeImgURL)
                    .thumbnail(0.3f)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(storeImage);


            // A new listener is set on every bind, so a recycled cell opens the coupon at its
            // current position and not the one it showed before.
            dealBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // When this check returns false, no ad is tried and only the toast at the end
                    // is shown.
                    if (VpnDetector.isNetworkConnected(view.getContext())) {

                        // "1" shows an AdMob interstitial, "0" a Facebook one, anything else opens the coupon directly
                        if (adConfig.getFbAdsStatus().matches("1") || adConfig.getFbAdsStatus().contentEquals("1")) {

                            // Shown before checking the ad. If the ad is ready, the dialog stays
                            // up while it shows, and onAdClosed dismisses it.
                            mProgressDialog.show();
                            if (admobAd.isLoaded()) {

                                admobAd.show();

                            } else {

                                if (admobAd != null){
                                    if (!admobAd.isLoaded()){
                                        mProgressDialog.dismiss();
                                    }

                                }
                                // No AdMob ad is ready: the dialog closes and the coupon opens at
                                // once, without waiting.
                                mProgressDialog.dismiss();
                                // The same nine extras are built in each of the six places that
                                // open a coupon, so a key or value change must be made in all of
                                // them. savings and expiryTypes are not passed.
                                Intent intent = new Intent(getActivity(), CouponActivity2.class);
                                intent.putExtra("Coupon_id", couponIds.get(position).toString());
                                intent.putExtra("Coupon_title", titles.get(position).toString());
                                intent.putExtra("Coupon_description", descriptions.get(position).toString());
                                intent.putExtra("Coupon_destination_link", destinationUrls.get(position).toString());
                                intent.putExtra("Coupon_expiry_date", expiryDates.get(position).toString());
                                intent.putExtra("Coupon_store_name",""+storeNames.get(position));
                                intent.putExtra("Coupon_icon_path",""+iconUrls.get(position).toString());
                                intent.putExtra("Coupon_type",""+couponTypes.get(position).toString());
                                intent.putExtra("Coupon_code",couponCodes.get(position).toString());
                                startActivity(intent);

                                Log.e("mm", "else:-");

                            }

                            // Replaced on every tap, so its callbacks read the position of the
                            // latest tapped cell.
                            admobAd.setAdListener(new AdListener(){

                                @Override
                                public void onAdClosed() {

                                    mProgressDialog.dismiss();
                                    Intent intent = new Intent(getActivity(), CouponActivity2.class);
                                    intent.putExtra("Coupon_id", couponIds.get(position).toString());
                                    intent.putExtra("Coupon_title", titles.get(position).toString());
                                    intent.putExtra("Coupon_description", descriptions.get(position).toString());
                                    intent.putExtra("Coupon_destination_link", destinationUrls.get(position).toString());
                                    intent.putExtra("Coupon_expiry_date", expiryDates.get(position).toString());
                                    intent.putExtra("Coupon_store_name",""+storeNames.get(position));
                                    intent.putExtra("Coupon_icon_path",""+iconUrls.get(position).toString());
                                    intent.putExtra("Coupon_type",""+couponTypes.get(position).toString());
                                    intent.putExtra("Coupon_code",couponCodes.get(position).toString());
                                    startActivity(intent);

                                    // Loads a new ad after this one closes, so a later tap can
                                    // find one ready.
                                    if (admobAd != null){//checking ad instance not null
                                        if (!admobAd.isLoaded()){// checking ad already loaded or not
                                            admobAd.loadAd(new AdRequest.Builder().build());
                                        }
                                    }



                                }

                                // If the ad fails to load while a tap waits for it (the dialog
                                // up), the user still gets the coupon, so the ad never blocks the
                                // content. Any other tap has opened its coupon already.
                                @Override
                                public void onAdFailedToLoad(int i) {
                                    Log.e("mm", "failed:-");
                                    if (!mProgressDialog.isShowing()) return;
                                    mProgressDialog.dismiss();
                                    Intent intent = new Intent(getActivity(), CouponActivity2.class);
                                    intent.putExtra("Coupon_id", couponIds.get(position).toString());
                                    intent.putExtra("Coupon_title", titles.get(position).toString());
                                    intent.putExtra("Coupon_description", descriptions.get(position).toString());
                                    intent.putExtra("Coupon_destination_link", destinationUrls.get(position).toString());
                                    intent.putExtra("Coupon_expiry_date", expiryDates.get(position).toString());
                                    intent.putExtra("Coupon_store_name",""+storeNames.get(position));
                                    intent.putExtra("Coupon_icon_path",""+iconUrls.get(position).toString());
                                    intent.putExtra("Coupon_type",""+couponTypes.get(position).toString());
                                    intent.putExtra("Coupon_code",couponCodes.get(position).toString());
                                    startActivity(intent);

                                }

                                @Override
                                public void onAdLoaded() {
                                    // Only closes the dialog. The loaded ad is shown on a later
                                    // tap, through admobAd.isLoaded() above.
                                    mProgressDialog.dismiss();
                                }

                                @Override
                                public void onAdClicked() {

                                }

                                @Override
                                public void onAdLeftApplication() {

                                }

                                @Override
                                public void onAdOpened() {

                                }
                            });


                        } else if (adConfig.getFbAdsStatus().matches("0") || adConfig.getFbAdsStatus().contentEquals("0")) {

                            // Shown while the Facebook ad is checked or loaded. The callbacks
                            // below dismiss it.
                            mProgressDialog.show();

                            // Ad ready: the dialog closes and the ad shows. The coupon opens from
                            // onInterstitialDismissed once the user closes it.
                            if (facebookAd != null && facebookAd.isAdLoaded()) {
                                mProgressDialog.dismiss();
                                facebookAd.show();
                            } else {
                                // Not ready: a load starts, and onAdLoaded below shows the ad when
                                // it arrives.
                                facebookAd.loadAd();

                            }

                            // Replaced on every tap, so the coupon opened after the ad is the
                            // latest tapped one.
                            facebookAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // The coupon opens only after the user closes the ad.
                                    mProgressDialog.dismiss();
                                    Intent intent = new Intent(getActivity(), CouponActivity2.class);
                                    intent.putExtra("Coupon_id", couponIds.get(position).toString());
                                    intent.putExtra("Coupon_title", titles.get(position).toString());
                                    intent.putExtra("Coupon_description", descriptions.get(position).toString());
                                    intent.putExtra("Coupon_destination_link", destinationUrls.get(position).toString());
                                    intent.putExtra("Coupon_expiry_date", expiryDates.get(position).toString());
                                    intent.putExtra("Coupon_store_name",""+storeNames.get(position));
                                    intent.putExtra("Coupon_icon_path",""+iconUrls.get(position).toString());
                                    intent.putExtra("Coupon_type",""+couponTypes.get(position).toString());
                                    intent.putExtra("Coupon_code",couponCodes.get(position).toString());
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // If the Facebook ad fails, the dialog closes and the coupon
                                    // opens anyway, so the ad does not block the content.
                                    mProgressDialog.dismiss();
                                    Intent intent = new Intent(getActivity(), CouponActivity2.class);
                                    intent.putExtra("Coupon_id", couponIds.get(position).toString());
                                    intent.putExtra("Coupon_title", titles.get(position).toString());
                                    intent.putExtra("Coupon_description", descriptions.get(position).toString());
                                    intent.putExtra("Coupon_destination_link", destinationUrls.get(position).toString());
                                    intent.putExtra("Coupon_expiry_date", expiryDates.get(position).toString());
                                    intent.putExtra("Coupon_store_name",""+storeNames.get(position));
                                    intent.putExtra("Coupon_icon_path",""+iconUrls.get(position).toString());
                                    intent.putExtra("Coupon_type",""+couponTypes.get(position).toString());
                                    intent.putExtra("Coupon_code",couponCodes.get(position).toString());
                                    startActivity(intent);

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // This runs for a load started by a tap, so the ad is shown
                                    // right away for that tap.
                                    mProgressDialog.dismiss();
                                    facebookAd.show();
                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }
                            });


                        } else {

                            // Any status other than "0" or "1" skips ads and opens the coupon
                            // straight away.
                            mProgressDialog.dismiss();
                            Intent intent = new Intent(getActivity(), CouponActivity2.class);
                            intent.putExtra("Coupon_id", couponIds.get(position).toString());
                            intent.putExtra("Coupon_title", titles.get(position).toString());
                            intent.putExtra("Coupon_description", descriptions.get(position).toString());
                            intent.putExtra("Coupon_destination_link", destinationUrls.get(position).toString());
                            intent.putExtra("Coupon_expiry_date", expiryDates.get(position).toString());
                            intent.putExtra("Coupon_store_name",""+storeNames.get(position));
                            intent.putExtra("Coupon_icon_path",""+iconUrls.get(position).toString());
                            intent.putExtra("Coupon_type",""+couponTypes.get(position).toString());
                            intent.putExtra("Coupon_code",couponCodes.get(position).toString());
                            startActivity(intent);

                        }

                    } else {
                        // Offline: no ad is tried and no coupon opens. The tap only shows a toast.
                        mProgressDialog.dismiss();
                        Toast.makeText(view.getContext(), "Please Check Internet Connection...", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            progressHud.dismiss();
            return grid;
        }

    }

}
