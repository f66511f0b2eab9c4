/*
 * Blurs a bitmap for Glide: the source is scaled to the requested output size and copied into a
 * second bitmap that becomes the blur target. That copy is run through RenderScript's intrinsic
 * Gaussian blur with the stored radius. Each call builds and destroys its own RenderScript
 * context, script and allocations, and the radius is mixed into the disk cache key.
 */
package com.obvadex.renren.android.lib.base.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 *
 * @Description Glide 图片模糊转换
 */
public class GlideBlurTransform extends BitmapTransformation {
    /**
     * Blur radius passed to setRadius; the default supplied by ImageLoaderOptions.Builder is 15.
     */
    private int blurValue;
    private Context context;

    public GlideBlurTransform(int blurValue, Context context){
        this.blurValue = blurValue;
        this.context = context;
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // Scaling without filtering first means the blur runs on exactly outWidth by outHeight
        // pixels.
        Bitmap bitmap = Bitmap.createScaledBitmap(source, outWidth, outHeight, false);
        // Copy of the scaled bitmap used as the output; its pixels are overwritten by the blur.
        Bitmap blurredBitmap = Bitmap.createBitmap(bitmap);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation allBitmaps = Allocation.createFromBitmap(rs, bitmap);
        Allocation allOutBitmaps = Allocation.createFromBitmap(rs, blurredBitmap);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            scriptIntrinsicBlur.setRadius(blurValue);
        }
        scriptIntrinsicBlur.setInput(allBitmaps);
        scriptIntrinsicBlur.forEach(allOutBitmaps);
        // forEach writes only into the output allocation, so the result has to be copied back into
        // the Java bitmap before it is returned.
        allOutBitmaps.copyTo(blurredBitmap);
        // Releases the native allocations, script and context created for this single call.
        allBitmaps.destroy();
        allOutBitmaps.destroy();
        scriptIntrinsicBlur.destroy();
        rs.destroy();
        return blurredBitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Including blurValue keeps images blurred with different radii in separate disk cache
        // entries.
        messageDigest.update(("GlideBlurTransform" + blurValue).getBytes(CHARSET));
    }
}
