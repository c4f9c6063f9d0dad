// Stand-in for the aggregation framework that loads this adapter (not available here).
package com.belsanex.cn.ganga.base;

public interface DoAfter {
    void afterFailed(String message, Exception e);

    void afterSuccess(SFOrder order);
}
