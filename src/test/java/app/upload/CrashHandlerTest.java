/*
 * Throws from a plain worker thread and checks that the default uncaught exception handler,
 * DefaultHandler.INSTANCE, responds by showing the toast "哎呀，出了点问题".
 */
package app.upload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void crashOnAnyThreadShowsTheToast() throws Exception {
        // PlayApplication installed the handler at start.
        assertSame(DefaultHandler.INSTANCE, Thread.getDefaultUncaughtExceptionHandler());

        // The exception escapes run, so it goes to the default handler instead of to the test
        // thread.
        Thread worker = new Thread(() -> {
            throw new RuntimeException("boom");
        });
        worker.start();
        worker.join();

        // Polls every 20 ms for up to ten seconds, since the toast can appear after the worker has
        // ended.
        long end = System.currentTimeMillis() + 10_000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals("哎呀，出了点问题", ShadowToast.getTextOfLatestToast());
    }
}
