/*
 * Tells whether at least one broadcast receiver on the device can handle a given intent.
 */
package com.onesignal.o1.d;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class a_2 {
    public static boolean a(Context context, Intent intent) {
        List<ResolveInfo> queryBroadcastReceivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        // A null result from the package manager is treated the same as an empty list, so both
        // yield false.
        return queryBroadcastReceivers != null && queryBroadcastReceivers.size() > 0;
    }
}
