/*
 * Checks that the likes list for a post loads a second page when scrolled to its end and adds that
 * page below the first. A stubbed first page of twenty likes is shown, the stub is then swapped
 * for a one-row page, and an idle scroll at the bottom must send a second request asking for page
 * 2. The new row must then appear once the list is scrolled to its new end.
 */
package com.obvadex.renrenplay.android.find.activity;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.Screen;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The list of a post's likes keeps the pages it loads after the first.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicLikeListActivityTest {

    /**
     * Builds a likes response with rows numbered from 1 to count, each user's nick name being the
     * prefix followed by the number, so likes("甲", 2) yields rows named 甲1 and 甲2. A comma goes
     * before every row but the first, and current_page is always 1 whatever page is asked for.
     */
    private static String likes(String prefix, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            rows.append(i > 1 ? "," : "").append("{\"user_id\":").append(i)
                    .append(",\"user\":{\"id\":").append(i).append(",\"nick_name\":\"").append(prefix).append(i).append("\"}}");
        }
        return "{\"current_page\":1,\"data\":[" + rows + "]}";
    }

    @Test
    public void secondPageOfLikesIsShownBelowTheFirst() {
        TestServer.reset();
        TestServer.data("/circle/message/likes", likes("甲", 20));
        AppCompatActivity detail = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DynamicLikeListActivity.start(detail, 9);
        Intent started = shadowOf(detail).getNextStartedActivity();
        DynamicLikeListActivity list = Robolectric.buildActivity(DynamicLikeListActivity.class, started).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcv_like);
        TestServer.idleUntil(() -> Screen.texts(rows).contains("甲1"));

        // Swapped in before the scroll, so whatever request the scroll triggers gets this one-row
        // page.
        TestServer.data("/circle/message/likes", likes("乙", 1));
        // the pull-to-refresh header settles a moment after the first page
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Scrolling to the last row and then reporting an idle scroll state is what asks the list
        // for more.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Screen.frame();
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        TestServer.idleUntil(() -> TestServer.requests("/circle/message/likes").size() == 2);
        assertTrue(TestServer.requests("/circle/message/likes").get(1).query.contains("page=2"));
        // Scrolls again on each check, because the new row sits past the old end and is only laid
        // out once the list is scrolled down to it.
        TestServer.idleUntil(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return Screen.texts(rows).contains("乙1");
        });
    }
}
