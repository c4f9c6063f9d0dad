// Stand-in for the aggregation framework that loads this adapter (not available here).
package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineUser;

public final class ISFOnlineUserHoloder {

    public static SFOnlineUser createUser(Activity activity, String id, String userName, String ticket) {
        return new SFOnlineUser(id, userName, ticket);
    }
}
