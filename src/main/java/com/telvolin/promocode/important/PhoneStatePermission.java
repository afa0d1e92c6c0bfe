/*
 * Asks for the phone-state permission on behalf of the activity it holds. If the system says a
 * rationale should be shown, it only shows a long toast and makes no request on that call.
 */
package com.telvolin.promocode.important;

import android.app.Activity;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

public class PhoneStatePermission {
    Activity activity;

    public PhoneStatePermission(final Activity activity) {
        this.activity = activity;
    }
    public void requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.READ_PHONE_STATE)) {
            Toast.makeText(activity,
                    "Phone state permission needed for IMEI. Please allow in App Settings for additional functionality.",
                    Toast.LENGTH_LONG).show();
        } else {

            ActivityCompat.requestPermissions(activity,
                    new String[]{android.Manifest.permission.READ_PHONE_STATE},
                    5);
        }
    }
}
