/*
 * Forwards the account center pager's scroll and selection events to the activity: the scroll
 * position and pixel offset go to its static scrollCursor, and a selected page goes to
 * updateCurrentTab.
 */
package com.selrovan.usersdk;

import android.support.v4.view.ViewPager;

/**
 * Moves the tab cursor while the center's pager scrolls, and colours the selected tab.
 */
public class CenterOnPageChangeListener implements ViewPager.OnPageChangeListener {

    private final YYHAccountCenterActivity activity;

    public CenterOnPageChangeListener(YYHAccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pixel offset is passed, not the 0 to 1 positionOffset fraction, together with the
        // index of the page on the left.
        YYHAccountCenterActivity.scrollCursor(activity, position, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Every selection made through the pager passes false as the second argument.
        activity.updateCurrentTab(position, false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
