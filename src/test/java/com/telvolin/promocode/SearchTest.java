/*
 * Exercises store search by opening SearchActivity directly, typing into its autocomplete field,
 * tapping the search icon, and following result rows into store and coupon screens. search is the
 * shared step: it waits until the result list shows exactly the expected names, then checks that
 * the result panel has replaced the trending panel. Started screens are read as Intents and built
 * with Phone.startNext, so several screens stay alive at once. That lets a test go back to an
 * earlier screen's views after opening later ones.
 */
package com.telvolin.promocode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Store search from the search icon of the action bars, trending tags, and the store's coupons. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** Opens the search screen as every action bar's search icon does. */
    private static SearchActivity openSearch() throws Exception {
        // Phone.start builds and sets up the activity from this explicit Intent, with no Intent
        // queued first.
        return Phone.start(new Intent(Phone.app(), SearchActivity.class));
    }

    /** Types the query, taps the search icon and waits until the result list shows the expected stores. */
    private static ListView search(SearchActivity s, String query, String... expected) throws Exception {
        ((AutoCompleteTextView) s.findViewById(R.id.autoCompleteTextView)).setText(query);
        s.findViewById(R.id.iv_search).performClick();
        ListView list = s.findViewById(R.id.lv_new_offers);
        // The await result is ignored, and the next assertion then reports which names actually
        // showed.
        Phone.await(() -> list.getAdapter() != null && names(list).equals(Arrays.asList(expected)));
        assertEquals(Arrays.asList(expected), names(list));
        // Comparing the adapter count as well rules out rows that exist but were not laid out.
        assertEquals(expected.length, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, s.findViewById(R.id.searchResult).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.trendingLayoutTop).getVisibility());
        return list;
    }

    private static List<String> names(ListView list) {
        // Only laid-out children are read, so the list must already be measured for all results to
        // appear.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_store_name)).getText().toString());
        }
        return out;
    }

    @Test
    public void searchFromQueryToCoupon() throws Exception {
        SearchActivity s = openSearch();
        AutoCompleteTextView input = s.findViewById(R.id.autoCompleteTextView);
        input.setText("Payt");
        ListAdapter suggestions = input.getAdapter();
        // Suggestions arrive after typing, through the server, so the test polls until all five
        // are in the adapter.
        assertTrue(Phone.await(() -> suggestions.getCount() == 5));
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < suggestions.getCount(); i++) offered.add((String) suggestions.getItem(i));
        assertEquals(Arrays.asList("Paytm", "Paytm Bus", "Paytm Flights", "Paytm Hotels", "Paytm Movie"), offered);
        // Robolectric's window reports itself GONE, so the framework leaves the drop-down to us
        input.showDropDown();
        // Tapping the first suggestion puts its full store name into the field, which the search
        // then uses.
        shadowOf(Phone.app()).getLatestListPopupWindow().performItemClick(0);
        assertEquals("Paytm", input.getText().toString());

        ListView list = search(s, input.getText().toString(), "Paytm", "Paytm Bus");  // the server's "Default" is skipped

        list.getChildAt(0).findViewById(R.id.card_view).performClick();
        StoreSearchActivity store = Phone.startNext();
        assertEquals("Paytm Coupon", ((TextView) store.findViewById(R.id.tv_coupon__name_header_store_activity)).getText().toString());
        GridView coupons = store.findViewById(R.id.lv_new_offers);
        // Exactly two coupons come back for the first store.
        assertTrue(Phone.await(() -> coupons.getChildCount() == 2));
        View row = coupons.getChildAt(1);
        assertEquals("Up to 10% cashback on movie tickets", ((TextView) row.findViewById(R.id.tv_description_adapter)).getText().toString());
        assertEquals("Expires on: 2030-09-30", ((TextView) row.findViewById(R.id.tv_expirydate)).getText().toString());
        assertEquals("Paytm", ((TextView) row.findViewById(R.id.tv_store_name)).getText().toString());
        ImageView logo = row.findViewById(R.id.iv_paytm);
        assertTrue("logo shown", Phone.await(() -> logo.getDrawable() != null));

        row.findViewById(R.id.ll_store_activity).performClick();
        CouponActivity2 coupon = Phone.startNext();
        assertEquals("Up to 10% cashback on movie tickets", ((TextView) coupon.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Paytm", ((TextView) coupon.findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals("GRAB THE DEAL", ((Button) coupon.findViewById(R.id.bt_grab_a_deal)).getText().toString());

        // the search icon of the coupon's action bar opens the search again
        coupon.findViewById(R.id.ll_search_view).performClick();
        // The search Intent is only checked, not started; the test goes on with the earlier list.
        assertEquals(SearchActivity.class.getName(), Phone.nextStarted().getComponent().getClassName());

        // the second store of the same search opens its own coupons (it has none)
        list.getChildAt(1).findViewById(R.id.card_view).performClick();
        StoreSearchActivity bus = Phone.startNext();
        assertEquals("Paytm Bus Coupon", ((TextView) bus.findViewById(R.id.tv_coupon__name_header_store_activity)).getText().toString());
        GridView none = bus.findViewById(R.id.lv_new_offers);
        // Waiting for an adapter first makes the zero count prove an empty answer was shown, not
        // that loading is still going on.
        assertTrue(Phone.await(() -> none.getAdapter() != null));
        assertEquals(0, none.getCount());

        // back on the first store's screen, its coupons are still its own
        coupons.getChildAt(0).findViewById(R.id.ll_store_activity).performClick();
        Intent first = Phone.nextStarted();
        assertEquals("Paytm", first.getStringExtra("Coupon_store_name"));
        // The coupon code travels as an Intent extra along with the store name.
        assertEquals("PAYTM100", first.getStringExtra("Coupon_code"));
    }

    @Test
    public void trendingTagOpensItsStore() throws Exception {
        SearchActivity s = openSearch();
        ViewGroup trending = s.findViewById(R.id.trendingLayout);
        // Trending tags arrive from the server as three buttons added to this layout.
        assertTrue(Phone.await(() -> trending.getChildCount() == 3));
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < 3; i++) tags.add(((Button) trending.getChildAt(i)).getText().toString());
        assertEquals(Arrays.asList("Amazon Fashion", "Myntra Sale", "Dominos Pizza"), tags);

        trending.getChildAt(1).performClick();
        // The Intent is read before starting so its category_id extra can be checked, then
        // Phone.start builds the store from it.
        Intent next = Phone.nextStarted();
        assertEquals("33", next.getStringExtra("category_id"));
        StoreActivity2 store = Phone.start(next);
        assertEquals("Myntra Sale Coupon", ((TextView) store.findViewById(R.id.tv_coupon__name_header_store_activity)).getText().toString());
        GridView coupons = store.findViewById(R.id.lv_new_offers);
        assertTrue(Phone.await(() -> coupons.getChildCount() == 2));
        assertEquals("30% off on top brands", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_description_adapter)).getText().toString());
        coupons.getChildAt(0).findViewById(R.id.ll_store_activity).performClick();
        // A coupon from this store opens CouponActivity, not the CouponActivity2 that search
        // results lead to.
        CouponActivity coupon = Phone.startNext();
        assertEquals("30% off on top brands", ((TextView) coupon.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void queryRules() throws Exception {
        SearchActivity s = openSearch();
        // Counts the request threads already running, so the check at the end can tell whether the
        // three searches added any.
        long dispatchers = networkDispatchers();
        search(s, "nosuchstore");  // only "Default" comes back, and it is skipped: an empty list
        // spaces go to the server encoded; the two-word name is found alone
        search(s, "paytm bus", "Paytm Bus");
        // so does any other character: "pay#tm" is no store, not "pay"
        search(s, "pay#tm");
        assertEquals("the searches start no request threads of their own", dispatchers, networkDispatchers());
    }

    private static long networkDispatchers() {
        // Volley's NetworkDispatcher is a Thread subclass, so filtering all live threads by type
        // counts the dispatchers of every request queue started so far.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof com.android.volley.NetworkDispatcher).count();
    }
}
