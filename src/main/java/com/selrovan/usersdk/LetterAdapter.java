/*
 * Lists the fragment's letters, reading the size and items from fragment.letters on every call, so
 * a change to that list followed by notifyDataSetChanged refreshes the rows. Row contents come
 * from NotifyAdapter.bindRow, which accepts a letter because LetterMessage extends NotifyMessage.
 */
package com.selrovan.usersdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Rows of the letter list; a long click on a row opens its popup.
 */
public class LetterAdapter extends BaseAdapter {

    private final YYHAccountMsgLetterFragment fragment;

    public LetterAdapter(YYHAccountMsgLetterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.letters.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.letters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LetterMessage letter = (LetterMessage) getItem(position);
        // Uses the yyh_item_letter layout; bindRow reuses convertView when one is given.
        View row = NotifyAdapter.bindRow(fragment.mActivity, convertView, parent, "yyh_item_letter", letter);
        // The listener is replaced on each bind, so a recycled row opens the popup for the letter
        // it shows now.
        row.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                YYHAccountMsgLetterFragment.showDeletePopup(fragment, v, letter);
                // Returning true consumes the long click.
                return true;
            }
        });
        return row;
    }
}
