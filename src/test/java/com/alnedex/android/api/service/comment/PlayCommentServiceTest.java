/*
 * Checks comment paging and replying on PlayCommentService. The load helper turns loadData's
 * callback into a blocking call that returns the ids of the comments handed to onSuccess. The
 * service keeps the growing list for each play id, together with the page number and the search
 * time that the next page request sends.
 */
package com.alnedex.android.api.service.comment;

import com.alnedex.android.api.DubbingApi;
import com.alnedex.android.api.bean.playdetail.CommentModel;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayCommentServiceTest {
    /**
     * The shared service from the context, fetched after the server is started.
     */
    private PlayCommentService service;

    @Before
    public void setUp() {
        DubbingApi.start();
        service = AlnedexServiceContext.playCommentService();
    }

    /**
     * Returns the ids from onSuccess. On failure it returns an empty list, because onFail only
     * sets done.
     */
    private List<Integer> load(int playId) {
        List<Integer> ids = new ArrayList<>();
        boolean[] done = {false};
        // ids is filled inside the callback, and done lets idleUntil stop in either the success or
        // the failure case.
        service.loadData(playId, new PlayCommentService.CallBack() {
            @Override
            public void onFail(int code, String msg, int id) {
                done[0] = true;
            }

            @Override
            public void onSuccess(List<CommentModel> data, int id) {
                for (CommentModel model : data) {
                    ids.add(model.getId());
                }
                done[0] = true;
            }
        });
        TestServer.idleUntil(() -> done[0]);
        return ids;
    }

    @Test
    public void commentsPageOnFromTheFirstPagesSearchTime() {
        // The first page: page_size 2 with two comments and search_time 500. The first comment
        // carries a user, which the service is expected to keep.
        TestServer.data("/newdubbing/comment/list", "{\"page\":{\"page_size\":2,\"search_time\":500},"
                + "\"comment_list\":[{\"id\":1,\"content\":\"a\",\"level\":1,\"comment_user\":{\"pid\":\"p1\"}},{\"id\":2}]}");
        assertEquals(List.of(1, 2), load(7001));
        Map<String, String> form = DubbingApi.awaitForm("/comment/list");
        assertEquals("7001", form.get("play_id"));
        assertEquals("1", form.get("page_num"));
        assertEquals("p1", service.getDataList(7001).get(0).getComment_user().getPid());

        TestServer.data("/newdubbing/comment/list", "{\"page\":{\"page_size\":2,\"search_time\":500},\"comment_list\":[{\"id\":3}]}");
        // The second page adds only id 3, yet the callback is expected to return 1, 2 and 3, the
        // whole list kept so far rather than just the new page.
        assertEquals(List.of(1, 2, 3), load(7001));
        form = DubbingApi.awaitForm("/comment/list");
        // The next page is asked for with page_num 2 and the search_time 500 taken from the first
        // page.
        assertEquals("2", form.get("page_num"));
        assertEquals("500", form.get("search_time"));
    }

    @Test
    public void aReplyIsSentWithItsTargetAndTheNewCommentParsed() {
        TestServer.data("/newdubbing/comment/add", "{\"id\":88,\"content\":\"hi\",\"level\":2,\"reply_user\":{\"user_name\":\"bo\"}}");
        CommentModel[] added = {null};
        // The arguments are the sender's pid, the play id, the text, and the pid and comment id
        // being replied to, as the form asserts below show.
        service.addComment("p-5", 7002, "hi", "p-6", 80, new PlayCommentService.AddCommentCallBack() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(CommentModel commentModel) {
                added[0] = commentModel;
            }
        });
        TestServer.idleUntil(() -> added[0] != null);

        Map<String, String> form = DubbingApi.awaitForm("/comment/add");
        assertEquals("p-5", form.get("pid"));
        assertEquals("7002", form.get("play_id"));
        assertEquals("hi", form.get("content"));
        assertEquals("p-6", form.get("reply_pid"));
        assertEquals("80", form.get("reply_id"));
        assertEquals(88, added[0].getId());
        // The reply user nested in the answer is expected to be parsed onto the returned comment.
        assertEquals("bo", added[0].getReply_user().getUser_name());
    }
}
