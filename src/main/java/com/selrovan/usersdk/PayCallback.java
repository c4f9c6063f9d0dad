/*
 * Receives the IAppPay charge result, resets the center's pay state through its static
 * resetPayState, then shows a success toast or a failure toast with the SDK's message.
 */
package com.selrovan.usersdk;

import android.app.Activity;

import com.iapppay.sdk.main.ChargeCallback;
import com.iapppay.sdk.main.IAppPay;

/**
 * Ends the account center's open charge and shows its result.
 */
public class PayCallback implements ChargeCallback {

    private final YYHAccountCenterActivity activity;
    private final Activity context;

    public PayCallback(YYHAccountCenterActivity activity, Activity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onChargeResult(int resultCode, String resultInfo) {
        // Runs before the toast for every result code, so the state is reset on failure too.
        YYHAccountCenterActivity.resetPayState(activity, false);
        GlobalUtils.showToast(context, resultCode == IAppPay.PAY_SUCCESS ? "充值成功" : "充值失败：" + resultInfo);
    }
}
