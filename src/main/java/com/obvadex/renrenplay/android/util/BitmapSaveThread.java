/*
 * Loads a remote image as a bitmap through Glide and saves it as a PNG through ImageUtils, all on
 * its own thread. It then posts a SaveSuccessRunnable to the main handler, which reads this
 * thread's imageUtils and activity fields for the toast and the media scan.
 * ImageUtils.loadAndSaveBitmap starts it.
 */
package com.obvadex.renrenplay.android.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renrenplay.android.PlayApplication;

import java.util.concurrent.ExecutionException;

class BitmapSaveThread extends Thread {

    final ImageUtils imageUtils;
    final Activity activity;
    final String url;

    BitmapSaveThread(ImageUtils imageUtils, Activity activity, String url) {
        this.imageUtils = imageUtils;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        super.run();
        try {
            // get() blocks until Glide delivers a bitmap sized for a 500 by 500 target, which is
            // why this runs off the main thread. Any failure is only logged, and no toast is
            // shown.
            Bitmap bitmap =
                    Glide.with(activity)
                            .asBitmap()
                            .load(url)
                            .into(500, 500).get();
            String path = imageUtils.saveBitmap(bitmap);
            // The path is empty when saving failed, and SaveSuccessRunnable checks for that before
            // it reports success.
            PlayApplication.getMainHandler().post(new SaveSuccessRunnable(this, path));
        } catch(ExecutionException e) {
            L.e(e.getMessage());
        } catch(InterruptedException e) {
            L.e(e.getMessage());
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }
}
