package com.telvolin.promocode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.telvolin.promocode.important.AdPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The store and coupon screens opened the way their callers open them, against the
 * stand-in server: store coupons behind the ad gate, coupons of a category's store with its icon,
 * the category bar and strip, and the coupon screens' buttons and long press.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreCouponTest {

    /** A top store's coupons (StoresFragment's extras); a tap passes the ad gate of the config ("1") to CouponActivity. */
    @Test
    public void storeCouponsOpenTheTappedCouponThroughTheAdGate() throws Exception {
        new AdPrefs(Phone.app()).setFbAdsStatus("1");
        StoreActivity2 store = Phone.start(topStore("22", "Amazon"));
        assertEquals("Amazon Coupon", text(store, R.id.tv_coupon__name_header_store_activity));
        AbsListView coupons = coupons(store, 2);
        assertEquals(Arrays.asList("Extra 15% off on fashion", "Expires on: 2030-12-31"), Phone.texts(row(coupons, 0)));
        assertEquals(Arrays.asList("Up to 40% off on electronics", "Expires on: 2030-03-31"), Phone.texts(row(coupons, 1)));
        ImageView logo = row(coupons, 0).findViewById(R.id.iv_paytm);
        assertTrue(Phone.await(() -> logo.getDrawable() != null));

        row(coupons, 1).findViewById(R.id.ll_store_activity).performClick();
        CouponActivity coupon = Phone.startNext();
        assertEquals("Up to 40% off on electronics", text(coupon, R.id.tv_title));
        assertEquals("Daily deals on headphones, speakers and more.", text(coupon, R.id.tv_description));
        assertEquals("2030-03-31", text(coupon, R.id.tv_expiry_date));
        assertEquals("Amazon", text(coupon, R.id.tv_store_name));

        // the ad network reports a failed load afterwards: the coupon doesn't open a second time
        store.admobInterstitial.getAdListener().onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        assertNull(Phone.nextStarted());
    }

    /** A store from Home's store strip (icon as a drawable): Facebook's gate ("0") never fills and goes on to the coupon, which shows the store's icon. */
    @Test
    public void facebookAdGateGoesOnToTheCouponWithTheStoreIcon() throws Exception {
        new AdPrefs(Phone.app()).setFbAdsStatus("0");
        Intent intent = new Intent(Phone.app(), StoreActivity2.class);
        intent.putExtra("category_id", "20");
        intent.putExtra("icon_position", R.drawable.airtel);
        intent.putExtra("coupon_name", "Airtel");
        StoreActivity2 store = Phone.start(intent);
        AbsListView coupons = coupons(store, 2);
        assertEquals(R.drawable.airtel, icon(row(coupons, 1), R.id.iv_paytm));

        row(coupons, 0).findViewById(R.id.ll_store_activity).performClick();
        CouponActivity coupon = Phone.startNext();
        assertEquals("Flat Rs 50 cashback on recharge", text(coupon, R.id.tv_title));
        assertEquals("Airtel", text(coupon, R.id.tv_store_name));
        assertEquals(R.drawable.airtel, icon(coupon.getWindow().getDecorView(), R.id.iv_coupon_icon));
    }

    /** A store's coupons offline: a tap only toasts. */
    @Test
    public void offlineCouponTapOnlyToasts() throws Exception {
        new AdPrefs(Phone.app()).setFbAdsStatus("1");
        StoreActivity2 store = Phone.start(topStore("26", "Flipkart"));
        AbsListView coupons = coupons(store, 2);
        shadowOf((ConnectivityManager) Phone.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        row(coupons, 0).findViewById(R.id.ll_store_activity).performClick();
        Phone.idle(500);
        assertEquals("Please Check Internet Connection...", ShadowToast.getTextOfLatestToast());
        assertNull(Phone.nextStarted());
    }

    /** A store the server has no coupons for, on both store screens: its header and an empty list, the spinner gone. */
    @Test
    public void storeWithoutCouponsShowsAnEmptyList() throws Exception {
        StoreActivity2 store = Phone.start(topStore("9", "Snapdeal"));
        assertEquals("Snapdeal Coupon", text(store, R.id.tv_coupon__name_header_store_activity));
        coupons(store, 0);
        assertNull(Phone.dialog());

        AbsListView food = foodStores();
        food.performItemClick(row(food, 9), 9, 9);
        StoreActivity swiggy = Phone.startNext();
        assertEquals("Swiggy Coupon", text(swiggy, R.id.tv_coupon__name_header_store_activity));
        coupons(swiggy, 0);
        assertNull(Phone.dialog());
    }

    /** Both store screens let go of their spinner when the server answers with its error flag, or fails. */
    @Test
    public void storeScreensLetGoOfTheSpinnerWhenTheServerFails() throws Exception {
        AbsListView food = foodStores();
        food.performItemClick(row(food, 2), 2, 2);
        Intent dominos = Phone.nextStarted();
        for (String status : new String[] {"200", "503"}) {
            Phone.stubSet("setfailing", "path=/couponapi/v1/stores/&status=" + status);
            try {
                for (Intent store : new Intent[] {dominos, topStore("22", "Amazon")}) {
                    Phone.start(store);
                    assertTrue(store.getComponent().getShortClassName() + " " + status, Phone.await(() -> Phone.dialog() == null));
                }
            } finally {
                Phone.stubSet("setfailing", "");
            }
        }
    }

    /**
     * A category's store (SingleCategoryFragment's tap) lists its coupons with the store's
     * icon, a coupon opens CouponActivity with that icon, and the category bar opens
     * SpecificCategoryActivity on the tapped category.
     */
    @Test
    public void categoryStoreShowsItsIconAndItsBarOpensTheTappedCategory() throws Exception {
        AbsListView grid = foodStores();
        grid.performItemClick(row(grid, 2), 2, 2);
        StoreActivity store = Phone.startNext();
        assertEquals("Dominos Coupon", text(store, R.id.tv_coupon__name_header_store_activity));
        AbsListView coupons = coupons(store, 2);
        assertEquals(Arrays.asList("Buy 1 get 1 free on Tuesdays", "Expires on: 2030-10-31"), Phone.texts(row(coupons, 1)));
        assertEquals(R.drawable.dominos, icon(row(coupons, 0), R.id.iv_paytm));

        row(coupons, 0).findViewById(R.id.ll_store_activity).performClick();
        CouponActivity coupon = Phone.startNext();
        assertEquals("Medium pizza at Rs 99", text(coupon, R.id.tv_title));
        assertEquals("Dominos", text(coupon, R.id.tv_store_name));
        assertEquals(R.drawable.dominos, icon(coupon.getWindow().getDecorView(), R.id.iv_coupon_icon));

        RecyclerView bar = store.findViewById(R.id.horizontal_recycler_view);
        assertEquals(18, bar.getAdapter().getItemCount());
        tap(bar, 3);
        assertTrue(store.isFinishing());
        SpecificCategoryActivity all = Phone.startNext();
        assertEquals(Arrays.asList("TRAVEL"), highlighted(all));
        AbsListView stores = all.findViewById(R.id.gv_specific_category);
        assertEquals(27, stores.getAdapter().getCount());
        assertEquals(Arrays.asList("Air Asia"), Phone.texts(row(stores, 0)));
    }

    /**
     * All stores from Home: the category chosen there (GIFTS) is the one highlighted with its stores; a
     * tapped category shows its own; a tapped store opens StoreActivity with its coupons and icon.
     */
    @Test
    public void allStoresShowsTheChosenCategoryAndOpensItsStores() throws Exception {
        HomeActivity home = Phone.start(new Intent(Phone.app(), HomeActivity.class));
        home.findViewById(R.id.tv_categories).performClick();
        View gifts = scrollTo(home.findViewById(R.id.horigontle_recycler_view_category), 16);
        assertEquals("GIFTS", ((TextView) gifts.findViewById(R.id.tv_category)).getText().toString());
        gifts.findViewById(R.id.ll_category).performClick();
        home.findViewById(R.id.tv_all_stores).performClick();

        SpecificCategoryActivity all = Phone.startNext();
        Phone.idle(100);
        RecyclerView strip = all.findViewById(R.id.horigontle_recycler_view);
        assertEquals(18, strip.getAdapter().getItemCount());
        assertEquals(Arrays.asList("GIFTS"), highlighted(all));
        assertEquals(R.drawable.gift_w, icon(strip.findViewHolderForAdapterPosition(16).itemView, R.id.iv_category));
        AbsListView stores = all.findViewById(R.id.gv_specific_category);
        assertEquals(8, stores.getAdapter().getCount());
        assertEquals(Arrays.asList("Flaberry"), Phone.texts(row(stores, 0)));

        scrollTo(strip, 1).findViewById(R.id.ll_category).performClick();
        Phone.idle(100);
        assertEquals(Arrays.asList("FASHION"), highlighted(all));
        assertEquals(39, stores.getAdapter().getCount());
        assertEquals(Arrays.asList("Amazon"), Phone.texts(row(stores, 2)));

        stores.performItemClick(row(stores, 2), 2, 2);
        Intent next = Phone.nextStarted();
        assertEquals("22", next.getStringExtra("category_id"));
        assertEquals(2, next.getIntExtra("icon_position", -1));
        StoreActivity store = Phone.start(next);
        assertEquals("Amazon Coupon", text(store, R.id.tv_coupon__name_header_store_activity));
        AbsListView coupons = coupons(store, 2);
        assertEquals(Arrays.asList("Extra 15% off on fashion", "Expires on: 2030-12-31"), Phone.texts(row(coupons, 0)));
        assertEquals(R.drawable.amazon, icon(row(coupons, 1), R.id.iv_paytm));
    }

    /** CouponActivity: a coupon reveals its code, then goes to the web; a long press copies the code; a deal goes to its link at once. */
    @Test
    public void couponRevealsItsCodeAndDealGoesToItsLink() throws Exception {
        StoreActivity2 store = Phone.start(topStore("33", "Myntra"));
        AbsListView coupons = coupons(store, 2);
        row(coupons, 0).findViewById(R.id.ll_store_activity).performClick();
        CouponActivity coupon = Phone.startNext();
        TextView button = coupon.findViewById(R.id.bt_grab_a_deal);
        TextView code = coupon.findViewById(R.id.tv_code);
        assertEquals("GRAB THE COUPON", button.getText().toString());
        assertFalse(code.isShown());

        button.performClick();
        assertTrue(code.isShown());
        assertEquals("MYNTRA30", code.getText().toString());
        assertEquals("GO TO WEB", button.getText().toString());
        button.performClick();
        Intent web = Phone.nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://shop.example/myntra/brands", web.getDataString());

        code.performLongClick();
        assertEquals("MYNTRA30", clipboard());
        assertEquals("Code copied successfully ", ShadowToast.getTextOfLatestToast());

        row(coupons, 1).findViewById(R.id.ll_store_activity).performClick();
        CouponActivity deal = Phone.startNext();
        button = deal.findViewById(R.id.bt_grab_a_deal);
        assertEquals("GRAB THE DEAL", button.getText().toString());
        button.performClick();
        assertEquals("https://shop.example/myntra/eoss", chosen(Phone.nextStarted()).getDataString());
        assertFalse(deal.findViewById(R.id.tv_code).isShown());

        // back on the first screen, it still acts on its own coupon
        coupon.findViewById(R.id.bt_grab_a_deal).performClick();
        assertEquals("https://shop.example/myntra/brands", Phone.nextStarted().getDataString());
        code.performLongClick();
        assertEquals("MYNTRA30", clipboard());
    }

    /** CouponActivity2 from Home's new offers: the same two paths, "GO TO WEB" through a chooser; a long press copies the code. */
    @Test
    public void homeOfferCouponAndDealTakeTheirButtonPaths() throws Exception {
        HomeActivity home = Phone.start(new Intent(Phone.app(), HomeActivity.class));
        AbsListView offers = home.findViewById(R.id.lv_new_offers);
        assertTrue(Phone.await(() -> offers.getAdapter() != null && offers.getChildCount() > 0));
        row(offers, 0).findViewById(R.id.card_view).performClick();
        CouponActivity2 coupon = Phone.startNext();
        assertEquals("Flat Rs 50 cashback on recharge", text(coupon, R.id.tv_title));
        assertEquals("Rs 50 cashback on a prepaid recharge of Rs 399 or more.", text(coupon, R.id.tv_description));
        assertEquals("Expires on: 2030-12-31", text(coupon, R.id.tv_expiry_date));
        assertEquals("Airtel", text(coupon, R.id.tv_store_name));
        ImageView logo = coupon.findViewById(R.id.iv_coupon_icon);
        assertTrue(Phone.await(() -> logo.getDrawable() != null));
        TextView button = coupon.findViewById(R.id.bt_grab_a_deal);
        assertEquals("GRAB THE COUPON", button.getText().toString());
        button.performClick();
        TextView code = coupon.findViewById(R.id.tv_code);
        assertEquals("AIRTEL50", code.getText().toString());
        assertTrue(code.isShown());
        button.performClick();
        assertEquals("https://shop.example/airtel/recharge", chosen(Phone.nextStarted()).getDataString());
        code.performLongClick();
        assertEquals("AIRTEL50", clipboard());
        assertEquals("Code copied successfully ", ShadowToast.getTextOfLatestToast());

        row(offers, 5).findViewById(R.id.card_view).performClick();
        CouponActivity2 deal = Phone.startNext();
        assertEquals("Paytm", text(deal, R.id.tv_store_name));
        button = deal.findViewById(R.id.bt_grab_a_deal);
        assertEquals("GRAB THE DEAL", button.getText().toString());
        button.performClick();
        assertEquals("https://shop.example/paytm/movies", chosen(Phone.nextStarted()).getDataString());

        // back on the first screen, it still acts on its own coupon
        code.performLongClick();
        assertEquals("AIRTEL50", clipboard());
        coupon.findViewById(R.id.bt_grab_a_deal).performClick();
        assertEquals("https://shop.example/airtel/recharge", chosen(Phone.nextStarted()).getDataString());
    }

    /** StoresFragment's (and HomeActivity's top stores') intent for a store. */
    private static Intent topStore(String id, String name) {
        Intent intent = new Intent(Phone.app(), StoreActivity2.class);
        intent.putExtra("category_id", id);
        intent.putExtra("imageUrl", "https://img.example/store-" + id + ".png");
        intent.putExtra("coupon_name", name);
        return intent;
    }

    /** The Food category's store grid, opened as CategoryFragment opens it. */
    private static AbsListView foodStores() throws ClassNotFoundException {
        Intent food = new Intent(Phone.app(), com.telvolin.promocode.fragment.SingleCategoryFragment.class);
        food.putExtra("category", "Food");
        food.putExtra("categoryid", "3");
        return Phone.start(food).findViewById(R.id.gv_specific_category);
    }

    /** The store screen's coupon list once the server's answer is shown, with its expected size. */
    private static AbsListView coupons(Activity store, int count) throws InterruptedException {
        AbsListView list = store.findViewById(R.id.lv_new_offers);
        assertTrue(Phone.await(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getCount()));
        assertEquals(count, list.getAdapter().getCount());
        return list;
    }

    /** The row at a position, scrolled on screen. */
    private static View row(AbsListView list, int position) {
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
            Phone.idle(100);
        }
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static View scrollTo(RecyclerView strip, int position) {
        strip.scrollToPosition(position);
        Phone.idle(100);
        return strip.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger's tap on a strip's row (the bar listens to touches, not clicks). */
    private static void tap(RecyclerView strip, int position) {
        View row = scrollTo(strip, position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Titles of the category strip's rows on screen that show the selected colour. */
    private static List<String> highlighted(SpecificCategoryActivity all) {
        RecyclerView strip = all.findViewById(R.id.horigontle_recycler_view);
        int selected = all.getResources().getColor(R.color.app_color);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            View row = strip.getChildAt(i);
            if (((ColorDrawable) row.getBackground()).getColor() == selected) {
                out.add(((TextView) row.findViewById(R.id.tv_category)).getText().toString());
            }
        }
        return out;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) Phone.app().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The link a chooser offers to open. */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view;
    }
}
