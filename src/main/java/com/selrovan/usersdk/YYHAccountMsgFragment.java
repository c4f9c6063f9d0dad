/*
 * Hosts the message area as a nested pager of two child fragments, notifications at index 0 and
 * private letters at index 1, switched by a radio group. onCreate reads fromPage and activityWidth
 * from its arguments, or from saved state when there are none. onCreateView passes activityWidth
 * on to both children and uses fromPage to choose the first page. Per-tab unread dots come from
 * the same two preference flags the hosting activity reads. The callback set by the activity is
 * stored in the package-visible unReadCallback.
 */
package com.selrovan.usersdk;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;

public class YYHAccountMsgFragment extends YYHFragment implements View.OnClickListener {

    ViewPager viewPager;
    RadioButton notifyRadio;
    RadioButton letterRadio;
    private RadioGroup tabRadioGroup;
    private ImageView deleteButton;
    ImageView letterUnreadView;
    ImageView notifyUnreadView;
    private int fromPage;
    private int activityWidth;
    private YYHAccountMsgLetterFragment letterFragment;
    private YYHAccountMsgNotifyFragment notifyFragment;
    private MsgPagerAdapter pagerAdapter;
    
    ArrayList fragments;
    OnUnReadCallback unReadCallback;
    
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
        // With no arguments and no saved state, both values stay 0, meaning the notification page
        // and a zero popup width base.
        if (arguments == null) {
            if(savedInstanceState != null) {
                fromPage = savedInstanceState.getInt("fromPage");
                activityWidth = savedInstanceState.getInt("activityWidth");
            }
        } else {
            fromPage = arguments.getInt("fromPage");
            activityWidth = arguments.getInt("activityWidth");
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View msgView = inflater.inflate(ResUtils.getLayout("yyh_fragment_acenter_msg"), container, false);
        
        viewPager = (ViewPager)msgView.findViewById(ResUtils.getId("yyh_center_msg_pagercontainer"));
        notifyRadio = (RadioButton) msgView.findViewById(ResUtils.getId("yyh_center_msg_notify"));
        letterRadio = (RadioButton) msgView.findViewById(ResUtils.getId("yyh_center_msg_letter"));
        tabRadioGroup = (RadioGroup) msgView.findViewById(ResUtils.getId("yyh_center_msg_rg"));
        deleteButton = (ImageView) msgView.findViewById(ResUtils.getId("yyh_center_msg_delete"));
        letterUnreadView = (ImageView) msgView.findViewById(ResUtils.getId("yyh_center_msg_letter_unread"));
        notifyUnreadView = (ImageView) msgView.findViewById(ResUtils.getId("yyh_center_msg_notify_unread"));
        deleteButton.setOnClickListener(this);
        
        letterFragment = new YYHAccountMsgLetterFragment();
        notifyFragment = new YYHAccountMsgNotifyFragment();
        // One Bundle instance is given to both children; each reads only activityWidth from it.
        Bundle bundle = new Bundle();
        bundle.putInt("activityWidth", activityWidth);
        notifyFragment.setArguments(bundle);
        letterFragment.setArguments(bundle);
        
        fragments = new ArrayList();
        // Order fixes page indexes: notifications 0, letters 1, matching the fromPage test below.
        fragments.add(notifyFragment);
        fragments.add(letterFragment);
        
        // Uses the activity's fragment manager, not the child fragment manager.
        pagerAdapter = new MsgPagerAdapter(this, ((YYHFragmentActivity)mActivity).getSupportFragmentManager());

        boolean letterUnread = PrefUtil.getBool("key_private_letter_unread", false);
        boolean notifyUnread = PrefUtil.getBool("key_cp_notification_unread", false);
        // Dots are only made visible here, never hidden, so their starting state comes from the
        // layout.
        if (letterUnread) {
            letterUnreadView.setVisibility(View.VISIBLE);
        }
        if (notifyUnread) {
            notifyUnreadView.setVisibility(View.VISIBLE);
        }
        // The listener is attached before setChecked below, so the initial check also goes through
        // MsgTabCheckListener.
        tabRadioGroup.setOnCheckedChangeListener(new MsgTabCheckListener(this));
        viewPager.setAdapter(pagerAdapter);
        // Any nonzero fromPage selects the letter tab; setCurrentItem then receives fromPage
        // unchanged.
        if (fromPage == 0) {
            notifyRadio.setChecked(true);
        } else {
            letterRadio.setChecked(true);
        }
        viewPager.setCurrentItem(fromPage);
        viewPager.setOnPageChangeListener(new MsgPageChangeListener(this));
        
        return msgView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResUtils.getId("yyh_center_msg_delete")) {
            GlobalUtils.showToast(mActivity, "删除");
        }
    }
    
    public void setOnLetterReadCallback(OnUnReadCallback callback) {
        this.unReadCallback = callback;
    }
}
