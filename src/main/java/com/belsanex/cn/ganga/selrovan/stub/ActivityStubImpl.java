/*
 * Bridges activity lifecycle calls to the payment SDK. onCreate copies the channel settings from
 * AppConfig into a CPInfo and schedules SDK initialisation, while onResume and onPause show and
 * hide the SDK toolbar. The other lifecycle hooks do nothing.
 */
package com.belsanex.cn.ganga.selrovan.stub;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.belsanex.cn.ganga.selrovan.config.AppConfig;
import com.belsanex.cn.ganga.base.IActivityStub;
import com.yyh.sdk.CPInfo;
import com.yyh.sdk.YYHSDKAPI;

public final class ActivityStubImpl implements IActivityStub {

    private Handler handler;

    @Override
    public final void applicationInit(Activity activity) {

    }

    @Override
    public final void applicationDestroy(Activity activity) {

    }

    @Override
    public final void onCreate(Activity activity) {

        // Created once and reused; a no-argument Handler posts to the looper of the thread that
        // called onCreate.
        if (handler == null) {
            handler = new Handler();
        }

        CPInfo cpInfo = new CPInfo();
        // Integer.valueOf throws NumberFormatException when loginId is not numeric, for example
        // when it still holds the default left after a failed config load.
        cpInfo.loginId = Integer.valueOf(AppConfig.getInstance().loginId);
        cpInfo.loginKey = AppConfig.getInstance().loginKey;
        cpInfo.appid = AppConfig.getInstance().appId;
        cpInfo.publicKey = AppConfig.getInstance().publicKey;
        cpInfo.privateKey = AppConfig.getInstance().privateKey;
        cpInfo.orientation = AppConfig.getInstance().orientation;

        // Initialisation runs 100 ms later through InitRunnable, not inside onCreate.
        handler.postDelayed(new InitRunnable(this, activity, cpInfo), 100L);

    }

    @Override
    public final void onRestart(Activity activity) {

    }

    @Override
    public final void onResume(Activity activity) {
        YYHSDKAPI.showToolbar(true);
    }

    @Override
    public final void onPause(Activity activity) {


        YYHSDKAPI.showToolbar(false);
    }

    @Override
    public final void onStop(Activity activity) {

    }

    @Override
    public final void onDestroy(Activity activity) {

    }

    @Override
    public final void onActivityResult(Activity activity, int requestCode, int resultCode,
            Intent data) {

    }

    @Override
    public final void onNewIntent(Intent intent) {

    }

}
