package com.selrovan.usersdk;

/**
 * Updates the account center's unread dot when the messages tab marks messages read.
 */
public class CenterUnReadCallback implements OnUnReadCallback {

    private final YYHAccountCenterActivity activity;

    public CenterUnReadCallback(YYHAccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnReadChanged() {
        activity.updateUnreadDots();
    }
}
