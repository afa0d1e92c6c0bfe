/*
 * Shows the stores of one coupon category as a grid of icons, with a category cover image, a
 * server-driven promo banner and a title taken from the launching intent. onCreate reads the
 * "category" and "categoryid" extras and only then calls populateGrid, setCoverArt and loadBanner,
 * because all three depend on those values. populateGrid rebuilds parallel static lists of icon,
 * name and id per category, and the grid's click handler reads the same lists by tap position. A
 * tap may show an AdMob or Facebook interstitial, chosen by a stored status, before StoreActivity
 * is started with the chosen store id, position and name. The banner's tap action depends on the
 * flag and fields that loadBanner stored from the server's JSON.
 */
package com.telvolin.promocode.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.telvolin.promocode.ChooseBannerOfferActivity;
import com.telvolin.promocode.CouponActivity2;
import com.telvolin.promocode.MyApplication;
import com.telvolin.promocode.R;
import com.telvolin.promocode.ResourceImageAdapter;
import com.telvolin.promocode.SpecificCategoryActivity;
import com.telvolin.promocode.StoreActivity;
import com.telvolin.promocode.important.AdLoader;
import com.telvolin.promocode.important.AdPrefs;
import com.telvolin.promocode.important.VpnDetector;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Despite its name this is an activity: it extends AppCompatActivity and does all its setup in
 * onCreate. Category text is matched case-insensitively in three separate if-chains (grid
 * contents, cover art and tap handling), so a new category must be added to all three to behave
 * consistently.
 */
public class SingleCategoryFragment extends AppCompatActivity {
    /**
     * Each category uses three lists, Icons, Names and Ids, that are kept parallel: index n of all
     * three describes the same store, and the grid position of a tap is used directly as that
     * index. Adding to one list without the other two shifts every later tap onto the wrong store.
     */
    private static ArrayList<Integer> rechargeIcons;
    private static ArrayList<String> rechargeNames;
    private static ArrayList<Integer> fashionIcons;
    private static ArrayList<String> fashionNames;
    private static ArrayList<Integer> foodIcons;
    private static ArrayList<String> foodNames;
    private static ArrayList<Integer> travelIcons;
    private static ArrayList<String> travelNames;
    private static ArrayList<Integer> hotelIcons;
    private static ArrayList<String> hotelNames;
    private static ArrayList<Integer> entertainmentIcons;
    private static ArrayList<String> entertainmentNames;
    private static ArrayList<Integer> walletIcons;
    private static ArrayList<String> walletNames;
    private static ArrayList<Integer> electronicsIcons;
    private static ArrayList<String> electronicsNames;
    private static ArrayList<Integer> othersIcons;
    private static ArrayList<String> othersNames;
    private static ArrayList<Integer> beautyIcons;
    private static ArrayList<String> beautyNames;
    /**
     * Category label read from the "category" extra; it stays null when the extra is absent, and
     * every category check tests for null before comparing.
     */
    String category;
    GridView gridView;
    /**
     * Starts as the "categoryid" extra, which loadBanner appends to the banner request path. A
     * grid tap overwrites it with the tapped store's id, so after a tap it no longer holds the
     * category id.
     */
    String categoryId;
    /**
     * Public static id lists, readable from other classes without an instance. populateGrid
     * replaces them with new lists on every call, so another class holding an old reference keeps
     * the previous contents.
     */
    public static ArrayList<String> rechargeIds;
    public static ArrayList<String> fashionIds;
    public static ArrayList<String> foodIds;
    public static ArrayList<String> travelIds;
    public static ArrayList<String> hotelIds;
    public static ArrayList<String> entertainmentIds;
    public static ArrayList<String> walletIds;
    public static ArrayList<String> electronicsIds;
    public static ArrayList<String> othersIds;
    public static ArrayList<String> beautyIds;
    /**
     * Grid position of the last tap, sent to StoreActivity as the string extra "icon_position".
     */
    private int iconPosition;
    /**
     * Store name for the last tap, taken from the matching Names list and sent as "coupon_name".
     */
    private String couponName;
    ImageView coverArtView;
    TextView titleView;
    ImageView backButton;
    /**
     * Spinner shown while an interstitial is pending after a tap; every ad outcome and every
     * navigation path dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Supplies the ad unit ids and the ads status string that picks between AdMob ("1") and
     * Facebook ("0") in both the banner and the interstitial logic.
     */
    AdPrefs adConfig;
    /**
     * Loaded once in onCreate, and reloaded after it closes, so it may already be ready when the
     * user taps a store.
     */
    InterstitialAd adMobInterstitial;
    /**
     * Created in onCreate but only loaded on the first tap that takes the Facebook path.
     */
    com.facebook.ads.InterstitialAd facebookInterstitial;

    /**
     * The second group of categories follows the same Icons/Names/Ids parallel-list rule as the
     * first.
     */
    private static ArrayList<Integer> bankOffersIcons;
    private static ArrayList<String> bankOffersNames;
    private static ArrayList<Integer> giftIcons;
    private static ArrayList<String> giftNames;
    private static ArrayList<Integer> healthIcons;
    private static ArrayList<String> healthNames;
    private static ArrayList<Integer> homeDecorIcons;
    private static ArrayList<String> homeDecorNames;
    private static ArrayList<Integer> hostingIcons;
    private static ArrayList<String> hostingNames;
    private static ArrayList<Integer> sportsIcons;
    private static ArrayList<String> sportsNames;
    private static ArrayList<Integer> groceryIcons;
    private static ArrayList<String> groceryNames;
    private static ArrayList<Integer> toolsIcons;
    private static ArrayList<String> toolsNames;
    public static ArrayList<String> bankOfferIds;
    public static ArrayList<String> giftIds;
    public static ArrayList<String> healthIds;
    public static ArrayList<String> homeDecorIds;
    public static ArrayList<String> hostingIds;
    public static ArrayList<String> sportsIds;
    public static ArrayList<String> groceryIds;
    public static ArrayList<String> toolsIds;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private CategoryListener listener;
    /**
     * Promo banner image; Glide fills it in loadBanner, and its click listener uses flag to decide
     * where to go.
     */
    ImageView bannerView;
    /**
     * These banner fields stay null until loadBanner gets a response with flag 1; the banner tap
     * then copies them into the CouponActivity2 intent.
     */
    String couponType;
    String couponCode;
    String expiryType;
    String expiry;
    String currentDate;
    String couponStoreName;
    String savings;
    String couponIconPath;
    /**
     * External URL for the banner, stored only when the response has flag 0.
     */
    String link;
    String destinationUrl;
    String lastModifiedOn;
    String description;
    /**
     * Banner action chosen by the server: 1 opens the coupon screen, 0 opens link in a chooser, 2
     * opens ChooseBannerOfferActivity; any other value makes a banner tap do nothing. As an int
     * field it starts at 0 until a response sets it.
     */
    int flag;
    String title;
    /**
     * Numeric coupon id from the response; the banner tap turns it into a string with "" +
     * couponId before passing it on.
     */
    int couponId;

