/*
 * Turns the server's JSON strings into result objects without throwing on bad input: each parser
 * catches JSONException, logs it and returns an object that shows the failure in its own way.
 */
package com.selrovan.usersdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the account server's JSON answers. A balance answer is itself a ResponseParser.
 */
public class ResponseParser {

    public int resultCode = -1;
    public double balance;

    /**
     * resultCode stays -1 when the text is not JSON or has no resultCode.
     */
    public static ResponseParser parseBalance(String json) {
        ResponseParser resp = new ResponseParser();
        try {
            JSONObject obj = new JSONObject(json);
            // getInt throws on a missing key, so resultCode is required, while a missing balance
            // reads as 0: {"resultCode":0} gives balance 0.
            resp.resultCode = obj.getInt("resultCode");
            resp.balance = obj.optDouble("balance", 0);
        } catch (JSONException e) {
            LogUtils.e("ResponseParser", "balance: " + e);
        }
        return resp;
    }

    public static NotifyListResponse parseGiftList(String json) {
        NotifyListResponse resp = new NotifyListResponse();
        try {
            // The answer must be an object with a gifts array; the list is created only once that
            // array is found.
            JSONArray array = new JSONObject(json).getJSONArray("gifts");
            resp.gifts = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                GiftItem item = new GiftItem();
                // id is required: one gift without it throws, and the catch below sets the whole
                // list to null rather than leaving it partial.
                item.id = obj.getInt("id");
                item.title = obj.optString("title");
                item.content = obj.optString("content");
                item.remainCount = obj.optInt("remainCount");
                item.startTime = obj.optLong("startTime");
                item.endTime = obj.optLong("endTime");
                resp.gifts.add(item);
            }
        } catch (JSONException e) {
            LogUtils.e("ResponseParser", "gift list: " + e);
            resp.gifts = null;
        }
        return resp;
    }

    public static GiftResponse parseGiftResult(String json) {
        GiftResponse resp = new GiftResponse();
        try {
            JSONObject obj = new JSONObject(json);
            // Only bad JSON or a missing status can throw, leaving status at -1 and replacing
            // message with a fixed error text; the opt reads default to 0 or empty text.
            resp.status = obj.getInt("status");
            resp.code = obj.optInt("code");
            resp.message = obj.optString("message");
            resp.giftId = obj.optInt("giftId");
            resp.startTime = obj.optLong("startTime");
            resp.endTime = obj.optLong("endTime");
        } catch (JSONException e) {
            LogUtils.e("ResponseParser", "gift: " + e);
            resp.message = "数据错误";
        }
        return resp;
    }
}
