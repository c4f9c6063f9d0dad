// Stand-in for the channel SDK (sign-in and billing service, not available here).
package com.yyh.sdk;

public interface PayResultCallback {
    void onPaySuccess(int payCode, String payMsg);

    void onPayFaild(int payCode, String payMsg);
}
