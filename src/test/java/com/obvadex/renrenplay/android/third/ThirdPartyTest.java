/*
 * Robolectric tests of sign-in and recharge through QQ, WeChat, Weibo and Alipay, run against
 * TestServer with a signed-out session. rechargeDialog gives the session 100 gold coins and opens
 * a pay dialog for a 60-coin pack. The two payment tests then check whether the balance moved. In
 * the WeChat test, installWechat runs before the click, so the package manager already lists a
 * WeChat package when the pay request looks for one.
 */
package com.obvadex.renrenplay.android.third;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.login.activitys.VerifyLoginActivity;
import com.obvadex.renrenplay.android.mine.beans.RechargeBean;
import com.obvadex.renrenplay.android.mine.views.SelectPayDialog;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.obvadex.renrenplay.android.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyTest {

    /**
     * Runs before every test: it resets the server and sets an empty token and user id 0 on the
     * shared UserSessionManager, so no test starts signed in because of an earlier one.
     */
    @Before
    public void signedOut() {
        TestServer.reset();
        UserSessionManager.getInstance().setAccessToken("");
        UserSessionManager.getInstance().setUserId(0);
    }

    @Test
    public void signInThroughQqWechatAndWeiboEndsWhereTheirAppsWouldTakeOver() {
        // All three buttons are clicked in turn. The pass condition is that none of them sent a
        // /login request to the server and the session is still signed out afterwards.
        VerifyLoginActivity login = Robolectric.setupActivity(VerifyLoginActivity.class);

        login.findViewById(R.id.iv_login_qq).performClick();
        login.findViewById(R.id.iv_login_wx).performClick();
        login.findViewById(R.id.iv_login_sina).performClick();
        // Idling the main looper runs any work the clicks posted before the checks read the
        // result.
        ShadowLooper.idleMainLooper();

        assertTrue(TestServer.requests("/login").isEmpty());
        assertFalse(UserSessionManager.getInstance().isLoggedIn());
    }

    /**
     * Fills in the profile fields the recharge flow reads (mobile number, real-name flag, 100
     * coins) and a pack with id 3 worth 60 coins. A paid recharge should therefore end at 100 + 60
     * = 160 coins. The 2 passed to SelectPayDialog is used as given.
     */
    private static SelectPayDialog rechargeDialog(Activity activity) {
        UserSessionManager session = UserSessionManager.getInstance();
        session.setMobile("13800000000");
        session.setRealNameAuth(true);
        session.setGoldCoin(100);
        RechargeBean pack = new RechargeBean();
        pack.id = 3;
        pack.coins = 60;
        SelectPayDialog dialog = new SelectPayDialog(activity, 2);
        dialog.setRechargeBean(pack);
        dialog.show();
        return dialog;
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderIsLeftToTheServer() {
        // The preorder reply carries an Alipay-style order_info whose out_trade_no is N7. That
        // same order number is expected later in the body of the /center/cancel request.
        TestServer.data("/center/preoder", "{\"order_info\":\"app_id=1&biz_content=%7B%22out_trade_no%22%3A%22N7%22%7D&sign=x\"}");
        Activity activity = Robolectric.setupActivity(Activity.class);

        rechargeDialog(activity).findViewById(R.id.tv_pay_ali).performClick();

        assertTrue(TestServer.awaitRequest("/center/cancel").body.contains("N7"));
        // The balance stays at the 100 that rechargeDialog set, so an unpaid answer adds nothing.
        assertEquals(100, UserSessionManager.getInstance().getGoldCoin());
    }

    /** WeChat as the WeChat SDK looks for it: its package, signature and pay entry. Only a test puts it here. */
    private static void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Reading WX_APP_SIGNATURE from the SDK class by reflection keeps the fake package's
        // signature equal to the SDK's own constant without copying its value into the test.
        wechat.signatures = new Signature[]{new Signature((String) ReflectionHelpers.getStaticField(
                ReflectionHelpers.loadClass(ThirdPartyTest.class.getClassLoader(), "com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.Pay");
        // Registering the PackageInfo with the shadow package manager makes the fake WeChat
        // visible to later package queries in this test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    @Test
    public void wechatsPaidAnswerReachesTheWaitingPayment() {
        // This preorder reply holds the WeChat prepay fields (appid, partnerid, prepayid, package,
        // noncestr, timestamp, sign) instead of an order_info string.
        TestServer.data("/center/preoder", "{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\","
                + "\"package\":\"Sign=WXPay\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}");
        installWechat();
        Activity activity = Robolectric.setupActivity(Activity.class);
        rechargeDialog(activity).findViewById(R.id.tv_pay_wechat).performClick();
        // The test waits until the click has led to a recorded activity start, then checks that
        // the start targets the com.tencent.mm package.
        TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.tencent.mm", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        // WeChat's own "paid" answer, as WeChat hands it to the app, relayed through SocialActivity.
        WXPayEntryActivity entry = Robolectric.setupActivity(WXPayEntryActivity.class);
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(paid);
        // SocialActivity is built from the intent that WXPayEntryActivity recorded after onResp,
        // so whatever onResp put on that intent reaches it.
        Robolectric.buildActivity(SocialActivity.class, shadowOf(entry).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();

        // A paid answer shows the 支付成功 toast and adds the 60-coin pack to the 100 coins, giving
        // 160.
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(160, UserSessionManager.getInstance().getGoldCoin());
    }
}
