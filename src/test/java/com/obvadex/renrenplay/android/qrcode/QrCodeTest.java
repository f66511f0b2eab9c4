/*
 * Tests the QR card and the album scan end to end with real pixels. Native graphics gives bitmaps
 * real content, and RealMediaBitmaps makes the scan screen decode the picked file instead of a
 * blank picture. One test renders the cached user's card, saves it as PNG and picks it from the
 * album; the scan must finish and open that user's profile. Another clicks download and counts
 * pixels near two colours in the saved image. The last feeds a blank picture and expects the
 * not-recognised toast.
 */
package com.obvadex.renrenplay.android.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserCache;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.qrcode.activity.QrCodeActivity;
import com.obvadex.renrenplay.android.qrcode.activity.ScanQrCodeActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RealMediaBitmaps.class)
public class QrCodeTest {

    @Test
    public void myQrCardScannedFromTheAlbumOpensMyProfile() throws Exception {
        UserBean me = new UserBean();
        me.id = 4321;
        me.nick_name = "小明";
        // The card is built from the cached user, so it must be saved before the activity is
        // created.
        UserCache.getInstance().saveUser(me);

        QrCodeActivity card = Robolectric.setupActivity(QrCodeActivity.class);
        // The QR bitmap is read back from the card's ImageView, and it encodes whatever the card
        // derives from user 4321.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        File picture = new File(card.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, and the quality argument does not apply to it, so the decoded code
            // is the one the card drew.
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ScanQrCodeActivity scan = Robolectric.setupActivity(ScanQrCodeActivity.class);
        pickFromAlbum(scan, picture);
        // Decoding finishes asynchronously, and the scan screen finishes both on success and on
        // failure, so finishing is the thing to wait for.
        TestServer.idleUntil(scan::isFinishing);

        Intent opened = shadowOf(scan).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());
        // The id read from the code must be the one saved above.
        assertEquals(4321L, opened.getLongExtra("user_id", 0));
    }

    /** The downloaded card shows the name and the level badge that the screen shows. */
    @Test
    public void downloadedCardShowsTheNameAndTheLevel() throws Exception {
        UserBean me = new UserBean();
        me.id = 4321;
        me.nick_name = "小明小明小明";
        me.experience_level = 12;
        UserCache.getInstance().saveUser(me);
        // Storage read and write permissions are granted on the application shadow before the card
        // screen exists.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        QrCodeActivity card = Robolectric.setupActivity(QrCodeActivity.class);
        card.findViewById(R.id.tv_download_qr_code).performClick();

        // The last broadcast the card sent after the download click carries the saved file as its
        // data URI, whose path is decoded.
        List<Intent> scans = shadowOf(card).getBroadcastIntents();
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(scans.get(scans.size() - 1).getData().getPath())) {
            saved = BitmapFactory.decodeStream(in);
        }
        int name = 0;
        int level = 0;
        // Every pixel is checked, and a single match of either colour counts as drawn.
        for (int y = 0; y < saved.getHeight(); y++) {
            for (int x = 0; x < saved.getWidth(); x++) {
                int c = saved.getPixel(x, y);
                if (near(c, 0x222222)) name++;
                if (near(c, 0xFF6A3D)) level++;
            }
        }
        assertTrue("name drawn", name > 0);
        assertTrue("level drawn", level > 0);
    }

    /**
     * Checks whether each channel lies within 11 of the target. For 0x222222, a grey of 0x2D2D2D
     * passes (45 minus 34 is 11), while 0x2E2E2E fails (46 minus 34 is 12).
     */
    private static boolean near(int color, int rgb) {
        return Math.abs(Color.red(color) - (rgb >> 16 & 0xFF)) < 12
                && Math.abs(Color.green(color) - (rgb >> 8 & 0xFF)) < 12
                && Math.abs(Color.blue(color) - (rgb & 0xFF)) < 12;
    }

    private static void pickFromAlbum(ScanQrCodeActivity scan, File picture) {
        // The album button starts a picker intent, and receiveResult answers that same intent with
        // RESULT_OK and the file's URI as data, which reaches the screen's result handler.
        scan.findViewById(R.id.tv_album).performClick();
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void albumPictureWithoutACodeIsNotRecognised() throws Exception {
        ScanQrCodeActivity scan = Robolectric.setupActivity(ScanQrCodeActivity.class);
        File picture = new File(scan.getCacheDir(), "plain.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A freshly created 64 by 64 bitmap holds no code.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickFromAlbum(scan, picture);
        TestServer.idleUntil(scan::isFinishing);

        // The scan screen reports an unreadable picture with this toast.
        assertEquals("无法识别", ShadowToast.getTextOfLatestToast());
    }
}
