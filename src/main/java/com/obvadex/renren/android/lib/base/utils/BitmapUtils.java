/*
 * Reads a photo's EXIF rotation and turns a bitmap by a given angle. Used together, the result of
 * getBitmapDegree can be passed to setRotateAngle to show a camera photo upright.
 */
package com.obvadex.renren.android.lib.base.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * 图片旋转角度
 */
public class BitmapUtils {

    private static BitmapUtils sInstance;

    private BitmapUtils() {
    }

    /**
     * Locks only while the instance is still missing; the second null check stops two threads that
     * passed the first check from each creating an instance.
     */
    public static BitmapUtils getInstance() {
        if (sInstance == null) {
            synchronized (BitmapUtils.class) {
                if (sInstance == null) {
                    sInstance = new BitmapUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * 读取照片的 exif 旋转角度，读不到为 0
     */
    public int getBitmapDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to an angle; mirrored orientations, NORMAL and
            // unknown values all give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable or missing file also gives 0, so the caller leaves the image
            // unrotated.
            return 0;
        }
    }

    /**
     * 按角度旋转图片
     */
    public Bitmap setRotateAngle(int angle, Bitmap bitmap) {
        // No copy is made when the angle is 0 or the bitmap is null; the argument itself is
        // returned.
        if (angle == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Filtering is on for a smoother result. A 90 or 270 degree turn swaps the size, so
        // 400x300 becomes 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
