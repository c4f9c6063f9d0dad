/*
 * Routes login and logout between the game and the payment SDK. login and logout call the SDK, and
 * the outcomes come back through LoginCallbackImpl and AccountLogoutCallback into the static
 * listener set by setUserListener. Because listener and loggedIn are static, every instance and
 * both callback classes share them.
 */
package com.belsanex.cn.ganga.selrovan.stub;

import android.app.Activity;

import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.yyh.sdk.LoginCallback;
import com.yyh.sdk.YYHSDKAPI;

public final class UserManagerImpl implements IUserManager, SFOnlineLoginListener {

    /**
     * Replaced on each setUserListener call; while it is null, every login and logout event is
     * dropped.
     */
    public static SFOnlineLoginListener listener = null;
    /**
     * Set to true on login success and cleared by AccountLogoutCallback.onLogout, which reports a
     * logout only when it was true.
     */
    public static boolean loggedIn = false;

    @Override
    public final void login(Activity activity, Object obj) {

        // A new callback is made for each call and bound to this instance for the success and
        // failure forwards.
        LoginCallback callback = new LoginCallbackImpl(this);
        YYHSDKAPI.login(activity, callback);
    }

    @Override
    public final void logout(Activity activity, Object obj) {

        // No listener is called here; logout reports reach the game only through
        // AccountLogoutCallback.
        YYHSDKAPI.logout();
    }


    @Override
    public final void setUserListener(Activity activity,
                                      SFOnlineLoginListener loginListener) {
        // 设置监听器
        listener = loginListener;
    }


    @Override
    public final void onLogout(Object object) {
        if (UserManagerImpl.listener != null) {
            UserManagerImpl.listener.onLogout(object);
        }
    }


    @Override
    public final void onLoginSuccess(SFOnlineUser user, Object object) {
        if (UserManagerImpl.listener != null) {
            UserManagerImpl.listener.onLoginSuccess(user, object);
        }
    }


    @Override
    public final void onLoginFailed(String result, Object object) {
        if (UserManagerImpl.listener != null) {
            UserManagerImpl.listener.onLoginFailed(result, object);
        }
    }
}
