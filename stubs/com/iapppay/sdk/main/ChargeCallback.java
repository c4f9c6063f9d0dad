// Stand-in for the payment SDK (a billing service, not available here): it answers unpaid unless a test sets it paid.
package com.iapppay.sdk.main;

public interface ChargeCallback {
    void onChargeResult(int resultCode, String resultInfo);
}
