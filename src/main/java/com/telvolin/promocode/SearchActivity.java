/*
 * Shows a store search screen: a row of trending-search buttons fetched at start, and a text box
 * whose query is sent to a store-search endpoint, with matching stores listed below. onCreate
 * finds the views and sets the listeners before it sends the trending request, because both
 * network callbacks write into views found during that setup. A successful search fills three
 * parallel lists (ids, names, coupon URLs), which the inner adapter reads by position, then
 * replaces the trending area with the result list. Tapping a trending button opens StoreActivity2,
 * and tapping a result card opens StoreSearchActivity, each with the store's id and name as
 * extras.
 */
package com.telvolin.promocode;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchActivity extends AppCompatActivity {

    ListView resultList;
    /**
     * These three lists run in parallel: index i in couponUrls, storeIds and storeNames describes
     * the same store, so entries must be added to all three together, as searchStores does.
     */
    ArrayList<String> couponUrls;
    ArrayList<String> storeIds;
    ArrayList<String> storeNames;
    LinearLayout searchResultLayout, trendingLayout, trendingTopLayout;
    SearchAdapter adapter;
    Typeface typeface;
    AutoCompleteTextView searchInput;;
    /**
     * Initial timeout in milliseconds, handed to DefaultRetryPolicy for both requests.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 30000;
    /**
     * Static, so every instance shares it; getCount overwrites it with the current list size on
     * each call.
     */
    private static int count = 0;
    ImageView searchButton;

    /**
     * Empties all three lists at once so their lengths stay equal.
     */
    private void clearLists() {
        couponUrls.clear();
        storeIds.clear();
        storeNames.clear();
    }

    /**
     * Must run before setupClickListeners, which puts a listener on searchButton, and before any
     * search response, which binds adapter and fills the lists created here.
     */
    private void initViews() {

        searchButton = findViewById(R.id.iv_search);
        resultList = findViewById(R.id.lv_new_offers);

        adapter = new SearchAdapter(this);

        typeface = Typeface.createFromAsset(getAssets(), "Poppins-Regular.ttf");

        Typeface.createFromAsset(getAssets(), "Poppins-Bold.ttf");
        Typeface.createFromAsset(getAssets(), "Poppins-Medium.ttf");
        Typeface.createFromAsset(getAssets(), "Poppins-Light.ttf");

        storeIds = new ArrayList<>();
        storeNames = new ArrayList<>();
        couponUrls = new ArrayList<>();


        searchInput = findViewById(R.id.autoCompleteTextView);
        searchInput.setTypeface(typeface);
    }

    /**
     * Requests the trending tags and adds one Button per entry to trendingLayout, which
     * setupClickListeners must already have found by the time the response arrives.
     */
    private void loadTrendingSearches() {
        // Every trending button shares this one params object: wrap-content width, a fixed height
        // of 90 pixels, and the margins set below (30 left, 17 top).
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                90);
                RequestQueue requestQueue = null;

        // All trending buttons share this listener; it reads the store id back from the tag set in
        // onResponse and the label from the button text.
        View.OnClickListener trendingButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent store = new Intent(SearchActivity.this, StoreActivity2.class);
                store.putExtra("category_id", ""+v.getTag());
                store.putExtra("coupon_name",""+ ((Button)v).getText().toString());
                startActivity(store);
            }
        };

        buttonParams.setMargins(30,17, 0, 0);


        StringRequest strReq = new StringRequest(Request.Method.GET,
                "https://api.example/couponapi/v1/trendingsearch", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("=========", "=====Response====" + response);
                // If "error" is true, nothing is added; a missing key or malformed JSON throws,
                // and the catch only prints it, so any buttons added before the failure stay in
                // place.
                try {

                    JSONObject mObj = new JSONObject(response);
                    Boolean error_check = mObj.getBoolean("error");

                    if (!error_check) {
                        JSONArray mArray = mObj.getJSONArray("Trending");


                        for (int i=0;i<mArray.length();i++) {
                            JSONObject mainObj = mArray.getJSONObject(i);
                            Button trendingButton = new Button(SearchActivity.this);
                            trendingButton.setLayoutParams(buttonParams);
                            trendingButton.setBackgroundResource(R.drawable.trendingbutton);
                            trendingButton.setTextColor(getResources().getColorStateList(R.color.trendingbuttontext));
                            // Example: {"trending_tag":"Shoes","store_id":12} gives a button
                            // labelled "Shoes" with tag "12", which the click listener sends as
                            // category_id.
                            trendingButton.setText(""+mainObj.getString("trending_tag"));
                            trendingButton.setTag(""+mainObj.getInt("store_id"));
                            trendingButton.setPadding(30, 0, 30, 0);
                            trendingButton.setGravity(Gravity.CENTER);
                            trendingButton.setTextSize(10);
                            trendingButton.setOnClickListener(trendingButtonClickListener);
                            Log.d("", "trending"+mainObj.getString("trending_tag"));
                            trendingLayout.addView(trendingButton);
                        }
                    }

                } catch (Exception e) {
                    System.out.println("exception check "+e);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("=========", "=====VolleyError====" + volleyError);
            }
        }) {

            // The empty map adds no parameters; the request carries everything in its URL.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<>();
            }

        };

        // Under Volley's DefaultRetryPolicy this allows one retry: 30000 ms for the first attempt
        // and, at the default backoff multiplier of 1, 60000 ms for the retry.
        strReq.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue = MyApplication.getInstance().getRequestQueue();
        requestQueue.add(strReq);

    }

    /**
     * Finds the trending and result containers that both network callbacks use later, so it must
     * run before loadTrendingSearches.
     */
    private void setupClickListeners() {
        ImageView logo = findViewById(R.id.iv_home);
        logo.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
            }
        });

        LinearLayout llSettings = findViewById(R.id.ll_search_view1);
        llSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SearchActivity.this, SettingsActivity.class));
            }
        });

        trendingLayout = findViewById(R.id.trendingLayout);
        searchResultLayout = findViewById(R.id.searchResult);
        trendingTopLayout = findViewById(R.id.trendingLayoutTop);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text at tap time; both branches below pass the Uri.encode result to
                // searchStores, so "red shoes" is sent as "red%20shoes".
                String searchQuery = searchInput.getText().toString();
                // The query goes into the URL path encoded: spaces as "%20", and so are '/', '?',
                // '#', '&' and letters outside ASCII.
                if(searchInput.getText().toString().contains(" ")) {
                    // spaces are sent URL-encoded
                    searchQuery = Uri.encode(searchQuery);
                    searchStores(searchQuery);
                }
                else {
                    searchStores(Uri.encode(searchInput.getText().toString()));
                }
            }
        });
    }

    @SuppressLint("ResourceType")
    private void setupActionBar() {
        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        mActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#088AE8")));
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(false);
        mActionBar.setCustomView(R.layout.action_bar);

        LayoutInflater mInflater = LayoutInflater.from(this);
        // This inflated view replaces the one set from the same layout just above and gets
        // FILL_PARENT params in both directions.
        View mCustomView = mInflater.inflate(R.layout.action_bar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT);

        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setHomeButtonEnabled(false);
        mActionBar.setCustomView(mCustomView, params);
        // The custom view's parent is the Toolbar behind the action bar; zeroing its content
        // insets lets the custom view reach both edges.
        Toolbar parent = (Toolbar) mCustomView.getParent();
        parent.setContentInsetsAbsolute(0, 0);
        mActionBar.setDisplayShowCustomEnabled(true);
    }

    /**
     * Exposes the parallel lists to resultList by position and holds no data of its own, so the
     * lists must be filled before the ListView asks for rows.
     */
    public class SearchAdapter extends BaseAdapter {

        private Context context;

        public SearchAdapter(Activity activity) {
            context = activity;
        }

        @Override
        public int getCount() {
            Log.e("Coupon_id= ", "" + storeIds);
            count = storeIds.size();
            return count;
        }

        /**
         * Returns the position itself rather than a store; code that needs store data reads the
         * lists by index.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @SuppressLint("WrongConstant")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // Inflates only when the ListView passes no recycled row; a reused row keeps its old
            // text and listener until they are overwritten below.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.adapter_activity_search, null, false);
            }

            TextView tv_name = view.findViewById(R.id.tv_store_name);
            tv_name.setTypeface(typeface);

            tv_name.setText(storeNames.get(i));

            // Captured as final so the click listener opens the store at this row's current
            // position.
            final int position = i;

            CardView card_view = view.findViewById(R.id.card_view);
            // A new listener is set on every bind, so a recycled card opens the store it now shows
            // and not the one it first displayed.
            card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // These paging fields are static, so values set earlier persist across
                    // activity instances until reset here before the launch.
                    StoreSearchActivity.pageSize = 1;
                    StoreSearchActivity.pageNumber = 1;

                    Intent intent = new Intent(SearchActivity.this, StoreSearchActivity.class);
                    intent.putExtra("category_id", storeIds.get(position));
                    intent.putExtra("coupon_logo", couponUrls.get(position));
                    intent.putExtra("coupon_name", storeNames.get(position));
                    startActivity(intent);
                }
            });
            return view;
        }
    }

    /**
     * The call order matters: initViews creates searchButton and the lists, setupClickListeners
     * finds the layouts, and only then does loadTrendingSearches send a request whose callback
     * writes into trendingLayout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        typeface = Typeface.createFromAsset(getAssets(), "Poppins-Regular.ttf");

        Typeface.createFromAsset(getAssets(), "Poppins-Bold.ttf");
        Typeface.createFromAsset(getAssets(), "Poppins-Medium.ttf");
        Typeface.createFromAsset(getAssets(), "Poppins-Light.ttf");

        setupActionBar();

        initViews();

        setupClickListeners();

        loadTrendingSearches();

        // Suggestions come from the R.array.store_names resource, not from the network.
        ArrayAdapter<String> autocompleteadapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.store_names));
        searchInput.setThreshold(1); //will start working from first character
        searchInput.setAdapter(autocompleteadapter);

    }


    /**
     * Appends the query directly to the superstores path, so the caller must already have encoded
     * it. Each call sends one GET.
     */
    protected void searchStores(String query) {
        RequestQueue requestQueue = null;

        // Example: query "red%20shoes" requests .../superstores/red%20shoes.
        StringRequest strReq = new StringRequest(Request.Method.GET,
                "https://api.example/couponapi/v1/superstores/"+query, new Response.Listener<String>() {
            @Override
            @SuppressLint("WrongConstant")
            public void onResponse(String response) {

                try {

                    JSONObject mObj = new JSONObject(response);
                    Boolean error_check = mObj.getBoolean("error");
                    if (!error_check) {

                        // getCurrentFocus can be null when no view has focus, hence the check
                        // before hiding the keyboard.
                        View view = getCurrentFocus();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }

                        // Cleared only after the error flag reads false, so an error response or a
                        // network failure leaves the earlier results in place.
                        clearLists();

                        JSONArray mArray = mObj.getJSONArray("superstores");
                        System.out.println("mArray "+mArray);
                        for (int i=0;i<mArray.length();i++) {
                            System.out.println("loopcheck "+i);
                            JSONObject mainObj = mArray.getJSONObject(i);
                            // Stores named "Default" are skipped in all three lists at once, which
                            // keeps them aligned; the array [A, Default, B] yields two rows, A and
                            // B.
                            if(!mainObj.getString("super_store").equals("Default")) {
                                storeIds.add(mainObj.getString("super_store_id"));
                                storeNames.add(mainObj.getString("super_store"));
                                couponUrls.add(mainObj.getString("coupons_url"));
                            }
                        }
                        // Setting the same adapter again makes the ListView read getCount and the
                        // rows afresh from the refilled lists.
                        resultList.setAdapter(adapter);
                        // The result list is shown and the trending area hidden; nothing here
                        // switches them back.
                        searchResultLayout.setVisibility(View.VISIBLE);
                        trendingTopLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    System.out.println("exception check "+e);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("=========", "=====VolleyError====" + volleyError);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<>();
            }

        };
        strReq.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue = MyApplication.getInstance().getRequestQueue();
        requestQueue.add(strReq);
    }
}
