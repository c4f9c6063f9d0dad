package com.selrovan.usersdk;

/**
 * A notification from the game's operator.
 */
public class NotifyMessage {
    public String title = "";
    public String content = "";
    /**
     * time is epoch milliseconds; MessageManager stores it with title and content.
     */
    public long time;
}
