/*
 * Drives PublicWebActivity under Robolectric: plain pages in each title mode, the geolocation
 * prompt, and game rooms whose page talks to the app through GameRoomBridge. Each page is started
 * from a bare host activity, built from the intent the host recorded, and has its WebView read out
 * of the container frame. The app's requests go to the local TestServer. Answers to the page show
 * up as javascript: URLs, read back as the WebView's last loaded URL.
 */
package com.obvadex.renrenplay.android.webview;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.home.activitys.GameRoomSettingActivity;
import com.obvadex.renrenplay.android.views.GiveGiftDialog;
import com.obvadex.renrenplay.android.views.ShareDialog;
import com.obvadex.renrenplay.android.home.views.RewardDialog2;
import com.obvadex.renrenplay.android.jsbridge.GameRoomBridge;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;
import com.obvadex.renrenplay.android.webview.dialog.GameRoomUserDialog;
import com.obvadex.imsdk.SignIn;
import com.obvadex.imsdk.trtc.TXManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencentsdk.qcloud.tim.uikit.TUIKit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublicWebActivityTest {

    @Before
    public void freshServer() {
        TestServer.reset();
        // The game-room flag is static on PlayApplication and opening a room raises it, so it is
        // lowered before each test.
        PlayApplication.setGameRoomActive(false);
    }

    private static PublicWebActivity open(Activity host) {
        // The start helpers only record an intent on the host's shadow; this takes the next
        // recorded intent and builds the activity from it, so each open uses up one started
        // intent.
        return Robolectric.buildActivity(PublicWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static WebView webView(PublicWebActivity page) {
        // The WebView must be the first child of fl_public_web_container, or the cast fails.
        return (WebView) ((FrameLayout) page.findViewById(R.id.fl_public_web_container)).getChildAt(0);
    }

    @Test
    public void pageLoadsUnderEachTitleMode() {
        Activity host = Robolectric.setupActivity(Activity.class);
        String url = TestServer.url() + "/appages/ranking";
        // Rows are indexed by mode and give the expected visibility of titleview_web, then
        // titleview_web_immersive: mode 0 shows the normal title, mode 1 neither, mode 2 only the
        // immersive one.
        int[][] titles = {{View.VISIBLE, View.GONE}, {View.GONE, View.GONE}, {View.GONE, View.VISIBLE}};
        for (int mode = 0; mode < 3; mode++) {
            PublicWebActivity.startWebActivityWithType(host, url, "排行榜", mode);
            PublicWebActivity page = open(host);

            assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());
            assertEquals(titles[mode][0], page.findViewById(R.id.titleview_web).getVisibility());
            assertEquals(titles[mode][1], page.findViewById(R.id.titleview_web_immersive).getVisibility());
        }
    }

    /** A page that asks for the location gets it only once the user allows it. */
    @Test
    public void pageGetsTheLocationOnlyWhenTheUserAllowsIt() {
        Activity host = Robolectric.setupActivity(Activity.class);
        PublicWebActivity.startWebActivityWithType(host, TestServer.url() + "/appages/", "", 0);
        List<Boolean> answers = new ArrayList<>();
        // The callback keeps only the allow flag, and no answer may arrive before the user taps
        // the dialog's positive button.
        shadowOf(webView(open(host))).getWebChromeClient().onGeolocationPermissionsShowPrompt(TestServer.url(),
                (origin, allow, retain) -> answers.add(allow));
        assertTrue(answers.isEmpty());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(true), answers);
    }

    private static PublicWebActivity openGameRoom() throws InterruptedException {
        Thread.sleep(1600); // the app ignores a second entry to a game room within 1.5 s
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Activity host = Robolectric.setupActivity(Activity.class);
        PublicWebActivity.startGameRoom(host, TestServer.url() + "/game/werewolf", 4, 12, 88, "狼人杀", "狼人杀");
        return open(host);
    }

    private static GameRoomBridge bridge(PublicWebActivity room) {
        // The bridge is the object registered on the WebView under the name sdkListener, cast to
        // GameRoomBridge.
        return (GameRoomBridge) shadowOf(webView(room)).getJavascriptInterface("sdkListener");
    }

    /** A game room page: the room flag is up, and the page's commands reach the server and come back to it. */
    @Test
    public void gameRoomPageTalksToTheAppThroughItsBridge() throws Exception {
        // The canned enter_room answer carries seat 3, which the test later looks for in the
        // message sent back to the page.
        TestServer.data("/game/enter_room", "{\"room_id\":12,\"seat\":3}");
        PublicWebActivity room = openGameRoom();
        assertTrue(PlayApplication.isGameRoomActive());
        WebView page = webView(room);
        GameRoomBridge bridge = bridge(room);

        // A bridge message is JSON with bridgeName and a data field that is itself a JSON string,
        // hence the doubly escaped quotes.
        bridge.interactiveApp("{\"bridgeName\":\"enter_room\",\"data\":\"{\\\"room_id\\\":12}\"}");
        assertTrue(TestServer.awaitRequest("/game/enter_room").body.contains("12"));
        // idleUntil advances until the answer reaches the page; the seat shows up with escaped
        // quotes inside the javascript: URL for RrJSBridge.receiveMessage.
        TestServer.idleUntil(() -> shadowOf(page).getLastLoadedUrl().contains("\\\"seat\\\":3"));
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("javascript:RrJSBridge.receiveMessage("));

        bridge.interactiveApp("{\"bridgeName\":\"jumpProfile\",\"data\":\"{\\\"uid\\\":\\\"77\\\"}\"}");
        ShadowLooper.idleMainLooper();
        // jumpProfile turns the uid string "77" into the long extra user_id of a ProfileActivity
        // intent.
        Intent profile = shadowOf(room).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(77L, profile.getLongExtra("user_id", 0));

        // receiveTaskReward sends task id 5 to /task/got, and a RewardDialog2 must then appear and
        // be showing.
        bridge.interactiveApp("{\"bridgeName\":\"receiveTaskReward\",\"data\":\"{\\\"id\\\":5,\\\"reward\\\":[{\\\"reward\\\":\\\"10\\\",\\\"reward_type\\\":\\\"2\\\"}]}\"}");
        assertTrue(TestServer.awaitRequest("/task/got").body.contains("5"));
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog2 && ShadowDialog.getLatestDialog().isShowing());

        // The page asks for a player's card; "add friend" on it opens that player's profile card.
        PlayApplication.txManager = TXManager.getInstance(room, null);
        bridge.interactiveApp("{\"bridgeName\":\"showUserInfoDialog\",\"data\":\"{\\\"id\\\":77,"
                + "\\\"nick_name\\\":\\\"阿七\\\",\\\"area_name\\\":{\\\"province\\\":\\\"浙江\\\",\\\"city\\\":\\\"杭州\\\"}}\"}");
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GameRoomUserDialog);
        GameRoomUserDialog card = (GameRoomUserDialog) ShadowDialog.getLatestDialog();
        assertEquals("阿七", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        // Province and city are joined with no separator: 浙江 and 杭州 give 浙江杭州.
        assertEquals("浙江杭州", ((TextView) card.findViewById(R.id.tv_addr)).getText().toString());
        card.findViewById(R.id.tv_add_friend).performClick();
        // The add-friend tap sends /user/showInfo with 77 in the query and closes the card.
        assertTrue(TestServer.awaitRequest("/user/showInfo").query.contains("77"));
        assertFalse(card.isShowing());

        // Back is handed to the page as javascript:onBackPressed(), and the room status for room
        // 12 is sent to the server.
        room.onBackPressed();
        assertEquals("javascript:onBackPressed()", shadowOf(page).getLastLoadedUrl());
        assertTrue(TestServer.awaitRequest("/game/room_status").body.contains("12"));
    }

    /** A closed game room page is no longer told of IM state changes or of new messages. */
    @Test
    public void closedGameRoomPageHearsNoMoreImEvents() throws Exception {
        PublicWebActivity room = openGameRoom();
        WebView page = webView(room);
        // onDestroy is called directly, without finishing the activity, so destroy alone must
        // detach the page from IM events.
        room.onDestroy();

        // Initialising TUIKit again is expected to cause an IM state change, which the destroyed
        // page must not receive.
        TUIKit.init(room.getApplication(), 1, TUIKit.getConfigs());
        ShadowLooper.idleMainLooper();
        assertFalse(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("onIMStateChange"));

        // A message goes to user 3301, who then signs in, so a new message is delivered; the
        // destroyed page must not get onRecvNewMessage.
        V2TIMManager.getInstance().login("administrator", "sig-admin", null);
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("hi"), "3301", null, 0, false, null, null);
        SignIn.as(Robolectric.setupActivity(Activity.class), 3301);
        ShadowLooper.idleMainLooper();
        assertFalse(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("onRecvNewMessage"));
    }

    @Test
    public void pageCommandsOpenTheShareSheetTheGiftsAndTheRoomSettings() throws Exception {
        UserSessionManager.getInstance().setMobile("13800000000");
        // The gift list answer holds one gift, so the gift dialog has an entry to show.
        TestServer.data("/gift/list", "[{\"id\":1,\"name\":\"玫瑰\",\"price\":10}]");
        PublicWebActivity room = openGameRoom();
        GameRoomBridge bridge = bridge(room);

        // The share request lists scenes 0 and 4 with webpage content; the sheet's first cell must
        // read 微信好友.
        bridge.interactiveApp("{\"bridgeName\":\"eventShare\",\"data\":\"{\\\"scene\\\":[0,4],\\\"content\\\":"
                + "{\\\"type\\\":1,\\\"title\\\":\\\"来玩\\\",\\\"webpageUrl\\\":\\\"http://play.example/\\\"}}\"}");
        ShadowLooper.idleMainLooper();
        ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = sheet.findViewById(R.id.rv_share);
        assertEquals("微信好友", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_share_text)).getText().toString());
        // QQ: the QQ stand-in answers with an error; the sheet closes.
        grid.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isShowing());

        bridge.interactiveApp("{\"bridgeName\":\"sendGift\",\"data\":\"{\\\"uid\\\":\\\"77\\\",\\\"nick_name\\\":\\\"阿七\\\",\\\"avatar\\\":\\\"\\\"}\"}");
        // The gift dialog is waited for with idleUntil rather than checked after a single
        // main-looper idle.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GiveGiftDialog);

        bridge.interactiveApp("{\"bridgeName\":\"toSetting\",\"data\":\"\"}");
        ShadowLooper.idleMainLooper();
        assertEquals(GameRoomSettingActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }
}
