/*
 * Shows a promo code handed in through the Intent, mails it to an address also handed in, and lets
 * the user copy the code or open an affiliate link fetched from a server. onCreate reads the
 * extras into the affiliateLink, promoCode and email fields, sends the mail request at once, and
 * puts the code in the text field. fetchAffiliateLink runs later, through grabADeal. Both network
 * calls follow the same pattern: a cancellable spinner, a Volley StringRequest on the
 * application-wide queue, and listeners that dismiss the spinner on success, on a parse failure
 * and on a network error.
 */
package com.telvolin.promocode;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GrabDealActivity extends AppCompatActivity {
    Button copyButton;
    /**
     * These fields are filled in onCreate from the extras, and each one is null when its extra is
     * missing.
     */
    String affiliateLink, email, promoCode;
    EditText couponEditText;

    /**
     * Takes a View so it can serve as a click handler. It only starts the link request, and each
     * tap sends a request of its own.
     */
    public void grabADeal(View view) {
        fetchAffiliateLink();

    }

    /**
     * Sends a GET (method 0) to affiliateLink and opens the first affilate_link from the returned
     * JSON array. The spinner is dismissed on every path: a response where error is true, or a
     * network error, opens nothing.
     */
    protected void fetchAffiliateLink() {
        // setCancellable(true) lets the user close the spinner with Back, but the request keeps
        // running and its listener may still open the link.
        final KProgressHUD progressHud = KProgressHUD.create(GrabDealActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        StringRequest request = new StringRequest(Request.Method.GET, affiliateLink,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("=========", "=====Response====" + response);
                        try {
                            // Parse errors land in the catch: a body that isn't JSON, a missing
                            // error key, or a missing affilateLink array or affilate_link string.
                            JSONObject jsonObj = new JSONObject(response);
                            Boolean error = jsonObj.getBoolean("error");
                            progressHud.dismiss();
                            if (!error) {
                                JSONArray affilateLink = jsonObj.getJSONArray("affilateLink");
                                // Throws when the array is empty; the catch below logs it.
                                JSONObject jsonData = affilateLink.getJSONObject(0);
                                String affilate_link = jsonData.getString("affilate_link");
                                // Opens the link in whatever app handles it, with no chooser. If
                                // no app can, startActivity throws and the catch below logs the
                                // exception.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(affilate_link)));

                            }
                        } catch (Exception e) {

                            progressHud.dismiss();
                            System.out.println("exception check " + e);

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A timeout after both attempts also ends up here.
                        progressHud.dismiss();
                        Log.e("=========", "=====VolleyError====" + error);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };
        // A 30 000 ms timeout with one retry and a backoff multiplier of 1.0, so the retry also
        // waits 30 s. That gives up to about 60 s before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.getInstance().getRequestQueue().add(request);

    }

    protected void mailPromoCode() {
        final KProgressHUD progressHud = KProgressHUD.create(GrabDealActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        // POSTs email and promocode as form fields. The response's error flag is read, but either
        // way the only visible effect is that the spinner is dismissed.
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://promo-backend.example/couponapi/v1/mailpromocode",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("=========", "=====Response====" + response);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            Boolean error = jsonObj.getBoolean("error");
                            progressHud.dismiss();
                        } catch (Exception e) {
                            System.out.println("exception check " + e);
                            progressHud.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressHud.dismiss();
                        Log.e("=========", "=====VolleyError====" + error);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // getParams runs when Volley builds the request body, after onCreate has set both
                // fields, so it sends their values at that moment.
                params.put("email", email);
                params.put("promocode", promoCode);
                return params;
            }
        };
        // Same timing as the link request: at most two attempts of 30 s each.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.getInstance().getRequestQueue().add(postRequest);

    }

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_grab_deal);

        final ActionBar ab = getSupportActionBar();
        // Same custom bar setup as the coupon screen: the second inflated layout replaces the
        // first custom view, and the Toolbar insets are cleared so the view spans the full width.
        ab.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#088AE8")));
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayHomeAsUpEnabled(false);
        ab.setCustomView(R.layout.action_bar);
        View view = LayoutInflater.from(this).inflate(R.layout.action_bar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        ab.setDisplayShowHomeEnabled(false);
        ab.setHomeButtonEnabled(false);
        ab.setCustomView(view, layoutParams);
        ((Toolbar) view.getParent()).setContentInsetsAbsolute(0, 0);
        ab.setDisplayShowCustomEnabled(true);
        Bundle extras = getIntent().getExtras();
        // getExtras must be non-null. The affiliate link is only stored here and is used when
        // grabADeal runs.
        affiliateLink = extras.getString("affilate_link");

        ImageView iv_home = findViewById(R.id.iv_home);
        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        LinearLayout llSearch = findViewById(R.id.ll_search_view);
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GrabDealActivity.this,SearchActivity.class));
            }
        });
        LinearLayout llSettings = findViewById(R.id.ll_search_view1);
        llSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GrabDealActivity.this,SettingsActivity.class));
            }
        });


        couponEditText = findViewById(R.id.edtCoupon);
        // promoCode and email are read before mailPromoCode is called, because its request sends
        // these two fields.
        promoCode = extras.getString("coupon");
        email = extras.getString("email");
        mailPromoCode();
        couponEditText.setText(promoCode);


        copyButton = findViewById(R.id.btnCopy);
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the field's current text rather than promoCode, so whatever the user has
                // typed into the field is what lands on the clipboard.
                ClipData clip = ClipData.newPlainText("Coupon code", "" + couponEditText.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(GrabDealActivity.this, "Code copied successfully ", Toast.LENGTH_SHORT).show();
            }
        });

    }

}
