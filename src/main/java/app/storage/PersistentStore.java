/*
 * Lifecycle component that stores app data in three ways: the private "application" preference
 * file, named preference files opened on demand, and files under "persist" and "Share" folders in
 * the app's external files directory. onCreate must run first, because init is what sets the
 * preference and directory fields. Writes are posted to the IO pool and return before data reaches
 * storage, while reads run synchronously on the caller's thread.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.io.Files;

import app.component.ComponentManager;
import app.component.LifecycleComponent;
import app.thread.ThreadUtils;
import base.context.AppContext;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PersistentStore extends LifecycleComponent {
    /**
     * Returns the instance the ComponentManager holds for this class rather than creating one.
     */
    public static PersistentStore getInstance() {
        return ComponentManager.getInstance().getComponent(PersistentStore.class);
    }

    private SharedPreferences appPrefs;
    private File persistDir;
    private File shareDir;
    /**
     * Keyed by preference file name; read and written only inside synchronized getPrefs.
     */
    private Map<String, SharedPreferences> prefsCache = new HashMap<>();

    /**
     * Called from onCreate; until it runs, the preference and directory fields are null.
     */
    private void init(Context context) {
        this.appPrefs = context.getSharedPreferences("application", Context.MODE_PRIVATE);
        this.persistDir = new File(context.getExternalFilesDir(null), "persist");
        this.shareDir = new File(context.getExternalFilesDir(null), "Share");
        this.ensurePersistDir();
    }

    // Named preference files are opened once and cached.
    private synchronized SharedPreferences getPrefs(String name) {
        // Reached from IO-pool threads and from caller threads alike, so the HashMap is used only
        // under this method's lock.
        SharedPreferences prefs = this.prefsCache.get(name);
        if (prefs == null) {
            // Mode 0 is the same value as Context.MODE_PRIVATE.
            prefs = AppContext.companion.getContext().getSharedPreferences(name, 0);
            this.prefsCache.put(name, prefs);
        }

        return prefs;
    }

    /**
     * Creates the persist directory and its parents if absent. saveBytes also calls this before
     * each write, so a directory deleted in the meantime is re-created.
     */
    private void ensurePersistDir() {
        if (!this.persistDir.exists()) {
            this.persistDir.mkdirs();
        }

    }

    /**
     * Missing parent directories are created; the file itself is not, so it can later be
     * written as a file.
     */
    public File getPersistFile(String name) {
        File file = new File(this.persistDir, name);
        if (!file.exists()) {
            // The parent is never null because the file sits under persistDir; for name "a/b.txt"
            // this creates persist/a.
            file.getParentFile().mkdirs();
        }

        return file;
    }

    /**
     * Unlike getPersistFile, this creates the path itself as a directory, so "logs" yields the
     * Share/logs folder.
     */
    public File getShareFile(String name) {
        File file = new File(this.shareDir, name);
        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    /**
     * Same as getShareFile, but rooted at the fixed /sdcard path.
     */
    public File getSdcardFile(String name) {
        File file = new File("/sdcard", name);
        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    public void saveText(final String name, String text) {
        // String.getBytes uses the platform default charset, which is UTF-8 on Android.
        this.saveBytes(name, text.getBytes());
    }

    public void saveBytes(final String name, final byte[] data) {
        // The write runs asynchronously, and failures are only printed. Because the cached pool
        // can run tasks concurrently, two saves to the same name may finish in either order.
        ThreadUtils.runOnIo(new Runnable() {
            @Override
            public void run() {
                PersistentStore.this.ensurePersistDir();

                try {
                    // Guava's Files.write replaces the whole file. Nested names need their parent
                    // folder to exist already, for example by calling getPersistFile first.
                    Files.write(data, new File(PersistentStore.this.persistDir, name));
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void putString(final String key, final String value) {
        ThreadUtils.runOnIo(new Runnable() {
            @Override
            public void run() {
                // commit writes synchronously, but it blocks the IO thread instead of the caller.
                // Its success result is not checked.
                appPrefs.edit().putString(key, value).commit();
            }
        });
    }

    public void putStringIn(final String name, final String key, final String value) {
        ThreadUtils.runOnIo(new Runnable() {
            @Override
            public void run() {
                PersistentStore.this.getPrefs(name).edit().putString(key, value).commit();
            }
        });
    }

    /**
     * A missing key and a stored empty string both come back as "".
     */
    public String getString(String key) {
        return this.appPrefs.getString(key, "");
    }

    public String getStringFrom(String name, String key) {
        return this.getPrefs(name).getString(key, "");
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Application context is used, so the store outlives any single activity.
        this.init(AppContext.companion.getContext());
    }
}
