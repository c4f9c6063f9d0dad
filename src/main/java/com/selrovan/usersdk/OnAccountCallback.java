/*
 * Callback that receives the signed-in account, as the account tab does on each resume.
 */
package com.selrovan.usersdk;

public interface OnAccountCallback {
    void onAccount(Account account);
}