    public interface CategoryListener {

    }
    /**
     * Fills every category's lists, then gives the grid an adapter built from the icon list of the
     * current category. It must run after category is read from the extras, because the adapter
     * choice depends on it.
     */
    void populateGrid() {

        // Every list is replaced with a new empty one first. Without this, a second call (for
        // example after the activity is recreated) would append a second copy of each store onto
        // the static lists, and grid positions would no longer match the ids.
        rechargeIcons = new ArrayList<>();
        rechargeNames = new ArrayList<>();
        rechargeIds = new ArrayList<>();

        fashionIcons = new ArrayList<>();
        fashionNames = new ArrayList<>();
        fashionIds = new ArrayList<>();

        foodIcons = new ArrayList<>();
        foodNames = new ArrayList<>();
        foodIds = new ArrayList<>();

        travelIcons = new ArrayList<>();
        travelNames = new ArrayList<>();
        travelIds = new ArrayList<>();

        hotelIcons = new ArrayList<>();
        hotelNames = new ArrayList<>();
        hotelIds = new ArrayList<>();

        entertainmentIcons = new ArrayList<>();
        entertainmentNames = new ArrayList<>();
        entertainmentIds = new ArrayList<>();

        walletIcons = new ArrayList<>();
        walletNames = new ArrayList<>();
        walletIds = new ArrayList<>();

        electronicsIcons = new ArrayList<>();
        electronicsNames = new ArrayList<>();
        electronicsIds = new ArrayList<>();

        othersIcons = new ArrayList<>();
        othersNames = new ArrayList<>();
        othersIds = new ArrayList<>();

        beautyIcons = new ArrayList<>();
        beautyNames = new ArrayList<>();
        beautyIds = new ArrayList<>();

        bankOffersIcons = new ArrayList<>();
        bankOffersNames = new ArrayList<>();
        bankOfferIds = new ArrayList<>();

        giftIcons = new ArrayList<>();
        giftNames = new ArrayList<>();
        giftIds = new ArrayList<>();

        healthIcons = new ArrayList<>();
        healthNames = new ArrayList<>();
        healthIds = new ArrayList<>();

        homeDecorIcons = new ArrayList<>();
        homeDecorNames = new ArrayList<>();
        homeDecorIds = new ArrayList<>();

        hostingIcons = new ArrayList<>();
        hostingNames = new ArrayList<>();
        hostingIds = new ArrayList<>();

        sportsIcons = new ArrayList<>();
        sportsNames = new ArrayList<>();
        sportsIds = new ArrayList<>();

        groceryIcons = new ArrayList<>();
        groceryNames = new ArrayList<>();
        groceryIds = new ArrayList<>();

        toolsIcons = new ArrayList<>();
        toolsNames = new ArrayList<>();
        toolsIds = new ArrayList<>();

        // Beauty: two stores, ids "160" and "161" at positions 0 and 1.
        beautyIcons.add(R.drawable.nykaa);
        beautyNames.add("Nykaa");
        beautyIds.add("160");

        beautyIcons.add(R.drawable.purplle);
        beautyNames.add("Purplle");
        beautyIds.add("161");

        // Bank Offers has a single entry, so its grid shows one tile and any tap gives index 0 and
        // id "174".
        bankOffersIcons.add(R.drawable.bank_offers);
        bankOffersNames.add("Bank Offers");
        bankOfferIds.add("174");

        // Hosting: six entries at positions 0 to 5; positions 4 and 5 both carry id "171".
        hostingIcons.add(R.drawable.bluehost);
        hostingNames.add("BlueHost");
        hostingIds.add("167");

        hostingIcons.add(R.drawable.godaddy);
        hostingNames.add("GoDaddy");
        hostingIds.add("168");

        hostingIcons.add(R.drawable.hostgator);
        hostingNames.add("HostGator");
        hostingIds.add("169");

        hostingIcons.add(R.drawable.bigrock);
        hostingNames.add("BigRock");
        hostingIds.add("170");

        hostingIcons.add(R.drawable.znetlive);
        hostingNames.add("ZnetLive");
        hostingIds.add("171");

        hostingIcons.add(R.drawable.hostingraja);
        hostingNames.add("HostingRaja");
        hostingIds.add("171");

        // Grocery: two stores, ids "165" and "166".
        groceryIcons.add(R.drawable.bigbasket);
        groceryNames.add("BigBasket");
        groceryIds.add("165");

        groceryIcons.add(R.drawable.naturesbasket);
        groceryNames.add("NatureBasket");
        groceryIds.add("166");

        // Sports: three stores at positions 0 to 2 with ids "150", "151" and "153".
        sportsIcons.add(R.drawable.decathlon);
        sportsNames.add("Decathlon");
        sportsIds.add("150");

        sportsIcons.add(R.drawable.adidas);
        sportsNames.add("Adidas");
        sportsIds.add("151");

        sportsIcons.add(R.drawable.sports365);
        sportsNames.add("Sports365");
        sportsIds.add("153");

        // Tools: three stores. No category string selects this list by name in populateGrid; it is
        // reached through the final else of the adapter chain.
        toolsIcons.add(R.drawable.industrybuying);
        toolsNames.add("IndustryBuying");
        toolsIds.add("154");

        toolsIcons.add(R.drawable.moglix);
        toolsNames.add("Moglix");
        toolsIds.add("155");

        toolsIcons.add(R.drawable.tolexo);
        toolsNames.add("Tolexo");
        toolsIds.add("153");

        // Health: eight stores at positions 0 to 7, ids "130" through "137" in order.
        healthIcons.add(R.drawable.healthkart);
        healthNames.add("Healthkart");
        healthIds.add("130");

        healthIcons.add(R.drawable.thyrocare);
        healthNames.add("Thyrocare");
        healthIds.add("131");

        healthIcons.add(R.drawable.zotezo);
        healthNames.add("Zotezo");
        healthIds.add("132");

        healthIcons.add(R.drawable.netmeds);
        healthNames.add("Netmeds");
        healthIds.add("133");

        healthIcons.add(R.drawable.healthgenie);
        healthNames.add("Healthgenie");
        healthIds.add("134");

        healthIcons.add(R.drawable.medlife);
        healthNames.add("Medlife");
        healthIds.add("135");

        healthIcons.add(R.drawable.thebodyshop);
        healthNames.add("TheBodyShop");
        healthIds.add("136");

        healthIcons.add(R.drawable.mg);
        healthNames.add("1mg");
        healthIds.add("137");

        // Home & Decor: six stores here, ids "145" to "149" then "163". A seventh entry is
        // appended near the end of this method.
        homeDecorIcons.add(R.drawable.fabfurnish);
        homeDecorNames.add("FabFurnish");
        homeDecorIds.add("145");

        homeDecorIcons.add(R.drawable.urbanladder);
        homeDecorNames.add("UrbanLadder");
        homeDecorIds.add("146");

        homeDecorIcons.add(R.drawable.housejoy);
        homeDecorNames.add("HouseJoy");
        homeDecorIds.add("147");

        homeDecorIcons.add(R.drawable.housefull);
        homeDecorNames.add("HouseFull");
        homeDecorIds.add("148");

        homeDecorIcons.add(R.drawable.indiacircus);
        homeDecorNames.add("IndiaCircus");
        homeDecorIds.add("149");

        homeDecorIcons.add(R.drawable.wonderchef);
        homeDecorNames.add("WonderChef");
        homeDecorIds.add("163");

        // Gift: eight stores here, with ids not in ascending order ("125", "124", "122", and so
        // on). A ninth entry is appended near the end of this method.
        giftIcons.add(R.drawable.flaberry);
        giftNames.add("Flaberry");
        giftIds.add("125");

        giftIcons.add(R.drawable.floweraura);
        giftNames.add("FlowerAura");
        giftIds.add("124");

        giftIcons.add(R.drawable.fnp);
        giftNames.add("Fnp");
        giftIds.add("122");

        giftIcons.add(R.drawable.giftalove);
        giftNames.add("GiftaLove");
        giftIds.add("162");

        giftIcons.add(R.drawable.giftease);
        giftNames.add("GiftEase");
        giftIds.add("126");

        giftIcons.add(R.drawable.indiangiftsportal);
        giftNames.add("IndianGiftsPortal");
        giftIds.add("123");

        giftIcons.add(R.drawable.printland);
        giftNames.add("PrintLand");
        giftIds.add("128");

        giftIcons.add(R.drawable.archiesonline);
        giftNames.add("ArchiseOnline");
        giftIds.add("129");


        // Recharge: five stores. Position 0 maps to id "20" and position 4 to "162".
        rechargeIcons.add(R.drawable.airtel);
        rechargeNames.add("Airtel");
        rechargeIds.add("20");

        rechargeIcons.add(R.drawable.freecharge);
        rechargeNames.add("Freecharge");
        rechargeIds.add("11");

        rechargeIcons.add(R.drawable.mobikwik);
        rechargeNames.add("Mobikwik");
        rechargeIds.add("19");

        rechargeIcons.add(R.drawable.paytm);
        rechargeNames.add("Paytm");
        rechargeIds.add("13");

        rechargeIcons.add(R.drawable.tatasky);
        rechargeNames.add("Tata Sky");
        rechargeIds.add("162");

        // Fashion: the largest group here. Position n in the grid maps to fashionIds.get(n); for
        // example position 2 gives id "22".
        fashionIcons.add(R.drawable.abof);
        fashionNames.add("Abof");
        fashionIds.add("23");

        fashionIcons.add(R.drawable.ajio);
        fashionNames.add("Ajio");
        fashionIds.add("59");

        fashionIcons.add(R.drawable.amazon);
        fashionNames.add("Amazon");
        fashionIds.add("22");

        fashionIcons.add(R.drawable.bata);
        fashionNames.add("Bata");
        fashionIds.add("101");

        fashionIcons.add(R.drawable.biba);
        fashionNames.add("biba");
        fashionIds.add("96");

        fashionIcons.add(R.drawable.blackberrys);
        fashionNames.add("Blackberrys");
        fashionIds.add("98");

        fashionIcons.add(R.drawable.chumbak);
        fashionNames.add("Chumbak");
        fashionIds.add("78");

        fashionIcons.add(R.drawable.clovia);
        fashionNames.add("Clovia");
        fashionIds.add("79");

        fashionIcons.add(R.drawable.coolwinks);
        fashionNames.add("Coolwinks");
        fashionIds.add("80");

        fashionIcons.add(R.drawable.craftsvilla);
        fashionNames.add("Craftsvilla");
        fashionIds.add("24");

        fashionIcons.add(R.drawable.ebay);
        fashionNames.add("Ebay");
        fashionIds.add("25");

        fashionIcons.add(R.drawable.fashionandyou);
        fashionNames.add("FashioAandYou");
        fashionIds.add("81");

        fashionIcons.add(R.drawable.flipkart);
        fashionNames.add("Flipkart");
        fashionIds.add("26");

        fashionIcons.add(R.drawable.indiarush);
        fashionNames.add("Indiarush");
        fashionIds.add("99");

        fashionIcons.add(R.drawable.jabong);
        fashionNames.add("Jabong");
        fashionIds.add("29");

        fashionIcons.add(R.drawable.happilyunmarried);
        fashionNames.add("Happilyunmarried");
        fashionIds.add("82");

        fashionIcons.add(R.drawable.kaaryah);
        fashionNames.add("Kaaryah");
        fashionIds.add("97");

        fashionIcons.add(R.drawable.kraftly);
        fashionNames.add("Kraftly");
        fashionIds.add("85");

        fashionIcons.add(R.drawable.koovs);
        fashionNames.add("Koovs");
        fashionIds.add("31");

        fashionIcons.add(R.drawable.latestone);
        fashionNames.add("Lateststone");
        fashionIds.add("100");

        fashionIcons.add(R.drawable.lenskart);
        fashionNames.add("LensKart");
        fashionIds.add("92");

        fashionIcons.add(R.drawable.limeroad);
        fashionNames.add("Limeroad");
        fashionIds.add("32");

        fashionIcons.add(R.drawable.myntra);
        fashionNames.add("Myntra");
        fashionIds.add("33");

        fashionIcons.add(R.drawable.nnnow);
        fashionNames.add("NNNOW");
        fashionIds.add("93");

        fashionIcons.add(R.drawable.prettysecrets);
        fashionNames.add("Pretty Secrets");
        fashionIds.add("91");

        fashionIcons.add(R.drawable.shoppersstop);
        fashionNames.add("ShopperStop");
        fashionIds.add("89");

        fashionIcons.add(R.drawable.shopcj);
        fashionNames.add("Shop CJ");
        fashionIds.add("90");

        fashionIcons.add(R.drawable.shopclues);
        fashionNames.add("Shopclues");
        fashionIds.add("12");

        fashionIcons.add(R.drawable.snapdeal);
        fashionNames.add("Snapdeal");
        fashionIds.add("9");

        fashionIcons.add(R.drawable.stalkbuylove);
        fashionNames.add("Stalkbuylove");
        fashionIds.add("88");

        fashionIcons.add(R.drawable.styletag);
        fashionNames.add("Styletag");
        fashionIds.add("93");

        fashionIcons.add(R.drawable.tatacliq);
        fashionNames.add("Tata Cliq");
        fashionIds.add("34");

        fashionIcons.add(R.drawable.trendybharat);
        fashionNames.add("Trendy Bharat");
        fashionIds.add("87");

        fashionIcons.add(R.drawable.velvetcase);
        fashionNames.add("VelvetCase");
        fashionIds.add("95");

        fashionIcons.add(R.drawable.voonik);
        fashionNames.add("Voonik");
        fashionIds.add("58");

        fashionIcons.add(R.drawable.voylla);
        fashionNames.add("Voylla");
        fashionIds.add("84");

        fashionIcons.add(R.drawable.yepme);
        fashionNames.add("Yepme");
        fashionIds.add("30");

        fashionIcons.add(R.drawable.zivame);
        fashionNames.add("Zivame");
        fashionIds.add("83");

        // Food: twelve stores. Tapping position 0 passes id "120", and position 2 passes "36".
        foodIcons.add(R.drawable.behrouzbiryani);
        foodNames.add("BehrouzBiryani");
        foodIds.add("120");

        foodIcons.add(R.drawable.coke2home);
        foodNames.add("Coke2home");
        foodIds.add("121");

        foodIcons.add(R.drawable.dominos);
        foodNames.add("Dominos");
        foodIds.add("36");

        foodIcons.add(R.drawable.faasos);
        foodNames.add("Faasos");
        foodIds.add("38");

        foodIcons.add(R.drawable.freshmenu);
        foodNames.add("FreshMenu");
        foodIds.add("117");

        foodIcons.add(R.drawable.foodpanda);
        foodNames.add("Foodpanda");
        foodIds.add("37");

        foodIcons.add(R.drawable.kfc);
        foodNames.add("KFC");
        foodIds.add("39");

        foodIcons.add(R.drawable.mcdonalds);
        foodNames.add("Mcdonalds");
        foodIds.add("40");

        foodIcons.add(R.drawable.pizzahut);
        foodNames.add("Pizzahut");
        foodIds.add("35");

        foodIcons.add(R.drawable.swiggy);
        foodNames.add("Swiggy");
        foodIds.add("41");

        foodIcons.add(R.drawable.travelkhana);
        foodNames.add("TravelKhana");
        foodIds.add("118");

        foodIcons.add(R.drawable.yumist);
        foodNames.add("Yumist");
        foodIds.add("119");

        // Travel: positions 0 and 2 both carry id "102", so those two tiles send the same
        // category_id to StoreActivity.
        travelIcons.add(R.drawable.airasia);
        travelNames.add("Air Asia");
        travelIds.add("102");

        travelIcons.add(R.drawable.abhibus);
        travelNames.add("Abhibus");
        travelIds.add("50");

        travelIcons.add(R.drawable.booking);
        travelNames.add("Booking");
        travelIds.add("102");

        travelIcons.add(R.drawable.cleartrip);
        travelNames.add("Cleartrip");
        travelIds.add("47");

        travelIcons.add(R.drawable.expedia);
        travelNames.add("Expedia");
        travelIds.add("146");

        travelIcons.add(R.drawable.emirates);
        travelNames.add("Emirates");
        travelIds.add("105");

        travelIcons.add(R.drawable.etihad);
        travelNames.add("Etihad");
        travelIds.add("104");

        travelIcons.add(R.drawable.getmecab);
        travelNames.add("Getmecab");
        travelIds.add("42");

        travelIcons.add(R.drawable.goair);
        travelNames.add("GoAir");
        travelIds.add("116");

        travelIcons.add(R.drawable.goibibo);
        travelNames.add("GoIbibo");
        travelIds.add("106");

        travelIcons.add(R.drawable.ixigo);
        travelNames.add("IxiGo");
        travelIds.add("115");

        travelIcons.add(R.drawable.jugnoo);
        travelNames.add("Jugnoo");
        travelIds.add("57");

        travelIcons.add(R.drawable.mylescars);
        travelNames.add("MylesCars");
        travelIds.add("114");

        travelIcons.add(R.drawable.musafir);
        travelNames.add("Musafir");
        travelIds.add("108");

        travelIcons.add(R.drawable.makemytrip);
        travelNames.add("Make My Trip");
        travelIds.add("46");

        travelIcons.add(R.drawable.meru);
        travelNames.add("Meru");
        travelIds.add("45");

        travelIcons.add(R.drawable.ola);
        travelNames.add("Ola");
        travelIds.add("43");

        travelIcons.add(R.drawable.paytm_bus);
        travelNames.add("Paytm Bus");
        travelIds.add("173");

        travelIcons.add(R.drawable.paytm_flights);
        travelNames.add("Paytm Flights");
        travelIds.add("176");

        travelIcons.add(R.drawable.redbus);
        travelNames.add("Redbus");
        travelIds.add("48");

        travelIcons.add(R.drawable.thomascook);
        travelNames.add("ThomasCook");
        travelIds.add("111");

        travelIcons.add(R.drawable.ticketgoose);
        travelNames.add("TicketGoose");
        travelIds.add("109");

        travelIcons.add(R.drawable.travelguru);
        travelNames.add("TravelGuru");
        travelIds.add("107");

        travelIcons.add(R.drawable.uber);
        travelNames.add("Uber");
        travelIds.add("44");

        travelIcons.add(R.drawable.yatra);
        travelNames.add("Yatra");
        travelIds.add("49");

        travelIcons.add(R.drawable.zoomcar);
        travelNames.add("ZoomCar");
        travelIds.add("112");

        travelIcons.add(R.drawable.qatarairways);
        travelNames.add("QatarAirways");
        travelIds.add("113");

        // Hotel reuses three drawables and ids from the travel group for the same stores ("47",
        // "46", "48"). Its last entry uses id "53", while the travel entry with the same drawable
        // uses "49".
        hotelIcons.add(R.drawable.cleartrip);
        hotelNames.add("Cleartrip");
        hotelIds.add("47");

        hotelIcons.add(R.drawable.fabhotels);
        hotelNames.add("FabHotels");
        hotelIds.add("157");

        hotelIcons.add(R.drawable.findmystay);
        hotelNames.add("FindMyStay");
        hotelIds.add("158");

        hotelIcons.add(R.drawable.hotels);
        hotelNames.add("Hotels");
        hotelIds.add("156");

        hotelIcons.add(R.drawable.makemytrip);
        hotelNames.add("Makemytrip");
        hotelIds.add("46");

        hotelIcons.add(R.drawable.oyoroom);
        hotelNames.add("Oyo Rooms");
        hotelIds.add("52");

        hotelIcons.add(R.drawable.paytm_hotels);
        hotelNames.add("Paytm Hotels");
        hotelIds.add("16");

        hotelIcons.add(R.drawable.rightstay);
        hotelNames.add("Rightstay");
        hotelIds.add("159");

        hotelIcons.add(R.drawable.redbus);
        hotelNames.add("Redbus");
        hotelIds.add("48");

        hotelIcons.add(R.drawable.yatra);
        hotelNames.add("Yatra");
        hotelIds.add("53");

        // Entertainment: two stores, ids "55" and "15".
        entertainmentIcons.add(R.drawable.bookmyshow);
        entertainmentNames.add("Book My Show");
        entertainmentIds.add("55");

        entertainmentIcons.add(R.drawable.paytm_movies);
        entertainmentNames.add("Paytm Movie");
        entertainmentIds.add("15");

        // Wallet starts with an "All Offers" tile (id "175") at position 0, so each store after it
        // sits one position later than the order in which it was added would suggest.
        walletIcons.add(R.drawable.all_offers);
        walletNames.add("All Offers");
        walletIds.add("175");

        walletIcons.add(R.drawable.mobikwik);
        walletNames.add("Mobikwik");
        walletIds.add("19");

        walletIcons.add(R.drawable.paytm_wallet);
        walletNames.add("Paytm");
        walletIds.add("14");

        walletIcons.add(R.drawable.freecharge);
        walletNames.add("Freecharge");
        walletIds.add("11");

        // Electronics shares several ids with fashion ("22", "25", "26", "34", "12", "9"), so the
        // same store can be reached from either category.
        electronicsIcons.add(R.drawable.amazon);
        electronicsNames.add("Amazon");
        electronicsIds.add("22");

        electronicsIcons.add(R.drawable.bajajelectricals);
        electronicsNames.add("BajajElectricals");
        electronicsIds.add("143");

        electronicsIcons.add(R.drawable.ezoneonline);
        electronicsNames.add("Ezoneonline");
        electronicsIds.add("140");

        electronicsIcons.add(R.drawable.ebay);
        electronicsNames.add("Ebay");
        electronicsIds.add("25");

        electronicsIcons.add(R.drawable.flipcart);
        electronicsNames.add("Flipkart");
        electronicsIds.add("26");

        electronicsIcons.add(R.drawable.gadgetsnow);
        electronicsNames.add("GadgetSnow");
        electronicsIds.add("142");

        electronicsIcons.add(R.drawable.greendust);
        electronicsNames.add("Greendust");
        electronicsIds.add("138");

        electronicsIcons.add(R.drawable.hihonor);
        electronicsNames.add("HiHonor");
        electronicsIds.add("141");

        electronicsIcons.add(R.drawable.infibeam);
        electronicsNames.add("Infibeam");
        electronicsIds.add("144");

        electronicsIcons.add(R.drawable.lemall);
        electronicsNames.add("Lemall");
        electronicsIds.add("139");

        electronicsIcons.add(R.drawable.tatacliq);
        electronicsNames.add("Tata cliq");
        electronicsIds.add("34");

        electronicsIcons.add(R.drawable.shopclues);
        electronicsNames.add("Shopclues");
        electronicsIds.add("12");

        electronicsIcons.add(R.drawable.snapdeal);
        electronicsNames.add("Snapdeal");
        electronicsIds.add("9");

        // Others: two stores, ids "61" and "164".
        othersIcons.add(R.drawable.firstcry);
        othersNames.add("FirstCry");
        othersIds.add("61");

        othersIcons.add(R.drawable.hopscotch);
        othersNames.add("HopScotch");
        othersIds.add("164");

        // Appended after the six earlier Home & Decor entries, so this store is at position 6 in
        // the three homeDecor lists and appears last in the grid.
        homeDecorIcons.add(R.drawable.paperfry);
        homeDecorNames.add("Paperfry");
        homeDecorIds.add("60");

        // Appended after the eight earlier gift entries, so it is at position 8 in the gift lists.
        giftIcons.add(R.drawable.printvenue);
        giftNames.add("Printvenue");
        giftIds.add("56");

        // Chooses the icon list for the grid from category. Only icons reach the adapter; names
        // and ids are looked up separately by position in the click handler.
        ResourceImageAdapter adapter;
        // Each branch repeats the null test so a missing "category" extra falls through every
        // branch to the final else.
        if(category != null && category.equalsIgnoreCase("Recharge")) {
            adapter = new ResourceImageAdapter(this, rechargeIcons);
        } else if(category != null && category.equalsIgnoreCase("Fashion")) {
            adapter = new ResourceImageAdapter(this, fashionIcons);
        } else if(category != null && category.equalsIgnoreCase("Electronics")) {
            adapter = new ResourceImageAdapter(this, electronicsIcons);
        }else if(category != null && category.equalsIgnoreCase("Food")) {
            adapter = new ResourceImageAdapter(this, foodIcons);
        }else if(category != null && category.equalsIgnoreCase("Travel")) {
            adapter = new ResourceImageAdapter(this, travelIcons);
        }else if(category != null && category.equalsIgnoreCase("Hotel"))
        {
            adapter = new ResourceImageAdapter(this, hotelIcons);
        }
        else if(category != null && category.equalsIgnoreCase("Entertainment")) {
            adapter = new ResourceImageAdapter(this, entertainmentIcons);
        }
        else if(category != null && category.equalsIgnoreCase("Wallet")) {
            adapter = new ResourceImageAdapter(this, walletIcons);
        }
        else if(category != null && category.equalsIgnoreCase("Bank Offers")) {
            adapter = new ResourceImageAdapter(this, bankOffersIcons);
        }
        else if(category != null && category.equalsIgnoreCase("Hosting")) {
            adapter = new ResourceImageAdapter(this, hostingIcons);
        }
        else if(category != null && category.equalsIgnoreCase("Sports")) {
            adapter = new ResourceImageAdapter(this, sportsIcons);
        }
        else if(category != null && category.equalsIgnoreCase("Gift")) {
            adapter = new ResourceImageAdapter(this, giftIcons);
        }
        else if(category != null && category.equalsIgnoreCase("Beauty")) {
            adapter = new ResourceImageAdapter(this, beautyIcons);
        }
        else if(category != null && category.equalsIgnoreCase("Home & Decor")) {
            adapter = new ResourceImageAdapter(this, homeDecorIcons);
        }
        else if(category != null && category.equalsIgnoreCase("Grocery")) {
            adapter = new ResourceImageAdapter(this, groceryIcons);
        }
        else if(category != null && category.equalsIgnoreCase("Health")) {
            adapter = new ResourceImageAdapter(this, healthIcons);
        }
        else if(category != null && category.equalsIgnoreCase("Others")) {
            adapter = new ResourceImageAdapter(this, othersIcons);
        }
        else {
            // Any category not matched above, including null and "Tools", shows the tools icons.
            // So for "Tools" the grid and the click handler's Tools branch use the same lists.
            adapter = new ResourceImageAdapter(this, toolsIcons);
        }
        // Setting the adapter here is what makes the grid show its tiles; the item click listener
        // was already attached earlier in onCreate.
        gridView.setAdapter(adapter);
    }

