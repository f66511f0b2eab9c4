package com.obvadex.renrenplay.android.third;

import android.app.Activity;
import android.os.Bundle;

/**
 * Invisible relay that an outside app's answer comes back through (WXEntryActivity,
 * WXPayEntryActivity): extras platform (103 WeChat), action (6 sign-in, 12 payment) and
 * result_json. A sign-in or payment answer goes to the listener that asked for it.
 */
public class SocialActivity extends Activity {

    static final int PLATFORM_WECHAT = 103;
    static final int ACTION_AUTH = 6;
    static final int ACTION_PAY = 12;

    /** The sign-in waiting for its answer, set by ThirdPartyLogin. */
    static ShareListener pendingAuth;
    /** The WeChat payment waiting for its answer, set by PayManager. */
    static ShareListener pendingPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getInt("platform") == PLATFORM_WECHAT
                && extras.getInt("action") == ACTION_AUTH && pendingAuth != null) {
            ShareListener listener = pendingAuth;
            pendingAuth = null;
            listener.onResult(ShareListener.SUCCESS, extras.getString("result_json"), null);
        }
        if (extras != null && extras.getInt("platform") == PLATFORM_WECHAT
                && extras.getInt("action") == ACTION_PAY && pendingPay != null) {
            ShareListener listener = pendingPay;
            pendingPay = null;
            listener.onResult(ShareListener.SUCCESS, extras.getString("result_json"), null);
        }
        finish();
    }
}
