/*
 * Translates the SDK's login outcomes into calls on UserManagerImpl, which passes them on to the
 * game's listener. Cancel and error both become onLoginFailed with a fixed reason string, and the
 * SDK's ErrorMsg is not forwarded.
 */
package com.belsanex.cn.ganga.selrovan.stub;

import android.app.Activity;

import com.selrovan.usersdk.Account;
import com.selrovan.usersdk.ErrorMsg;
import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.yyh.sdk.LoginCallback;
import com.yyh.sdk.YYHSDKAPI;

final class LoginCallbackImpl implements LoginCallback {

    private UserManagerImpl userManager;

    LoginCallbackImpl(UserManagerImpl userManager) {
        this.userManager = userManager;
    }

    @Override
    public final void onLoginCancel() {
        this.userManager.onLoginFailed("ganga", "LoginCancel");
    }

    @Override
    public final void onLoginError(Activity activity, ErrorMsg errorMsg) {
        this.userManager.onLoginFailed("ganga", "LoginFailed");
    }

    @Override
    public final void onLoginSuccess(Activity activity, Account account) {
        // The numeric userId becomes a string; the name and ticket go into the user unchanged.
        SFOnlineUser user = ISFOnlineUserHoloder.createUser(activity, String.valueOf(account.userId),
                account.userName, account.ticket);
        this.userManager.onLoginSuccess(user, "LoginSuccess");
        YYHSDKAPI.showToolbar(true);
        // Set after the listener is told; AccountLogoutCallback.onLogout checks it before
        // reporting a logout.
        UserManagerImpl.loggedIn = true;
    }

}
