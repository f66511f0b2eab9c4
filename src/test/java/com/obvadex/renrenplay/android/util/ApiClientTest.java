/*
 * Robolectric tests of ApiClient and the RoomApi, MallApi and UserApi calls built on it, run
 * against TestServer. setUp signs in with token tok and user id 7, and signOut clears both.
 * TestServer.data supplies what callbacks see as data, while TestServer.body supplies the whole
 * reply, which lets tests send error codes or an rs-shaped answer. Each test waits with idleUntil
 * for its callback or dialog before asserting on the recorded request and the parsed result.
 */
package com.obvadex.renrenplay.android.util;

import android.app.Activity;
import android.app.Dialog;

import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.desktop.bean.AppUpgradeBean;
import com.obvadex.renrenplay.android.desktop.views.LeaveYouthModelDialog;
import com.obvadex.renrenplay.android.home.beans.CreateGameRoomBean;
import com.obvadex.renrenplay.android.home.beans.GameHomeRecommend;
import com.obvadex.renrenplay.android.home.beans.HttpResult;
import com.obvadex.renrenplay.android.net.api.HttpResultCallback;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.network.api.MallApi;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The API facade against the stand-in server: what is sent, how the envelope is read, the error
 * codes' branches.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /** What a ResultCallback got. */
    static class Result implements ApiClient.ResultCallback {
        Object data;
        String body;
        /**
         * An Integer rather than an int, so null means onFail never ran, as upgradeReportReadsRs
         * checks.
         */
        Integer failCode;
        /**
         * Set by either callback; tests poll it through idleUntil to know the call has answered.
         */
        boolean done;

        @Override
        public void onSuccess(Object data, String body) {
            this.data = data;
            this.body = body;
            done = true;
        }

        @Override
        public void onFail(int code, String msg, String body) {
            failCode = code;
            // The failure message is stored in body, so the error tests read msg there; the raw
            // body passed to onFail is not kept.
            this.body = msg;
            done = true;
        }
    }

    @Before
    public void setUp() {
        TestServer.reset();
        // This token is expected back in the request's Authorization header as Bearer tok.
        UserSessionManager.getInstance().setAccessToken("tok");
        UserSessionManager.getInstance().setUserId(7);
    }


    @After
    public void signOut() {
        UserSessionManager.getInstance().setAccessToken("");
        UserSessionManager.getInstance().setUserId(0);
    }

    @Test
    public void getSendsTokenAndVersionAndParsesData() {
        TestServer.data("/game/history", "{\"id\":12,\"name\":\"room\",\"is_voice\":1}");
        Result result = new Result();
        RoomApi.getCurrentRoom(result);
        TestServer.idleUntil(() -> result.done);

        TestServer.Request request = TestServer.requests("/game/history").get(0);
        assertEquals("GET", request.method);
        assertEquals("Bearer tok", request.header("Authorization"));
        // The query is passed as the assertion message, so a failing check prints what was
        // actually sent.
        assertTrue(request.query, request.query.contains("v="));
        CreateGameRoomBean room = (CreateGameRoomBean) result.data;
        assertEquals(12, room.id);
        assertEquals("room", room.name);
    }

    @Test
    public void postSendsJsonAndAnErrorCodeReachesOnFail() {
        // An envelope with code 419 and a msg should reach onFail with both the code and the
        // message.
        TestServer.body("/user/youth_mode/offline", "{\"code\":419,\"msg\":\"密码错误\"}");
        Result result = new Result();
        RoomApi.closeYouthMode("1234", result);
        TestServer.idleUntil(() -> result.done);

        TestServer.Request request = TestServer.requests("/user/youth_mode/offline").get(0);
        assertEquals("POST", request.method);
        // The password is expected inside the JSON body of the POST, not in the query.
        assertTrue(request.body, request.body.contains("\"password\":\"1234\""));
        assertEquals(Integer.valueOf(419), result.failCode);
        assertEquals("密码错误", result.body);
    }

    @Test
    public void code516ShowsTheYouthLockoutInsteadOfCallingBack() {
        // An activity is built first so the dialog has a screen to show on; it is finished at the
        // end of the test.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // For code 516 the client shows LeaveYouthModelDialog and never calls back, which is why
        // done must still be false.
        TestServer.body("/task/point", "{\"code\":516,\"msg\":\"night\"}");
        Result result = new Result();
        RoomApi.getTaskPoints(result);
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LeaveYouthModelDialog);
        assertTrue(dialog.isShowing());
        assertTrue(!result.done);
        activity.finish();
    }

    @Test
    public void batchSendsEveryRequestAsPostAndAnswersAfterTheLast() {
        List<String> answered = new ArrayList<>();
        HttpResultCallback<Object> first = new HttpResultCallback<Object>() {
            @Override
            public void onResult(String body, HttpResult<Object> result) {
                answered.add("order");
            }
        };
        // This callback extends Result only to reuse its onFail. Each of the two callbacks adds
        // its own label to answered, and the test waits until both have run.
        ApiClient.ResultCallback second = new Result() {
            @Override
            public void onSuccess(Object data, String body) {
                answered.add("profile");
            }
        };
        // Both built requests go into one sendBatch call; updateProfile's arguments are used as
        // given.
        ApiClient.sendBatch(MallApi.buildOrderRequest("6", first),
                UserApi.updateProfile("nick", "", "1", "", "", "", "", "", 0, second, true));
        TestServer.idleUntil(() -> answered.size() == 2);

        // Each request in the batch is checked at its own path and must have been sent as POST.
        assertEquals("POST", TestServer.requests("/image/give").get(0).method);
        assertEquals("POST", TestServer.requests("/user/improve").get(0).method);
    }

    @Test
    public void upgradeReportReadsRs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This answer has its fields under rs instead of data and carries no code, yet
        // checkAppUpgrade should still report success.
        TestServer.body("/report", "{\"rs\":{\"versionCode\":\"99\",\"isForce\":true,\"content\":\"aFENb\",\"apiRoot\":\"http://x/a.apk\"}}");
        Result result = new Result();
        ApiClient.checkAppUpgrade(activity, result);
        TestServer.idleUntil(() -> result.done);

        // The upgrade check is expected to send a JSON body containing a props key.
        assertTrue(TestServer.requests("/report").get(0).body.contains("\"props\""));
        AppUpgradeBean bean = (AppUpgradeBean) result.data;
        assertEquals("99", bean.versionCode);
        assertTrue(bean.isForce);
        assertNull(result.failCode);
    }

    @Test
    public void typedCallbackParsesTheListInData() {
        TestServer.data("/game/recommend_room", "[{\"room_id\":5,\"room_name\":\"a\"}]");
        List<HttpResult<List<GameHomeRecommend>>> got = new ArrayList<>();
        RoomApi.getRecommendGames(1, 1, 20, new HttpResultCallback<List<GameHomeRecommend>>() {
            @Override
            public void onResult(String body, HttpResult<List<GameHomeRecommend>> result) {
                got.add(result);
            }
        });
        TestServer.idleUntil(() -> !got.isEmpty());

        // The code is 200 although the test supplied only data, so TestServer.data answers with a
        // success envelope around it.
        assertEquals(200, got.get(0).code);
        assertEquals(5, got.get(0).data.get(0).room_id);
    }
}
