/*
 * Shows a horizontal strip of 18 coupon categories above a grid of the stores in one category, and
 * starts StoreActivity when a store is tapped. onCreate builds three parallel static lists for
 * each category (icons, names, id strings) plus the strip's own label and icon lists, then
 * attaches CategoryAdapter. Binding the item at selectedIndex, or tapping any strip item, restyles
 * that item, puts a new HomeGridAdapter on the GridView and installs a grid click listener that
 * reads the same category's lists. State is shared through static fields here and in HomeActivity
 * and StoreActivity, so every list and selectedIndex must be set before the strip is first bound.
 */
package com.telvolin.promocode;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every category list below is static, so it belongs to the class rather than to one screen. Each
 * onCreate assigns fresh list objects to these fields, so any code that reads them through the
 * field name sees the lists of the most recently created instance.
 */
public class SpecificCategoryActivity extends AppCompatActivity {

    /**
     * Grid that shows the stores of the currently chosen category; both its adapter and its item
     * click listener are replaced every time a category is chosen.
     */
    private GridView gv_specific_category;
    /**
     * Horizontal strip of category labels driven by CategoryAdapter; its layout id is spelled
     * horigontle_recycler_view in the resources.
     */
    private RecyclerView horizontal_recycler_view;

    /**
     * Store names for the recharge category, one per grid cell; the field is private, but
     * getRechargeNames hands out this same list object.
     */
    private static ArrayList<String> rechargeNames;
    /**
     * Id strings for the recharge stores, index-aligned with rechargeNames and rechargeIcons; the
     * entry at a tapped grid position is sent to StoreActivity as the category_id extra.
     */
    public static ArrayList<String> rechargeCategoryIds;

    /**
     * Drawable resource ids for each category's store icons. Each list must keep the same length
     * and order as the matching names and ids lists, because one grid position indexes all three;
     * an icons list longer or shorter than its names list would put the wrong icon beside a name
     * or throw on a tap.
     */
    private static ArrayList<Integer> rechargeIcons, fashionIcons, foodIcons, travelIcons, hotelIcons, entertainmentIcons, walletIcons, electronicsIcons, othersIcons, sportsIcons, groceryIcons, homeDecorIcons, healthIcons, giftIcons, bankOffersIcons, hostingIcons, toolsIcons, beautyIcons;
    /**
     * Store names per category, shown in the grid and sent as coupon_name; index i describes the
     * same store as index i of the matching icons and ids lists.
     */
    private static ArrayList<String> fashionNames, foodNames, travelNames, hotelNames, entertainmentNames, walletNames, electronicsNames, othersNames, sportsNames, groceryNames, homeDecorNames, healthNames, giftNames, beautyNames, bankOffersNames, hostingNames, toolsNames;
    /**
     * Id strings per category, public static and so reachable from outside this class by name.
     * They are passed on unchanged as the category_id extra; nothing here parses them as numbers.
     */
    public static ArrayList<String> fashionCategoryIds, foodCategoryIds, travelCategoryIds, hotelCategoryIds, entertainmentCategoryIds, walletCategoryIds, electronicsCategoryIds, othersCategoryIds, sportsCategoryIds, groceryCategoryIds, homeDecorCategoryIds, healthCategoryIds, giftCategoryIds, beautyCategoryIds, bankOffersCategoryIds, hostingCategoryIds, toolsCategoryIds;
    /**
     * Set on each grid tap to the icon list of the category in use, for example travelIcons after
     * a travel store is tapped. The assignment shares the list object rather than copying it, so
     * it reflects any later change to that list.
     */
    public static ArrayList<Integer> selectedIcons;
    /**
     * Strip index of the category to highlight and load on first bind, in categoryNames order (0
     * is RECHARGE, 17 is OTHERS). It starts at 1, may be overwritten from the icon_position extra
     * in onCreate, and is set to -1 once the matching item has been bound, so later binds draw
     * every item plain.
     */
    public static int selectedIndex = 1;
    /**
     * Strip position currently drawn as selected, or -1 when none. A tap uses it to ask the
     * adapter to bind the previous selection again so it is redrawn in plain colors before the
     * tapped item is highlighted.
     */
    public static int clickedPosition;

    /**
     * Labels of the 18 strip items in display order; the adapter receives this same list object,
     * and taps are matched against this exact text.
     */
    ArrayList<String> categoryNames;
    /**
     * Default, unselected icon for each strip item, index-aligned with categoryNames;
     * onBindViewHolder reads it by strip position.
     */
    ArrayList<Integer> categoryIcons;
    /**
     * Name of the last tapped store, written just before it is put into the coupon_name extra.
     */
    String couponName;
    /**
     * Empties the icon, name and id lists of the recharge, fashion, food, travel, hotel,
     * entertainment, wallet, electronics and others categories. Every one of these lists must
     * already exist, or the first clear() throws NullPointerException, which is why onCreate calls
     * it only after creating them.
     */
    private void clearAdapterLists ()
    {
        rechargeIcons.clear();
        rechargeNames.clear();
        rechargeCategoryIds.clear();
        fashionIcons.clear();
        fashionNames.clear();
        fashionCategoryIds.clear();
        foodIcons.clear();
        foodNames.clear();
        foodCategoryIds.clear();
        travelIcons.clear();
        travelNames.clear();
        travelCategoryIds.clear();
        hotelIcons.clear();
        hotelNames.clear();
        hotelCategoryIds.clear();
        entertainmentIcons.clear();
        entertainmentNames.clear();
        entertainmentCategoryIds.clear();
        walletIcons.clear();
        walletNames.clear();
        walletCategoryIds.clear();
        electronicsIcons.clear();
        electronicsNames.clear();
        electronicsCategoryIds.clear();
        othersIcons.clear();
        othersNames.clear();
        othersCategoryIds.clear();
    }
    /**
     * Grid position of the last tapped store, sent to StoreActivity as the int extra
     * icon_position.
     */
    int iconPosition;

    /**
     * Looks up the grid and the strip in the content view; it must run after setContentView,
     * because before that findViewById returns null and the later setAdapter calls would throw.
     */
    private void initViews ()
    {
        gv_specific_category = findViewById(R.id.gv_specific_category);
        horizontal_recycler_view = findViewById(R.id.horigontle_recycler_view);
    }
    /**
     * Adapter currently attached to the grid; a new HomeGridAdapter is built for each category
     * shown, over that category's names and icons lists.
     */
    HomeGridAdapter gridAdapter;
    /**
     * Regular-weight font loaded from assets in onCreate and applied to every strip label in
     * onBindViewHolder, so it must be loaded before the strip adapter binds its first item.
     */
    Typeface typeface;

