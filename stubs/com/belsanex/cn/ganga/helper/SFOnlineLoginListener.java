// Stand-in for the aggregation framework that loads this adapter (not available here).
package com.belsanex.cn.ganga.helper;

public interface SFOnlineLoginListener {
    void onLogout(Object object);

    void onLoginSuccess(SFOnlineUser user, Object object);

    void onLoginFailed(String result, Object object);
}
