/*
 * Process-wide static helpers: the login id and key, the screen size in pixels, window sizing,
 * toasts and dp-to-pixel conversion. initScreen must run before setWindowSize, because the stored
 * width and height start at zero.
 */
package com.selrovan.usersdk;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

public class GlobalUtils {

    private static int loginId;
    private static String loginKey;
    private static int screenWidth;
    private static int screenHeight;

    public static void setLoginInfo(int id, String key) {
        loginId = id;
        loginKey = key;
    }

    public static int getLoginId() {
        return loginId;
    }

    public static String getLoginKey() {
        return loginKey;
    }

    /**
     * Reads the display metrics once; the stored size changes only when this is called again, for
     * example after a rotation.
     */
    public static void initScreen(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /** Sizes the activity's window to the given share of the screen each way. */
    public static WindowManager.LayoutParams setWindowSize(Activity activity, double widthShare, double heightShare) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // The int cast truncates: a 1080-pixel width at share 0.85 gives 918.
        params.width = (int) (screenWidth * widthShare);
        params.height = (int) (screenHeight * heightShare);
        activity.getWindow().setAttributes(params);
        return params;
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
        // 0.5 = 5, where plain truncation would give 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
