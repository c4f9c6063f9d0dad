// Stand-in for the aggregation framework that loads this adapter (not available here).
package com.belsanex.cn.ganga.base;

public class PayExtendInfo extends PayInfo {
    public String itemCode = "";
}
