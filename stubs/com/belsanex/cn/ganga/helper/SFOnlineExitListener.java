// Stand-in for the aggregation framework that loads this adapter (not available here).
package com.belsanex.cn.ganga.helper;

public interface SFOnlineExitListener {
    void onNoExiterProvide();
}
