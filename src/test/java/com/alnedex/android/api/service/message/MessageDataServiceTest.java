/*
 * Tests the message data service through the messages screen and through direct calls. The service
 * is one shared instance from the context, and setUp turns its load-all flag off before each test.
 * The screen test checks that after a failed first load, a newly created messages activity loads
 * the list again. The direct test checks that requestCooperMessages asks for type 5 with the
 * semi-play status time from an earlier requestMessage reply, and that the service keeps that
 * reply.
 */
package com.alnedex.android.api.service.message;

import android.view.View;

import com.alnedex.android.api.DubbingApi;
import com.alnedex.android.api.bean.message.MessageBean;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.bean.message.data.SemiPlayMessageBean;
import com.alnedex.library.piaxi.R;
import com.alnedex.library.piaxi.ui.activity.message.PiaXiMessageActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageDataServiceTest {

    @Before
    public void setUp() {
        DubbingApi.start();
        ((MessageDataService) AlnedexServiceContext.messageDataService()).setLoadAll(false);
    }

    // The messages screen whose first load failed loads them when it is opened again.
    @Test
    public void messagesOpenedAgainAfterAFailedLoadAreLoaded() {
        // body sets the whole reply, with code 1003 and null data. The screen is expected to show
        // the message text as a toast, which is what idleUntil waits for.
        TestServer.body("/newdubbing/message/list", "{\"code\":1003,\"message\":\"offline\",\"data\":null}");
        Robolectric.buildActivity(PiaXiMessageActivity.class).setup();
        TestServer.idleUntil(() -> "offline".equals(ShadowToast.getTextOfLatestToast()));

        // Now a successful reply with one system message and an empty like list.
        TestServer.body("/newdubbing/message/list", "{\"code\":200,\"message\":\"success\",\"data\":{\"zan_list\":[],"
                + "\"system_list\":[{\"id\":1,\"content\":\"Welcome aboard\",\"message_time\":1700000000000,\"reason\":\"\"}]}}");
        PiaXiMessageActivity messages = Robolectric.buildActivity(PiaXiMessageActivity.class).setup().get();
        // Opening the system tab. The empty-state text turning GONE is the sign that the system
        // list got its message.
        messages.findViewById(R.id.piaxi_message_system_tab).performClick();
        TestServer.idleUntil(() -> messages.findViewById(R.id.piaxi_message_empty_tv).getVisibility() == View.GONE);
    }

    @Test
    public void cooperationMessagesAskFromTheSemiPlayStatusAndKeepTheirList() {
        IMessageDataService service = AlnedexServiceContext.messageDataService();
        // Two statuses with different current_time values (300 and 900), so the form can show
        // which one the cooperation request took its time from.
        TestServer.data("/newdubbing/message/list", "{\"comment_status\":{\"current_time\":300,\"update_status\":0},"
                + "\"semi_play_status\":{\"current_time\":900,\"update_status\":1},\"semi_play_list\":[{}]}");
        MessageBean[] all = {null};
        service.requestMessage(new IMessageDataService.MessageCallBack() {
            @Override
            public void onSuccess(MessageBean data) {
                all[0] = data;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        TestServer.idleUntil(() -> all[0] != null);

        // Declared as List<?>[] because Java does not allow creating an array of a generic list
        // type.
        List<?>[] cooper = {null};
        service.requestCooperMessages(new IMessageDataService.CooperMessageCallBack() {
            @Override
            public void onSuccess(List<SemiPlayMessageBean> data) {
                cooper[0] = data;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        TestServer.idleUntil(() -> cooper[0] != null);

        // Index 1 is the cooperation request; index 0 is the earlier requestMessage.
        Map<String, String> form = DubbingApi.form(TestServer.requests(DubbingApi.ROOT + "/message/list").get(1));
        assertEquals("5", form.get("type"));
        assertEquals("900", form.get("semi_play_last_time"));
        // Only the semi-play time is expected (900, from semi_play_status current_time); no
        // comment_last_time is sent.
        assertFalse(form.containsKey("comment_last_time"));
        assertEquals(1, cooper[0].size());
        // The service is expected to keep the semi-play list on its stored message after the call.
        assertNotNull(service.getMessage().getSemi_play_list());
    }
}
