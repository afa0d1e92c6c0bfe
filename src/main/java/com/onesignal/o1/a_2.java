/*
 * Contract for an operation that takes a context, a component name and a badge count and may fail
 * with the checked b_2, alongside a method returning a list of strings.
 */
package com.onesignal.o1;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface a_2 {
    List<String> a();

    void a(Context context, ComponentName componentName, int badgeCount) throws b_2;
}
