/*
 * Static wrapper over the yyh_pref preferences; init must run before any get or put, because prefs
 * stays null until then.
 */
package com.selrovan.usersdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Boolean flags kept in the SDK's SharedPreferences.
 */
public class PrefUtil {

    static final String PREF_NAME = "yyh_pref";
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBool(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public static void putBool(String key, boolean value) {
        // apply saves in the background, but the in-memory value changes at once, so a following
        // getBool sees it.
        prefs.edit().putBoolean(key, value).apply();
    }
}