    /**
     * Fetches the banner for categoryId with Volley and, on success, stores the banner's action
     * fields and loads its image into bannerView with Glide. Both callbacks run after onCreate has
     * returned, so a banner tap before the response arrives sees the initial field values.
     */
    void loadBanner() {
        // The category id is joined onto the end of the request path; the GET response body
        // arrives as a plain String.
        StringRequest bannerRequest = new StringRequest(Request.Method.GET, "https://coupons.example/couponapi/v1/catbanner/" + categoryId
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any parse failure, such as malformed JSON, a missing key or an empty "catbanner"
                // array, is caught and ignored. The banner then keeps no image, and any fields
                // assigned before the failing key keep their new values.
                try {
                    JSONObject obj = new JSONObject(response);
                    // The "error" key must be false for the banner to be used; a true value skips
                    // everything below without any message.
                    boolean error = Boolean.valueOf(obj.getBoolean("error"));
                    if (!error) {
                        JSONArray array = obj.getJSONArray("catbanner");
                        // Only the first element of the "catbanner" array is read; any further
                        // elements are ignored.
                        JSONObject args = array.getJSONObject(0);
                        // flag is stored before the branch so the banner's click listener can
                        // choose its action from it later.
                        flag = args.getInt("flag");
                        // For flag 1, every coupon field must be present, because getString and
                        // getInt throw on a missing key and stop the rest of this handler,
                        // including the image load.
                        if (flag == 1) {
                            couponId = args.getInt("coupon_id");
                            couponCode = args.getString("coupon_code");
                            description = args.getString("description");
                            destinationUrl = args.getString("destination_url");
                            expiryType = args.getString("expiry_type");
                            savings = args.getString("savings");
                            expiry = args.getString("expiry");
                            couponType = args.getString("coupon_type");
                            title = args.getString("title");
                            lastModifiedOn = args.getString("last_modified_on");
                            currentDate = args.getString("current_date");
                            couponStoreName = args.getString("Coupon_store_name");
                            couponIconPath = args.getString("coupon_icon_path");
                        } else if (flag == 0) {
                            link = args.getString("link");
                        }

                        // The image is loaded for every flag value, with disk caching of all
                        // variants so later visits can reuse it.
                        Glide.with(SingleCategoryFragment.this).load(args.getString("banner_image")).thumbnail(0.3f).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(bannerView);
                    }
                } catch (Exception e) {

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and timeouts are only logged; the banner stays empty and flag
                // keeps its previous value.
                Log.e("=========", "=====VolleyError====" + error);
            }
        });

