/*
 * Shows private letters loaded from MessageManager in a list, with empty-state text when there are
 * none, and builds a small popup per letter anchored to its row. It inflates the notification
 * layout and list id. activityWidth, read in onCreate from the arguments or saved state, is used
 * only to center that popup horizontally.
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

public class YYHAccountMsgLetterFragment extends YYHFragment implements View.OnClickListener {

    private ListView listView;
    LetterAdapter letterAdapter;
    TextView emptyView;
    List letters;
    
    int activityWidth;

    // Shows a small popup above the given item view that acts on the letter
    static void showDeletePopup(YYHAccountMsgLetterFragment fragment, View anchor, LetterMessage letter) {
        int popupWidth = GlobalUtils.dip2px(fragment.mActivity, 100);
        int popupHeight = GlobalUtils.dip2px(fragment.mActivity, 40);
        View popupView = LayoutInflater.from(fragment.mActivity).inflate(ResUtils.getLayout("yyh_widget_popup"), null);
        // The last argument makes the popup focusable, so it takes key and touch input while
        // shown.
        PopupWindow window = new PopupWindow(popupView, popupWidth, popupHeight, true);
        window.setTouchable(true);
        popupView.setOnClickListener(new LetterPopupClickListener(fragment, letter, window));
        // The popup gets a background drawable; on older platform versions PopupWindow needs one
        // to dismiss on outside touches.
        window.setBackgroundDrawable(fragment.getResources().getDrawable(ResUtils.getDrawable("yyh_trans_bg")));
        // Lifts the popup above the row: at density 2, -35dp is -70 and the 40dp height is 80,
        // giving -150 pixels from the anchor's bottom.
        int yOffset = GlobalUtils.dip2px(fragment.mActivity, -35) - popupHeight;
        // Centers horizontally within activityWidth less 30dp; e.g. density 2 and width 900 give
        // (900 - 60 - 200) / 2 = 320 pixels.
        window.showAsDropDown(anchor, (fragment.activityWidth - GlobalUtils.dip2px(fragment.mActivity, 30) - popupWidth) / 2, yOffset);
    }

    @Override
    protected void handleErrorMessage(Message msg) {
        LogUtils.e("YYHAccountMsgFragment", "handleErrorMessage...");
        GlobalUtils.showToast(mActivity, "网络错误");
    }

    @Override
    protected void handleSuccessMessage(Message msg) {
        HttpManager.QueuedRequest request = (HttpManager.QueuedRequest) msg.obj;
        switch (request.requestId) {
        }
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
        View letterView = inflater.inflate(ResUtils.getLayout("yyh_fragment_acenter_msg_notify"), container, false);
        
        listView = (ListView) letterView.findViewById(ResUtils.getId("yyh_lv_center_msg_nofity"));
        emptyView = (TextView) letterView.findViewById(ResUtils.getId("yyh_empty"));
        // Letters are taken once when the view is built; the adapter reads them through this
        // fragment.
        letters = MessageManager.getInstance(mActivity).getLetters();
        if (letters.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("暂无私信哦~");
        }
        letterAdapter = new LetterAdapter(this);
        listView.setAdapter(letterAdapter);
        
        return letterView;
    }

    @Override
    public void onClick(View v) {
    }

}
