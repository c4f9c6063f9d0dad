// Stand-in for the account server that the account center talks to (not available here):
// a small HTTP server on 127.0.0.1 that keeps balances and gifts in memory.
package com.yyh.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AccountServer {
    private final HttpServer server;
    private final Map<String, Double> balances = new HashMap<>();
    private final Map<String, List<JSONObject>> gifts = new HashMap<>();

    /** Starts on a free port of this machine. */
    public AccountServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body;
                try {
                    body = answer(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery())).toString();
                } catch (JSONException e) {
                    body = "{}";
                }
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void setBalance(String userName, double balance) {
        balances.put(userName, balance);
    }

    public synchronized void addGift(String packageName, int id, String title, String content, int remainCount)
            throws JSONException {
        long now = System.currentTimeMillis();
        JSONObject gift = new JSONObject().put("id", id).put("title", title).put("content", content)
                .put("remainCount", remainCount).put("startTime", now).put("endTime", now + 86400000L);
        List<JSONObject> list = gifts.get(packageName);
        if (list == null) {
            list = new ArrayList<>();
            gifts.put(packageName, list);
        }
        list.add(gift);
    }

    private synchronized JSONObject answer(String path, Map<String, String> q) throws JSONException {
        if (path.equals("/balance")) {
            Double balance = balances.get(q.get("userName"));
            return balance == null ? new JSONObject().put("resultCode", 0)
                    : new JSONObject().put("resultCode", 1).put("balance", balance.doubleValue());
        }
        if (path.equals("/gift/list")) {
            JSONArray array = new JSONArray();
            List<JSONObject> list = gifts.get(q.get("packageName"));
            int start = Integer.parseInt(q.get("start"));
            int end = start + Integer.parseInt(q.get("count"));
            for (int i = start; list != null && i < list.size() && i < end; i++) {
                array.put(list.get(i));
            }
            return new JSONObject().put("status", 0).put("gifts", array);
        }
        if (path.equals("/gift/get")) {
            int id = Integer.parseInt(q.get("giftId"));
            for (List<JSONObject> list : gifts.values()) {
                for (JSONObject gift : list) {
                    if (gift.getInt("id") != id) {
                        continue;
                    }
                    int remain = gift.getInt("remainCount");
                    if (remain <= 0) {
                        return new JSONObject().put("status", 0).put("code", -1).put("message", "礼包已领完");
                    }
                    gift.put("remainCount", remain - 1);
                    return new JSONObject().put("status", 0).put("code", 0).put("giftId", id)
                            .put("startTime", gift.getLong("startTime")).put("endTime", gift.getLong("endTime"));
                }
            }
            return new JSONObject().put("status", 1).put("message", "礼包不存在");
        }
        return new JSONObject().put("status", 1).put("message", "unknown request");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
