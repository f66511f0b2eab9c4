package com.obvadex.renrenplay.android.third;

import android.app.Activity;
import android.os.Bundle;

/**
 * Invisible relay that an outside app's answer comes back through (WXEntryActivity,
 * WXPayEntryActivity): extras platform (103 WeChat), action (6 sign-in, 12 payment) and
 * result_json. A sign-in answer goes to the listener that asked for it. A payment answer is not
 * relayed: the balance changes only on the server's word, so nothing is credited here.
 */
public class SocialActivity extends Activity {

    static final int PLATFORM_WECHAT = 103;
    static final int ACTION_AUTH = 6;

    /** The sign-in waiting for its answer, set by ThirdPartyLogin. */
    static ShareListener pendingAuth;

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
        finish();
    }
}
