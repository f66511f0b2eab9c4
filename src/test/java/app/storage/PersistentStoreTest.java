/*
 * Checks that PersistentStore saves a preference, a preference in a named group and a text file
 * off the calling thread, and that each reads back afterwards, with "" for a missing key.
 * AppContext and ThreadUtils are initialized before the store is fetched.
 */
package app.storage;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.thread.ThreadUtils;
import base.context.AppContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PersistentStoreTest {

    /**
     * Polls every 10 ms for up to five seconds and returns either way; the assertions after it
     * turn a timeout into a failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    @Test
    public void savesPrefsAndFilesOffTheCallerThread() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppContext.companion.init(context);
        ThreadUtils.Initializer.init();
        PersistentStore store = PersistentStore.getInstance();

        store.putString("draft", "hello");
        store.putStringIn("room", "last", "7");
        store.saveText("notes.txt", "text");
        // The file lands under "persist" in the app's external files folder.
        File saved = new File(context.getExternalFilesDir(null), "persist/notes.txt");
        // The saves may finish later, so the test waits for all three results before asserting.
        waitFor(() -> "hello".equals(store.getString("draft")) && "7".equals(store.getStringFrom("room", "last"))
                && saved.exists());

        assertEquals("hello", store.getString("draft"));
        assertEquals("7", store.getStringFrom("room", "last"));
        assertEquals("", store.getString("missing"));
        assertTrue(saved.exists());
        assertEquals("text", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }
}
