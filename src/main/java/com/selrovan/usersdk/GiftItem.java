/*
 * Plain holder for one gift read by ResponseParser.parseGiftList; its strings default to empty.
 */
package com.selrovan.usersdk;

public class GiftItem {
    public int id;
    public String title = "";
    public String content = "";
    public int remainCount;
    public long startTime;
    public long endTime;
}
