/*
 * Runs the home screen of a coupon app whose content comes from a shared Volley request queue.
 * onCreate binds views, builds static parallel lists of categories and their stores, and starts
 * six GET requests: sliders, hot coupon, top stores, deal of the day, home coupons and offer tag.
 * Each listener refills its own lists or array and attaches an adapter once the reply's "error"
 * flag is false. Four tab labels and the home icon choose the visible panel by toggling visibility
 * and colors; in the categories panel, tapping a category fills a horizontal store strip from that
 * category's name, icon and id lists, and tapping a store opens the store screen with its id.
 * Index i of every parallel list names one item, so each fill or clear touches the whole group,
 * and two timed jobs run only while their preference flags are still empty.
 */
package com.telvolin.promocode;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.telvolin.promocode.fragment.CategoryFragment;
import com.telvolin.promocode.util.MarkerInterface;
import com.telvolin.promocode.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the scroll listener with empty callbacks. Most data fields are static, so the lists
 * filled here outlive this instance: the nested adapters read them directly and other screens can
 * read the public ones.
 */
public class HomeActivity extends AppCompatActivity implements AbsListView.OnScrollListener, MarkerInterface {

    /**
     * Category labels in display order; index i matches categoryIcons and categoryIconsSelected.
     * CategoryAdapter compares a row's label text to choose its store list, so renaming an entry
     * needs the same change in its click branch.
     */
    static ArrayList<String> categoryNames;


    /**
     * animShow and animHide slide the categories panel in and out; internal_animShow plays on the
     * store panel when a category is tapped.
     */
    private Animation animShow, animHide, internal_animShow, internal_animHide;
    private RecyclerView horizontal_recycler_view, horizontal_recycler_view_category;
    /**
     * Replaced by a new adapter on every category tap, built over that category's three lists.
     */
    private HorizontalItemAdapter horizontalAdapter;
    private GridView grid_view, gv_grid_category_home;
    /**
     * Plain icon for each category, in the same order as categoryNames; every row is drawn with it
     * when bound.
     */
    static ArrayList<Integer> categoryIcons;
    /**
     * Highlighted icon for each category, in the same order; a tapped row swaps to it.
     */
    static ArrayList<Integer> categoryIconsSelected;
    private LinearLayout ll_shoping_categories, ll_store_categories, ll_shoping_stores, ll_listView, ll_grid_category_home, ll_mobile, ll_fashion, ll_recharge, ll_computer, ll_food, ll_grid_topstores;
    private ListView lv_new_offers;
    private TextView tv_new_offers, tv_all_stores, tv_categories, tv_topstores,tv_dealoftheday_app_color_line,tv_new_offers_app_color_line, tv_categories_app_color_line, tv_topstores_app_color_line,tv_dealoftheday;
    private ImageView iv_mobile, iv_recharge, iv_fashion, iv_computer, iv_food;
    private NetworkImageView iv_hotcoupon1, iv_hotcoupon2;
    /**
     * Adapter position of the highlighted category row, or -1 before any tap. It is static so the
     * next tap can re-bind the old row and drop its highlight.
     */
    public static int selectedCategoryPosition = -1;
    /**
     * Sent to SpecificCategoryActivity under a key of the same name when "all stores" is tapped.
     */
    private static String header_string_specific_category_activity;
    /**
     * Set by each category tap to that category's position in categoryNames (TRAVEL gives 3,
     * OTHERS gives 17), then copied into SpecificCategoryActivity before that screen starts.
     */
    public static int selectedCategoryIndex;
    /**
     * Label of the last tapped category, spelled as in categoryNames, e.g. "HOME & DECOR".
     */
    public static String selectedCategoryName;
    NewOffersAdapter newOffersAdapter;
    Typeface fontRegular, fontMedium;
    private static int currentVisibleItemCount, currentScrollState, currentFirstVisibleItem;
    /**
     * Drawable ids of store icons, one list per category; for each category, entry i pairs with
     * entry i of the matching names and id lists.
     */
    private static ArrayList<Integer> Recharge_horigontal_adapter_icons, Fashion_horigontal_adapter_icons,
            Food_horigontal_adapter_icons, Travel_horigontal_adapter_icons, Others_horigontal_adapter_icons,
            Hotel_horigontal_adapter_icons, Entertainment_horigontal_adapter_icons, Wallet_horigontal_adapter_icons,
            Electronics_horigontal_adapter_icons, Beauty_horigontal_adapter_icons,BankOffers_horigontal_adapter_icons,
            Gift_horigontal_adapter_icons,Health_horigontal_adapter_icons,Homedecor_horigontal_adapter_icons,Hosting_horigontal_adapter_icons,
            Sports_horigontal_adapter_icons, Grocery_horigontal_adapter_icons, Tools_horigontal_adapter_icons;
    /**
     * Per-category store id strings, sent as the "category_id" extra, plus the coupon code and
     * type lists of the home coupon group. Public so other screens can read them.
     */
    public static ArrayList<String> rechargeCategoryIds, couponTypes, couponCodes,
            fashionCategoryIds,foodCategoryIds, hotelCategoryIds, entertainmentCategoryIds, walletCategoryIds, electronicsCategoryIds,
            beautyCategoryIds, bankOfferIds, giftCategoryIds, healthCategoryIds, homeDecorCategoryIds, sportsCategoryIds,
            hostingCategoryIds, toolsCategoryIds, groceryCategoryIds, othersCategoryIds,travelCategoryIds,sliderImages, sliderLinks;
    /**
     * Store display names per category, parallel to the icon and id lists; the tapped name is sent
     * as "coupon_name".
     */
    private static ArrayList<String> Recharge_horigontal_adapter_names, Fashion_horigontal_adapter_names,
            Food_horigontal_adapter_names, Travel_horigontal_adapter_names, Others_horigontal_adapter_names,
            Hotel_horigontal_adapter_names, Entertainment_horigontal_adapter_names, Wallet_horigontal_adapter_names,
            Electronics_horigontal_adapter_names, Beauty_horigontal_adapter_names,BankOffers_horigontal_adapter_names,
            Gift_horigontal_adapter_names,Health_horigontal_adapter_names,Homedecor_horigontal_adapter_names,Hosting_horigontal_adapter_names,
            Sports_horigontal_adapter_names, Grocery_horigontal_adapter_names, Tools_horigontal_adapter_names;
    /**
     * One entry per home coupon in reply order, filled by loadHomeCoupons; NewOffersAdapter reads
     * index i of each list for row i.
     */
    public static ArrayList<String> couponDestinationUrls, couponTitles, couponDescriptions, couponSavings, couponExpiryTypes,
            couponExpiryDates, couponStoreNames, couponIconUrls;
    /**
     * couponIds sets the row count of the new offers list; hotCouponIcons holds two drawables in
     * the same order as hotCouponUrls.
     */
    public static ArrayList<Integer> couponIds, hotCouponIcons;
    /**
     * coupon_name holds the last tapped store name; category_id is the value store taps pass to
     * loadHomeCoupons.
     */
    private static String category_id, coupon_name;
    public static ArrayList<String> hotCouponUrls;
    /**
     * Seconds counted by the first-launch handler loop; when it passes 60 the flag is saved.
     */
    int resumeCounter=0;
    /**
     * Parsed Slider objects, one per slider in each good reply, added in step with sliderImages
     * and sliderLinks.
     */
    public static ArrayList<Slider> sliderList;
    ViewPager viewPager;
    /**
     * Top stores from the last parsed reply; grid position i maps to topStores[i]. It stays null
     * until the first good reply, while the grid has no adapter and no items.
     */
    StoreItem[] topStores;
    LinearLayout dealLayout,gridLayout;
    /**
     * Deal-of-the-day coupons from the last reply, shown through listViewDeal.
     */
    DealCoupon[] dealOfDay;
    /**
     * Last size reported by NewOffersAdapter.getCount.
     */
    private static int count, icon_position;
    /**
     * Loads NetworkImageView images through the shared queue with the small bitmap cache built in
     * onCreate.
     */
    private ImageLoader mImageLoader;
    private RequestQueue mRequestQueue;
    /**
     * Built once in onCreate over the slider lists, then attached to the pager after each good
     * slider reply.
     */
    PagerAdapter sliderAdapter;
    /**
     * Spinner shown by loadSliders and dismissed from NewOffersAdapter.getView, so it stays up
     * until a new offers row is drawn or the user cancels it.
     */
    KProgressHUD progressHud;
    Button registerProfileButton;
    ListView listViewDeal;
    FragmentManager fragmentManager;
    /**
     * Created with the activity on the main thread, so the first-launch runnable runs on the main
     * thread and can touch fields without locking.
     */
    Handler handler = new Handler();
    /**
     * Required by AbsListView.OnScrollListener; nothing here reacts to scroll state or scroll
     * position.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Link opened by the first hot coupon image; it stays an empty string until loadHotCoupons
     * parses a reply.
     */
    private String hotcouponsurl1 = "", hotcouponsurl2 = "";


    /**
     * Empties all eleven home coupon lists together so each index still names one coupon.
     * loadHomeCoupons calls it only after a reply with error false, so a failed request keeps the
     * rows already shown.
     */
    private void clearNewOffersLists() {
        couponDestinationUrls.clear();
        couponTitles.clear();
        couponIds.clear();
        couponDescriptions.clear();
        couponSavings.clear();
        couponExpiryTypes.clear();
        couponExpiryDates.clear();
        couponIconUrls.clear();
        couponStoreNames.clear();
        couponCodes.clear();
        couponTypes.clear();
    }

    /**
     * Empties the image and link lists before a new slider reply is added to them; without this a
     * second load would append duplicates after the old entries.
     */
    private void clearSliderLists() {
        sliderImages.clear();
        sliderLinks.clear();
    }


