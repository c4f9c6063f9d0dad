/*
 * Removes one notification through MessageManager, which also saves the change, then asks the
 * fragment's adapter to redraw, then closes the popup that held the button.
 */
package com.selrovan.usersdk;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A click on a notification's popup deletes the notification and closes the popup.
 */
public class NotifyPopupClickListener implements View.OnClickListener {

    private final YYHAccountMsgNotifyFragment fragment;
    private final NotifyMessage notification;
    private final PopupWindow window;

    public NotifyPopupClickListener(YYHAccountMsgNotifyFragment fragment, NotifyMessage notification, PopupWindow window) {
        this.fragment = fragment;
        this.notification = notification;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        // getInstance keys on the fragment activity's application context.
        MessageManager.getInstance(fragment.mActivity).removeNotification(notification);
        fragment.notifyAdapter.notifyDataSetChanged();
        window.dismiss();
    }
}
