// Stand-in for the channel SDK (sign-in and billing service, not available here).
package com.yyh.sdk;

import com.selrovan.usersdk.Account;

public interface AccountCallback {
    void onSwitchAccount(Account newAccount, Account oldAccount);

    void onLogout();
}
