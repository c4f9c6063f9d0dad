/*
 * Keeps the messages tab's radio buttons in step with its pager and clears the unread flag of the
 * shown kind: page 0 is notifications, and any other page is letters. After each selection it
 * calls the fragment's unread callback, if one is set.
 */
package com.selrovan.usersdk;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

/**
 * A selected page of the messages tab checks its radio, and its kind of message counts as read.
 */
public class MsgPageChangeListener implements ViewPager.OnPageChangeListener {

    private final YYHAccountMsgFragment fragment;

    public MsgPageChangeListener(YYHAccountMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            fragment.notifyRadio.setChecked(true);
            markRead("key_cp_notification_unread", fragment.notifyUnreadView);
        } else {
            fragment.letterRadio.setChecked(true);
            markRead("key_private_letter_unread", fragment.letterUnreadView);
        }
        // The callback is optional; without one, only this tab's dots change.
        if (fragment.unReadCallback != null) {
            fragment.unReadCallback.onUnReadChanged();
        }
    }

    private void markRead(String key, ImageView dot) {
        // Storing false under the kind's key keeps the read state in preferences after the dot's
        // view is gone.
        PrefUtil.putBool(key, false);
        dot.setVisibility(View.GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
