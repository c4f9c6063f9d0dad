/*
 * Robolectric tests of the account center activity. Each test first calls signIn, which inits the
 * adapter and logs an account in as a game would, and then opens YYHAccountCenterActivity with
 * startPage and msgFromPage extras. A fresh AccountServer is started for each test and found
 * through the "yyh.server" system property; it supplies balances and gifts. IAppPay records the
 * last account it was given and pays or fails according to setPaid. Some results are posted to the
 * main looper from other threads, so await keeps polling and idling that looper until the expected
 * state appears.
 */
package com.selrovan.usersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belsanex.cn.ganga.selrovan.stub.AdapterFactory;
import com.iapppay.sdk.main.IAppPay;
import com.yyh.sdk.YYHSDKAPI;
import com.yyh.server.AccountServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The account center, opened after the adapter's init and login. */
@RunWith(RobolectricTestRunner.class)
public class AccountCenterTest {

    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = new AccountServer();
        // Must be set before the center is opened, since the center reaches the server through
        // this property.
        System.setProperty("yyh.server", server.url());
        // Clears the current user, login info and payment state left behind by earlier tests, so
        // each test signs in from nothing.
        AccountManager.setCurrentUser(null);
        GlobalUtils.setLoginInfo(0, null);
        IAppPay.setPaid(false);
        IAppPay.lastAccount = null;
    }

    @After
    public void tearDown() {
        // Each test starts its own server, so each one is stopped here.
        server.stop();
    }

    /** Inits the SDK and logs the account in, as the game does through the adapter. */
    static Account signIn(String nickName) {
        // A plain Activity plays the game. The 100 ms idle lets the delayed config reach the SDK
        // before login is called.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        AdapterFactory factory = new AdapterFactory();
        factory.activityStub().onCreate(game);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Account account = new Account();
        account.userId = 42;
        account.userName = "alice";
        account.ticket = "t-1";
        account.nickName = nickName;
        // openName is shown in place of the nickname when the nickname is empty.
        account.openName = "qq_alice";
        YYHSDKAPI.setAccount(account);
        factory.userManager().login(game, null);
        return account;
    }

    /**
     * startPage selects the center's tab: 0 account, 1 gift, 2 message. msgFromPage selects the
     * message sub-page: 0 notifications, 1 letters. Robolectric's setup() runs the activity
     * through create, start and resume.
     */
    static YYHAccountCenterActivity open(int startPage, int msgFromPage) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YYHAccountCenterActivity.class)
                .putExtra("startPage", startPage).putExtra("msgFromPage", msgFromPage);
        return Robolectric.buildActivity(YYHAccountCenterActivity.class, intent).setup().get();
    }

    static void await(BooleanSupplier condition) {
        // Waits at most 10 seconds, after which the assertion fails the test.
        long deadline = System.currentTimeMillis() + 10000;
        // First runs everything already queued, so a condition that is already true costs no
        // polling.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            ((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String text(View root, String id) {
        // Resolves the view id from its resource name through ResUtils, so tests name views the
        // same way the SDK does.
        return ((TextView) root.findViewById(ResUtils.getId(id))).getText().toString();
    }

    private static int color(Activity activity, String name) {
        // ResUtils gives the color's resource id, and getColor turns it into the ARGB value that
        // getCurrentTextColor returns.
        return activity.getResources().getColor(ResUtils.getColor(name));
    }

    private static View row(View page, String list, int position) {
        ListView listView = (ListView) page.findViewById(ResUtils.getId(list));
        // Builds a new row from the adapter with no view to recycle, so the row shows the
        // adapter's current data whether or not the list has laid out its children.
        return listView.getAdapter().getView(position, null, listView);
    }

    @Test
    public void opensWithHeaderBalanceAndTabs() {
        signIn("Alice");
        // A balance of 1.5 on the server is shown as 15.0 beans, that is, ten beans per unit.
        server.setBalance("alice", 1.5);
        final YYHAccountCenterActivity center = open(1, 0);
        View root = center.getWindow().getDecorView();
        assertEquals("Alice", text(root, "yyh_tv_nickname"));
        assertEquals("alice", text(root, "yyh_tv_account"));
        // The balance arrives asynchronously, so the test waits for the text rather than asserting
        // it at once.
        await(() -> text(root, "yyh_tv_sum").equals("余额：15.0豆"));
        // startPage 1 opens the gift tab. The selected tab gets yyh_center_selected and the others
        // get yyh_center_unselected.
        assertEquals(1, center.viewPager.getCurrentItem());
        TextView accountTab = (TextView) center.findViewById(ResUtils.getId("yyh_center_tv_account"));
        TextView giftTab = (TextView) center.findViewById(ResUtils.getId("yyh_center_tv_gift"));
        TextView msgTab = (TextView) center.findViewById(ResUtils.getId("yyh_center_tv_msg"));
        assertEquals(color(center, "yyh_center_selected"), giftTab.getCurrentTextColor());
        assertEquals(color(center, "yyh_center_unselected"), accountTab.getCurrentTextColor());
        assertEquals(color(center, "yyh_center_unselected"), msgTab.getCurrentTextColor());

        // Clicking a tab both moves the pager and swaps the tab colors.
        msgTab.performClick();
        assertEquals(2, center.viewPager.getCurrentItem());
        assertEquals(color(center, "yyh_center_selected"), msgTab.getCurrentTextColor());
        assertEquals(color(center, "yyh_center_unselected"), giftTab.getCurrentTextColor());

        center.findViewById(ResUtils.getId("iv_close")).performClick();
        assertTrue(center.isFinishing());

        // The orientation extra becomes the activity's requested orientation.
        Intent landscape = new Intent(RuntimeEnvironment.getApplication(), YYHAccountCenterActivity.class)
                .putExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, Robolectric.buildActivity(
                YYHAccountCenterActivity.class, landscape).setup().get().getRequestedOrientation());
    }

    @Test
    public void showsOpenNameWithoutNicknameAndRefusesWithoutSignIn() {
        signIn("");
        assertEquals("qq_alice", text(open(0, 0).getWindow().getDecorView(), "yyh_tv_nickname"));

        // A login info with an empty key, or a missing current user even with a key, makes the
        // center finish right away. Both a key and a signed-in user are needed.
        GlobalUtils.setLoginInfo(10086, "");
        assertTrue(open(0, 0).isFinishing());
        AccountManager.setCurrentUser(null);
        GlobalUtils.setLoginInfo(10086, "key");
        assertTrue(open(0, 0).isFinishing());
    }

    @Test
    public void rechargeStartsOneChargeAtATime() {
        signIn("Alice");
        YYHAccountCenterActivity center = open(0, 0);
        View button = center.findViewById(ResUtils.getId("yyh_btn_chongzhi"));
        // The account is passed on with userName as loginName and userId as a decimal string: 42
        // becomes "42".
        button.performClick();
        assertEquals("alice", IAppPay.lastAccount.loginName);
        assertEquals("42", IAppPay.lastAccount.userID);
        IAppPay.lastAccount = null;
        // A second click while the first charge is still pending starts nothing, so lastAccount
        // stays null.
        button.performClick();
        assertNull(IAppPay.lastAccount);

        // Idling delivers the failed result as a toast. After that a new click is accepted again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("充值失败：支付失败", ShadowToast.getTextOfLatestToast());
        // With payment set to succeed, the next click charges and shows the success toast.
        IAppPay.setPaid(true);
        button.performClick();
        assertNotNull(IAppPay.lastAccount);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giftsListAndClaim() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Gifts are registered under the app's package name, one with 5 left and one with none.
        server.addGift(pkg, 1, "新手礼包", "金币x100", 5);
        server.addGift(pkg, 2, "限量礼包", "钻石x10", 0);
        signIn("Alice");
        YYHAccountCenterActivity center = open(1, 0);
        final YYHAccountGiftFragment gifts = (YYHAccountGiftFragment) center.fragments.get(1);
        await(() -> gifts.items.size() == 2);
        View page = gifts.getView();
        assertEquals("新手礼包", text(row(page, "yyh_lv_center_gift", 0), "yyh_active_title"));
        assertEquals("剩余：5", text(row(page, "yyh_lv_center_gift", 0), "yyh_active_last_num"));
        assertEquals("钻石x10", text(row(page, "yyh_lv_center_gift", 1), "yyh_active_content"));

        // Two quick clicks claim only once: 5 becomes 4, not 3, because the second click comes
        // while the first request is running.
        row(page, "yyh_lv_center_gift", 0).findViewById(ResUtils.getId("yyh_active_btn")).performClick();
        row(page, "yyh_lv_center_gift", 0).findViewById(ResUtils.getId("yyh_active_btn")).performClick();
        await(() -> !gifts.requesting);
        assertEquals("剩余：4", text(row(page, "yyh_lv_center_gift", 0), "yyh_active_last_num"));

        // Claiming a gift with none left shows "礼包已领完" and leaves both counts as they were.
        row(page, "yyh_lv_center_gift", 1).findViewById(ResUtils.getId("yyh_active_btn")).performClick();
        await(() -> !gifts.requesting);
        assertEquals("礼包已领完", ShadowToast.getTextOfLatestToast());
        assertEquals("剩余：0", text(row(page, "yyh_lv_center_gift", 1), "yyh_active_last_num"));
        assertEquals("剩余：4", text(row(page, "yyh_lv_center_gift", 0), "yyh_active_last_num"));
    }

    @Test
    public void giftsShowEmptyTextOnNoneAndOnError() {
        signIn("Alice");
        // With no gifts on the server, the empty view becomes visible with its default text.
        final View none = ((YYHAccountGiftFragment) open(1, 0).fragments.get(1)).getView();
        await(() -> none.findViewById(ResUtils.getId("yyh_empty")).getVisibility() == View.VISIBLE);
        assertEquals("暂无活动哦~", text(none, "yyh_empty"));

        // Once the server is stopped, loading fails with a network error toast, and the same empty
        // text is shown.
        server.stop();
        final View failed = ((YYHAccountGiftFragment) open(1, 0).fragments.get(1)).getView();
        await(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, failed.findViewById(ResUtils.getId("yyh_empty")).getVisibility());
        assertEquals("暂无活动哦~", text(failed, "yyh_empty"));
    }

    /**
     * Builds the JSON array stored for messages. Each entry has the title, the content title +
     * "的内容", and a fixed time in milliseconds.
     */
    private static String messages(String... titles) throws Exception {
        JSONArray array = new JSONArray();
        for (String title : titles) {
            array.put(new JSONObject().put("title", title).put("content", title + "的内容").put("time", 1700000000000L));
        }
        return array.toString();
    }

    @Test
    public void messagesShowLettersAndNotificationsWithUnreadDots() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Messages and unread flags are written before the center is opened, so the message pages
        // and dots read them when they are created.
        app.getSharedPreferences(MessageManager.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(MessageManager.KEY_LETTERS, messages("私信一", "私信二"))
                .putString(MessageManager.KEY_NOTIFICATIONS, messages("通知一")).commit();
        app.getSharedPreferences(PrefUtil.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("key_private_letter_unread", true).putBoolean("key_cp_notification_unread", true).commit();
        signIn("Alice");
        // Message tab, letters sub-page. In msg.fragments, letters are at index 1 and
        // notifications at index 0.
        YYHAccountCenterActivity center = open(2, 1);
        shadowOf(Looper.getMainLooper()).idle();
        YYHAccountMsgFragment msg = (YYHAccountMsgFragment) center.fragments.get(2);
        YYHAccountMsgLetterFragment letters = (YYHAccountMsgLetterFragment) msg.fragments.get(1);
        YYHAccountMsgNotifyFragment notifications = (YYHAccountMsgNotifyFragment) msg.fragments.get(0);
        assertEquals(1, msg.viewPager.getCurrentItem());
        assertTrue(msg.letterRadio.isChecked());
        assertEquals(View.VISIBLE, msg.letterUnreadView.getVisibility());
        assertEquals(View.VISIBLE, msg.notifyUnreadView.getVisibility());
        assertEquals(2, letters.letterAdapter.getCount());
        // Row 1 is "私信二", so letters are listed in stored order.
        assertEquals("私信二", text(row(letters.getView(), "yyh_lv_center_msg_nofity", 1), "yyh_title"));

        // Switching to notifications hides their dot and stores false for the flag. getBool with
        // default true returning false shows a stored false, not a removed key. The center's
        // message dot stays visible because letters are still unread.
        msg.notifyRadio.performClick();
        assertEquals(0, msg.viewPager.getCurrentItem());
        assertEquals("通知一的内容", text(row(notifications.getView(), "yyh_lv_center_msg_nofity", 0), "yyh_content"));
        assertEquals(View.GONE, msg.notifyUnreadView.getVisibility());
        assertFalse(PrefUtil.getBool("key_cp_notification_unread", true));
        assertEquals(View.VISIBLE, center.findViewById(ResUtils.getId("yyh_center_msg_unread")).getVisibility());

        ListView letterList = (ListView) letters.getView().findViewById(ResUtils.getId("yyh_lv_center_msg_nofity"));
        // A long click on the first letter opens a popup, and clicking the popup deletes that
        // letter. The popup closes, the list shrinks to 1, and the stored array is rewritten with
        // one entry.
        letterList.getChildAt(0).performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().performClick();
        assertFalse(popup.isShowing());
        assertEquals(1, letters.letterAdapter.getCount());
        assertEquals(1, new JSONArray(app.getSharedPreferences(MessageManager.PREF_NAME, Context.MODE_PRIVATE)
                .getString(MessageManager.KEY_LETTERS, "")).length());
    }

    @Test
    public void messagesShowEmptyTextsAndDeleteToast() {
        signIn("Alice");
        YYHAccountCenterActivity center = open(2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        YYHAccountMsgFragment msg = (YYHAccountMsgFragment) center.fragments.get(2);
        // msgFromPage 0 checks the notification radio.
        assertTrue(msg.notifyRadio.isChecked());
        assertEquals("暂无通知哦~", text(((YYHFragment) msg.fragments.get(0)).getView(), "yyh_empty"));
        assertEquals("暂无私信哦~", text(((YYHFragment) msg.fragments.get(1)).getView(), "yyh_empty"));
        // The delete button only shows a "删除" toast.
        msg.getView().findViewById(ResUtils.getId("yyh_center_msg_delete")).performClick();
        assertEquals("删除", ShadowToast.getTextOfLatestToast());
    }
}
