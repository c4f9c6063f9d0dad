/*
 * Drives AdapterFactory's activity stub, user manager, charger and exiter, and a PayExtendFactory,
 * in the order a hosting framework would. Results are read from YYHSDKAPI's static fields and from
 * the events list, which the login listener and pay callbacks fill. setUp clears all of that
 * static state before each test, because static fields keep their values from one test to the next
 * in the same JVM. init runs onCreate and then advances the main looper by 100 ms, the delay after
 * which the channel config reaches the SDK.
 */
package com.belsanex.cn.ganga.selrovan.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belsanex.cn.ganga.base.PayExtendInfo;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.selrovan.usersdk.Account;
import com.selrovan.usersdk.AccountManager;
import com.selrovan.usersdk.GlobalUtils;
import com.yyh.sdk.PayParams;
import com.yyh.sdk.YYHSDKAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The adapter driven as the framework drives it. */
@RunWith(RobolectricTestRunner.class)
public class AdapterFactoryTest {

    /**
     * Each callback is stored as a "kind:detail" string, so one list comparison checks both which
     * callbacks fired and their order.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private AdapterFactory factory;

    @Before
    public void setUp() {
        // These statics are shared with the adapter and with other tests, so every test starts
        // with no config, no payment, no account, not paid and not logged in.
        YYHSDKAPI.cpInfo = null;
        YYHSDKAPI.lastPayParams = null;
        YYHSDKAPI.setAccount(null);
        YYHSDKAPI.setPaid(false);
        AccountManager.setCurrentUser(null);
        UserManagerImpl.loggedIn = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        factory = new AdapterFactory();
        // Registered before any login so that every login, failure and logout callback reaches
        // events.
        factory.userManager().setUserListener(activity, new SFOnlineLoginListener() {
            @Override
            public void onLogout(Object object) {
                events.add("logout:" + object);
            }

            @Override
            public void onLoginSuccess(SFOnlineUser user, Object object) {
                events.add("login:" + user.id + "/" + user.userName + "/" + user.ticket);
            }

            @Override
            public void onLoginFailed(String result, Object object) {
                events.add("failed:" + result + "/" + object);
            }
        });
    }

    private void init() {
        factory.activityStub().onCreate(activity);
        // 100 ms is the smallest step that delivers the delayed config: the first test shows that
        // 99 ms leaves cpInfo null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The account must be set on YYHSDKAPI before login is called. Without an account, login
     * reports LoginCancel instead, as the login test shows.
     */
    private void login() {
        Account account = new Account();
        account.userId = 42;
        account.userName = "alice";
        account.ticket = "t-1";
        YYHSDKAPI.setAccount(account);
        factory.userManager().login(activity, null);
    }

    /**
     * Takes the PayInfo to fill as an argument, so a PayExtendInfo can be passed in and cast back.
     * unitPrice is in fen.
     */
    private PayInfo payInfo(PayInfo info, String name, int unitPrice, int count) {
        info.itemName = name;
        info.unitPrice = unitPrice;
        info.defaultCount = count;
        info.payCallback = new PayInfo.PayCallback() {
            @Override
            public void onSuccess(String result) {
                events.add("paid:" + result);
            }

            @Override
            public void onFailed(String result) {
                events.add("unpaid:" + result);
            }
        };
        return info;
    }

    @Test
    public void initPassesTheConfigToTheSdkAfter100msAndTogglesTheToolbar() {
        factory.activityStub().onCreate(activity);
        // After 99 ms nothing has arrived, and one more millisecond delivers it, so the config is
        // posted with a delay of exactly 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertNull(YYHSDKAPI.cpInfo);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(10086, YYHSDKAPI.cpInfo.loginId);
        assertEquals("selrovan-login-key", YYHSDKAPI.cpInfo.loginKey);
        assertEquals("300008000001", YYHSDKAPI.cpInfo.appid);
        assertEquals("selrovan-public-key", YYHSDKAPI.cpInfo.publicKey);
        assertEquals("selrovan-private-key", YYHSDKAPI.cpInfo.privateKey);
        assertEquals(10086, GlobalUtils.getLoginId());
        // onResume shows the SDK toolbar and onPause hides it again.
        factory.activityStub().onResume(activity);
        assertTrue(YYHSDKAPI.toolbarShown);
        factory.activityStub().onPause(activity);
        assertFalse(YYHSDKAPI.toolbarShown);
    }

