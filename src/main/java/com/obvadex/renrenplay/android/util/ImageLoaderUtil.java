/*
 * Wraps Glide requests that load a URL, Uri or resource into an ImageView, with an optional
 * placeholder, error image, rounding or one-shot GIF playback. Every public loader returns without
 * loading when the view is null, either directly or through the method it forwards to. Glide is
 * bound to the view, so each request follows that view's lifecycle. Several overloads differ only
 * in argument order and forward to loadImageDefault or loadImageWithPlaceholder. Per-corner
 * rounding is built by corners(), and loadGif adds a listener that limits looping and reports the
 * end.
 */
package com.obvadex.renrenplay.android.util;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obvadex.renren.android.lib.base.utils.glide.GlideRoundTransform;

/**
 * 图片加载（Glide）
 */
public class ImageLoaderUtil {

    public static void loadImageDefault(ImageView imageView, String url) {
        if (imageView == null) return;
        // No placeholder or error drawable is set, so the view shows nothing from this call until
        // the image arrives.
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadImage(ImageView imageView, String url) {
        // Same as loadImageDefault; only the parameter order differs from the overload below.
        loadImageDefault(imageView, url);
    }

    public static void loadImage(String url, ImageView imageView) {
        loadImageDefault(imageView, url);
    }

    public static void loadImageWithPlaceholder(ImageView imageView, String url, int placeholder) {
        if (imageView == null) return;
        // The placeholder is set for the loading phase only; no separate error drawable is given.
        Glide.with(imageView).load(url).placeholder(placeholder).into(imageView);
    }

    public static void loadImage(ImageView imageView, String url, int placeholder) {
        loadImageWithPlaceholder(imageView, url, placeholder);
    }

    public static void loadImageWithDefault(ImageView imageView, String url, int placeholder) {
        if (imageView == null) return;
        // The same drawable serves both while loading and on failure.
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImageWithError(String url, ImageView imageView, int error) {
        if (imageView == null) return;
        // Without a placeholder, the error drawable shows only after the load fails.
        Glide.with(imageView).load(url).error(error).into(imageView);
    }

    /**
     * A URL or a local file path.
     */
    public static void loadImageOrUri(ImageView imageView, String path, int placeholder) {
        // Glide's String model accepts both remote URLs and local file paths, so no branching is
        // needed here.
        loadImageWithDefault(imageView, path, placeholder);
    }

    public static void loadUri(ImageView imageView, Uri uri, int placeholder) {
        if (imageView == null) return;
        Glide.with(imageView).load(uri).placeholder(placeholder).into(imageView);
    }

    /**
     * Center-cropped, every corner rounded by radius px.
     */
    public static void loadRoundedImage(ImageView imageView, String url, int radius, int placeholder) {
        if (imageView == null) return;
        // The radius is passed to GlideRoundTransform as given; any cropping comes from that
        // transform.
        Glide.with(imageView).load(url).placeholder(placeholder).transform(new GlideRoundTransform(radius)).into(imageView);
    }

    /**
     * Center-cropped and rounded by radius px, except the corners whose flag is true.
     */
    public static void loadRoundedImageWithCorners(ImageView imageView, String url, int radius, boolean exceptLeftTop,
                                                   boolean exceptRightTop, boolean exceptLeftBottom, boolean exceptRightBottom, int placeholder) {
        if (imageView == null) return;
        // CenterCrop runs before the rounding, so the corners are cut on the cropped image that
        // fills the view.
        Glide.with(imageView).load(url).placeholder(placeholder)
                .transform(new CenterCrop(), corners(radius, exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom))
                .into(imageView);
    }

    public static void loadRoundedResource(ImageView imageView, int resource, int radius, boolean exceptLeftTop,
                                           boolean exceptRightTop, boolean exceptLeftBottom, boolean exceptRightBottom) {
        if (imageView == null) return;
        Glide.with(imageView).load(resource)
                .transform(new CenterCrop(), corners(radius, exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom))
                .into(imageView);
    }

    private static GranularRoundedCorners corners(int radius, boolean exceptLeftTop, boolean exceptRightTop,
                                                  boolean exceptLeftBottom, boolean exceptRightBottom) {
        // GranularRoundedCorners takes top-left, top-right, bottom-right, bottom-left, hence the
        // reordered flags; radius 12 with both bottom flags true gives (12, 12, 0, 0), rounding
        // only the top.
        return new GranularRoundedCorners(exceptLeftTop ? 0 : radius, exceptRightTop ? 0 : radius,
                exceptRightBottom ? 0 : radius, exceptLeftBottom ? 0 : radius);
    }

    /**
     * Plays the GIF once, then calls back with its URL.
     */
    public static void loadGif(ImageView imageView, final String url, final GifPlayCallback callback) {
        if (imageView == null) return;
        // asGif makes the resource a GifDrawable, so a source that is not a GIF fails to load.
        Glide.with(imageView).asGif().load(url).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide; the callback is not called
                // when the load fails.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // A loop count of 1 makes the animation end after one pass, which is what fires
                // onAnimationEnd.
                resource.setLoopCount(1);
                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        if (callback != null) {
                            callback.onPlayComplete(url);
                        }
                    }
                });
                // Returning false lets Glide still put the drawable into the view and start it.
                return false;
            }
        }).into(imageView);
    }

    public interface GifPlayCallback {
        void onPlayComplete(String url);
    }
}
