package com.obvadex.renrenplay.android;

import com.google.gson.Gson;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.testsupport.TestServer;

/**
 * The stand-in server as the main screen needs it, and a signed-in user as the app keeps it after
 * login: the token and the user saved by the session.
 */
public final class TestSession {

    public static final String USER = "{\"id\":1001,\"nick_name\":\"小明\",\"sex\":1,\"gold_coin\":520,"
            + "\"play_number\":\"p1001\",\"need_improve\":false,\"mapping\":{\"id\":7}}";

    private TestSession() {
    }

    /** A fresh stand-in server with what it sends the main screen and its tabs. */
    public static void reset() {
        TestServer.reset();
        mainScreenData();
    }

    /**
     * The main screen's live-stream settings; its tabs' room types and rooms, and the lists of the
     * script-reading pages (banner, works pages, user centre).
     */
    private static void mainScreenData() {
        TestServer.data("/user/trtc_url", "{\"push_variable\":\"\",\"live_url\":\"\",\"cdn_enable\":\"off\"}");
        TestServer.data("/voice/list_type", "[{\"name\":\"推荐\",\"value\":1},{\"name\":\"情感\",\"value\":2}]");
        TestServer.data("/voice/list", "[{\"room_id\":5,\"name\":\"晚安电台\",\"total\":3,\"label\":1}]");
        TestServer.data("/newdubbing/banner/get", "{\"banners\":[]}");
        String page = "{\"page\":{\"page_num\":1,\"page_size\":10,\"search_time\":1},\"play_list\":[]}";
        TestServer.data("/newdubbing/core/play/recommend/list", page);
        TestServer.data("/newdubbing/play/recomm/list", page);
        TestServer.data("/newdubbing/play/usercenter/new", "{\"new_list\":[]}");
    }

    public static void signIn() {
        UserSessionManager.getInstance().setAccessToken("token-1001");
        UserSessionManager.getInstance().saveUserInfo(new Gson().fromJson(USER, UserBean.class), USER);
    }
}
