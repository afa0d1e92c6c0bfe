package com.telvolin.promocode.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * String settings kept in the app's default preferences file. getValue/saveValue and
 * getString/putString are two names for the same reads and writes on that one file, so a value
 * saved under one name is read back under the other.
 */
public class PreferenceHelper {

    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getValue(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static void saveValue(Context context, String key, String value) {
        putString(context, key, value);
    }
}
