/*
 * Screen that lists one store's coupons in a grid. It reads a feed URL and a store name from the
 * launching intent's extras, fetches the URL with Volley, and parses the JSON "coupons" array into
 * parallel per-field lists. It then attaches CouponListAdapter, which builds row i from index i of
 * those lists. Tapping a row opens CouponActivity2 with that coupon's fields as extras. The action
 * bar is replaced by a custom view whose search and settings areas open their own screens.
 */
package com.telvolin.promocode;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreSearchActivity extends AppCompatActivity {


    public static int pageNumber = 1;
    public static int pageSize = 1;
    Typeface regularTypeface, mediumTypeface;
    private static int count;
    private GridView lv_new_offers;
    CouponListAdapter couponAdapter;
    ProgressDialog progressDialog;
    private static String category_id, header_string_specific_category_activity;
    private String coupon_logo, coupon_name;
    private static ArrayList<String> horizontalList;
    private static ArrayList<Integer> image_list;
    private TextView tv_coupon__name_header_store_activity;
    private RecyclerView horizontal_recycler_view;
    private ArrayList<String> name_list;
    private ArrayList<Integer> image_list_listview;
    /**
     * These are parallel lists: index i in each one describes the same coupon. They are filled
     * together in a single loop pass in loadCoupons and read by index in CouponListAdapter.
     */
    public ArrayList<String> couponCodes, logoUrls, couponTypes;
    public ArrayList<String> destinationUrls, titles, descriptions, savingsList, expiryTypes, expiryDates;
    public ArrayList<Integer> couponIds;
    private static final int MY_SOCKET_TIMEOUT_MS = 30000;

    /**
     * Empties the parallel coupon lists so a load starts at index 0. It is called once in
     * onCreate, right after the lists are created.
     */
    private void clearLists() {

        destinationUrls.clear();
        titles.clear();
        couponIds.clear();
        descriptions.clear();
        savingsList.clear();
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
        regularTypeface = Typeface.createFromAsset(getAssets(), "Poppins-Regular.ttf");
        Typeface.createFromAsset(getAssets(), "Poppins-Bold.ttf");
        mediumTypeface = Typeface.createFromAsset(getAssets(), "Poppins-Medium.ttf");
        Typeface.createFromAsset(getAssets(), "Poppins-Light.ttf");
        // The launching intent must carry extras. The value under coupon_logo is used as the
        // coupon feed URL, and coupon_name is used as the store name shown in the header and on
        // every row.
        Bundle data = getIntent().getExtras();

        data.getString("category_id");


        coupon_logo = data.getString("coupon_logo");
        coupon_name = data.getString("coupon_name");

        tv_coupon__name_header_store_activity = findViewById(R.id.tv_coupon__name_header_store_activity);
        tv_coupon__name_header_store_activity.setTypeface(regularTypeface);

        // Without a coupon_name extra the header reads "null Coupon".
        tv_coupon__name_header_store_activity.setText(coupon_name + " Coupon");

        // The lists must exist before the adapter is built and the load starts, because both read
        // them.
        destinationUrls = new ArrayList<String>();
        titles = new ArrayList<String>();
        couponIds = new ArrayList<Integer>();
        descriptions = new ArrayList<String>();
        savingsList = new ArrayList<String>();
        expiryTypes = new ArrayList<String>();
        expiryDates = new ArrayList<String>();
        couponTypes = new ArrayList<String>();
        couponCodes = new ArrayList<String>();
        logoUrls = new ArrayList<String>();
        image_list_listview = new ArrayList<Integer>();
        image_list_listview.add(R.drawable.paytm_list);
        image_list_listview.add(R.drawable.shopclues_list);
        image_list_listview.add(R.drawable.snapdeal_list);
        image_list_listview.add(R.drawable.flipcart_list);
        image_list_listview.add(R.drawable.mobikwik);
        image_list_listview.add(R.drawable.freecharge);
        // The adapter is created now but attached to the grid only after a successful response, so
        // the grid stays empty until data arrives, and stays empty if the request fails.
        couponAdapter = new CouponListAdapter(this);

        clearLists();

        lv_new_offers = findViewById(R.id.lv_new_offers);
        // Starting the load here means the request is queued before the action bar setup below.
        new CouponLoadTask().execute();

        // This assumes the theme provides an action bar; if it does not, this is null and the
        // calls below throw.
        ActionBar actionBar = getSupportActionBar();

        Drawable background = new ColorDrawable(getResources().getColor(android.R.color.transparent));
        actionBar.setStackedBackgroundDrawable(background);


        Drawable colorDrawable = new ColorDrawable(Color.parseColor("#088AE8"));
        actionBar.setBackgroundDrawable(colorDrawable);


        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setCustomView(R.layout.action_bar);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.action_bar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        actionBar.setDisplayShowHomeEnabled(false);

        actionBar.setHomeButtonEnabled(false);
        // This second setCustomView replaces the one above with a separately inflated copy sized
        // MATCH_PARENT. Only this copy's parent Toolbar has its insets changed next.
        actionBar.setCustomView(view, params);

        // Once added, the custom view's parent is cast to the support Toolbar. Zeroing its content
        // insets lets the custom bar span the full width.
        Toolbar parent = (Toolbar) view.getParent();
        parent.setContentInsetsAbsolute(0, 0);
        actionBar.setDisplayShowCustomEnabled(true);


        ImageView logo = findViewById(R.id.iv_home);

        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        LinearLayout search = findViewById(R.id.ll_search_view);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StoreSearchActivity.this, SearchActivity.class));

            }
        });
        LinearLayout llSettings = findViewById(R.id.ll_search_view1);

        llSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StoreSearchActivity.this, SettingsActivity.class));

            }
        });

    }


    /**
     * Builds each row by reading the outer activity's parallel lists at the row's position. Every
     * row shows the same store name, taken from the coupon_name extra rather than from the feed.
     */
    public class CouponListAdapter extends BaseAdapter {
        private Context context;

        public CouponListAdapter(Activity context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            Log.e("Coupon_id= ", "" + couponIds);
            // The count follows couponIds, so any list shorter than couponIds makes getView throw
            // IndexOutOfBoundsException at the missing index.
            count = couponIds.size();
            return count;

        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself as the item, not the coupon's data.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A row is inflated only when no recycled view is given; a reused row keeps its
                // widgets and is rebound below.
                convertView = vi.inflate(R.layout.adapter_new_offers, null, false);
            }
            ImageView imageview_logo = convertView.findViewById(R.id.iv_paytm);
            TextView textview_descriptions = convertView.findViewById(R.id.tv_description_adapter);
            textview_descriptions.setTypeface(regularTypeface);

            TextView tv_expiry_date = convertView.findViewById(R.id.tv_expirydate);
            tv_expiry_date.setTypeface(regularTypeface);

            final RelativeLayout ll_store_activity = convertView.findViewById(R.id.ll_store_activity);
            final TextView tv_store_name = convertView.findViewById(R.id.tv_store_name);
            tv_store_name.setTypeface(mediumTypeface);


            tv_store_name.setText("" + coupon_name);

            // The logo comes from the feed's logo_url for this coupon, shown with a 30% thumbnail
            // pass and cached on disk for both source and transformed images.
            Glide.with(context).load(logoUrls.get(position)).thumbnail(0.3f).dontAnimate()
                   .diskCacheStrategy(DiskCacheStrategy.ALL)
                   .into(imageview_logo);



            textview_descriptions.setText(titles.get(position));
            // The feed's expiry string is shown unparsed after the prefix.
            tv_expiry_date.setText("Expires on: " + expiryDates.get(position));

            // The listener captures the final position and replaces the row's earlier listener on
            // every bind, so a tap always opens the coupon currently shown.
            ll_store_activity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(StoreSearchActivity.this, CouponActivity2.class);
                    // These keys match the ones DealOfDayAdapter sends, so CouponActivity2 gets
                    // the same extras from both screens. The Integer id is sent as its String
                    // form.
                    intent.putExtra("Coupon_id", couponIds.get(position).toString());
                    intent.putExtra("Coupon_title", (titles.get(position)).toString());
                    intent.putExtra("Coupon_description", (descriptions.get(position)).toString());
                    intent.putExtra("Coupon_destination_link", (destinationUrls.get(position)).toString());
                    intent.putExtra("Coupon_expiry_date", (expiryDates.get(position)).toString());
                    intent.putExtra("Coupon_store_name", coupon_name);
                    intent.putExtra("Coupon_icon_path", ""+logoUrls.get(position));
                    intent.putExtra("Coupon_type", ""+ couponTypes.get(position).toString());
                    intent.putExtra("Coupon_code", couponCodes.get(position).toString());
                    startActivity(intent);

                }
            });

            return convertView;
        }
    }
    /**
     * Builds a GET request to the coupon_logo URL and adds it to the shared queue, then returns
     * without waiting. Volley delivers the response on the main thread. The listener appends one
     * entry per coupon to every parallel list and then attaches the adapter.
     */
    protected void loadCoupons(final String category_id, final int page) {

        StringRequest couponRequest = new StringRequest(Request.Method.GET, coupon_logo,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject mJsonObject = new JSONObject(response);
                            // getBoolean throws if "error" is missing, which lands in the catch
                            // below. Parsing happens only when error is false.
                            Boolean error = mJsonObject.getBoolean("error");
                            if(!error){

                                JSONArray mArray = mJsonObject.getJSONArray("coupons");

                                System.out.println("mArray "+mArray);
                                // Each object must carry all ten keys. The lists are filled key by
                                // key, so a missing key throws partway through and leaves the
                                // earlier lists one entry longer than the later ones.
                                for (int i = 0; i < mArray.length(); i++){
                                    System.out.println("loopcheck "+i);




                                    JSONObject mObject = mArray.getJSONObject(i);
                                    couponIds.add(mObject.getInt("coupon_id"));
                                    descriptions.add(mObject.getString("description"));
                                    destinationUrls.add(mObject.getString("destination_url"));
                                    expiryTypes.add(mObject.getString("expiry_type"));
                                    savingsList.add(mObject.getString("savings"));
                                    expiryDates.add(mObject.getString("expiry"));
                                    titles.add(mObject.getString("title"));
                                    couponCodes.add(mObject.getString("coupon"));
                                    couponTypes.add(mObject.getString("coupon_type"));
                                    logoUrls.add(mObject.getString("logo_url"));

                                }
                                // The adapter is set after the loop, so the grid sees the complete
                                // lists. A later response would append to the same lists, because
                                // nothing clears them here.
                                lv_new_offers.setAdapter(couponAdapter);

                            }

                        } catch (Exception e) {
                            System.out.println("exception check "+e);
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures are only logged, so the progress dialog and grid get no
                        // signal from them.
                        Log.e("=========", "=====VolleyError====" + error);
                    }
                }
        ) {


            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                Map<String, String> params = new HashMap<String, String>();


                return params;
            }

        };
        // The first attempt allows 30 s. One retry follows, and with a multiplier of 1 its timeout
        // grows by 30000 x 1 to 60 s.
        couponRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,1,1));

        RequestQueue queue = MyApplication.getInstance().getRequestQueue();
        queue.add(couponRequest);
    }



    /**
     * Shows a progress dialog around loadCoupons. doInBackground only queues the Volley request
     * and returns at once, so onPostExecute can close the dialog before the response arrives.
     */
    public class CouponLoadTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(StoreSearchActivity.this);
            progressDialog.setMessage("Loading..");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread, but it only creates and queues the request; the parsing
            // and UI updates happen later on Volley's response callback.
            loadCoupons(category_id, pageNumber);
            return "";
        }


        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

}
