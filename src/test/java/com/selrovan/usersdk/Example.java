/*
 * Runs the project end to end and prints what a game would see. It inits the adapter, logs an
 * account in with a listener that prints the SFOnlineUser, and pays for "金币" at 600 fen. It then
 * starts an AccountServer holding a balance and a gift, and opens the account center on its gift
 * tab. The run waits until the balance text is shown before printing the center's header and
 * stopping the server.
 */
package com.selrovan.usersdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.belsanex.cn.ganga.selrovan.stub.AdapterFactory;
import com.yyh.sdk.YYHSDKAPI;
import com.yyh.server.AccountServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Runs the project in its hosts: the framework's part for the adapter, Android's for the account
 * center (Robolectric is the Android host). Run: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        AdapterFactory factory = new AdapterFactory();
        factory.activityStub().onCreate(game);
        // The 100 ms idle delivers the delayed config to the SDK before login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Account account = new Account();
        account.userId = 42;
        account.userName = "alice";
        account.ticket = "t-1";
        account.nickName = "Alice";
        YYHSDKAPI.setAccount(account);
        // The listener must be registered before login, or the success callback would have nothing
        // to print.
        factory.userManager().setUserListener(game, new SFOnlineLoginListener() {
            @Override
            public void onLogout(Object object) {
                System.out.println("logout: " + object);
            }

            @Override
            public void onLoginSuccess(SFOnlineUser user, Object object) {
                System.out.println("SFOnlineUser: id=" + user.id + " name=" + user.userName + " ticket=" + user.ticket);
            }

            @Override
            public void onLoginFailed(String result, Object object) {
                System.out.println("login failed: " + result + " " + object);
            }
        });
        factory.userManager().login(game, null);

        PayInfo payInfo = new PayInfo();
        payInfo.itemName = "金币";
        payInfo.unitPrice = 600;
        payInfo.payCallback = new PayInfo.PayCallback() {
            @Override
            public void onSuccess(String result) {
                System.out.println("pay result: " + result);
            }

            @Override
            public void onFailed(String result) {
                System.out.println("pay result: " + result);
            }
        };
        // defaultCount is left at 1, so the SDK is asked for 6.0 yuan.
        factory.charger().pay(game, payInfo);

        AccountServer server = new AccountServer();
        server.setBalance("alice", 1.5);
        server.addGift(game.getPackageName(), 1, "新手礼包", "金币x100", 10);
        // The property is set before the center is built, because the center reads it to find the
        // server.
        System.setProperty("yyh.server", server.url());
        Intent intent = new Intent(game, YYHAccountCenterActivity.class).putExtra("startPage", 1);
        final View center = Robolectric.buildActivity(YYHAccountCenterActivity.class, intent).setup().get()
                .getWindow().getDecorView();
        // A balance of 1.5 is shown as "余额：15.0豆", so a text ending in "豆" means the balance has
        // loaded.
        AccountCenterTest.await(() -> AccountCenterTest.text(center, "yyh_tv_sum").endsWith("豆"));
        System.out.println("center: nickname=" + AccountCenterTest.text(center, "yyh_tv_nickname")
                + " account=" + AccountCenterTest.text(center, "yyh_tv_account")
                + " balance=" + AccountCenterTest.text(center, "yyh_tv_sum"));
        server.stop();
    }
}
