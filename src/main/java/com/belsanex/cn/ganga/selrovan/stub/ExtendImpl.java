/*
 * Accepts role data and key-value data from the game and ignores both, because neither method has
 * a body.
 */
package com.belsanex.cn.ganga.selrovan.stub;

import android.content.Context;

import com.belsanex.cn.ganga.base.IExtend;

public final class ExtendImpl implements IExtend {
    @Override
    public final void setRoleData(Context context, String roleID, String roleName, String roleCTime, String gameServerID, String serverName) {

    }

    @Override
    public final void setData(Context context, String key, Object value) {

    }
}
