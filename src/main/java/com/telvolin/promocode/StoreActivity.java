/*
 * Shows the coupons of one store. onCreate reads the store id, the category position and the store
 * name from the launching intent, shows a banner ad when the network is connected, builds a
 * horizontal category bar, and starts a Volley GET for the store's coupons. The response is parsed
 * into nine static parallel lists, and CouponAdapter reads those lists to fill the grid rows.
 * Tapping a row opens CouponActivity with that coupon's fields. Tapping a category opens
 * SpecificCategoryActivity for that category and closes this screen.
 */
package com.telvolin.promocode;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.telvolin.promocode.important.AdLoader;
import com.telvolin.promocode.important.AdPrefs;
import com.telvolin.promocode.important.CommonDB;
import com.telvolin.promocode.important.HorizontalAdapter;
import com.telvolin.promocode.important.VpnDetector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreActivity extends AppCompatActivity {
    /**
     * Parallel lists: index i in every list holds one field of the i-th coupon, because the
     * response loop appends to all of them for each coupon. They are static, so they are shared
     * with anything else that reads them and outlive this activity instance.
     */
    public static ArrayList<String> titles,savings,couponCodes,destinationUrls,descriptions,expiryTypes,expiryDates,couponTypes;
    public static ArrayList<Integer> couponIds;
    CouponAdapter couponAdapter;
    AdPrefs adPreferences;
    private RecyclerView horizontal_recycler_view;
    private GridView lv_new_offers;
    private static ArrayList<String> horizontalList;
    Typeface typeface;
    private ImageView back;
     public static int sortMode=1, pageIndex=1;
    private TextView tv_coupon__name_header_store_activity;
    private ArrayList<String> name_list;
    private static String header_string_specific_category_activity;
    private static ArrayList<Integer> image_list;
    private ArrayList<Integer> image_list_listview;
    private static String category_id,coupon_name;
    /**
     * icon_position is the index of the current category in the category bar. It scrolls the bar
     * and picks the row icon from SpecificCategoryActivity.selectedIcons. count keeps the last
     * size that getCount reported.
     */
    private static int icon_position,count;
    /**
     * Timeout in milliseconds for each attempt of the coupon request; DefaultRetryPolicy takes it
     * as the initial timeout.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 30000;
    /**
     * Empties all nine coupon lists. It must run after onCreate has created them, or each clear()
     * call would hit a null list.
     */
    private void clearLists() {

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
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);

        // The static lists are recreated on every onCreate, so coupons left by an earlier instance
        // are dropped before this store's coupons are added.
        destinationUrls = new ArrayList<String>();
        titles = new ArrayList<String>();
        couponIds = new ArrayList<Integer>();
        descriptions = new ArrayList<String>();
        savings = new ArrayList<String>();
        expiryTypes = new ArrayList<String>();
        expiryDates = new ArrayList<String>();
        couponTypes = new ArrayList<String>();
        couponCodes = new ArrayList<String>();

        image_list_listview = new ArrayList<>();


        // Only the regular face is kept; it is applied to the header and to both text views of
        // each row.
        typeface = Typeface.createFromAsset(getAssets(),
                "Poppins-Regular.ttf");
        Typeface.createFromAsset(getAssets(), "Poppins-Bold.ttf");
        Typeface.createFromAsset(getAssets(), "Poppins-Medium.ttf");
        Typeface.createFromAsset(getAssets(),
                "Poppins-Light.ttf");


        adPreferences= new AdPrefs(this);
        if (VpnDetector.isNetworkConnected(this)) {

            // A status of "1" shows a Facebook banner and "0" shows a Google banner. Any other
            // value, or no network connection, leaves the banner container empty.
            if (adPreferences.getFbAdsStatus().matches("1") || adPreferences.getFbAdsStatus().contentEquals("1")) {
                AdLoader.showFacebookBanner(StoreActivity.this, findViewById(R.id.banner_container1));
            } else if (adPreferences.getFbAdsStatus().matches("0") || adPreferences.getFbAdsStatus().contentEquals("0")) {
                AdLoader.showGoogleBanner(this, findViewById(R.id.banner_container1));
            }

        }

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The extras carry "icon_position" as an int or a decimal string; a missing key or a
        // non-numeric value makes parseInt throw and the screen fails to open.
        String storeId = bundle.getString("category_id");
        icon_position = Integer.parseInt(String.valueOf(bundle.get("icon_position")));
        coupon_name = bundle.getString("coupon_name");
        // Must run after icon_position is read from the intent, because the bar scrolls to that
        // position.
        setupCategoryBar();

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Log.e("mmmmm","iconposs:-"+icon_position);

        tv_coupon__name_header_store_activity = findViewById(R.id.tv_coupon__name_header_store_activity);
        tv_coupon__name_header_store_activity.setTypeface(typeface);
        // For example, a coupon_name of "Books" makes the header read "Books Coupon".
        tv_coupon__name_header_store_activity.setText(coupon_name+" Coupon");
        // The adapter is created now but only attached to the grid after a successful response.
        // Until then the grid stays empty.
        couponAdapter = new CouponAdapter(StoreActivity.this);
        clearLists();
        lv_new_offers = findViewById(R.id.lv_new_offers);

        image_list_listview.add(R.drawable.paytm_list);
        image_list_listview.add(R.drawable.shopclues_list);
        image_list_listview.add(R.drawable.snapdeal_list);
        image_list_listview.add(R.drawable.flipcart_list);
        image_list_listview.add(R.drawable.mobikwik);
        image_list_listview.add(R.drawable.freecharge);



        // The request is asynchronous, so onCreate returns before any coupons arrive.
        loadCoupons(storeId, pageIndex);

    }
    /**
     * Shows a cancellable spinner that dims the screen, then queues a GET built from storeId. The
     * listeners run later and fill the static lists.
     */
    protected void loadCoupons(final String storeId,final int index) {

        final KProgressHUD progressHud= KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        // The progress HUD is dismissed once the answer is handled, or on a network error.
        Request<String> stringRequest = new StringRequest(Request.Method.GET, "https://api.example/couponapi/v1/stores/" + storeId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("=========","=====Response===="+response);

                        JSONObject obj = null;

                        try {
                            obj = new JSONObject(response);

                            // getBoolean throws if "error" is missing or is not a boolean. The
                            // catch below then only dismisses the spinner. When "error" is true,
                            // no adapter is set and the grid stays empty.
                            Boolean failure = obj.getBoolean("error");




                            //if no error in response
                            if (failure == false) {

                                //getting the coupons from the response
                                JSONArray mArray=obj.getJSONArray("coupons");
                                System.out.println("mArray " +mArray);
                                // A coupon missing any of the nine keys makes getInt or getString
                                // throw. The exception jumps to the catch, so later coupons are
                                // not added and the adapter is never set. For example, a "coupons"
                                // array of two complete objects leaves each list with two entries,
                                // and getCount returns 2.
                                for (int i = 0; i < mArray.length(); i++) {
                                    System.out.println("loopcheck " +i);
                                    JSONObject mobJson = mArray.getJSONObject(i);
                                    couponIds.add(mobJson.getInt("coupon_id"));
                                    descriptions.add(mobJson.getString("description"));
                                    destinationUrls.add(mobJson.getString("destination_url"));
                                    expiryTypes.add(mobJson.getString("expiry_type"));
                                    savings.add(mobJson.getString("savings"));
                                    expiryDates.add(mobJson.getString("expiry"));
                                    titles.add(mobJson.getString("title"));
                                    couponCodes.add(mobJson.getString("coupon"));
                                    couponTypes.add(mobJson.getString("coupon_type"));
                                }



                                // The adapter is attached only after the loop, so the grid first
                                // reads the lists once they are filled.
                                lv_new_offers.setAdapter(couponAdapter);

                            }
                            progressHud.dismiss();

                        } catch (Exception e) {
                            System.out.println("exception check " +e);
                            progressHud.dismiss();

                        }




                    }


                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressHud.dismiss();
                Log.e("=========","=====VolleyError===="+error);

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();




                return params;
            }

        };


        // Each attempt waits up to 30 seconds. The retry count and backoff multiplier are Volley's
        // defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //creating a request queue
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();

        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }
    private void setupCategoryBar() {

        horizontal_recycler_view = findViewById(R.id.horizontal_recycler_view);

        // The adapter's positions follow the order of CommonDB.getAllCategories(). The click
        // handler reads the same list by position, so the two must keep that order.
        HorizontalAdapter horizontalAdapter = new HorizontalAdapter(this, CommonDB.getAllCategories());

        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(StoreActivity.this, LinearLayoutManager.HORIZONTAL, false);
        horizontal_recycler_view.setLayoutManager(horizontalLayoutManagaer);
        horizontal_recycler_view.setAdapter(horizontalAdapter);
        // Brings the current category into view. icon_position comes from the intent.
        horizontal_recycler_view.scrollToPosition(icon_position);


        horizontal_recycler_view.addOnItemTouchListener(
                new RecyclerItemClickListener(this, horizontal_recycler_view, new RecyclerItemClickListener.OnItemClickListener() {
                    // For a tap at position p, the handler passes that category's id and title,
                    // and p as a string; tapping the third item passes "2". The handler then
                    // finishes this activity, so Back from the next screen does not return here.
                    @Override public void onItemClick(View view, final int position) {


                        Intent intent = new Intent(StoreActivity.this, SpecificCategoryActivity.class);
                        intent.putExtra("category_id", CommonDB.getAllCategories().get(position).getCategoryId().toString());
                        intent.putExtra("coupon_name", CommonDB.getAllCategories().get(position).getCategoryTitle().toString());
                        intent.putExtra("icon_position", ""+position);
                        startActivity(intent);
                        StoreActivity.this.finish();
                    }

                    @Override public void onLongItemClick(View view, int position) {
                    }
                })
        );
    }

    /**
     * Grid adapter backed by the static lists. It takes its row count from couponIds and the row
     * text from titles and expiryDates at the same index.
     */
    public class CouponAdapter extends BaseAdapter {

        private Context context;

        // Constructor
        public CouponAdapter(Activity context){


            this.context=context;
        }

        @Override
        public int getCount() {
            Log.e("Coupon_id= ", "" + couponIds);
            // The size is also stored in the static count field each time the grid asks for it.
            count = couponIds.size();
            return count;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the coupon data.
            return position;
        }

        @Override
        @SuppressLint("WrongConstant")
        public View getView(final int position, View convertView, ViewGroup parent){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Reuses a recycled row when one is given and inflates a new one only when convertView
            // is null. The child views are still looked up on every call.
            if (convertView == null)
                convertView = inflater.inflate(R.layout.adapter_new_offers,null, false);



            ImageView imageView = convertView.findViewById(R.id.iv_paytm);
            TextView coupon_title = convertView.findViewById(R.id.tv_description_adapter);
            coupon_title.setTypeface(typeface);
            TextView coupon_expiry = convertView.findViewById(R.id.tv_expirydate);
            coupon_expiry.setTypeface(typeface);
            RelativeLayout ll_store_activity = convertView.findViewById(R.id.ll_store_activity);
            // Every row shows the same icon: the current category's entry in selectedIcons at
            // icon_position. This throws if icon_position is past the end of that list.
            imageView.setImageResource(SpecificCategoryActivity.selectedIcons.get(icon_position));
            coupon_title.setText(titles.get(position));

            coupon_expiry.setText("Expires on: " + expiryDates.get(position));
            // The listener is set again on each getView call, so a recycled row opens the coupon
            // for its current position, not the one it showed before.
            ll_store_activity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(StoreActivity.this, CouponActivity.class);

                    // All extras are strings. Coupon_icon_path carries the drawable resource id as
                    // a decimal string, and iconUrl is sent empty.
                    intent.putExtra("Coupon_id", couponIds.get(position).toString());
                    intent.putExtra("Coupon_title", titles.get(position).toString());
                    intent.putExtra("Coupon_description", descriptions.get(position).toString());
                    intent.putExtra("Coupon_destination_link", destinationUrls.get(position).toString());
                    intent.putExtra("Coupon_expiry_date", expiryDates.get(position).toString());
                    intent.putExtra("Coupon_store_name", coupon_name);
                    intent.putExtra("Coupon_icon_path", "" + String.valueOf(SpecificCategoryActivity.selectedIcons.get(icon_position)));
                    intent.putExtra("iconUrl", "");
                    intent.putExtra("Coupon_type", "" + couponTypes.get(position).toString());
                    intent.putExtra("Coupon_code", couponCodes.get(position).toString());


                    startActivity(intent);
                }
            });
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // The item id equals the position, matching getItem.
            return position;
        }
    }
}
