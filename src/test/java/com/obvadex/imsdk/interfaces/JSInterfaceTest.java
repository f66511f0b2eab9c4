package com.obvadex.imsdk.interfaces;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.obvadex.imsdk.SignIn;
import com.obvadex.imsdk.trtc.TXManager;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JSInterfaceTest {

    /** The page's side: every url the app loads into it. */
    static class PageView extends WebView {
        final List<String> urls = new ArrayList<>();

        PageView(Context context) {
            super(context);
        }

        @Override
        public void loadUrl(String url) {
            urls.add(url);
        }

        /** The bridge messages the page got, as JSON. */
        List<JSONObject> messages() throws Exception {
            List<JSONObject> out = new ArrayList<>();
            for (String url : urls) {
                if (url.startsWith("javascript:RrJSBridge.receiveMessage('")) {
                    String literal = url.substring(url.indexOf('\'') + 1, url.lastIndexOf('\''));
                    out.add(new JSONObject(new JSONArray("[\"" + literal.replace("\\'", "'") + "\"]").getString(0)));
                } else if (url.startsWith("javascript:RrJSBridge.receiveMessage(")) {
                    String literal = url.substring(url.indexOf('(') + 1, url.lastIndexOf(')'));
                    out.add(new JSONObject(new JSONArray("[" + literal + "]").getString(0)));
                }
            }
            return out;
        }

        JSONObject message(String bridgeName) throws Exception {
            for (JSONObject m : messages()) {
                if (bridgeName.equals(m.getString("bridgeName"))) {
                    return m;
                }
            }
            return null;
        }
    }

    private static boolean got(PageView page, String bridgeName) {
        try {
            return page.message(bridgeName) != null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A page joins a room group, sends to it, reads the login state, gets an incoming message and proxies a request. */
    @Test
    public void pageCommandsReachTheImAndTheServer() throws Exception {
        TestServer.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SignIn.as(activity, 3202);
        PageView page = new PageView(activity);
        JSInterface bridge = new JSInterface(activity, page, 0, 0, false);

        bridge.interactiveApp("{\"bridgeName\":\"joinGroup\",\"data\":{\"groupID\":\"room-88\",\"message\":\"hi\"}}");
        TestServer.idleUntil(() -> got(page, "joinGroup"));
        assertEquals("success", page.message("joinGroup").getString("data"));

        bridge.interactiveApp("{\"bridgeName\":\"sendGroupTextMessage\",\"data\":{\"text\":\"hello room\",\"groupID\":\"room-88\",\"priority\":2}}");
        List<V2TIMMessage> history = new ArrayList<>();
        TestServer.idleUntil(() -> got(page, "sendGroupTextMessage"));
        V2TIMManager.getMessageManager().getGroupHistoryMessageList("room-88", 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                history.addAll(list);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        TestServer.idleUntil(() -> !history.isEmpty());
        assertEquals("hello room", history.get(0).getTextElem().getText());

        bridge.interactiveApp("{\"bridgeName\":\"getLoginStatus\"}");
        TestServer.idleUntil(() -> got(page, "getLoginStatus"));
        assertEquals(String.valueOf(V2TIMManager.V2TIM_STATUS_LOGINED), page.message("getLoginStatus").getString("data"));

        // 3202 writes to 3201, who then signs in on this device: the page gets the message as JSON.
        TXManager.getInstance(activity, page).sendMessage(1, "hello 3201", "3201", "", false, null);
        SignIn.as(activity, 3201);
        TestServer.idleUntil(() -> got(page, "onRecvNewMessage"));
        JSONObject incoming = page.message("onRecvNewMessage").getJSONObject("data");
        assertEquals("1", incoming.getString("elemType"));
        assertEquals("hello 3201", incoming.getJSONObject("data").getString("text"));

        TestServer.data("/game/room_info", "{\"room_id\":88}");
        bridge.eventRequest("{\"url\":\"" + System.getProperty("renrenplay.server") + "/game/room_info\",\"params\":\"room_id=88\",\"callBackName\":\"onRoomInfo\",\"type\":\"GET\"}");
        TestServer.idleUntil(() -> page.urls.stream().anyMatch(u -> u.startsWith("javascript:onRoomInfo(")));
        assertEquals("Bearer token-3201", TestServer.requests("/game/room_info").get(0).header("Authorization"));
        assertEquals("room_id=88", TestServer.requests("/game/room_info").get(0).query);
        String answer = page.urls.stream().filter(u -> u.startsWith("javascript:onRoomInfo(")).findFirst().get();
        assertTrue(answer, answer.contains("88"));
    }
}
