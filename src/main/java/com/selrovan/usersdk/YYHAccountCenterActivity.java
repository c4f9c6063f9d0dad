/*
 * Hosts the account center: a pager of three fragments (account, gifts, messages) under three tab
 * labels with a sliding cursor image, plus a header with the logged-in user's name, account,
 * avatar and balance. onCreate checks login state and the intent first, and finishes at once if
 * any check fails. It then builds views, fragments and tabs and sends a balance request whose
 * reply comes back through handleSuccessMessage under request id 218. updateCurrentTab and
 * scrollCursor keep tab colors and cursor position in step with the pager, using cursorOffset and
 * tabWidth computed in initTabs. The recharge button starts an IAppPay charge guarded by
 * payInProgress.
 */
package com.selrovan.usersdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.iapppay.interfaces.authentactor.AccountBean;
import com.iapppay.sdk.main.IAppPay;

import java.util.ArrayList;
import java.util.Locale;

public class YYHAccountCenterActivity extends YYHFragmentActivity implements
        View.OnClickListener, YYHFragmentActivity.HttpHandlerCallback {

    /**
     * Left inset that centers the cursor bitmap inside one tab slot; set in initTabs and added to
     * every cursor translation.
     */
    float cursorOffset;
    /**
     * Width of the whole tab row, taken from the pager layout width; each tab slot is a third of
     * it.
     */
    float tabWidth;

    private ImageView closeButton;
    private ViewGroup.LayoutParams pagerLayoutParams;

    private TextView[] tabViews;
    ImageView cursorView;
    private float cursorWidth;

    ViewPager viewPager;
    private CenterPagerAdapter pagerAdapter;
    private int startPage;
    /**
     * Forwarded to the message fragment as "fromPage" to choose which message sub-page opens
     * first.
     */
    private int msgFromPage;

    private WidgetCircleImageView avatarView;
    private Button rechargeButton;
    private TextView nicknameView;
    private TextView accountView;
    private TextView balanceView;

    private ImageView msgUnreadView;
	private int loginId;
	private String loginKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any failed check below (not logged in, no intent, zero login id or empty login key)
        // leaves ok false, and the activity finishes before any view is inflated.
        boolean isLogin = AccountManager.isLogin();
        boolean ok = true;
		if (!isLogin) {
			ok = false;
		} else {
			Intent intent = getIntent();
			if (intent == null) {
				ok = false;
			} else {
				loginId = GlobalUtils.getLoginId();
				loginKey = GlobalUtils.getLoginKey();
				startPage = intent.getIntExtra("startPage", 0);
				msgFromPage = intent.getIntExtra("msgFromPage", 0);
				if (loginId == 0 || TextUtils.isEmpty(loginKey)) {
					ok = false;
				} else {
					// Orientation and fullscreen come from the launching intent, defaulting to
					// portrait and fullscreen when the extras are absent.
					int orientation = intent.getIntExtra(
							"orientation",
							ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					setRequestedOrientation(orientation);
					GlobalUtils.initScreen(mActivity);
					// 设置全屏
					boolean fullscreen = intent.getBooleanExtra("fullscreen", true);
					if (fullscreen) {
						getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
								WindowManager.LayoutParams.FLAG_FULLSCREEN);
					}
				}
			}
		}
        if (!ok) {
            finish();
            return;
        }
        
        // Registers this activity as the HTTP callback; it must run before requestBalance so the
        // reply reaches handleSuccessMessage.
        initHttpHandler(this);
        setContentView(ResUtils.getLayout("yyh_activity_accountcenter"));
        // pagerLayoutParams must be set before initTabs and before the message fragment bundle,
        // since both read its width.
        pagerLayoutParams = GlobalUtils.setWindowSize(mActivity, 0.9,
                0.9);

        viewPager = (ViewPager) findViewById(ResUtils
                .getId("yyh_center_pagercontainer"));
        closeButton = (ImageView) findViewById(ResUtils.getId("iv_close"));
        avatarView = (WidgetCircleImageView) findViewById(ResUtils.getId("niv_icon"));
        rechargeButton = (Button) findViewById(ResUtils
                .getId("yyh_btn_chongzhi"));
        nicknameView = (TextView) findViewById(ResUtils
                .getId("yyh_tv_nickname"));
        accountView = (TextView) findViewById(ResUtils.getId("yyh_tv_account"));
        balanceView = (TextView) findViewById(ResUtils.getId("yyh_tv_sum"));
        msgUnreadView = (ImageView) findViewById(ResUtils.getId("yyh_center_msg_unread"));

        closeButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);

        // Needs msgUnreadView, so it must follow the findViewById calls above.
        updateUnreadDots();
        
        // Fragments are added in the same order as tabViews in initTabs (account 0, gift 1,
        // message 2), so a tab index and a page index mean the same page.
        fragments = new ArrayList();
        YYHAccountAccountFragment accountFragment = new YYHAccountAccountFragment();
        accountFragment.setOnAccountCallback(new AccountCenterAccountCallback(this));
        fragments.add(accountFragment);
        YYHAccountGiftFragment giftFragment = new YYHAccountGiftFragment();
        fragments.add(giftFragment);
        YYHAccountMsgFragment msgFragment = new YYHAccountMsgFragment();
        msgFragment.setOnLetterReadCallback(new CenterUnReadCallback(this));
        Bundle bundle = new Bundle();
        bundle.putInt("fromPage", msgFromPage);
        bundle.putInt("activityWidth", pagerLayoutParams.width);
        msgFragment.setArguments(bundle);
        fragments.add(msgFragment);
        
        pagerAdapter = new CenterPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new CenterOnPageChangeListener(this));

        // Runs after the pager is set up so the tab colors and cursor start at startPage.
        initTabs();
        
        viewPager = (ViewPager) findViewById(ResUtils
                .getId("yyh_center_pagercontainer"));
        viewPager.setAdapter(pagerAdapter);
        // Switches the pager to the page requested by the intent; the call at the first setup
        // always shows page 0.
        viewPager.setCurrentItem(startPage);
        viewPager.setOnPageChangeListener(new CenterOnPageChangeListener(this));

        bindTabClicks();
        
        Account currentAccount = AccountManager.getCurrentUser();
        bindAccount(currentAccount);

        // Request id 218 is the value handleSuccessMessage switches on to recognise the balance
        // reply.
        mHttpService.requestBalance(mHttpHandler, currentAccount.userName,
                218);
    }

    ArrayList fragments;

    private void bindTabClicks() {

        for (int i = 0; i < tabViews.length; i++) {
            // Each listener gets its own tab index, which is the pager page it stands for.
            tabViews[i].setOnClickListener(new TabClickListener(this, i));
        }
    }

    private void initTabs() {
        tabViews = new TextView[3];
        tabViews[0] = (TextView) findViewById(ResUtils
                .getId("yyh_center_tv_account"));
        tabViews[1] = (TextView) findViewById(ResUtils
                .getId("yyh_center_tv_gift"));
        tabViews[2] = (TextView) findViewById(ResUtils
                .getId("yyh_center_tv_msg"));
        for (TextView tab : tabViews) {
            tab.setTextColor(getResources().getColor(
                    ResUtils.getColor("yyh_center_unselected")));
        }

        cursorView = (ImageView) findViewById(ResUtils
                .getId("yyh_center_cursor"));
        Bitmap cursorBitmap = BitmapFactory.decodeResource(getResources(),
                ResUtils.getDrawable("yyh_cursor"));
        cursorWidth = cursorBitmap.getWidth();
        tabWidth = pagerLayoutParams.width;
        // Centers the cursor in the first third, e.g. tabWidth 900 and cursorWidth 60 give (300 -
        // 60) / 2 = 120.
        cursorOffset = (tabWidth / 3 - cursorWidth) / 2;
        updateCurrentTab(startPage, true);
    }

    // Moves the cursor under the tabs while a page is being scrolled
    static void scrollCursor(YYHAccountCenterActivity activity, int position, int offsetPixels) {
        Matrix matrix = new Matrix();
        // offsetPixels is divided by 3 because the cursor crosses one tab slot while the page
        // crosses the full width; e.g. offset 120, tabWidth 900, position 1, offsetPixels 450
        // gives 120 + 300 + 150 = 570. The division is integer, so remainders are dropped.
        matrix.postTranslate(activity.cursorOffset + activity.tabWidth / 3.0F * position + offsetPixels / 3, 0.0F);
        activity.cursorView.setImageMatrix(matrix);
    }

    static void resetPayState(YYHAccountCenterActivity activity, boolean flag) {
        // This is the only place payInProgress is cleared, so the recharge button stays inert
        // until this runs.
        activity.payInProgress = false;
    }

    /**
     * Colors the tab at index as selected and all others as unselected. An index outside 0..2
     * leaves every tab unselected. The cursor jumps without animation only when notifyCursor is
     * true.
     */
    protected void updateCurrentTab(int index, boolean notifyCursor) {

        for (int i = 0; i < tabViews.length; i++) {
            if (i == index) {
                tabViews[i].setTextColor(getResources().getColor(
                        ResUtils.getColor("yyh_center_selected")));
                tabViews[i].invalidate();
            } else {
                tabViews[i].setTextColor(getResources().getColor(
                        ResUtils.getColor("yyh_center_unselected")));
                tabViews[i].invalidate();
            }
        }

        if (notifyCursor) {
            Matrix matrix = new Matrix();
            // With cursorOffset 120 and tabWidth 900, index 2 places the cursor at 120 + 600 =
            // 720.
            matrix.postTranslate(cursorOffset + tabWidth / 3 * index, 0);
            cursorView.setImageMatrix(matrix);
        }
    }
    
    final void updateUnreadDots() {
        boolean letterUnread = PrefUtil.getBool("key_private_letter_unread", false);
        boolean notifyUnread = PrefUtil.getBool("key_cp_notification_unread", false);
        // The single dot on the message tab shows if either private letters or notifications are
        // flagged unread.
        if (letterUnread || notifyUnread) {
            msgUnreadView.setVisibility(View.VISIBLE);
        } else {
            msgUnreadView.setVisibility(View.GONE);
        }
    }

    final void bindAccount(Account account) {

        // Builds a new Volley queue and image cache on each call, used only for the avatar.
        RequestQueue requestQueue = Volley.newRequestQueue(mActivity);
        BitmapImageCache imageCache = new BitmapImageCache();
        ImageLoader imageLoader = new ImageLoader(requestQueue, imageCache);
        // Falls back to openName when nickName is null or empty.
        String nickname = TextUtils.isEmpty(account.nickName) ? account.openName
                : account.nickName;
        nicknameView.setText(nickname);
        accountView.setText(account.userName);
        String avatarUrl = account.avatarUrl;
        // The avatar is loaded only for values starting with "http"; otherwise the view keeps its
        // layout image.
        if (avatarUrl.startsWith("http")) {
            avatarView.setImageUrl(avatarUrl, imageLoader);
        }
    }

    @Override
    public void handleErrorMessage(Message msg) {

    }

    @Override
    public void handleSuccessMessage(Message msg) {
        HttpManager.QueuedRequest request = (HttpManager.QueuedRequest) msg.obj;
        switch (request.requestId) {
        case 218:
            ResponseParser resp = ResponseParser.parseBalance((String) request.result);
            if (resp.resultCode == 1) {
                // The balance is scaled by 10 and rounded to two decimals before display, e.g.
                // 1.234 becomes "12.34" and 1.23 becomes 12.3, because parseDouble drops the
                // trailing zero.
                balanceView.setText("余额："
                        + (Double.parseDouble(String
                                .format(Locale.US, "%.2f", resp.balance * 10.0)) + "豆"));
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        // View ids come from ResUtils at run time, so this uses if/else rather than a switch on
        // constants.
        if (v.getId() == ResUtils.getId("yyh_btn_chongzhi")) {
            startPayYYHDou(mActivity);
        } else if (v.getId() == ResUtils.getId("iv_close")) {
            finish();
        }
    }
    
    boolean payInProgress = false;
    public void startPayYYHDou(Activity activity) {

        // Repeated clicks do nothing while a charge is running; resetPayState clears the flag.
        if (!payInProgress) {
            payInProgress = true;
            String loginName = AccountManager.getCurrentUser().userName;
            String userId = String.valueOf(AccountManager.getCurrentUser().userId);
            AccountBean account = new AccountBean();
            // The charge starts only when both the login name and the id string are non-empty;
            // otherwise a login prompt toast is shown.
            if (!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(userId)) {
                account.setLoginName(loginName);
                account.setUserID(userId);

                IAppPay.startCharge(activity, account, new PayCallback(this, activity));
            } else {
                GlobalUtils.showToast(activity, "请先登录");
            }
        }
    }
}
