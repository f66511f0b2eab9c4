/*
 * Plays a list of image files as frames on a transparent, top-layered SurfaceView. A background
 * thread decodes each file, draws it, then sleeps gapTime ms. startFrameAnimation is deferred
 * until surfaceCreated. stopFrameAnimation ends play through the playing flag and an interrupt,
 * and surfaceDestroyed stops play and waits for the thread to finish. Listener calls are posted to
 * the main thread, and onStop fires only for a run that reaches its last frame and is still the
 * current run.
 */
package com.obvadex.renrenplay.android.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * 帧动画：按顺序把图片文件画到透明的 SurfaceView 上，每帧间隔 gapTime 毫秒
 */
public class AnimationSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<String> bitmapPaths = new ArrayList<>();
    private int gapTime = 100;
    private boolean surfaceReady;
    /**
     * Volatile because the draw thread reads it while the UI thread writes it.
     */
    private volatile boolean playing;
    /**
     * Remembers a start requested before the surface existed; surfaceCreated replays it.
     */
    private boolean startPending;
    private Thread drawThread;
    private OnFrameFinishedListener listener;

    public AnimationSurfaceView(Context context) {
        this(context, null);
    }

    public AnimationSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        getHolder().addCallback(this);
    }

    public void setmBitmapResourcePath(List<String> paths) {
        // Copying keeps later changes to the caller's list out of the frames.
        bitmapPaths = paths == null ? new ArrayList<String>() : new ArrayList<>(paths);
    }

    public void setGapTime(int gapTime) {
        this.gapTime = gapTime;
    }

    public void setOnFrameFinisedListener(OnFrameFinishedListener listener) {
        this.listener = listener;
    }

    /**
     * Starts now, or as soon as the surface exists.
     */
    public synchronized void startFrameAnimation() {
        if (!surfaceReady) {
            startPending = true;
            return;
        }
        // Stops any earlier run first, so at most one thread draws.
        stopFrameAnimation();
        playing = true;
        // The list is captured at start, so a new list takes effect on the next start; gapTime,
        // however, is read again for every frame.
        final List<String> paths = bitmapPaths;
        drawThread = new Thread(() -> {
            mainHandler.post(() -> {
                if (listener != null) listener.onStart();
            });
            for (String path : paths) {
                // Checked before each frame, so a stop takes effect between frames.
                if (!playing) {
                    return;
                }
                drawFrame(path);
                try {
                    Thread.sleep(gapTime);
                } catch (InterruptedException e) {
                    // An interrupt from stopFrameAnimation ends the run during its sleep without
                    // onStop.
                    return;
                }
            }
            synchronized (AnimationSurfaceView.this) {
                // A thread replaced by a newer start must neither clear playing nor report onStop
                // for the newer run.
                if (drawThread != Thread.currentThread()) {
                    return;
                }
                playing = false;
            }
            mainHandler.post(() -> {
                if (listener != null) listener.onStop();
            });
        }, "frame-animation");
        drawThread.start();
    }

    public synchronized void stopFrameAnimation() {
        startPending = false;
        playing = false;
        if (drawThread != null) {
            drawThread.interrupt();
            drawThread = null;
        }
    }

    private void drawFrame(String path) {
        // Decoding happens before the canvas is locked, keeping the lock short; an unreadable file
        // gives null and just a cleared frame.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        Canvas canvas = getHolder().lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            // CLEAR wipes the previous frame to full transparency.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (bitmap != null) {
                // The bitmap is fitted inside and centred: a 540×540 bitmap on 1080×1920 gets
                // scale min(2, 3.56) = 2, so it draws at 1080×1080 with left 0 and top 420.
                float scale = Math.min(canvas.getWidth() / (float) bitmap.getWidth(), canvas.getHeight() / (float) bitmap.getHeight());
                int w = (int) (bitmap.getWidth() * scale);
                int h = (int) (bitmap.getHeight() * scale);
                int left = (canvas.getWidth() - w) / 2;
                int top = (canvas.getHeight() - h) / 2;
                canvas.drawBitmap(bitmap, null, new Rect(left, top, left + w, top + h), null);
            }
        } finally {
            // The canvas is unlocked in finally, so the surface is not left locked if drawing
            // throws.
            getHolder().unlockCanvasAndPost(canvas);
        }
        if (bitmap != null) {
            // The bitmap is recycled only after the frame is posted, since the canvas no longer
            // needs it.
            bitmap.recycle();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (startPending) {
            startPending = false;
            startFrameAnimation();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // The thread is kept before stopFrameAnimation nulls the field, so it can still be joined.
        Thread thread = drawThread;
        stopFrameAnimation();
        if (thread != null) {
            try {
                // Waiting here keeps the draw thread from using the surface after this callback
                // returns; an interrupt of this thread is restored.
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public interface OnFrameFinishedListener {
        void onStart();

        void onStop();
    }
}
