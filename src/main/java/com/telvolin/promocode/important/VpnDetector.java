/*
 * Checks the device's networks for a connected VPN and reports whether the active network is
 * connected.
 */
package com.telvolin.promocode.important;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.telvolin.promocode.R;

public class VpnDetector {

    /** Shows a dialog for every connected VPN network and returns whether the active network is connected. */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getAllNetworks needs Lollipop or later, so older devices skip the VPN dialogs and get
        // only the connectivity result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (Network network : connectivityManager.getAllNetworks()) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                if (networkInfo.getType() == ConnectivityManager.TYPE_VPN && networkInfo.isConnected()) {
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The dialog cannot be cancelled with back or an outside touch, so the frmOk
                    // view is the only way to dismiss it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.layout_vpn);
                    // A transparent window background lets the layout's own shape show instead of
                    // the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.findViewById(R.id.frmOk).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        }
        // The dialogs do not affect the result: a connected VPN still gives true when the active
        // network is connected, and a missing active network gives false.
        return (connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isConnected()) ? false : true;
    }
}
