/*
 * Calls the module's PiaXiSdk entry points directly, as the host does, with no screens open. Each
 * test checks the form fields sent to TestServer or what a callback receives. setUp resets the
 * server, starts the module and logs out, so each test begins with no saved user. Top and Messages
 * keep what they receive in fields that the tests idle on until they are set. Two tests check the
 * host's listeners: one holds a detail page until setEnabled(true), the other receives the pids of
 * tapped users.
 */
package com.alnedex.library.piaxi;

import android.app.Application;

import com.alnedex.android.api.DubbingApi;
import com.alnedex.android.api.bean.LoginUserBean;
import com.alnedex.android.api.bean.message.NewMessageBean;
import com.alnedex.android.api.bean.usercenter.PiaXiUserTopListBean;
import com.alnedex.android.api.bean.usercenter.UserBehavior;
import com.alnedex.android.api.bean.usercenter.UserCenterNew;
import com.alnedex.library.piaxi.callback.BehaviorCallback;
import com.alnedex.library.piaxi.callback.MessageCallback;
import com.alnedex.library.piaxi.callback.TopListCallback;
import com.alnedex.library.piaxi.callback.UserCenterCallback;
import com.alnedex.library.piaxi.navigation.DetailStarter;
import com.alnedex.library.piaxi.navigation.UserActionGuard;
import com.alnedex.library.piaxi.ui.activity.PiaXiPlayDetailActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The module's entry as the host calls it (PiaXiSdk), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PiaXiSdkTest {
    private Application app;

    @Before
    public void setUp() {
        TestServer.reset();
        app = RuntimeEnvironment.getApplication();
        PiaXiSdk.init(app);
        // Logs out, so a user saved by an earlier test is not restored by init.
        PiaXiSdk.logout();
    }

    // A user saved at login is restored by the next start, and logout ends it.
    @Test
    public void aSavedUserIsRestoredAtStartAndLogoutEndsIt() {
        LoginUserBean user = new LoginUserBean();
        user.setPid("p-5");
        user.setToken("t-5");
        PiaXiSdk.saveLoginUser(user);
        // A second init plays the next start, which has to restore the saved user.
        PiaXiSdk.init(app);
        PiaXiSdk.requestUserTopList(new Top());
        Map<String, String> form = DubbingApi.awaitForm("/user/topN/list");
        assertEquals("p-5", form.get("pid"));
        assertEquals("t-5", form.get("token"));
        // The form also carries a non-empty sid besides the user's pid and token.
        assertFalse(form.get("sid").isEmpty());

        PiaXiSdk.logout();
        // After logout the next start restores no one.
        PiaXiSdk.init(app);
        PiaXiSdk.requestUserTopList(new Top());
        // Waits for the second request; index 1 is the one after logout, whose pid is "0".
        TestServer.idleUntil(() -> TestServer.requests(DubbingApi.ROOT + "/user/topN/list").size() == 2);
        assertEquals("0", DubbingApi.form(TestServer.requests(DubbingApi.ROOT + "/user/topN/list").get(1)).get("pid"));
    }

    // Phone login asks for a code, then logs in with it.
    @Test
    public void aPhoneLoginSendsTheCodeAndHandsBackTheUser() {
        TestServer.data("/newdubbing/user/web/login", "{\"pid\":\"p-9\",\"token\":\"tk\",\"user_name\":\"Ann\"}");
        PiaXiSdk.requestPhoneCode("13800000000");
        assertEquals("13800000000", DubbingApi.awaitForm("/user/code").get("phone_num"));
        // A one-slot array, so the anonymous callback can set a value the test reads.
        LoginUserBean[] user = {null};
        PiaXiSdk.phoneLogin2("13800000000", 4321, new PiaXiSdk.LoginCallBack() {
            @Override
            public void onLoginSuccess(int code, String message, LoginUserBean data) {
                user[0] = data;
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
        TestServer.idleUntil(() -> user[0] != null);
        // The int code 4321 is sent as the form field "4321".
        assertEquals("4321", DubbingApi.awaitForm("/user/web/login").get("code"));
        assertEquals("p-9", user[0].getPid());
        assertEquals("Ann", user[0].getUser_name());
    }

    // A profile asks for the user's behaviour count and newest items.
    @Test
    public void aProfileGetsTheUsersCountAndNewestItems() {
        TestServer.data("/newdubbing/behavior/user/center", "{\"total_count\":12}");
        TestServer.data("/newdubbing/play/usercenter/new", "{\"new_list\":[{\"id\":3,\"type\":1,\"cover_image\":\"c.png\"}]}");
        UserBehavior[] behavior = {null};
        List<UserCenterNew> items = new ArrayList<>();
        PiaXiSdk.fetchUserBehavior("v-1", new BehaviorCallback() {
            @Override
            public void onSuccess(int statusCode, String msg, UserBehavior userBehavior, String debug) {
                behavior[0] = userBehavior;
            }

            @Override
            public void onFail(int statusCode, String msg, String debug) {
            }
        });
        PiaXiSdk.requestUserCenter("v-1", 3, new UserCenterCallback() {
            @Override
            public void onSuccess(int statusCode, String msg, List<UserCenterNew> list, String debug) {
                items.addAll(list);
            }

            @Override
            public void onFail(int statusCode, String msg, String debug) {
            }
        });
        // Both calls run at once; the test waits until both callbacks have delivered.
        TestServer.idleUntil(() -> behavior[0] != null && !items.isEmpty());
        // The profile's pid is sent as view_pid.
        assertEquals("v-1", DubbingApi.awaitForm("/behavior/user/center").get("view_pid"));
        assertEquals(12, behavior[0].getTotal_count());
        assertEquals("c.png", items.get(0).getCover_image());
    }

    // The home page's top users.
    @Test
    public void theTopListHandsOnThePlayUsers() {
        TestServer.data("/newdubbing/user/topN/list", "{\"play_user_list\":[{\"score\":90,\"user\":{\"pid\":\"u1\"}}]}");
        Top top = new Top();
        PiaXiSdk.requestUserTopList(top);
        TestServer.idleUntil(() -> top.list != null);
        // The top list is asked for with type 1.
        assertEquals("1", DubbingApi.awaitForm("/user/topN/list").get("type"));
        assertEquals(90, top.list.get(0).getScore());
    }

    // The newest message is handed on; none at all is an empty success, not a failure.
    @Test
    public void theNewestMessageIsHandedOnAndNoneIsAnEmptySuccess() {
        TestServer.data("/newdubbing/message/new", "{\"msg_list\":[{\"id\":41,\"content\":\"hi\"}]}");
        Messages first = new Messages();
        PiaXiSdk.requestNewMessage(1, first);
        TestServer.idleUntil(() -> first.list != null);
        assertEquals("hi", first.list.get(0).getContent());

        // An empty object answer, with no msg_list at all.
        TestServer.data("/newdubbing/message/new", "{}");
        Messages none = new Messages();
        PiaXiSdk.requestNewMessage(1, none);
        TestServer.idleUntil(() -> none.list != null);
        // No messages still arrive through onMessagesLoaded, with code 200 and an empty list, not
        // through onFail.
        assertEquals(200, none.code);
        assertTrue(none.list.isEmpty());
    }

    // With a start listener the host decides whether a detail page opens.
    @Test
    public void aHeldDetailPageOpensOnlyWhenTheHostAgrees() {
        boolean[] asked = {false};
        // The listener only records that it was asked; it does not call setEnabled, unlike the one
        // in PiaXiScreens.start.
        PiaXiSdk.addNetworkListener(() -> asked[0] = true);
        Intent intent = new Intent(app, PiaXiPlayDetailActivity.class);
        DetailStarter.INSTANCE.startOrQueue(app, intent);
        assertTrue(asked[0]);
        // While the host has not agreed, no activity is started.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Agreeing starts the held intent for the detail page.
        PiaXiSdk.setEnabled(true);
        assertEquals(PiaXiPlayDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // A tapped user goes to the host unless the account is gone.
    @Test
    public void aTappedUserGoesToTheHostUnlessCancelled() {
        List<String> opened = new ArrayList<>();
        PiaXiSdk.registerNetworkListener(opened::add);
        // A pid of "0" is not handed on; only u-8 reaches the listener.
        UserActionGuard.INSTANCE.checkViewPid(app, "0");
        UserActionGuard.INSTANCE.checkViewPid(app, "u-8");
        assertEquals(1, opened.size());
        assertEquals("u-8", opened.get(0));
    }

    /**
     * Keeps the top list it is given; onFail stores nothing, so after a failure list stays null.
     */
    private static final class Top implements TopListCallback {
        List<PiaXiUserTopListBean> list;

        @Override
        public void onTopListLoaded(int statusCode, String msg, List<PiaXiUserTopListBean> topListBeans) {
            list = topListBeans;
        }

        @Override
        public void onFail(int statusCode, String msg) {
        }
    }

    /**
     * Keeps the status code as well as the list, so a test can tell an empty success from a
     * failure, whose onFail stores nothing.
     */
    private static final class Messages implements MessageCallback {
        int code;
        List<NewMessageBean> list;

        @Override
        public void onMessagesLoaded(int statusCode, String msg, boolean hasNextPage, List<NewMessageBean> messages) {
            code = statusCode;
            list = messages;
        }

        @Override
        public void onFail(int statusCode, String msg) {
        }
    }
}
