// Stand-in for the aggregation framework that loads this adapter (not available here).
package com.belsanex.cn.ganga.base;

public class PayInfo {
    public String itemName = "";
    /** Price of one item, in fen. */
    public int unitPrice;
    public int defaultCount = 1;
    public boolean isCharge;
    public PayCallback payCallback;

    public interface PayCallback {
        void onSuccess(String result);

        void onFailed(String result);
    }
}