    /**
     * Builds the screen in a fixed order: views, static lists, action bar, strip labels, every
     * category's store entries, then the selected index and the strip adapter. The adapter comes
     * last because binding its first items reads the category lists, the typeface,
     * HomeActivity.categoryIconsSelected and selectedIndex, all of which must be ready by then.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specific_category);

        // No strip item is drawn as selected yet; the first bind of the item at selectedIndex sets
        // this.
        clickedPosition = -1;
        // Gives selectedIcons an empty list until a grid tap points it at a category's icons.
        selectedIcons = new ArrayList<>();

        //TEXT FONTS
        typeface = Typeface.createFromAsset(getAssets(), "Poppins-Regular.ttf");
        Typeface.createFromAsset(getAssets(), "Poppins-Bold.ttf");
        Typeface.createFromAsset(getAssets(), "Poppins-Medium.ttf");
        Typeface.createFromAsset(getAssets(), "Poppins-Light.ttf");

        // Per-instance strip lists, unlike the static category lists; they are filled further down
        // in the order the strip shows them.
        categoryIcons = new ArrayList<>();
        categoryNames = new ArrayList<>();

        //ADAPTER DEFINITION
        rechargeIcons = new ArrayList<>();
        rechargeNames = new ArrayList<>();
        rechargeCategoryIds = new ArrayList<>();
        fashionIcons = new ArrayList<>();
        fashionNames = new ArrayList<>();
        fashionCategoryIds = new ArrayList<>();
        foodIcons = new ArrayList<>();
        foodNames = new ArrayList<>();
        foodCategoryIds = new ArrayList<>();
        beautyIcons = new ArrayList<>();
        beautyNames = new ArrayList<>();
        beautyCategoryIds = new ArrayList<>();
        bankOffersIcons = new ArrayList<>();
        bankOffersNames = new ArrayList<>();
        bankOffersCategoryIds = new ArrayList<>();
        giftIcons = new ArrayList<>();
        giftNames = new ArrayList<>();
        giftCategoryIds = new ArrayList<>();
        healthIcons = new ArrayList<>();
        healthNames = new ArrayList<>();
        healthCategoryIds = new ArrayList<>();
        homeDecorIcons = new ArrayList<>();
        homeDecorNames = new ArrayList<>();
        homeDecorCategoryIds = new ArrayList<>();
        travelIcons = new ArrayList<>();
        travelNames = new ArrayList<>();
        travelCategoryIds = new ArrayList<>();
        hotelIcons = new ArrayList<>();
        hotelNames = new ArrayList<>();
        hotelCategoryIds = new ArrayList<>();
        hostingIcons = new ArrayList<>();
        hostingNames = new ArrayList<>();
        hostingCategoryIds = new ArrayList<>();
        entertainmentIcons = new ArrayList<>();
        entertainmentNames = new ArrayList<>();
        entertainmentCategoryIds = new ArrayList<>();
        walletIcons = new ArrayList<>();
        walletNames = new ArrayList<>();
        walletCategoryIds = new ArrayList<>();
        electronicsIcons = new ArrayList<>();
        electronicsNames = new ArrayList<>();
        electronicsCategoryIds = new ArrayList<>();
        othersIcons = new ArrayList<>();
        othersNames = new ArrayList<>();
        othersCategoryIds = new ArrayList<>();
        sportsIcons = new ArrayList<>();
        sportsNames = new ArrayList<>();
        sportsCategoryIds = new ArrayList<>();
        groceryIcons = new ArrayList<>();
        groceryNames = new ArrayList<>();
        groceryCategoryIds = new ArrayList<>();
        toolsIcons = new ArrayList<>();
        toolsNames = new ArrayList<>();
        toolsCategoryIds = new ArrayList<>();

        // The views must be found before the strip adapter and the grid listeners below use them.
        initViews();

        // Runs after the lists above exist; at this point they are still empty.
        clearAdapterLists();

        getIntent().getExtras().getString("header_string_specific_category_activity");

        // getSupportActionBar returns null when the theme provides no action bar, so the calls
        // below depend on a theme that has one.
        ActionBar actionBar = getSupportActionBar();
        // Transparent stacked background and a solid bar color parsed from the hex string;
        // Color.parseColor throws IllegalArgumentException if the string is not a valid color.
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#088AE8")));
        // Hides the default title and home affordance so only the custom layout set below is shown
        // in the bar.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);

        actionBar.setCustomView(R.layout.action_bar);

        // Inflated with no parent so that explicit ActionBar.LayoutParams can be given to it when
        // it is set as the custom view.
        LayoutInflater inflater = LayoutInflater.from(SpecificCategoryActivity.this);
        View customNav = inflater.inflate(R.layout.action_bar, null);
        // FILL_PARENT in both directions stretches the custom view over the whole bar.
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        // After this call the custom view sits inside the bar's Toolbar, which is why getParent()
        // on the next line returns that Toolbar and not null.
        actionBar.setCustomView(customNav, layoutParams);
        // The cast relies on AppCompat's bar being backed by an androidx Toolbar;
        // setContentInsetsAbsolute(0, 0) removes its start and end insets so the custom layout
        // reaches both edges of the bar.
        Toolbar parent = (Toolbar) customNav.getParent();
        parent.setContentInsetsAbsolute(0, 0);
        actionBar.setDisplayShowCustomEnabled(true);

        ImageView iv_home = findViewById(R.id.iv_home);
        iv_home.setOnClickListener(new View.OnClickListener()
        {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
            }
        });

        // findViewById on the activity searches the whole window, so it finds views in the content
        // layout and in the custom bar attached above. Tapping this view opens SearchActivity on
        // top of this screen.
        LinearLayout ll_search_view = findViewById(R.id.ll_search_view);
        ll_search_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SpecificCategoryActivity.this, SearchActivity.class));
            }
        });

        // The view with id ll_search_view1 opens SettingsActivity, leaving this screen on the back
        // stack beneath it.
        LinearLayout llSettings = findViewById(R.id.ll_search_view1);
        llSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SpecificCategoryActivity.this, SettingsActivity.class));
            }
        });

        // Fixes the strip order: 0 RECHARGE, 1 FASHION, 2 FOOD, 3 TRAVEL, 4 HOTEL, 5 ELECTRONICS,
        // 6 BANK OFFERS, 7 WALLET, 8 ENTERTAINMENT, 9 BEAUTY, 10 HOME & DECOR, 11 GROCERY, 12
        // SPORTS, 13 HEALTH, 14 TOOLS, 15 HOSTING, 16 GIFTS, 17 OTHERS. Each label and icon is
        // added as a pair so the two lists stay aligned, and HomeActivity.categoryIconsSelected
        // must follow the same order.
        categoryNames.add("RECHARGE");
        categoryIcons.add(R.drawable.recharge_blue);

        categoryNames.add("FASHION");
        categoryIcons.add(R.drawable.fashion_blue);

        categoryNames.add("FOOD");
        categoryIcons.add(R.drawable.food_blue);

        categoryNames.add("TRAVEL");
        categoryIcons.add(R.drawable.travel_blue);

        categoryNames.add("HOTEL");
        categoryIcons.add(R.drawable.hotel_blue);

        categoryNames.add("ELECTRONICS");
        categoryIcons.add(R.drawable.mobile_blue);

        categoryNames.add("BANK OFFERS");
        categoryIcons.add(R.drawable.bank_offers_b);

        categoryNames.add("WALLET");
        categoryIcons.add(R.drawable.wallet_blue);

        categoryNames.add("ENTERTAINMENT");
        categoryIcons.add(R.drawable.entertainment_blue);

        categoryNames.add("BEAUTY");
        categoryIcons.add(R.drawable.beauty_b);

        categoryNames.add("HOME & DECOR");
        categoryIcons.add(R.drawable.home_decor_b);

        categoryNames.add("GROCERY");
        categoryIcons.add(R.drawable.grocery_b);

        categoryNames.add("SPORTS");
        categoryIcons.add(R.drawable.sport_b);

        categoryNames.add("HEALTH");
        categoryIcons.add(R.drawable.health_b);

        categoryNames.add("TOOLS");
        categoryIcons.add(R.drawable.tools_b);

        categoryNames.add("HOSTING");
        categoryIcons.add(R.drawable.hosting_b);

        categoryNames.add("GIFTS");
        categoryIcons.add(R.drawable.gift_b);

        categoryNames.add("OTHERS");
        categoryIcons.add(R.drawable.others_blue);

        //RECHARGE PART
        rechargeIcons.add(R.drawable.airtel);
        // Each store is added as an icon, a name and an id string in one step, keeping the three
        // recharge lists aligned. Five entries are added, so the recharge grid has positions 0 to
        // 4 and position 0 sends the id "20".
        rechargeNames.add("Airtel");
        rechargeCategoryIds.add("20");

        rechargeIcons.add(R.drawable.freecharge);
        rechargeNames.add("Freecharge");
        rechargeCategoryIds.add("11");

        rechargeIcons.add(R.drawable.mobikwik);
        rechargeNames.add("Mobikwik");
        rechargeCategoryIds.add("19");

        rechargeIcons.add(R.drawable.paytm);
        rechargeNames.add("Paytm");
        rechargeCategoryIds.add("13");

        rechargeIcons.add(R.drawable.tatasky);
        rechargeNames.add("Tata Sky");
        rechargeCategoryIds.add("162");

        //FASHION PART

        fashionIcons.add(R.drawable.abof);
        // The fashion lists get 39 entries, so the grid positions run 0 to 38; tapping position 0
        // sends the id on the next line, "23", with fashionNames.get(0) as coupon_name.
        fashionNames.add("Abof");
        fashionCategoryIds.add("23");

        fashionIcons.add(R.drawable.ajio);
        fashionNames.add("Ajio");
        fashionCategoryIds.add("59");

        fashionIcons.add(R.drawable.amazon);
        fashionNames.add("Amazon");
        fashionCategoryIds.add("22");

        fashionIcons.add(R.drawable.bata);
        fashionNames.add("Bata");
        fashionCategoryIds.add("101");

        fashionIcons.add(R.drawable.biba);
        fashionNames.add("biba");
        fashionCategoryIds.add("96");

        fashionIcons.add(R.drawable.blackberrys);
        fashionNames.add("Blackberrys");
        fashionCategoryIds.add("98");

        fashionIcons.add(R.drawable.chumbak);
        fashionNames.add("Chumbak");
        fashionCategoryIds.add("78");

        fashionIcons.add(R.drawable.clovia);
        fashionNames.add("Clovia");
        fashionCategoryIds.add("79");

        fashionIcons.add(R.drawable.coolwinks);
        fashionNames.add("Coolwinks");
        fashionCategoryIds.add("80");

        fashionIcons.add(R.drawable.craftsvilla);
        fashionNames.add("Craftsvilla");
        fashionCategoryIds.add("24");

        fashionIcons.add(R.drawable.ebay);
        fashionNames.add("Ebay");
        fashionCategoryIds.add("25");

        fashionIcons.add(R.drawable.fashionandyou);
        fashionNames.add("FashioAandYou");
        fashionCategoryIds.add("81");

        fashionIcons.add(R.drawable.flipkart);
        fashionNames.add("Flipkart");
        fashionCategoryIds.add("26");

        fashionIcons.add(R.drawable.indiarush);
        fashionNames.add("Indiarush");
        fashionCategoryIds.add("99");

        fashionIcons.add(R.drawable.jabong);
        fashionNames.add("Jabong");
        fashionCategoryIds.add("29");

        fashionIcons.add(R.drawable.happilyunmarried);
        fashionNames.add("Happilyunmarried");
        fashionCategoryIds.add("82");

        fashionIcons.add(R.drawable.kaaryah);
        fashionNames.add("Kaaryah");
        fashionCategoryIds.add("97");

        fashionIcons.add(R.drawable.kraftly);
        fashionNames.add("Kraftly");
        fashionCategoryIds.add("85");

        fashionIcons.add(R.drawable.koovs);
        fashionNames.add("Koovs");
        fashionCategoryIds.add("31");

        fashionIcons.add(R.drawable.landmarkshops);
        fashionNames.add("Landmark Shoes");
        fashionCategoryIds.add("86");

        fashionIcons.add(R.drawable.latestone);
        fashionNames.add("Lateststone");
        fashionCategoryIds.add("100");

        fashionIcons.add(R.drawable.lenskart);
        fashionNames.add("LensKart");
        fashionCategoryIds.add("92");

        fashionIcons.add(R.drawable.limeroad);
        fashionNames.add("Limeroad");
        fashionCategoryIds.add("32");

        fashionIcons.add(R.drawable.myntra);
        fashionNames.add("Myntra");
        fashionCategoryIds.add("33");

        fashionIcons.add(R.drawable.nnnow);
        fashionNames.add("Nnow");
        fashionCategoryIds.add("93");

        fashionIcons.add(R.drawable.prettysecrets);
        fashionNames.add("Pretty Secrets");
        fashionCategoryIds.add("91");

        fashionIcons.add(R.drawable.shoppersstop);
        fashionNames.add("ShopperStop");
        fashionCategoryIds.add("89");

        fashionIcons.add(R.drawable.shopcj);
        fashionNames.add("Shop CJ");
        fashionCategoryIds.add("90");

        fashionIcons.add(R.drawable.shopclues);
        fashionNames.add("Shopclues");
        fashionCategoryIds.add("12");

        fashionIcons.add(R.drawable.snapdeal);
        fashionNames.add("Snapdeal");
        fashionCategoryIds.add("9");

        fashionIcons.add(R.drawable.stalkbuylove);
        fashionNames.add("Stalkbuylove");
        fashionCategoryIds.add("88");

        fashionIcons.add(R.drawable.styletag);
        fashionNames.add("Styletag");
        fashionCategoryIds.add("93");

        fashionIcons.add(R.drawable.tatacliq);
        fashionNames.add("Tata Cliq");
        fashionCategoryIds.add("34");

        fashionIcons.add(R.drawable.trendybharat);
        fashionNames.add("Trendy Bharat");
        fashionCategoryIds.add("87");

        fashionIcons.add(R.drawable.velvetcase);
        fashionNames.add("VelvetCase");
        fashionCategoryIds.add("95");

        fashionIcons.add(R.drawable.voonik);
        fashionNames.add("Voonik");
        fashionCategoryIds.add("58");

        fashionIcons.add(R.drawable.voylla);
        fashionNames.add("Voylla");
        fashionCategoryIds.add("84");

        fashionIcons.add(R.drawable.yepme);
        fashionNames.add("Yepme");
        fashionCategoryIds.add("30");

        fashionIcons.add(R.drawable.zivame);
        fashionNames.add("Zivame");
        fashionCategoryIds.add("83");

        //FOOD PART
        foodIcons.add(R.drawable.behrouzbiryani);
        // Twelve food entries, positions 0 to 11; position 4 shows foodIcons.get(4) in the grid
        // and sends the id "117".
        foodNames.add("BehrouzBiryani");
        foodCategoryIds.add("120");

        foodIcons.add(R.drawable.coke2home);
        foodNames.add("Coke2home");
        foodCategoryIds.add("121");

        foodIcons.add(R.drawable.dominos);
        foodNames.add("Dominos");
        foodCategoryIds.add("36");

        foodIcons.add(R.drawable.faasos);
        foodNames.add("Faasos");
        foodCategoryIds.add("38");

        foodIcons.add(R.drawable.freshmenu);
        foodNames.add("FreshMenu");
        foodCategoryIds.add("117");

        foodIcons.add(R.drawable.foodpanda);
        foodNames.add("Foodpanda");
        foodCategoryIds.add("37");

        foodIcons.add(R.drawable.kfc);
        foodNames.add("KFC");
        foodCategoryIds.add("39");

        foodIcons.add(R.drawable.mcdonalds);
        foodNames.add("Mcdonalds");
        foodCategoryIds.add("40");

        foodIcons.add(R.drawable.pizzahut);
        foodNames.add("Pizzahut");
        foodCategoryIds.add("35");

        foodIcons.add(R.drawable.swiggy);
        foodNames.add("Swiggy");
        foodCategoryIds.add("41");

        foodIcons.add(R.drawable.travelkhana);
        foodNames.add("TravelKhana");
        foodCategoryIds.add("118");

        foodIcons.add(R.drawable.yumist);
        foodNames.add("Yumist");
        foodCategoryIds.add("119");

        //TRAVEL PART
        travelIcons.add(R.drawable.airasia);
        // Travel holds 27 entries, the longest list after fashion; position 1 sends "50" and
        // position 26, the last, sends "113".
        travelNames.add("Air Asia");
        travelCategoryIds.add("102");

        travelIcons.add(R.drawable.abhibus);
        travelNames.add("Abhibus");
        travelCategoryIds.add("50");

        travelIcons.add(R.drawable.booking);
        travelNames.add("Booking");
        travelCategoryIds.add("102");

        travelIcons.add(R.drawable.cleartrip);
        travelNames.add("Cleartrip");
        travelCategoryIds.add("47");

        travelIcons.add(R.drawable.expedia);
        travelNames.add("Expedia");
        travelCategoryIds.add("146");

        travelIcons.add(R.drawable.emirates);
        travelNames.add("Emirates");
        travelCategoryIds.add("105");

        travelIcons.add(R.drawable.etihad);
        travelNames.add("Etihad");
        travelCategoryIds.add("104");

        travelIcons.add(R.drawable.getmecab);
        travelNames.add("Getmecab");
        travelCategoryIds.add("42");

        travelIcons.add(R.drawable.goair);
        travelNames.add("GoAir");
        travelCategoryIds.add("116");

        travelIcons.add(R.drawable.goibibo);
        travelNames.add("GoIbibo");
        travelCategoryIds.add("106");

        travelIcons.add(R.drawable.ixigo);
        travelNames.add("IxiGo");
        travelCategoryIds.add("115");

        travelIcons.add(R.drawable.jugnoo);
        travelNames.add("Jugnoo");
        travelCategoryIds.add("57");

        travelIcons.add(R.drawable.mylescars);
        travelNames.add("MylesCars");
        travelCategoryIds.add("114");

        travelIcons.add(R.drawable.musafir);
        travelNames.add("Musafir");
        travelCategoryIds.add("108");

        travelIcons.add(R.drawable.makemytrip);
        travelNames.add("Make My Trip");
        travelCategoryIds.add("46");

        travelIcons.add(R.drawable.meru);
        travelNames.add("Meru");
        travelCategoryIds.add("45");

        travelIcons.add(R.drawable.ola);
        travelNames.add("Ola");
        travelCategoryIds.add("43");

        travelIcons.add(R.drawable.paytm_bus);
        travelNames.add("Paytm Bus");
        travelCategoryIds.add("173");

        travelIcons.add(R.drawable.paytm_flights);
        travelNames.add("Paytm Flights");
        travelCategoryIds.add("176");

        travelIcons.add(R.drawable.redbus);
        travelNames.add("Redbus");
        travelCategoryIds.add("48");

        travelIcons.add(R.drawable.thomascook);
        travelNames.add("ThomasCook");
        travelCategoryIds.add("111");

        travelIcons.add(R.drawable.ticketgoose);
        travelNames.add("TicketGoose");
        travelCategoryIds.add("109");

        travelIcons.add(R.drawable.travelguru);
        travelNames.add("TravelGuru");
        travelCategoryIds.add("107");

        travelIcons.add(R.drawable.uber);
        travelNames.add("Uber");
        travelCategoryIds.add("44");

        travelIcons.add(R.drawable.yatra);
        travelNames.add("Yatra");
        travelCategoryIds.add("49");

        travelIcons.add(R.drawable.zoomcar);
        travelNames.add("ZoomCar");
        travelCategoryIds.add("112");

        travelIcons.add(R.drawable.qatarairways);
        travelNames.add("QatarAirways");
        travelCategoryIds.add("113");

        //HOTEL PART
        hotelIcons.add(R.drawable.cleartrip);
        // Ten hotel entries. Some id strings here also occur in the travel list, such as "47", so
        // the same id can be reached from two strip categories.
        hotelNames.add("Cleartrip");
        hotelCategoryIds.add("47");

        hotelIcons.add(R.drawable.fabhotels);
        hotelNames.add("FabHotels");
        hotelCategoryIds.add("157");

        hotelIcons.add(R.drawable.findmystay);
        hotelNames.add("FindMyStay");
        hotelCategoryIds.add("158");

        hotelIcons.add(R.drawable.hotels);
        hotelNames.add("Hotels");
        hotelCategoryIds.add("156");

        hotelIcons.add(R.drawable.makemytrip);
        hotelNames.add("Makemytrip");
        hotelCategoryIds.add("46");

        hotelIcons.add(R.drawable.oyoroom);
        hotelNames.add("Oyo Rooms");
        hotelCategoryIds.add("52");

        hotelIcons.add(R.drawable.rightstay);
        hotelNames.add("Rightstay");
        hotelCategoryIds.add("159");

        hotelIcons.add(R.drawable.paytm_hotels);
        hotelNames.add("Paytm Hotels");
        hotelCategoryIds.add("16");

        hotelIcons.add(R.drawable.redbus);
        hotelNames.add("Redbus");
        hotelCategoryIds.add("48");

        hotelIcons.add(R.drawable.yatra);
        hotelNames.add("Yatra");
        hotelCategoryIds.add("53");

        //ENTERTAINMENT PART
        entertainmentIcons.add(R.drawable.bookmyshow);
        // Only two entertainment entries, so that grid shows two cells; positions 0 and 1 send
        // "55" and "15".
        entertainmentNames.add("Book My Show");
        entertainmentCategoryIds.add("55");

        entertainmentIcons.add(R.drawable.paytm_movies);
        entertainmentNames.add("Paytm Movie");
        entertainmentCategoryIds.add("15");

        //WALLET PART
        walletIcons.add(R.drawable.all_offers);
        // Four wallet entries; position 1 sends "19", the same id string the recharge list holds
        // at its position 2.
        walletNames.add("All Offers");
        walletCategoryIds.add("175");

        walletIcons.add(R.drawable.mobikwik);
        walletNames.add("Mobikwik");
        walletCategoryIds.add("19");

        walletIcons.add(R.drawable.paytm_wallet);
        walletNames.add("Paytm");
        walletCategoryIds.add("14");

        walletIcons.add(R.drawable.freecharge);
        walletNames.add("Freecharge");
        walletCategoryIds.add("11");

        //ELECTRONICS PART
        electronicsIcons.add(R.drawable.amazon);
        // Thirteen electronics entries, positions 0 to 12; position 12, the last, sends "9".
        electronicsNames.add("Amazon");
        electronicsCategoryIds.add("22");

        electronicsIcons.add(R.drawable.bajajelectricals);
        electronicsNames.add("BajajElectricals");
        electronicsCategoryIds.add("143");

        electronicsIcons.add(R.drawable.ezoneonline);
        electronicsNames.add("Ezoneonline");
        electronicsCategoryIds.add("140");

        electronicsIcons.add(R.drawable.ebay);
        electronicsNames.add("Ebay");
        electronicsCategoryIds.add("25");

        electronicsIcons.add(R.drawable.flipcart);
        electronicsNames.add("Flipkart");
        electronicsCategoryIds.add("26");

        electronicsIcons.add(R.drawable.gadgetsnow);
        electronicsNames.add("GadgetSnow");
        electronicsCategoryIds.add("142");

        electronicsIcons.add(R.drawable.greendust);
        electronicsNames.add("Greendust");
        electronicsCategoryIds.add("138");

        electronicsIcons.add(R.drawable.hihonor);
        electronicsNames.add("HiHonor");
        electronicsCategoryIds.add("141");

        electronicsIcons.add(R.drawable.infibeam);
        electronicsNames.add("Infibeam");
        electronicsCategoryIds.add("144");

        electronicsIcons.add(R.drawable.lemall);
        electronicsNames.add("Lemall");
        electronicsCategoryIds.add("139");

        electronicsIcons.add(R.drawable.tatacliq);
        electronicsNames.add("Tata cliq");
        electronicsCategoryIds.add("34");

        electronicsIcons.add(R.drawable.shopclues);
        electronicsNames.add("Shopclues");
        electronicsCategoryIds.add("12");

        electronicsIcons.add(R.drawable.snapdeal);
        electronicsNames.add("Snapdeal");
        electronicsCategoryIds.add("9");

        //OTHERS PART
        othersIcons.add(R.drawable.firstcry);
        // Four entries for the others category, positions 0 to 3, with ids "61", "164", "60" and
        // "56" in that order.
        othersNames.add("FirstCry");
        othersCategoryIds.add("61");

        othersIcons.add(R.drawable.hopscotch);
        othersNames.add("HopScotch");
        othersCategoryIds.add("164");

        othersIcons.add(R.drawable.paperfry);
        othersNames.add("Paperfry");
        othersCategoryIds.add("60");

        othersIcons.add(R.drawable.printvenue);
        othersNames.add("Printvenue");
        othersCategoryIds.add("56");

        //SPORTS
        sportsIcons.add(R.drawable.decathlon);
        // Three sports entries; clearAdapterLists leaves these lists alone, and onCreate gives
        // them fresh objects before filling them.
        sportsNames.add("Decathlon");
        sportsCategoryIds.add("150");

        sportsIcons.add(R.drawable.adidas);
        sportsNames.add("Adidas");
        sportsCategoryIds.add("151");

        sportsIcons.add(R.drawable.sports365);
        sportsNames.add("Sports365");
        sportsCategoryIds.add("153");

        //TOOLS
        toolsIcons.add(R.drawable.industrybuying);
        // Three tools entries, positions 0 to 2, ids "154", "155" and "153".
        toolsNames.add("IndustryBuying");
        toolsCategoryIds.add("154");

        toolsIcons.add(R.drawable.moglix);
        toolsNames.add("Moglix");
        toolsCategoryIds.add("155");

        toolsIcons.add(R.drawable.tolexo);
        toolsNames.add("Tolexo");
        toolsCategoryIds.add("153");

        //HEALTH
        healthIcons.add(R.drawable.healthkart);
        // Eight health entries whose ids run "130" to "137" in order, so position k sends the text
        // of 130 + k; for k = 7 that is "137".
        healthNames.add("Healthkart");
        healthCategoryIds.add("130");

        healthIcons.add(R.drawable.thyrocare);
        healthNames.add("Thyrocare");
        healthCategoryIds.add("131");

        healthIcons.add(R.drawable.zotezo);
        healthNames.add("Zotezo");
        healthCategoryIds.add("132");

        healthIcons.add(R.drawable.netmeds);
        healthNames.add("Netmeds");
        healthCategoryIds.add("133");

        healthIcons.add(R.drawable.healthgenie);
        healthNames.add("Healthgenie");
        healthCategoryIds.add("134");

        healthIcons.add(R.drawable.medlife);
        healthNames.add("Medlife");
        healthCategoryIds.add("135");

        healthIcons.add(R.drawable.thebodyshop);
        healthNames.add("TheBodyShop");
        healthCategoryIds.add("136");

        healthIcons.add(R.drawable.mg);
        healthNames.add("1mg");
        healthCategoryIds.add("137");

        //HOME AND DECOR
        homeDecorIcons.add(R.drawable.fabfurnish);
        // Six home and decor entries; the first five ids run "145" to "149", and position 5 sends
        // "163".
        homeDecorNames.add("FabFurnish");
        homeDecorCategoryIds.add("145");

        homeDecorIcons.add(R.drawable.urbanladder);
        homeDecorNames.add("UrbanLadder");
        homeDecorCategoryIds.add("146");

        homeDecorIcons.add(R.drawable.housejoy);
        homeDecorNames.add("HouseJoy");
        homeDecorCategoryIds.add("147");

        homeDecorIcons.add(R.drawable.housefull);
        homeDecorNames.add("HouseFull");
        homeDecorCategoryIds.add("148");

        homeDecorIcons.add(R.drawable.indiacircus);
        homeDecorNames.add("IndiaCircus");
        homeDecorCategoryIds.add("149");

        homeDecorIcons.add(R.drawable.wonderchef);
        homeDecorNames.add("WonderChef");
        homeDecorCategoryIds.add("163");

        //GIFTS
        giftIcons.add(R.drawable.flaberry);
        // Eight gift entries, positions 0 to 7; position 2 sends "122".
        giftNames.add("Flaberry");
        giftCategoryIds.add("125");

        giftIcons.add(R.drawable.floweraura);
        giftNames.add("FlowerAura");
        giftCategoryIds.add("124");

        giftIcons.add(R.drawable.fnp);
        giftNames.add("Fnp");
        giftCategoryIds.add("122");

        giftIcons.add(R.drawable.giftalove);
        giftNames.add("GiftaLove");
        giftCategoryIds.add("162");

        giftIcons.add(R.drawable.giftease);
        giftNames.add("GiftEase");
        giftCategoryIds.add("126");

        giftIcons.add(R.drawable.indiangiftsportal);
        giftNames.add("IndianGiftsPortal");
        giftCategoryIds.add("123");

        giftIcons.add(R.drawable.printland);
        giftNames.add("PrintLand");
        giftCategoryIds.add("128");

        giftIcons.add(R.drawable.archiesonline);
        giftNames.add("ArchiseOnline");
        giftCategoryIds.add("129");

        //BEAUTY
        beautyIcons.add(R.drawable.nykaa);
        // Two beauty entries, with ids "160" and "161".
        beautyNames.add("Nykaa");
        beautyCategoryIds.add("160");

        beautyIcons.add(R.drawable.purplle);
        beautyNames.add("Purplle");
        beautyCategoryIds.add("161");

        //BANK OFFERS
        bankOffersIcons.add(R.drawable.bank_offers);
        // The bank offers grid has a single cell, position 0, sending "174".
        bankOffersNames.add("Bank Offers");
        bankOffersCategoryIds.add("174");

        //HOSTING
        hostingIcons.add(R.drawable.bluehost);
        // Six hosting entries, positions 0 to 5; position 0 sends "167".
        hostingNames.add("BlueHost");
        hostingCategoryIds.add("167");

        hostingIcons.add(R.drawable.godaddy);
        hostingNames.add("GoDaddy");
        hostingCategoryIds.add("168");

        hostingIcons.add(R.drawable.hostgator);
        hostingNames.add("HostGator");
        hostingCategoryIds.add("169");

        hostingIcons.add(R.drawable.bigrock);
        hostingNames.add("BigRock");
        hostingCategoryIds.add("170");

        hostingIcons.add(R.drawable.znetlive);
        hostingNames.add("ZnetLive");
        hostingCategoryIds.add("171");

        hostingIcons.add(R.drawable.hostingraja);
        hostingNames.add("HostingRaja");
        hostingCategoryIds.add("171");

        //GROCERY
        groceryIcons.add(R.drawable.bigbasket);
        // Two grocery entries; these are the last store lists filled before the strip adapter is
        // created.
        groceryNames.add("BigBasket");
        groceryCategoryIds.add("165");

        groceryIcons.add(R.drawable.naturesbasket);
        groceryNames.add("NatureBasket");
        groceryCategoryIds.add("166");

        // StoreActivity's category bar sends the strip index of the tapped category as
        // "icon_position"; that category is the one shown.
        String iconPositionExtra = getIntent().getExtras().getString("icon_position");
        if (iconPositionExtra != null) {
            // parseInt throws NumberFormatException on non-numeric text, and values outside 0 to
            // 17 make categoryNames.get throw IndexOutOfBoundsException. For "3", selectedIndex
            // becomes 3 and the name stored below is "TRAVEL".
            selectedIndex = Integer.parseInt(iconPositionExtra);
            // onBindViewHolder chooses the category by this name, not by selectedIndex, so the two
            // must agree; reading the name from categoryNames at the same index keeps them in
            // step.
            HomeActivity.selectedCategoryName = categoryNames.get(selectedIndex);
        }
        // Only HomeActivity fills the selected icons; reached without it, the same icons are set here.
        if (HomeActivity.categoryIconsSelected == null) {
            // Eighteen drawables in strip order, so index 7 is the highlighted icon for WALLET,
            // matching categoryNames index 7. Both the first bind and later taps read this list by
            // strip index.
            HomeActivity.categoryIconsSelected = new ArrayList<>(Arrays.asList(R.drawable.recharge_white, R.drawable.fashion,
                    R.drawable.food_white, R.drawable.travel, R.drawable.hotel, R.drawable.mobile, R.drawable.bank_offers_w,
                    R.drawable.wallet, R.drawable.entertainment, R.drawable.beauty_w, R.drawable.home_decor_w, R.drawable.grocery_w,
                    R.drawable.sport_w, R.drawable.health_w, R.drawable.tools_w, R.drawable.hosting_w, R.drawable.gift_w, R.drawable.others));
        }
        // The adapter keeps the same categoryNames list object, so the labels it draws and the
        // text taps are matched against are exactly these strings.
        CategoryAdapter categoryAdapter = new CategoryAdapter(categoryNames);
        // Horizontal and not reversed, so strip index 0 is laid out at the start of the row.
        horizontal_recycler_view.setLayoutManager(new LinearLayoutManager(SpecificCategoryActivity.this, LinearLayoutManager.HORIZONTAL, false));
        horizontal_recycler_view.setAdapter(categoryAdapter);
        // RecyclerView binds only the items it lays out; scrolling to selectedIndex makes sure the
        // selected item is bound, and that bind is what highlights it and fills the grid. For
        // selectedIndex 17 the strip scrolls to OTHERS and that bind loads the others lists.
        horizontal_recycler_view.scrollToPosition(selectedIndex);
    }



    /**
     * Returns the static recharge names list itself, not a copy, so any change a caller makes
     * alters what the recharge grid shows.
     */
    static ArrayList getRechargeNames ()
    {
        return rechargeNames;
    }

