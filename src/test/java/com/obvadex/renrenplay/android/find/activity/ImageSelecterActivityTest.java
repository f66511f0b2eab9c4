/*
 * Checks the image picker opened from the compose screen: it lists the images the media store
 * reports and returns the one picked. A test content provider stands in for the media store and
 * returns two image files that setUp writes to a temporary folder. One test picks an image, saves,
 * and passes the result back to the compose screen. The other picks and unpicks the same image,
 * and saving must then leave the picker open.
 */
package com.obvadex.renrenplay.android.find.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.Screen;
import com.obvadex.renrenplay.android.find.Session;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The media picker opened from the compose screen reads the device's images and hands the chosen
 * one back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ImageSelecterActivityTest {

    /** The device's media store: two images. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Set by setUp before the provider is registered and read by every query, so each test
         * sees fresh files.
         */
        static String[] paths;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The picker's projection must have exactly five columns in this order, since
            // MatrixCursor rejects a row whose length differs from its column count. Every query
            // gets one row per path, whatever the uri, selection or sort.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : paths) {
                cursor.addRow(new Object[]{path, "image/jpeg", 0, 640, 480});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void tearDown() {
        Session.signOut();
    }

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        Session.signIn();
        // The picker reads from storage, so without these grants it would have no images to list.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = Files.createTempDirectory("DCIM").toFile();
        MediaStoreProvider.paths = new String[]{new File(dir, "a.jpg").getPath(), new File(dir, "b.jpg").getPath()};
        for (String path : MediaStoreProvider.paths) {
            // Each path gets two bytes written, so the files the provider names exist on disk.
            Files.write(new File(path).toPath(), new byte[]{1, 2});
        }
        // Registers the provider under the authority "media", the one MediaStore uris use, so the
        // picker's queries reach it rather than a real store.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
    }

    @Test
    public void chosenImageComesBackToTheComposeScreen() {
        SendDynamicActivity compose = Robolectric.buildActivity(SendDynamicActivity.class).setup().get();
        Screen.click(compose.findViewById(R.id.tv_add_pic));
        ShadowActivity.IntentForResult started = shadowOf(compose).getNextStartedActivityForResult();
        // Pins the request code the compose screen uses, since the result is delivered back under
        // it.
        assertEquals(4097, started.requestCode);

        ImageSelecterActivity picker = Robolectric.buildActivity(ImageSelecterActivity.class, started.intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.mRecyclerView);
        // The grid holds three cells for the two images. The wait lasts until that count is
        // reached, because the images load after setup.
        TestServer.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        // The album title counts only the two images, not the extra cell.
        assertTrue(Screen.texts(picker.getWindow().getDecorView()).contains("所有照片(2)"));
        // Cell 2 is the last of the three cells.
        Screen.click(grid.getChildAt(2).findViewById(R.id.lySelect));
        Screen.click(picker.findViewById(R.id.txSave));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // Forwards the picker's result intent to the compose screen as if the picker had returned.
        shadowOf(compose).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        RecyclerView images = compose.findViewById(R.id.rcv_image);
        // One chosen image leaves the compose grid with two cells.
        assertEquals(2, images.getAdapter().getItemCount());
    }

    /** An image chosen and then taken back leaves nothing to hand over: 完成 keeps the picker open. */
    @Test
    public void finishWithTheChoiceTakenBackKeepsThePickerOpen() {
        SendDynamicActivity compose = Robolectric.buildActivity(SendDynamicActivity.class).setup().get();
        Screen.click(compose.findViewById(R.id.tv_add_pic));
        ShadowActivity.IntentForResult started = shadowOf(compose).getNextStartedActivityForResult();

        ImageSelecterActivity picker = Robolectric.buildActivity(ImageSelecterActivity.class, started.intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.mRecyclerView);
        TestServer.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        Screen.click(grid.getChildAt(2).findViewById(R.id.lySelect));
        // A second click on the same cell takes the choice back.
        Screen.click(grid.getChildAt(2).findViewById(R.id.lySelect));
        Screen.click(picker.findViewById(R.id.txSave));
        assertFalse(picker.isFinishing());
    }
}
