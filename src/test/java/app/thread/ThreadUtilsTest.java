/*
 * Checks that ThreadUtils.runOnIo runs work on a thread whose name starts with "io-" and that is
 * not the main thread, and that runOnMain runs work on the main looper's thread.
 */
package app.thread;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ThreadUtilsTest {

    @Test
    public void ioWorkLeavesTheMainThreadAndMainWorkComesBack() throws Exception {
        ThreadUtils.Initializer.init();
        AtomicReference<Thread> ioThread = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        ThreadUtils.runOnIo(() -> {
            ioThread.set(Thread.currentThread());
            done.countDown();
        });
        // The latch blocks the test until the background task has run, with a five-second limit.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(ioThread.get().getName().startsWith("io-"));
        assertFalse(ioThread.get() == Looper.getMainLooper().getThread());

        AtomicReference<Thread> mainThread = new AtomicReference<>();
        ThreadUtils.runOnMain(() -> mainThread.set(Thread.currentThread()));
        // Under Robolectric, work posted to the main thread runs only when the looper is idled, so
        // this drains it before the check.
        ShadowLooper.idleMainLooper();
        assertTrue(mainThread.get() == Looper.getMainLooper().getThread());
    }
}
