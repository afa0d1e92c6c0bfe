/*
 * Checks the VPN warning on the store and coupon screens, VpnDetector.isNetworkConnected, and
 * three helpers other code can use: a badge that broadcasts a count, a scroller with a scaled
 * duration, and a list that reports reaching its bottom. Networks are set through Robolectric's
 * connectivity shadow before or after StoreActivity2 opens, and that screen checks the network
 * when it starts. The badge test registers a receiver and an intent filter between two calls, so
 * the first call must fail and the second must broadcast.
 */
package com.telvolin.promocode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.onesignal.o1.a_2;
import com.onesignal.o1.b_2;
import com.telvolin.promocode.important.VpnDetector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The VPN warning and the calls other code can make (README, "Library calls for other code"). */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    /** A store screen as the search screen's trending tag opens it; it checks the network before its ads. */
    private static StoreActivity2 openStore() throws Exception {
        // category_id 26 and coupon_name are the extras the search screen's trending tag passes.
        Intent intent = new Intent(Phone.app(), StoreActivity2.class);
        intent.putExtra("category_id", "26");
        intent.putExtra("coupon_name", "Flipkart");
        return Phone.start(intent);
    }

    private static void waitForCoupons(StoreActivity2 store) throws Exception {
        GridView coupons = store.findViewById(R.id.lv_new_offers);
        // Waits until the store's coupon grid holds exactly two children.
        assertTrue("coupons shown", Phone.await(() -> coupons.getChildCount() == 2));
    }

    /** The VPN dialog (layout_vpn) if one is showing, else null. */
    private static Dialog vpnDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The VPN dialog is recognised by its frmOk button.
            if (d.isShowing() && d.findViewById(R.id.frmOk) != null) return d;
        }
        return null;
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) Phone.app().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Test
    public void withoutVpn() throws Exception {
        StoreActivity2 store = openStore();
        waitForCoupons(store);
        assertNull("no VPN dialog", vpnDialog());
        // With the default connected network and no VPN, no dialog shows and isNetworkConnected is
        // true.
        assertTrue(VpnDetector.isNetworkConnected(store));

        // Removing the active network makes isNetworkConnected false and raises no dialog on the
        // screen that is already open.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        assertFalse(VpnDetector.isNetworkConnected(store));
        assertNull(vpnDialog());
    }

    @Test
    public void withVpn() throws Exception {
        new com.telvolin.promocode.important.AdPrefs(Phone.app()).setFbAdsStatus("1");  // Google ads on, as the config gives them
        // A connected TYPE_VPN network with id 77 is added before the store opens, so the check at
        // start sees it and shows the dialog.
        shadowOf(connectivity()).addNetwork(ShadowNetwork.newInstance(77), ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED));
        StoreActivity2 store = openStore();
        Dialog vpn = vpnDialog();
        assertNotNull("VPN dialog", vpn);
        vpn.findViewById(R.id.frmOk).performClick();
        assertFalse("OK closes it", vpn.isShowing());

        waitForCoupons(store);
        ((GridView) store.findViewById(R.id.lv_new_offers)).getChildAt(0).findViewById(R.id.ll_store_activity).performClick();
        // Tapping the first coupon starts CouponActivity, which must show its own VPN dialog while
        // the network still counts as connected.
        CouponActivity coupon = Phone.startNext();
        assertNotNull("the coupon screen warns too", vpnDialog());
        assertTrue(VpnDetector.isNetworkConnected(coupon));

        // With a disconnected Wi-Fi as the active network, isNetworkConnected must be false even
        // though the VPN network is still added.
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(VpnDetector.isNetworkConnected(coupon));
    }

    /** A caller's badge, as the README shows: it broadcasts the count when a receiver takes it, else throws b_2. */
    private static final a_2 BADGE = new a_2() {
        // Lists the single launcher package this badge is for.
        @Override
        public List<String> a() {
            return Collections.singletonList("com.example.launcher");
        }

        @Override
        public void a(Context context, ComponentName componentName, int badgeCount) throws b_2 {
            Intent intent = new Intent("com.example.BADGE_COUNT_UPDATE").putExtra("badge_count", badgeCount);
            if (!com.onesignal.o1.d.a_2.a(context, intent)) throw new b_2("unable to resolve intent: " + intent);
            context.sendBroadcast(intent);
        }
    };

    @Test
    public void badgeIntentMatchesOnlyARegisteredReceiver() throws Exception {
        Context app = Phone.app();
        ComponentName home = new ComponentName(app, MainActivity.class);
        // Before any receiver exists the call must throw, and the message must name the action.
        try {
            BADGE.a(app, home, 3);
            throw new AssertionError("no receiver yet, b_2 expected");
        } catch (b_2 expected) {
            assertTrue(expected.getMessage().contains("BADGE_COUNT_UPDATE"));
        }

        ComponentName receiver = new ComponentName("com.example.launcher", "com.example.launcher.BadgeReceiver");
        // After a receiver with a filter for the action is added, the check must accept that
        // action and reject any other.
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(receiver);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(receiver, new IntentFilter("com.example.BADGE_COUNT_UPDATE"));
        assertTrue(com.onesignal.o1.d.a_2.a(app, new Intent("com.example.BADGE_COUNT_UPDATE")));
        assertFalse(com.onesignal.o1.d.a_2.a(app, new Intent("com.example.OTHER_ACTION")));
        BADGE.a(app, home, 3);
        // get(0) is this broadcast, because the failed first call threw before it could send.
        assertEquals(3, shadowOf(Phone.app()).getBroadcastIntents().get(0).getIntExtra("badge_count", 0));
    }

    @Test
    public void scaledScrollLastsFactorTimesLonger() {
        ScaledScroller scroller = new ScaledScroller(Phone.app(), new LinearInterpolator());
        // Factor 4 stretches the requested 250 ms to 1000 ms.
        scroller.setScrollFactor(4);
        scroller.startScroll(0, 0, 100, 0, 250);
        assertEquals(1000, scroller.getDuration());
        // With a linear interpolator, 500 of the 1000 ms covers half of the 100 px, so x is 50 and
        // the scroll is not finished; after the full 1000 ms x is 100.
        Phone.idle(500);
        scroller.computeScrollOffset();
        assertEquals(50, scroller.getCurrX());
        assertFalse(scroller.isFinished());
        Phone.idle(500);
        scroller.computeScrollOffset();
        assertEquals(100, scroller.getCurrX());
        assertTrue(scroller.isFinished());
    }

    @Test
    public void listReportsItsBottom() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Built in code with null attributes; the listener counts each bottom callback.
        ScrollListView list = new ScrollListView(screen, null);
        int[] reached = {0};
        list.setOnBottomReachedListener(new ScrollListView.OnBottomReachedListener() {
            @Override
            public void onBottomReached() {
                reached[0]++;
            }
        });
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 50; i++) rows.add("row " + i);
        list.setAdapter(new ArrayAdapter<>(screen, android.R.layout.simple_list_item_1, rows));
        // A list 300 high holding 50 rows leaves most rows off screen.
        screen.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        Phone.idle(100);
        // One 200 scroll moves past row 0 without nearing the end, so no callback comes.
        list.scrollListBy(200);
        Phone.idle(100);
        assertTrue("scrolled, not at the end", list.getFirstVisiblePosition() > 0 && list.getLastVisiblePosition() < 40);
        assertEquals("bottom not reached", 0, reached[0]);

        // Forty more scrolls of 200 go past the end, so the last row, 49, is visible and the
        // listener has fired at least once.
        for (int i = 0; i < 40; i++) list.scrollListBy(200);
        Phone.idle(100);
        assertEquals(49, list.getLastVisiblePosition());
        assertTrue("bottom reached", reached[0] > 0);
    }
}
