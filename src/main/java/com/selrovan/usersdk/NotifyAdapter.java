/*
 * Lists the fragment's notifications, and through the static bindRow also fills the letter list's
 * rows, since both hold NotifyMessage. The count and items are read from fragment.notifications on
 * each call, so a removal followed by notifyDataSetChanged redraws the list.
 */
package com.selrovan.usersdk;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Rows of the notification list; a long click on a row opens its popup.
 */
public class NotifyAdapter extends BaseAdapter {

    private final YYHAccountMsgNotifyFragment fragment;

    public NotifyAdapter(YYHAccountMsgNotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.notifications.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final NotifyMessage notification = (NotifyMessage) getItem(position);
        // Uses the yyh_item_notify layout; the views are found by the shared ids yyh_title,
        // yyh_time and yyh_content.
        View row = bindRow(fragment.mActivity, convertView, parent, "yyh_item_notify", notification);
        // Set anew on every bind, so a recycled row's long click targets the notification it shows
        // now.
        row.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                YYHAccountMsgNotifyFragment.showDeletePopup(fragment, v, notification);
                // Returning true marks the long click as handled.
                return true;
            }
        });
        return row;
    }

    // Shows a message's title, time and content in a row from the given layout.
    static View bindRow(Context context, View convertView, ViewGroup parent, String layout, NotifyMessage message) {
        // Both layouts must contain the three ids, because each lookup is cast and used directly;
        // time is taken as epoch milliseconds and shown as yyyy-MM-dd HH:mm in the device's time
        // zone.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(ResUtils.getLayout(layout), parent, false);
        ((TextView) row.findViewById(ResUtils.getId("yyh_title"))).setText(message.title);
        ((TextView) row.findViewById(ResUtils.getId("yyh_time"))).setText(DateFormat.format("yyyy-MM-dd HH:mm", message.time));
        ((TextView) row.findViewById(ResUtils.getId("yyh_content"))).setText(message.content);
        return row;
    }
}
