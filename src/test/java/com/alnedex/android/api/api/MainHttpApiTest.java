/*
 * Exercises the main HTTP API against the local test server. Each test builds a request through
 * the api taken from the context, runs it with execute(), and blocks with TestServer.idleUntil
 * until the success callback has fired. It then reads back the form the server received, or checks
 * the bean parsed from a canned reply. The signed-in user held by PiaXiLoginManager.INSTANCE is
 * shared state that fills every request's pid and token; the login test sets it and then clears it
 * with logout.
 */
package com.alnedex.android.api.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alnedex.android.api.DubbingApi;
import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.basic_data.TagBean;
import com.alnedex.android.api.bean.LoginUserBean;
import com.alnedex.android.api.bean.collect.PiaXiCollectBean;
import com.alnedex.android.api.bean.message.NewMessageListBean;
import com.alnedex.android.api.bean.script.CooperateDataBean;
import com.alnedex.android.api.bean.script.UserVoiceDataBean;
import com.alnedex.android.api.bean.script.WorksUploadBackBean;
import com.alnedex.android.api.bean.script.WorksUploadDataBean;
import com.alnedex.android.api.context.PiaXiInstanceApiContext;
import com.alnedex.android.api.service.user.PiaXiLoginManager;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MainHttpApiTest {
    /**
     * Fetched again in setUp after DubbingApi.start(), so each test works on the api as it stands
     * once the server is running.
     */
    private MainHttpApi api;

    @Before
    public void setUp() {
        // Runs before the api is fetched, so that every request below has the test server to
        // reach.
        DubbingApi.start();
        api = PiaXiInstanceApiContext.mainHttpApi();
    }

    @Test
    public void aWorkWithoutMusicIsSubmittedWithItsTagsAsAJsonArray() {
        // A minimal work: drama 12, a name, one tag and an empty voice list. bgm_id -1, with no
        // duration and no cooperation set, is the case without music.
        WorksUploadDataBean work = new WorksUploadDataBean();
        work.setDrama_id(12);
        work.setWork_name("w");
        work.setBgm_id(-1);
        TagBean tag = new TagBean();
        tag.setId(3);
        tag.setName("funny");
        List<TagBean> tags = new ArrayList<>();
        tags.add(tag);
        work.setTag_list(tags);
        work.setVoice_file_name_json(new ArrayList<UserVoiceDataBean>());
        // A one-slot array lets the lambda record the result, because a lambda can only capture
        // effectively final locals; idleUntil polls the slot until the callback has run.
        Object[] done = {null};
        // The success callback has to return a value, so it returns null once it has stored the
        // reply.
        api.workUpload(work).onSuccess((BasicBean<WorksUploadBackBean> it) -> {
            done[0] = it;
            return null;
        }).execute();
        TestServer.idleUntil(() -> done[0] != null);

        // tag_list arrives as a JSON array string, so it is parsed back and its first element is
        // checked field by field rather than compared as text.
        Map<String, String> form = DubbingApi.awaitForm("/play/upload");
        assertEquals("12", form.get("drama_id"));
        JSONObject sentTag = JSON.parseArray(form.get("tag_list")).getJSONObject(0);
        assertEquals(3, sentTag.getIntValue("id"));
        assertEquals("funny", sentTag.getString("name"));
        // An empty voice list is still sent, as "[]". A bgm_id of -1 leaves out both bgm_id and
        // duration, and an unset cooperation leaves out cooperate_list.
        assertEquals("[]", form.get("voice_file_name_json"));
        assertFalse(form.containsKey("bgm_id"));
        assertFalse(form.containsKey("duration"));
        assertFalse(form.containsKey("cooperate_list"));
        // input_type is expected to be "1" even though the test never set it.
        assertEquals("1", form.get("input_type"));
    }

    // A work with its voices, tags and cooperation can be passed on as a Serializable.
    @Test
    public void aWorkWithItsVoicesAndTagsSerializes() throws IOException {
        // Each nested list gets one element, and the cooperation bean is set, so that writeObject
        // has to serialize those element types too; an empty list would write no elements and
        // never reach them.
        WorksUploadDataBean work = new WorksUploadDataBean();
        List<UserVoiceDataBean> voices = new ArrayList<>();
        voices.add(new UserVoiceDataBean());
        work.setVoice_file_name_json(voices);
        List<TagBean> tags = new ArrayList<>();
        tags.add(new TagBean());
        work.setTag_list(tags);
        work.setCooperate_list(new CooperateDataBean());
        // The test passes as long as writeObject throws no NotSerializableException; the written
        // bytes are discarded.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(work);
    }

    @Test
    public void theNewestMessagesAreAskedForTheFourKindsAndParsed() {
        // data supplies only the payload here, whereas tests that use body give the whole
        // code/message/data reply.
        TestServer.data("/newdubbing/message/new", "{\"msg_list\":[{\"id\":31,\"content\":\"liked\"}]}");
        NewMessageListBean[] list = {null};
        api.getNewMessage(1).onSuccess(it -> {
            list[0] = it.getData();
            return null;
        }).execute();
        TestServer.idleUntil(() -> list[0] != null);

        Map<String, String> form = DubbingApi.awaitForm("/message/new");
        // The caller passes only the count; the four kinds 1, 2, 4 and 5 are expected in the form
        // as the single text "[1, 2, 4, 5]".
        assertEquals("[1, 2, 4, 5]", form.get("type"));
        assertEquals("1", form.get("count"));
        assertEquals(31, list[0].getMsg_list().get(0).getId());
        assertEquals("liked", list[0].getMsg_list().get(0).getContent());
    }

    @Test
    public void collectedItemsAreListedByType() {
        // One reply carries both a drama list and a play list, and both are expected to be parsed
        // into the one collect bean.
        TestServer.data("/newdubbing/collect/list", "{\"drama_list\":[{\"id\":5,\"title\":\"d\"}],\"play_list\":[{\"id\":6}]}");
        PiaXiCollectBean[] collect = {null};
        api.getTypeCollectList(1).onSuccess(it -> {
            collect[0] = it.getData();
            return null;
        }).execute();
        TestServer.idleUntil(() -> collect[0] != null);

        assertEquals("1", DubbingApi.awaitForm("/collect/list").get("type"));
        assertEquals("d", collect[0].getDrama_list().get(0).getTitle());
        assertEquals(6, collect[0].getPlay_list().get(0).getId());
    }

    @Test
    public void requestsCarryTheSignedInUserUntilLogout() {
        // initUserInfo stores this user on the singleton. From then on requests carry its pid and
        // token, and login() is expected to return the pid.
        LoginUserBean user = new LoginUserBean();
        user.setPid("p-77");
        user.setToken("tok");
        PiaXiLoginManager.INSTANCE.initUserInfo(user);
        boolean[] done = {false};
        api.getUserTopList().onSuccess(it -> {
            done[0] = true;
            return null;
        }).execute();
        TestServer.idleUntil(() -> done[0]);
        Map<String, String> form = DubbingApi.awaitForm("/user/topN/list");
        assertEquals("p-77", form.get("pid"));
        assertEquals("tok", form.get("token"));
        assertEquals("p-77", PiaXiLoginManager.INSTANCE.login());

        // After logout the same call is expected to send pid "0" and an empty token.
        PiaXiLoginManager.INSTANCE.logout();
        // Reset so idleUntil waits for the second callback instead of passing at once on the first
        // one's flag.
        done[0] = false;
        api.getUserTopList().onSuccess(it -> {
            done[0] = true;
            return null;
        }).execute();
        TestServer.idleUntil(() -> done[0]);
        // Index 1 is the request made after logout; index 0 is the signed-in one.
        form = DubbingApi.form(TestServer.requests(DubbingApi.ROOT + "/user/topN/list").get(1));
        assertEquals("0", form.get("pid"));
        assertEquals("", form.get("token"));
    }
}
