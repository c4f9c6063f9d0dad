package com.selrovan.usersdk;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A click on a letter's popup deletes the letter (the list shows MessageManager's) and closes the popup.
 */
public class LetterPopupClickListener implements View.OnClickListener {

    private final YYHAccountMsgLetterFragment fragment;
    private final LetterMessage letter;
    private final PopupWindow window;

    public LetterPopupClickListener(YYHAccountMsgLetterFragment fragment, LetterMessage letter, PopupWindow window) {
        this.fragment = fragment;
        this.letter = letter;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        // List.remove matches by identity, since NotifyMessage does not override equals. The
        // letter must be the exact object held in MessageManager's list.
        MessageManager.getInstance(fragment.mActivity).removeLetter(letter);
        // The adapter is notified only after the removal, so it reads the new size.
        fragment.letterAdapter.notifyDataSetChanged();
        window.dismiss();
    }
}
