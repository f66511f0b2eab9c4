package com.obvadex.renrenplay.android.find;

import com.obvadex.renrenplay.android.account.UserSessionManager;

/**
 * A signed-in user with a bound phone, as the feed's screens expect; signed out again after the
 * test, because the session's store outlives a test.
 */
public final class Session {
    private Session() {
    }

    public static void signIn() {
        UserSessionManager.getInstance().setUserId(1);
        UserSessionManager.getInstance().setAccessToken("token");
        UserSessionManager.getInstance().setMobile("13800000000");
    }

    public static void signOut() {
        UserSessionManager.getInstance().setUserId(0);
        UserSessionManager.getInstance().setAccessToken("");
        UserSessionManager.getInstance().setMobile("");
    }
}
