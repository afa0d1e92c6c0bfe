/*
 * Drives HomeActivity under Robolectric on a 360 by 740 dp screen and checks what each home
 * control shows or starts. Each test opens the screen through open, which fails if onCreate logged
 * any exception. Lists are tapped only after awaitRows or a pause, because their rows appear after
 * loading. A tap is checked by reading the next started intent through next, which checks the
 * target class and returns the intent so its extras can be read or the screen started. Only the
 * first-run test leaves the saved-categories flag unset, so only it follows the timed registration
 * and the launch marker.
 */
package com.telvolin.promocode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.NetworkImageView;
import com.telvolin.promocode.fragment.SingleCategoryFragment;
import com.telvolin.promocode.util.PreferenceHelper;

import java.util.Arrays;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The home screen: its tabs, sliders, hot coupon, offer button, action-bar icons, back, and the first-run timers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class HomeTest {

    /** Opens HomeActivity as its callers do (no extras); unless firstRun, the categories were saved in Settings first, as its first save does. */
    private HomeActivity open(boolean firstRun) throws Exception {
        // Marking the categories as already saved keeps the first-run path out of every test
        // except the one that passes firstRun, which then sees only the flag the screen writes
        // itself.
        if (!firstRun) PreferenceHelper.putString(Phone.app(), "notificationsaved", "true");
        HomeActivity home = Phone.start(new Intent(Phone.app(), HomeActivity.class));
        // onCreate swallows any failure into this log: nothing may land there
        assertEquals(Arrays.asList(), ShadowLog.getLogsForTag("exception_e"));
        return home;
    }

    /**
     * Takes the next intent the app started and fails unless it targets type; the intent is
     * returned so callers can check its extras or start it.
     */
    private static Intent next(Class<? extends Activity> type) {
        Intent intent = Phone.nextStarted();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Waits until list is visible with at least two child rows, because each caller then taps or
     * reads children 0 and 1; await returning false fails with the message.
     */
    private static void awaitRows(ViewGroup list) throws InterruptedException {
        assertTrue("fewer than two rows", Phone.await(() -> list.isShown() && ((ViewGroup) list).getChildCount() >= 2));
    }

    @Test
    public void newOffersTabOpensEachCoupon() throws Exception {
        HomeActivity home = open(false);
        // Going to top stores and back checks that the new-offers list and the slider return after
        // leaving the tab.
        home.findViewById(R.id.tv_topstores).performClick();
        home.findViewById(R.id.tv_new_offers).performClick();
        ListView offers = home.findViewById(R.id.lv_new_offers);
        awaitRows(offers);
        assertTrue(home.findViewById(R.id.sliderLayout).isShown());

        // Each tap goes to the card_view inside a row, not to the row view itself.
        offers.getChildAt(0).findViewById(R.id.card_view).performClick();
        assertEquals("AIRTEL50", next(CouponActivity2.class).getStringExtra("Coupon_code"));
        offers.getChildAt(1).findViewById(R.id.card_view).performClick();
        Intent second = next(CouponActivity2.class);
        assertEquals("AMZFASHION15", second.getStringExtra("Coupon_code"));
        assertEquals("Amazon", second.getStringExtra("Coupon_store_name"));
        // Starting the captured intent shows that CouponActivity2 renders the offer text, not just
        // that the extras were set.
        Activity coupon = Phone.start(second);
        assertTrue(Phone.texts(coupon.getWindow().getDecorView()).contains("Extra 15% off on fashion"));
    }

    @Test
    public void topStoresTabOpensEachStore() throws Exception {
        HomeActivity home = open(false);
        home.findViewById(R.id.tv_topstores).performClick();
        GridView grid = home.findViewById(R.id.grid_view);
        awaitRows(grid);
        // With top stores active, the new-offers list must be hidden, so the two tabs never show
        // together.
        assertFalse(home.findViewById(R.id.lv_new_offers).isShown());

        // performItemClick takes the child view, its adapter position and a row id; position 0 is
        // the store with category_id 22.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("22", next(StoreActivity2.class).getStringExtra("category_id"));
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent flipkart = next(StoreActivity2.class);
        assertEquals("26", flipkart.getStringExtra("category_id"));
        assertEquals("Flipkart", flipkart.getStringExtra("coupon_name"));
        // The logo file name store-26.png carries the same number as category_id 26.
        assertTrue(flipkart.getStringExtra("imageUrl").endsWith("/store-26.png"));
    }

    @Test
    public void dealOfTheDayTapCarriesItsCoupon() throws Exception {
        HomeActivity home = open(false);
        home.findViewById(R.id.tv_dealoftheday).performClick();
        ListView deals = home.findViewById(R.id.list_view_deal);
        awaitRows(deals);

        deals.getChildAt(0).findViewById(R.id.card_view).performClick();
        // getIntExtra falls back to 0 here, so a missing Coupon_id fails the comparison.
        assertEquals(2202, next(CouponActivity2.class).getIntExtra("Coupon_id", 0));
        deals.getChildAt(1).findViewById(R.id.card_view).performClick();
        Intent deal = next(CouponActivity2.class);
        assertEquals(3602, deal.getIntExtra("Coupon_id", 0));
        assertEquals("Buy 1 get 1 free on Tuesdays", deal.getStringExtra("Coupon_title"));
        assertEquals("Dominos", deal.getStringExtra("Coupon_store_name"));
        assertEquals("https://shop.example/dominos/tuesday", deal.getStringExtra("Coupon_destination_link"));
        assertEquals("deal", deal.getStringExtra("Coupon_type"));
        // Started with this intent, the coupon screen must show both the deal title and the GRAB
        // THE DEAL label.
        Activity coupon = Phone.start(deal);
        assertTrue(Phone.texts(coupon.getWindow().getDecorView()).containsAll(Arrays.asList("Buy 1 get 1 free on Tuesdays", "GRAB THE DEAL")));
    }

    @Test
    public void categoriesTabLeadsToStoresAndAllStores() throws Exception {
        HomeActivity home = open(false);
        home.findViewById(R.id.tv_categories).performClick();
        // The category strip gets no awaitRows wait, so a fixed 500 ms pause comes before it is
        // read.
        Phone.idle(500);
        RecyclerView categories = home.findViewById(R.id.horigontle_recycler_view_category);
        RecyclerView stores = home.findViewById(R.id.horigontle_recycler_view);
        // The strip holds 18 categories, the same count the first-run registration sends.
        assertEquals(18, categories.getAdapter().getItemCount());
        // the category grid below the strip opens a category
        GridView grid = home.findViewById(R.id.contentContainer).findViewById(R.id.grid_view);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        // The started intent names SingleCategoryFragment as its component and must carry a
        // category extra.
        assertNotNull(next(SingleCategoryFragment.class).getStringExtra("category"));

        // Strip position 1 reveals ll_store_categories with 39 stores, and store position 1 has id
        // 59.
        categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_category).performClick();
        Phone.idle(500);
        assertTrue(home.findViewById(R.id.ll_store_categories).isShown());
        assertEquals(39, stores.getAdapter().getItemCount());
        stores.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_horizontal_item).performClick();
        Intent ajio = next(StoreActivity2.class);
        assertEquals("59", ajio.getStringExtra("category_id"));
        assertEquals("Ajio", ajio.getStringExtra("coupon_name"));

        // GIFTS, the 17th of the strip: "all stores" shows that category
        categories.scrollToPosition(16);
        Phone.idle(500);
        categories.findViewHolderForAdapterPosition(16).itemView.findViewById(R.id.ll_category).performClick();
        Phone.idle(500);
        stores.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_horizontal_item).performClick();
        assertEquals("125", next(StoreActivity2.class).getStringExtra("category_id"));
        home.findViewById(R.id.tv_all_stores).performClick();
        // tv_all_stores puts the strip index 16 into the static selectedIndex before
        // SpecificCategoryActivity starts; that screen must then set clickedPosition to 16 and
        // list 8 stores.
        assertEquals(16, SpecificCategoryActivity.selectedIndex);
        Activity all = Phone.start(next(SpecificCategoryActivity.class));
        Phone.idle(500);
        assertEquals(16, SpecificCategoryActivity.clickedPosition);
        GridView giftStores = all.findViewById(R.id.gv_specific_category);
        assertEquals(8, giftStores.getAdapter().getCount());
    }

    @Test
    public void sliderTapActsOnItsFlag() throws Exception {
        HomeActivity home = open(false);
        ViewPager pager = home.findViewById(R.id.pager);
        // Waits for the slider adapter and at least one page view before counting three pages.
        assertTrue(Phone.await(() -> pager.getAdapter() != null && pager.getChildCount() > 0));
        assertEquals(3, pager.getAdapter().getCount());

        // Page 0 opens its link through a chooser, and the wrapped intent in EXTRA_INTENT holds
        // the URL.
        page(pager, 0).performClick();
        Intent chooser = Phone.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent link = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://shop.example/summer-sale", link.getDataString());

        // Page 1 opens a coupon screen that shows its title; page 2 opens
        // ChooseBannerOfferActivity.
        page(pager, 1).performClick();
        Intent coupon = next(CouponActivity2.class);
        assertEquals("MYNTRA30", coupon.getStringExtra("Coupon_code"));
        assertEquals("30% off on top brands", coupon.getStringExtra("Coupon_title"));
        assertTrue(Phone.texts(Phone.start(coupon).getWindow().getDecorView()).contains("30% off on top brands"));

        page(pager, 2).performClick();
        next(ChooseBannerOfferActivity.class);
    }

    /** The page the pager shows once it is moved to position. */
    private static View page(ViewPager pager, int position) {
        // Jumping without a smooth scroll lets the pager settle within a short pause.
        pager.setCurrentItem(position, false);
        Phone.idle(100);
        // Neighbouring pages are also children, so child order does not follow position. The shown
        // page is the child whose left edge equals scrollX: on a pager W wide, position 2 sits at
        // left 2W when scrollX is 2W.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        // Reached when no child lines up with scrollX, for example when the page has not been laid
        // out yet.
        throw new AssertionError("no page at " + position);
    }

    @Test
    public void hotCouponAndOfferButton() throws Exception {
        HomeActivity home = open(false);
        NetworkImageView hot = home.findViewById(R.id.iv_hotcoupon1);
        Button offer = home.findViewById(R.id.btnRegisterProfile);
        // Waits until the hot-coupon image has loaded and the offer button is visible.
        assertTrue(Phone.await(() -> hot.getDrawable() != null && offer.isShown()));
        // One server.log line must end with the hot-coupons GET over https answered 200.
        assertTrue("over https", Phone.stubFile("server.log").stream().anyMatch(
                l -> l.endsWith(" GET https://api.coupon-backend.example/couponapi/v1/hotcoupons 200")));

        hot.performClick();
        // Like slider page 0, the hot coupon opens its link through a chooser.
        Intent link = Phone.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://shop.example/hot/headphones", link.getDataString());

        assertEquals("Festive Offers", offer.getText().toString());
        offer.performClick();
        next(ChooseBannerOfferActivity.class);
    }

    @Test
    public void actionBarSearchAndSettings() throws Exception {
        HomeActivity home = open(false);
        // ll_search_view opens search and ll_search_view1 opens settings.
        home.findViewById(R.id.ll_search_view).performClick();
        next(SearchActivity.class);
        home.findViewById(R.id.ll_search_view1).performClick();
        next(SettingsActivity.class);
    }

    @Test
    public void backStepsOutOfTheCategoriesPanel() throws Exception {
        HomeActivity home = open(false);
        home.findViewById(R.id.tv_categories).performClick();
        Phone.idle(500);
        // The first back closes only the categories panel: the activity stays open, new offers
        // show again and ll_shoping_stores hides. The second back finishes the activity.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertTrue(home.findViewById(R.id.lv_new_offers).isShown());
        assertFalse(home.findViewById(R.id.ll_shoping_stores).isShown());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void firstRunRegistersCategoriesAfter7sAndMarksLaunchAfter60s() throws Exception {
        // A fresh id for each run lets the received.log search below match only this run's
        // registration line.
        String id = "home-" + UUID.randomUUID();
        PreferenceHelper.putString(Phone.app(), "notificationID", id);
        long start = System.nanoTime();
        open(true);
        assertTrue(Phone.await(() -> PreferenceHelper.getValue(Phone.app(), "notificationsaved", "").equals("true")));
        // At least 7000 ms of real time must pass between calling open and seeing the flag set.
        assertTrue((System.nanoTime() - start) / 1_000_000 >= 7000);

        String sent = null;
        // Keeps the last received line that ends with this run's id.
        for (String line : Phone.stubFile("received.log")) if (line.endsWith(" id=" + id)) sent = line;
        assertNotNull("updatecategory not received", sent);
        assertTrue(sent.startsWith("updatecategory categories="));
        // The line is split on spaces, and field 1 is categories=...; its comma list must hold 18
        // names. For example, "updatecategory categories=A,B id=x" gives "A,B", which splits into
        // 2 names.
        assertEquals(18, sent.split(" ")[1].substring("categories=".length()).split(",").length);
        // the 18 slots SettingsActivity reads
        assertEquals("Beauty", PreferenceHelper.getString(Phone.app(), "notification13", ""));
        assertEquals("BankOffers", PreferenceHelper.getString(Phone.app(), "notification14", ""));
        assertEquals("Hosting", PreferenceHelper.getString(Phone.app(), "notification15", ""));
        assertEquals("Grocery", PreferenceHelper.getString(Phone.app(), "notification16", ""));
        assertEquals("Others", PreferenceHelper.getString(Phone.app(), "notification17", ""));

        // firstlaunched is still empty after the registration and becomes "true" only after a
        // further 60 s.
        assertEquals("", PreferenceHelper.getValue(Phone.app(), "firstlaunched", ""));
        Phone.idle(60_000);
        assertEquals("true", PreferenceHelper.getValue(Phone.app(), "firstlaunched", ""));
    }
}
