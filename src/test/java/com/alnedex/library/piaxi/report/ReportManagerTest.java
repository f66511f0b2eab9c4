/*
 * Checks that a deduplicated report reaches the server at most once per half hour. The first call
 * posts the report and stores its report string in the local database. A second call made right
 * away sends nothing. A stored copy aged 31 minutes lets a third call through. The assertions read
 * the test server's count of requests to /report/event.
 */
package com.alnedex.library.piaxi.report;

import com.alnedex.android.api.DubbingApi;
import com.alnedex.android.api.bean.PiaXiReportRepeatBean;
import com.alnedex.android.api.db.SQLUtils;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReportManagerTest {

    private String pack;

    @Before
    public void setUp() {
        DubbingApi.start();
        pack = TestServer.url() + "/report/event?pack=abc";
    }

    private void report() {
        ReportManager.Companion.getInstance().reportDeduplicated(pack, 1, "1p7", 2, 0L, 0, 0, 0, "");
    }

    /**
     * Returns true once any stored row carries the report string that report() sends, which is how
     * the test knows the first send has finished.
     */
    private static boolean stored() {
        for (PiaXiReportRepeatBean row : SQLUtils.getInstance().getReportStr()) {
            if (row.getReportStr().equals("1p7")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aReportIsSentOnceInHalfAnHourAndAgainAfterIt() {
        report();
        TestServer.idleUntil(ReportManagerTest::stored);

        report();
        // The condition holds at once, so the count below is read without waiting for a request
        // that must not come.
        TestServer.idleUntil(() -> true);
        assertEquals(1, TestServer.requests("/report/event").size());

        // The same report, stored 31 minutes ago.
        SQLUtils.getInstance().addReportStr(new PiaXiReportRepeatBean("1p7", System.currentTimeMillis() - 31 * 60 * 1000L));
        report();
        TestServer.idleUntil(() -> TestServer.requests("/report/event").size() == 2);
    }
}
