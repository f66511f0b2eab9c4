package app.upload;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import base.context.AppContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void crashShowsToastThenGoesToThePreviousHandler() throws Exception {
        AppContext.companion.init(RuntimeEnvironment.getApplication());
        AtomicReference<Throwable> handed = new AtomicReference<>();
        CountDownLatch reached = new CountDownLatch(1);
        // Set before CrashHandler loads: it keeps the handler it finds then.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            handed.set(e);
            reached.countDown();
        });
        CrashHandler.companion.install();

        RuntimeException crash = new RuntimeException("boom");
        Thread worker = new Thread(() -> {
            throw crash;
        });
        worker.start();

        assertTrue(reached.await(10, TimeUnit.SECONDS));
        assertSame(crash, handed.get());
        assertEquals("哎呀，出了点问题", ShadowToast.getTextOfLatestToast());
    }
}
