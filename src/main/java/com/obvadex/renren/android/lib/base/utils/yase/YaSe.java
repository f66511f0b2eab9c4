/*
 * Shrinks a photo file into a smaller Bitmap in three steps. It decodes at a sample size picked
 * from the image's width, height and aspect ratio, rotates by the angle BitmapUtils reads for the
 * path, then re-encodes as JPEG at quality 60 and decodes again. The synchronous compress(String)
 * does the work and returns null when decoding fails. The listener overload runs it on an
 * AsyncTask and reports the result on the main thread.
 */
package com.obvadex.renren.android.lib.base.utils.yase;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.obvadex.renren.android.lib.base.utils.BitmapUtils;

import java.io.ByteArrayOutputStream;

public class YaSe {

    /**
     * 根据图片宽高计算采样率
     */
    private int computeSize(int w, int h) {
        // Odd sides are first rounded up to even, so 1081 becomes 1082. Near-square images (ratio
        // above 0.5625) step through fixed long-side bands: 3000x4000 has ratio 0.75 and long side
        // 4000, which is under 4990, so the result is 2. Narrow images take ceil(longSide / (1280
        // / ratio)): 1080x2400 has ratio 0.45, and 2400 / 2844.4 is 0.84, so the result is 1.
        int width = w % 2 == 1 ? w + 1 : w;
        int height = h % 2 == 1 ? h + 1 : h;
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        float scale = ((float) shortSide / longSide);
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide > 4990 && longSide < 10240) {
                return 4;
            } else {
                return longSide / 1280 == 0 ? 1 : longSide / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else {
            return (int) Math.ceil(longSide / (1280.0 / scale));
        }
    }

    /**
     * Round-trips the image through an in-memory JPEG, so the returned Bitmap carries the lossy
     * encoding; maxKb goes to Bitmap.compress as its quality value.
     */
    private Bitmap compressQuality(Bitmap image, int maxKb) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, maxKb, outputStream);//把压缩后的数据存放到outputStream中
        byte[] byteArray = outputStream.toByteArray();
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
    }

    public Bitmap compress(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // This first decode runs with sample size 1; only the outWidth and outHeight it leaves in
        // options are used afterwards.
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = computeSize(width, height);
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that cannot be decoded ends here, and the async overload reports that through
        // onFailure with the same path.
        if (bitmap == null) {
            return null;
        }
        int digree = BitmapUtils.getInstance().getBitmapDegree(path);
        Bitmap compr = BitmapUtils.getInstance().setRotateAngle(digree, bitmap);
        compr = compressQuality(compr, 60);
        return compr;
    }

    public void compress(String path, final OnCompressListener onCompressListener) {
        // doInBackground calls the synchronous compress off the main thread; onPostExecute runs on
        // the main thread, so listener callbacks may touch views, and a null listener is simply
        // skipped.
        new AsyncTask<Integer, Integer, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Integer... integers) {
                return compress(path);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                if (bitmap != null) {
                    if (onCompressListener != null) {
                        onCompressListener.onSuccess(bitmap);
                    }
                } else {
                    if (onCompressListener != null) {
                        onCompressListener.onFailure(path);
                    }
                }
            }
        }.execute();
    }

    public interface OnCompressListener {
        void onSuccess(Bitmap bitmap);

        void onFailure(String path);
    }

}
