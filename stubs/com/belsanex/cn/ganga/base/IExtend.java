// Stand-in for the aggregation framework that loads this adapter (not available here).
package com.belsanex.cn.ganga.base;

import android.content.Context;

public interface IExtend {
    void setRoleData(Context context, String roleID, String roleName, String roleCTime, String gameServerID, String serverName);

    void setData(Context context, String key, Object value);
}
