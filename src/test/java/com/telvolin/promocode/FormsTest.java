/*
 * Robolectric tests for the settings, season offers, sign-up, grab-the-deal and coming-soon
 * screens, run against a stub backend reached through Phone. The stub's received.log and
 * server.log keep growing across tests, so a test notes a log's size before acting and inspects
 * only later lines. stubSet switches failure or maintenance modes, and a finally block always
 * switches them back so later tests see a normal server. mobile() makes a new number for each
 * sign-up so that repeats of the same test don't collide.
 */
package com.telvolin.promocode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.toolbox.NetworkImageView;
import com.telvolin.promocode.util.PreferenceHelper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings, season offers, sign-up with OTP, grab the deal, coming soon. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {
    /**
     * The order sets each switch's index in checked(). For example, Food is 2, Travel 3 and Others
     * 17, which gives "[2, 17]". It is also the order in which the labels appear in the
     * updatecategory line, and it differs from CommonDB's category order (Entertainment is 5
     * here).
     */
    private static final int[] SWITCHES = {R.id.switchRecharge, R.id.switchFashion, R.id.switchFood, R.id.switchTravel,
            R.id.switchHotel, R.id.switchEntertainment, R.id.switchWallet, R.id.switchElectronics, R.id.switchGift,
            R.id.switchHealth, R.id.switchHomeDecor, R.id.switchSports, R.id.switchTools, R.id.switchBeauty,
            R.id.switchBankOffers, R.id.switchHosting, R.id.switchGrocery, R.id.switchOthers};
    /**
     * Device id given by phone(). A sign-up's adduseroffer line must carry it as imie.
     */
    private static final String IMEI = "356938035643809";

    // ---- settings

    @Test
    public void settingsSendTheChoicesKeepThemAndTheFirstSaveOpensHome() throws Exception {
        // First visit: only Food and Others are left on before Save.
        SettingsActivity first = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        setSwitches(first, R.id.switchFood, R.id.switchOthers);
        // Lines logged from here on belong to this save.
        int mark = Phone.stubFile("received.log").size();
        first.findViewById(R.id.btnSave).performClick();
        // The chosen labels are joined by commas in switch order, and the id is empty.
        assertEquals("updatecategory categories=Food,Others id=", newLine(mark, "updatecategory"));
        assertTrue(Phone.await(() -> "Updated Successfully".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(HomeActivity.class.getName(), Phone.nextStarted().getComponent().getClassName());
        // After this save the "notification2" preference holds "Food", the first of the two
        // choices.
        assertEquals("Food", PreferenceHelper.getString(Phone.app(), "notification2", ""));

        // A second visit shows the saved choices, indexes 2 and 17.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("[2, 17]", checked(again));
        // Turns Travel, index 3, on, so the next save sends three labels.
        again.findViewById(R.id.switchTravel).performClick();
        mark = Phone.stubFile("received.log").size();
        again.findViewById(R.id.btnSave).performClick();
        assertEquals("updatecategory categories=Food,Travel,Others id=", newLine(mark, "updatecategory"));
        // After the first save, a save closes the screen and starts nothing.
        assertTrue(Phone.await(again::isFinishing));
        assertNull("later saves just close", Phone.nextStarted());
        assertEquals("[2, 3, 17]", checked(Robolectric.buildActivity(SettingsActivity.class).setup().get()));
    }

    @Test
    public void untouchedSavesSendTheLabelsOfTheSwitches() throws Exception {
        // The expected line uses the labels the screen sends, such as "Gifts", "HOMEDECOR" and
        // "BankOffers", not the category titles, in SWITCHES order.
        String all = "updatecategory categories=Recharge,Fashion,Food,Travel,Hotel,Entertainment,Wallet,Electronics,"
                + "Gifts,Health,HOMEDECOR,Sports,Tools,Beauty,BankOffers,Hosting,Grocery,Others id=";
        for (int visit = 0; visit < 2; visit++) {  // the first visit's defaults, then what that save kept
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            int mark = Phone.stubFile("received.log").size();
            long posts = settingsPosts();  // HomeActivity's first-run timer posts the same line to another host
            settings.findViewById(R.id.btnSave).performClick();
            assertEquals(all, newLine(mark, "updatecategory"));
            // Waits for exactly one more post to the settings host, so the count isn't thrown off
            // by the other host.
            assertTrue(Phone.await(() -> settingsPosts() == posts + 1));
            assertTrue(Phone.await(settings::isFinishing));
        }
    }

    @Test
    public void settingsWithNoneOnAskForOne() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Called with no ids, it turns every switch off.
        setSwitches(settings);
        // Settings posts to its own host; HomeActivity's first-run timer of an earlier test may post to another.
        long mark = settingsPosts();
        settings.findViewById(R.id.btnSave).performClick();
        assertEquals("Please select at least one", ShadowToast.getTextOfLatestToast());
        // Gives a request sent by mistake time to reach the log before the count is compared.
        Thread.sleep(500);
        assertEquals(mark, settingsPosts());
        assertNull(Phone.nextStarted());
    }

    // ---- season offers

    @Test
    public void seasonOffersShowTheirBannersAndOpenTheTappedOne() throws Exception {
        ChooseBannerOfferActivity screen = Robolectric.buildActivity(ChooseBannerOfferActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.list);
        // Waits until both offer rows are laid out and both banners have a drawable. The third row
        // is the terms row.
        assertTrue(Phone.await(() -> list.getChildCount() >= 2 && banner(list, 0) != null && banner(list, 1) != null));
        assertEquals(3, list.getCount());

        // Row 1 is the second offer, id "2".
        Intent second = tap(list, 1);
        assertEquals(RegisterProfileActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("2", second.getStringExtra("id"));
        assertEquals("New Year Bonanza", second.getStringExtra("offer_name"));
        assertEquals("https://img.example/offer-2.png", second.getStringExtra("offer_image_url"));
        // Checked with endsWith because the backend base URL comes from the app, not from this
        // test.
        assertTrue(second.getStringExtra("coupon_left").endsWith("/couponapi/v1/couponleft/2"));
        assertTrue(second.getStringExtra("affilate_link").endsWith("/couponapi/v1/affiliatelink/2"));
        assertEquals("1", tap(list, 0).getStringExtra("id"));
        // A tap on the terms row starts nothing, so nextStarted is null.
        assertNull("the terms row does nothing", tap(list, 2));
    }

    @Test
    public void seasonOffersLetGoOfTheSpinnerWhenTheServerFails() throws Exception {
        // Makes the stub answer 503 on the season offer path so that the load fails.
        Phone.stubSet("setfailing", "path=/couponapi/v1/seasonOffer&status=503");
        try {
            Robolectric.buildActivity(ChooseBannerOfferActivity.class).setup();
            // Passes once the progress dialog has been dismissed after the failure.
            assertTrue(Phone.await(() -> Phone.dialog() == null));
        } finally {
            Phone.stubSet("setfailing", "");
        }
    }

    // ---- sign-up

    @Test
    public void signUpShowsTheOfferVerifiesTheNumberAndGivesACode() throws Exception {
        // The permission and device id are set before the screen starts, so the sign-up can read
        // the IMEI.
        phone();
        Intent form = offer(0);
        RegisterProfileActivity screen = Phone.start(form);
        TextView left = screen.findViewById(R.id.txtLeft);
        NetworkImageView banner = screen.findViewById(R.id.iv_banner);
        assertTrue(Phone.await(() -> left.length() > 0 && banner.getDrawable() != null));
        // The number of codes left before this sign-up.
        int before = Integer.parseInt(left.getText().toString());

        String mobile = mobile();
        verify(screen, mobile);
        // After verification the Verify button and the number field are disabled, so the verified
        // number can't be changed.
        assertFalse(screen.findViewById(R.id.btnVerify).isEnabled());
        assertFalse(screen.findViewById(R.id.edtMobile).isEnabled());

        String email = "signup-" + mobile + "@mail.example";
        Intent deal = submit(screen, email, mobile);
        assertEquals(GrabDealActivity.class.getName(), deal.getComponent().getClassName());
        // Offer 0 gives codes of "FEST" plus four digits.
        assertTrue(deal.getStringExtra("coupon").matches("FEST\\d{4}"));
        assertEquals(email, deal.getStringExtra("email"));
        assertEquals(form.getStringExtra("affilate_link"), deal.getStringExtra("affilate_link"));
        // The server must log the sign-up with email, offer id, IMEI and number, in that order.
        assertTrue(Phone.stubFile("received.log").contains("adduseroffer email=" + email + " id=1 imie=" + IMEI + " mobile_number=" + mobile));

        // A new screen for the same offer shows one code fewer, e.g. 40 becomes 39.
        TextView leftNow = ((RegisterProfileActivity) Phone.start(form)).findViewById(R.id.txtLeft);
        assertTrue(Phone.await(() -> leftNow.length() > 0));
        assertEquals(before - 1, Integer.parseInt(leftNow.getText().toString()));
    }

    @Test
    public void submitChecksTheEmailThenTheNumber() throws Exception {
        phone();
        RegisterProfileActivity screen = Phone.start(offer(1));
        TextView left = screen.findViewById(R.id.txtLeft);
        assertTrue(Phone.await(() -> left.length() > 0 && Phone.dialog() == null));
        // The checks run email first, then number. Whitespace counts as blank, and 9 or 11 digits
        // are refused.
        assertEquals("Email can not be blank", submitError(screen, " ", "9876543210"));
        assertEquals("Enter Valid Email", submitError(screen, "someone.mail.example", "9876543210"));
        assertEquals("Number can not be blank", submitError(screen, "someone@mail.example", " "));
        assertEquals("Enter Valid Number", submitError(screen, "someone@mail.example", "987654321"));
        assertEquals("Enter Valid Number", submitError(screen, "someone@mail.example", "98765432101"));
        // A valid but unverified number is refused before anything is sent.
        assertEquals("Please verify your number", submitError(screen, "someone@mail.example", "9876543210"));
        // No progress dialog means no sign-up request was made.
        assertNull("no sign-up sent (its progress dialog)", Phone.dialog());
        assertNull(Phone.nextStarted());
    }

    @Test
    public void aWrongOtpIsRefused() throws Exception {
        RegisterProfileActivity screen = Phone.start(offer(1));
        Button verify = screen.findViewById(R.id.btnVerify);
        EditText edtMobile = screen.findViewById(R.id.edtMobile);
        // Verify with an empty number only sets the field error and sends no OTP.
        verify.performClick();
        assertEquals("Number can not be blank", edtMobile.getError().toString());

        // Sends a correct number but types a wrong OTP.
        enterOtp(screen, mobile(), false);
        assertTrue(Phone.await(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast())));
        // After a refused OTP the button and field stay enabled, so the user can try again.
        assertTrue(verify.isEnabled());
        assertTrue(edtMobile.isEnabled());
    }

    @Test
    public void aRepeatSignUpShowsTheServersMessage() throws Exception {
        phone();
        RegisterProfileActivity screen = Phone.start(offer(0));
        String mobile = mobile();
        String email = "again-" + mobile + "@mail.example";
        verify(screen, mobile);
        assertNotNull(submit(screen, email, mobile));
        ((EditText) screen.findViewById(R.id.edtMobile)).setText(mobile());
        screen.findViewById(R.id.btnSubmit).performClick();
        assertTrue(Phone.await(() -> "You have already registered for this offer".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(Phone.nextStarted());
    }

    // ---- grab the deal

    @Test
    public void grabDealShowsMailsAndCopiesTheCodeAndOpensTheDeal() throws Exception {
        phone();
        String mobile = mobile();
        String email = "deal-" + mobile + "@mail.example";
        RegisterProfileActivity form = Phone.start(offer(1));
        verify(form, mobile);
        Intent deal = submit(form, email, mobile);
        String code = deal.getStringExtra("coupon");
        // Offer 1 gives codes of "NEWYEAR" plus four digits.
        assertTrue(code.matches("NEWYEAR\\d{4}"));
        GrabDealActivity screen = Phone.start(deal);
        assertEquals(code, ((EditText) screen.findViewById(R.id.edtCoupon)).getText().toString());
        // Opening the screen mails the code to the given email without a tap.
        assertTrue(Phone.await(() -> stubHas("mailpromocode email=" + email + " promocode=" + code)));
        // The mail request must be an https POST to the backend and get a 200.
        assertTrue("mailed over https", Phone.stubFile("server.log").stream().anyMatch(
                l -> l.endsWith(" POST https://promo-backend.example/couponapi/v1/mailpromocode 200")));

        screen.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code copied successfully ", ShadowToast.getTextOfLatestToast());

        // The button is found by its text, searching the window's whole view tree.
        withText(screen.getWindow().getDecorView(), "GRAB THE DEAL").performClick();
        Intent[] opened = new Intent[1];
        // A one-element array lets the lambda hand the started intent out.
        assertTrue(Phone.await(() -> (opened[0] = Phone.nextStarted()) != null));
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        // The link the affiliatelink call returns for offer 1.
        assertEquals("https://shop.example/offers/new-year", opened[0].getDataString());
    }

    @Test
    public void grabDealLetsGoOfTheSpinnerWhenNoLinkComes() throws Exception {
        Intent deal = new Intent(Phone.app(), GrabDealActivity.class).putExtra("coupon", "FEST0001").putExtra("email", "nolink@mail.example");
        // an offer the server doesn't know (its error flag), then a server failure
        for (String offer : new String[] {"9", "1"}) {
            GrabDealActivity screen = Phone.start(deal.putExtra("affilate_link", "https://backend.example/couponapi/v1/affiliatelink/" + offer));
            assertTrue(Phone.await(() -> Phone.dialog() == null));
            // The failure is switched on only after the screen has opened, so the load on opening
            // works and only the tap's request fails.
            Phone.stubSet("setfailing", offer.equals("1") ? "path=/couponapi/v1/affiliatelink/&status=503" : "");
            try {
                withText(screen.getWindow().getDecorView(), "GRAB THE DEAL").performClick();
                // A tap shows the spinner, which must be dismissed without any screen opening.
                assertNotNull("spinner", Phone.dialog());
                assertTrue(Phone.await(() -> Phone.dialog() == null));
            } finally {
                Phone.stubSet("setfailing", "");
            }
            assertNull(Phone.nextStarted());
        }
    }

    // ---- coming soon

    @Test
    public void comingSoonOpensHomeWhenMaintenanceIsOver() throws Exception {
        ComingSoonActivity screen = Robolectric.buildActivity(ComingSoonActivity.class).setup().get();
        // With no maintenance mode set, the refresh check lets the screen open Home and finish.
        screen.findViewById(R.id.tv_refresh).performClick();
        Intent[] home = new Intent[1];
        assertTrue(Phone.await(() -> (home[0] = Phone.nextStarted()) != null));
        assertEquals(HomeActivity.class.getName(), home[0].getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void comingSoonStaysWhileMaintenanceGoesOn() throws Exception {
        ComingSoonActivity screen = Robolectric.buildActivity(ComingSoonActivity.class).setup().get();
        int mark = Phone.stubFile("server.log").size();
        // Puts the stub into maintenance, so dbmaintain reports it as still going on.
        Phone.stubSet("setmaintenance", "status=1");
        try {
            screen.findViewById(R.id.tv_refresh).performClick();
            // Waits until the newest server.log line is the dbmaintain call answered 200.
            assertTrue(Phone.await(() -> {
                List<String> lines = Phone.stubFile("server.log");
                return lines.size() > mark && lines.get(lines.size() - 1).endsWith("/couponapi/v1/dbmaintain 200");
            }));
            // About a second of running the main looper and sleeping, so a late start would show
            // before the checks.
            for (int i = 0; i < 20; i++) {
                Phone.idle(50);
                Thread.sleep(50);
            }
        } finally {
            Phone.stubSet("setmaintenance", "");
        }
        assertNull(Phone.nextStarted());
        assertFalse(screen.isFinishing());
    }

    // ---- helpers

    /** The phone gives the app its IMEI, READ_PHONE_STATE being granted. */
    private static void phone() {
        // Without this grant the app can't read the device id set next.
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) Phone.app().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
    }

    /** The intent a tap on season offer row opens, the offers loaded from the server. */
    private static Intent offer(int row) throws Exception {
        ListView list = Robolectric.buildActivity(ChooseBannerOfferActivity.class).setup().get().findViewById(R.id.list);
        // Waits until the list has a row at the wanted index.
        assertTrue(Phone.await(() -> list.getCount() > row));
        return tap(list, row);
    }

    private static Intent tap(ListView list, int row) {
        // The row number is passed as both position and id.
        list.performItemClick(list.getChildAt(row), row, row);
        return Phone.nextStarted();
    }

    private static Object banner(ListView list, int row) {
        return ((ImageView) list.getChildAt(row).findViewById(R.id.offer)).getDrawable();
    }

    /** A 10-digit mobile number no other test uses. */
    private static String mobile() {
        // "9" followed by nanoTime mod 10^9, padded to nine digits. For example, nanoTime 12345
        // gives "9000012345", always ten digits.
        return String.format("9%09d", Math.floorMod(System.nanoTime(), 1000000000L));
    }

    /**
     * Types the number, taps Verify, waits for the OTP dialog, types the OTP the 2factor stand-in sent
     * to that number (or, not right, another one) and taps the dialog's verify button.
     */
    private static void enterOtp(RegisterProfileActivity screen, String mobile, boolean right) throws Exception {
        ((EditText) screen.findViewById(R.id.edtMobile)).setText(mobile);
        screen.findViewById(R.id.btnVerify).performClick();
        assertTrue(Phone.await(() -> Phone.dialog() instanceof AlertDialog));
        String otp = null;
        // The last matching line wins, so the newest OTP sent to that number is used.
        for (String line : Phone.stubFile("otp-outbox.txt")) {
            if (line.startsWith(mobile + " ")) otp = line.substring(mobile.length() + 1);
        }
        // A wrong OTP is the right one plus one, wrapped to six digits. For example, "123456"
        // becomes "123457" and "999999" becomes "000000".
        if (!right) otp = String.format("%06d", (Integer.parseInt(otp) + 1) % 1000000);
        AlertDialog dialog = (AlertDialog) Phone.dialog();
        ((EditText) dialog.findViewById(R.id.editTextDialogUserInput)).setText(otp);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Verifies the number with the OTP the 2factor stand-in sent to it. */
    private static void verify(RegisterProfileActivity screen, String mobile) throws Exception {
        enterOtp(screen, mobile, true);
        // The button's text changes to "Verified" once the server accepts the OTP.
        assertTrue(Phone.await(() -> "Verified".contentEquals(((Button) screen.findViewById(R.id.btnVerify)).getText())));
    }

    /** Fills the form, taps Submit and returns the activity it opens. */
    private static Intent submit(RegisterProfileActivity screen, String email, String mobile) throws Exception {
        ((EditText) screen.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) screen.findViewById(R.id.edtMobile)).setText(mobile);
        screen.findViewById(R.id.btnSubmit).performClick();
        Intent[] next = new Intent[1];
        // Waits until the screen starts its next activity.
        assertTrue(Phone.await(() -> (next[0] = Phone.nextStarted()) != null));
        return next[0];
    }

    /** Fills the form, taps Submit and returns the error shown on a field. */
    private static String submitError(RegisterProfileActivity screen, String email, String mobile) {
        EditText edtEmail = screen.findViewById(R.id.edtEmail);
        EditText edtMobile = screen.findViewById(R.id.edtMobile);
        edtEmail.setText(email);
        edtMobile.setText(mobile);
        // Clears earlier errors so that an error left from the previous call isn't read as this
        // one's.
        edtEmail.setError(null);
        edtMobile.setError(null);
        screen.findViewById(R.id.btnSubmit).performClick();
        // The email error is returned first, matching the order of the checks.
        CharSequence error = edtEmail.getError() != null ? edtEmail.getError() : edtMobile.getError();
        // Gives "null" when neither field shows an error.
        return String.valueOf(error);
    }

    /** Leaves on just the given switches, tapping each that must change. */
    private static void setSwitches(SettingsActivity screen, int... on) {
        for (int id : SWITCHES) {
            boolean wanted = false;
            // True when the id is among those asked for.
            for (int o : on) wanted |= o == id;
            Switch s = screen.findViewById(id);
            // Clicks like a user would, and only switches whose state has to change.
            if (s.isChecked() != wanted) s.performClick();
        }
    }

    /** The indexes of the switches that are on. */
    private static String checked(SettingsActivity screen) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < SWITCHES.length; i++) {
            // For example, Food and Others on gives "[2, 17]".
            if (((Switch) screen.findViewById(SWITCHES[i])).isChecked()) out.append(out.length() == 0 ? "" : ", ").append(i);
        }
        return "[" + out + "]";
    }

    /** The first line for endpoint that received.log got after its first mark lines, waiting for it. */
    private static String newLine(int mark, String endpoint) throws Exception {
        // A one-element array lets the lambda hand the line out.
        String[] line = new String[1];
        Phone.await(() -> {
            List<String> lines = Phone.stubFile("received.log");
            for (int i = mark; i < lines.size(); i++) {
                // Returns the first line for the endpoint at or after mark. If none arrives before
                // await gives up, null is returned and the caller's assertEquals fails.
                if (lines.get(i).startsWith(endpoint + " ")) return (line[0] = lines.get(i)) != null;
            }
            return false;
        });
        return line[0];
    }

    private static long settingsPosts() {
        // Counts calls to the settings host only, not to the other host the first-run timer posts
        // to.
        return Phone.stubFile("server.log").stream().filter(l -> l.contains("//api.backend.example/")).count();
    }

    private static boolean stubHas(String line) {
        return Phone.stubFile("received.log").contains(line);
    }

    private static View withText(View root, String text) {
        // Depth-first, returning the first match in child order, or null if none.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
