/*
 * Shows the current account's user name in the account tab and passes the account to an optional
 * callback each time the tab resumes. It sends no requests, so both HTTP handlers do nothing.
 */
package com.selrovan.usersdk;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Account tab: shows the signed-in account and reports it to its callback on resume.
 */
public class YYHAccountAccountFragment extends YYHFragment {

    private OnAccountCallback accountCallback;
    private TextView accountView;

    public void setOnAccountCallback(OnAccountCallback callback) {
        this.accountCallback = callback;
    }

    @Override
    protected void handleErrorMessage(Message msg) {
    }

    @Override
    protected void handleSuccessMessage(Message msg) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View accountTab = inflater.inflate(ResUtils.getLayout("yyh_fragment_acenter_account"), container, false);
        // onResume relies on accountView having been set here, which holds because a fragment's
        // view is created before it resumes.
        accountView = (TextView) accountTab.findViewById(ResUtils.getId("tv_account"));
        return accountTab;
    }

    @Override
    public void onResume() {
        super.onResume();
        Account account = AccountManager.getCurrentUser();
        // When signed out nothing changes: the view keeps its earlier text and the callback is not
        // called.
        if (account != null) {
            accountView.setText(account.userName);
            // Called on every resume, so the listener may get the same account many times.
            if (accountCallback != null) {
                accountCallback.onAccount(account);
            }
        }
    }
}
