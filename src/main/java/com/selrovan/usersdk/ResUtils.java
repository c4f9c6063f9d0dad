/*
 * Finds resource ids by name through reflection on the app's R classes, so init must store the
 * package name first.
 */
package com.selrovan.usersdk;

import android.content.Context;

/**
 * Resolves resource names through the app's R class.
 */
public class ResUtils {

    private static String packageName;

    public static void init(Context context) {
        packageName = context.getPackageName();
    }

    private static int get(String type, String name) {
        try {
            // For example, get("id", "tv_account") reads the static int field tv_account of the
            // class named by the package name plus ".R$id".
            return Class.forName(packageName + ".R$" + type).getField(name).getInt(null);
        } catch (Exception e) {
            LogUtils.e("ResUtils", "no resource " + type + "/" + name);
            // Any failure, such as a missing class or field, is logged, and 0 is returned.
            return 0;
        }
    }

    public static int getLayout(String name) {
        return get("layout", name);
    }

    public static int getId(String name) {
        return get("id", name);
    }

    public static int getColor(String name) {
        return get("color", name);
    }

    public static int getDrawable(String name) {
        return get("drawable", name);
    }
}
