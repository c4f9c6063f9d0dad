package com.selrovan.usersdk;

import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

/**
 * Pages of the messages tab: the fragment's fragments, notifications then letters.
 */
public class MsgPagerAdapter extends CenterPagerAdapter {

    public MsgPagerAdapter(YYHAccountMsgFragment fragment, FragmentManager fm) {
        super(fm, fragment.fragments);
    }

    // These pages share the activity's FragmentManager with the center's pager, which may be
    // running its transactions (and measuring this pager) when this update finishes: the
    // transaction runs once that is done.
    @Override
    public void finishUpdate(final ViewGroup container) {
        // The real finishUpdate runs on a later pass of the container's message loop, not before
        // this method returns.
        container.post(new Runnable() {
            @Override
            public void run() {
                MsgPagerAdapter.super.finishUpdate(container);
            }
        });
    }
}
