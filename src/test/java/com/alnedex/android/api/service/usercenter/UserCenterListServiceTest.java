/*
 * Checks the user center list service, which loads a viewed user's works page by page and also
 * fetches their behaviour summary and newest items. For each view pid it keeps two lists:
 * getDataAllList with every work received and getDataList with a subset. The test expects a work
 * in state 1 to be in both lists and a work in state 2 only in the first. Each callback also
 * receives the view pid it was asked for.
 */
package com.alnedex.android.api.service.usercenter;

import com.alnedex.android.api.DubbingApi;
import com.alnedex.android.api.bean.usercenter.UserBehavior;
import com.alnedex.android.api.bean.usercenter.UserCenterNew;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserCenterListServiceTest {
    /**
     * The shared service from the context, fetched after the server is started.
     */
    private UserCenterListService service;

    @Before
    public void setUp() {
        DubbingApi.start();
        service = AlnedexServiceContext.userCenterListService();
    }

    /**
     * Reduces beans to their ids so lists can be compared with List.of.
     */
    private static List<Integer> ids(List<RecommendBean> list) {
        List<Integer> ids = new ArrayList<>();
        for (RecommendBean bean : list) {
            ids.add(bean.getId());
        }
        return ids;
    }

    @Test
    public void ownWorksListEndsOnAShortPageAndPlaysOnlyPublishedWorks() {
        // page_size is 10 but only two works come back, a short page, so the load is expected to
        // report 201, the end of the list.
        TestServer.data("/newdubbing/play/usercenter/list", "{\"page\":{\"page_num\":1,\"page_size\":10,\"search_time\":77},"
                + "\"play_list\":[{\"id\":41,\"state\":1},{\"id\":42,\"state\":2}]}");
        int[] code = {0};
        // true marks the first load, which is expected to send page_num 1.
        service.loadData("u-41", true, new UserCenterListService.CallBack() {
            @Override
            public void onFail(int c, String msg, String viewPid) {
                code[0] = c;
            }

            @Override
            public void onSuccess(int c, List<RecommendBean> data, String viewPid) {
                code[0] = c;
            }
        });
        // Both callbacks set code, and a real code is never 0, so the wait also ends on failure.
        TestServer.idleUntil(() -> code[0] != 0);

        Map<String, String> form = DubbingApi.awaitForm("/play/usercenter/list");
        assertEquals("u-41", form.get("view_pid"));
        assertEquals("1", form.get("page_num"));
        assertEquals(201, code[0]);
        assertEquals(List.of(41, 42), ids(service.getDataAllList("u-41")));
        // Work 42 is in state 2 and is expected to be left out of this list, though it is in the
        // full list above.
        assertEquals(List.of(41), ids(service.getDataList("u-41")));
    }

    @Test
    public void behaviourAndNewestItemsAreParsedForTheProfile() {
        // Two endpoints are primed because both requests below are sent before waiting.
        TestServer.data("/newdubbing/behavior/user/center", "{\"total_count\":9}");
        TestServer.data("/newdubbing/play/usercenter/new", "{\"new_list\":[{\"type\":1,\"cover_image\":\"c.png\"}]}");
        UserBehavior[] behavior = {null};
        List<UserCenterNew> newest = new ArrayList<>();
        service.behaviorUserCenter("p-1", "u-9", new UserCenterListService.BehaviorCallBack() {
            @Override
            public void onFail(int code, String msg, String viewPid) {
            }

            @Override
            public void onSuccess(int code, String msg, UserBehavior userBehavior, String viewPid) {
                behavior[0] = userBehavior;
            }
        });
        service.userCenterNew("p-1", "u-9", 3, new UserCenterListService.NewCallBack() {
            @Override
            public void onFail(int code, String msg, String viewPid) {
            }

            @Override
            public void onSuccess(int code, String msg, List<UserCenterNew> newList, String viewPid) {
                newest.addAll(newList);
            }
        });
        // Waits on both results together, since the two requests can finish in either order.
        TestServer.idleUntil(() -> behavior[0] != null && !newest.isEmpty());

        assertEquals(9, behavior[0].getTotal_count());
        assertEquals(1, newest.get(0).getType());
        assertEquals("c.png", newest.get(0).getCover_image());
        Map<String, String> form = DubbingApi.awaitForm("/play/usercenter/new");
        assertEquals("p-1", form.get("pid"));
        assertEquals("u-9", form.get("view_pid"));
        // The count argument 3 is sent as given; the canned reply returns one item regardless.
        assertEquals("3", form.get("count"));
    }
}
