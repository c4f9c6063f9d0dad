/*
 * Offers no exit flow of its own: exit always reports onNoExiterProvide, so the caller handles
 * quitting itself.
 */
package com.belsanex.cn.ganga.selrovan.stub;

import android.app.Activity;

import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

public final class ExiterImpl implements IExiter {

    @Override
    public final void exit(Activity activity, SFOnlineExitListener sfOnlineExitListener) {
        sfOnlineExitListener.onNoExiterProvide();

    }

}
