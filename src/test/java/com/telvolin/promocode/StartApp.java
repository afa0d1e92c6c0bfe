/*
 * Drives the app from its launcher intent through each activity it starts until MainActivity
 * appears, then waits for the offers grid to fill. Every screen reached, and any dialog open over
 * it, is printed as its texts and saved as an image, numbered in order by a shared counter.
 */
package com.telvolin.promocode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the manifest's launcher activity as the phone would, idles the
 * main looper until MainActivity shows, and prints and saves each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private int screens;

    @Test
    public void start() throws Exception {
        Intent launch = Phone.app().getPackageManager().getLaunchIntentForPackage(Phone.app().getPackageName());
        Activity activity = Phone.start(launch);
        show(activity);
        while (!(activity instanceof MainActivity)) {
            activity = Phone.startNext();
            // Each started activity other than MainActivity is shown as it arrives. MainActivity
            // is shown only after its grid has rows.
            if (!(activity instanceof MainActivity)) show(activity);
        }
        GridView offers = activity.findViewById(R.id.lv_new_offers);
        Phone.await(() -> offers.getChildCount() > 0);
        show(activity);
    }

    private void show(Activity activity) throws Exception {
        // Idles first so that the screen is drawn before its texts and image are taken.
        Phone.idle(100);
        String name = ++screens + "-" + activity.getClass().getSimpleName();
        System.out.println("== screen " + name + ": " + Phone.texts(activity.getWindow().getDecorView()));
        System.out.println("   saved " + Phone.shot(activity.getWindow().getDecorView(), name));
        Dialog dialog = Phone.dialog();
        if (dialog != null) {
            System.out.println("   dialog: " + Phone.texts(dialog.getWindow().getDecorView()));
            System.out.println("   saved " + Phone.shot(dialog.getWindow().getDecorView(), name + "-dialog"));
        }
    }
}
