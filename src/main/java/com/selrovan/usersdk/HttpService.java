/*
 * Builds the account server's query URLs and hands each to HttpManager together with the caller's
 * handler and request id, which come back in the answer message. The service keeps no state
 * between calls.
 */
package com.selrovan.usersdk;

import android.net.Uri;
import android.os.Handler;

/**
 * The account server's requests. The server's address is the system property yyh.server.
 */
public class HttpService {

    private void send(Handler handler, int requestId, Uri.Builder path) {
        HttpManager.QueuedRequest request = new HttpManager.QueuedRequest();
        request.requestId = requestId;
        // Uri.Builder encodes each query value, so a ticket containing & or spaces stays one
        // parameter; a claim builds a path such as /gift/get?ticket=t&giftId=7.
        request.url = System.getProperty("yyh.server") + path.build().toString();
        HttpManager.execute(handler, request);
    }

    public void requestBalance(Handler handler, String userName, int requestId) {
        send(handler, requestId, new Uri.Builder().path("/balance").appendQueryParameter("userName", userName));
    }

    public void requestGiftList(Handler handler, int requestId, String ticket, String packageName, int start,
            int count) {
        // Numbers are sent as decimal strings, for example start=20&count=10.
        send(handler, requestId, new Uri.Builder().path("/gift/list").appendQueryParameter("ticket", ticket)
                .appendQueryParameter("packageName", packageName)
                .appendQueryParameter("start", String.valueOf(start))
                .appendQueryParameter("count", String.valueOf(count)));
    }

    public void requestGift(Handler handler, int requestId, String ticket, int giftId) {
        send(handler, requestId, new Uri.Builder().path("/gift/get").appendQueryParameter("ticket", ticket)
                .appendQueryParameter("giftId", String.valueOf(giftId)));
    }
}
