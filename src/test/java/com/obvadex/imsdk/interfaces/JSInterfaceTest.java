/*
 * Drives the JavaScript bridge the way a web page would. Each test starts from a reset test server
 * and signs a user in. It builds a JSInterface around a PageView that records every URL the app
 * loads instead of running it, then sends bridge commands as JSON strings. The test server is
 * idled until the matching reply reaches the page. PageView.messages turns the recorded
 * javascript: URLs back into JSON objects, so assertions can read each reply's bridgeName and
 * data.
 */
package com.obvadex.imsdk.interfaces;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.obvadex.imsdk.SignIn;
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
        /**
         * This list grows with every loadUrl call and is never cleared, so lookups scan every
         * reply since the page was built.
         */
        final List<String> urls = new ArrayList<>();

        PageView(Context context) {
            super(context);
        }

        /**
         * Not calling super means nothing is executed; the URL is only recorded.
         */
        @Override
        public void loadUrl(String url) {
            urls.add(url);
        }

        /** The bridge messages the page got, as JSON. */
        List<JSONObject> messages() throws Exception {
            List<JSONObject> out = new ArrayList<>();
            for (String url : urls) {
                if (url.contains("onGroupCreated")) {
                    continue; // its data is a bare "groupID" pair, not JSON
                }
                // The single-quoted form must be checked first, because its prefix also matches
                // the unquoted branch below. The text between the first and last quote is a JS
                // string literal. Its \' escapes are undone here, and it is then wrapped in a JSON
                // array so the JSON parser undoes the remaining escapes before the text is parsed
                // as an object.
                if (url.startsWith("javascript:RrJSBridge.receiveMessage('")) {
                    String literal = url.substring(url.indexOf('\'') + 1, url.lastIndexOf('\''));
                    out.add(new JSONObject(new JSONArray("[\"" + literal.replace("\\'", "'") + "\"]").getString(0)));
                } else if (url.startsWith("javascript:RrJSBridge.receiveMessage(")) {
                    // In the unquoted form the argument between the first '(' and the last ')' is
                    // already a JSON string literal. Wrapping it in brackets and reading element 0
                    // gives the message text.
                    String literal = url.substring(url.indexOf('(') + 1, url.lastIndexOf(')'));
                    out.add(new JSONObject(new JSONArray("[" + literal + "]").getString(0)));
                }
            }
            return out;
        }

        /**
         * Returns the first message with that bridge name, so a repeated name always yields the
         * earliest reply. Returns null when none has arrived yet.
         */
        JSONObject message(String bridgeName) throws Exception {
            for (JSONObject m : messages()) {
                if (bridgeName.equals(m.getString("bridgeName"))) {
                    return m;
                }
            }
            return null;
        }
    }

    /**
     * Wraps the checked parse exception so this can run inside idleUntil lambdas; a malformed
     * reply fails the test instead of counting as absent.
     */
    private static boolean got(PageView page, String bridgeName) {
        try {
            return page.message(bridgeName) != null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A page joins a room group, sends to it, kicks a member of its own group, reads the login state, sends and gets a message and proxies a request. */
    @Test
    public void pageCommandsReachTheImAndTheServer() throws Exception {
        TestServer.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // User 3202 is signed in before the bridge is built, so the commands below act as that
        // user.
        SignIn.as(activity, 3202);
        PageView page = new PageView(activity);
        JSInterface bridge = new JSInterface(activity, page, 0, 0, false);

        bridge.interactiveApp("{\"bridgeName\":\"joinGroup\",\"data\":{\"groupID\":\"room-88\",\"message\":\"hi\"}}");
        TestServer.idleUntil(() -> got(page, "joinGroup"));
        assertEquals("success", page.message("joinGroup").getString("data"));

        bridge.interactiveApp("{\"bridgeName\":\"sendGroupTextMessage\",\"data\":{\"text\":\"hello room\",\"groupID\":\"room-88\",\"priority\":2}}");
        List<V2TIMMessage> history = new ArrayList<>();
        // History is fetched only after the send reply has arrived, so the message is already
        // stored when the IM is asked.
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
        // Index 0 is the message sent above, which is the only text sent to this group in the
        // test.
        assertEquals("hello room", history.get(0).getTextElem().getText());

        // Neither createGroup nor inviteUserToGroup is awaited; only the kick reply is waited for.
        bridge.interactiveApp("{\"bridgeName\":\"createGroup\",\"data\":{\"groupType\":\"Public\",\"groupID\":\"team-88\",\"groupName\":\"team\"}}");
        bridge.interactiveApp("{\"bridgeName\":\"inviteUserToGroup\",\"data\":{\"groupID\":\"team-88\",\"userList\":[\"3203\"]}}");
        bridge.interactiveApp("{\"bridgeName\":\"kickGroupMember\",\"data\":{\"groupID\":\"team-88\",\"memberList\":[\"3203\"],\"reason\":\"spam\"}}");
        TestServer.idleUntil(() -> got(page, "kickGroupMember"));
        // The kick reply's data is an array of per-member results; the one member listed, 3203,
        // must have result 1.
        assertEquals(1, page.message("kickGroupMember").getJSONArray("data").getJSONObject(0).getInt("result"));

        bridge.interactiveApp("{\"bridgeName\":\"getLoginStatus\"}");
        TestServer.idleUntil(() -> got(page, "getLoginStatus"));
        // The login status comes back as the SDK's status constant written as a string.
        assertEquals(String.valueOf(V2TIMManager.V2TIM_STATUS_LOGINED), page.message("getLoginStatus").getString("data"));

        // 3202 writes to 3201 (first online only), who then signs in on this device: the page gets the stored message as JSON.
        bridge.interactiveApp("{\"bridgeName\":\"sendMessage\",\"data\":{\"messageType\":1,\"msg\":\"are you there\",\"toUserId\":\"3201\",\"onlineUserOnly\":true}}");
        // Only this second message is sent without onlineUserOnly, and the assertions below expect
        // its text.
        bridge.interactiveApp("{\"bridgeName\":\"sendMessage\",\"data\":{\"messageType\":1,\"msg\":\"hello 3201\",\"toUserId\":\"3201\"}}");
        // Switching the device to 3201 delivers the stored message, and this same page receives it
        // as onRecvNewMessage.
        SignIn.as(activity, 3201);
        TestServer.idleUntil(() -> got(page, "onRecvNewMessage"));
        JSONObject incoming = page.message("onRecvNewMessage").getJSONObject("data");
        // The element type arrives as the string "1", the same value as the messageType used when
        // sending.
        assertEquals("1", incoming.getString("elemType"));
        assertEquals("hello 3201", incoming.getJSONObject("data").getString("text"));

        TestServer.data("/game/room_info", "{\"room_id\":88}");
        // eventRequest proxies an HTTP call that the page describes. The URL comes from the
        // renrenplay.server system property, params end up in the query of the GET, and the answer
        // is passed to the named callback as javascript:onRoomInfo(...).
        bridge.eventRequest("{\"url\":\"" + System.getProperty("renrenplay.server") + "/game/room_info\",\"params\":\"room_id=88\",\"callBackName\":\"onRoomInfo\",\"type\":\"GET\"}");
        TestServer.idleUntil(() -> page.urls.stream().anyMatch(u -> u.startsWith("javascript:onRoomInfo(")));
        // The header carries the token of the user signed in last (3201), not that of 3202, who
        // was signed in when the bridge was built.
        assertEquals("Bearer token-3201", TestServer.requests("/game/room_info").get(0).header("Authorization"));
        assertEquals("room_id=88", TestServer.requests("/game/room_info").get(0).query);
        String answer = page.urls.stream().filter(u -> u.startsWith("javascript:onRoomInfo(")).findFirst().get();
        // Only checks that the room id appears somewhere in the callback URL; the answer is not
        // parsed.
        assertTrue(answer, answer.contains("88"));
    }

    /** A page's login: the server's user is stored and signed in to the IM with the signature from /user/im_sign. */
    @Test
    public void pageLoginSignsTheUserIn() throws Exception {
        TestServer.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 3301 is signed in first so the bridge has a session; the page login then replaces it
        // with the server's user 3302.
        SignIn.as(activity, 3301);
        PageView page = new PageView(activity);
        JSInterface bridge = new JSInterface(activity, page, 0, 0, false);
        TestServer.data("/login", "{\"id\":3302,\"nick_name\":\"Ivy\",\"mobile\":\"13800000000\"}");
        // This overrides the signature that SignIn served for 3301, so the IM login that follows
        // the page login uses sig-3302.
        TestServer.data("/user/im_sign", "{\"im_appid\":\"1400000001\",\"trtc_appid\":\"1400000002\",\"im_sign\":\"sig-3302\"}");

        bridge.interactiveApp("{\"bridgeName\":\"login\",\"data\":{\"loginType\":\"1\",\"mobile\":\"13800000000\"}}");
        TestServer.idleUntil(() -> "3302".equals(V2TIMManager.getInstance().getLoginUser()));

        String body = TestServer.requests("/login").get(0).body;
        // The page's loginType is sent to the server as login_type. The body is checked by
        // substring and is not parsed.
        assertTrue(body, body.contains("\"mobile\":\"13800000000\"") && body.contains("\"login_type\":\"1\""));
        assertEquals(3302, com.obvadex.imsdk.util.ProfileManager.getInstance().getUserId());
        assertEquals("Ivy", com.obvadex.imsdk.util.ProfileManager.getInstance().getUserName());
    }

    /** A page reads the stored user: a quote or backslash in the name stays in its field. */
    @Test
    public void pageReadsTheUserWithQuotesInTheName() throws Exception {
        TestServer.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SignIn.as(activity, 3501);
        // The name holds a double quote and a backslash, both of which must be escaped when the
        // reply is built as JSON inside a javascript: URL.
        com.obvadex.imsdk.util.ProfileManager.getInstance().setUserName("Ivy \"Q\" \\ 1");
        PageView page = new PageView(activity);
        JSInterface bridge = new JSInterface(activity, page, 0, 0, false);

        bridge.interactiveApp("{\"bridgeName\":\"getUserInfo\"}");
        TestServer.idleUntil(() -> got(page, "getUserInfo"));
        // The name must come back unchanged in its field, not cut short or merged into the
        // surrounding JSON.
        assertEquals("Ivy \"Q\" \\ 1", page.message("getUserInfo").getJSONObject("data").getString("name"));
    }

    /** A page's voice room on the Agora engine: entering joins the room's channel as the user, leaving frees the engine for the next page. */
    @Test
    public void pageEntersAndLeavesAVoiceChannel() throws Exception {
        TestServer.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SignIn.as(activity, 3401);
        PageView earlier = new PageView(activity);
        // A bridge on a separate page exits the voice room first, so the engine starts free of any
        // earlier room.
        new JSInterface(activity, earlier, 0, 0, false).interactiveApp("{\"bridgeName\":\"exitTRtcRoom\"}");
        PageView page = new PageView(activity);
        JSInterface bridge = new JSInterface(activity, page, 0, 0, false);

        bridge.interactiveApp("{\"bridgeName\":\"enterRtcRoom\",\"data\":{\"room_id\":88,\"uid\":3401,\"token\":\"rtc-token\"}}");
        // Only onJoinChannelSuccess is awaited; onEnterRoom and onSwitchRole are read after it and
        // must already be there.
        TestServer.idleUntil(() -> got(page, "onJoinChannelSuccess"));
        assertEquals("0", page.message("onEnterRoom").getString("data"));
        // The joined uid is reported back as a string equal to the uid sent in the enter command.
        assertEquals("3401", page.message("onJoinChannelSuccess").getString("data"));
        assertEquals("21", page.message("onSwitchRole").getString("data"));

        bridge.interactiveApp("{\"bridgeName\":\"exitTRtcRoom\"}");
        TestServer.idleUntil(() -> got(page, "onExitRoom"));
        // Leaving reports "0" in onExitRoom, the same value onEnterRoom reported on entry.
        assertEquals("0", page.message("onExitRoom").getString("data"));
    }
}
