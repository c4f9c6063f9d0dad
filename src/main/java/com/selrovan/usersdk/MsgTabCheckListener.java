package com.selrovan.usersdk;

import android.widget.RadioGroup;

/**
 * A checked radio of the messages tab selects its page: notifications 0, letters 1.
 */
public class MsgTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    private final YYHAccountMsgFragment fragment;

    public MsgTabCheckListener(YYHAccountMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id selects letters, including -1 when the group is cleared.
        fragment.viewPager.setCurrentItem(checkedId == fragment.notifyRadio.getId() ? 0 : 1);
    }
}
