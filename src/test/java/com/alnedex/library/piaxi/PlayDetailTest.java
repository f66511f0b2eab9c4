/*
 * Drives a work's detail screen under Robolectric against a local test server, covering its
 * comment, report and role sheets, likes, progress and track changes. setUp logs in as pid "me",
 * seeds the works list service with works 31 and 32 under type 2, and opens the detail activity at
 * position 0. It then waits until the player is playing and the comment count shows 评论 1, so every
 * test starts on a bound first page. Tests reach the sheets through page() and popup(), and the
 * static PlayerManager singleton is reset first so no player state carries over from an earlier
 * test.
 */
package com.alnedex.library.piaxi;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alnedex.android.api.DubbingApi;
import com.alnedex.android.api.bean.LoginUserBean;
import com.alnedex.android.api.bean.works.RecommendBean;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.library.piaxi.PiaXiPlayerFacade;
import com.alnedex.library.piaxi.ui.activity.PiaXiPlayDetailActivity;
import com.alnedex.library.piaxi.ui.detail.player.PlayerManager;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A work's detail page (as the works tab opens it): comments, reports, roles, likes and the
 * host's next-track control.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayDetailTest {
    /**
     * Application returned by PiaXiScreens.start(), used to build the detail intent.
     */
    private Application app;
    /**
     * Controller of the detail activity under test; kept so tearDown can destroy it.
     */
    private ActivityController<PiaXiPlayDetailActivity> detail;

    @Before
    public void setUp() {
        // The screen environment must be started before the player is reset and the login user is
        // saved, since later steps use the application it returns.
        app = PiaXiScreens.start();
        PlayerManager.instance.reset();
        // A saved user with pid "me" is what lets ownCommentIsDeleted find its own comment and
        // what aLoggedOutCommentAsksTheHostToLogIn later logs out.
        LoginUserBean me = new LoginUserBean();
        me.setPid("me");
        me.setToken("t");
        PiaXiSdk.saveLoginUser(me);
        // A JSON array of the two works 31 and 32 that the detail screen pages through; index 1 is
        // the next track.
        String list = "[" + PiaXiScreens.work(31, "Work one") + "," + PiaXiScreens.work(32, "Work two") + "]";
        // Both services are emptied first so lists and comments cached by an earlier test do not
        // leak into this one.
        AlnedexServiceContext.worksListService().releaseAll();
        AlnedexServiceContext.playCommentService().release();
        // The list is stored under key 2, the same value put in the intent's "type" extra, so the
        // activity finds it there.
        AlnedexServiceContext.worksListService().addSingleList(2, JSON.parseArray(list, RecommendBean.class));
        TestServer.data("/newdubbing/play/detail", PiaXiScreens.detail(31, "Work one"));
        Intent intent = new Intent(app, PiaXiPlayDetailActivity.class);
        intent.putExtra("type", 2);
        // Position 0 selects work 31, which matches the detail answer served just above.
        intent.putExtra("postion", 0);
        detail = Robolectric.buildActivity(PiaXiPlayDetailActivity.class, intent).setup();
        // Waits for playback to start before any test touches the player.
        TestServer.idleUntil(() -> PlayerManager.instance.isPlaying());
        // The count label is shown only after the detail answer is bound, so page() can rely on
        // row 0 existing.
        PiaXiScreens.awaitText(detail.get(), "评论 1");
    }

    @After
    public void tearDown() {
        detail.destroy();
        PiaXiScreens.finish();
    }

    /**
     * RecyclerView returns no holder for a position that is not laid out, so this is only called
     * after setUp has waited for the page to render.
     */
    private View page() {
        RecyclerView list = detail.get().findViewById(R.id.piaxi_play_detail_rv);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Returns the popup window most recently shown in the application; each sheet and each confirm
     * dialog is a popup, so a later call can return a different window than an earlier one.
     */
    private static PopupWindow popup() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    // The comment sheet lists the work's comments and sends a new one.
    @Test
    public void commentsAreListedAndANewOneIsSent() {
        // One comment from user u2 is served, so the sheet must list "nice reading".
        TestServer.data("/newdubbing/comment/list", "{\"page\":{\"page_size\":20,\"search_time\":5},\"comment_list\":"
                + "[{\"id\":1,\"content\":\"nice reading\",\"level\":1,\"comment_user\":{\"pid\":\"u2\",\"user_name\":\"Cy\"}}]}");
        // The add answer carries id 2, so after sending, the count label is expected to move from
        // 评论 1 to 评论 2.
        TestServer.data("/newdubbing/comment/add", "{\"id\":2,\"content\":\"thanks\",\"level\":1,\"comment_user\":{\"pid\":\"me\"}}");
        page().findViewById(R.id.piaxi_play_item_comment).performClick();
        View sheet = popup().getContentView();
        TestServer.idleUntil(() -> PiaXiScreens.texts(sheet).contains("nice reading"));
        // The comment list request must be for the playing work, id 31.
        assertEquals("31", DubbingApi.awaitForm("/comment/list").get("play_id"));

        ((EditText) sheet.findViewById(R.id.piaxi_play_detail_comment_et)).setText("thanks");
        // Sending must post the typed text as the "content" form field.
        sheet.findViewById(R.id.piaxi_comment_send_btn).performClick();
        Map<String, String> sent = DubbingApi.awaitForm("/comment/add");
        assertEquals("thanks", sent.get("content"));
        PiaXiScreens.awaitText(detail.get(), "评论 2");
    }

    // One's own comment can be deleted from the sheet.
    @Test
    public void ownCommentIsDeleted() {
        // The only comment is by pid "me", the saved user, which is what makes it deletable.
        TestServer.data("/newdubbing/comment/list", "{\"page\":{\"page_size\":20,\"search_time\":5},\"comment_list\":"
                + "[{\"id\":7,\"content\":\"mine\",\"level\":1,\"comment_user\":{\"pid\":\"me\",\"user_name\":\"Me\"}}]}");
        page().findViewById(R.id.piaxi_play_item_comment).performClick();
        // Kept in a variable because the later popup() call returns the delete confirmation, not
        // this sheet.
        PopupWindow sheet = popup();
        TestServer.idleUntil(() -> PiaXiScreens.texts(sheet.getContentView()).contains("mine"));
        RecyclerView comments = sheet.getContentView().findViewById(R.id.piaxi_play_detail_comment_rv);
        // A long press on the comment's content opens the confirmation popup.
        comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.piaxi_play_commit_item_content).performLongClick();
        popup().getContentView().findViewById(R.id.piaxi_del_comment_confirm).performClick();
        // The delete request carries comment id 7, and the test then waits until the sheet no
        // longer lists it.
        assertEquals("7", DubbingApi.awaitForm("/comment/delete").get("id"));
        TestServer.idleUntil(() -> !PiaXiScreens.texts(sheet.getContentView()).contains("mine"));
    }

    // A work is reported with a reason from the server's list.
    @Test
    public void aWorkIsReportedWithAReason() {
        // A single reason, id 4, is served so row 0 of the reasons list is "spam".
        TestServer.data("/newdubbing/reason/list", "{\"reason_list\":[{\"id\":4,\"reason\":\"spam\"}]}");
        page().findViewById(R.id.piaxi_play_item_report).performClick();
        View sheet = popup().getContentView();
        TestServer.idleUntil(() -> PiaXiScreens.texts(sheet).contains("spam"));
        RecyclerView reasons = sheet.findViewById(R.id.piaxi_play_detail_report_rv);
        // Tapping a reason sends the report at once; no separate confirm step is involved.
        reasons.findViewHolderForAdapterPosition(0).itemView.performClick();
        Map<String, String> form = DubbingApi.awaitForm("/urep");
        // The report form carries type "3", the tapped reason id 4 and the playing work's id 31 as
        // target.
        assertEquals("3", form.get("type"));
        assertEquals("4", form.get("reason_id"));
        assertEquals("31", form.get("target_id"));
    }

    // The roles sheet lists who read which role.
    @Test
    public void theRolesOfTheWorkAreListed() {
        page().findViewById(R.id.piaxi_play_item_role).performClick();
        View sheet = popup().getContentView();
        // The sheet is filled asynchronously, so the test waits for "hero" first and only then
        // checks that "reader" is listed as well.
        TestServer.idleUntil(() -> PiaXiScreens.texts(sheet).contains("hero"));
        assertTrue(PiaXiScreens.texts(sheet).contains("reader"));
    }

    // The host's audio listener hears the playing work's progress.
    @Test
    public void theHostHearsThePlayingWorksProgress() {
        // A one-element array lets the anonymous listener write a value the test reads, since
        // captured locals must be effectively final.
        int[] total = {0};
        PiaXiSdk.registerAudioListener(new com.alnedex.library.piaxi.audio.AudioPlayerManager.PlayerCallback() {
            @Override
            public void onAudioReady(com.alnedex.library.piaxi.audio.AudioState audioModel) {
            }

            @Override
            public void onProgress(int current, int duration) {
                // Keeps only the last duration reported; onAudioReady and onComplete are left
                // empty.
                total[0] = duration;
            }

            @Override
            public void onComplete() {
            }
        });
        // Two seconds of main-looper time let the player post at least one progress update; the
        // duration it reports must be 60,000 ms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(60_000, total[0]);
    }

    // Sending a comment while logged out asks the host to log in, and sends nothing.
    @Test
    public void aLoggedOutCommentAsksTheHostToLogIn() {
        // Flag the login listener sets, read after the send tap.
        boolean[] asked = {false};
        // The listener is set before logging out so the request to log in is caught.
        PiaXiSdk.setLoginListener(() -> asked[0] = true);
        PiaXiSdk.logout();
        // An empty comment list is served so the sheet opens without waiting on rows.
        TestServer.data("/newdubbing/comment/list", "{\"page\":{\"page_size\":20,\"search_time\":5},\"comment_list\":[]}");
        page().findViewById(R.id.piaxi_play_item_comment).performClick();
        View sheet = popup().getContentView();
        ((EditText) sheet.findViewById(R.id.piaxi_play_detail_comment_et)).setText("hello");
        sheet.findViewById(R.id.piaxi_comment_send_btn).performClick();
        assertTrue(asked[0]);
        // Pending work is run before checking that no /comment/add request was made, so a request
        // queued by the tap would still be seen.
        PiaXiScreens.idle();
        assertTrue(TestServer.requests(DubbingApi.ROOT + "/comment/add").isEmpty());
    }

    // The host's like and next-track buttons act on the playing work.
    @Test
    public void theHostLikesAndSkipsThePlayingWork() {
        // Set by onSuccess; the test waits on it before checking the like request.
        boolean[] liked = {false};
        // The test expects this load call, made with a fresh AudioState, to report success and to
        // post a like for the playing work 31.
        PiaXiSdk.getPlayer().load(new com.alnedex.library.piaxi.audio.AudioState(), new PiaXiPlayerFacade.AudioCallBack() {
            @Override
            public void onFail(int code, String message) {
            }

            @Override
            public void onSuccess() {
                liked[0] = true;
            }
        });
        TestServer.idleUntil(() -> liked[0]);
        assertEquals("31", DubbingApi.awaitForm("/zan/add").get("play_id"));

        // Work 32's detail is served before the skip so the next track can load.
        TestServer.data("/newdubbing/play/detail", PiaXiScreens.detail(32, "Work two"));
        // Near the end of the list the player asks for the next page.
        TestServer.data("/newdubbing/play/recomm/list", PiaXiScreens.page("play_list"));
        // The number of detail requests so far; the wait below requires one made after the skip.
        int details = TestServer.requests(DubbingApi.ROOT + "/play/detail").size();
        // The test expects this call to move the player on to the next work.
        PiaXiSdk.getPlayer().setPlayStateListener(() -> { });
        // The next work's detail request may come after it starts playing.
        TestServer.idleUntil(() -> PlayerManager.instance.getCurrentIndex() == 1 && PlayerManager.instance.isPlaying()
                && TestServer.requests(DubbingApi.ROOT + "/play/detail").size() > details);
        // The newest detail request must be for work 32.
        assertEquals("32", DubbingApi.awaitForm("/play/detail").get("play_id"));
    }

    // A work without a pack still moves on to the next one when it ends, and onto one without a
    // pack; only their reports are skipped.
    @Test
    public void aWorkWithoutAPackMovesOnWhenItEnds() {
        // Work 31 gets an empty pack and work 32 a null pack, covering both cases.
        PlayerManager.instance.getPlayList().get(0).setPack("");
        PlayerManager.instance.getPlayList().get(1).setPack(null);
        TestServer.data("/newdubbing/play/detail", PiaXiScreens.detail(32, "Work two"));
        TestServer.data("/newdubbing/play/recomm/list", PiaXiScreens.page("play_list"));
        // 61 seconds of main-looper time runs one second past the 60,000 ms duration that
        // theHostHearsThePlayingWorksProgress observes, so the first work ends.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        // Moving on means index 1 is current and playing; reaching it shows neither the empty nor
        // the null pack stops the move.
        TestServer.idleUntil(() -> PlayerManager.instance.getCurrentIndex() == 1 && PlayerManager.instance.isPlaying());
    }
}
