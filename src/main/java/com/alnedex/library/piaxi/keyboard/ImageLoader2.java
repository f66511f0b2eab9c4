/*
 * Glide loading helpers: three methods show an image as a circle with a thin white ring drawn by
 * CircleBorderTransform, and two show it with 10-pixel rounded corners. Each builds its request
 * options and hands the request to Glide for the given view. CircleBorderTransform crops the
 * centre square, paints it as a disc and strokes the ring. Its cache key, equals and hashCode all
 * depend on ring width and colour, so Glide shares cached results only between transforms that
 * draw the same ring.
 */
package com.alnedex.library.piaxi.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.alnedex.library.piaxi.R2;

import java.security.MessageDigest;

public class ImageLoader2 {

    // 加载圆形图片(默认头像)
    public static void loadCircleImageResId(Context context, int imageResId, ImageView imageView) {
        // Loads a drawable resource rather than a URL, and its ring is 2 dp wide, against 0.1 dp
        // in the two URL variants.
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R2.drawable.defaul_header)
                .transform(new CircleBorderTransform(context, 2f, context.getResources().getColor(R2.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(imageResId).apply(requestOptions).into(imageView);
    }

    // 加载圆形图片, 带有默认占位图
    public static void loadCircleImageWithPlaceholder(Context context, String image, int placeholderResourceId, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(placeholderResourceId)
                .transform(new CircleBorderTransform(context, 0.1f, context.getResources().getColor(R2.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(image).apply(requestOptions).into(imageView);
    }

    // 加载圆形图片
    public static void loadCircleImage(Context context, String image, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R2.drawable.defaul_header)
                .transform(new CircleBorderTransform(context, 0.1f, context.getResources().getColor(R2.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(image).apply(requestOptions).into(imageView);
    }


    /**
     * Glide transformation that turns any bitmap into a circular image with a stroked ring;
     * instances with equal width and colour are interchangeable for caching.
     */
    static class CircleBorderTransform extends BitmapTransformation {

        private Paint mBorderPaint;
        private float mBorderWidth;

        public CircleBorderTransform(Context context, float borderWidth, int color) {
            // The width is given in dp and scaled by the system display density, so 2 on a
            // density-3 screen gives 6 px. The stroke is centred on its path, so half of it lies
            // on each side.
            mBorderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;

            mBorderPaint = new Paint();
            mBorderPaint.setDither(true);
            mBorderPaint.setAntiAlias(true);
            mBorderPaint.setColor(color);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(mBorderWidth);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return drawCircleBitmap(pool, toTransform);
        }

        private Bitmap drawCircleBitmap(BitmapPool pool, Bitmap source) {
            if (source == null) {
                return null;
            }
            // Side of the output square is the shorter edge less half the ring width, truncated. A
            // 300x200 source with a 6 px ring gives 197.
            int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));

            // Crops the centred square; for the 300x200 example the crop starts at x = 51, y = 1.
            Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
            // Prefers a bitmap from Glide's pool and falls back to a new one; ARGB_8888 keeps an
            // alpha channel for the area outside the disc.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);

            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            if (mBorderPaint != null) {
                // Pulling the ring in by half its width keeps the whole stroke inside the bitmap.
                // With size 197 and a 6 px ring, r = 98.5, the ring is drawn at 95.5 and covers
                // 92.5 to 98.5.
                float borderRadius = r - mBorderWidth / 2;
                canvas.drawCircle(r, r, borderRadius, mBorderPaint);
            }

            return result;
        }

        private static final String ID = "com.alnedex.library.piaxi.keyboard.ImageLoader2.CircleBorderTransform";

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Width and colour go into the disk cache key, so results drawn with a different ring
            // are stored apart.
            messageDigest.update((ID + mBorderWidth + "_" + mBorderPaint.getColor()).getBytes(CHARSET));
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof CircleBorderTransform)) {
                return false;
            }
            CircleBorderTransform other = (CircleBorderTransform) o;
            return mBorderWidth == other.mBorderWidth && mBorderPaint.getColor() == other.mBorderPaint.getColor();
        }

        @Override
        public int hashCode() {
            // Mixes the same fields that equals compares, keeping hashCode consistent with equals
            // for Glide's memory cache lookups.
            return ID.hashCode() + 31 * (Float.floatToIntBits(mBorderWidth) + 31 * mBorderPaint.getColor());
        }
    }

    /**
     * 中心剪裁后加载图片
     */
    public static void loadCenterCrop(Context context, String url, int placeholder, ImageView imageView) {
        RequestBuilder<Drawable> r = Glide.with(context).load(url).centerCrop();
        // A zero placeholder means none is set; otherwise both branches apply the same disk
        // caching and 10 px corners.
        if (placeholder != 0) {
            r = r.placeholder(placeholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            r = r.apply(RequestOptions.bitmapTransform(new RoundedCorners(10)));
        } else {
            r = r.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            r = r.apply(RequestOptions.bitmapTransform(new RoundedCorners(10)));
        }
        r.into(imageView);
    }

    /**
     * 加载图片并应用位图变换
     */
    public static void loadTransformed(Context context, String url, ImageView imageView) {
        // Unlike the other helpers, this sets no disk cache strategy, so Glide's default strategy
        // applies.
        Glide.with(context).load(url)
                .placeholder(R2.drawable.piaxi_defaul_img)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into(imageView);
    }
}
