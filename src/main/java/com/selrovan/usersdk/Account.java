package com.selrovan.usersdk;

/**
 * A signed-in user of the SDK. The strings are never null.
 */
public class Account {
    /**
     * userName is the text the account tab shows for the signed-in user.
     */
    public int userId;
    public String userName = "";
    public String ticket = "";
    public String nickName = "";
    public String openName = "";
    public String avatarUrl = "";
}
