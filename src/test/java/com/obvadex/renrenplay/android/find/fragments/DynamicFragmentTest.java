/*
 * Checks the square's two tabs, recommend and follow, against stubbed feeds. setUp stubs both
 * feeds and the topics list, adds the fragment to a bare activity, and waits until both tabs show
 * content. The tests then read tab texts through the child fragments: the topic row's place among
 * recommend posts, a deletion reported by a detail result, the picture viewer opened from a
 * four-picture post, and a like.
 */
package com.obvadex.renrenplay.android.find.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.Screen;
import com.obvadex.renrenplay.android.photo.activitys.CommonPhotoActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The square: its two tabs load their feeds, a detail result reaches them, a post is liked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class DynamicFragmentTest {

    private DynamicFragment fragment;

    /**
     * Builds one post whose author id is 100 plus the id and whose like count equals the id, so
     * post(2, "推荐2") has author 102 and 2 likes.
     */
    public static String post(long id, String text) {
        return "{\"id\":" + id + ",\"type\":1,\"content\":\"" + text + "\",\"status\":1,\"create_user_id\":" + (100 + id)
                + ",\"create_user\":{\"id\":" + (100 + id) + ",\"nick_name\":\"作者" + id + "\"}"
                + ",\"created_at\":\"2024-05-01 10:00:00\",\"like_count\":" + id + "}";
    }

    /**
     * Joins posts numbered from 1 to count, their text being the prefix plus the number, and sets
     * lastSeq to count.
     */
    public static String page(String prefix, int count) {
        StringBuilder posts = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            posts.append(i > 1 ? "," : "").append(post(i, prefix + i));
        }
        return "{\"lastSeq\":" + count + ",\"data\":[" + posts + "]}";
    }

    @Before
    public void setUp() {
        TestServer.reset();
        TestServer.data("/circle/recommend", page("推荐", 5));
        TestServer.data("/circle/topics", "[{\"id\":7,\"name\":\"旅行\"},{\"id\":8,\"name\":\"美食\"}]");
        StringBuilder pictures = new StringBuilder();
        for (int i = 1; i <= 4; i++) {
            // Picture urls point at the test server so the images can load.
            String url = TestServer.url() + "/pic" + i + ".png";
            pictures.append(i > 1 ? "," : "").append("{\"middle\":{\"url\":\"").append(url)
                    .append("\",\"width\":90,\"height\":90},\"origin\":{\"url\":\"").append(url).append("\"}}");
        }
        // Type 2 turns post 3 into a picture post; removing its closing brace lets the picture
        // list be added inside it.
        String textPost = post(3, "关注图").replace("\"type\":1", "\"type\":2");
        String picturePost = textPost.substring(0, textPost.length() - 1) + ",\"pictures\":[" + pictures + "]}";
        // The posts contain no "]}", so the replace only touches the end of the list, adding the
        // picture post as a third row after 关注1 and 关注2.
        TestServer.data("/circle/myCircle", page("关注", 2).replace("]}", "," + picturePost + "]}"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = DynamicFragment.newInstance();
        // commitNow attaches the fragment at once, so its child tabs exist before the wait starts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestServer.idleUntil(() -> tab(RecommendListFragment.class).contains("美食")
                && tab(FollowDynamicListFragment.class).contains("关注2"));
    }

    /**
     * Returns the view of the first child fragment of the given type that has a view, and fails
     * the test if there is none.
     */
    private View tabView(Class<? extends Fragment> type) {
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child) && child.getView() != null) {
                return child.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private List<String> tab(Class<? extends Fragment> type) {
        return Screen.texts(tabView(type));
    }

    @Test
    public void recommendTabPutsTopicsAfterThirdPostAndFollowTabShowsFollowedPosts() {
        List<String> recommend = tab(RecommendListFragment.class);
        // The topics row comes after the third post and before the fourth. If any text is missing,
        // indexOf gives -1 and the check fails.
        assertTrue(recommend.toString(), recommend.indexOf("推荐3") < recommend.indexOf("旅行"));
        assertTrue(recommend.toString(), recommend.indexOf("旅行") < recommend.indexOf("推荐4"));
        assertTrue(recommend.contains("推荐5"));
        assertTrue(TestServer.requests("/circle/recommend").get(0).query.contains("page=1"));

        List<String> follow = tab(FollowDynamicListFragment.class);
        assertTrue(follow.toString(), follow.contains("关注1") && follow.contains("关注2"));
        assertFalse(follow.contains("推荐1"));
    }

    @Test
    public void deletionReportedByDetailRemovesThePostFromRecommendTab() {
        // As the test shows, these extras with request code 1001 remove the row at position 0 of
        // the recommend tab, which is 推荐1.
        Intent result = new Intent().putExtra("position", 0).putExtra("source", 2).putExtra("action", 1);
        fragment.onActivityResult(1001, Activity.RESULT_OK, result);
        TestServer.idleUntil(() -> !tab(RecommendListFragment.class).contains("推荐1"));

        assertTrue(tab(RecommendListFragment.class).contains("推荐2"));
    }

    @Test
    public void tappedPictureOpensTheViewerAtThatPictureWithoutTheGridsBlankCell() {
        View row = row(FollowDynamicListFragment.class, "关注图");
        RecyclerView grid = row.findViewById(R.id.rcv_multi_image);
        // four pictures show as 2 + blank + 2; grid cell 3 is the third picture
        Screen.click(grid.getChildAt(3).findViewById(R.id.iv_image));
        ShadowActivity.IntentForResult viewer = shadowOf(fragment.getActivity()).getNextStartedActivityForResult();
        // Pins the request code the viewer is started with.
        assertEquals(2014, viewer.requestCode);

        CommonPhotoActivity photos = Robolectric.buildActivity(CommonPhotoActivity.class, viewer.intent).setup().get();
        // Clicking grid cell 3 opens the viewer at the third of four pictures, so the blank cell
        // is not counted.
        assertTrue(Screen.texts(photos.getWindow().getDecorView()).contains("3/4"));
    }

    /**
     * Searches only rows that are laid out, because rows off screen are not the list's children.
     * The tall screen qualifier gives every row room.
     */
    private View row(Class<? extends Fragment> tab, String text) {
        RecyclerView list = tabView(tab).findViewById(R.id.rcv_dynamic);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screen.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void likingAPostSendsTheLikeAndRaisesItsCount() {
        View row = row(RecommendListFragment.class, "推荐2");
        Screen.click(row.findViewById(R.id.iv_dynamic_like));

        String body = TestServer.awaitRequest("/circle/like").body;
        // The body carries the post's id, 2, and like "1".
        assertTrue(body, body.contains("\"message_id\":2") && body.contains("\"like\":\"1\""));
        View likedRow = row;
        // Post 2 starts with 2 likes, so 3 shows once the like is counted.
        TestServer.idleUntil(() -> Screen.texts(likedRow).contains("3"));
        assertTrue(likedRow.findViewById(R.id.iv_dynamic_like).isSelected());
    }
}
