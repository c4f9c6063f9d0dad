/*
 * Runs each request on a shared cached thread pool, reads the whole body as UTF-8 text and posts
 * the same QueuedRequest back to the caller's Handler. The message's what tells the handler how to
 * read result: MSG_SUCCESS carries the body string, MSG_ERROR the exception.
 */
package com.selrovan.usersdk;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests off the main thread and hands each finished request to its handler as msg.obj.
 */
public class HttpManager {

    static final int MSG_SUCCESS = 1;
    static final int MSG_ERROR = 2;

    /**
     * A cached pool starts threads as needed and reuses idle ones, so concurrent requests do not
     * wait for each other.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static class QueuedRequest {
        public int requestId;
        public String url;
        /** The response body on success, the exception on error. */
        public Object result;
    }

    static void execute(final Handler handler, final QueuedRequest request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Starts as MSG_ERROR and becomes MSG_SUCCESS only after the body is fully read,
                // so any exception leaves the error code.
                int what = MSG_ERROR;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                    // HttpURLConnection throws here for HTTP statuses of 400 and above, so those
                    // answers arrive as MSG_ERROR with the exception.
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int length;
                    // read returns -1 at end of stream, which ends the loop; a zero-length read
                    // just loops again.
                    while ((length = in.read(buffer)) >= 0) {
                        out.write(buffer, 0, length);
                    }
                    in.close();
                    request.result = out.toString("UTF-8");
                    what = MSG_SUCCESS;
                } catch (Exception e) {
                    LogUtils.e("HttpManager", "request " + request.requestId + " failed: " + e);
                    request.result = e;
                }
                // Sent from the pool thread; the Handler delivers the message on its own looper's
                // thread, so the callback runs there.
                handler.obtainMessage(what, request).sendToTarget();
            }
        });
    }
}