    /**
     * Each tab handler paints its own label and underline in app_color and the others grey and
     * white, then shows one panel. They read views set by bindViews, so bindViews must run first
     * or the first setOnClickListener throws.
     */
    private void setupClickListeners() {
        tv_all_stores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static is set just before starting, so the new screen reads the last tapped
                // category; with no tap yet it is 0, the default int.
                SpecificCategoryActivity.selectedIndex = selectedCategoryIndex;
                Intent SpecificCategoryintent = new Intent(HomeActivity.this, SpecificCategoryActivity.class);
                SpecificCategoryintent.putExtra("header_string_specific_category_activity", header_string_specific_category_activity);
                startActivity(SpecificCategoryintent);
            }
        });

        // New offers tab: shows the slider and offers list, hides the category, store and grid
        // panels, and reloads the home coupons.
        tv_new_offers.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                sliderLayout.setVisibility(View.VISIBLE);
                // The chosen tab's label turns app_color and the other three grey; the underline
                // views below follow the same pattern with white.
                tv_new_offers.setTextColor(getResources().getColor(R.color.app_color));
                tv_categories.setTextColor(getResources().getColor(R.color.grey));
                tv_topstores.setTextColor(getResources().getColor(R.color.grey));
                tv_dealoftheday.setTextColor(getResources().getColor(R.color.grey));
                // Only one of the offers list, top-stores grid and deal list is visible after this
                // block.
                ll_grid_category_home.setVisibility(View.GONE);
                lv_new_offers.setVisibility(View.VISIBLE);
                grid_view.setVisibility(View.GONE);
                dealLayout.setVisibility(View.GONE);
                gridLayout.setVisibility(View.GONE);
                tv_new_offers_app_color_line.setBackgroundColor(getResources().getColor(R.color.app_color));
                tv_categories_app_color_line.setBackgroundColor(getResources().getColor(R.color.white));
                tv_topstores_app_color_line.setBackgroundColor(getResources().getColor(R.color.white));
                tv_dealoftheday_app_color_line.setBackgroundColor(getResources().getColor(R.color.white));

                // The categories panel slides out and is set GONE with the store panels, so the
                // offers list gets the space.
                ll_shoping_categories.startAnimation(animHide);
                ll_shoping_categories.setVisibility(View.GONE);
                ll_store_categories.setVisibility(View.GONE);
                ll_shoping_stores.setVisibility(View.GONE);
                // Height 0 with a weight makes the parent LinearLayout size ll_listView by its
                // share of leftover space; 0.63 is the weight every tab handler restores.
                LinearLayout.LayoutParams llParams_listView = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, 0);
                llParams_listView.weight = (float) 0.63;
                ll_listView.setLayoutParams(llParams_listView);

                // Refreshes the offers: a good reply clears and refills the coupon lists and sets
                // newOffersAdapter on the list again.
                loadHomeCoupons("95");
            }
        });

        tv_topstores.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                // The item listener is set again on every tab tap, replacing the last one. It
                // reads the same topStores array the grid's StoreAdapter was built from, so a
                // tapped position indexes an existing store.
                grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick( AdapterView<?> parent, View clickedView, int position, long id) {
                        StoreItem store = topStores[position];
                        Intent intent = new Intent(HomeActivity.this, StoreActivity2.class);
                        // The store id is an int; concatenating it with "" sends it as a String
                        // extra.
                        intent.putExtra("category_id", ""+store.getStoreId());
                        intent.putExtra("imageUrl", store.getIconUrl());
                        intent.putExtra("coupon_name", store.getStoreName());
                        startActivity(intent);
                    }
                });
                // The top-stores tab hides the slider and shows gridLayout and grid_view together;
                // every other tab hides both.
                sliderLayout.setVisibility(View.GONE);
                tv_new_offers.setTextColor(getResources().getColor(R.color.grey));
                tv_categories.setTextColor(getResources().getColor(R.color.grey));
                tv_topstores.setTextColor(getResources().getColor(R.color.app_color));
                tv_dealoftheday.setTextColor(getResources().getColor(R.color.grey));

                ll_grid_category_home.setVisibility(View.GONE);
                lv_new_offers.setVisibility(View.GONE);
                grid_view.setVisibility(View.VISIBLE);
                dealLayout.setVisibility(View.GONE);
                gridLayout.setVisibility(View.VISIBLE);
                tv_new_offers_app_color_line.setBackgroundColor(getResources().getColor(R.color.white));
                tv_categories_app_color_line.setBackgroundColor(getResources().getColor(R.color.white));
                tv_topstores_app_color_line.setBackgroundColor(getResources().getColor(R.color.app_color));
                tv_dealoftheday_app_color_line.setBackgroundColor(getResources().getColor(R.color.white));

                ll_shoping_categories.startAnimation(animHide);
                ll_shoping_categories.setVisibility(View.GONE);
                ll_store_categories.setVisibility(View.GONE);
                ll_shoping_stores.setVisibility(View.GONE);
                LinearLayout.LayoutParams llParams_listView = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, 0);
                llParams_listView.weight = (float) 0.63;
                ll_listView.setLayoutParams(llParams_listView);

                loadHomeCoupons("95");
            }
        });

        // Deal of the day tab: shows dealLayout, which holds listViewDeal filled by loadDealOfDay,
        // and hides the other panels.
        tv_dealoftheday.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                sliderLayout.setVisibility(View.GONE);
                tv_new_offers.setTextColor(getResources().getColor(R.color.grey));
                tv_categories.setTextColor(getResources().getColor(R.color.grey));
                tv_topstores.setTextColor(getResources().getColor(R.color.grey));
                tv_dealoftheday.setTextColor(getResources().getColor(R.color.app_color));
                ll_grid_category_home.setVisibility(View.GONE);
                lv_new_offers.setVisibility(View.GONE);
                grid_view.setVisibility(View.GONE);
                dealLayout.setVisibility(View.VISIBLE);
                gridLayout.setVisibility(View.GONE);
                tv_new_offers_app_color_line.setBackgroundColor(getResources().getColor(R.color.white));
                tv_categories_app_color_line.setBackgroundColor(getResources().getColor(R.color.white));
                tv_topstores_app_color_line.setBackgroundColor(getResources().getColor(R.color.white));
                tv_dealoftheday_app_color_line.setBackgroundColor(getResources().getColor(R.color.app_color));

                ll_shoping_categories.startAnimation(animHide);
                ll_shoping_categories.setVisibility(View.GONE);
                ll_store_categories.setVisibility(View.GONE);
                ll_shoping_stores.setVisibility(View.GONE);
                LinearLayout.LayoutParams llParams_listView = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, 0);
                llParams_listView.weight = (float) 0.63;
                ll_listView.setLayoutParams(llParams_listView);

                loadHomeCoupons("95");
            }
        });
        // Categories tab: rebuilds the category strip, loads CategoryFragment into the container
        // and slides the categories panel in.
        tv_categories.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                sliderLayout.setVisibility(View.GONE);
                tv_new_offers.setTextColor(getResources().getColor(R.color.grey));
                tv_categories.setTextColor(getResources().getColor(R.color.app_color));
                tv_dealoftheday.setTextColor(getResources().getColor(R.color.grey));
                // A fresh adapter re-binds every row unhighlighted, while selectedCategoryPosition
                // keeps its old value, so the next tap also re-binds that position.
                categoryAdapter = new CategoryAdapter(HomeActivity.this, categoryNames);
                LinearLayoutManager horizontalLayoutManaggger = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                horizontal_recycler_view_category.setLayoutManager(horizontalLayoutManaggger);
                horizontal_recycler_view_category.setAdapter(categoryAdapter);

                grid_view.setVisibility(View.GONE);
                lv_new_offers.setVisibility(View.GONE);
                dealLayout.setVisibility(View.GONE);
                gridLayout.setVisibility(View.GONE);
                tv_topstores.setTextColor(getResources().getColor(R.color.grey));
                tv_new_offers_app_color_line.setBackgroundColor(getResources().getColor(R.color.white));
                tv_categories_app_color_line.setBackgroundColor(getResources().getColor(R.color.app_color));
                tv_dealoftheday_app_color_line.setBackgroundColor(getResources().getColor(R.color.white));

                // Shows the categories panel and the shopping stores area; the store panel stays
                // hidden until a category is tapped.
                ll_shoping_categories.setVisibility(View.VISIBLE);
                // Replaces whatever is in contentContainer with a new CategoryFragment tagged
                // "Categories"; the transaction is not added to the back stack, so back does not
                // undo it.
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.contentContainer,new CategoryFragment(),"Categories");
                fragmentTransaction.commit();
                // The show animation starts after the fragment commit is queued; commit runs later
                // on the main thread.
                ll_shoping_categories.startAnimation(animShow);
                ll_store_categories.setVisibility(View.GONE);
                ll_store_categories.startAnimation(animHide);
                ll_shoping_stores.setVisibility(View.VISIBLE);
                tv_topstores_app_color_line.setBackgroundColor(getResources().getColor(R.color.white));

            }
        });

        // Opens the hot coupon link in a browser-capable app chosen through a system chooser
        // titled "CODE COPIED !".
        iv_hotcoupon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(hotcouponsurl1));
                startActivity(Intent.createChooser(intent, "CODE COPIED !"));
            }
        });


    }

    /**
     * Looks up views and loads the four animations. It applies fontRegular and fontMedium, so
     * onCreate creates the typefaces before calling it.
     */
    private void bindViews() {
        iv_hotcoupon1 = findViewById(R.id.iv_hotcoupon1);
        horizontal_recycler_view_category = findViewById(R.id.horigontle_recycler_view_category);
        dealLayout = findViewById(R.id.grid_view_deal_layout);
        gridLayout = findViewById(R.id.grid_view_layout);
        viewPager = findViewById(R.id.pager);
        grid_view = findViewById(R.id.grid_view);
        listViewDeal = findViewById(R.id.list_view_deal);
        ll_grid_category_home = findViewById(R.id.ll_grid_category_home);

        // Animations are loaded once and reused by every tab tap and back press.
        animShow = AnimationUtils.loadAnimation(this, R.anim.view_show);
        animHide = AnimationUtils.loadAnimation(this, R.anim.view_hide);

        internal_animShow = AnimationUtils.loadAnimation(this, R.anim.internal_view_show);
        internal_animHide = AnimationUtils.loadAnimation(this, R.anim.internal_view_hide);

        tv_all_stores = findViewById(R.id.tv_all_stores);
        tv_all_stores.setTypeface(fontRegular);
        lv_new_offers = findViewById(R.id.lv_new_offers);
        horizontal_recycler_view = findViewById(R.id.horigontle_recycler_view);

        ll_shoping_categories = findViewById(R.id.ll_shoping_categories);
        ll_store_categories = findViewById(R.id.ll_store_categories);
        ll_shoping_stores = findViewById(R.id.ll_shoping_stores);

        ll_listView = findViewById(R.id.ll_listView);
        tv_new_offers = findViewById(R.id.tv_new_offers);
        tv_new_offers.setTypeface(fontMedium);

        tv_categories = findViewById(R.id.tv_categories);
        tv_categories.setTypeface(fontMedium);
        tv_new_offers_app_color_line = findViewById(R.id.tv_new_offers_app_color_line);
        tv_categories_app_color_line = findViewById(R.id.tv_categories_app_color_line);
        tv_topstores_app_color_line = findViewById(R.id.tv_topstores_app_color_line);
        tv_topstores = findViewById(R.id.tv_topstores);
        tv_topstores.setTypeface(fontMedium);

        tv_dealoftheday_app_color_line = findViewById(R.id.tv_dealoftheday_app_color_line);
        tv_dealoftheday = findViewById(R.id.tv_dealoftheday);
        tv_dealoftheday.setTypeface(fontMedium);

    }
    /**
     * Saves a fixed index-to-name map of 18 notification categories, then POSTs the same names as
     * one comma list with the stored notification id. Only a reply with error false writes
     * "notificationsaved", which keeps onCreate from scheduling this again. It runs on the Timer's
     * thread, while Volley still delivers the listeners on the main thread.
     */
    private void registerNotificationCategories() {
        // Read once and captured by getParams; if no id is stored, an empty string is sent.
        final String notificationID = PreferenceHelper.getValue(HomeActivity.this, "notificationID", "");



        // notification0 through notification17 follow the same order as the comma list in
        // getParams, so key n and the n-th list item name the same category.
        PreferenceHelper.saveValue(getApplicationContext(), "notification0","Recharge");
        PreferenceHelper.saveValue(getApplicationContext(), "notification1","Fashion");
        PreferenceHelper.saveValue(getApplicationContext(), "notification2","Food");
        PreferenceHelper.saveValue(getApplicationContext(), "notification3","Travel");
        PreferenceHelper.saveValue(getApplicationContext(), "notification4","Hotel");
        PreferenceHelper.saveValue(getApplicationContext(), "notification5","Entertainment");

        PreferenceHelper.saveValue(getApplicationContext(), "notification6","Wallet");
        PreferenceHelper.saveValue(getApplicationContext(), "notification7","Electronics");
        PreferenceHelper.saveValue(getApplicationContext(), "notification8","Gifts");

        PreferenceHelper.saveValue(getApplicationContext(), "notification9","Health");

        // This key and the list below both spell this category as "HOMEDECOR", unlike the "HOME &
        // DECOR" label in categoryNames.
        PreferenceHelper.saveValue(getApplicationContext(), "notification10","HOMEDECOR");
        PreferenceHelper.saveValue(getApplicationContext(), "notification11","Sports");
        PreferenceHelper.saveValue(getApplicationContext(), "notification12","Tools");
        PreferenceHelper.saveValue(getApplicationContext(), "notification13","Beauty");
        PreferenceHelper.saveValue(getApplicationContext(), "notification14","BankOffers");
        PreferenceHelper.saveValue(getApplicationContext(), "notification15","Hosting");
        PreferenceHelper.saveValue(getApplicationContext(), "notification16","Grocery");
        PreferenceHelper.saveValue(getApplicationContext(), "notification17","Others");


        // POST, unlike the GET loaders, so getParams below becomes the form body.
        StringRequest strReq = new StringRequest(Request.Method.POST,"https://api.coupon-backend.example/pushnotification/v1/updatecategory",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.e("=========", "=====Responseeeedfdee====" + response);
                        try {
                            // A body that is not a JSON object throws here and lands in the catch.
                            JSONObject result = new JSONObject(response);
                            // A missing "error" key throws JSONException, caught below, so nothing
                            // is saved and the next launch tries again.
                            Boolean errorExists = result.getBoolean("error");

                            if (!errorExists) {
                                // Stored as the string "true"; onCreate only checks that the value
                                // is non-empty.
                                PreferenceHelper.saveValue(getApplicationContext(), "notificationsaved","true");
                            }

                        } catch (Exception e) {
                            System.out.println("exception check "+e);
                        }

                    }
                }, new Response.ErrorListener() {

            // On a network failure nothing is saved, so the registration is scheduled again on the
            // next launch.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("=========", "=====VolleyError===="+error);

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Same 18 names in the same order as the preference keys saved above.
                params.put("categories", "Recharge,Fashion,Food,Travel,Hotel,Entertainment,Wallet,Electronics,Gifts,Health,HOMEDECOR,Sports,Tools,Beauty,BankOffers,Hosting,Grocery,Others");
                params.put("id", notificationID);
                return params;
            }

        };


        // 30000 ms per attempt, with Volley's default retry count and backoff multiplier; each
        // request in this class uses the same policy.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Uses the application-wide queue, the one also held in mRequestQueue.
        MyApplication.getInstance().getRequestQueue().add(strReq);


    }

    /**
     * Back steps out of nested panels before leaving. With the offers list visible it exits
     * normally; with the store panel visible it collapses that panel; with only the shopping
     * stores area visible it returns to the offers list. If none of the three is visible, back
     * does nothing.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // Checked first, so whenever the offers list shows, the panel states below are ignored.
        if (lv_new_offers.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else if (ll_store_categories.getVisibility() == View.VISIBLE) {
            // The store panel slides out and disappears at once.
            ll_store_categories.startAnimation(animHide);
            ll_store_categories.setVisibility(View.GONE);
            // Restores weight 0.15 for the stores area and 1.00 for the categories panel, undoing
            // the 0.30 and 0.50 set by a category tap.
            LinearLayout.LayoutParams llParams_shoping_stores = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, 0);
            llParams_shoping_stores.weight = (float) 0.15;
            ll_shoping_stores.setLayoutParams(llParams_shoping_stores);
            LinearLayout.LayoutParams llParams_shoping_categories = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 0);
            llParams_shoping_categories.weight = (float) 1.00;
            ll_shoping_categories.setLayoutParams(llParams_shoping_categories);
            // Pops the platform fragment manager's back stack when it has entries; otherwise the
            // activity's default back runs and may finish it.
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        } else if (ll_shoping_stores.getVisibility() == View.VISIBLE) {
            // Returns to the offers list and its underline; label colors stay as they were and no
            // reload is made.
            ll_shoping_stores.setVisibility(View.GONE);
            lv_new_offers.setVisibility(View.VISIBLE);
            tv_new_offers_app_color_line.setBackgroundColor(getResources().getColor(R.color.app_color));
            tv_categories_app_color_line.setBackgroundColor(getResources().getColor(R.color.white));

            ll_shoping_categories.setVisibility(View.GONE);
            ll_store_categories.setVisibility(View.GONE);
            ll_shoping_stores.setVisibility(View.GONE);
            LinearLayout.LayoutParams llParams_listView = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, 0);
            // Same weight the tab handlers use.
            llParams_listView.weight = (float) 0.63;
            ll_listView.setLayoutParams(llParams_listView);
        }
    }

    /**
     * Bound in onCreate before bindViews; only the new offers tab and the home icon make it
     * visible.
     */
    LinearLayout sliderLayout;

    /**
     * Order matters: layout, fonts, queue and image loader first, then views and listeners, then
     * the static lists, then the requests, then the category and store tables and the action bar.
     * Requests may start before the tables are filled because Volley delivers replies on the main
     * thread, which runs them only after onCreate returns.
     */
    @Override
    @SuppressLint("ResourceType")
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The support fragment manager used by the categories tab.
        fragmentManager = getSupportFragmentManager();
        // An empty value means the first-launch flag has not been written yet.
        String firstLaunched = PreferenceHelper.getValue(this, "firstlaunched","");

        // Only while the flag is empty, a runnable is posted with a 1000 ms delay and re-posts
        // itself each time it runs.
        if(firstLaunched.equals("")){
            // Counts seconds on the first launch; after a minute the launch is marked as done
            handler.postDelayed(new Runnable() {
                // The n-th run sets resumeCounter to n, so the 61st run, about 61 s after start,
                // is the first to pass the check, and it saves the flag instead of re-posting.
                @Override
                public void run() {

                    //Increment the counter
                    resumeCounter++;
                    Log.d("","countertime"+resumeCounter);
                    if (resumeCounter>60)
                    {
                        //Remove the Handler Callbacks
                        handler.removeCallbacks(this);

                        // Once saved, later launches skip the loop entirely.
                        PreferenceHelper.saveValue(HomeActivity.this, "firstlaunched","true");

                    }
                    else
                    {
                        //Call the handler again
                        handler.postDelayed(this, 1000);
                    }
                }
            }, 1000);
        }
        // Only the regular and medium faces are kept; bindViews and the adapters read them.
        fontRegular = Typeface.createFromAsset(getAssets(), "Poppins-Regular.ttf");
        // Created and discarded; no field holds this face or the light one below.
        Typeface.createFromAsset(getAssets(), "Poppins-Bold.ttf");
        fontMedium = Typeface.createFromAsset(getAssets(), "Poppins-Medium.ttf");
        Typeface.createFromAsset(getAssets(), "Poppins-Light.ttf");
        mRequestQueue = MyApplication.getInstance().getRequestQueue();
        // Volley's ImageLoader needs an ImageCache; an LruCache counts entries by default, so this
        // keeps the 10 most recently used bitmaps under the key string ImageLoader passes in.
        mImageLoader = new ImageLoader(this.mRequestQueue, new ImageLoader.ImageCache() {
            private final LruCache<String, Bitmap> mCache = new LruCache<>(10);

            @Override
            public Bitmap getBitmap(String url) {
                // A null return tells ImageLoader to fetch over the network.
                return this.mCache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                this.mCache.put(url, bitmap);
            }
        });
        // Bound outside the try, since the tab listeners set up inside it read this view.
        sliderLayout = findViewById(R.id.sliderLayout);
        // Any exception in the rest of setup is logged and the remaining steps are skipped,
        // leaving later lists unfilled and later listeners unset.
        try {
            bindViews();
            setupClickListeners();
            // Two drawables and two links, stored at matching indexes.
            hotCouponIcons = new ArrayList<>();
            hotCouponUrls = new ArrayList<String>();

            hotCouponIcons.add(R.drawable.hotcoupon2);
            hotCouponIcons.add(R.drawable.hotcoupon1);

            // Fixed link at index 0, paired with hotCouponIcons index 0.
            hotCouponUrls.add("https://www.flipkart.com/sports-fitness/team-sports/cricket/pr?sid=dep,v5l,w5e&otracker=nmenu_sub_Books%20and%20More_0_Cricket");

            hotCouponUrls.add("http://www.snapdeal.com/product/acer-aspire-es1571-notebook-nxgcesi022/629540694607");


            // All lists are allocated before any request starts, because reply handlers clear and
            // append to them and adapters read them; a null list would throw inside a listener.
            categoryNames = new ArrayList<>();
            categoryIcons = new ArrayList<>();
            categoryIconsSelected = new ArrayList<>();
            Recharge_horigontal_adapter_icons = new ArrayList<>();
            Recharge_horigontal_adapter_names = new ArrayList<>();
            rechargeCategoryIds = new ArrayList<>();
            Fashion_horigontal_adapter_icons = new ArrayList<>();
            Fashion_horigontal_adapter_names = new ArrayList<>();
            fashionCategoryIds = new ArrayList<>();
            Food_horigontal_adapter_icons = new ArrayList<>();
            Food_horigontal_adapter_names = new ArrayList<>();
            foodCategoryIds = new ArrayList<>();
            Travel_horigontal_adapter_icons = new ArrayList<>();
            Travel_horigontal_adapter_names = new ArrayList<>();
            travelCategoryIds = new ArrayList<>();
            Hotel_horigontal_adapter_icons = new ArrayList<>();
            Hotel_horigontal_adapter_names = new ArrayList<>();
            hotelCategoryIds = new ArrayList<>();
            Entertainment_horigontal_adapter_icons = new ArrayList<>();
            Entertainment_horigontal_adapter_names = new ArrayList<>();
            entertainmentCategoryIds = new ArrayList<>();
            Wallet_horigontal_adapter_icons = new ArrayList<>();
            Wallet_horigontal_adapter_names = new ArrayList<>();
            walletCategoryIds = new ArrayList<>();
            Electronics_horigontal_adapter_icons = new ArrayList<>();
            Electronics_horigontal_adapter_names = new ArrayList<>();
            electronicsCategoryIds = new ArrayList<>();
            Others_horigontal_adapter_icons = new ArrayList<>();
            Others_horigontal_adapter_names = new ArrayList<>();
            othersCategoryIds = new ArrayList<>();
            Beauty_horigontal_adapter_icons = new ArrayList<>();
            Beauty_horigontal_adapter_names = new ArrayList<>();
            beautyCategoryIds = new ArrayList<>();
            BankOffers_horigontal_adapter_icons = new ArrayList<>();
            BankOffers_horigontal_adapter_names = new ArrayList<>();
            bankOfferIds = new ArrayList<>();
            Gift_horigontal_adapter_icons = new ArrayList<>();
            Gift_horigontal_adapter_names = new ArrayList<>();
            giftCategoryIds = new ArrayList<>();
            Health_horigontal_adapter_icons = new ArrayList<>();
            Health_horigontal_adapter_names = new ArrayList<>();
            healthCategoryIds = new ArrayList<>();
            Homedecor_horigontal_adapter_icons = new ArrayList<>();
            Homedecor_horigontal_adapter_names = new ArrayList<>();
            homeDecorCategoryIds = new ArrayList<>();
            Hosting_horigontal_adapter_icons = new ArrayList<>();
            Hosting_horigontal_adapter_names = new ArrayList<>();
            hostingCategoryIds = new ArrayList<>();
            Sports_horigontal_adapter_icons = new ArrayList<>();
            Sports_horigontal_adapter_names = new ArrayList<>();
            sportsCategoryIds = new ArrayList<>();
            Grocery_horigontal_adapter_icons = new ArrayList<>();
            Grocery_horigontal_adapter_names = new ArrayList<>();
            groceryCategoryIds = new ArrayList<>();
            Tools_horigontal_adapter_icons = new ArrayList<>();
            Tools_horigontal_adapter_names = new ArrayList<>();
            toolsCategoryIds = new ArrayList<>();
            // The eleven home coupon lists that clearNewOffersLists empties and loadHomeCoupons
            // refills together.
            couponDestinationUrls = new ArrayList<>();
            couponTitles = new ArrayList<>();
            couponIds = new ArrayList<>();
            couponDescriptions = new ArrayList<>();
            couponSavings = new ArrayList<>();
            couponExpiryTypes = new ArrayList<>();
            couponExpiryDates = new ArrayList<>();
            couponIconUrls = new ArrayList<>();
            couponStoreNames = new ArrayList<>();
            couponTypes = new ArrayList<>();
            couponCodes = new ArrayList<>();
            // Slider data lists; the adapter below is built over these three.
            sliderImages = new ArrayList<>();
            sliderLinks = new ArrayList<>();
            sliderList = new ArrayList<>();
            // Built before any slider reply is parsed into these lists; loadSliders attaches it to
            // the pager.
            sliderAdapter = new SliderPagerAdapter(this, sliderImages,sliderLinks,sliderList);
            // Reads the static coupon lists; loadHomeCoupons sets it on lv_new_offers after each
            // good reply.
            newOffersAdapter = new NewOffersAdapter(this);
            // Independent requests; replies come back on the main thread in any order, each
            // touching only its own views and data.
            loadSliders();
            loadHotCoupons();
            loadTopStores();
            loadDealOfDay();
            // "95" is the argument every home coupon load in this class passes.
            loadHomeCoupons("95");
            // An empty value means the server has not yet confirmed registration.
            String notificationSaved = PreferenceHelper.getValue(getApplicationContext(), "notificationsaved","");
            if(notificationSaved.equals("")){
                // One-shot timer: the task fires after 7000 ms on the timer's own thread, queues
                // the registration request, then cancels the timer so its thread ends.
                Timer timerObj = new Timer();

                TimerTask timerTaskObj = new TimerTask() {
                    @Override
                    public void run() {
                        registerNotificationCategories();
                        timerObj.cancel();
                    }
                };
                timerObj.schedule(timerTaskObj, 7000);
            }
            // Each category adds its label, plain icon and highlighted icon together; the add
            // order here is the on-screen order and sets the index each click branch stores.
            categoryNames.add("RECHARGE");
            categoryIcons.add(R.drawable.recharge_blue);
            categoryIconsSelected.add(R.drawable.recharge_white);

            categoryNames.add("FASHION");
            categoryIcons.add(R.drawable.fashion_blue);
            categoryIconsSelected.add(R.drawable.fashion);

            categoryNames.add("FOOD");
            categoryIcons.add(R.drawable.food_blue);
            categoryIconsSelected.add(R.drawable.food_white);

            categoryNames.add("TRAVEL");
            categoryIcons.add(R.drawable.travel_blue);
            categoryIconsSelected.add(R.drawable.travel);

            categoryNames.add("HOTEL");
            categoryIcons.add(R.drawable.hotel_blue);
            categoryIconsSelected.add(R.drawable.hotel);

            categoryNames.add("ELECTRONICS");
            categoryIcons.add(R.drawable.mobile_blue);
            categoryIconsSelected.add(R.drawable.mobile);

            categoryNames.add("BANK OFFERS");
            categoryIcons.add(R.drawable.bank_offers_b);
            categoryIconsSelected.add(R.drawable.bank_offers_w);

            categoryNames.add("WALLET");
            categoryIcons.add(R.drawable.wallet_blue);
            categoryIconsSelected.add(R.drawable.wallet);

            categoryNames.add("ENTERTAINMENT");
            categoryIcons.add(R.drawable.entertainment_blue);
            categoryIconsSelected.add(R.drawable.entertainment);

            categoryNames.add("BEAUTY");
            categoryIcons.add(R.drawable.beauty_b);
            categoryIconsSelected.add(R.drawable.beauty_w);

            categoryNames.add("HOME & DECOR");
            categoryIcons.add(R.drawable.home_decor_b);
            categoryIconsSelected.add(R.drawable.home_decor_w);

            categoryNames.add("GROCERY");
            categoryIcons.add(R.drawable.grocery_b);
            categoryIconsSelected.add(R.drawable.grocery_w);

            categoryNames.add("SPORTS");
            categoryIcons.add(R.drawable.sport_b);
            categoryIconsSelected.add(R.drawable.sport_w);

            categoryNames.add("HEALTH");
            categoryIcons.add(R.drawable.health_b);
            categoryIconsSelected.add(R.drawable.health_w);

            categoryNames.add("TOOLS");
            categoryIcons.add(R.drawable.tools_b);
            categoryIconsSelected.add(R.drawable.tools_w);


            categoryNames.add("HOSTING");
            categoryIcons.add(R.drawable.hosting_b);
            categoryIconsSelected.add(R.drawable.hosting_w);

            categoryNames.add("GIFTS");
            categoryIcons.add(R.drawable.gift_b);
            categoryIconsSelected.add(R.drawable.gift_w);


            categoryNames.add("OTHERS");
            categoryIcons.add(R.drawable.others_blue);
            // After this entry all three category lists hold 18 items, matching the 18 branches in
            // CategoryAdapter's click handler.
            categoryIconsSelected.add(R.drawable.others);

            //BEAUTY
            Beauty_horigontal_adapter_icons.add(R.drawable.nykaa);
            // From here each store adds an icon, a name and an id to its category's three lists;
            // as long as the three grow together, store i has icon i, name i and id i in its
            // strip.
            Beauty_horigontal_adapter_names.add("Nykaa");
            beautyCategoryIds.add("160");

            Beauty_horigontal_adapter_icons.add(R.drawable.purplle);
            Beauty_horigontal_adapter_names.add("Purplle");
            beautyCategoryIds.add("161");

            //Bank_Offers

            BankOffers_horigontal_adapter_icons.add(R.drawable.bank_offers);
            // This category has a single entry, so its strip shows one item.
            BankOffers_horigontal_adapter_names.add("Bank Offers");
            bankOfferIds.add("174");

            //HOSTING
            Hosting_horigontal_adapter_icons.add(R.drawable.bluehost);
            // Store id strings come from the backend's numbering; they are passed unchanged as
            // "category_id".
            Hosting_horigontal_adapter_names.add("BlueHost");
            hostingCategoryIds.add("167");

            Hosting_horigontal_adapter_icons.add(R.drawable.godaddy);
            Hosting_horigontal_adapter_names.add("GoDaddy");
            hostingCategoryIds.add("168");

            Hosting_horigontal_adapter_icons.add(R.drawable.hostgator);
            Hosting_horigontal_adapter_names.add("HostGator");
            hostingCategoryIds.add("169");

            Hosting_horigontal_adapter_icons.add(R.drawable.bigrock);
            Hosting_horigontal_adapter_names.add("BigRock");
            hostingCategoryIds.add("170");

            Hosting_horigontal_adapter_icons.add(R.drawable.znetlive);
            Hosting_horigontal_adapter_names.add("ZnetLive");
            hostingCategoryIds.add("171");

            Hosting_horigontal_adapter_icons.add(R.drawable.hostingraja);
            Hosting_horigontal_adapter_names.add("HostingRaja");
            hostingCategoryIds.add("171");

            //Grocery
            Grocery_horigontal_adapter_icons.add(R.drawable.bigbasket);
            // Grocery strip: two stores, in this order.
            Grocery_horigontal_adapter_names.add("BigBasket");
            groceryCategoryIds.add("165");

            Grocery_horigontal_adapter_icons.add(R.drawable.naturesbasket);
            Grocery_horigontal_adapter_names.add("NatureBasket");
            groceryCategoryIds.add("166");


            //SPORTS
            Sports_horigontal_adapter_icons.add(R.drawable.decathlon);
            // Sports strip: the order of these adds is the order shown in the strip.
            Sports_horigontal_adapter_names.add("Decathlon");
            sportsCategoryIds.add("150");
            
            Sports_horigontal_adapter_icons.add(R.drawable.adidas);
            Sports_horigontal_adapter_names.add("Adidas");
            sportsCategoryIds.add("151");

            Sports_horigontal_adapter_icons.add(R.drawable.sports365);
            Sports_horigontal_adapter_names.add("Sports365");
            sportsCategoryIds.add("153");

            //TOOLS
            Tools_horigontal_adapter_icons.add(R.drawable.industrybuying);
            // Tools strip: three stores, added icon, name and id at a time.
            Tools_horigontal_adapter_names.add("IndustryBuying");
            toolsCategoryIds.add("154");

            Tools_horigontal_adapter_icons.add(R.drawable.moglix);
            Tools_horigontal_adapter_names.add("Moglix");
            toolsCategoryIds.add("155");

            Tools_horigontal_adapter_icons.add(R.drawable.tolexo);
            Tools_horigontal_adapter_names.add("Tolexo");
            toolsCategoryIds.add("153");


            //HEALTH
            Health_horigontal_adapter_icons.add(R.drawable.healthkart);
            // Health strip: eight stores, ids added in the same order as names.
            Health_horigontal_adapter_names.add("Healthkart");
            healthCategoryIds.add("130");

            Health_horigontal_adapter_icons.add(R.drawable.thyrocare);
            Health_horigontal_adapter_names.add("Thyrocare");
            healthCategoryIds.add("131");

            Health_horigontal_adapter_icons.add(R.drawable.zotezo);
            Health_horigontal_adapter_names.add("Zotezo");
            healthCategoryIds.add("132");

            Health_horigontal_adapter_icons.add(R.drawable.netmeds);
            Health_horigontal_adapter_names.add("Netmeds");
            healthCategoryIds.add("133");

            Health_horigontal_adapter_icons.add(R.drawable.healthgenie);
            Health_horigontal_adapter_names.add("Healthgenie");
            healthCategoryIds.add("134");

            Health_horigontal_adapter_icons.add(R.drawable.medlife);
            Health_horigontal_adapter_names.add("Medlife");
            healthCategoryIds.add("135");

            Health_horigontal_adapter_icons.add(R.drawable.thebodyshop);
            Health_horigontal_adapter_names.add("TheBodyShop");
            healthCategoryIds.add("136");

            Health_horigontal_adapter_icons.add(R.drawable.mg);
            Health_horigontal_adapter_names.add("1mg");
            healthCategoryIds.add("137");


            //Home_Decor
            Homedecor_horigontal_adapter_icons.add(R.drawable.fabfurnish);
            // Home decor strip: six stores, each adding one icon, one name and one id.
            Homedecor_horigontal_adapter_names.add("FabFurnish");
            homeDecorCategoryIds.add("145");

            Homedecor_horigontal_adapter_icons.add(R.drawable.urbanladder);
            Homedecor_horigontal_adapter_names.add("UrbanLadder");
            homeDecorCategoryIds.add("146");

            Homedecor_horigontal_adapter_icons.add(R.drawable.housejoy);
            Homedecor_horigontal_adapter_names.add("HouseJoy");
            homeDecorCategoryIds.add("147");

            Homedecor_horigontal_adapter_icons.add(R.drawable.housefull);
            Homedecor_horigontal_adapter_names.add("HouseFull");
            homeDecorCategoryIds.add("148");

            Homedecor_horigontal_adapter_icons.add(R.drawable.indiacircus);
            Homedecor_horigontal_adapter_names.add("IndiaCircus");
            homeDecorCategoryIds.add("149");

            Homedecor_horigontal_adapter_icons.add(R.drawable.wonderchef);
            Homedecor_horigontal_adapter_names.add("WonderChef");
            homeDecorCategoryIds.add("163");


            //GIFTS

            Gift_horigontal_adapter_icons.add(R.drawable.flaberry);
            // Gifts strip: the display order follows these adds, not the id values.
            Gift_horigontal_adapter_names.add("Flaberry");
            giftCategoryIds.add("125");


            Gift_horigontal_adapter_icons.add(R.drawable.floweraura);
            Gift_horigontal_adapter_names.add("FlowerAura");
            giftCategoryIds.add("124");

            Gift_horigontal_adapter_icons.add(R.drawable.fnp);
            Gift_horigontal_adapter_names.add("Fnp");
            giftCategoryIds.add("122");

            Gift_horigontal_adapter_icons.add(R.drawable.giftalove);
            Gift_horigontal_adapter_names.add("GiftaLove");
            giftCategoryIds.add("162");

            Gift_horigontal_adapter_icons.add(R.drawable.giftease);
            Gift_horigontal_adapter_names.add("GiftEase");
            giftCategoryIds.add("126");

            Gift_horigontal_adapter_icons.add(R.drawable.indiangiftsportal);
            Gift_horigontal_adapter_names.add("IndianGiftsPortal");
            giftCategoryIds.add("123");

            Gift_horigontal_adapter_icons.add(R.drawable.printland);
            Gift_horigontal_adapter_names.add("PrintLand");
            giftCategoryIds.add("128");

            Gift_horigontal_adapter_icons.add(R.drawable.archiesonline);
            Gift_horigontal_adapter_names.add("ArchiseOnline");
            giftCategoryIds.add("129");


            //RECHARGE
            Recharge_horigontal_adapter_icons.add(R.drawable.airtel);
            // Recharge strip, the first category in categoryNames.
            Recharge_horigontal_adapter_names.add("Airtel");
            rechargeCategoryIds.add("20");

            Recharge_horigontal_adapter_icons.add(R.drawable.freecharge);
            Recharge_horigontal_adapter_names.add("Freecharge");
            rechargeCategoryIds.add("11");

            Recharge_horigontal_adapter_icons.add(R.drawable.mobikwik);
            Recharge_horigontal_adapter_names.add("Mobikwik");
            rechargeCategoryIds.add("19");

            Recharge_horigontal_adapter_icons.add(R.drawable.paytm);
            Recharge_horigontal_adapter_names.add("Paytm");
            rechargeCategoryIds.add("13");

            Recharge_horigontal_adapter_icons.add(R.drawable.tatasky);
            Recharge_horigontal_adapter_names.add("Tata Sky");
            rechargeCategoryIds.add("162");

            //FASHION

            Fashion_horigontal_adapter_icons.add(R.drawable.abof);
            // Fashion strip, the longest list here; each store still adds exactly one icon, name
            // and id.
            Fashion_horigontal_adapter_names.add("Abof");
            fashionCategoryIds.add("23");

            Fashion_horigontal_adapter_icons.add(R.drawable.ajio);
            Fashion_horigontal_adapter_names.add("Ajio");
            fashionCategoryIds.add("59");

            Fashion_horigontal_adapter_icons.add(R.drawable.amazon);
            Fashion_horigontal_adapter_names.add("Amazon");
            fashionCategoryIds.add("22");

            Fashion_horigontal_adapter_icons.add(R.drawable.bata);
            Fashion_horigontal_adapter_names.add("Bata");
            fashionCategoryIds.add("101");

            Fashion_horigontal_adapter_icons.add(R.drawable.biba);
            Fashion_horigontal_adapter_names.add("biba");
            fashionCategoryIds.add("96");

            Fashion_horigontal_adapter_icons.add(R.drawable.blackberrys);
            Fashion_horigontal_adapter_names.add("Blackberrys");
            fashionCategoryIds.add("98");


            Fashion_horigontal_adapter_icons.add(R.drawable.chumbak);
            Fashion_horigontal_adapter_names.add("Chumbak");
            fashionCategoryIds.add("78");

            Fashion_horigontal_adapter_icons.add(R.drawable.clovia);
            Fashion_horigontal_adapter_names.add("Clovia");
            fashionCategoryIds.add("79");

            Fashion_horigontal_adapter_icons.add(R.drawable.coolwinks);
            Fashion_horigontal_adapter_names.add("Coolwinks");
            fashionCategoryIds.add("80");

            Fashion_horigontal_adapter_icons.add(R.drawable.craftsvilla);
            Fashion_horigontal_adapter_names.add("Craftsvilla");
            fashionCategoryIds.add("24");

            Fashion_horigontal_adapter_icons.add(R.drawable.ebay);
            Fashion_horigontal_adapter_names.add("Ebay");
            fashionCategoryIds.add("25");

            Fashion_horigontal_adapter_icons.add(R.drawable.fashionandyou);
            Fashion_horigontal_adapter_names.add("FashioAandYou");
            fashionCategoryIds.add("81");

            Fashion_horigontal_adapter_icons.add(R.drawable.flipkart);
            Fashion_horigontal_adapter_names.add("Flipkart");
            fashionCategoryIds.add("26");


            Fashion_horigontal_adapter_icons.add(R.drawable.indiarush);
            Fashion_horigontal_adapter_names.add("Indiarush");
            fashionCategoryIds.add("99");

            Fashion_horigontal_adapter_icons.add(R.drawable.jabong);
            Fashion_horigontal_adapter_names.add("Jabong");
            fashionCategoryIds.add("29");

            Fashion_horigontal_adapter_icons.add(R.drawable.happilyunmarried);
            Fashion_horigontal_adapter_names.add("Happilyunmarried");
            fashionCategoryIds.add("82");

            Fashion_horigontal_adapter_icons.add(R.drawable.kaaryah);
            Fashion_horigontal_adapter_names.add("Kaaryah");
            fashionCategoryIds.add("97");

            Fashion_horigontal_adapter_icons.add(R.drawable.kraftly);
            Fashion_horigontal_adapter_names.add("Kraftly");
            fashionCategoryIds.add("85");

            Fashion_horigontal_adapter_icons.add(R.drawable.koovs);
            Fashion_horigontal_adapter_names.add("Koovs");
            fashionCategoryIds.add("31");


            Fashion_horigontal_adapter_icons.add(R.drawable.landmarkshops);
            Fashion_horigontal_adapter_names.add("Landmark Shoes");
            fashionCategoryIds.add("86");

            Fashion_horigontal_adapter_icons.add(R.drawable.latestone);
            Fashion_horigontal_adapter_names.add("Lateststone");
            fashionCategoryIds.add("100");

            Fashion_horigontal_adapter_icons.add(R.drawable.lenskart);
            Fashion_horigontal_adapter_names.add("LensKart");
            fashionCategoryIds.add("92");

            Fashion_horigontal_adapter_icons.add(R.drawable.limeroad);
            Fashion_horigontal_adapter_names.add("Limeroad");
            fashionCategoryIds.add("32");

            Fashion_horigontal_adapter_icons.add(R.drawable.myntra);
            Fashion_horigontal_adapter_names.add("Myntra");
            fashionCategoryIds.add("33");

            Fashion_horigontal_adapter_icons.add(R.drawable.nnnow);
            Fashion_horigontal_adapter_names.add("Nnow");
            fashionCategoryIds.add("93");


            Fashion_horigontal_adapter_icons.add(R.drawable.prettysecrets);
            Fashion_horigontal_adapter_names.add("Pretty Secrets");
            fashionCategoryIds.add("91");

            Fashion_horigontal_adapter_icons.add(R.drawable.shoppersstop);
            Fashion_horigontal_adapter_names.add("ShopperStop");
            fashionCategoryIds.add("89");

            Fashion_horigontal_adapter_icons.add(R.drawable.shopcj);
            Fashion_horigontal_adapter_names.add("Shop CJ");
            fashionCategoryIds.add("90");

            Fashion_horigontal_adapter_icons.add(R.drawable.shopclues);
            Fashion_horigontal_adapter_names.add("Shopclues");
            fashionCategoryIds.add("12");

            Fashion_horigontal_adapter_icons.add(R.drawable.snapdeal);
            Fashion_horigontal_adapter_names.add("Snapdeal");
            fashionCategoryIds.add("9");

            Fashion_horigontal_adapter_icons.add(R.drawable.stalkbuylove);
            Fashion_horigontal_adapter_names.add("Stalkbuylove");
            fashionCategoryIds.add("88");

            Fashion_horigontal_adapter_icons.add(R.drawable.styletag);
            Fashion_horigontal_adapter_names.add("Styletag");
            fashionCategoryIds.add("93");

            Fashion_horigontal_adapter_icons.add(R.drawable.tatacliq);
            Fashion_horigontal_adapter_names.add("Tata Cliq");
            fashionCategoryIds.add("34");


            Fashion_horigontal_adapter_icons.add(R.drawable.trendybharat);
            Fashion_horigontal_adapter_names.add("Trendy Bharat");
            fashionCategoryIds.add("87");

            Fashion_horigontal_adapter_icons.add(R.drawable.velvetcase);
            Fashion_horigontal_adapter_names.add("VelvetCase");
            fashionCategoryIds.add("95");

            Fashion_horigontal_adapter_icons.add(R.drawable.voonik);
            Fashion_horigontal_adapter_names.add("Voonik");
            fashionCategoryIds.add("58");


            Fashion_horigontal_adapter_icons.add(R.drawable.voylla);
            Fashion_horigontal_adapter_names.add("Voylla");
            fashionCategoryIds.add("84");

            Fashion_horigontal_adapter_icons.add(R.drawable.yepme);
            Fashion_horigontal_adapter_names.add("Yepme");
            fashionCategoryIds.add("30");

            Fashion_horigontal_adapter_icons.add(R.drawable.zivame);
            Fashion_horigontal_adapter_names.add("Zivame");
            fashionCategoryIds.add("83");


            //FOOD

            Food_horigontal_adapter_icons.add(R.drawable.behrouzbiryani);
            // Food strip: twelve stores, each added as an icon, name and id triple.
            Food_horigontal_adapter_names.add("BehrouzBiryani");
            foodCategoryIds.add("120");

            Food_horigontal_adapter_icons.add(R.drawable.coke2home);
            Food_horigontal_adapter_names.add("Coke2home");
            foodCategoryIds.add("121");

            Food_horigontal_adapter_icons.add(R.drawable.dominos);
            Food_horigontal_adapter_names.add("Dominos");
            foodCategoryIds.add("36");

            Food_horigontal_adapter_icons.add(R.drawable.faasos);
            Food_horigontal_adapter_names.add("Faasos");
            foodCategoryIds.add("38");

            Food_horigontal_adapter_icons.add(R.drawable.freshmenu);
            Food_horigontal_adapter_names.add("FreshMenu");
            foodCategoryIds.add("117");

            Food_horigontal_adapter_icons.add(R.drawable.foodpanda);
            Food_horigontal_adapter_names.add("Foodpanda");
            foodCategoryIds.add("37");

            Food_horigontal_adapter_icons.add(R.drawable.kfc);
            Food_horigontal_adapter_names.add("KFC");
            foodCategoryIds.add("39");

            Food_horigontal_adapter_icons.add(R.drawable.mcdonalds);
            Food_horigontal_adapter_names.add("Mcdonalds");
            foodCategoryIds.add("40");

            Food_horigontal_adapter_icons.add(R.drawable.pizzahut);
            Food_horigontal_adapter_names.add("Pizzahut");
            foodCategoryIds.add("35");

            Food_horigontal_adapter_icons.add(R.drawable.swiggy);
            Food_horigontal_adapter_names.add("Swiggy");
            foodCategoryIds.add("41");


            Food_horigontal_adapter_icons.add(R.drawable.travelkhana);
            Food_horigontal_adapter_names.add("TravelKhana");
            foodCategoryIds.add("118");

            Food_horigontal_adapter_icons.add(R.drawable.yumist);
            Food_horigontal_adapter_names.add("Yumist");
            foodCategoryIds.add("119");


            //TRAVEL

            Travel_horigontal_adapter_icons.add(R.drawable.airasia);
            // Travel strip: entries keep the same icon, name, id order as the other categories.
            Travel_horigontal_adapter_names.add("Air Asia");
            travelCategoryIds.add("102");

            Travel_horigontal_adapter_icons.add(R.drawable.abhibus);
            Travel_horigontal_adapter_names.add("Abhibus");
            travelCategoryIds.add("50");

            Travel_horigontal_adapter_icons.add(R.drawable.booking);
            Travel_horigontal_adapter_names.add("Booking");
            travelCategoryIds.add("102");

            Travel_horigontal_adapter_icons.add(R.drawable.cleartrip);
            Travel_horigontal_adapter_names.add("Cleartrip");
            travelCategoryIds.add("47");


            Travel_horigontal_adapter_icons.add(R.drawable.expedia);
            Travel_horigontal_adapter_names.add("Expedia");
            travelCategoryIds.add("146");

            Travel_horigontal_adapter_icons.add(R.drawable.emirates);
            Travel_horigontal_adapter_names.add("Emirates");
            travelCategoryIds.add("105");

            Travel_horigontal_adapter_icons.add(R.drawable.etihad);
            Travel_horigontal_adapter_names.add("Etihad");
            travelCategoryIds.add("104");


            Travel_horigontal_adapter_icons.add(R.drawable.getmecab);
            Travel_horigontal_adapter_names.add("Getmecab");
            travelCategoryIds.add("42");


            Travel_horigontal_adapter_icons.add(R.drawable.goair);
            Travel_horigontal_adapter_names.add("GoAir");
            travelCategoryIds.add("116");

            Travel_horigontal_adapter_icons.add(R.drawable.goibibo);
            Travel_horigontal_adapter_names.add("GoIbibo");
            travelCategoryIds.add("106");


            Travel_horigontal_adapter_icons.add(R.drawable.ixigo);
            Travel_horigontal_adapter_names.add("IxiGo");
            travelCategoryIds.add("115");


            Travel_horigontal_adapter_icons.add(R.drawable.jugnoo);
            Travel_horigontal_adapter_names.add("Jugnoo");
            travelCategoryIds.add("57");


            Travel_horigontal_adapter_icons.add(R.drawable.mylescars);
            Travel_horigontal_adapter_names.add("MylesCars");
            travelCategoryIds.add("114");

            Travel_horigontal_adapter_icons.add(R.drawable.musafir);
            Travel_horigontal_adapter_names.add("Musafir");
            travelCategoryIds.add("108");

            Travel_horigontal_adapter_icons.add(R.drawable.makemytrip);
            Travel_horigontal_adapter_names.add("Make My Trip");
            travelCategoryIds.add("46");

            Travel_horigontal_adapter_icons.add(R.drawable.meru);
            Travel_horigontal_adapter_names.add("Meru");
            travelCategoryIds.add("45");

            Travel_horigontal_adapter_icons.add(R.drawable.ola);
            Travel_horigontal_adapter_names.add("Ola");
            travelCategoryIds.add("43");

            Travel_horigontal_adapter_icons.add(R.drawable.paytm_bus);
            Travel_horigontal_adapter_names.add("Paytm Bus");
            travelCategoryIds.add("173");

            Travel_horigontal_adapter_icons.add(R.drawable.paytm_flights);
            Travel_horigontal_adapter_names.add("Paytm Flights");
            travelCategoryIds.add("176");

            Travel_horigontal_adapter_icons.add(R.drawable.redbus);
            Travel_horigontal_adapter_names.add("Redbus");
            travelCategoryIds.add("48");


            Travel_horigontal_adapter_icons.add(R.drawable.thomascook);
            Travel_horigontal_adapter_names.add("ThomasCook");
            travelCategoryIds.add("111");

            Travel_horigontal_adapter_icons.add(R.drawable.ticketgoose);
            Travel_horigontal_adapter_names.add("TicketGoose");
            travelCategoryIds.add("109");

            Travel_horigontal_adapter_icons.add(R.drawable.travelguru);
            Travel_horigontal_adapter_names.add("TravelGuru");
            travelCategoryIds.add("107");

            Travel_horigontal_adapter_icons.add(R.drawable.uber);
            Travel_horigontal_adapter_names.add("Uber");
            travelCategoryIds.add("44");

            Travel_horigontal_adapter_icons.add(R.drawable.yatra);
            Travel_horigontal_adapter_names.add("Yatra");
            travelCategoryIds.add("49");


            Travel_horigontal_adapter_icons.add(R.drawable.zoomcar);
            Travel_horigontal_adapter_names.add("ZoomCar");
            travelCategoryIds.add("112");

            Travel_horigontal_adapter_icons.add(R.drawable.qatarairways);
            Travel_horigontal_adapter_names.add("QatarAirways");
            travelCategoryIds.add("113");

            //HOTEL
            Hotel_horigontal_adapter_icons.add(R.drawable.cleartrip);
            // Hotel strip: a store can appear in more than one category with its own id in each
            // list.
            Hotel_horigontal_adapter_names.add("Cleartrip");
            hotelCategoryIds.add("47");

            Hotel_horigontal_adapter_icons.add(R.drawable.fabhotels);
            Hotel_horigontal_adapter_names.add("FabHotels");
            hotelCategoryIds.add("157");

            Hotel_horigontal_adapter_icons.add(R.drawable.findmystay);
            Hotel_horigontal_adapter_names.add("FindMyStay");
            hotelCategoryIds.add("158");


            Hotel_horigontal_adapter_icons.add(R.drawable.hotels);
            Hotel_horigontal_adapter_names.add("Hotels");
            hotelCategoryIds.add("156");

            Hotel_horigontal_adapter_icons.add(R.drawable.makemytrip);
            Hotel_horigontal_adapter_names.add("Makemytrip");
            hotelCategoryIds.add("46");

            Hotel_horigontal_adapter_icons.add(R.drawable.oyoroom);
            Hotel_horigontal_adapter_names.add("Oyo Rooms");
            hotelCategoryIds.add("52");

            Hotel_horigontal_adapter_icons.add(R.drawable.paytm_hotels);
            Hotel_horigontal_adapter_names.add("Paytm Hotels");
            hotelCategoryIds.add("16");

            // Here the name and id come before the icon and the lists still line up: after the
            // seventh hotel each list holds 7 entries, and once the icon below is added all three
            // hold 8 for this store.
            Hotel_horigontal_adapter_names.add("Rightstay");
            hotelCategoryIds.add("159");

            Hotel_horigontal_adapter_icons.add(R.drawable.rightstay);

            Hotel_horigontal_adapter_icons.add(R.drawable.redbus);
            Hotel_horigontal_adapter_names.add("Redbus");
            hotelCategoryIds.add("48");


            Hotel_horigontal_adapter_icons.add(R.drawable.yatra);
            Hotel_horigontal_adapter_names.add("Yatra");
            hotelCategoryIds.add("53");

            //ENTERTAINMENT
            Entertainment_horigontal_adapter_icons.add(R.drawable.bookmyshow);
            // Entertainment strip: two stores.
            Entertainment_horigontal_adapter_names.add("Book My Show");
            entertainmentCategoryIds.add("55");

            Entertainment_horigontal_adapter_icons.add(R.drawable.paytm_movies);
            Entertainment_horigontal_adapter_names.add("Paytm Movie");
            entertainmentCategoryIds.add("15");

            //WALLET

            Wallet_horigontal_adapter_icons.add(R.drawable.all_offers);
            // Wallet strip: four stores, first entry is the combined offers item.
            Wallet_horigontal_adapter_names.add("All Offers");
            walletCategoryIds.add("175");

            Wallet_horigontal_adapter_icons.add(R.drawable.mobikwik);
            Wallet_horigontal_adapter_names.add("Mobikwik");
            walletCategoryIds.add("19");

            Wallet_horigontal_adapter_icons.add(R.drawable.paytm_wallet);
            Wallet_horigontal_adapter_names.add("Paytm");
            walletCategoryIds.add("14");

            Wallet_horigontal_adapter_icons.add(R.drawable.freecharge);
            Wallet_horigontal_adapter_names.add("Freecharge");
            walletCategoryIds.add("11");



            //ELECTRONICS

            Electronics_horigontal_adapter_icons.add(R.drawable.amazon);
            // Electronics strip: thirteen stores.
            Electronics_horigontal_adapter_names.add("Amazon");
            electronicsCategoryIds.add("22");

            Electronics_horigontal_adapter_icons.add(R.drawable.bajajelectricals);
            Electronics_horigontal_adapter_names.add("BajajElectricals");
            electronicsCategoryIds.add("143");

            Electronics_horigontal_adapter_icons.add(R.drawable.ezoneonline);
            Electronics_horigontal_adapter_names.add("Ezoneonline");
            electronicsCategoryIds.add("140");


            Electronics_horigontal_adapter_icons.add(R.drawable.ebay);
            Electronics_horigontal_adapter_names.add("Ebay");
            electronicsCategoryIds.add("25");

            Electronics_horigontal_adapter_icons.add(R.drawable.flipcart);
            Electronics_horigontal_adapter_names.add("Flipkart");
            electronicsCategoryIds.add("26");


            Electronics_horigontal_adapter_icons.add(R.drawable.gadgetsnow);
            Electronics_horigontal_adapter_names.add("GadgetSnow");
            electronicsCategoryIds.add("142");

            Electronics_horigontal_adapter_icons.add(R.drawable.greendust);
            Electronics_horigontal_adapter_names.add("Greendust");
            electronicsCategoryIds.add("138");

            Electronics_horigontal_adapter_icons.add(R.drawable.hihonor);
            Electronics_horigontal_adapter_names.add("HiHonor");
            electronicsCategoryIds.add("141");

            Electronics_horigontal_adapter_icons.add(R.drawable.infibeam);
            Electronics_horigontal_adapter_names.add("Infibeam");
            electronicsCategoryIds.add("144");


            Electronics_horigontal_adapter_icons.add(R.drawable.lemall);
            Electronics_horigontal_adapter_names.add("Lemall");
            electronicsCategoryIds.add("139");

            Electronics_horigontal_adapter_icons.add(R.drawable.tatacliq);
            Electronics_horigontal_adapter_names.add("Tata cliq");
            electronicsCategoryIds.add("34");

            Electronics_horigontal_adapter_icons.add(R.drawable.shopclues);
            Electronics_horigontal_adapter_names.add("Shopclues");
            electronicsCategoryIds.add("12");

            Electronics_horigontal_adapter_icons.add(R.drawable.snapdeal);
            Electronics_horigontal_adapter_names.add("Snapdeal");
            electronicsCategoryIds.add("9");

            // Others

            Others_horigontal_adapter_icons.add(R.drawable.firstcry);
            // Others strip: four stores, the last category in categoryNames.
            Others_horigontal_adapter_names.add("FirstCry");
            othersCategoryIds.add("61");


            Others_horigontal_adapter_icons.add(R.drawable.hopscotch);
            Others_horigontal_adapter_names.add("HopScotch");
            othersCategoryIds.add("164");

            Others_horigontal_adapter_icons.add(R.drawable.paperfry);
            Others_horigontal_adapter_names.add("Paperfry");
            othersCategoryIds.add("60");


            Others_horigontal_adapter_icons.add(R.drawable.printvenue);
            Others_horigontal_adapter_names.add("Printvenue");
            othersCategoryIds.add("56");




            // Replaces the action bar with a custom layout. If getSupportActionBar returns null,
            // the first call throws and the catch skips the rest of setup, including the home,
            // search and settings listeners.
            ActionBar mActionBar = getSupportActionBar();


            // Color.parseColor reads the #RRGGBB string into an ARGB int for the bar background.
            mActionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            mActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#088AE8")));


            // Title hidden, custom view shown, no up arrow, so only the custom layout fills the
            // bar.
            mActionBar.setDisplayShowTitleEnabled(false);
            mActionBar.setDisplayShowCustomEnabled(true);
            mActionBar.setDisplayHomeAsUpEnabled(false);

            // Sets the layout by id first; the inflated copy below then replaces it with
            // MATCH_PARENT params.
            mActionBar.setCustomView(R.layout.action_bar);

            // Inflated with no parent so the ActionBar params decide its size.
            View mCustomView = LayoutInflater.from(this).inflate(R.layout.action_bar, null);
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            mActionBar.setDisplayShowHomeEnabled(false);

            mActionBar.setHomeButtonEnabled(false);
            // Once set, the custom view's parent is the Toolbar, so the next step can cast it and
            // zero the content insets to let the view reach both edges.
            mActionBar.setCustomView(mCustomView, params);
            ((Toolbar) mCustomView.getParent()).setContentInsetsAbsolute(0, 0);
            mActionBar.setDisplayShowCustomEnabled(true);

            // Found through the activity because the custom view is now part of its window.
            ImageView iv_home = findViewById(R.id.iv_home);

            LinearLayout ll_search_view = findViewById(R.id.ll_search_view);
            // Bound before loadOfferTag, whose reply shows and relabels this button.
            registerProfileButton = findViewById(R.id.btnRegisterProfile);
            loadOfferTag();
            registerProfileButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(HomeActivity.this, ChooseBannerOfferActivity.class));
                }
            });
            // Same steps as the new offers tab, so the home icon always returns to the default
            // view and reloads the coupons.
            iv_home.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View v) {
                    sliderLayout.setVisibility(View.VISIBLE);
                    tv_new_offers.setTextColor(getResources().getColor(R.color.app_color));
                    tv_categories.setTextColor(getResources().getColor(R.color.grey));
                    tv_topstores.setTextColor(getResources().getColor(R.color.grey));
                    tv_dealoftheday.setTextColor(getResources().getColor(R.color.grey));
                    ll_grid_category_home.setVisibility(View.GONE);
                    lv_new_offers.setVisibility(View.VISIBLE);
                    grid_view.setVisibility(View.GONE);
                    dealLayout.setVisibility(View.GONE);
                    gridLayout.setVisibility(View.GONE);
                    tv_new_offers_app_color_line.setBackgroundColor(getResources().getColor(R.color.app_color));
                    tv_categories_app_color_line.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_topstores_app_color_line.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_dealoftheday_app_color_line.setBackgroundColor(getResources().getColor(R.color.white));

                    ll_shoping_categories.startAnimation(animHide);
                    ll_shoping_categories.setVisibility(View.GONE);
                    ll_store_categories.setVisibility(View.GONE);
                    ll_shoping_stores.setVisibility(View.GONE);
                    LinearLayout.LayoutParams llParams_listView = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, 0);
                    llParams_listView.weight = (float) 0.63;
                    ll_listView.setLayoutParams(llParams_listView);
                    loadHomeCoupons("95");
                }
            });
            // Search and settings each open their own screen and leave this one on the back stack.
            ll_search_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(HomeActivity.this, SearchActivity.class));
                }
            });
            LinearLayout settingslayout = findViewById(R.id.ll_search_view1);
            settingslayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(HomeActivity.this, SettingsActivity.class));
                }
            });
        }catch (Exception e)
        {
            Log.e("exception_e",""+e);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(0);
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Shows a cancellable spinner, then GETs the sliders. A reply with error false clears the
     * image and link lists, appends a Slider plus its image and link for every entry, and attaches
     * sliderAdapter to the pager.
     */
    protected void loadSliders() {
        // Dismissed from NewOffersAdapter.getView, not from this request's listeners.
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        StringRequest strReq = new StringRequest(Request.Method.GET,"https://api.coupon-backend.example/couponapi/v1/sliders",

                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.e("=========", "=====Response====" + response);
                        try {
                            JSONObject result = new JSONObject(response);
                            // With error true the lists and pager stay as they were.
                            Boolean errorExists = result.getBoolean("error");
                            if (!errorExists) {
                                clearSliderLists();
                                // A missing "sliders" key throws and nothing below runs.
                                JSONArray sliders = result.getJSONArray("sliders");
                                for (int i = 0; i < sliders.length(); i++) {
                                    JSONObject c = sliders.getJSONObject(i);
                                    Slider slider = new Slider();

                                    slider.setType(c.getString("type"));
                                    slider.setImage(c.getString("image"));
                                    slider.setLink(c.getString("link"));
                                    slider.setFlag(c.getInt("flag"));
                                    // Sliders with flag 1 carry a full coupon
                                    if (c.getInt("flag") == 1) {
                                        // Only sliders with flag 1 carry coupon fields; others
                                        // keep only type, image, link and flag.
                                        slider.setCouponId(c.getInt("coupon_id"));
                                        slider.setCouponCode(c.getString("coupon_code"));
                                        slider.setDescription(c.getString("description"));
                                        slider.setDestinationUrl(c.getString("destination_url"));
                                        slider.setExpiryType(c.getString("expiry_type"));
                                        slider.setSavings(c.getString("savings"));
                                        slider.setExpiry(c.getString("expiry"));
                                        slider.setCouponType(c.getString("coupon_type"));
                                        slider.setTitle(c.getString("title"));
                                        slider.setLastModifiedOn(c.getString("last_modified_on"));
                                        slider.setCurrentDate(c.getString("current_date"));
                                        slider.setCouponStoreName(c.getString("Coupon_store_name"));
                                        slider.setCouponIconPath(c.getString("coupon_icon_path"));
                                    }
                                    // Added after its fields are set, so sliderList, sliderImages
                                    // and sliderLinks grow by one each per entry.
                                    sliderList.add(slider);

                                    // Same strings read above, kept in plain lists for the pager
                                    // adapter.
                                    sliderImages.add(c.get("image").toString());
                                    sliderLinks.add(c.get("link").toString());
                                }
                                // Set after the loop: if a field is missing, the JSONException
                                // jumps to the catch, entries added so far stay in the lists and
                                // the pager is not updated.
                                viewPager.setAdapter(sliderAdapter);

                            }

                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("=========", "=====VolleyError===="+error);

            }
        }) {

            // Volley sends getParams only for POST and PUT, so this empty map has no effect on a
            // GET.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String, String> params = new HashMap<>();
                return params;
            }

        };


        strReq.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.getInstance().getRequestQueue().add(strReq);

    }
    CategoryAdapter categoryAdapter;
    /**
     * Parses "coupons" into a new DealCoupon array of the same length and sets a fresh
     * DealOfDayAdapter on listViewDeal. A parse failure leaves the new, partly filled array in
     * dealOfDay while the list keeps its previous adapter.
     */
    protected void loadDealOfDay() {
        StringRequest strReq = new StringRequest(Request.Method.GET,"https://api.coupon-backend.example/couponapi/v1/dealofday",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject result = new JSONObject(response);
                            Boolean errorExists = result.getBoolean("error");
                            if (!errorExists) {
                                JSONArray coupons = result.getJSONArray("coupons");
                                // Sized from the reply, e.g. 4 coupons give slots 0 to 3.
                                dealOfDay = new DealCoupon[coupons.length()];
                                for (int i = 0; i < coupons.length(); i++) {
                                    JSONObject c = coupons.getJSONObject(i);
                                    // coupon_id fills both the first and the third constructor
                                    // arguments; logo_url is the image field in this reply.
                                    dealOfDay[i] = new DealCoupon(c.getInt("coupon_id"), c.getString("coupon_type"), c.getInt("coupon_id"), c.getString("coupon_code"),c.getString("description"),c.getString("destination_url"),c.getString("expiry_type"),c.getString("savings"),c.getString("expiry"),c.getString("logo_url"),c.getString("title"),c.getString("coupon_store_name"));
                                    Log.e("=========", "=====getDealOfDay Response====" + c.getString("coupon_id"));
                                }
                                // The adapter gets the finished array only after every entry
                                // parsed.
                                listViewDeal.setAdapter(new DealOfDayAdapter(HomeActivity.this, dealOfDay));
                            }

                        } catch (Exception e) {

                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("=========", "=====VolleyError===="+error);

            }
        });


        strReq.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.getInstance().getRequestQueue().add(strReq);

    }

    /**
     * Reads only the first entry of "hotcoupons": its link becomes hotcouponsurl1 and its image
     * loads into iv_hotcoupon1. An empty array makes getJSONObject(0) throw; the catch prints it
     * and the old link stays.
     */
    protected void loadHotCoupons() {
        StringRequest strReq = new StringRequest(Request.Method.GET,"https://api.coupon-backend.example/couponapi/v1/hotcoupons",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject result = new JSONObject(response);
                            Boolean errorExists = result.getBoolean("error");
                            if (!errorExists) {

                                JSONArray homecoupon = result.getJSONArray("hotcoupons");
                                JSONObject c = homecoupon.getJSONObject(0);

                                hotcouponsurl1 = c.getString("link_url");

                                // Loaded through mImageLoader, so repeat loads can come from the
                                // 10-bitmap cache.
                                iv_hotcoupon1.setImageUrl(c.getString("image_url"), mImageLoader);
                            }

                        } catch (Exception e) {
                            System.out.println("exception check " + e);
                        }


                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("=========", "=====VolleyError===="+error);

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String, String> params = new HashMap<>();
                return params;
            }

        };


        strReq.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.getInstance().getRequestQueue().add(strReq);

    }
    /**
     * On a good reply shows registerProfileButton and labels it with the first offer's
     * "offer_name"; until then the button keeps its layout visibility.
     */
    protected void loadOfferTag() {
        StringRequest strReq = new StringRequest(Request.Method.GET,"https://api.coupon-backend.example/couponapi/v1/offertag",
                new Response.Listener<String>() {

                    @SuppressLint("WrongConstant")
                    @Override
                    public void onResponse(String response) {
                        Log.e("=========", "=====Responseeeeee====" + response);
                        try {
                            JSONObject result = new JSONObject(response);
                            Boolean errorExists = result.getBoolean("error");
                            if (!errorExists) {


                                JSONArray offers = result.getJSONArray("offers");

                                // Made visible before reading the first offer, so with an empty
                                // "offers" array getJSONObject(0) throws after this and the button
                                // shows its layout text.
                                registerProfileButton.setVisibility(View.VISIBLE);

                                // get returns an Object; concatenating with "" turns numbers or
                                // strings alike into text.
                                registerProfileButton.setText(""+offers.getJSONObject(0).get("offer_name"));



                            }

                        } catch (Exception e) {
                            System.out.println("exception check "+e);
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("=========", "=====VolleyError===="+error);

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String, String> params = new HashMap<>();
                return params;
            }

        };


        strReq.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.getInstance().getRequestQueue().add(strReq);

    }


    /**
     * Builds a StoreItem from store_id, topstore_name and icon_url per entry and sets a new
     * StoreAdapter on the grid; the top-stores tap handler reads the same array, so grid position
     * i opens topStores[i].
     */
    protected void loadTopStores() {
        Log.e("=========", "=====getTopStores Response====");
        StringRequest strReq = new StringRequest(Request.Method.GET,"https://api.coupon-backend.example/couponapi/v1/topstores",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        Log.e("=========", "=====getTopStores Response====" + response);

                        try {
                            JSONObject result = new JSONObject(response);
                            Boolean errorExists = result.getBoolean("error");
                            if (!errorExists) {

                                JSONArray topstores = result.getJSONArray("topstores");
                                // Sized from the reply; a missing field throws before setAdapter,
                                // so the grid keeps its previous adapter.
                                topStores = new StoreItem[topstores.length()];
                                for (int i = 0; i < topstores.length(); i++) {
                                    JSONObject c = topstores.getJSONObject(i);
                                    topStores[i] = new StoreItem(c.getInt("store_id"), c.getString("topstore_name"), c.getString("icon_url"));
                                    Log.e("=========", "=====getTopStores Response====" + c.getString("topstore_name"));
                                }
                                grid_view.setAdapter(new StoreAdapter(HomeActivity.this, topStores));

                            }

                        } catch (Exception e) {
                            System.out.println("exception check " + e);
                        }


                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("=========", "=====VolleyError===="+error);

            }
        });


        strReq.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.getInstance().getRequestQueue().add(strReq);


    }
    /**
     * GETs the home coupon list. On a reply with error false it clears all eleven coupon lists,
     * appends each coupon's fields to keep them parallel, and sets newOffersAdapter on the list
     * again so it redraws from the new data.
     */
    protected void loadHomeCoupons(final String category_id) {
        StringRequest strReq = new StringRequest(Request.Method.GET,"https://api.coupon-backend.example/couponapi/v1/homecoupon",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.e("=========", "=====Response====" + response);

                        try {
                            JSONObject result = new JSONObject(response);
                            Boolean errorExists = result.getBoolean("error");
                            if (!errorExists) {
                                // Cleared only after a good reply, so while a request is pending
                                // the current rows stay drawable.
                                clearNewOffersLists();
                                JSONArray homecoupon = result.getJSONArray("homecoupon");

                                System.out.println("mArray "+homecoupon);

                                for (int i = 0; i < homecoupon.length(); i++) {

                                    System.out.println("loopcheck "+i);
                                    JSONObject c = homecoupon.getJSONObject(i);
                                    // Each list gains one entry per coupon in reply order, so
                                    // index i is the i-th coupon of the reply.
                                    couponIds.add(c.getInt("coupon_id"));
                                    couponDescriptions.add(c.getString("description"));
                                    couponDestinationUrls.add(c.getString("destination_url"));
                                    couponExpiryTypes.add(c.getString("expiry_type"));
                                    couponSavings.add(c.getString("savings"));
                                    couponExpiryDates.add(c.getString("expiry"));
                                    couponTitles.add(c.getString("title"));
                                    couponIconUrls.add(c.getString("icon_url"));
                                    couponStoreNames.add(c.getString("store_name"));
                                    // The reply's "coupon" key feeds couponCodes.
                                    couponCodes.add(c.getString("coupon"));
                                    couponTypes.add(c.getString("coupon_type"));
                                }
                                // Setting the adapter again makes the list query getCount and
                                // redraw every row.
                                lv_new_offers.setAdapter(newOffersAdapter);
                                Log.e("mm","data:-"+lv_new_offers);
                            }

                        } catch (Exception e ) {
                            System.out.println("exception check "+e);

                        }


                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("=========", "=====VolleyError===="+error);

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String, String> params = new HashMap<>();
                return params;
            }

        };


        strReq.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.getInstance().getRequestQueue().add(strReq);

    }
    /**
     * Shows categoryNames as a horizontal row. Binding always draws the plain look; a tap
     * highlights the row, re-binds the previously highlighted one, resizes the panels and fills
     * the store strip for the tapped label.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

        private List<String> horizontalList;

        /**
         * Only the list is stored; rows use the activity's resources and fonts directly.
         */
        public CategoryAdapter(Context context, List<String> horizontalList) {
            this.horizontalList = horizontalList;
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_all_categories, parent, false);
            return new CategoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, final int position) {
            // horizontalList is categoryNames here, so position also indexes categoryIcons.
            holder.titleView.setText(horizontalList.get(position));
            holder.titleView.setTypeface(fontRegular);
            holder.iconView.setImageResource(categoryIcons.get(position));
            // Every bind resets the row to white with app_color text; only a click repaints it
            // highlighted.
            holder.containerView.setBackgroundColor(getResources().getColor(R.color.white));
            holder.titleView.setTextColor(getResources().getColor(R.color.app_color));
            // The listener captures this bind's holder and position.
            holder.containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressLint("WrongConstant")
                public void onClick(View v) {
                    // Reset to white first; the matching branch below repaints it in app_color.
                    holder.containerView.setBackgroundColor(getResources().getColor(R.color.white));
                    // Sets the split to stores area 0.30 and categories and store panels 0.50
                    // each; back press restores 0.15 and 1.00.
                    LinearLayout.LayoutParams llParams_shoping_stores = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, 0);
                    llParams_shoping_stores.weight = (float) 0.30;
                    ll_shoping_stores.setLayoutParams(llParams_shoping_stores);

                    LinearLayout.LayoutParams llParams_shoping_category = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, 0);
                    llParams_shoping_category.weight = (float) 0.50;
                    ll_shoping_categories.setLayoutParams(llParams_shoping_category);

                    LinearLayout.LayoutParams llParams_store_category = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, 0);
                    llParams_store_category.weight = (float) 0.50;
                    ll_store_categories.setLayoutParams(llParams_store_category);

                    // Store panel appears with the internal show animation.
                    ll_store_categories.setVisibility(View.VISIBLE);
                    ll_store_categories.startAnimation(internal_animShow);

                    // Refresh the previously selected category so it loses its highlight
                    int previousPosition = selectedCategoryPosition;
                    // The old position was saved before a branch overwrites
                    // selectedCategoryPosition; notifyItemChanged re-binds that row, which draws
                    // it plain again.
                    if (previousPosition != -1) {
                        CategoryAdapter.this.notifyItemChanged(previousPosition);
                    }
                    // Chooses by the row's label text, which comes from categoryNames, so each of
                    // the 18 labels has exactly one branch; every branch does the same steps with
                    // its own three lists and index.
                    if (holder.titleView.getText().toString().equals("RECHARGE")) {
                        // Resets the store screen's paging statics to page 1 before any store from
                        // this category is opened.
                        StoreActivity2.defaultPage = 1;
                        StoreActivity2.currentPage = 1;
                        // Remembered so the next tap can clear this row's highlight.
                        selectedCategoryPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        // Highlighted icon at the same index as the label.
                        holder.iconView.setImageResource(categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));
                        // Store strip for this category; a new adapter and a new horizontal layout
                        // manager replace the previous ones.
                        horizontalAdapter = new HorizontalItemAdapter(Recharge_horigontal_adapter_names, Recharge_horigontal_adapter_icons, rechargeCategoryIds);
                        LinearLayoutManager horizontalLayoutManaggger = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        horizontal_recycler_view.setLayoutManager(horizontalLayoutManaggger);
                        horizontal_recycler_view.setAdapter(horizontalAdapter);
                        // Equals this label's position in categoryNames.
                        selectedCategoryIndex = 0;
                        selectedCategoryName = "RECHARGE";
                    } else if (holder.titleView.getText().toString().equals("FASHION")) {
                        StoreActivity2.defaultPage = 1;
                        StoreActivity2.currentPage = 1;
                        selectedCategoryPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));
                        horizontalAdapter = new HorizontalItemAdapter(Fashion_horigontal_adapter_names, Fashion_horigontal_adapter_icons, fashionCategoryIds);
                        LinearLayoutManager horizontalLayoutManaggger = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        horizontal_recycler_view.setLayoutManager(horizontalLayoutManaggger);
                        horizontal_recycler_view.setAdapter(horizontalAdapter);
                        // FASHION is the second label, so its index is 1.
                        selectedCategoryIndex = 1;
                        selectedCategoryName = "FASHION";
                    } else if (holder.titleView.getText().toString().equals("FOOD")) {
                        StoreActivity2.defaultPage = 1;
                        StoreActivity2.currentPage = 1;
                        selectedCategoryPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));
                        horizontalAdapter = new HorizontalItemAdapter(Food_horigontal_adapter_names, Food_horigontal_adapter_icons, foodCategoryIds);
                        LinearLayoutManager horizontalLayoutManaggger = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        horizontal_recycler_view.setLayoutManager(horizontalLayoutManaggger);
                        horizontal_recycler_view.setAdapter(horizontalAdapter);
                        selectedCategoryIndex = 2;
                        selectedCategoryName = "FOOD";
                    } else if (holder.titleView.getText().toString().equals("TRAVEL")) {
                        StoreActivity2.defaultPage = 1;
                        StoreActivity2.currentPage = 1;
                        selectedCategoryPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));
                        horizontalAdapter = new HorizontalItemAdapter(Travel_horigontal_adapter_names, Travel_horigontal_adapter_icons, travelCategoryIds);
                        LinearLayoutManager horizontalLayoutManaggger = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        horizontal_recycler_view.setLayoutManager(horizontalLayoutManaggger);
                        horizontal_recycler_view.setAdapter(horizontalAdapter);
                        selectedCategoryIndex = 3;
                        selectedCategoryName = "TRAVEL";
                    } else if (holder.titleView.getText().toString().equals("GIFTS")) {
                        StoreActivity2.defaultPage = 1;
                        StoreActivity2.currentPage = 1;
                        selectedCategoryPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));
                        horizontalAdapter = new HorizontalItemAdapter(Gift_horigontal_adapter_names, Gift_horigontal_adapter_icons, giftCategoryIds);
                        LinearLayoutManager horizontalLayoutManaggger = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        horizontal_recycler_view.setLayoutManager(horizontalLayoutManaggger);
                        horizontal_recycler_view.setAdapter(horizontalAdapter);
                        // GIFTS is the 17th label added, so its index is 16.
                        selectedCategoryIndex = 16;
                        selectedCategoryName = "GIFTS";
                    } else if (holder.titleView.getText().toString().equals("BANK OFFERS")) {
                        StoreActivity2.defaultPage = 1;
                        StoreActivity2.currentPage = 1;
                        selectedCategoryPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));
                        horizontalAdapter = new HorizontalItemAdapter(BankOffers_horigontal_adapter_names, BankOffers_horigontal_adapter_icons, bankOfferIds);
                        LinearLayoutManager horizontalLayoutManaggger = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        horizontal_recycler_view.setLayoutManager(horizontalLayoutManaggger);
                        horizontal_recycler_view.setAdapter(horizontalAdapter);
                        // BANK OFFERS is the seventh label, index 6.
                        selectedCategoryIndex = 6;
                        selectedCategoryName = "BANK OFFERS";
                    } else if (holder.titleView.getText().toString().equals("HEALTH")) {
                        StoreActivity2.defaultPage = 1;
                        StoreActivity2.currentPage = 1;
                        selectedCategoryPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));
                        horizontalAdapter = new HorizontalItemAdapter(Health_horigontal_adapter_names, Health_horigontal_adapter_icons, healthCategoryIds);
                        LinearLayoutManager horizontalLayoutManaggger = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        horizontal_recycler_view.setLayoutManager(horizontalLayoutManaggger);
                        horizontal_recycler_view.setAdapter(horizontalAdapter);
                        selectedCategoryIndex = 13;
                        selectedCategoryName = "HEALTH";
                    } else if (holder.titleView.getText().toString().equals("HOME & DECOR")) {
                        StoreActivity2.defaultPage = 1;
                        StoreActivity2.currentPage = 1;
                        selectedCategoryPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));
                        horizontalAdapter = new HorizontalItemAdapter(Homedecor_horigontal_adapter_names, Homedecor_horigontal_adapter_icons, homeDecorCategoryIds);
                        LinearLayoutManager horizontalLayoutManaggger = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        horizontal_recycler_view.setLayoutManager(horizontalLayoutManaggger);
                        horizontal_recycler_view.setAdapter(horizontalAdapter);
                        selectedCategoryIndex = 10;
                        selectedCategoryName = "HOME & DECOR";
                    } else if (holder.titleView.getText().toString().equals("TOOLS")) {
                        StoreActivity2.defaultPage = 1;
                        StoreActivity2.currentPage = 1;
                        selectedCategoryPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));
                        horizontalAdapter = new HorizontalItemAdapter(Tools_horigontal_adapter_names, Tools_horigontal_adapter_icons, toolsCategoryIds);
                        LinearLayoutManager horizontalLayoutManaggger = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        horizontal_recycler_view.setLayoutManager(horizontalLayoutManaggger);
                        horizontal_recycler_view.setAdapter(horizontalAdapter);
                        selectedCategoryIndex = 14;
                        selectedCategoryName = "TOOLS";
                    } else if (holder.titleView.getText().toString().equals("SPORTS")) {
                        StoreActivity2.defaultPage = 1;
                        StoreActivity2.currentPage = 1;
                        selectedCategoryPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));
                        horizontalAdapter = new HorizontalItemAdapter(Sports_horigontal_adapter_names, Sports_horigontal_adapter_icons, sportsCategoryIds);
                        LinearLayoutManager horizontalLayoutManaggger = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        horizontal_recycler_view.setLayoutManager(horizontalLayoutManaggger);
                        horizontal_recycler_view.setAdapter(horizontalAdapter);
                        selectedCategoryIndex = 12;
                        selectedCategoryName = "SPORTS";
                    } else if (holder.titleView.getText().toString().equals("BEAUTY")) {
                        StoreActivity2.defaultPage = 1;
                        StoreActivity2.currentPage = 1;
                        selectedCategoryPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));
                        horizontalAdapter = new HorizontalItemAdapter(Beauty_horigontal_adapter_names, Beauty_horigontal_adapter_icons, beautyCategoryIds);
                        LinearLayoutManager horizontalLayoutManaggger = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        horizontal_recycler_view.setLayoutManager(horizontalLayoutManaggger);
                        horizontal_recycler_view.setAdapter(horizontalAdapter);
                        selectedCategoryIndex = 9;
                        selectedCategoryName = "BEAUTY";
                    } else if (holder.titleView.getText().toString().equals("HOSTING")) {
                        StoreActivity2.defaultPage = 1;
                        StoreActivity2.currentPage = 1;
                        selectedCategoryPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));
                        horizontalAdapter = new HorizontalItemAdapter(Hosting_horigontal_adapter_names, Hosting_horigontal_adapter_icons, hostingCategoryIds);
                        LinearLayoutManager horizontalLayoutManaggger = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        horizontal_recycler_view.setLayoutManager(horizontalLayoutManaggger);
                        horizontal_recycler_view.setAdapter(horizontalAdapter);
                        selectedCategoryIndex = 15;
                        selectedCategoryName = "HOSTING";
                    } else if (holder.titleView.getText().toString().equals("GROCERY")) {
                        StoreActivity2.defaultPage = 1;
                        StoreActivity2.currentPage = 1;
                        selectedCategoryPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));
                        horizontalAdapter = new HorizontalItemAdapter(Grocery_horigontal_adapter_names, Grocery_horigontal_adapter_icons, groceryCategoryIds);
                        LinearLayoutManager horizontalLayoutManaggger = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        horizontal_recycler_view.setLayoutManager(horizontalLayoutManaggger);
                        horizontal_recycler_view.setAdapter(horizontalAdapter);
                        selectedCategoryIndex = 11;
                        selectedCategoryName = "GROCERY";
                    } else if (holder.titleView.getText().toString().equals("HOTEL")) {
                        StoreActivity2.defaultPage = 1;
                        StoreActivity2.currentPage = 1;
                        selectedCategoryPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));
                        horizontalAdapter = new HorizontalItemAdapter(Hotel_horigontal_adapter_names, Hotel_horigontal_adapter_icons, hotelCategoryIds);
                        LinearLayoutManager horizontalLayoutManaggger = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        horizontal_recycler_view.setLayoutManager(horizontalLayoutManaggger);
                        horizontal_recycler_view.setAdapter(horizontalAdapter);
                        selectedCategoryIndex = 4;
                        selectedCategoryName = "HOTEL";
                    } else if (holder.titleView.getText().toString().equals("ENTERTAINMENT")) {
                        StoreActivity2.defaultPage = 1;
                        StoreActivity2.currentPage = 1;
                        selectedCategoryPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));
                        horizontalAdapter = new HorizontalItemAdapter(Entertainment_horigontal_adapter_names, Entertainment_horigontal_adapter_icons, entertainmentCategoryIds);
                        LinearLayoutManager horizontalLayoutManaggger = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        horizontal_recycler_view.setLayoutManager(horizontalLayoutManaggger);
                        horizontal_recycler_view.setAdapter(horizontalAdapter);
                        selectedCategoryIndex = 8;
                        selectedCategoryName = "ENTERTAINMENT";
                    } else if (holder.titleView.getText().toString().equals("WALLET")) {
                        StoreActivity2.defaultPage = 1;
                        StoreActivity2.currentPage = 1;
                        selectedCategoryPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));
                        horizontalAdapter = new HorizontalItemAdapter(Wallet_horigontal_adapter_names, Wallet_horigontal_adapter_icons, walletCategoryIds);
                        LinearLayoutManager horizontalLayoutManaggger = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        horizontal_recycler_view.setLayoutManager(horizontalLayoutManaggger);
                        horizontal_recycler_view.setAdapter(horizontalAdapter);
                        selectedCategoryIndex = 7;
                        selectedCategoryName = "WALLET";
                    } else if (holder.titleView.getText().toString().equals("ELECTRONICS")) {
                        StoreActivity2.defaultPage = 1;
                        StoreActivity2.currentPage = 1;
                        selectedCategoryPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));
                        horizontalAdapter = new HorizontalItemAdapter(Electronics_horigontal_adapter_names, Electronics_horigontal_adapter_icons, electronicsCategoryIds);
                        LinearLayoutManager horizontalLayoutManaggger = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        horizontal_recycler_view.setLayoutManager(horizontalLayoutManaggger);
                        horizontal_recycler_view.setAdapter(horizontalAdapter);
                        selectedCategoryIndex = 5;
                        selectedCategoryName = "ELECTRONICS";
                    } else if (holder.titleView.getText().toString().equals("OTHERS")) {
                        StoreActivity2.defaultPage = 1;
                        StoreActivity2.currentPage = 1;
                        selectedCategoryPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));
                        horizontalAdapter = new HorizontalItemAdapter(Others_horigontal_adapter_names, Others_horigontal_adapter_icons, othersCategoryIds);
                        LinearLayoutManager horizontalLayoutManaggger = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        horizontal_recycler_view.setLayoutManager(horizontalLayoutManaggger);
                        horizontal_recycler_view.setAdapter(horizontalAdapter);
                        // OTHERS is the last of the 18 labels, index 17.
                        selectedCategoryIndex = 17;
                        selectedCategoryName = "OTHERS";
                    }

                }
            });
        }

        /**
         * Reads the static list rather than horizontalList; the two are the same list when the
         * adapter is built from categoryNames.
         */
        @Override
        public int getItemCount() {
            return categoryNames.size();
        }

        /**
         * Holds the icon, label and clickable container of one adapter_all_categories row.
         */
        public class CategoryViewHolder extends RecyclerView.ViewHolder {

            public ImageView iconView;
            public TextView titleView;
            public LinearLayout containerView;

            public CategoryViewHolder(View view) {
                super(view);
                titleView = view.findViewById(R.id.tv_category);
                iconView = view.findViewById(R.id.iv_category);
                containerView = view.findViewById(R.id.ll_category);
            }
        }
    }

    /**
     * Store strip for one category. Its three lists are that category's name, icon and id lists
     * and must match in size, since the count comes from names while icons and ids are read at the
     * same position.
     */
    public class HorizontalItemAdapter extends RecyclerView.Adapter<HorizontalItemAdapter.HorizontalItemViewHolder> {

        private List<String> horizontalList;
        private List<Integer> horizontalList_icon;
        private List<String> horizontalList_cat_id;

        /**
         * Keeps the lists passed in; later changes to those static lists show up here.
         */
        public HorizontalItemAdapter(List<String> horizontalList_pr, List<Integer> horizontalList_icon_pr, List<String> horizontalList_cat_id_pr) {
            this.horizontalList = horizontalList_pr;
            this.horizontalList_icon = horizontalList_icon_pr;
            this.horizontalList_cat_id = horizontalList_cat_id_pr;
        }

        @Override
        public HorizontalItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.horizontal_item_view, parent, false);
            return new HorizontalItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(HorizontalItemViewHolder holder, final int position) {
            // Only the icon is drawn; the name is used only for the extra.
            holder.iconView.setImageResource(horizontalList_icon.get(position));
            holder.containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Resets the store screen to page 1 before starting it.
                    StoreActivity2.defaultPage = 1;
                    StoreActivity2.currentPage = 1;
                    // Reloads the home coupons, passing the static category_id field.
                    loadHomeCoupons(category_id);

                    coupon_name = horizontalList.get(position).toString();
                    Intent ActivityIntent = new Intent(HomeActivity.this, StoreActivity2.class);
                    // Store id string from the category table, read at the tapped position.
                    ActivityIntent.putExtra("category_id", horizontalList_cat_id.get(position));
                    // "icon_position" carries the drawable resource id, not a list index.
                    ActivityIntent.putExtra("icon_position", horizontalList_icon.get(position));

                    ActivityIntent.putExtra("coupon_name", coupon_name);
                    startActivity(ActivityIntent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Row count comes from the names list.
            return horizontalList.size();
        }

        /**
         * Holds the icon and clickable container of one horizontal_item_view row.
         */
        public class HorizontalItemViewHolder extends RecyclerView.ViewHolder {

            public ImageView iconView;
            public LinearLayout containerView;

            public HorizontalItemViewHolder(View view) {
                super(view);
                iconView = view.findViewById(R.id.iv_store);
                containerView = view.findViewById(R.id.ll_horizontal_item);
            }
        }
    }


    /**
     * Backs lv_new_offers from the static coupon lists: row i reads index i from each list, and
     * tapping a row sends that coupon's fields to CouponActivity2 as string extras.
     */
    public class NewOffersAdapter extends BaseAdapter {
        private Context context;

        public NewOffersAdapter(Activity context_pr) {
            context = context_pr;
        }

        @Override
        public int getCount() {
            Log.e("Coupon_id= ",""+couponIds);
            // The size of couponIds is the row count; the other coupon lists are filled in step
            // with it.
            count=couponIds.size();
            return count;
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself; rows read their data straight from the static lists.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @SuppressLint("WrongConstant")
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // Reuses a recycled row when one is passed in; otherwise inflates a new one with no
            // parent.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.adapter_new_offers, null, false);
            }

            ImageView iv_paytm = view.findViewById(R.id.iv_paytm);
            TextView tv_store_name = view.findViewById(R.id.tv_store_name);
            tv_store_name.setTypeface(fontMedium);
            // Concatenating with "" makes a null entry show as the text "null" instead of
            // throwing.
            tv_store_name.setText(""+ couponStoreNames.get(position));
            TextView tv_description = view.findViewById(R.id.tv_description_adapter);
            tv_description.setTypeface(fontRegular);
            TextView tv_expiredate = view.findViewById(R.id.tv_expirydate);
            tv_expiredate.setTypeface(fontRegular);
            CardView card_view = view.findViewById(R.id.card_view);


            tv_description.setText(couponTitles.get(position));
            // Date string shown as the server sent it.
            tv_expiredate.setText("Expires on: " + couponExpiryDates.get(position));
            // Glide loads a thumbnail at 30% size first, skips the fade-in and keeps both the
            // source and resized images in its disk cache.
            Glide.with(context).load(couponIconUrls.get(position).toString()).thumbnail(0.3f).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_paytm);

            // The listener reads the lists at click time, so a reload between drawing and tapping
            // gives the coupon now at that index.
            card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HomeActivity.this, CouponActivity2.class);
                    // Numeric id sent as a String.
                    intent.putExtra("Coupon_id",couponIds.get(position).toString());
                    intent.putExtra("Coupon_title",couponTitles.get(position).toString());
                    intent.putExtra("Coupon_description",(couponDescriptions.get(position)).toString());
                    intent.putExtra("Coupon_destination_link",(couponDestinationUrls.get(position)).toString());
                    intent.putExtra("Coupon_expiry_date",(couponExpiryDates.get(position)).toString());
                    intent.putExtra("Coupon_store_name",""+ couponStoreNames.get(position));
                    intent.putExtra("Coupon_icon_path",""+ couponIconUrls.get(position).toString());
                    // Coupon type and code let the coupon screen show the code for this coupon.
                    intent.putExtra("Coupon_type",""+ couponTypes.get(position).toString());
                    intent.putExtra("Coupon_code",couponCodes.get(position).toString());



                    startActivity(intent);
                }
            });

            // Dismisses the spinner from loadSliders; this runs each time a row is drawn.
            progressHud.dismiss();

            // Returns the same view that was passed in or inflated, now bound to this position.
            return view;
        }
    }
}
