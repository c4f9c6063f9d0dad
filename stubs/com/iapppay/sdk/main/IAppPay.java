// Stand-in for the payment SDK (a billing service, not available here): it answers unpaid unless a test sets it paid.
package com.iapppay.sdk.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.iapppay.interfaces.authentactor.AccountBean;

public final class IAppPay {
    public static final int PAY_SUCCESS = 0;
    public static final int PAY_FAIL = 1;
    public static AccountBean lastAccount;
    private static boolean paid;

    /** Stand-in only: whether the next charges answer paid. */
    public static void setPaid(boolean pay) {
        paid = pay;
    }

    /** Answers as a payment screen would, on the main looper once this call has returned. */
    public static void startCharge(Activity activity, AccountBean account, final ChargeCallback callback) {
        lastAccount = account;
        final boolean result = paid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onChargeResult(result ? PAY_SUCCESS : PAY_FAIL, result ? "支付成功" : "支付失败");
            }
        });
    }
}
