/*
 * Shows one coupon or deal whose details arrive as string extras, and lets the user reveal, copy
 * or follow it. onCreate first picks an ad network from the stored ad setting when a connection is
 * present. It then binds views and listeners, loads fonts, reads the extras and fills the views,
 * all inside one try block whose failure is logged and shown as a toast. The grab button keeps its
 * state in its own label: for coupons the first tap reveals the code and relabels the button, and
 * the next tap opens the link. Deals open the link at once, and a long press on the code copies
 * it.
 */
package com.telvolin.promocode;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.telvolin.promocode.important.AdLoader;
import com.telvolin.promocode.important.AdPrefs;
import com.telvolin.promocode.important.VpnDetector;

public class CouponActivity extends AppCompatActivity {

    private TextView tv_title, tv_description, tv_store_name, tv_code, tv_expiry_date, tv_expires_on, tv_longpress,tv_description_title;
    /**
     * Each screen's own coupon: the click handlers read these.
     */
    private String destination_link;
    /**
     * Set from the extras in onCreate and read by both click handlers; they stay null if onCreate
     * fails before reaching them.
     */
    public String couponType,couponCode;
    private ImageView iv_coupon_icon;
    private static final int MY_SOCKET_TIMEOUT_MS = 30000;
    private Button bt_grab_a_deal;
    Typeface regularFont,mediumFont;
    private NetworkChecker networkChecker;
    AdPrefs adSettings;
    private LinearLayout lingrab;
    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);


        // ad settings
        adSettings = new AdPrefs(CouponActivity.this);

        // Check network availability
        if (VpnDetector.isNetworkConnected(CouponActivity.this)) {

            // "1" selects Google banner and native ads and "0" Facebook ones; any other value, or
            // no connection, loads no ads. matches treats its argument as a regex, which for a
            // bare digit accepts the same string as contentEquals.
            if (adSettings.getFbAdsStatus().matches("1") || adSettings.getFbAdsStatus().contentEquals("1")) {

                AdLoader.showGoogleBanner(CouponActivity.this, findViewById(R.id.banner_container1));
                AdLoader.showGoogleNative(CouponActivity.this, findViewById(R.id.googlenative_container));

            } else if (adSettings.getFbAdsStatus().matches("0") || adSettings.getFbAdsStatus().contentEquals("0")) {

                AdLoader.showFacebookBanner(CouponActivity.this, findViewById(R.id.banner_container1));
                AdLoader.showNative(CouponActivity.this, findViewById(R.id.native_container));

            }
        }

        try {

            // bindViews must run before setupListeners, which attaches listeners to the views it
            // finds. Both run before the fonts load, so their setTypeface calls receive null and
            // the views keep the default font until the calls below.
            bindViews();
            setupListeners();
            regularFont = Typeface.createFromAsset(getAssets(), "Poppins-Regular.ttf");
            Typeface.createFromAsset(getAssets(), "Poppins-Bold.ttf");
            mediumFont = Typeface.createFromAsset(getAssets(), "Poppins-Medium.ttf");
            Typeface.createFromAsset(getAssets(), "Poppins-Light.ttf");

            networkChecker = new NetworkChecker(CouponActivity.this);

            // Get Coupon Details
            Bundle extra = getIntent().getExtras();
            // Bundle.getString returns null for a missing key, and toString on null throws, so all
            // ten extras must be present or the catch ends setup with a toast.
            final String id = extra.getString("Coupon_id").toString();
            final String title = extra.getString("Coupon_title").toString();
            final String description = extra.getString("Coupon_description").toString();
            final String destinationlink = extra.getString("Coupon_destination_link").toString();
            final String expirydate = extra.getString("Coupon_expiry_date").toString();
            final String store_name = extra.getString("Coupon_store_name").toString();
            final String store_icon_path = extra.getString("Coupon_icon_path").toString();
            final String iconUrl = extra.getString("iconUrl").toString();
            couponType = extra.getString("Coupon_type").toString();
            couponCode = extra.getString("Coupon_code").toString();


            // Only the exact type "coupon" gets the coupon label; every other type is labelled as
            // a deal.
            if (couponType.toString().equals("coupon")) {
                bt_grab_a_deal.setText("GRAB THE COUPON");
                bt_grab_a_deal.setTypeface(mediumFont);
            } else {

                bt_grab_a_deal.setText("GRAB THE DEAL");
                bt_grab_a_deal.setTypeface(mediumFont);
            }

            tv_expires_on.setText("Expires on:");
            tv_expires_on.setTypeface(regularFont);

            tv_description_title.setText("DESCRIPTION:");
            tv_description_title.setTypeface(mediumFont);

            tv_longpress.setText("Long press to copy the code.");
            tv_longpress.setTypeface(regularFont);

            tv_title.setText(title);
            tv_title.setTypeface(regularFont);

            tv_description.setText(description);
            tv_description.setTypeface(regularFont);

            destination_link = destinationlink;

            tv_expiry_date.setText(expirydate);
            tv_expiry_date.setTypeface(regularFont);

            tv_store_name.setText(store_name);
            tv_store_name.setTypeface(mediumFont);

            // An empty iconUrl means the icon is a bundled drawable whose resource id arrives as
            // decimal text; text that is not an integer throws NumberFormatException into the
            // catch.
            if (iconUrl.equals("")) {
                iv_coupon_icon.setImageResource(Integer.parseInt(store_icon_path));
            } else {
                // Glide shows a thumbnail at 30% size first, skips the fade-in, and caches both
                // source and transformed images on disk.
                Glide.with(CouponActivity.this).load(iconUrl).thumbnail(0.3f).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_coupon_icon);
            }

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
            actionBar.setCustomView(view, params);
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
                    startActivity(new Intent(CouponActivity.this, SearchActivity.class));
                }
            });

            LinearLayout llSettings = findViewById(R.id.ll_search_view1);
            llSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(CouponActivity.this, SettingsActivity.class));
                }
            });
        } catch (Exception e) {
            Log.e("Exception= ",""+e);
            Toast.makeText(this,""+e,Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Each field stays null until found here, so this must run before anything in onCreate touches
     * these views.
     */
    private void bindViews() {
        tv_title = findViewById(R.id.tv_title);
        tv_title.setTypeface(regularFont);

        tv_description = findViewById(R.id.tv_description);
        tv_description.setTypeface(regularFont);

        tv_expiry_date = findViewById(R.id.tv_expiry_date);
        tv_expiry_date.setTypeface(regularFont);

        tv_store_name = findViewById(R.id.tv_store_name);
        tv_store_name.setTypeface(mediumFont);

        iv_coupon_icon = findViewById(R.id.iv_coupon_icon);
        bt_grab_a_deal = findViewById(R.id.bt_grab_a_deal);
        tv_longpress = findViewById(R.id.tv_longpress);
        tv_code = findViewById(R.id.tv_code);
        tv_expires_on = findViewById(R.id.tv_expires_on);
        tv_description_title = findViewById(R.id.tv_description_title);
        lingrab=findViewById(R.id.lingrab);
    }
    /**
     * The handlers read couponCode, couponType and destination_link when they fire, so they use
     * the values assigned later in onCreate.
     */
    private void setupListeners() {
        tv_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onLongClick(View v) {

                ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                // Concatenating with "" copies the text "null" if couponCode was never set.
                ClipData clip = ClipData.newPlainText("Coupon code", ""+couponCode);
                clipboard.setPrimaryClip(clip);

                Toast.makeText(CouponActivity.this, "Code copied successfully ", Toast.LENGTH_SHORT).show();
                // Returning false leaves the long press unconsumed, so the view may still run its
                // default long-press handling after the copy.
                return false;
            }
        });
        bt_grab_a_deal.setTypeface(mediumFont);
        bt_grab_a_deal.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                // The type test comes first, so a deal never reaches the reveal step. For example,
                // type "deal" opens the link on the first tap. Type "coupon" reveals the code on
                // the first tap, under the label "GRAB THE COUPON", and opens the link on the
                // second tap, under "GO TO WEB".
                if ( couponType.toString().equals("deal")){

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(destination_link));
                    startActivity(Intent.createChooser(intent, ""));
                }
                else if (bt_grab_a_deal.getText().toString().equals("GO TO WEB")) {
                    // Only this branch trims the link before parsing it.
                    String url = destination_link.trim();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);

                } else {

                    tv_code.setVisibility(View.VISIBLE);
                    lingrab.setVisibility(View.VISIBLE);
                    tv_code.setText(couponCode);
                    tv_code.setTypeface(regularFont);
                    tv_longpress.setVisibility(View.VISIBLE);
                    // The next tap tests this label, so changing this string or the one compared
                    // above breaks the second step.
                    bt_grab_a_deal.setText("GO TO WEB");
                    bt_grab_a_deal.setTypeface(mediumFont);

                }
            }
        });
    }



}
