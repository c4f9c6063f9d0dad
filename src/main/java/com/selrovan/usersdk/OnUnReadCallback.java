package com.selrovan.usersdk;

/**
 * Implementers refresh whatever shows the unread flags.
 */
public interface OnUnReadCallback {
    /** The unread flags have changed. */
    void onUnReadChanged();
}
