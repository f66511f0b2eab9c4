/*
 * Center-crops a bitmap to the requested size and then paints it into a bitmap of the same size as
 * a rounded rectangle, leaving the corners transparent. The target bitmap comes from Glide's pool
 * when one is available. The radius, rounded to an int, forms the cache key.
 */
package com.obvadex.renren.android.lib.base.utils.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation implements Transformation<Bitmap> {
    private float radius = 0f;

    public GlideRoundTransform(int dp) {
        // The int is stored as given and used directly as the corner radius in bitmap pixels.
        this.radius = dp;
    }

    private Bitmap roundCrop(BitmapPool mPool, Bitmap source) {
        if (source == null) {
            return null;
        }
        Bitmap result = mPool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        // Marks the result as having alpha so the areas outside the rounded rectangle stay
        // transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the source pixels at their own positions; the rectangle covers the
        // whole bitmap, so only the corners are left undrawn.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping runs first, so the corner radius applies to the final outWidth by outHeight
        // image.
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getId().getBytes(Key.CHARSET));
    }

    public String getId() {
        // For a radius of 8 the id is the class name followed by 8; the same id feeds the disk
        // cache key.
        return GlideRoundTransform.class.getName() + Math.round(radius);
    }
}
