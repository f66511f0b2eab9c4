package com.obvadex.renrenplay.android.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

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
        UserCache.getInstance().saveUser(me);

        QrCodeActivity card = Robolectric.setupActivity(QrCodeActivity.class);
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        File picture = new File(card.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ScanQrCodeActivity scan = Robolectric.setupActivity(ScanQrCodeActivity.class);
        pickFromAlbum(scan, picture);
        TestServer.idleUntil(scan::isFinishing);

        Intent opened = shadowOf(scan).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4321L, opened.getLongExtra("user_id", 0));
    }

    private static void pickFromAlbum(ScanQrCodeActivity scan, File picture) {
        scan.findViewById(R.id.tv_album).performClick();
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void albumPictureWithoutACodeIsNotRecognised() throws Exception {
        ScanQrCodeActivity scan = Robolectric.setupActivity(ScanQrCodeActivity.class);
        File picture = new File(scan.getCacheDir(), "plain.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickFromAlbum(scan, picture);
        TestServer.idleUntil(scan::isFinishing);

        assertEquals("无法识别", ShadowToast.getTextOfLatestToast());
    }
}
