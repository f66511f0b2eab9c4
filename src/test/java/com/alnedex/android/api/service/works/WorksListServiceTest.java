/*
 * Checks the works list service, which pages through lists of works by type. Each type posts to
 * its own path and keeps its own page number and search time. On success a callback gets the ids
 * of every work loaded so far for that type; on a reply whose code is not 200 it gets the server's
 * code and message instead. setUp calls releaseAll so that paging state in the shared service does
 * not pass from one test to the next.
 */
package com.alnedex.android.api.service.works;

import com.alnedex.android.api.DubbingApi;
import com.alnedex.android.api.bean.works.RecommendBean;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorksListServiceTest {
    /**
     * The shared service from the context, cleared in setUp.
     */
    private IWorksListService service;

    @Before
    public void setUp() {
        DubbingApi.start();
        service = AlnedexServiceContext.worksListService();
        service.releaseAll();
    }

    /**
     * Records either the ids from onSuccess or the code and message from onFail. The fields stay
     * null until a callback runs, which is how idleUntil tells that one has fired.
     */
    private static final class Result implements WorksListService.WorksListRequestCallBack {
        List<Integer> ids;
        Integer code;
        String msg;

        @Override
        public void onFail(Integer code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public void onSuccess(List<RecommendBean> list) {
            ids = new ArrayList<>();
            for (RecommendBean bean : list) {
                ids.add(bean.getId());
            }
        }
    }

    /**
     * Builds a reply with page_size fixed at 2. For example, page(2, 5L, 13) gives page 2 with
     * search_time 5 and one item, a short page. Every item is in state 1.
     */
    private static String page(int num, long searchTime, int... ids) {
        StringBuilder list = new StringBuilder();
        for (int id : ids) {
            // A comma goes before every item except the first, so the JSON array stays valid.
            list.append(list.length() == 0 ? "" : ",").append("{\"id\":").append(id).append(",\"state\":1}");
        }
        return "{\"page\":{\"page_num\":" + num + ",\"page_size\":2,\"search_time\":" + searchTime + "},\"play_list\":[" + list + "]}";
    }

    /**
     * Waits until either callback has run, so a failed load also returns.
     */
    private Result load(int type) {
        Result result = new Result();
        service.loadWorksList("temp-1", type, result);
        TestServer.idleUntil(() -> result.ids != null || result.code != null);
        return result;
    }

    @Test
    public void recommendedWorksPageOnWithTheSignedForm() {
        Result result = new Result();
        TestServer.data("/newdubbing/core/play/recommend/list", page(1, 1700000000000L, 11, 12));
        // RECOMMEND_TYPE posts to /core/play/recommend/list and is expected to be sent as type 1.
        service.loadWorksList("temp-1", WorksContans.RECOMMEND_TYPE, result);
        TestServer.idleUntil(() -> result.ids != null);
        Map<String, String> form = DubbingApi.awaitForm("/core/play/recommend/list");

        assertEquals("temp-1", form.get("temp_pid"));
        assertEquals("1", form.get("type"));
        assertEquals("1", form.get("page_num"));
        // The first page sends no search_time; only later pages carry the one from the previous
        // reply.
        assertFalse(form.containsKey("search_time"));
        assertEquals("aiwan", form.get("app"));
        assertEquals("1.7", form.get("api_ver"));
        assertNotNull(form.get("sid"));
        // tk is expected to equal createTkWithoutData for the request_time sent in the same form,
        // so the signature depends on that time.
        assertEquals(AlnedexServiceContext.product().createTkWithoutData(form.get("request_time")), form.get("tk"));
        assertEquals(List.of(11, 12), result.ids);

        TestServer.data("/newdubbing/core/play/recommend/list", page(2, 1700000000000L, 13));
        Result next = new Result();
        service.loadWorksList("temp-1", WorksContans.RECOMMEND_TYPE, next);
        TestServer.idleUntil(() -> next.ids != null);
        form = DubbingApi.awaitForm("/core/play/recommend/list");
        assertEquals("2", form.get("page_num"));
        assertEquals("1700000000000", form.get("search_time"));
        // The second load returns all three ids, the whole list so far rather than only the new
        // page.
        assertEquals(List.of(11, 12, 13), next.ids);
    }

    @Test
    public void releasingOneTypeKeepsTheOtherTypesSearchTime() {
        // NEWWORK_TYPE uses its own path, /play/recomm/list, with search_time 111, while the other
        // type gets 222.
        TestServer.data("/newdubbing/play/recomm/list", page(1, 111L, 21, 22));
        load(WorksContans.NEWWORK_TYPE);
        TestServer.data("/newdubbing/core/play/recommend/list", page(1, 222L, 31, 32));
        load(WorksContans.RECOMMEND_TYPE);

        // Only the recommend type's state is cleared.
        service.releaseForType(WorksContans.RECOMMEND_TYPE);
        load(WorksContans.NEWWORK_TYPE);

        Map<String, String> form = DubbingApi.awaitForm("/play/recomm/list");
        assertEquals("2", form.get("page_num"));
        // The new-works type is expected to keep its page (2) and its search_time (111) after the
        // other type is released.
        assertEquals("111", form.get("search_time"));
    }

    @Test
    public void anAnswerOtherThan200FailsWithTheServersCodeAndMessage() {
        // body sets the whole reply, with code 1003 and null data, instead of a successful
        // envelope.
        TestServer.body("/newdubbing/play/recomm/list", "{\"code\":1003,\"message\":\"offline\",\"data\":null}");
        Result result = new Result();
        service.loadWorksList("temp-1", WorksContans.NEWWORK_TYPE, result);
        TestServer.idleUntil(() -> result.code != null);

        assertEquals(Integer.valueOf(1003), result.code);
        assertEquals("offline", result.msg);
        // ids stays null because onSuccess is never called for this reply.
        assertEquals(null, result.ids);
    }
}
