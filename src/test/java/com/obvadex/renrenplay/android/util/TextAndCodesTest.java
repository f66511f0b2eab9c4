/*
 * Exercises several helpers under Robolectric: QR encoding, bitmap blurring, compressed loading
 * from a file path, relative time text and pinyin grouping of a parsed friend list. Each test
 * builds its own input, calls the helper once and checks the result. ZXing decodes the QR image
 * and Java ImageIO writes the large test picture.
 */
package com.obvadex.renrenplay.android.util;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.obvadex.renrenplay.android.chat.bean.FriendListBean;
import com.obvadex.renrenplay.android.friend.data.FriendListParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TextAndCodesTest {

    /** The QR code of a link reads back as that link. */
    @Test
    public void qrCodeReadsBackAsItsText() throws Exception {
        Bitmap qr = QrCodeHelper.getInstance().encodeQrCode("https://app.example/u/7", 300, 300);
        // getPixels copies the whole bitmap with a stride equal to its width, giving the packed
        // ARGB array that RGBLuminanceSource expects.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());

        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(300, qr.getWidth());
        assertEquals("https://app.example/u/7", text);
    }

    /** Blurring a picture the app keeps (immutable, as one decoded from resources) gives a new picture, not the original overwritten. */
    @Test
    public void blurGivesANewPictureAndLeavesTheOriginal() {
        // createBitmap returns a mutable bitmap; copying it with isMutable false gives the
        // immutable case under test.
        Bitmap picture = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, false);
        BlurHelper helper = new BlurHelper(RuntimeEnvironment.getApplication());
        Bitmap blurred = helper.blur(5f, picture);
        // The helper is released right after its single use, and the blurred bitmap is checked
        // after that release.
        helper.release();
        assertNotNull(blurred);
        assertNotSame(picture, blurred);
    }

    /** A small file of a large picture, loaded with compression, comes back scaled down. */
    @Test
    public void compressedLoadOfALargePictureInASmallFileIsScaledDown() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "large.png");
        // A blank 4000 by 3000 image compresses to a small PNG, so the file is small while the
        // decoded size is large.
        ImageIO.write(new BufferedImage(4000, 3000, BufferedImage.TYPE_INT_RGB), "png", picture);

        Bitmap loaded = ImageUtils.getInstance().loadBitmapFromPath(picture.getPath(), true);
        // Only the width is bounded, so any scaling that brings 4000 pixels down to 1000 or fewer
        // passes.
        assertTrue(loaded.getWidth() <= 1000);
    }

    /** Times shown in lists: just now, minutes ago, yesterday. */
    @Test
    public void timesReadAsTheyAreShownInLists() {
        long now = System.currentTimeMillis();
        // Thirty seconds back reads as just now; thirty minutes back reads as a count of minutes.
        assertEquals("刚刚", DateUtils.formatTimeAgo(now - 30 * 1000L));
        assertEquals("30分钟前", DateUtils.formatTimeAgo(now - 30 * 60 * 1000L));
        java.util.Calendar yesterday = java.util.Calendar.getInstance();
        yesterday.add(java.util.Calendar.DAY_OF_MONTH, -1);
        // Noon keeps the moment well inside yesterday's date, whatever hour the test runs at.
        yesterday.set(java.util.Calendar.HOUR_OF_DAY, 12);
        assertEquals("昨天", DateUtils.formatSmartDate(yesterday.getTimeInMillis()));
    }

    /** Friends are grouped by the initial of their name's pinyin; others go under '#'. */
    @Test
    public void friendsAreGroupedByPinyinInitial() {
        // One Chinese name, one Latin name and one made of digits; the expected letters follow
        // this input order.
        String json = "{\"data\":[" + friend("张三", 1) + "," + friend("bob", 2) + "," + friend("123", 3) + "]}";
        List<String> alphas = new ArrayList<>();
        for (FriendListBean bean : FriendListParser.parseFriendList(json)) {
            alphas.add(bean.alpha);
        }
        assertEquals(List.of("Z", "B", "#"), alphas);
    }

    /**
     * The nickname is pasted into the JSON unescaped, so it must not contain quotes or
     * backslashes; the id is written as a JSON string.
     */
    private static String friend(String nick, long id) {
        return "{\"timFriend\":{\"timUserProfile\":{\"nickName\":\"" + nick + "\",\"identifier\":\"" + id + "\"}}}";
    }
}
