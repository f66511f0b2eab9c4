/*
 * Runs the callback-based services from AlnedexServiceContext against the test server. Each test
 * primes a reply with TestServer.data, calls a service with an anonymous callback that stores its
 * result in a one-slot array, and waits with TestServer.idleUntil. It then checks the posted form
 * and the parsed bean. Several services also keep state between calls: a play detail cache keyed
 * by play id, the page number, search time and list per drama for same-drama works, a category
 * cache, and the message ids the red dot has already seen. The tests check that state as well as
 * the traffic.
 */
package com.alnedex.android.api.service;

import com.alnedex.android.api.DubbingApi;
import com.alnedex.android.api.bean.category.CategoryResp;
import com.alnedex.android.api.bean.playdetail.PiaXiPlayDetailModel;
import com.alnedex.android.api.bean.reason.ReasonResp;
import com.alnedex.android.api.bean.script.DramaDetailBean;
import com.alnedex.android.api.bean.works.RecommendBean;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.service.DramaDetail.DramaDetailService;
import com.alnedex.android.api.service.category.CategoryService;
import com.alnedex.android.api.service.playdetail.PlayDetailService;
import com.alnedex.android.api.service.reason.ReasonService;
import com.alnedex.android.api.service.sameplay.SamePlayService;
import com.alnedex.android.api.service.ureport.UreportService;
import com.alnedex.android.api.service.usercenter.UserCenterDramaListService;
import com.alnedex.android.api.service.zan.ZanService;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The services behind the play detail, report, same-drama, drama and category screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DubbingServicesTest {

    @Before
    public void setUp() {
        DubbingApi.start();
    }

    @Test
    public void playDetailIsParsedAndKeptForThePlayer() {
        // The reply nests a user for the play and another for each role; only the role user's pid
        // is checked below.
        TestServer.data("/newdubbing/play/detail", "{\"playId\":501,\"url\":\"http://a/v.mp3\",\"zan_count\":4,"
                + "\"play_user\":{\"pid\":\"p9\",\"gender\":\"1\"},\"role_list\":[{\"name\":\"r\",\"role_user\":{\"pid\":\"p8\"}}]}");
        PiaXiPlayDetailModel[] detail = {null};
        AlnedexServiceContext.playDetailService().loadData(501, 1, new PlayDetailService.CallBack() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(PiaXiPlayDetailModel model) {
                detail[0] = model;
            }
        });
        // The onFail callbacks do nothing, so after a failed request idleUntil never sees detail
        // set.
        TestServer.idleUntil(() -> detail[0] != null);

        Map<String, String> form = DubbingApi.awaitForm("/play/detail");
        assertEquals("501", form.get("play_id"));
        assertEquals("http://a/v.mp3", detail[0].getUrl());
        assertEquals(4, detail[0].getZan_count());
        assertEquals("p8", detail[0].getRole_list().get(0).getRole_user().getPid());
        // assertSame shows the cache holds the very object handed to the callback, stored under
        // play id 501.
        assertSame(detail[0], AlnedexServiceContext.playDetailService().getCache().get(501));
    }

    @Test
    public void sameDramaWorksEndOnAShortPage() {
        // The first page returns 2 items with page_size 2, a full page, so code 200 is expected.
        // The second returns 1 item, fewer than 2, and is expected to end the list with 201.
        TestServer.data("/newdubbing/play/same", "{\"page\":{\"page_size\":2,\"search_time\":60},\"play_list\":[{\"id\":1},{\"id\":2}]}");
        SamePlayService service = AlnedexServiceContext.samePlayService();
        int[] code = {0};
        SamePlayService.CallBack callBack = new SamePlayService.CallBack() {
            @Override
            public void onFail(int c, String msg, int dramaId) {
                code[0] = c;
            }

            @Override
            public void onSuccess(int c, List<RecommendBean> data, int dramaId) {
                code[0] = c;
            }
        };
        // The first call passes true and the next false. The second request is expected to carry
        // page_num 2 and the first page's search_time 60.
        service.loadData(300, true, callBack);
        TestServer.idleUntil(() -> code[0] != 0);
        assertEquals(200, code[0]);

        TestServer.data("/newdubbing/play/same", "{\"page\":{\"page_size\":2,\"search_time\":60},\"play_list\":[{\"id\":3}]}");
        // Reset to 0 so idleUntil waits for the second callback instead of passing on the first
        // page's 200.
        code[0] = 0;
        service.loadData(300, false, callBack);
        TestServer.idleUntil(() -> code[0] != 0);

        Map<String, String> form = DubbingApi.form(TestServer.requests(DubbingApi.ROOT + "/play/same").get(1));
        assertEquals("300", form.get("drama_id"));
        assertEquals("2", form.get("page_num"));
        assertEquals("60", form.get("search_time"));
        assertEquals(201, code[0]);
        // The list for drama 300 is expected to grow across pages: 2 items from the first page
        // plus 1 from the second gives 3.
        assertEquals(3, service.getDataList(300).size());
    }

    @Test
    public void aLikeIsSentForTheWorkAndItsAuthor() {
        boolean[] done = {false};
        // The arguments map to pid, page_pid and play_id in that order, as the asserts below show.
        AlnedexServiceContext.zanService().addZan("p-1", "p-2", 77, new ZanService.CallBack() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess() {
                done[0] = true;
            }
        });
        TestServer.idleUntil(() -> done[0]);

        Map<String, String> form = DubbingApi.awaitForm("/zan/add");
        assertEquals("p-1", form.get("pid"));
        assertEquals("p-2", form.get("page_pid"));
        assertEquals("77", form.get("play_id"));
    }

    @Test
    public void aReportTakesAReasonFromTheListAndNamesItsTarget() {
        TestServer.data("/newdubbing/reason/list", "{\"reason_list\":[{\"id\":6,\"reason\":\"spam\"}]}");
        ReasonResp[] reasons = {null};
        AlnedexServiceContext.reasonService().loadData(3, new ReasonService.CallBack() {
            @Override
            public void onSuccess(ReasonResp resp) {
                reasons[0] = resp;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        TestServer.idleUntil(() -> reasons[0] != null);
        assertEquals("spam", reasons[0].getReason_list().get(0).getReason());

        boolean[] sent = {false};
        // The reason id is taken from the parsed list (6) rather than typed in. A parse error in
        // the list therefore shows up in the report's form too.
        AlnedexServiceContext.ureportService().urep("p-1", 501, reasons[0].getReason_list().get(0).getId(), 3, new UreportService.CallBack() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess() {
                sent[0] = true;
            }
        });
        TestServer.idleUntil(() -> sent[0]);
        Map<String, String> form = DubbingApi.awaitForm("/urep");
        assertEquals("501", form.get("target_id"));
        assertEquals("6", form.get("reason_id"));
        assertEquals("3", form.get("type"));
    }

    @Test
    public void dramaDetailAndDeletionReachTheirCallers() {
        TestServer.data("/newdubbing/drama/detail", "{\"id\":12,\"title\":\"t\"}");
        DramaDetailBean[] drama = {null};
        AlnedexServiceContext.dramaDetailService().loadData(12, 0, new DramaDetailService.CallBack() {
            @Override
            public void onSuccess(DramaDetailBean data) {
                drama[0] = data;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        // Starts at 0, so a nonzero value shows that the delete callback ran and handed back drama
        // id 13.
        int[] deleted = {0};
        AlnedexServiceContext.userCenterDramaListService().del("p-1", 13, new UserCenterDramaListService.DelCallBack() {
            @Override
            public void onFail(int code, String msg, int dramaId) {
            }

            @Override
            public void onSuccess(int code, int dramaId) {
                deleted[0] = dramaId;
            }
        });
        // Both requests are in flight at once, and waiting on both conditions lets them finish in
        // either order.
        TestServer.idleUntil(() -> drama[0] != null && deleted[0] != 0);

        assertEquals("t", drama[0].getTitle());
        assertEquals("12", DubbingApi.awaitForm("/drama/detail").get("drama_id"));
        assertEquals("13", DubbingApi.awaitForm("/drama/delete").get("drama_id"));
        assertEquals(13, deleted[0]);
    }

    @Test
    public void categoriesAreAskedOnceThenServedFromTheCache() {
        TestServer.data("/newdubbing/category/list", "{\"category_list\":[{\"id\":4,\"name\":\"ancient\"}]}");
        CategoryService service = AlnedexServiceContext.categoryService();
        // Clears whatever an earlier test cached, so the first load below has to go to the server.
        service.release();
        CategoryResp[] resp = {null, null};
        for (int i = 0; i < 2; i++) {
            // A copy of i is needed because the callback can only capture effectively final
            // locals, and i changes with the loop.
            int slot = i;
            service.loadData(2, new CategoryService.CallBack() {
                @Override
                public void onFail(int code, String msg, int type) {
                }

                @Override
                public void onSuccess(CategoryResp categoryResp, int type) {
                    resp[slot] = categoryResp;
                }
            });
            TestServer.idleUntil(() -> resp[slot] != null);
        }

        assertEquals("ancient", resp[0].getCategory_list().get(0).getName());
        // The second load is expected to get the same object back without a new request, so the
        // server records only one.
        assertSame(resp[0], resp[1]);
        assertEquals(1, TestServer.requests(DubbingApi.ROOT + "/category/list").size());
        assertEquals("2", DubbingApi.awaitForm("/category/list").get("type"));
    }

    @Test
    public void theRedDotShowsOnlyForANewestMessageNotSeenBefore() {
        // hasRedDot is true the first time an id is seen and false after that. A new id (9002)
        // shows the dot again, and -1 never shows it.
        assertTrue(AlnedexServiceContext.messageRedDotService().hasRedDot(9001));
        assertFalse(AlnedexServiceContext.messageRedDotService().hasRedDot(9001));
        assertTrue(AlnedexServiceContext.messageRedDotService().hasRedDot(9002));
        assertFalse(AlnedexServiceContext.messageRedDotService().hasRedDot(-1));
    }
}
