/*
 * Robolectric tests of game-package and gift-animation updates. The server's answers are files
 * written under the data directory that TestServer.reset returns. serve places bytes at a relative
 * path there, and archives are built in memory (tarGz for games, ZipOutputStream inline for
 * gifts). The game test follows a per-game counter in SPUtils that should rise by one for each
 * unpacked package. The gift tests count requests for the zip to tell whether a download happened.
 */
package com.obvadex.renrenplay.android.update;

import android.os.Environment;

import com.obvadex.imsdk.util.SPUtils;
import com.obvadex.renren.android.lib.base.utils.FileUtils;
import com.obvadex.renrenplay.android.testsupport.TestServer;
import com.obvadex.renrenplay.android.update.download.GiftPackageManager;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * Root directory of the files the test server answers with; each reset replaces it.
     */
    private File data;

    @Before
    public void freshServer() {
        data = TestServer.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private void serve(String path, byte[] bytes) throws IOException {
        // mkdirs creates missing folders such as static/appupgrade, so any nested path can be
        // served. Files.write overwrites an existing file, which the failed-gift test relies on to
        // replace a truncated zip with the full one.
        File f = new File(data, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), bytes);
    }

    private static byte[] tarGz(String name, String content) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the tar stream also finishes the gzip stream, so the bytes are read only after
        // the try block, once the archive is complete.
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GzipCompressorOutputStream(bytes))) {
            byte[] body = content.getBytes(StandardCharsets.UTF_8);
            TarArchiveEntry entry = new TarArchiveEntry(name);
            // A tar entry needs its size before the body is written. The size is the UTF-8 byte
            // count, which differs from the string length whenever a character takes more than one
            // byte.
            entry.setSize(body.length);
            tar.putArchiveEntry(entry);
            tar.write(body);
            tar.closeArchiveEntry();
        }
        return bytes.toByteArray();
    }

    @Test
    public void gamePackageIsFetchedAndUnpackedOnlyWhenItsDigestChanged() throws Exception {
        byte[] pack = tarGz("index.html", "<html>werewolf</html>");
        // The digest file holds the archive's MD5 as 32 lowercase hex digits. BigInteger(1, ...)
        // reads the digest as a positive number, and %032x restores any leading zeros that plain
        // hex conversion would drop.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(pack)));
        serve("static/appupgrade/werewolf.production.txt", md5.getBytes(StandardCharsets.UTF_8));
        serve("static/appupgrade/werewolf.production.tar.gz", pack);

        // The counter is read first so the test does not depend on its starting value; the first
        // update should unpack into folder before + 1.
        int before = SPUtils.getInt("down_werewolf_release_zip_number", 0);
        GameUpdater.updateGamePackages();
        File page = new File(FileUtils.instance().getDownloadGamePath() + "werewolf_release_html5/" + (before + 1) + "/index.html");
        TestServer.idleUntil(page::exists);

        GameUpdater.updateGamePackages();
        // On the second run the digest file is fetched again, but it matches, so the archive
        // should not be. After the second digest request, the sleep and a final idle give any
        // download started in the background time to show up in the request log.
        TestServer.idleUntil(() -> TestServer.requests("/static/appupgrade/werewolf.production.txt").size() == 2);
        Thread.sleep(300);
        TestServer.idleUntil(() -> true);
        // A single archive request in total and an unchanged counter show that the second update
        // skipped both the download and the unpack.
        assertEquals(1, TestServer.requests("/static/appupgrade/werewolf.production.tar.gz").size());
        assertEquals(before + 1, SPUtils.getInt("down_werewolf_release_zip_number", 0));
    }

    @Test
    public void giftAnimationIsFetchedOnceForItsHash() throws Exception {
        // A zip with one three-byte entry named frame_01.png is enough for the manager to list one
        // image file.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("frame_01.png"));
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
        }
        serve("static/gift/9.zip", zip.toByteArray());
        // The gift list gives gift 9 the hash h9 and points its animation url back at the test
        // server's own zip.
        TestServer.data("/gift/package", "[{\"id\":9,\"animate\":{\"hash\":\"h9\",\"fps\":12,\"url\":\""
                + TestServer.url() + "/static/gift/9.zip\"}}]");

        GiftPackageManager.getInstance().requestGiftList();
        TestServer.idleUntil(() -> GiftPackageManager.getInstance().readGiftInfo(9) != null);
        assertEquals("h9", GiftPackageManager.getInstance().readGiftInfo(9).hash);
        assertTrue(GiftPackageManager.getInstance().listImageFiles(9).get(0).endsWith("frame_01.png"));

        // The second list request carries the same hash, so after the sleep the zip must still
        // have been fetched only once. nCopies(1, ...).size() is simply 1.
        GiftPackageManager.getInstance().requestGiftList();
        TestServer.idleUntil(() -> TestServer.requests("/gift/package").size() == 2);
        Thread.sleep(300);
        assertEquals(Collections.nCopies(1, "/static/gift/9.zip").size(), TestServer.requests("/static/gift/9.zip").size());
    }

    /** A gift zip that breaks off while unpacking keeps no hash, so the next check fetches it again. */
    @Test
    public void giftAnimationThatFailsToUnpackIsFetchedAgain() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("frame_01.png"));
            // 4096 seeded random bytes barely compress, so the entry's data stays well past 200
            // bytes. Cutting the zip to its first 200 bytes therefore breaks it off inside the
            // frame data.
            byte[] frame = new byte[4096];
            new Random(1).nextBytes(frame);
            out.write(frame);
            out.closeEntry();
        }
        serve("static/gift/10.zip", Arrays.copyOf(zip.toByteArray(), 200));
        TestServer.data("/gift/package", "[{\"id\":10,\"animate\":{\"hash\":\"h10\",\"fps\":12,\"url\":\""
                + TestServer.url() + "/static/gift/10.zip\"}}]");

        GiftPackageManager.getInstance().requestGiftList();
        // The test waits for the single download of the truncated zip. The sleep and idle then let
        // the failed unpack finish before the full zip replaces it on disk.
        TestServer.idleUntil(() -> TestServer.requests("/static/gift/10.zip").size() == 1);
        Thread.sleep(300);
        TestServer.idleUntil(() -> true);

        serve("static/gift/10.zip", zip.toByteArray());
        GiftPackageManager.getInstance().requestGiftList();
        TestServer.idleUntil(() -> GiftPackageManager.getInstance().readGiftInfo(10) != null);
        // A second download and the stored hash h10 show that the failed attempt left nothing that
        // made the manager skip the gift.
        assertEquals(2, TestServer.requests("/static/gift/10.zip").size());
        assertEquals("h10", GiftPackageManager.getInstance().readGiftInfo(10).hash);
    }
}
