/*
 * Builds adapters by hand and lays them out in a plain RecyclerView 1080 px wide, so rows bind
 * without a real screen. ConversationListAdapter is checked for its last-message previews, its
 * unread count and do-not-disturb icon, and the position each click reports through the view tag.
 * VisitorListAdapter is checked for its load-more footer after loadMoreEnd. The last test covers
 * the reward dialog raised when BindChannelResultActivity closes: its reward rows, and that
 * confirming it finishes the activity. setUp resets TestServer for the test that asks it for
 * rewards.
 */
package com.obvadex.renrenplay.android.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.adapter3.VisitorListAdapter;
import com.obvadex.renrenplay.android.chat.bean.ConversationBean;
import com.obvadex.renrenplay.android.desktop.views.RewardDialog;
import com.obvadex.renrenplay.android.mine.beans.VisitorListBean;
import com.obvadex.renrenplay.android.qrcode.activity.BindChannelResultActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.obvadex.renrenplay.android.views.LoadingFooterProvider;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The conversation list rows (chat tab), the reward rows of the channel-bind reward dialog and the load-more footer. */
@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    /**
     * Fills just the name, last message, unread count and mute flag; every other field keeps its
     * default.
     */
    private static ConversationBean conversation(String name, V2TIMMessage last, int unread, boolean quiet) {
        ConversationBean bean = new ConversationBean();
        bean.nick_name = name;
        bean.last_message = last;
        bean.unreadCount = unread;
        bean.isUnDisturb = quiet;
        return bean;
    }

    /**
     * Lays the list out without a window. measure fixes the width at exactly 1080 with an
     * unspecified height (spec 0), then layout gives 2000 px of height, enough for the few rows
     * here to be created as children.
     */
    private static RecyclerView laidOut(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void conversationRowsPreviewTheLastMessageAndReportTheirPosition() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<ConversationBean> conversations = new ArrayList<>();
        // Real message objects of three kinds: text holding a link, custom data carrying a
        // gift_content field, and an image.
        conversations.add(conversation("a", V2TIMManager.getMessageManager().createTextMessage("https://x.test/p"), 3, false));
        conversations.add(conversation("b", V2TIMManager.getMessageManager().createCustomMessage(
                "{\"gift_content\":\"rose\"}".getBytes(StandardCharsets.UTF_8)), 2, true));
        conversations.add(conversation("c", V2TIMManager.getMessageManager().createImageMessage("/sdcard/a.png"), 0, false));
        ConversationListAdapter adapter = new ConversationListAdapter(activity, conversations);
        List<Object> opened = new ArrayList<>();
        List<Object> deleted = new ArrayList<>();
        adapter.setItemClickListener(v -> opened.add(v.getTag()));
        adapter.setDeleteClickListener(v -> deleted.add(v.getTag()));
        RecyclerView list = laidOut(activity, adapter);

        View a = list.getChildAt(0);
        View b = list.getChildAt(1);
        // A text message that is a link previews as a link tag rather than its text.
        assertEquals("[链接]", text(a, R.id.tv_last_msg));
        assertEquals("3", text(a, R.id.iv_msg_counts));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_msg_counts).getVisibility());
        // Do-not-disturb hides the count behind the muted icon.
        assertEquals("[礼物]", text(b, R.id.tv_last_msg));
        assertEquals(View.GONE, b.findViewById(R.id.iv_msg_counts).getVisibility());
        assertEquals(View.VISIBLE, b.findViewById(R.id.iv_not_disturb).getVisibility());
        assertEquals("[图片]", text(list.getChildAt(2), R.id.tv_last_msg));

        // Each listener records the clicked view's tag, which the adapter sets to the row
        // position, so conversation b reports 1 and c reports 2.
        b.findViewById(R.id.rl_content).performClick();
        list.getChildAt(2).findViewById(R.id.iv_delete).performClick();
        assertEquals(List.of(1), opened);
        assertEquals(List.of(2), deleted);
    }

    /** With the app's load-more footer, a list that has loaded everything shows the no-more hint. */
    @Test
    public void loadMoreFooterShowsTheNoMoreHintAtTheEnd() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        VisitorListAdapter adapter = new VisitorListAdapter();
        // The app's footer provider replaces the library's default, so the footer carries
        // tv_footer_loading.
        adapter.getLoadMoreModule().setLoadMoreView(new LoadingFooterProvider());
        // The empty listener only turns load-more on; no further page is ever fetched.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> { });
        adapter.setNewInstance(new ArrayList<>(List.of(new VisitorListBean())));
        // loadMoreEnd(false) marks the data complete while keeping the footer, so it switches to
        // its no-more state instead of disappearing.
        adapter.getLoadMoreModule().loadMoreEnd(false);
        RecyclerView list = laidOut(activity, adapter);

        // The footer is the last child, after the single visitor row.
        View footer = list.getChildAt(list.getChildCount() - 1);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals("没有更多了", text(footer, R.id.tv_footer_loading));
    }

    @Test
    public void aBoundChannelShowsItsRewardsOnClose() {
        // Reward types 2 and 3 are expected to appear as the coin and diamond rows below, with the
        // amount prefixed by x.
        TestServer.data("/user/channel/got", "[{\"reward\":\"100\",\"reward_type\":\"2\"},{\"reward\":\"5\",\"reward_type\":\"3\"}]");
        Activity from = Robolectric.setupActivity(Activity.class);
        // startInActivity only records a started intent on the source activity; the result screen
        // is then built from that intent so it gets the same arguments.
        BindChannelResultActivity.startInActivity(from, 200, "ok");
        BindChannelResultActivity result = Robolectric.buildActivity(BindChannelResultActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        result.findViewById(R.id.tv_bindchannel_close).performClick();
        // The close click sends the rewards request. Waiting for the request and then for a
        // RewardDialog orders the checks after the asynchronous answer.
        TestServer.awaitRequest("/user/channel/got");
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rewards = dialog.findViewById(R.id.rv_reward);
        // The dialog's list is measured and laid out by hand so its rows exist as children to
        // read.
        rewards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rewards.layout(0, 0, 1080, 600);

        assertEquals(2, rewards.getAdapter().getItemCount());
        assertEquals("金币", text(rewards.getChildAt(0), R.id.tv_reward_name));
        assertEquals("x100", text(rewards.getChildAt(0), R.id.tv_reward_count));
        assertEquals("钻石", text(rewards.getChildAt(1), R.id.tv_reward_name));
        // Confirming and then idling the main looper lets the result activity finish.
        dialog.findViewById(R.id.tv_reward_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result.isFinishing());
    }
}
