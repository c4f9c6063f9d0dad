// Stand-in for the channel SDK (sign-in and billing service, not available here).
package com.yyh.sdk;

import android.app.Activity;

import com.selrovan.usersdk.Account;
import com.selrovan.usersdk.ErrorMsg;

public interface LoginCallback {
    void onLoginCancel();

    void onLoginError(Activity activity, ErrorMsg errorMsg);

    void onLoginSuccess(Activity activity, Account account);
}
