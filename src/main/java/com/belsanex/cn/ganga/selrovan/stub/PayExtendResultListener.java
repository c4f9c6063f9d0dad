/*
 * Relays the SDK payment result to the payCallback of the PayExtendInfo that PayExtendImpl holds
 * when the result arrives. The SDK's code and message are replaced with a fixed "success" or
 * "failed" string, and nothing happens when no callback is set.
 */
package com.belsanex.cn.ganga.selrovan.stub;

import com.yyh.sdk.PayResultCallback;

final class PayExtendResultListener implements PayResultCallback {

    private PayExtendImpl payExtendImpl;

    PayExtendResultListener(PayExtendImpl payExtendImpl) {
        this.payExtendImpl = payExtendImpl;
    }

    @Override
    public final void onPaySuccess(final int payCode, final String payMsg) {
        if (this.payExtendImpl.payExtendInfo.payCallback != null) {
            this.payExtendImpl.payExtendInfo.payCallback.onSuccess("success");
        }
    }

    @Override
    public final void onPayFaild(final int payCode, final String payMsg) {
        if (this.payExtendImpl.payExtendInfo.payCallback != null) {
            this.payExtendImpl.payExtendInfo.payCallback.onFailed("failed");
        }
    }

}
