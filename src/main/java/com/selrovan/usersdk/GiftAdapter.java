/*
 * Builds gift list rows from the fragment's items and starts a claim when a row's button is
 * tapped. The fragment owns the data and request state: the adapter reads its items, requesting
 * flag, activity, HTTP service, handler and ticket, and writes selectedIndex before it sends
 * request id 119.
 */
package com.selrovan.usersdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Rows of the gift list, each with a claim button.
 */
public class GiftAdapter extends BaseAdapter {

    private final YYHAccountGiftFragment fragment;

    public GiftAdapter(YYHAccountGiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.items.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the ListView offers one, otherwise inflates yyh_item_gift by
        // name through ResUtils.
        View row = convertView != null ? convertView
                : LayoutInflater.from(fragment.mActivity).inflate(ResUtils.getLayout("yyh_item_gift"), parent, false);
        final GiftItem gift = (GiftItem) getItem(position);
        ((TextView) row.findViewById(ResUtils.getId("yyh_active_title"))).setText(gift.title);
        ((TextView) row.findViewById(ResUtils.getId("yyh_active_last_num"))).setText("剩余：" + gift.remainCount);
        ((TextView) row.findViewById(ResUtils.getId("yyh_active_content"))).setText(gift.content);
        // A new listener is set on every bind, so a recycled row's button claims the gift now at
        // this position, not the one it showed before.
        row.findViewById(ResUtils.getId("yyh_active_btn")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while a claim or the list request is out are ignored.
                if (fragment.requesting) {
                    return;
                }
                // The tapped index is stored, and markRequesting is called, before the request is
                // sent.
                fragment.selectedIndex = position;
                YYHAccountGiftFragment.markRequesting(fragment, true);
                // 119 comes back as the QueuedRequest's requestId in the handler's message.
                fragment.mHttpService.requestGift(fragment.mHttpHandler, 119, fragment.ticket, gift.id);
            }
        });
        return row;
    }
}
