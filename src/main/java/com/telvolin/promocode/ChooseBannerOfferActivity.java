/*
 * Lists seasonal offers fetched from the backend in a ListView and routes taps to other screens.
 * onCreate wires the list, the custom action bar and the search and settings entries, then calls
 * getOffers last. That request fills the shared offers list, and the item click handler later
 * indexes the same list by row position. A tap on a row passes the chosen offer's fields as string
 * extras to RegisterProfileActivity, while the three offer*Click methods pass only a position
 * label.
 */
package com.telvolin.promocode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChooseBannerOfferActivity extends AppCompatActivity {
    ListView offerList;
    View footerView;
    LayoutInflater inflater;
    /**
     * Filled only by getOffers and read by the item click handler, so row position i must map to
     * offers.get(i).
     */
    public ArrayList<OfferData> offers = new ArrayList<>();

    /**
     * Enqueues one GET on the application-wide Volley queue and returns at once; the list is built
     * later in the response callback. The HUD is cancellable, so the user can close it before the
     * reply arrives.
     */
    private void getOffers() {
        final KProgressHUD kProgressHUD = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true).setAnimationSpeed(2).setDimAmount(0.5f).show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://backend.example/couponapi/v1/seasonOffer", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Clearing first makes a repeated call replace the rows instead of appending to
                // them.
                offers.clear();
                Log.e("=========", "=====Responseeeeee====" + response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    Boolean err = jsonObj.getBoolean("error");
                    // When error is true, no offers are read and the adapter below is set over the
                    // now empty list, so the screen shows no rows.
                    if (err.booleanValue() != true) {
                        JSONArray jsonArray = jsonObj.getJSONArray("seasonOffer");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jObj = jsonArray.getJSONObject(i);
                            OfferData data = new OfferData();
                            // Each key is read with a throwing getter, so one entry missing any
                            // field aborts the loop; the catch then skips setting the adapter, and
                            // offers keeps only the entries parsed so far.
                            data.setId(jObj.getInt("id"));
                            data.setTitle(jObj.getString("offer_name"));
                            data.setImageUrl(jObj.getString("offer_image_url"));
                            data.setCouponLeft(jObj.getString("coupon_left"));
                            data.setDestinationUrl(jObj.getString("affilate_link"));
                            offers.add(data);
                            Log.e("=========", "=====Responseeeeee====" + jObj.getString("offer_image_url"));
                        }
                    }
                    OfferBannerAdapter offerBannerAdapter = new OfferBannerAdapter(ChooseBannerOfferActivity.this, offers);
                    offerList.setAdapter(offerBannerAdapter);
                    // The progress HUD is dismissed on the success and exception paths here, and
                    // on a network failure in the Volley error listener.
                    kProgressHUD.dismiss();
                } catch (Exception e) {
                    System.out.println("exception check " + e);
                    kProgressHUD.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                kProgressHUD.dismiss();
                Log.e("=========", "=====VolleyError====" + error);
            }
        }) {
            // Returns an empty map, so the request carries no form parameters.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> local = new HashMap<String, String>();
                return local;
            }
        };
        // Initial timeout 30000 ms with one retry and multiplier 1; Volley adds timeout ×
        // multiplier on a retry, so the second attempt waits 30000 + 30000 = 60000 ms before the
        // error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        RequestQueue requestQueue = MyApplication.getInstance().getRequestQueue();
        requestQueue.add(stringRequest);
    }

    @SuppressLint({"ClickableViewAccessibility", "WrongConstant", "ResourceType"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_banner_offer);

        offerList = findViewById(R.id.list);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = inflater.inflate(R.layout.offer_footerview, null);

        offerList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keep the parent from intercepting the list's touch events
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event unconsumed, so the ListView still scrolls and
                // reports item clicks.
                return false;
            }
        });

        offerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes offers directly, which relies on the adapter showing offers
                // in list order with no rows before them.
                OfferData ob = offers.get(i);

                // Titles are compared after trimming and case-sensitively; only offers whose title
                // matches neither string open RegisterProfileActivity.
                if (ob.getTitle().trim().equals("terms & condition")) {

                } else if (ob.getTitle().trim().equals("seasonoffer")) {

                } else {
                    Intent intent = new Intent(ChooseBannerOfferActivity.this, RegisterProfileActivity.class);
                    // Appending "" turns each value into a String, e.g. id 7 becomes "7"; a null
                    // field would travel as the text "null".
                    intent.putExtra("id", ob.getId() + "");
                    intent.putExtra("offer_name", ob.getTitle() + "");
                    intent.putExtra("offer_image_url", ob.getImageUrl() + "");
                    intent.putExtra("coupon_left", ob.getCouponLeft() + "");
                    intent.putExtra("affilate_link", ob.getDestinationUrl() + "");
                    startActivity(intent);
                }
            }
        });

        ActionBar actionBar = getSupportActionBar();
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionBar.setBackgroundDrawable( new ColorDrawable(Color.parseColor("#088AE8")));
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setCustomView(R.layout.action_bar);

        View view = LayoutInflater.from(this).inflate(R.layout.action_bar, null);
        final ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        // This replaces the custom view set from the layout id above with the inflated view, sized
        // MATCH_PARENT so it fills the bar.
        actionBar.setCustomView(view, params);
        // The cast works only after setCustomView has attached the view to its Toolbar; zero
        // insets remove the default start gap so the bar spans the full width.
        Toolbar parent = (Toolbar) view.getParent();
        parent.setContentInsetsAbsolute(0, 0);
        actionBar.setDisplayShowCustomEnabled(true);

        // Find views
        ImageView ivHome = findViewById(R.id.iv_home);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        LinearLayout llSearchView = findViewById(R.id.ll_search_view);
        llSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ChooseBannerOfferActivity.this, SearchActivity.class));
            }
        });

        LinearLayout llSettings = findViewById(R.id.ll_search_view1);
        llSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ChooseBannerOfferActivity.this, SettingsActivity.class));
            }
        });

        // Called last, after offerList and its click listener exist, so the response callback can
        // set the adapter.
        getOffers();
    }

    /**
     * Public with one View parameter, the form Android needs for a handler named in a layout's
     * onClick attribute; it sends only the label "one" and no offer fields.
     */
    public void offerOneClick(View v) {
        Intent intent = new Intent(ChooseBannerOfferActivity.this, RegisterProfileActivity.class);
        intent.putExtra("position", "one");
        startActivity(intent);
    }

    public void offerTwoClick(View v) {
        Intent intent = new Intent(ChooseBannerOfferActivity.this, RegisterProfileActivity.class);
        intent.putExtra("position", "two");
        startActivity(intent);
    }

    public void offerThirdClick(View v) {
        Intent intent = new Intent(ChooseBannerOfferActivity.this, RegisterProfileActivity.class);
        intent.putExtra("position", "three");
        startActivity(intent);
    }


}
