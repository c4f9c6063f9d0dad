package com.selrovan.usersdk;

/**
 * Shows the account that the account tab reports in the center's header.
 */
public class AccountCenterAccountCallback implements OnAccountCallback {

    private final YYHAccountCenterActivity activity;

    /**
     * The account tab calls this from its onResume, so the header is refreshed each time that tab
     * resumes.
     */
    public AccountCenterAccountCallback(YYHAccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccount(Account account) {
        activity.bindAccount(account);
    }
}
