/*
 * Relays the SDK payment result to the payCallback of the PayInfo that ChargerImpl holds when the
 * result arrives. The SDK's code and message are replaced with a fixed "success" or "failed"
 * string, and nothing happens when no callback is set.
 */
package com.belsanex.cn.ganga.selrovan.stub;

import com.yyh.sdk.PayResultCallback;

final class PayResultListener implements PayResultCallback {

    private ChargerImpl charger;

    PayResultListener(ChargerImpl charger) {
        this.charger = charger;
    }

    @Override
    public final void onPaySuccess(final int payCode, final String payMsg) {
        if (this.charger.payInfo.payCallback != null) {
            this.charger.payInfo.payCallback.onSuccess("success");
        }
    }

    @Override
    public final void onPayFaild(final int payCode, final String payMsg) {
        if (this.charger.payInfo.payCallback != null) {
            this.charger.payInfo.payCallback.onFailed("failed");
        }
    }

}
