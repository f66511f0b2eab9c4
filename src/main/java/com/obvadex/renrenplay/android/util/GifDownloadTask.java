/*
 * Copies a URL's raw bytes, without decoding them, into a new timestamp-named .gif file in the
 * image directory from FileUtils. When the byte count equals the Content-Length, it posts a
 * MediaScanRunnable to the main handler. That runnable reads this task's imageUtils and activity
 * fields to scan the file and show a toast. ImageUtils.downloadGif runs it on a new thread.
 */
package com.obvadex.renrenplay.android.util;

import android.app.Activity;

import com.obvadex.renren.android.lib.base.utils.FileUtils;
import com.obvadex.renrenplay.android.PlayApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class GifDownloadTask implements Runnable {

    final ImageUtils imageUtils;
    final String url;
    final Activity activity;

    GifDownloadTask(ImageUtils imageUtils, String url, Activity activity) {
        this.imageUtils = imageUtils;
        this.url = url;
        this.activity = activity;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(this.url);
            conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            is = conn.getInputStream();
            String imagePath =
                    FileUtils.instance().getImagePath();
            File imageFile = new File(imagePath,
                    System.currentTimeMillis() + ".gif");
            fos = new FileOutputStream(imageFile);
            // getContentLength is -1 when the server sends no length header. The count then never
            // matches, so the file stays on disk but no scan or toast follows.
            final int totalSize = conn.getContentLength();
            int downloadSize = 0;
            byte[] buffer = new byte[1024];
            int count;
            // Copies in 1024-byte chunks until read returns -1, and counts the bytes actually
            // written.
            while (-1 != (count = is.read(buffer))) {
                fos.write(buffer, 0, count);
                downloadSize += count;
            }
            fos.close();
            is.close();
            if (downloadSize == totalSize) {
                // The directory and the file name are passed separately and joined by
                // MediaScanRunnable on the main thread.
                PlayApplication.getMainHandler().post(new MediaScanRunnable(this, imagePath, imageFile.getName()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure alike, so the connection is always released.
            if (conn != null) {
                conn.disconnect();
            }
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
