/*
 * Replaces MediaStore.Images.Media.getBitmap in tests that list this class in their Config
 * shadows. It decodes the actual bytes behind the URI, so a picture picked from the album keeps
 * its pixels.
 */
package com.obvadex.renrenplay.android.qrcode;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/** MediaStore's bitmap read as the device does it (Robolectric's own answers a blank picture). */
@Implements(MediaStore.Images.Media.class)
public class RealMediaBitmaps {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        // Opening through the resolver works for file URIs. The stream is closed after decoding,
        // and decodeStream returns null for bytes it cannot decode.
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
