/*
 * Deferred step posted by ActivityStubImpl.onCreate. It initialises the payment SDK with the
 * stored activity and CPInfo and registers an AccountLogoutCallback for account events.
 */
package com.belsanex.cn.ganga.selrovan.stub;

import android.app.Activity;

import com.yyh.sdk.CPInfo;
import com.yyh.sdk.YYHSDKAPI;

final class InitRunnable implements Runnable {

    private final Activity activity;
    private final CPInfo info;

    /**
     * The ActivityStubImpl argument is not kept.
     */
    InitRunnable(ActivityStubImpl activityStub, final Activity activity,
            final CPInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void run() {

        YYHSDKAPI.init(activity, info, new AccountLogoutCallback(this));
    }

}
