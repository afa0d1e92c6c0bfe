/*
 * Drives the main screen end to end under Robolectric, starting each test the way the app starts:
 * the ads-config fetch requests MainActivity, which then asks for the phone-state permission.
 * Taps, drags and back-key presses go to real views, and no started screen runs by itself. Each
 * test reads the next requested Intent through Phone, and where it needs the target screen it
 * builds that screen with Phone.startNext. All helpers act on the single main field opened in
 * openMain. After any tab change, frames must run before visibleGrid reads the page on show.
 * Network results come from the server's answers, or from offline, which clears the active network
 * for the rest of the test.
 */
package com.telvolin.promocode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telvolin.promocode.fragment.SingleCategoryFragment;
import com.telvolin.promocode.important.AdPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen: tabs and pager with the toolbar title, the options menu, the exit dialog,
 * New Offers → coupon, Category → SingleCategoryFragment → StoreActivity and
 * Top Store → StoreActivity2, each reached from MainActivity as the ads config starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Set in openMain; openCategory, visibleGrid, menu, back and frames all read their views from
     * this instance.
     */
    private MainActivity main;

    /** The app's own start: the ads config from the stand-in server, then the MainActivity it opens. */
    @Before
    public void openMain() throws Exception {
        // The fetch runs first because the MainActivity it requests is the one the test opens;
        // startNext polls up to about 15 s for that request.
        MyApplication.fetchAdsConfig(Phone.app());
        main = Phone.startNext();
        // Reading the permission request here also takes it off the started-activity queue, so
        // later nextStarted calls see only what the tests themselves cause.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Phone.nextStarted().getAction());
        // Gives 100 ms of main-looper time so the first page and toolbar title settle before any
        // test reads them.
        Phone.idle(100);
    }

    @Test
    public void tabsPagerAndTitleMoveTogether() {
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        ViewGroup tabs = main.findViewById(R.id.tl_2);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Phone.texts keeps only shown, non-empty TextViews in layout order, so the three tab
        // labels joined by spaces must read exactly like this.
        assertEquals("New Offers Category Top Store", String.join(" ", Phone.texts(tabs)));
        assertEquals("New Offer", MainActivity.toolbar.getTitle().toString());

        // The click only starts the pager's scroll; frames draws the window for about a second so
        // the page change completes before the item and title are read.
        tabs.getChildAt(1).performClick();
        frames();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Categories", MainActivity.toolbar.getTitle().toString());

        // Direction -1 drags left by ten steps of a fifteenth of the width, two thirds of a page
        // in all, enough for the pager to settle on the next page.
        swipe(pager, -1);
        assertEquals(2, pager.getCurrentItem());
        // The selected tab follows a swipe too, not only the other way round: selection moves from
        // tab 1 to tab 2.
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(1).isSelected());
        assertEquals("Top Store", MainActivity.toolbar.getTitle().toString());

        // Each drag moves exactly one page, so two rightward drags from page 2 land on page 0.
        swipe(pager, 1);
        swipe(pager, 1);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(0).isSelected());
        assertEquals("New Offer", MainActivity.toolbar.getTitle().toString());
    }

    @Test
    public void menuOpensConfigLinksRateAndShare() {
        // Each menu item queues one Intent, read off in order with nextStarted before the next
        // item fires.
        menu(R.id.privacy_policy);
        assertEquals("https://apps.example/privacy-policy", Phone.nextStarted().getDataString());
        menu(R.id.more);
        assertEquals("https://apps.example/more-apps", Phone.nextStarted().getDataString());
        menu(R.id.rate);
        Intent rate = Phone.nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate link is a market details URI built on the app's package name.
        assertEquals("market://details?id=com.telvolin.promocode", rate.getDataString());
        menu(R.id.share);
        Intent share = Phone.nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Check out an awesome app called Promo Code\n\n"
                + "https://play.google.com/store/apps/details?id=com.telvolin.promocode", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuLinksOfflineOnlyToast() {
        // From here on the connectivity manager reports no active network for the rest of this
        // test.
        offline();
        menu(R.id.privacy_policy);
        assertEquals("Internet Not Available...", ShadowToast.getTextOfLatestToast());
        // Cleared so the next assertion can only pass on a toast raised by the second item.
        ShadowToast.reset();
        menu(R.id.more);
        assertEquals("Internet Not Available...", ShadowToast.getTextOfLatestToast());
        // Neither link item queued an Intent while offline.
        assertNull(Phone.nextStarted());
    }

    @Test
    public void backAsksBeforeLeaving() {
        // back sends both key down and key up, since the activity handles the back key on key up
        // after tracking the down.
        back();
        // Phone.dialog is null unless the latest dialog is showing, so a back press that skipped
        // the dialog fails on the next line.
        Dialog exit = Phone.dialog();
        assertTrue(Phone.texts(exit.getWindow().getDecorView()).contains("$$ Promo Code $$"));
        exit.findViewById(R.id.btn_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        // A second back press must show the dialog again; this time the okay button finishes the
        // activity.
        back();
        Phone.dialog().findViewById(R.id.btn_okay).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void newOfferTapOpensThatCoupon() throws Exception {
        GridView offers = main.findViewById(R.id.lv_new_offers);
        // The grid fills once the coupon load answers; more than one row is needed because the
        // loop reads rows 0 and 1.
        assertTrue(Phone.await(() -> offers.getChildCount() > 1));
        for (int i = 0; i < 2; i++) {
            String title = ((TextView) offers.getChildAt(i).findViewById(R.id.tv_description_adapter)).getText().toString();
            // Each expiry label is "Expires on: " followed by a date starting with 20.
            assertTrue(((TextView) offers.getChildAt(i).findViewById(R.id.tv_expirydate)).getText().toString().startsWith("Expires on: 20"));
            offers.getChildAt(i).findViewById(R.id.ll_store_activity).performClick();
            // startNext builds the coupon screen from the queued Intent, so its title comes from
            // the extras the tap passed on.
            CouponActivity2 coupon = Phone.startNext();
            assertEquals(title, ((TextView) coupon.findViewById(R.id.tv_title)).getText().toString());
            coupon.finish();
        }
    }

    @Test
    public void adGatesGoOnWithFacebookOrNoAds() throws Exception {
        GridView offers = main.findViewById(R.id.lv_new_offers);
        assertTrue(Phone.await(() -> offers.getChildCount() > 1));
        // Two ad status values are tried in turn, and neither may hold back the coupon tap or the
        // store tap.
        for (String status : new String[] {"0", ""}) {
            new AdPrefs(main).setFbAdsStatus(status);
            offers.getChildAt(1).findViewById(R.id.ll_store_activity).performClick();
            // awaitNext polls, so a start that the ad gate posts later on the looper is still
            // seen.
            Intent coupon = awaitNext();
            assertEquals(CouponActivity2.class.getName(), coupon.getComponent().getClassName());
            assertEquals(((TextView) offers.getChildAt(1).findViewById(R.id.tv_description_adapter)).getText(), coupon.getStringExtra("Coupon_title"));

            // Category position 1 carries the category extra checked below and the categoryid "2".
            SingleCategoryFragment category = openCategory(1);
            GridView stores = category.findViewById(R.id.gv_specific_category);
            // Position 0 with id 0 taps the category's first store.
            stores.performItemClick(stores.getChildAt(0), 0, 0);
            Intent store = awaitNext();
            assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
            assertEquals("Fashion", category.getIntent().getStringExtra("category"));
        }
    }

    @Test
    public void offlineTapsOnlyToast() throws Exception {
        GridView offers = main.findViewById(R.id.lv_new_offers);
        // One row is enough here, since only row 0 is tapped.
        assertTrue(Phone.await(() -> offers.getChildCount() > 0));
        // The category screen opens while still online, so only the two taps below run offline.
        SingleCategoryFragment category = openCategory(0);
        offline();
        offers.getChildAt(0).findViewById(R.id.ll_store_activity).performClick();
        assertEquals("Please Check Internet Connection...", ShadowToast.getTextOfLatestToast());
        // Cleared so the next check reads the store tap's toast, not the coupon tap's.
        ShadowToast.reset();
        GridView stores = category.findViewById(R.id.gv_specific_category);
        stores.performItemClick(stores.getChildAt(0), 0, 0);
        assertEquals("Please Check Internet Connection...", ShadowToast.getTextOfLatestToast());
        // Two seconds of looper time let any delayed start fall due before the check that none was
        // queued.
        Phone.idle(2000);
        assertNull(Phone.nextStarted());
    }

    @Test
    public void categoryOpensItsStoresAndBannerCoupon() throws Exception {
        // Position 0 is the first category, which openCategory checks has categoryid "1".
        SingleCategoryFragment recharge = openCategory(0);
        assertEquals("Recharge", ((TextView) recharge.findViewById(R.id.txtTitle)).getText().toString());
        // getCreatedFromResId gives the resource the drawable was loaded from, so images are
        // compared by resource, not by pixels.
        assertEquals(R.drawable.recharge_white,
                shadowOf(((ImageView) recharge.findViewById(R.id.imageview_cover_art)).getDrawable()).getCreatedFromResId());
        GridView stores = recharge.findViewById(R.id.gv_specific_category);
        // getCount is the adapter's total, not just the rows laid out.
        assertEquals(5, stores.getCount());
        assertEquals(R.drawable.airtel, shadowOf(((ImageView) stores.getChildAt(0)).getDrawable()).getCreatedFromResId());

        ImageView banner = recharge.findViewById(R.id.banner);
        // The banner image loads over the network; the click waits until a drawable is set.
        assertTrue(Phone.await(() -> banner.getDrawable() != null));
        banner.performClick();
        CouponActivity2 coupon = Phone.startNext();
        assertEquals("Flat Rs 50 cashback on recharge", ((TextView) coupon.findViewById(R.id.tv_title)).getText().toString());

        stores.performItemClick(stores.getChildAt(0), 0, 0);
        // A store tap opens StoreActivity, whose header is the store name followed by " Coupon".
        StoreActivity airtel = Phone.startNext();
        assertEquals("Airtel Coupon", ((TextView) airtel.findViewById(R.id.tv_coupon__name_header_store_activity)).getText().toString());
        GridView coupons = airtel.findViewById(R.id.lv_new_offers);
        assertTrue(Phone.await(() -> coupons.getChildCount() > 0));
        assertTrue(Phone.texts(coupons).contains("Flat Rs 50 cashback on recharge"));

        SingleCategoryFragment fashion = openCategory(1);
        GridView fashionStores = fashion.findViewById(R.id.gv_specific_category);
        // Position 2 is the third store of the second category; its Intent carries category_id
        // "22".
        fashionStores.performItemClick(fashionStores.getChildAt(2), 2, 0);
        StoreActivity amazon = Phone.startNext();
        assertEquals("22", amazon.getIntent().getStringExtra("category_id"));
        assertEquals("Amazon Coupon", ((TextView) amazon.findViewById(R.id.tv_coupon__name_header_store_activity)).getText().toString());
        GridView amazonCoupons = amazon.findViewById(R.id.lv_new_offers);
        assertTrue(Phone.await(() -> amazonCoupons.getChildCount() > 0));
    }

    @Test
    public void categoryBannerActsOnItsFlag() throws Exception {
        SingleCategoryFragment fashion = openCategory(1);
        ImageView banner = fashion.findViewById(R.id.banner);
        assertTrue(Phone.await(() -> banner.getDrawable() != null));
        // This banner's tap wraps a VIEW of its link in a chooser, and the chooser's EXTRA_INTENT
        // holds that link.
        banner.performClick();
        Intent chooser = Phone.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://shop.example/fashion-week",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        SingleCategoryFragment travel = openCategory(3);
        ImageView travelBanner = travel.findViewById(R.id.banner);
        assertTrue(Phone.await(() -> travelBanner.getDrawable() != null));
        // The banner of category position 3 opens ChooseBannerOfferActivity instead, so the
        // banner's target depends on what the server sent for it.
        travelBanner.performClick();
        assertEquals(ChooseBannerOfferActivity.class.getName(), Phone.nextStarted().getComponent().getClassName());
    }

    /** New offers let go of their spinner when the server fails; a tap on a category banner that failed does nothing. */
    @Test
    public void failedLoadsLeaveNoSpinnerAndADeadBanner() throws Exception {
        // The server answers 503 on the home coupon path until the finally block clears the
        // setting, so later tests get normal answers.
        Phone.stubSet("setfailing", "path=/couponapi/v1/homecoupon&status=503");
        try {
            // A second MainActivity is started directly because main was opened before the failure
            // was set.
            Phone.start(new Intent(Phone.app(), MainActivity.class));
            Phone.nextStarted();  // its phone-state permission request
            // The loading dialog must close even though the coupon load failed.
            assertTrue(Phone.await(() -> Phone.dialog() == null));
            Phone.stubSet("setfailing", "path=/couponapi/v1/catbanner/&status=503");
            SingleCategoryFragment fashion = openCategory(1);
            // Category position 1 has categoryid "2", so the log line ending "/catbanner/2 503"
            // shows that its banner request failed.
            assertTrue(Phone.await(() -> Phone.stubFile("server.log").stream().anyMatch(l -> l.endsWith("/catbanner/2 503"))));
            // Half a second more lets the app handle the failed response before the tap.
            Phone.idle(500);
            fashion.findViewById(R.id.banner).performClick();
            assertNull(Phone.nextStarted());
        } finally {
            Phone.stubSet("setfailing", "");
        }
    }

    @Test
    public void topStoreTapOpensThatStore() throws Exception {
        ViewGroup tabs = main.findViewById(R.id.tl_2);
        tabs.getChildAt(2).performClick();
        frames();
        // Once frames has run, visibleGrid returns the Top Store page's grid, not a neighbour's.
        GridView grid = (GridView) visibleGrid();
        assertTrue(Phone.await(() -> grid.getChildCount() > 1));
        for (int i = 0; i < 2; i++) {
            // The name is read before the tap because the store header must equal it plus "
            // Coupon".
            String name = ((TextView) grid.getChildAt(i).findViewById(R.id.home_grid_item_names)).getText().toString();
            grid.performItemClick(grid.getChildAt(i), i, 0);
            StoreActivity2 store = Phone.startNext();
            assertEquals(name + " Coupon", ((TextView) store.findViewById(R.id.tv_coupon__name_header_store_activity)).getText().toString());
            GridView coupons = store.findViewById(R.id.lv_new_offers);
            assertTrue(Phone.await(() -> coupons.getChildCount() > 0));
        }
    }

    /** Opens the Category tab and taps the category at position, as a user would. */
    private SingleCategoryFragment openCategory(int position) throws Exception {
        ViewGroup tabs = main.findViewById(R.id.tl_2);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The tab is tapped only when the pager is not already on page 1; frames runs either way
        // so the grid is laid out.
        if (pager.getCurrentItem() != 1) tabs.getChildAt(1).performClick();
        frames();
        GridView categories = (GridView) visibleGrid();
        // The Category page must list 18 categories; any other count means another page's grid was
        // found.
        assertEquals(18, categories.getCount());
        categories.performItemClick(categories.getChildAt(position), position, 0);
        SingleCategoryFragment category = Phone.startNext();
        assertEquals(((TextView) categories.getChildAt(position).findViewById(R.id.txtTitle)).getText(),
                category.getIntent().getStringExtra("category"));
        // categoryid is position plus one as a string: position 0 gives "1", position 3 gives "4".
        assertEquals("" + (position + 1), category.getIntent().getStringExtra("categoryid"));
        return category;
    }

    /** The GridView of the pager page on show. */
    private View visibleGrid() {
        // The pager also keeps neighbouring pages as children, each with its own grid_view. The
        // page whose left edge equals the pager's scrollX is the one on show: with page width W,
        // page 2 sits at 2W and shows when scrollX is 2W.
        ViewPager pager = main.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View grid = pager.getChildAt(i).findViewById(R.id.grid_view);
            if (grid != null && pager.getChildAt(i).getLeft() == pager.getScrollX()) return grid;
        }
        throw new AssertionError("no grid on show");
    }

    private Intent awaitNext() throws InterruptedException {
        // The one-element array lets the lambda keep the Intent it polled. nextStarted removes
        // that Intent from the queue, so a second call would return the request after it.
        Intent[] next = new Intent[1];
        assertTrue(Phone.await(() -> (next[0] = Phone.nextStarted()) != null));
        return next[0];
    }

    private void menu(int id) {
        // Checking for the item first makes a missing menu entry fail here rather than as a silent
        // no-op.
        assertNotNull(MainActivity.toolbar.getMenu().findItem(id));
        // performIdentifierAction runs the item as a tap would, without opening the overflow menu.
        MainActivity.toolbar.getMenu().performIdentifierAction(id, 0);
    }

    private void back() {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // 100 ms of looper time lets the exit dialog show before the caller looks for it.
        Phone.idle(100);
    }

    /** A finger drag across the pager: -1 to the next page, 1 to the previous one. */
    private void swipe(ViewPager pager, int direction) {
        pager.beginFakeDrag();
        // Ten steps of width/15 each: on a 1080-pixel-wide pager that is 72 pixels a step and 720
        // in all.
        for (int i = 0; i < 10; i++) pager.fakeDragBy(direction * pager.getWidth() / 15f);
        pager.endFakeDrag();
        frames();
    }

    /** About a second of the screen's frames: each draws the window, which moves a pager's scroll on. */
    private void frames() {
        // The canvas is sized to the decor view so that each draw covers the whole window.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                main.getWindow().getDecorView().getWidth(), main.getWindow().getDecorView().getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // Sixty frames, each followed by 16 ms of looper time, give 960 ms. Drawing calls the
        // pager's computeScroll, which moves its scroll on, so without drawing a tab change would
        // not complete.
        for (int i = 0; i < 60; i++) {
            main.getWindow().getDecorView().draw(canvas);
            Phone.idle(16);
        }
    }

    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) Phone.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app's connectivity check finds no network.
        shadowOf(cm).setActiveNetworkInfo(null);
    }
}
