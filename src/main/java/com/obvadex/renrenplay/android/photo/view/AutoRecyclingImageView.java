/*
 * Extends the recycling image view so that detaching from the window cancels the pending load task
 * and a later attach calls restartLoad, both only while autoRecycle is on. The wasDetached flag
 * links the two callbacks. The class also starts and stops a GIF drawable and records the last
 * resource id passed to setImageResource.
 */
package com.obvadex.renrenplay.android.photo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.obvadex.renrenplay.android.R;

import java.util.concurrent.Future;

public class AutoRecyclingImageView extends RecyclingImageView {

    String[] uris;

    String uri;

    Future<?> loadTask;

    boolean wasDetached = false;

    //判断是否资源回收
    private boolean autoRecycle = true;
    //缓存imageRes id
    int imageResourceId = 0;

    /**
     * Returns true only when url is non-null and the current drawable is a running GifDrawable.
     * Apart from the null check, the url's value is never compared.
     */
    public boolean isGifPlaying(String url){
        boolean playing = false;
        if (getDrawable() instanceof GifDrawable) {
            GifDrawable gd = (GifDrawable) getDrawable();
            if (url != null && gd.isRunning()) playing = true;
        }
        return playing;
    }

    public AutoRecyclingImageView(Context context) {
        super(context);
    }

    public AutoRecyclingImageView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public AutoRecyclingImageView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        final TypedArray a = context.obtainStyledAttributes(set, R.styleable.AutoRecyclingImageView, defStyle, 0);
        // Index 0 is the first attribute of the styleable array. The default of 0 means no
        // resource was given, so no image is set.
        final int resourceId = a.getResourceId(0, 0);
        if (resourceId > 0) {
            setImageResource(resourceId);
        }
        a.recycle();
    }

    public void restartLoad() {

    }

    public void startGif() {
        if (getDrawable() instanceof GifDrawable) {
            // When uri is null, this check is false, so start is called whether or not the GIF is
            // already running.
            if (isGifPlaying(uri)) return;
            GifDrawable gif = (GifDrawable) getDrawable();
            gif.start();
        }
    }

    public void stopGif() {
        if (getDrawable() instanceof GifDrawable) {
            GifDrawable gif = (GifDrawable) getDrawable();
            gif.stop();
        }
    }

    public String getUri() {
        return uri;
    }

    /**
     * Restarts loading if the view was detached before and auto recycling is on.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag keeps the first attach from calling restartLoad. While autoRecycle is off, the
        // flag stays set, so a later attach with recycling on still restarts.
        if (wasDetached && autoRecycle) {
            restartLoad();
            wasDetached = false;
        }
    }

    /**
     * Cancels the pending load task, if any, when auto recycling is on.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        wasDetached = true;
        if (loadTask != null && autoRecycle) {
            // cancel(false) stops a task that has not started yet but lets a running one finish
            // without interruption.
            loadTask.cancel(false);
            loadTask = null;
        }
    }

    /**
     * Remembers the resource id.
     */
    @Override
    public void setImageResource(int resId) {
        imageResourceId = resId;
        // In RecyclingImageView this call does nothing, so only the id is stored.
        super.setImageResource(resId);
    }

    public void setIsOpenAutoRecycle(boolean autoRecycle) {
        this.autoRecycle = autoRecycle;
    }

}
