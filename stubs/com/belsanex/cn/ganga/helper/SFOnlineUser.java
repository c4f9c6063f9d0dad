// Stand-in for the aggregation framework that loads this adapter (not available here).
package com.belsanex.cn.ganga.helper;

public class SFOnlineUser {
    public final String id;
    public final String userName;
    public final String ticket;

    public SFOnlineUser(String id, String userName, String ticket) {
        this.id = id;
        this.userName = userName;
        this.ticket = ticket;
    }
}
