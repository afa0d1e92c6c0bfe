/*
 * Shows one coupon or deal passed in through the launching Intent's extras, and lets the user
 * reveal and copy its code or open its link. onCreate binds the views and wires the handlers
 * first, then reads the extras into fields and fills the screen. The handlers read couponType,
 * couponCode and destination_link only when tapped, so they see the values set later in onCreate.
 * The grab button's own label doubles as the state of a coupon: after the first tap reveals the
 * code it reads "GO TO WEB", and the next tap opens the link. Ads are requested only when a
 * connection is found.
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

public class CouponActivity2 extends AppCompatActivity {
    Typeface typefaceRegular;
    private Button bt_grab_a_deal;
    private TextView tv_title,tv_description,tv_expiry_date,tv_store_name,tv_code,tv_longpress,tv_expires_on,tv_description_title;
    private ImageView iv_coupon_icon;
    private LinearLayout lingrab;

    /**
     * Each screen's own coupon, set in onCreate and read by its clipboard and button handlers.
     */
    private String destination_link;
    /**
     * couponType picks the button's behaviour: "deal" opens the link at once, and any other value
     * goes through the reveal step first. couponCode is what the long press copies.
     */
    public String couponCode, couponType;
    private static final int MY_SOCKET_TIMEOUT_MS = 30000;
    private NetworkChecker networkChecker;
    Typeface typefaceMedium;
    private AdPrefs prefUtility;
    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // bindViews has to come first, because setupListeners attaches handlers to the views it
        // fills and those fields are null until then.
        bindViews();
        setupListeners();
        typefaceRegular = Typeface.createFromAsset(getAssets(), "Poppins-Regular.ttf");
        Typeface.createFromAsset(getAssets(), "Poppins-Bold.ttf");
        typefaceMedium = Typeface.createFromAsset(getAssets(), "Poppins-Medium.ttf");
        Typeface.createFromAsset(getAssets(), "Poppins-Light.ttf");
        networkChecker = new NetworkChecker(CouponActivity2.this);
        // getExtras must be non-null, and every string extra read below must be present, since
        // calling toString on a missing value throws a NullPointerException.
        Bundle extras = getIntent().getExtras();
         String id = String.valueOf(extras.getInt("Coupon_id"));
        String title = extras.getString("Coupon_title").toString();
        String description = extras.getString("Coupon_description").toString();
        // This local hides the field. The field is only filled by the explicit assignment
        // further down.
        String destination_link = extras.getString("Coupon_destination_link").toString();
         String expiry_date = extras.getString("Coupon_expiry_date").toString();
        String store_name = extras.getString("Coupon_store_name").toString();
        String icon_path = extras.getString("Coupon_icon_path").toString();
         couponType = extras.getString("Coupon_type").toString();
        couponCode = extras.getString("Coupon_code").toString();
        // Only the exact type "coupon" gets the coupon label. "deal" and every other value get the
        // deal label, but in the click handler only "deal" skips the reveal step. For example, a
        // type of "offer" is labelled GRAB THE DEAL yet still shows the code on its first tap.
        if (couponType.toString().equals("coupon")) {
            bt_grab_a_deal.setText("GRAB THE COUPON");
            bt_grab_a_deal.setTypeface(typefaceMedium);

        } else {

            bt_grab_a_deal.setText("GRAB THE DEAL");
            bt_grab_a_deal.setTypeface(typefaceMedium);
        }

        tv_expires_on.setText("Expires on:");
        tv_expires_on.setTypeface(typefaceRegular);
        tv_description_title.setText("DESCRIPTION:");
        tv_description_title.setTypeface(typefaceMedium);
        tv_longpress.setText("Long press to copy the code.");
        tv_longpress.setTypeface(typefaceRegular);
        tv_title.setText(title);
        tv_title.setTypeface(typefaceRegular);
        tv_description.setText(description);
        tv_description.setTypeface(typefaceRegular);
        // Assigns the field hidden by the local above. The click handlers read this value, so it
        // must run before the user can tap the button.
        this.destination_link = destination_link;
        tv_expiry_date.setText("Expires on: " + expiry_date);
        tv_expiry_date.setTypeface(typefaceRegular);
        tv_store_name.setText(store_name);
        tv_store_name.setTypeface(typefaceMedium);
        // Glide first shows a thumbnail at 30% scale and skips the fade-in. It keeps both the
        // downloaded and the resized image in its disk cache, so reopening the same coupon can
        // reuse them.
        Glide.with(CouponActivity2.this).load(icon_path).thumbnail(0.3f).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_coupon_icon);

        // getSupportActionBar returns null when the theme has no action bar, and the calls below
        // would then throw, so this screen needs a theme that provides one.
        final ActionBar ab = getSupportActionBar();
        ab.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#088AE8")));
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayHomeAsUpEnabled(false);
        ab.setCustomView(R.layout.action_bar);
        // The bar layout is inflated a second time so it can be set with MATCH_PARENT layout
        // params; this second setCustomView replaces the view set by the first.
        View view = LayoutInflater.from(this).inflate(R.layout.action_bar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        ab.setDisplayShowHomeEnabled(false);
        ab.setHomeButtonEnabled(false);
        ab.setCustomView(view, layoutParams);
        ((Toolbar) view.getParent()).setContentInsetsAbsolute(0, 0);
        ab.setDisplayShowCustomEnabled(true);
        ImageView iv_home = findViewById(R.id.iv_home);
        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
            }
        });


        LinearLayout llSearch = findViewById(R.id.ll_search_view);
        // Both bar entries just start another screen and leave this one on the back stack.
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CouponActivity2.this, SearchActivity.class));
            }
        });

        LinearLayout llSettings = findViewById(R.id.ll_search_view1);
        llSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CouponActivity2.this, SettingsActivity.class));
            }
        });

        prefUtility = new AdPrefs(this);
        // Ads are requested only when a connection is found. The stored status must be exactly "1"
        // or "0" to choose one ad pair or the other, and any other value, such as "2", loads no
        // ads.
        if (VpnDetector.isNetworkConnected(CouponActivity2.this)) {

            if (prefUtility.getFbAdsStatus().matches("1") || prefUtility.getFbAdsStatus().contentEquals("1")) {
                AdLoader.showGoogleBanner(CouponActivity2.this, CouponActivity2.this.findViewById(R.id.banner_container1));
                AdLoader.showGoogleNative(CouponActivity2.this, CouponActivity2.this.findViewById(R.id.googlenative_container));

            } else if (prefUtility.getFbAdsStatus().matches("0") || prefUtility.getFbAdsStatus().contentEquals("0")) {

                AdLoader.showFacebookBanner(CouponActivity2.this, CouponActivity2.this.findViewById(R.id.banner_container1));
                AdLoader.showNative(CouponActivity2.this, findViewById(R.id.native_container));
            }
        }

    }
    private void setupListeners() {
        // Copies the couponCode field, not the TextView's text, so the clip always holds the
        // coupon's own code.
        tv_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Coupon code", "" + couponCode);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(CouponActivity2.this, "Code copied successfully ", Toast.LENGTH_SHORT).show();

                // Returning false leaves the long press unconsumed, so the view's own long-press
                // handling can still run after the copy.
                return false;
            }
        });

        bt_grab_a_deal.setTypeface(typefaceMedium);

        bt_grab_a_deal.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                // Deals open destination_link straight away, and the user picks an app to open it
                // with through a chooser.
                if (couponType.toString().equals("deal")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(destination_link));
                    startActivity(Intent.createChooser(intent, ""));

                } else {

                    // The label is the only record of whether the code has been revealed. For
                    // example, the first tap on a coupon shows the code row and relabels the
                    // button, and the second tap finds "GO TO WEB" and opens the link. Changing
                    // that text anywhere else would break this check.
                    if (bt_grab_a_deal.getText().toString().equals("GO TO WEB")) {

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(destination_link));
                        startActivity(Intent.createChooser(intent, ""));
                    } else {

                        // Shows the code, its container and the long-press hint. tv_code gets its
                        // text only here, from couponCode.
                        tv_code.setVisibility(View.VISIBLE);
                        lingrab.setVisibility(View.VISIBLE);
                        tv_code.setText(couponCode);
                        tv_code.setTypeface(typefaceRegular);
                        tv_longpress.setVisibility(View.VISIBLE);
                        bt_grab_a_deal.setText("GO TO WEB");
                        bt_grab_a_deal.setTypeface(typefaceMedium);

                    }
                }
            }
        });

    }

    /**
     * Looks up each view in the activity_coupon layout, so it must run after setContentView;
     * before that, findViewById finds nothing.
     */
    private void bindViews() {
        tv_title = findViewById(R.id.tv_title);
        tv_title.setTypeface(typefaceRegular);
        tv_description = findViewById(R.id.tv_description);
        tv_description.setTypeface(typefaceRegular);
        tv_expiry_date = findViewById(R.id.tv_expiry_date);
        tv_expiry_date.setTypeface(typefaceRegular);
        tv_store_name = findViewById(R.id.tv_store_name);
        tv_store_name.setTypeface(typefaceMedium);
        iv_coupon_icon = findViewById(R.id.iv_coupon_icon);
        bt_grab_a_deal = findViewById(R.id.bt_grab_a_deal);
        tv_longpress = findViewById(R.id.tv_longpress);
        tv_code = findViewById(R.id.tv_code);
        tv_expires_on = findViewById(R.id.tv_expires_on);
        tv_description_title = findViewById(R.id.tv_description_title);
        lingrab = findViewById(R.id.lingrab);
    }
}
