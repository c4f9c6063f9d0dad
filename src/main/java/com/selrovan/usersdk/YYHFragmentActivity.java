/*
 * Base activity that, on creation, points ResUtils and PrefUtil at itself and creates an
 * HttpService; a subclass then calls initHttpHandler with a callback to get a handler that sends
 * HttpManager.MSG_SUCCESS messages to handleSuccessMessage and all other messages to
 * handleErrorMessage. mHttpHandler stays null until initHttpHandler runs.
 */
package com.selrovan.usersdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the SDK's activities: gives the resource helpers their context and holds the HTTP
 * service with the handler that receives its answers.
 */
public class YYHFragmentActivity extends FragmentActivity {

    protected Activity mActivity;
    protected HttpService mHttpService;
    protected Handler mHttpHandler;

    public interface HttpHandlerCallback {
        void handleErrorMessage(Message msg);

        void handleSuccessMessage(Message msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        ResUtils.init(this);
        PrefUtil.init(this);
        mHttpService = new HttpService();
    }

    protected void initHttpHandler(HttpHandlerCallback callback) {
        mHttpHandler = createHttpHandler(callback);
    }

    static Handler createHttpHandler(final HttpHandlerCallback callback) {
        // Bound to the main looper, so both callbacks run on the UI thread whichever thread sends
        // the message.
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Any other what value, including ones HttpManager never defines, is treated as an
                // error.
                if (msg.what == HttpManager.MSG_SUCCESS) {
                    callback.handleSuccessMessage(msg);
                } else {
                    callback.handleErrorMessage(msg);
                }
            }
        };
    }
}
