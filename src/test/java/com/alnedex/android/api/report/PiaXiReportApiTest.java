/*
 * Checks the report API and the local store of sent report strings. piaxiReport posts an event to
 * the URL given as its first argument, moving that URL's pack query parameter into the form along
 * with the event id, type, value and sid. When that argument is not a URL it returns null instead
 * of a call. SQLUtils keeps one row per report string, and a later write replaces the earlier
 * time.
 */
package com.alnedex.android.api.report;

import com.alnedex.android.api.DubbingApi;
import com.alnedex.android.api.bean.PiaXiReportRepeatBean;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.context.PiaXiInstanceApiContext;
import com.alnedex.android.api.db.SQLUtils;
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
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PiaXiReportApiTest {

    @Before
    public void setUp() {
        DubbingApi.start();
    }

    @Test
    public void anEventGoesToTheUrlInItsPackWithItsValue() {
        // A full URL on the test server whose pack query parameter is expected to reappear as a
        // form field.
        String pack = TestServer.url() + "/report/event?pack=abc";
        String[] answer = {null};
        PiaXiInstanceApiContext.reportApi()
                .piaxiReport(pack, ReportConstant.INSTANCE.getEVENT_ID_REPORT_FINISH_PER(), ReportConstant.INSTANCE.getTYPE_NEW(), 0L, 42, 0, 0, "")
                .onSuccess(it -> {
                    answer[0] = it;
                    return null;
                }).execute();
        TestServer.idleUntil(() -> answer[0] != null);

        Map<String, String> form = DubbingApi.form(TestServer.awaitRequest("/report/event"));
        assertEquals("abc", form.get("pack"));
        // REPORT_FINISH_PER and TYPE_NEW are expected to be sent as 4 and 2. The value 42 goes
        // through as "42", and with the remaining arguments zero or empty, neither eid nor filter
        // is sent.
        assertEquals("4", form.get("event_id"));
        assertEquals("2", form.get("type"));
        assertEquals("42", form.get("value"));
        assertEquals(AlnedexServiceContext.bacicParamService().getSid(), form.get("sid"));
        assertFalse(form.containsKey("eid"));
        assertFalse(form.containsKey("filter"));
    }

    @Test
    public void aPackWithoutItsUrlSendsNothing() {
        // A bare "abc" has no URL, so no call object comes back at all.
        assertNull(PiaXiInstanceApiContext.reportApi().piaxiReport("abc", 1, 1, 0L, 0, 0, 0, ""));
    }

    @Test
    public void theDatabaseKeepsOneRowPerReportString() {
        // "1p7" is written at 1000 and again at 2000. The expected result is two rows, with "1p7"
        // at 2000, the later write winning, and "2p7" at 1500.
        SQLUtils.getInstance().addReportStr(new PiaXiReportRepeatBean("1p7", 1000L));
        SQLUtils.getInstance().addReportStr(new PiaXiReportRepeatBean("2p7", 1500L));
        SQLUtils.getInstance().addReportStr(new PiaXiReportRepeatBean("1p7", 2000L));

        List<PiaXiReportRepeatBean> rows = SQLUtils.getInstance().getReportStr();
        assertEquals(2, rows.size());
        for (PiaXiReportRepeatBean row : rows) {
            assertEquals(row.getReportStr().equals("1p7") ? 2000L : 1500L, row.getReport_time());
        }
    }
}
