/*
 * Shows notifications from MessageManager in a list, with empty-state text when there are none,
 * and builds a per-notification popup anchored to a row. activityWidth, read from the arguments or
 * saved state, centers that popup.
 */
package com.selrovan.usersdk;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

public class YYHAccountMsgNotifyFragment extends YYHFragment {

    private ListView listView;
    NotifyAdapter notifyAdapter;
    TextView emptyView;
    List notifications;
    
    int activityWidth;

    // Shows a small popup above the given item view that acts on the notification
    static void showDeletePopup(YYHAccountMsgNotifyFragment fragment, View anchor, NotifyMessage notification) {
        int popupWidth = GlobalUtils.dip2px(fragment.mActivity, 100);
        int popupHeight = GlobalUtils.dip2px(fragment.mActivity, 40);
        View popupView = LayoutInflater.from(fragment.mActivity).inflate(ResUtils.getLayout("yyh_widget_popup"), null);
        // The popup is sized in dp-derived pixels and made focusable so it holds input until
        // dismissed.
        PopupWindow window = new PopupWindow(popupView, popupWidth, popupHeight, true);
        window.setTouchable(true);
        popupView.setOnClickListener(new NotifyPopupClickListener(fragment, notification, window));
        window.setBackgroundDrawable(fragment.getResources().getDrawable(ResUtils.getDrawable("yyh_trans_bg")));
        // The 35dp lift plus the popup's own height places it above the anchor row instead of
        // below it.
        int yOffset = GlobalUtils.dip2px(fragment.mActivity, -35) - popupHeight;
        // The x offset centers the 100dp popup in activityWidth minus a 30dp margin; at density 2
        // with width 900 that is 320 pixels.
        window.showAsDropDown(anchor, (fragment.activityWidth - GlobalUtils.dip2px(fragment.mActivity, 30) - popupWidth) / 2, yOffset);
    }

    @Override
    protected void handleErrorMessage(Message msg) {
    }

    @Override
    protected void handleSuccessMessage(Message msg) {
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            if(savedInstanceState != null) {
                activityWidth = savedInstanceState.getInt("activityWidth");
            }
        } else {
            activityWidth = arguments.getInt("activityWidth");
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View notifyView = inflater.inflate(ResUtils.getLayout("yyh_fragment_acenter_msg_notify"), container, false);
        
        emptyView = (TextView) notifyView.findViewById(ResUtils.getId("yyh_empty"));
        listView = (ListView)notifyView.findViewById(ResUtils.getId("yyh_lv_center_msg_nofity"));
        notifications = MessageManager.getInstance(mActivity).getNotifications();
        
        // The empty text is shown only when the list has no entries; otherwise the view keeps its
        // layout visibility.
        if (notifications.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("暂无通知哦~");
        }
        notifyAdapter = new NotifyAdapter(this);
        listView.setAdapter(notifyAdapter);
        
        return notifyView;
    }
}
