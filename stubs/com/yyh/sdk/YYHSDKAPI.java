// Stand-in for the channel SDK (sign-in and billing service, not available here).
package com.yyh.sdk;

import android.app.Activity;

import com.selrovan.usersdk.Account;
import com.selrovan.usersdk.AccountManager;
import com.selrovan.usersdk.GlobalUtils;

/**
 * No sign-in or billing service exists here: login signs in the account handed over with
 * {@link #setAccount}, and startPay answers unpaid unless {@link #setPaid} was called.
 */
public final class YYHSDKAPI {
    public static CPInfo cpInfo;
    public static boolean toolbarShown;
    public static PayParams lastPayParams;
    private static AccountCallback accountCallback;
    private static Account account;
    private static boolean paid;

    public static void init(Activity activity, CPInfo info, AccountCallback callback) {
        cpInfo = info;
        accountCallback = callback;
        GlobalUtils.setLoginInfo(info.loginId, info.loginKey);
    }

    /** Stand-in only: the account the next login signs in, or null for none. */
    public static void setAccount(Account next) {
        account = next;
    }

    /** Stand-in only: whether startPay answers paid. */
    public static void setPaid(boolean pay) {
        paid = pay;
    }

    public static void login(Activity activity, LoginCallback callback) {
        if (account == null) {
            callback.onLoginCancel();
            return;
        }
        AccountManager.setCurrentUser(account);
        callback.onLoginSuccess(activity, account);
    }

    public static void logout() {
        AccountManager.setCurrentUser(null);
        accountCallback.onLogout();
    }

    /** Stand-in only: the user switches to another account from the toolbar. */
    public static void switchAccount(Account next) {
        Account old = AccountManager.getCurrentUser();
        AccountManager.setCurrentUser(next);
        accountCallback.onSwitchAccount(next, old);
    }

    public static void showToolbar(boolean show) {
        toolbarShown = show;
    }

    public static void startPay(Activity activity, PayParams params, PayResultCallback callback) {
        lastPayParams = params;
        if (paid) {
            callback.onPaySuccess(0, "success");
        } else {
            callback.onPayFaild(-1, "unpaid");
        }
    }
}
