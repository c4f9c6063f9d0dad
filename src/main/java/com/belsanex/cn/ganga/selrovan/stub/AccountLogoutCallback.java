/*
 * Receives account events from the payment SDK and relays them as logouts to the listener stored
 * in UserManagerImpl.
 */
package com.belsanex.cn.ganga.selrovan.stub;

import com.selrovan.usersdk.Account;
import com.yyh.sdk.AccountCallback;

final class AccountLogoutCallback implements AccountCallback {

    AccountLogoutCallback(InitRunnable initRunnable) {
    }

    @Override
    public final void onSwitchAccount(final Account newAccount,
            final Account oldAccount) {
        // An account switch always reports a logout, whether or not loggedIn is set.
        if (UserManagerImpl.listener != null) {
            UserManagerImpl.listener.onLogout("logout");
        }
    }

    @Override
    public final void onLogout() {
        // The flag is cleared before notifying, so a repeated logout event reaches the listener
        // only once per login.
        if (UserManagerImpl.listener != null && UserManagerImpl.loggedIn) {
            UserManagerImpl.loggedIn = false;
            UserManagerImpl.listener.onLogout("logout");
        }
    }

}
