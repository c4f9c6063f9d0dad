/*
 * One static field holds the account for the whole process; null means signed out, and
 * setCurrentUser(null) signs out.
 */
package com.selrovan.usersdk;

/**
 * Holds the signed-in account.
 */
public class AccountManager {

    private static Account currentUser;

    public static boolean isLogin() {
        return currentUser != null;
    }

    public static Account getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(Account account) {
        currentUser = account;
    }
}
