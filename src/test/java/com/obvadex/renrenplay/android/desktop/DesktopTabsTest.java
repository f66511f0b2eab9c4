/*
 * Opens DesktopActivity, taps one bottom-bar tab and checks what that tab requests or shows. Each
 * test must call open before reading views: it builds a fresh activity into the desktop field,
 * taps the tab and idles the main looper. Tests that need particular answers script them with
 * TestServer.data before open, so the first request already gets them. Other tests assert values
 * such as the 520 gold and the user's name without scripting them here.
 */
package com.obvadex.renrenplay.android.desktop;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.Screens;
import com.obvadex.renrenplay.android.TestSession;
import com.obvadex.renrenplay.android.chat.activitys.AddFriendActivity;
import com.obvadex.renrenplay.android.desktop.activitys.DesktopActivity;
import com.obvadex.renrenplay.android.desktop.views.AutoBannerView;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each tab of the main screen shows what the stand-in server sends it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DesktopTabsTest {

    /**
     * Set by open, so it is only usable after a test has called open.
     */
    private DesktopActivity desktop;

    @Before
    public void signIn() {
        TestSession.reset();
        TestSession.signIn();
    }

    private void open(int tab) {
        desktop = Robolectric.buildActivity(DesktopActivity.class).setup().get();
        // The idle that follows lets work posted by the tab switch run before the test looks up
        // the tab's views.
        desktop.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeTabShowsTheUserAndAsksForItsData() {
        open(R.id.tv_desktop_bottombar_home);
        TestServer.awaitRequest("/home/index");
        TextView gold = desktop.findViewById(R.id.tv_home_user_gold);
        assertTrue(gold.getText().toString().contains("520"));
        assertTrue(Screens.save(desktop, "tab-home").contains("小明"));
    }

    @Test
    public void homePlusOffersAddingAFriend() {
        open(R.id.tv_desktop_bottombar_home);
        desktop.findViewById(R.id.tv_top_menu).performClick();
        // The plus menu appears as the latest dialog shown.
        Dialog popup = ShadowDialog.getLatestDialog();
        Screens.save(popup, "add-friend-popup");
        popup.findViewById(R.id.tv_add_friend).performClick();
        assertEquals(AddFriendActivity.class.getName(), shadowOf(desktop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void voiceRoomTabShowsTheRoomTypesAndTheRoomsOfOne() {
        open(R.id.tv_desktop_bottombar_voice);
        TestServer.awaitRequest("/voice/list");
        // save runs inside the poll so the screen's text is read again on each round until the
        // room name appears.
        TestServer.idleUntil(() -> Screens.save(desktop, "tab-voice-rooms").contains("晚安电台"));
        assertTrue(Screens.save(desktop, "tab-voice-rooms").contains("情感"));
    }

    @Test
    public void voiceRoomBannerOpensItsPage() {
        TestServer.data("/activities", "{\"total\":1,\"data\":[{\"id\":3,\"img\":\"\",\"redirect_url\":\"http://WebView?url=play.example/event\"}]}");
        open(R.id.tv_desktop_bottombar_voice);
        AutoBannerView banner = desktop.findViewById(R.id.banner);
        // The banner shows from the start; its pages come with the answer and are laid out on the
        // next frame.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // Both conditions are needed, because the banner is visible before its pages are set.
        TestServer.idleUntil(() -> banner.getVisibility() == View.VISIBLE && pages.getAdapter() != null);
        // 20 ms lets the next frame lay out the pages so that child 0 exists to be clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        pages.getChildAt(0).performClick();
        assertEquals("http://play.example/event", shadowOf(desktop).getNextStartedActivity().getStringExtra("loadUrl"));
    }

    @Test
    public void findTabAsksForTheRecommendedFeed() {
        open(R.id.tv_desktop_bottombar_find);
        TestServer.awaitRequest("/circle/recommend");
        Screens.save(desktop, "tab-find");
    }

    @Test
    public void chatTabShowsTheFriendRequests() {
        TestServer.data("/friend/new_count", "{\"count\":2}");
        open(R.id.tv_desktop_bottombar_msg);
        // The view is looked up again on each poll, because the chat tab's count view may not be
        // in the hierarchy yet; hence the null check.
        TestServer.idleUntil(() -> {
            TextView requests = desktop.findViewById(R.id.tv_chat_newfriend_count);
            return requests != null && "2".equals(requests.getText().toString());
        });
        Screens.save(desktop, "tab-chat");
    }

    @Test
    public void mineTabShowsTheUnreadVisitors() {
        TestServer.data("/user/noReadVisitor", "{\"visit_count\":12}");
        open(R.id.tv_desktop_bottombar_mine);
        TextView visitors = desktop.findViewById(R.id.tv_mine_visitor_unread);
        // 12 is the visit_count from the scripted answer.
        TestServer.idleUntil(() -> "12".equals(visitors.getText().toString()));
        assertTrue(Screens.save(desktop, "tab-mine").contains("小明"));
    }
}