    /**
     * An inner class, so it reads the activity's fields directly: categoryIcons, typeface, the
     * grid view and every category list. It draws one strip item per label, and both ways of
     * selecting a category, first bind and tap, are handled in onBindViewHolder.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>
    {
        /**
         * The strip labels, the same list object as categoryNames; its size is the item count.
         */
        private List<String> horizontalList;

        public CategoryAdapter(List<String> horizontalList)
        {
            this.horizontalList = horizontalList;
        }

        /**
         * Holds the label, icon and container of one strip item, looked up once per inflated view
         * and reused whenever the holder is bound to another position.
         */
        public class CategoryViewHolder extends RecyclerView.ViewHolder
        {
            public TextView titleView;
            public ImageView iconView;
            public LinearLayout containerView;

            public CategoryViewHolder(View view)
            {
                super(view);
                titleView = view.findViewById(R.id.tv_category);
                iconView = view.findViewById(R.id.iv_category);
                containerView = view.findViewById(R.id.ll_category);
            }
        }


        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Inflated with attachToRoot false because RecyclerView attaches item views itself;
            // passing parent still lets the layout's own parameters be resolved.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_all_categories, parent, false);
            return new CategoryViewHolder(itemView);
        }

        /**
         * Each bind first draws the item plain: label, regular font, default icon, white
         * background and app_color text. When the bound item is the one at selectedIndex, it is
         * restyled as selected and the grid is loaded for the category named by
         * HomeActivity.selectedCategoryName. A click listener capturing this bind's holder and
         * position is attached every time.
         */
        @Override
        public void onBindViewHolder(final CategoryViewHolder holder, final int position)
        {
            // position indexes both horizontalList and categoryIcons, which both hold 18 entries.
            holder.titleView.setText(horizontalList.get(position));
            holder.titleView.setTypeface(typeface);
            holder.iconView.setImageResource(categoryIcons.get(position));

            // Colors are reset on every bind because holders are reused; a holder last drawn as
            // selected would otherwise keep its app_color background at a new position.
            holder.containerView.setBackgroundColor(getResources().getColor(R.color.white));
            holder.titleView.setTextColor(getResources().getColor(R.color.app_color));

            // getAdapterPosition equals position during an ordinary bind. The block ends by
            // setting selectedIndex to -1, so it runs only on the first bind of the selected item.
            if (holder.getAdapterPosition() == selectedIndex)
            {
                // The chain tests the category name, not the position; each of the 18 strip labels
                // has one matching branch here, and RECHARGE sits at strip index 0.
                if (HomeActivity.selectedCategoryName.equals("RECHARGE")) {
                    // StoreActivity's static sortMode and pageIndex are set to 1 both when a
                    // category is shown and again on every store tap, so StoreActivity opens with
                    // those values whatever an earlier visit left behind.
                    StoreActivity.sortMode = 1;
                    StoreActivity.pageIndex = 1;

                    // Remembers this item as the current selection so that the first tap on
                    // another item can ask for it to be redrawn plain.
                    clickedPosition = position;
                    holder.titleView.setTextColor(getResources().getColor(R.color.white));
                    // The highlighted icon comes from categoryIconsSelected at selectedIndex,
                    // which equals position inside this block.
                    holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(selectedIndex));
                    holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                    // The adapter receives the recharge names and icons list objects, so the grid
                    // shows five cells.
                    gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, rechargeNames, rechargeIcons);
                    gv_specific_category.setAdapter(gridAdapter);

                    // The listener is replaced whenever another category is shown, so grid taps
                    // always read the lists of the category currently in the grid.
                    gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            StoreActivity.sortMode = 1;
                            StoreActivity.pageIndex = 1;

                            // Inside this listener position is the grid cell index, shadowing the
                            // strip position of onBindViewHolder.
                            iconPosition = position;
                            // toString on a String returns that same string, so couponName is the
                            // stored name unchanged.
                            couponName = rechargeNames.get(position).toString();
                            selectedIcons = rechargeIcons;

                            // Sends three extras: category_id from the id list at the tapped
                            // index, icon_position as an int, and coupon_name. For recharge cell 4
                            // these are "162", 4 and rechargeNames.get(4).
                            Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                            intent.putExtra("category_id", rechargeCategoryIds.get(position));
                            intent.putExtra("icon_position", iconPosition);
                            intent.putExtra("coupon_name", couponName);
                            startActivity(intent);
                        }
                    });

                }
                else if (HomeActivity.selectedCategoryName.equals("FASHION")) {
                    // FASHION is strip index 1, which is also the starting value of selectedIndex;
                    // the steps match the recharge branch with the fashion lists in their place.
                    StoreActivity.sortMode = 1;
                    StoreActivity.pageIndex = 1;
                    clickedPosition = position;
                    holder.titleView.setTextColor(getResources().getColor(R.color.white));
                    holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(selectedIndex));
                    holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                    // The grid now shows 39 fashion cells.
                    gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, fashionNames, fashionIcons);
                    gv_specific_category.setAdapter(gridAdapter);

                    gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            StoreActivity.sortMode = 1;
                            StoreActivity.pageIndex = 1;

                            // For grid cell 2, category_id is fashionCategoryIds.get(2), which is
                            // "22".
                            iconPosition = position;
                            couponName = fashionNames.get(position).toString();
                            selectedIcons = fashionIcons;

                            Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                            intent.putExtra("category_id", fashionCategoryIds.get(position));
                            intent.putExtra("icon_position", iconPosition);
                            intent.putExtra("coupon_name", couponName);
                            startActivity(intent);
                        }
                    });
                }

                else if (HomeActivity.selectedCategoryName.equals("FOOD")) {
                    // FOOD is strip index 2; the grid gets foodNames and foodIcons, twelve cells.
                    StoreActivity.sortMode = 1;
                    StoreActivity.pageIndex = 1;
                    clickedPosition = position;
                    holder.titleView.setTextColor(getResources().getColor(R.color.white));
                    holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(selectedIndex));
                    holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                    gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, foodNames, foodIcons);
                    gv_specific_category.setAdapter(gridAdapter);

                    gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            StoreActivity.sortMode = 1;
                            StoreActivity.pageIndex = 1;

                            // Tapping cell 0 sends "120" with icon_position 0.
                            iconPosition = position;
                            couponName = foodNames.get(position).toString();
                            selectedIcons = foodIcons;

                            Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                            intent.putExtra("category_id", foodCategoryIds.get(position));
                            intent.putExtra("icon_position", iconPosition);
                            intent.putExtra("coupon_name", couponName);
                            startActivity(intent);
                        }
                    });
                }
                else if (HomeActivity.selectedCategoryName.equals("GIFTS")) {
                    // GIFTS is strip index 16; the chain is ordered differently from the strip,
                    // which works because each branch is chosen by name alone.
                    StoreActivity.sortMode = 1;
                    StoreActivity.pageIndex = 1;
                    clickedPosition = position;
                    holder.titleView.setTextColor(getResources().getColor(R.color.white));
                    holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(selectedIndex));
                    holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                    gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, giftNames, giftIcons);
                    gv_specific_category.setAdapter(gridAdapter);

                    gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            StoreActivity.sortMode = 1;
                            StoreActivity.pageIndex = 1;

                            // Gift cell 4 sends "126".
                            iconPosition = position;
                            couponName = giftNames.get(position).toString();
                            selectedIcons = giftIcons;

                            Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                            intent.putExtra("category_id", giftCategoryIds.get(position));
                            intent.putExtra("icon_position", iconPosition);
                            intent.putExtra("coupon_name", couponName);
                            startActivity(intent);
                        }
                    });
                }

                else if (HomeActivity.selectedCategoryName.equals("HEALTH")) {
                    // HEALTH is strip index 13; its grid has eight cells.
                    StoreActivity.sortMode = 1;
                    StoreActivity.pageIndex = 1;
                    clickedPosition = position;
                    holder.titleView.setTextColor(getResources().getColor(R.color.white));
                    holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(selectedIndex));
                    holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                    gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, healthNames, healthIcons);
                    gv_specific_category.setAdapter(gridAdapter);

                    gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            StoreActivity.sortMode = 1;
                            StoreActivity.pageIndex = 1;

                            // Cell 7, the last, sends "137".
                            iconPosition = position;
                            couponName = healthNames.get(position).toString();
                            selectedIcons = healthIcons;

                            Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                            intent.putExtra("category_id", healthCategoryIds.get(position));
                            intent.putExtra("icon_position", iconPosition);
                            intent.putExtra("coupon_name", couponName);
                            startActivity(intent);
                        }
                    });
                }

                else if (HomeActivity.selectedCategoryName.equals("SPORTS")) {
                    // SPORTS is strip index 12; three cells, positions 0 to 2.
                    StoreActivity.sortMode = 1;
                    StoreActivity.pageIndex = 1;
                    clickedPosition = position;
                    holder.titleView.setTextColor(getResources().getColor(R.color.white));
                    holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(selectedIndex));
                    holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                    gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, sportsNames, sportsIcons);
                    gv_specific_category.setAdapter(gridAdapter);

                    gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            StoreActivity.sortMode = 1;
                            StoreActivity.pageIndex = 1;

                            // Cell 0 sends "150".
                            iconPosition = position;
                            couponName = sportsNames.get(position).toString();
                            selectedIcons = sportsIcons;

                            Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                            intent.putExtra("category_id", sportsCategoryIds.get(position));
                            intent.putExtra("icon_position", iconPosition);
                            intent.putExtra("coupon_name", couponName);
                            startActivity(intent);
                        }
                    });
                }

                else if (HomeActivity.selectedCategoryName.equals("HOME & DECOR")) {
                    // HOME & DECOR is strip index 10. The label contains an ampersand and spaces
                    // and equals() is exact, so categoryNames must hold this text character for
                    // character.
                    StoreActivity.sortMode = 1;
                    StoreActivity.pageIndex = 1;
                    clickedPosition = position;
                    holder.titleView.setTextColor(getResources().getColor(R.color.white));
                    holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(selectedIndex));
                    holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                    gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, homeDecorNames, homeDecorIcons);
                    gv_specific_category.setAdapter(gridAdapter);

                    gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            StoreActivity.sortMode = 1;
                            StoreActivity.pageIndex = 1;

                            // Cell 0 sends "145".
                            iconPosition = position;
                            couponName = homeDecorNames.get(position).toString();
                            selectedIcons = homeDecorIcons;

                            Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                            intent.putExtra("category_id", homeDecorCategoryIds.get(position));
                            intent.putExtra("icon_position", iconPosition);
                            intent.putExtra("coupon_name", couponName);
                            startActivity(intent);
                        }
                    });
                }

                else if (HomeActivity.selectedCategoryName.equals("TOOLS")) {
                    // TOOLS is strip index 14; three cells.
                    StoreActivity.sortMode = 1;
                    StoreActivity.pageIndex = 1;
                    clickedPosition = position;
                    holder.titleView.setTextColor(getResources().getColor(R.color.white));
                    holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(selectedIndex));
                    holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                    gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, toolsNames, toolsIcons);
                    gv_specific_category.setAdapter(gridAdapter);

                    gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            StoreActivity.sortMode = 1;
                            StoreActivity.pageIndex = 1;

                            // Cell 1 sends "155".
                            iconPosition = position;
                            couponName = toolsNames.get(position).toString();
                            selectedIcons = toolsIcons;

                            Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                            intent.putExtra("category_id", toolsCategoryIds.get(position));
                            intent.putExtra("icon_position", iconPosition);
                            intent.putExtra("coupon_name", couponName);
                            startActivity(intent);
                        }
                    });
                }

                else if (HomeActivity.selectedCategoryName.equals("BEAUTY")) {
                    // BEAUTY is strip index 9; two cells.
                    StoreActivity.sortMode = 1;
                    StoreActivity.pageIndex = 1;
                    clickedPosition = position;
                    holder.titleView.setTextColor(getResources().getColor(R.color.white));
                    holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(selectedIndex));
                    holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                    gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, beautyNames, beautyIcons);
                    gv_specific_category.setAdapter(gridAdapter);

                    gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            StoreActivity.sortMode = 1;
                            StoreActivity.pageIndex = 1;

                            // Cell 1 sends "161".
                            iconPosition = position;
                            couponName = beautyNames.get(position).toString();
                            selectedIcons = beautyIcons;

                            Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                            intent.putExtra("category_id", beautyCategoryIds.get(position));
                            intent.putExtra("icon_position", iconPosition);
                            intent.putExtra("coupon_name", couponName);
                            startActivity(intent);
                        }
                    });
                }

                else if (HomeActivity.selectedCategoryName.equals("BANK OFFERS")) {
                    // BANK OFFERS is strip index 6; the grid has one cell.
                    StoreActivity.sortMode = 1;
                    StoreActivity.pageIndex = 1;
                    clickedPosition = position;
                    holder.titleView.setTextColor(getResources().getColor(R.color.white));
                    holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(selectedIndex));
                    holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                    gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, bankOffersNames, bankOffersIcons);
                    gv_specific_category.setAdapter(gridAdapter);

                    gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            StoreActivity.sortMode = 1;
                            StoreActivity.pageIndex = 1;

                            // Only cell 0 exists, sending "174".
                            iconPosition = position;
                            couponName = bankOffersNames.get(position).toString();
                            selectedIcons = bankOffersIcons;

                            Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                            intent.putExtra("category_id", bankOffersCategoryIds.get(position));
                            intent.putExtra("icon_position", iconPosition);
                            intent.putExtra("coupon_name", couponName);
                            startActivity(intent);
                        }
                    });
                }

                else if (HomeActivity.selectedCategoryName.equals("HOSTING")) {
                    // HOSTING is strip index 15; six cells.
                    StoreActivity.sortMode = 1;
                    StoreActivity.pageIndex = 1;
                    clickedPosition = position;
                    holder.titleView.setTextColor(getResources().getColor(R.color.white));
                    holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(selectedIndex));
                    holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                    gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, hostingNames, hostingIcons);
                    gv_specific_category.setAdapter(gridAdapter);

                    gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            StoreActivity.sortMode = 1;
                            StoreActivity.pageIndex = 1;

                            // Cell 3 sends "170".
                            iconPosition = position;
                            couponName = hostingNames.get(position).toString();
                            selectedIcons = hostingIcons;

                            Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                            intent.putExtra("category_id", hostingCategoryIds.get(position));
                            intent.putExtra("icon_position", iconPosition);
                            intent.putExtra("coupon_name", couponName);
                            startActivity(intent);
                        }
                    });
                }

                else if (HomeActivity.selectedCategoryName.equals("GROCERY")) {
                    // GROCERY is strip index 11; two cells.
                    StoreActivity.sortMode = 1;
                    StoreActivity.pageIndex = 1;
                    clickedPosition = position;
                    holder.titleView.setTextColor(getResources().getColor(R.color.white));
                    holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(selectedIndex));
                    holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                    gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, groceryNames, groceryIcons);
                    gv_specific_category.setAdapter(gridAdapter);

                    gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            StoreActivity.sortMode = 1;
                            StoreActivity.pageIndex = 1;

                            // Cell 0 sends "165".
                            iconPosition = position;
                            couponName = groceryNames.get(position).toString();
                            selectedIcons = groceryIcons;

                            Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                            intent.putExtra("category_id", groceryCategoryIds.get(position));
                            intent.putExtra("icon_position", iconPosition);
                            intent.putExtra("coupon_name", couponName);
                            startActivity(intent);
                        }
                    });
                }

                else if (HomeActivity.selectedCategoryName.equals("TRAVEL")) {
                    // TRAVEL is strip index 3; 27 cells.
                    StoreActivity.sortMode = 1;
                    StoreActivity.pageIndex = 1;
                    clickedPosition = position;
                    holder.titleView.setTextColor(getResources().getColor(R.color.white));
                    holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(selectedIndex));
                    holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                    gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, travelNames, travelIcons);
                    gv_specific_category.setAdapter(gridAdapter);

                    gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            StoreActivity.sortMode = 1;
                            StoreActivity.pageIndex = 1;

                            // Cell 7 sends "42".
                            iconPosition = position;
                            couponName = travelNames.get(position).toString();
                            selectedIcons = travelIcons;

                            Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                            intent.putExtra("category_id", travelCategoryIds.get(position));
                            intent.putExtra("icon_position", iconPosition);
                            intent.putExtra("coupon_name", couponName);
                            startActivity(intent);
                        }
                    });
                }
                else if (HomeActivity.selectedCategoryName.equals("HOTEL")) {
                    // HOTEL is strip index 4; ten cells.
                    StoreActivity.sortMode = 1;
                    StoreActivity.pageIndex = 1;
                    clickedPosition = position;
                    holder.titleView.setTextColor(getResources().getColor(R.color.white));
                    holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(selectedIndex));
                    holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                    gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, hotelNames, hotelIcons);
                    gv_specific_category.setAdapter(gridAdapter);

                    gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            StoreActivity.sortMode = 1;
                            StoreActivity.pageIndex = 1;

                            // Cell 5 sends "52".
                            iconPosition = position;
                            couponName = hotelNames.get(position).toString();
                            selectedIcons = hotelIcons;

                            Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                            intent.putExtra("category_id", hotelCategoryIds.get(position));
                            intent.putExtra("icon_position", iconPosition);
                            intent.putExtra("coupon_name", couponName);
                            startActivity(intent);
                        }
                    });
                }

                else if (HomeActivity.selectedCategoryName.equals("ENTERTAINMENT")) {
                    // ENTERTAINMENT is strip index 8; two cells.
                    StoreActivity.sortMode = 1;
                    StoreActivity.pageIndex = 1;
                    clickedPosition = position;
                    holder.titleView.setTextColor(getResources().getColor(R.color.white));
                    holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(selectedIndex));
                    holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                    gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, entertainmentNames, entertainmentIcons);
                    gv_specific_category.setAdapter(gridAdapter);

                    gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            StoreActivity.sortMode = 1;
                            StoreActivity.pageIndex = 1;

                            // Cell 1 sends "15".
                            iconPosition = position;
                            couponName = entertainmentNames.get(position).toString();
                            selectedIcons = entertainmentIcons;

                            Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                            intent.putExtra("category_id", entertainmentCategoryIds.get(position));
                            intent.putExtra("icon_position", iconPosition);
                            intent.putExtra("coupon_name", couponName);
                            startActivity(intent);
                        }
                    });
                }

                else if (HomeActivity.selectedCategoryName.equals("WALLET")) {
                    // WALLET is strip index 7; four cells.
                    StoreActivity.sortMode = 1;
                    StoreActivity.pageIndex = 1;
                    clickedPosition = position;
                    holder.titleView.setTextColor(getResources().getColor(R.color.white));
                    holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(selectedIndex));
                    holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                    gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, walletNames, walletIcons);
                    gv_specific_category.setAdapter(gridAdapter);

                    gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            StoreActivity.sortMode = 1;
                            StoreActivity.pageIndex = 1;

                            // Cell 0 sends "175".
                            iconPosition = position;
                            couponName = walletNames.get(position).toString();
                            selectedIcons = walletIcons;

                            Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                            intent.putExtra("category_id", walletCategoryIds.get(position));
                            intent.putExtra("icon_position", iconPosition);
                            intent.putExtra("coupon_name", couponName);
                            startActivity(intent);
                        }
                    });
                }
                else if (HomeActivity.selectedCategoryName.equals("ELECTRONICS"))
                {
                    // ELECTRONICS is strip index 5; thirteen cells.
                    StoreActivity.sortMode = 1;
                    StoreActivity.pageIndex = 1;
                    clickedPosition = position;
                    holder.titleView.setTextColor(getResources().getColor(R.color.white));
                    holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(selectedIndex));
                    holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                    gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, electronicsNames, electronicsIcons);
                    gv_specific_category.setAdapter(gridAdapter);

                    gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            StoreActivity.sortMode = 1;
                            StoreActivity.pageIndex = 1;

                            // Cell 1 sends "143".
                            iconPosition = position;
                            couponName = electronicsNames.get(position).toString();
                            selectedIcons = electronicsIcons;

                            Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                            intent.putExtra("category_id", electronicsCategoryIds.get(position));
                            intent.putExtra("icon_position", iconPosition);
                            intent.putExtra("coupon_name", couponName);
                            startActivity(intent);
                        }
                    });
                }
                else if (HomeActivity.selectedCategoryName.equals("OTHERS"))
                {
                    // OTHERS is strip index 17, the last strip item; four cells.
                    StoreActivity.sortMode = 1;
                    StoreActivity.pageIndex = 1;
                    clickedPosition = position;
                    holder.titleView.setTextColor(getResources().getColor(R.color.white));
                    holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(selectedIndex));
                    holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                    gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, othersNames, othersIcons);
                    gv_specific_category.setAdapter(gridAdapter);

                    gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            StoreActivity.sortMode = 1;
                            StoreActivity.pageIndex = 1;

                            // Cell 3 sends "56".
                            iconPosition = position;
                            couponName = othersNames.get(position).toString();
                            selectedIcons = othersIcons;

                            Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                            intent.putExtra("category_id", othersCategoryIds.get(position));
                            intent.putExtra("icon_position", iconPosition);
                            intent.putExtra("coupon_name", couponName);
                            startActivity(intent);
                        }
                    });
                }

                // Runs whether or not a branch matched, so the selected restyle and grid load
                // happen only once; every later bind of this position draws it plain.
                selectedIndex = -1;
            }

            // Attached on every bind, replacing any listener the reused holder had, and capturing
            // this bind's holder and position.
            holder.containerView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The tapped item gets a white background first; the matching branch then
                    // paints it app_color.
                    holder.containerView.setBackgroundColor(getResources().getColor(R.color.white));

                    // notifyItemChanged makes RecyclerView bind that position again; once
                    // selectedIndex has been reset to -1 that bind draws the item plain, clearing
                    // the old highlight. With -1 there is no previous selection to redraw.
                    if (clickedPosition != -1)
                    {
                        notifyItemChanged(clickedPosition);
                    }

                    // Chooses the category by the label shown in this holder rather than by
                    // position; the label came from horizontalList at bind time, so both point at
                    // the same strip item.
                    if (holder.titleView.getText().toString().equals("RECHARGE"))
                    {
                        StoreActivity.sortMode = 1;
                        StoreActivity.pageIndex = 1;

                        // The tapped item becomes the current selection for the next tap.
                        clickedPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        // Here the highlighted icon is read at position, because selectedIndex may
                        // already be -1.
                        holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                        // getRechargeNames returns the same list as rechargeNames, so this grid
                        // shows the same five cells as the one built on first bind.
                        gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, getRechargeNames(), rechargeIcons);
                        gv_specific_category.setAdapter(gridAdapter);

                        gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                            {
                                StoreActivity.sortMode = 1;
                                StoreActivity.pageIndex = 1;

                                // position here is again the grid cell; for cell 1 the extras are
                                // "11", 1 and rechargeNames.get(1).
                                iconPosition = position;
                                couponName = getRechargeNames().get(position).toString();
                                selectedIcons = rechargeIcons;

                                Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                                intent.putExtra("category_id", rechargeCategoryIds.get(position));
                                intent.putExtra("icon_position", iconPosition);
                                intent.putExtra("coupon_name", couponName);
                                startActivity(intent);
                            }
                        });

                    }

                    else if (holder.titleView.getText().toString().equals("FASHION"))
                    {
                        // Tapping FASHION, strip index 1, loads the 39 fashion cells the same way.
                        StoreActivity.sortMode = 1;
                        StoreActivity.pageIndex = 1;
                        clickedPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                        gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, fashionNames, fashionIcons);
                        gv_specific_category.setAdapter(gridAdapter);

                        gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                            {
                                StoreActivity.sortMode = 1;
                                StoreActivity.pageIndex = 1;

                                // Cell 38, the last, sends "83".
                                iconPosition = position;
                                couponName = fashionNames.get(position).toString();
                                selectedIcons = fashionIcons;

                                Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                                intent.putExtra("category_id", fashionCategoryIds.get(position));
                                intent.putExtra("icon_position", iconPosition);
                                intent.putExtra("coupon_name", couponName);
                                startActivity(intent);
                            }
                        });
                    }

                    else if (holder.titleView.getText().toString().equals("GIFTS"))
                    {
                        // GIFTS, strip index 16, loads eight cells.
                        StoreActivity.sortMode = 1;
                        StoreActivity.pageIndex = 1;
                        clickedPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                        gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, giftNames, giftIcons);
                        gv_specific_category.setAdapter(gridAdapter);

                        gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                StoreActivity.sortMode = 1;
                                StoreActivity.pageIndex = 1;

                                // Cell 0 sends "125".
                                iconPosition = position;
                                couponName = giftNames.get(position).toString();
                                selectedIcons = giftIcons;

                                Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                                intent.putExtra("category_id", giftCategoryIds.get(position));
                                intent.putExtra("icon_position", iconPosition);
                                intent.putExtra("coupon_name", couponName);
                                startActivity(intent);
                            }
                        });
                    }

                    else if (holder.titleView.getText().toString().equals("HOME & DECOR"))
                    {
                        // HOME & DECOR, strip index 10, loads six cells.
                        StoreActivity.sortMode = 1;
                        StoreActivity.pageIndex = 1;
                        clickedPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                        gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, homeDecorNames, homeDecorIcons);
                        gv_specific_category.setAdapter(gridAdapter);

                        gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                StoreActivity.sortMode = 1;
                                StoreActivity.pageIndex = 1;

                                // Cell 5 sends "163".
                                iconPosition = position;
                                couponName = homeDecorNames.get(position).toString();
                                selectedIcons = homeDecorIcons;

                                Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                                intent.putExtra("category_id", homeDecorCategoryIds.get(position));
                                intent.putExtra("icon_position", iconPosition);
                                intent.putExtra("coupon_name", couponName);
                                startActivity(intent);
                            }
                        });
                    }

                    else if (holder.titleView.getText().toString().equals("SPORTS"))
                    {
                        // SPORTS, strip index 12, loads three cells.
                        StoreActivity.sortMode = 1;
                        StoreActivity.pageIndex = 1;
                        clickedPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                        gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, sportsNames, sportsIcons);
                        gv_specific_category.setAdapter(gridAdapter);

                        gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                StoreActivity.sortMode = 1;
                                StoreActivity.pageIndex = 1;

                                // Cell 0 sends "150".
                                iconPosition = position;
                                couponName = sportsNames.get(position).toString();
                                selectedIcons = sportsIcons;

                                Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                                intent.putExtra("category_id", sportsCategoryIds.get(position));
                                intent.putExtra("icon_position", iconPosition);
                                intent.putExtra("coupon_name", couponName);
                                startActivity(intent);
                            }
                        });
                    }

                    else if (holder.titleView.getText().toString().equals("BEAUTY"))
                    {
                        // BEAUTY, strip index 9, loads two cells.
                        StoreActivity.sortMode = 1;
                        StoreActivity.pageIndex = 1;
                        clickedPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                        gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, beautyNames, beautyIcons);
                        gv_specific_category.setAdapter(gridAdapter);

                        gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                StoreActivity.sortMode = 1;
                                StoreActivity.pageIndex = 1;

                                // Cell 0 sends "160".
                                iconPosition = position;
                                couponName = beautyNames.get(position).toString();
                                selectedIcons = beautyIcons;

                                Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                                intent.putExtra("category_id", beautyCategoryIds.get(position));
                                intent.putExtra("icon_position", iconPosition);
                                intent.putExtra("coupon_name", couponName);
                                startActivity(intent);
                            }
                        });
                    }

                    else if (holder.titleView.getText().toString().equals("BANK OFFERS"))
                    {
                        // BANK OFFERS, strip index 6, loads its single cell.
                        StoreActivity.sortMode = 1;
                        StoreActivity.pageIndex = 1;
                        clickedPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                        gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, bankOffersNames, bankOffersIcons);
                        gv_specific_category.setAdapter(gridAdapter);

                        gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                            {
                                StoreActivity.sortMode = 1;
                                StoreActivity.pageIndex = 1;

                                // Cell 0 is the only one, sending "174".
                                iconPosition = position;
                                couponName = bankOffersNames.get(position).toString();
                                selectedIcons = bankOffersIcons;

                                Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                                intent.putExtra("category_id", bankOffersCategoryIds.get(position));
                                intent.putExtra("icon_position", iconPosition);
                                intent.putExtra("coupon_name", couponName);
                                startActivity(intent);
                            }
                        });
                    }

                    else if (holder.titleView.getText().toString().equals("HOSTING"))
                    {
                        // HOSTING, strip index 15, loads six cells.
                        StoreActivity.sortMode = 1;
                        StoreActivity.pageIndex = 1;
                        clickedPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                        gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, hostingNames, hostingIcons);
                        gv_specific_category.setAdapter(gridAdapter);

                        gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                            {
                                StoreActivity.sortMode = 1;
                                StoreActivity.pageIndex = 1;

                                // Cell 0 sends "167".
                                iconPosition = position;
                                couponName = hostingNames.get(position).toString();
                                selectedIcons = hostingIcons;

                                Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                                intent.putExtra("category_id", hostingCategoryIds.get(position));
                                intent.putExtra("icon_position", iconPosition);
                                intent.putExtra("coupon_name", couponName);
                                startActivity(intent);
                            }
                        });
                    }

                    else if (holder.titleView.getText().toString().equals("GROCERY"))
                    {
                        // GROCERY, strip index 11, loads two cells.
                        StoreActivity.sortMode = 1;
                        StoreActivity.pageIndex = 1;
                        clickedPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                        gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, groceryNames, groceryIcons);
                        gv_specific_category.setAdapter(gridAdapter);

                        gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                            {
                                StoreActivity.sortMode = 1;
                                StoreActivity.pageIndex = 1;

                                // Cell 1 sends "166".
                                iconPosition = position;
                                couponName = groceryNames.get(position).toString();
                                selectedIcons = groceryIcons;

                                Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                                intent.putExtra("category_id", groceryCategoryIds.get(position));
                                intent.putExtra("icon_position", iconPosition);
                                intent.putExtra("coupon_name", couponName);
                                startActivity(intent);
                            }
                        });
                    }


                    else if (holder.titleView.getText().toString().equals("FOOD"))
                    {
                        // FOOD, strip index 2, loads twelve cells.
                        StoreActivity.sortMode = 1;
                        StoreActivity.pageIndex = 1;
                        clickedPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                        gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, foodNames, foodIcons);
                        gv_specific_category.setAdapter(gridAdapter);

                        gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                            {
                                StoreActivity.sortMode = 1;
                                StoreActivity.pageIndex = 1;

                                // Cell 11, the last, sends "119".
                                iconPosition = position;
                                couponName = foodNames.get(position).toString();
                                selectedIcons = foodIcons;

                                Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                                intent.putExtra("category_id", foodCategoryIds.get(position));
                                intent.putExtra("icon_position", iconPosition);
                                intent.putExtra("coupon_name", couponName);
                                startActivity(intent);
                            }
                        });
                    }

                    else if (holder.titleView.getText().toString().equals("TRAVEL"))
                    {
                        // TRAVEL, strip index 3, loads 27 cells.
                        StoreActivity.sortMode = 1;
                        StoreActivity.pageIndex = 1;
                        clickedPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                        gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, travelNames, travelIcons);
                        gv_specific_category.setAdapter(gridAdapter);

                        gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                            {
                                StoreActivity.sortMode = 1;
                                StoreActivity.pageIndex = 1;

                                // Cell 26, the last, sends "113".
                                iconPosition = position;
                                couponName = travelNames.get(position).toString();
                                selectedIcons = travelIcons;

                                Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                                intent.putExtra("category_id", travelCategoryIds.get(position));
                                intent.putExtra("icon_position", iconPosition);
                                intent.putExtra("coupon_name", couponName);
                                startActivity(intent);
                            }
                        });
                    }

                    else if (holder.titleView.getText().toString().equals("HOTEL"))
                    {
                        // HOTEL, strip index 4, loads ten cells.
                        StoreActivity.sortMode = 1;
                        StoreActivity.pageIndex = 1;
                        clickedPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                        gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, hotelNames, hotelIcons);
                        gv_specific_category.setAdapter(gridAdapter);

                        gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                            {
                                StoreActivity.sortMode = 1;
                                StoreActivity.pageIndex = 1;

                                // Cell 9, the last, sends "53".
                                iconPosition = position;
                                couponName = hotelNames.get(position).toString();
                                selectedIcons = hotelIcons;

                                Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                                intent.putExtra("category_id", hotelCategoryIds.get(position));
                                intent.putExtra("icon_position", iconPosition);
                                intent.putExtra("coupon_name", couponName);
                                startActivity(intent);
                            }
                        });
                    }

                    else if (holder.titleView.getText().toString().equals("HEALTH"))
                    {
                        // HEALTH, strip index 13, loads eight cells.
                        StoreActivity.sortMode = 1;
                        StoreActivity.pageIndex = 1;
                        clickedPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                        gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, healthNames, healthIcons);
                        gv_specific_category.setAdapter(gridAdapter);

                        gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                            {
                                StoreActivity.sortMode = 1;
                                StoreActivity.pageIndex = 1;

                                // Cell 0 sends "130".
                                iconPosition = position;
                                couponName = healthNames.get(position).toString();
                                selectedIcons = healthIcons;

                                Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                                intent.putExtra("category_id", healthCategoryIds.get(position));
                                intent.putExtra("icon_position", iconPosition);
                                intent.putExtra("coupon_name", couponName);
                                startActivity(intent);
                            }
                        });
                    }

                    else if (holder.titleView.getText().toString().equals("ENTERTAINMENT"))
                    {
                        // ENTERTAINMENT, strip index 8, loads two cells.
                        StoreActivity.sortMode = 1;
                        StoreActivity.pageIndex = 1;
                        clickedPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                        gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, entertainmentNames, entertainmentIcons);
                        gv_specific_category.setAdapter(gridAdapter);

                        gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                            {
                                StoreActivity.sortMode = 1;
                                StoreActivity.pageIndex = 1;

                                // Cell 0 sends "55".
                                iconPosition = position;
                                couponName = entertainmentNames.get(position).toString();
                                selectedIcons = entertainmentIcons;

                                Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                                intent.putExtra("category_id", entertainmentCategoryIds.get(position));
                                intent.putExtra("icon_position", iconPosition);
                                intent.putExtra("coupon_name", couponName);
                                startActivity(intent);
                            }
                        });
                    }

                    else if (holder.titleView.getText().toString().equals("HOME & DECOR")) {
                        StoreActivity.sortMode = 1;
                        StoreActivity.pageIndex = 1;

                        clickedPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                        gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, homeDecorNames, homeDecorIcons);
                        gv_specific_category.setAdapter(gridAdapter);

                        gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                            {
                                StoreActivity.sortMode = 1;
                                StoreActivity.pageIndex = 1;

                                iconPosition = position;
                                couponName = homeDecorNames.get(position).toString();
                                selectedIcons = homeDecorIcons;

                                Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                                intent.putExtra("category_id", homeDecorCategoryIds.get(position));
                                intent.putExtra("icon_position", iconPosition);
                                intent.putExtra("coupon_name", couponName);
                                startActivity(intent);
                            }
                        });
                    }

                    else if (holder.titleView.getText().toString().equals("TOOLS"))
                    {
                        // TOOLS, strip index 14, loads three cells.
                        StoreActivity.sortMode = 1;
                        StoreActivity.pageIndex = 1;

                        clickedPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                        gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, toolsNames, toolsIcons);
                        gv_specific_category.setAdapter(gridAdapter);

                        gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                            {
                                StoreActivity.sortMode = 1;
                                StoreActivity.pageIndex = 1;

                                // Cell 0 sends "154".
                                iconPosition = position;
                                couponName = toolsNames.get(position).toString();
                                selectedIcons = toolsIcons;

                                Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                                intent.putExtra("category_id", toolsCategoryIds.get(position));
                                intent.putExtra("icon_position", iconPosition);
                                intent.putExtra("coupon_name", couponName);
                                startActivity(intent);
                            }
                        });
                    }

                    else if (holder.titleView.getText().toString().equals("WALLET"))
                    {
                        // WALLET, strip index 7, loads four cells.
                        StoreActivity.sortMode = 1;
                        StoreActivity.pageIndex = 1;
                        clickedPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                        gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, walletNames, walletIcons);
                        gv_specific_category.setAdapter(gridAdapter);

                        gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                            {
                                StoreActivity.sortMode = 1;
                                StoreActivity.pageIndex = 1;

                                // Cell 3, the last, sends "11".
                                iconPosition = position;
                                couponName = walletNames.get(position).toString();
                                selectedIcons = walletIcons;

                                Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                                intent.putExtra("category_id", walletCategoryIds.get(position));
                                intent.putExtra("icon_position", iconPosition);
                                intent.putExtra("coupon_name", couponName);
                                startActivity(intent);
                            }
                        });
                    }

                    else if (holder.titleView.getText().toString().equals("ELECTRONICS"))
                    {
                        // ELECTRONICS, strip index 5, loads thirteen cells.
                        StoreActivity.sortMode = 1;
                        StoreActivity.pageIndex = 1;
                        clickedPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                        gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, electronicsNames, electronicsIcons);
                        gv_specific_category.setAdapter(gridAdapter);

                        gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                            {
                                StoreActivity.sortMode = 1;
                                StoreActivity.pageIndex = 1;

                                // Cell 0 sends "22".
                                iconPosition = position;
                                couponName = electronicsNames.get(position).toString();
                                selectedIcons = electronicsIcons;

                                Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                                intent.putExtra("category_id", electronicsCategoryIds.get(position));
                                intent.putExtra("icon_position", iconPosition);
                                intent.putExtra("coupon_name", couponName);
                                startActivity(intent);
                            }
                        });
                    }

                    else if (holder.titleView.getText().toString().equals("OTHERS"))
                    {
                        // OTHERS, strip index 17, loads four cells.
                        StoreActivity.sortMode = 1;
                        StoreActivity.pageIndex= 1;
                        clickedPosition = position;
                        holder.titleView.setTextColor(getResources().getColor(R.color.white));
                        holder.iconView.setImageResource(HomeActivity.categoryIconsSelected.get(position));
                        holder.containerView.setBackgroundColor(getResources().getColor(R.color.app_color));

                        gridAdapter = new HomeGridAdapter(SpecificCategoryActivity.this, othersNames, othersIcons);
                        gv_specific_category.setAdapter(gridAdapter);

                        gv_specific_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                            {
                                StoreActivity.sortMode = 1;
                                StoreActivity.pageIndex = 1;

                                // Cell 1 sends "164".
                                iconPosition = position;
                                couponName = othersNames.get(position).toString();
                                selectedIcons = othersIcons;

                                Intent intent = new Intent(SpecificCategoryActivity.this, StoreActivity.class);
                                intent.putExtra("category_id", othersCategoryIds.get(position));
                                intent.putExtra("icon_position", iconPosition);
                                intent.putExtra("coupon_name", couponName);
                                startActivity(intent);
                            }
                        });
                    }
                }
            });
        }
        @Override
        public int getItemCount()
        {
            // Eighteen, the size of the shared categoryNames list.
            return horizontalList.size();
        }
    }

    /**
     * Leaves back handling to the default, which finishes this activity and returns to the one
     * beneath it.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
}
