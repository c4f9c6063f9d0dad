/*
 * Loads both lists from the yyh_messages preferences when an instance is built and then keeps them
 * in memory; each remove method changes its list and writes the whole array back. The instance is
 * a static singleton tied to the application context, and the getters return the live lists, so
 * callers see removals at once.
 */
package com.selrovan.usersdk;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the letters and notifications in SharedPreferences as JSON arrays of {title, content, time}.
 */
public class MessageManager {

    static final String PREF_NAME = "yyh_messages";
    static final String KEY_LETTERS = "letters";
    static final String KEY_NOTIFICATIONS = "notifications";

    private static MessageManager instance;

    private final Context context;
    private final SharedPreferences prefs;
    private final List letters;
    private final List notifications;

    /**
     * Holds the application context given by getInstance and reads both keys at once, letters as
     * LetterMessage and notifications as NotifyMessage.
     */
    private MessageManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        letters = load(KEY_LETTERS, true);
        notifications = load(KEY_NOTIFICATIONS, false);
    }

    public static MessageManager getInstance(Context context) {
        // The instance is rebuilt, reloading both lists, only when the held context is not the
        // same object as the caller's application context.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new MessageManager(context.getApplicationContext());
        }
        return instance;
    }

    public List getLetters() {
        return letters;
    }

    public List getNotifications() {
        return notifications;
    }

    public void removeLetter(LetterMessage letter) {
        // NotifyMessage keeps Object's equals, so removal matches by identity: the letter must be
        // the very object from this list, and only the first match is removed.
        letters.remove(letter);
        save(KEY_LETTERS, letters);
    }

    public void removeNotification(NotifyMessage notification) {
        notifications.remove(notification);
        save(KEY_NOTIFICATIONS, notifications);
    }

    private List load(String key, boolean letter) {
        List list = new ArrayList();
        try {
            // A missing key reads as "[]", so a fresh install loads an empty list; broken JSON
            // stops the loop, and the messages read before it are kept.
            JSONArray array = new JSONArray(prefs.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                // The flag picks the subclass so that letters come back as LetterMessage, which
                // LetterAdapter's cast needs.
                NotifyMessage message = letter ? new LetterMessage() : new NotifyMessage();
                // Missing fields read as empty text and a time of 0.
                message.title = obj.optString("title");
                message.content = obj.optString("content");
                message.time = obj.optLong("time");
                list.add(message);
            }
        } catch (JSONException e) {
            LogUtils.e("MessageManager", key + ": " + e);
        }
        return list;
    }

    private void save(String key, List list) {
        JSONArray array = new JSONArray();
        try {
            for (Object item : list) {
                NotifyMessage message = (NotifyMessage) item;
                array.put(new JSONObject().put("title", message.title).put("content", message.content)
                        .put("time", message.time));
            }
        } catch (JSONException e) {
            LogUtils.e("MessageManager", key + ": " + e);
        }
        // apply writes in the background while the list in memory is already changed; after an
        // error partway through the loop, the entries put before it are still saved.
        prefs.edit().putString(key, array.toString()).apply();
    }
}
