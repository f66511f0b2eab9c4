/*
 * A bitmap drawable that keeps a synchronized count of the views holding it, plus size and crop
 * hints for whoever displays it.
 */
package com.obvadex.renrenplay.android.photo.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class CountingBitmapDrawable extends BitmapDrawable {

    static final String TAG = "CountingBitmapDrawable";

    private int pendingCount = 0;

    private int useCount = 0;

    private boolean inUse;
    private static boolean recycleEnabled = true;
    public int widthHint,heightHint;
    public int sizeHint;

    public enum CropMode {
        CROP_NOTHING,//不进行裁切
        CROP_HEAD,//裁切头部
        CROP_MIDDLE,//裁切屏幕可见居中
    }


    public CropMode cropMode = CropMode.CROP_NOTHING;



    public CountingBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    private synchronized boolean isBitmapValid() {
        Bitmap bm = getBitmap();
        // Valid means a bitmap is present and has not been recycled.
        return bm != null && !bm.isRecycled();
    }


    private synchronized void checkRecycle() {

    }

    public void setInUse(boolean inUse) {
        // The count changes under the lock, but checkRecycle runs after the lock is released.
        // inUse stays true once any view has taken the drawable.
        synchronized (this) {
            if (inUse) {
                useCount++;
                this.inUse = true;
            } else {
                useCount--;
            }
        }
        checkRecycle();
    }
}
