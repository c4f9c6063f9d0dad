/*
 * Each attach stores the activity and builds a new HttpService and a handler whose callback routes
 * answers to the subclass's two abstract methods.
 */
package com.selrovan.usersdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

/**
 * Base of the account center's pages: the HTTP service's answers come to the two handle methods.
 */
public abstract class YYHFragment extends Fragment {

    protected Activity mActivity;
    protected HttpService mHttpService;
    protected Handler mHttpHandler;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        mHttpService = new HttpService();
        // The anonymous callback forwards to this fragment's own methods; mHttpService and
        // mHttpHandler are null until onAttach runs, so requests can only be made after attach.
        mHttpHandler = YYHFragmentActivity.createHttpHandler(new YYHFragmentActivity.HttpHandlerCallback() {
            @Override
            public void handleErrorMessage(Message msg) {
                YYHFragment.this.handleErrorMessage(msg);
            }

            @Override
            public void handleSuccessMessage(Message msg) {
                YYHFragment.this.handleSuccessMessage(msg);
            }
        });
    }

    protected abstract void handleErrorMessage(Message msg);

    protected abstract void handleSuccessMessage(Message msg);
}