    @Test
    public void loginGivesTheUserOrLoginCancel() {
        init();
        // With no account set, the listener receives result "ganga" and object "LoginCancel".
        // After login() with an account it receives id 42, name alice and ticket t-1.
        factory.userManager().login(activity, null);
        login();
        assertEquals(List.of("failed:ganga/LoginCancel", "login:42/alice/t-1"), events);
        // A successful login also stores the user in AccountManager.
        assertEquals("alice", AccountManager.getCurrentUser().userName);
    }

    @Test
    public void logoutAndSwitchReportLogoutOnlyWhileLoggedIn() {
        init();
        // A logout before any login produces no event.
        factory.userManager().logout(activity, null);
        assertEquals(List.of(), events);
        login();
        factory.userManager().logout(activity, null);
        factory.userManager().logout(activity, null);
        YYHSDKAPI.switchAccount(new Account());
        // Of the two logouts and the account switch after one login, exactly two produce a logout
        // event, and each carries the object "logout".
        assertEquals(List.of("login:42/alice/t-1", "logout:logout", "logout:logout"), events);
    }

    @Test
    public void payAndChargeReachTheSdkWithTheConfigItem() {
        init();
        factory.charger().pay(activity, payInfo(new PayInfo(), "金币", 600, 1));
        PayParams params = YYHSDKAPI.lastPayParams;
        // Name "金币" at 600 fen maps to wares id 1. The price reaches the SDK in yuan: 600 fen × 1
        // = 6.0.
        assertEquals(1, params.waresId);
        assertEquals("金币", params.waresName);
        assertEquals(6.0f, params.price, 0f);
        // The order id comes from the order created before payment, so it is never empty.
        assertTrue(params.cpOrderId.length() > 0);
        assertEquals("http://localhost/yyh/notify", params.notifyUrl);

        // The first pay ran while the SDK was set not to pay, so it reported "unpaid:failed".
        // charge now succeeds with "paid:success".
        YYHSDKAPI.setPaid(true);
        factory.charger().charge(activity, payInfo(new PayInfo(), "钻石", 500, 2));
        assertEquals(2, YYHSDKAPI.lastPayParams.waresId);
        // 500 fen × 2 = 1000 fen, which is 10.0 yuan for "钻石", mapped to wares id 2.
        assertEquals(10.0f, YYHSDKAPI.lastPayParams.price, 0f);
        assertEquals(List.of("unpaid:failed", "paid:success"), events);
    }

    @Test
    public void anItemTheConfigLacksReachesNoPayment() {
        init();
        // "宝石" is not in the config, and "金币" at 500 fen fails where 600 fen succeeds, so a
        // matching name alone is not enough. Neither payment reaches the SDK and no callback
        // fires.
        factory.charger().pay(activity, payInfo(new PayInfo(), "宝石", 600, 1));
        factory.charger().pay(activity, payInfo(new PayInfo(), "金币", 500, 1));
        assertNull(YYHSDKAPI.lastPayParams);
        assertEquals(List.of(), events);
    }

    @Test
    public void payExtendTakesTheWaresIdFromTheItemCode() {
        init();
        PayExtendInfo info = (PayExtendInfo) payInfo(new PayExtendInfo(), "月卡", 3000, 1);
        // The wares id is parsed from itemCode: "7" gives 7. 3000 fen gives 30.0 yuan.
        info.itemCode = "7";
        new PayExtendFactory().payExtend(activity, info);
        assertEquals(7, YYHSDKAPI.lastPayParams.waresId);
        assertEquals(30.0f, YYHSDKAPI.lastPayParams.price, 0f);
        assertEquals(List.of("unpaid:failed"), events);
    }

    @Test
    public void exitHasNoExiter() {
        // Even without init, exit reports at once that no exit dialog is provided.
        factory.exiter().exit(activity, new SFOnlineExitListener() {
            @Override
            public void onNoExiterProvide() {
                events.add("noExiter");
            }
        });
        assertEquals(List.of("noExiter"), events);
    }
}
