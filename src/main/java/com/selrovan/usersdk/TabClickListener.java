package com.selrovan.usersdk;

import android.view.View;

/**
 * A click on a tab of the account center selects its page.
 */
public class TabClickListener implements View.OnClickListener {

    private final YYHAccountCenterActivity activity;
    private final int index;

    public TabClickListener(YYHAccountCenterActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The index must be a page position of the center's pager. onPageSelected then colours the
        // tab.
        activity.viewPager.setCurrentItem(index);
    }
}
