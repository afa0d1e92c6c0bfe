/*
 * Starts SplashActivity and MainActivity under Robolectric to check the launch and the update
 * prompt. Online, the splash stores the fetched ad settings and opens MainActivity after about two
 * seconds. Offline, it shows a toast and starts nothing. MainActivity shows no dialog when the
 * stored version is "1.0", the same value the online launch reads back as latest. With any other
 * version it shows a dialog that back cannot close, and its Update button uses a market link when
 * one resolves and the web link otherwise.
 */
package com.telvolin.promocode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.TextView;

import com.telvolin.promocode.important.AdPrefs;
import com.telvolin.promocode.important.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Launch (online and offline) and the forced update. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void onlineLaunchStoresTheAdSettingsAndOpensMain() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // At 1.9 s nothing has started, so the splash does not leave early; the next started
        // screen must then be MainActivity.
        Phone.idle(1900);
        assertNull("the splash stays about 2 s", Phone.nextStarted());

        assertTrue(Phone.startNext() instanceof MainActivity);
        AdPrefs prefs = new AdPrefs(Phone.app());
        // These values come from the fetched ad config, and received.log shows that the server got
        // the adsconfig request.
        assertEquals("1.0", prefs.getLatestVersion());
        assertEquals("1", prefs.getFbAdsStatus());
        assertTrue(prefs.getPrivacy().startsWith("https://"));
        assertTrue(Phone.stubFile("received.log").contains("adsconfig token="));
    }

    @Test
    public void offlineLaunchToastsAndStaysOnTheSplash() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) Phone.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how ConnectivityManager reports no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Phone.idle(2500);
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        // Five more seconds pass with nothing started, so offline the splash does not move on.
        Phone.idle(5000);
        assertNull(Phone.nextStarted());
    }

    @Test
    public void theInstalledVersionShowsNoUpdateDialog() {
        // The stored "1.0" matches the latest version the online launch reads back, so no dialog
        // is expected.
        new AdPrefs(Phone.app()).setAdsStatus("1.0");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(updateDialog());
    }

    @Test
    public void anotherVersionAsksForAnUpdateThatCannotBeDismissed() {
        new AdPrefs(Phone.app()).setAdsStatus("2.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = updateDialog();
        assertEquals("Please Update Application!", ((TextView) dialog.findViewById(R.id.txt_message)).getText().toString());
        // Back on the dialog must leave it showing, so the update cannot be skipped.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // No market app: the web link is opened instead.
        shadowOf(Phone.app()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.telvolin.promocode"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        TextView update = dialog.findViewById(R.id.btn_submit);
        assertEquals("Update", update.getText().toString());
        update.performClick();
        assertEquals(web.getData(), Phone.nextStarted().getData());

        // With a market app: the market link.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.telvolin.promocode"));
        // Once a resolver is registered for the market link, the next tap uses it instead of the
        // web link.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(market, browser);
        update.performClick();
        assertEquals(market.getData(), Phone.nextStarted().getData());
    }

    /**
     * Finds the update dialog among the shown dialogs by its txt_message view, or returns null
     * when none is showing.
     */
    private static Dialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.txt_message) != null) return dialog;
        }
        return null;
    }
}