        // 30000 ms initial timeout, 1 retry and a backoff multiplier of 1.0, so the retry also
        // waits 30000 ms: up to about 60 seconds in total before the error listener runs.
        bannerRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.getInstance().getRequestQueue().add(bannerRequest);
    }

    /**
     * Sets the cover image to the drawable that matches category.
     */
    void setCoverArt() {
        // A category with no matching branch, including null, leaves the cover view showing
        // whatever image the layout gave it.
        if(category != null && category.equalsIgnoreCase("Recharge"))
        {
            coverArtView.setImageResource(R.drawable.recharge_white);

        } else if(category != null && category.equalsIgnoreCase("Fashion")) {
            coverArtView.setImageResource(R.drawable.fashion);

        } else if(category != null && category.equalsIgnoreCase("Electronics")) {
            coverArtView.setImageResource(R.drawable.mobile_white);

        }else if(category != null && category.equalsIgnoreCase("Food")) {
            coverArtView.setImageResource(R.drawable.food_white);

        }else if(category != null && category.equalsIgnoreCase("Travel")) {
            coverArtView.setImageResource(R.drawable.travel);

        }else if(category != null && category.equalsIgnoreCase("Hotel")) {
            coverArtView.setImageResource(R.drawable.hotel);
        }
        else if(category != null && category.equalsIgnoreCase("Entertainment")) {
            coverArtView.setImageResource(R.drawable.entertainment);
        }
        else if(category != null && category.equalsIgnoreCase("Wallet")) {
            coverArtView.setImageResource(R.drawable.wallet);

        } else if(category != null && category.equalsIgnoreCase("Bank Offers")) {
            coverArtView.setImageResource(R.drawable.bank_offers_w);

        }  else if(category != null && category.equalsIgnoreCase("Hosting")) {
            coverArtView.setImageResource(R.drawable.hosting_w);

        }  else if(category != null && category.equalsIgnoreCase("Sports")) {
            coverArtView.setImageResource(R.drawable.sport_w);

        }  else if(category != null && category.equalsIgnoreCase("Gift")) {
            coverArtView.setImageResource(R.drawable.gift_w);
        }
        else if(category != null && category.equalsIgnoreCase("Beauty")) {
            coverArtView.setImageResource(R.drawable.beauty_w);
        }
        else if(category != null && category.equalsIgnoreCase("Others")) {
            coverArtView.setImageResource(R.drawable.others);
        }
        else if(category != null && category.equalsIgnoreCase("Home & Decor")) {
            coverArtView.setImageResource(R.drawable.home_decor_w);
        }
        else if(category != null && category.equalsIgnoreCase("Grocery")) {
            coverArtView.setImageResource(R.drawable.grocery_w);
        }
        else if(category != null && category.equalsIgnoreCase("Health")) {
            coverArtView.setImageResource(R.drawable.health_w);
        }
        else if(category != null && category.equalsIgnoreCase("Tools")) {
            // Tools has an explicit branch here, unlike populateGrid, where it is reached only
            // through the final else.
            coverArtView.setImageResource(R.drawable.tools_w);
        }
    }
    /**
     * Builds the screen in a fixed order: ad objects and the ad banner, view lookups and
     * listeners, reading the extras, and finally populateGrid, setCoverArt and loadBanner, which
     * need category and categoryId to be set already.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_single_category);

        // Must be created before the interstitials, because their ad unit ids come from it.
        adConfig = new AdPrefs(this);
        // Prepared here but only shown when a grid tap starts an interstitial.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ad Loading...");
        progressDialog.setIndeterminate(false);

        // Built with the application context and loaded at once, so an ad may be ready by the
        // first tap. Its listener is not set until a tap takes the AdMob path.
        adMobInterstitial = new InterstitialAd(getApplicationContext());
        adMobInterstitial.setAdUnitId(adConfig.getInterstitialId());
        adMobInterstitial.loadAd(new AdRequest.Builder().build());

        // Only constructed here; loadAd is called later, on a tap, if it is not loaded yet.
        this.facebookInterstitial = new com.facebook.ads.InterstitialAd(this, adConfig.getFbInterstitialId());

        // Ads status "1" selects AdMob ads, "0" selects Facebook ads
        if (VpnDetector.isNetworkConnected(this)) {

            // matches("1") treats "1" as a regular expression over the whole string, so it is true
            // only when the status is exactly "1", which contentEquals also tests. A status other
            // than "1" or "0" shows no banner ad at all.
            if (adConfig.getFbAdsStatus().matches("1") || adConfig.getFbAdsStatus().contentEquals("1")) {

                AdLoader.showGoogleBanner(this, findViewById(R.id.banner_container1));

            } else if (adConfig.getFbAdsStatus().matches("0") || adConfig.getFbAdsStatus().contentEquals("0")) {
                // Facebook banner, used when the status is exactly "0"; both banner ads go into
                // the same container.
                AdLoader.showFacebookBanner(this, findViewById(R.id.banner_container1));

            }
        }

        gridView = findViewById(R.id.gv_specific_category);
        coverArtView = findViewById(R.id.imageview_cover_art);
        getSupportFragmentManager();

        titleView = findViewById(R.id.txtTitle);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass's onBackPressed directly, so an override of onBackPressed
                // in this class would not run for this button.
                SingleCategoryFragment.super.onBackPressed();
            }
        });
        // Extras may be null when the activity is started without any; both keys are then skipped
        // and category and categoryId stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("category")) {
            category = bundle.getString("category");
            category = bundle.getString("category");
        }
        if (bundle != null && bundle.containsKey("categoryid")) {
            categoryId = bundle.getString("categoryid");
        }

        // The title shows the category string exactly as received.
        titleView.setText(category);

        bannerView = findViewById(R.id.banner);
        bannerView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // flag 0: opens link through a system chooser with a blank title; before the
                // banner has come, or without its link, a tap does nothing.
                if (flag == 0 && link != null) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(link));
                    startActivity(Intent.createChooser(i, " "));
                } else if (flag == 1) {
                    // flag 1: passes the coupon fields stored by loadBanner as separate string
                    // extras. SINGLE_TOP reuses a CouponActivity2 that is already on top of the
                    // task instead of starting a new one.
                    Intent intent = new Intent(SingleCategoryFragment.this, CouponActivity2.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("Coupon_id", "" + couponId);
                    intent.putExtra("Coupon_title", title);
                    intent.putExtra("Coupon_description", description);
                    intent.putExtra("Coupon_destination_link", destinationUrl);
                    intent.putExtra("Coupon_expiry_date", expiry);
                    intent.putExtra("Coupon_store_name", couponStoreName);
                    intent.putExtra("Coupon_icon_path", couponIconPath);
                    intent.putExtra("Coupon_type", couponType);
                    intent.putExtra("Coupon_code", couponCode);
                    startActivity(intent);
                }
                else if (flag == 2) {
                    // flag 2: opens ChooseBannerOfferActivity with no extras. Any other flag value
                    // leaves the tap without effect.
                    startActivity(new Intent(SingleCategoryFragment.this, ChooseBannerOfferActivity.class));
                }
            }
        });

        // On a tap: reset StoreActivity's shared paging state, resolve the store from the
        // category's parallel lists at position i, then either show an interstitial first or go
        // straight to StoreActivity. When an ad is shown, navigation happens in the ad's close or
        // failure callback.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {

                // Static fields on StoreActivity are reset so the store screen starts at page 1 in
                // sort mode 1 instead of keeping the values from an earlier visit.
                StoreActivity.sortMode = 1;
                StoreActivity.pageIndex = 1;

                iconPosition = i;

                // Position i indexes the Ids and Names lists of the same category whose icons
                // filled the grid. For example, with category "Food" a tap at position 2 sets
                // categoryId to "36". A category that matches no branch keeps the previous
                // categoryId and couponName.
                if (category != null && category.equalsIgnoreCase("Recharge")) {
                    categoryId = rechargeIds.get(i);
                    couponName = rechargeNames.get(i).toString();
                    // SpecificCategoryActivity receives the same list object, not a copy, so it
                    // sees whatever list is current until the next populateGrid replaces it.
                    SpecificCategoryActivity.selectedIcons = rechargeIcons;
                } else if (category != null && category.equalsIgnoreCase("Fashion")) {
                    categoryId = fashionIds.get(i);
                    couponName = fashionNames.get(i).toString();
                    SpecificCategoryActivity.selectedIcons = fashionIcons;

                } else if (category != null && category.equalsIgnoreCase("Electronics")) {
                    categoryId = electronicsIds.get(i);
                    couponName = electronicsNames.get(i).toString();
                    SpecificCategoryActivity.selectedIcons = electronicsIcons;

                } else if (category != null && category.equalsIgnoreCase("Food")) {
                    categoryId = foodIds.get(i);
                    couponName = foodNames.get(i).toString();
                    SpecificCategoryActivity.selectedIcons = foodIcons;

                } else if (category != null && category.equalsIgnoreCase("Travel")) {
                    categoryId = travelIds.get(i);
                    couponName = travelNames.get(i).toString();
                    SpecificCategoryActivity.selectedIcons = travelIcons;
                } else if (category != null && category.equalsIgnoreCase("Hotel"))
                {
                    categoryId = hotelIds.get(i);
                    couponName = hotelNames.get(i).toString();
                    SpecificCategoryActivity.selectedIcons = hotelIcons;
                } else if (category != null && category.equalsIgnoreCase("Entertainment")) {
                    categoryId = entertainmentIds.get(i);
                    couponName = entertainmentNames.get(i).toString();
                    SpecificCategoryActivity.selectedIcons = entertainmentIcons;
                } else if (category != null && category.equalsIgnoreCase("Wallet")) {
                    categoryId = walletIds.get(i);
                    couponName = walletNames.get(i).toString();
                    SpecificCategoryActivity.selectedIcons = walletIcons;
                } else if (category != null && category.equalsIgnoreCase("Bank Offers")) {
                    categoryId = bankOfferIds.get(i);
                    couponName = bankOffersNames.get(i).toString();
                    SpecificCategoryActivity.selectedIcons = bankOffersIcons;
                } else if (category != null && category.equalsIgnoreCase("Hosting")) {
                    categoryId = hostingIds.get(i);
                    couponName = hostingNames.get(i).toString();
                    SpecificCategoryActivity.selectedIcons = hostingIcons;
                } else if (category != null && category.equalsIgnoreCase("Sports")) {
                    categoryId = sportsIds.get(i);
                    couponName = sportsNames.get(i).toString();
                    SpecificCategoryActivity.selectedIcons = sportsIcons;
                } else if (category != null && category.equalsIgnoreCase("Gift")) {
                    categoryId = giftIds.get(i);
                    couponName = giftNames.get(i).toString();
                    SpecificCategoryActivity.selectedIcons = giftIcons;
                } else if (category != null && category.equalsIgnoreCase("Beauty")) {
                    categoryId = beautyIds.get(i);
                    couponName = beautyNames.get(i).toString();
                    SpecificCategoryActivity.selectedIcons = beautyIcons;
                } else if (category != null && category.equalsIgnoreCase("Home & Decor")) {
                    categoryId = homeDecorIds.get(i);
                    couponName = homeDecorNames.get(i).toString();
                    SpecificCategoryActivity.selectedIcons = homeDecorIcons;
                } else if (category != null && category.equalsIgnoreCase("Health")) {
                    categoryId = healthIds.get(i);
                    couponName = healthNames.get(i).toString();
                    SpecificCategoryActivity.selectedIcons = healthIcons;
                }  else if (category != null && category.equalsIgnoreCase("Grocery")) {
                    categoryId = groceryIds.get(i);
                    couponName = groceryNames.get(i).toString();
                    SpecificCategoryActivity.selectedIcons = groceryIcons;
                }  else if (category != null && category.equalsIgnoreCase("Tools")) {
                    categoryId = toolsIds.get(i);
                    couponName = toolsNames.get(i).toString();
                    SpecificCategoryActivity.selectedIcons = toolsIcons;
                }
                else if (category != null && category.equalsIgnoreCase("Others")) {
                    categoryId = othersIds.get(i);
                    couponName = othersNames.get(i).toString();
                    SpecificCategoryActivity.selectedIcons = othersIcons;
                }
                // Offline taps go to the final else and show a toast. Nothing is started and no ad
                // is attempted.
                if (VpnDetector.isNetworkConnected(SingleCategoryFragment.this)) {
                    // Same exact "1" check as for the banner: this path uses the AdMob
                    // interstitial.
                    if (adConfig.getFbAdsStatus().matches("1") || adConfig.getFbAdsStatus().contentEquals("1")) {
                        // The dialog is shown first and is dismissed by whichever branch or
                        // callback runs next.
                        progressDialog.show();

                        // When the ad is already loaded it is shown, and StoreActivity is started
                        // later from onAdClosed.
                        if (adMobInterstitial.isLoaded()) {
                            adMobInterstitial.show();
                        } else {
                            // If the ad is not ready the user is not kept waiting: the dialog is
                            // dismissed and StoreActivity starts at once.
                            if (adMobInterstitial != null)
                                if (!adMobInterstitial.isLoaded()) {
                                    progressDialog.dismiss();
                                }
                            progressDialog.dismiss();
                            Intent sampleIntent = new Intent(SingleCategoryFragment.this, StoreActivity.class);
                            Bundle sampleBundle = new Bundle();
                            sampleBundle.putString("category_id", categoryId);
                            sampleBundle.putString("icon_position", String.valueOf(iconPosition));
                            sampleBundle.putString("coupon_name", couponName);
                            sampleIntent.putExtras(sampleBundle);
                            startActivity(sampleIntent);
                            Log.e("mm", "else:-");
                        }


                        // The listener is attached on every AdMob tap, so each new listener
                        // replaces the last one. The callbacks read the fields set by the most
                        // recent tap.
                        adMobInterstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                // Only hides the dialog; a late load does not show the ad or start
                                // any activity.
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {

                                // A failed load while a tap waits for its ad (the dialog up)
                                // still starts StoreActivity with that tap's extras. Any other
                                // tap has started it already.
                                Log.e("mm", "failed:-");
                                if (!progressDialog.isShowing()) return;
                                progressDialog.dismiss();
                                Intent sampleIntent = new Intent(SingleCategoryFragment.this, StoreActivity.class);
                                Bundle sampleBundle = new Bundle();
                                sampleBundle.putString("category_id", categoryId);
                                sampleBundle.putString("icon_position", String.valueOf(iconPosition));
                                sampleBundle.putString("coupon_name", couponName);
                                sampleIntent.putExtras(sampleBundle);
                                startActivity(sampleIntent);
                            }

                            @Override
                            public void onAdOpened() {
                            }

                            @Override
                            public void onAdLeftApplication() {
                            }

                            @Override
                            public void onAdClicked() {

                            }

                            @Override
                            public void onAdClosed() {
                                // Closing the ad continues to StoreActivity, then starts loading a
                                // new ad so one may be ready for the next tap.
                                progressDialog.dismiss();
                                Intent sampleIntent = new Intent(SingleCategoryFragment.this, StoreActivity.class);
                                Bundle sampleBundle = new Bundle();
                                sampleBundle.putString("category_id", categoryId);
                                sampleBundle.putString("icon_position", String.valueOf(iconPosition));
                                sampleBundle.putString("coupon_name", couponName);
                                sampleIntent.putExtras(sampleBundle);
                                startActivity(sampleIntent);
                                if (adMobInterstitial != null)
                                    if (!adMobInterstitial.isLoaded())
                                        adMobInterstitial.loadAd(new AdRequest.Builder().build());
                            }
                        });
                    } else
                    if (adConfig.getFbAdsStatus().matches("0") || adConfig.getFbAdsStatus().contentEquals("0")) {
                        // Facebook path, used when the status is exactly "0".
                        progressDialog.show();

                        // If the ad is not loaded yet, loading starts here and the ad is shown
                        // later from onAdLoaded, which also dismisses the dialog.
                        if (facebookInterstitial == null || !facebookInterstitial.isAdLoaded()) {

                            facebookInterstitial.loadAd();
                        } else {
                            // An ad that is already loaded is shown at once; StoreActivity is
                            // started when it is dismissed.
                            progressDialog.dismiss();
                            facebookInterstitial.show();
                        }

                        // Attached after loadAd on every Facebook tap. Every outcome that ends the
                        // ad (dismissed or error) starts StoreActivity with the same three extras.
                        facebookInterstitial.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // After the user closes the interstitial, the dialog is hidden and
                                // StoreActivity starts.
                                progressDialog.dismiss();
                                Intent sampleIntent = new Intent(SingleCategoryFragment.this, StoreActivity.class);
                                Bundle sampleBundle = new Bundle();
                                sampleBundle.putString("category_id", categoryId);
                                sampleBundle.putString("icon_position", String.valueOf(iconPosition));
                                sampleBundle.putString("coupon_name", couponName);
                                sampleIntent.putExtras(sampleBundle);
                                startActivity(sampleIntent);
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // On any ad error the user still reaches StoreActivity, so a
                                // failed ad does not block navigation.
                                progressDialog.dismiss();
                                Intent sampleIntent = new Intent(SingleCategoryFragment.this, StoreActivity.class);
                                Bundle sampleBundle = new Bundle();
                                sampleBundle.putString("category_id", categoryId);
                                sampleBundle.putString("icon_position", String.valueOf(iconPosition));
                                sampleBundle.putString("coupon_name", couponName);
                                sampleIntent.putExtras(sampleBundle);
                                startActivity(sampleIntent);
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Shows the ad as soon as loading finishes; navigation waits for
                                // onInterstitialDismissed.
                                progressDialog.dismiss();
                                facebookInterstitial.show();
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        });
                    } else {
                        // A status that is neither "1" nor "0" skips ads entirely and starts
                        // StoreActivity at once.
                        progressDialog.dismiss();
                        Intent sampleIntent = new Intent(SingleCategoryFragment.this, StoreActivity.class);
                        Bundle sampleBundle = new Bundle();
                        sampleBundle.putString("category_id", categoryId);
                        sampleBundle.putString("icon_position", String.valueOf(iconPosition));
                        sampleBundle.putString("coupon_name", couponName);
                        sampleIntent.putExtras(sampleBundle);
                        startActivity(sampleIntent);
                    }
                } else {
                    // Dismissing here covers the case where the dialog is still showing from an
                    // earlier tap.
                    progressDialog.dismiss();
                    Toast.makeText(SingleCategoryFragment.this, "Please Check Internet Connection...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Runs last, because all three calls read category or categoryId, which were set from the
        // extras above.
        populateGrid();
        setCoverArt();
        loadBanner();
    }

    /**
     * Has an empty body; the back image's click listener set in onCreate is what handles going
     * back.
     */
    public void backClick(View view) {
    }
}
