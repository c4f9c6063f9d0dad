package com.selrovan.usersdk;

/**
 * Answer to a gift claim: status 0 is an answer, code -1 a refusal with its message.
 */
public class GiftResponse {
    /**
     * The status stays -1 when the answer could not be read.
     */
    public int status = -1;
    public int code;
    public String message = "";
    public int giftId;
    public long startTime;
    public long endTime;
}
