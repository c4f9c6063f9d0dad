/*
 * Lists gifts for the current app and handles gift-claim results inside the account center.
 * onCreate copies the user's ticket, and onCreateView, which runs after it, sends that ticket with
 * the package name in a list request under id 260. Replies land in handleSuccessMessage and
 * failures in handleErrorMessage, both switching on the request id. Claim replies arrive under id
 * 119 and update the item at selectedIndex in items, which onCreateView creates. Every error and
 * every claim reply clears the requesting flag.
 */
package com.selrovan.usersdk;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class YYHAccountGiftFragment extends YYHFragment {

    private ListView listView;
    private GiftAdapter giftAdapter;
    private TextView emptyView;
    
    /**
     * Marks a gift claim as in flight.
     */
    boolean requesting = false;
    List items;
    /**
     * Index into items of the gift whose claim reply is awaited; the 119 branch reads it.
     */
    int selectedIndex;
    String ticket;

    static void markRequesting(YYHAccountGiftFragment fragment, boolean flag) {
        fragment.requesting = true;
    }
    
    @Override
    protected void handleErrorMessage(Message msg) {
        LogUtils.e("YYHAccountGiftFragment", "handleErrorMessage...");
        requesting = false;
        HttpManager.QueuedRequest request = (HttpManager.QueuedRequest) msg.obj;
        switch (request.requestId) {
        case 260:
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("暂无活动哦~");
            break;
        }
        GlobalUtils.showToast(mActivity, "网络错误");
    }

    @Override
    protected void handleSuccessMessage(Message msg) {
        HttpManager.QueuedRequest request = (HttpManager.QueuedRequest) msg.obj;
        switch (request.requestId) {
        case 260:
            NotifyListResponse resp = ResponseParser.parseGiftList((String) request.result);
            // A null or empty gift list shows the empty-state text instead of the list.
            if (resp.gifts == null || resp.gifts.size() <= 0) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("暂无活动哦~");
            } else {
                emptyView.setVisibility(View.GONE);
                // Appends to items rather than replacing them, so each list reply adds rows.
                items.addAll(resp.gifts);
                giftAdapter.notifyDataSetChanged();
            }
            break;
            
        case 119:
            requesting = false;
            GiftResponse giftResp = ResponseParser.parseGiftResult((String) request.result);
            // Status 0 with code -1 only refreshes the list and shows the server message; any
            // other code applies the claim to the selected item.
            if (giftResp.status == 0) {
                if (giftResp.code == -1) {
                    giftAdapter.notifyDataSetChanged();
                    GlobalUtils.showToast(mActivity, giftResp.message);
                } else {
                    GiftItem selectedItem = (GiftItem) items.get(selectedIndex);
                    // The update applies only when the reply's giftId matches the selected item,
                    // so a stale selectedIndex changes nothing.
                    if (selectedItem.id == giftResp.giftId) {
                        selectedItem.remainCount--;
                        selectedItem.startTime = giftResp.startTime;
                        selectedItem.endTime = giftResp.endTime;
                        items.set(items.indexOf(selectedItem), selectedItem);
                    }
                    giftAdapter.notifyDataSetChanged();
                }
            } else {
                GlobalUtils.showToast(mActivity, giftResp.message);
            }
            
            break;
        }
    
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account currentAccount = AccountManager.getCurrentUser();
        ticket = currentAccount.ticket;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View giftView = inflater.inflate(ResUtils.getLayout("yyh_fragment_acenter_gift"), container, false);
        listView = (ListView) giftView.findViewById(ResUtils.getId("yyh_lv_center_gift"));
        emptyView = (TextView) giftView.findViewById(ResUtils.getId("yyh_empty"));
        items = new ArrayList();
        giftAdapter = new GiftAdapter(this);
        listView.setAdapter(giftAdapter);
        
        mHttpService.requestGiftList(mHttpHandler, 260, 
                ticket, mActivity.getPackageName(), 0, 10);
        
        return giftView;
    }
}
