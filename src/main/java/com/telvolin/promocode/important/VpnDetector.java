package com.telvolin.promocode.important;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import com.telvolin.promocode.R;

/**
 * Detects VPN networks and reports whether the active network is connected.
 */
public class VpnDetector {

    /** Shows a dialog for every connected VPN network and returns whether the active network is connected. */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // getAllNetworks needs API 21, so older devices skip the VPN scan.
        if (Build.VERSION.SDK_INT >= 21) {
            for (Network network : connectivityManager.getAllNetworks()) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                // 17 = ConnectivityManager.TYPE_VPN
                if (networkInfo.getType() == 17 && networkInfo.isConnected()) {
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(1);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.layout_vpn);
                    // A transparent background lets the custom layout's own shape show.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    ((FrameLayout) dialog.findViewById(R.id.frmOk)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        }
        // False when there is no active network or it is not connected; a VPN does not change the
        // result.
        return (connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isConnected()) ? false : true;
    }
}
