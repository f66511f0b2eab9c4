/*
 * Draws a bitmap clipped to a rounded rectangle, optionally inside a solid rounded border, and
 * mimics ImageView scale types by moving the shader's local matrix instead of resizing the bitmap.
 * The constructor fixes the bitmap, its size and both paints. onBoundsChange and setScaleType call
 * updateDrawRect, which recomputes outerRect, innerRect and the shader matrix; draw only reads
 * them. roundDrawable wraps an arbitrary drawable, or each layer of a TransitionDrawable, after
 * rasterising it with drawableToBitmap.
 */
package com.obvadex.renrenplay.android.views;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.Log;
import android.widget.ImageView.ScaleType;

import com.obvadex.renrenplay.android.screen.DisplayUtils;
import com.obvadex.renrenplay.android.find.widget.MediaSelectable;

public class RoundedDrawable extends Drawable implements MediaSelectable {

    public static final String TAG = "RoundedDrawable";

    /**
     * Last bounds received in onBoundsChange; updateDrawRect works from this copy.
     */
    protected final RectF bounds = new RectF();
    /**
     * Area painted with the bitmap: the outer area inset by borderWidth on each side.
     */
    protected final RectF innerRect = new RectF();
    /**
     * The bitmap's own rectangle from 0,0, used as the source of every mapping in updateDrawRect.
     */
    protected final RectF sourceRect = new RectF();
    /**
     * Area filled by the border paint; with no border only innerRect is drawn.
     */
    protected final RectF outerRect = new RectF();
    protected final Paint bitmapPaint;
    protected float radius;
    /**
     * Taken once in the constructor, so intrinsic size and all scale calculations refer to the
     * bitmap as first given.
     */
    protected final int bitmapWidth;
    protected final int bitmapHeight;
    /**
     * CLAMP repeats edge pixels beyond the bitmap, so a matrix that leaves part of innerRect
     * uncovered (CENTER with a small bitmap) fills it with stretched edge colour rather than
     * leaving it empty.
     */
    protected final BitmapShader shader;
    protected final Paint borderPaint;
    protected int borderWidth;
    protected int borderColor;
    protected ScaleType scaleType = ScaleType.FIT_XY;

    /**
     * Scratch matrix shared by every scale-type branch; each branch resets or overwrites it before
     * giving it to the shader.
     */
    private final Matrix matrix = new Matrix();

    private String key;
    private Bitmap bitmap;


    public RoundedDrawable(Bitmap bitmap, float radius, int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.bitmap = bitmap;
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        sourceRect.set(0, 0, bitmapWidth, bitmapHeight);
        this.radius = radius;
        shader = new BitmapShader(bitmap, TileMode.CLAMP, TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setShader(shader);
        // borderPaint keeps the default fill style; the border shows only because the bitmap
        // rectangle is painted over it, inset by borderWidth.
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
    }

    /**
     * A BitmapDrawable yields its own bitmap; anything else is drawn at its intrinsic size into a
     * new ARGB_8888 bitmap. Returns null when either intrinsic dimension is 0 or negative, as with
     * a ColorDrawable reporting -1.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        final int width = drawable.getIntrinsicWidth();
        final int height = drawable.getIntrinsicHeight();

        Bitmap bitmap = null;
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            // The passed drawable's bounds are overwritten to the canvas size so it draws in full;
            // the caller sees the changed bounds afterwards.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    /**
     * Null in gives null out; a TransitionDrawable becomes a new TransitionDrawable with converted
     * layers; otherwise a RoundedDrawable, or the original drawable when no bitmap could be made.
     */
    public static Drawable roundDrawable(Drawable drawable, ScaleType scaleType, float radius, int borderWidth, int borderColor) {
        if (drawable == null)
            return null;

        if(drawable instanceof TransitionDrawable){
            TransitionDrawable transitionDrawable = (TransitionDrawable) drawable;
            int count = transitionDrawable.getNumberOfLayers();
            Drawable[] drawableArray = new Drawable[count];
            for (int i = 0; i < count; i++) {
                Drawable drawableInner = transitionDrawable.getDrawable(i);
                // Colour layers and layers that are already rounded are kept as they are; only
                // other layers are rasterised and wrapped.
                if (drawableInner instanceof ColorDrawable) {
                    drawableArray[i] = drawableInner;
                } else if (drawableInner instanceof RoundedDrawable) {
                    drawableArray[i] = drawableInner;
                } else {
                    drawableArray[i] = new RoundedDrawable(drawableToBitmap(drawableInner),
                            radius, borderWidth, borderColor);
                    // A null scaleType leaves the constructor's FIT_XY default in place.
                    if (scaleType != null) {
                        ((RoundedDrawable) drawableArray[i]).setScaleType(scaleType);
                    }

                }
            }
            return new TransitionDrawable(drawableArray);
        }

        Bitmap bm = drawableToBitmap(drawable);
        if (bm != null) {
            RoundedDrawable rd = new RoundedDrawable(bm, radius, borderWidth, borderColor);
            if (scaleType != null) {
                rd.setScaleType(scaleType);
            }
            return rd;
        } else {
            Log.w(TAG, "Failed to create bitmap from drawable!");
        }
        return drawable;
    }

    @Override
    public boolean isChecked() {
        // True only while the backing bitmap exists and is not recycled; setChecked ignores its
        // argument, so this state cannot be set from outside.
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
       return true;
    }

    @Override
    public void setChecked(boolean isChecked) {
    }

    @Override
    public void setPath(String uri){
        // The key is only stored and returned; drawing never reads it.
        this.key = uri;
    }

    @Override
    public String getPath() {
        return key;
    }

    @Override
    public void draw(Canvas canvas) {
        // The border is drawn by filling outerRect, then painting innerRect over it with the
        // radius reduced by the border width so both curves stay concentric: radius 20 and border
        // 4 give an inner radius of 16, clamped at 0 when the border is wider.
        if (borderWidth > 0) {
            canvas.drawRoundRect(outerRect, radius, radius, borderPaint);
            canvas.drawRoundRect(innerRect, Math.max(radius - borderWidth, 0), Math.max(radius - borderWidth, 0), bitmapPaint);
        } else {
            canvas.drawRoundRect(innerRect, radius, radius, bitmapPaint);
        }
    }

    @Override
    public Drawable getThumbnail() {
        return this;
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmapHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmapWidth;
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the rounded shape are left undrawn.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getSize() {
        if (bitmap == null) {
            return 0;
        }

        // SDK 12 and above use getByteCount; otherwise the size is bytes per row times rows, e.g.
        // a 100 px wide ARGB_8888 bitmap has 400-byte rows, times 50 rows gives 20000.
        if(DisplayUtils.isSdkAtLeast(12)){
            return bitmap.getByteCount();
        }else {
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
        borderPaint.setColor(borderColor);
    }

    /**
     * innerRect is recomputed only in updateDrawRect, so a new width reaches the layout at the
     * next bounds or scale-type change.
     */
    public void setBorderWidth(int width) {
        this.borderWidth = width;
        borderPaint.setStrokeWidth(borderWidth);
    }

    /**
     * Radius is read on every draw, so nothing else needs recomputing.
     */
    public void setRadius(float r) {
        this.radius = r;
    }

    /**
     * Before the switch both rectangles are set to fill the bounds minus the border. FIT_XY,
     * CENTER, CENTER_CROP and the default branch keep that. FIT_START, FIT_CENTER, FIT_END and
     * CENTER_INSIDE shrink outerRect to where the aspect-preserved image lands, so the border hugs
     * the image.
     */
    protected void updateDrawRect() {
        //重置绘制区域
        outerRect.set(bounds);
        innerRect.set(0 + borderWidth, 0 + borderWidth, outerRect.width() - borderWidth, outerRect.height() - borderWidth);

        switch (scaleType) {
            case FIT_XY:

                outerRect.set(bounds);
                innerRect.set(0 + borderWidth, 0 + borderWidth, outerRect.width() - borderWidth, outerRect.height() - borderWidth);
                //initialize shader and transform

                matrix.set(null);
                // FILL stretches the bitmap to exactly innerRect regardless of aspect: bounds
                // 100x100 with border 5 give innerRect 5,5,95,95, and a 200x100 bitmap is scaled
                // 0.45 across and 0.9 down.
                matrix.setRectToRect(sourceRect, innerRect, Matrix.ScaleToFit.FILL);
                shader.setLocalMatrix(matrix);

                break;
            case FIT_START:

                matrix.set(null);
                // The first mapping places the image at the start of bounds with aspect kept, to
                // find outerRect; the matrix is then replaced to fill innerRect. A 200x100 bitmap
                // in 100x100 bounds scales by 0.5 to outerRect 0,0,100,50, and border 5 gives
                // innerRect 5,5,95,45.
                matrix.setRectToRect(sourceRect, bounds, Matrix.ScaleToFit.START);
                //initialize outerRect do not set border stroke
                outerRect.set(sourceRect);
                matrix.mapRect(outerRect);
                //initialize innerRect set border stroke
                innerRect.set(outerRect.left + borderWidth, outerRect.top + borderWidth, outerRect.right - borderWidth, outerRect.bottom - borderWidth);
                //initialize shader and transform
                matrix.setRectToRect(sourceRect, innerRect, Matrix.ScaleToFit.FILL);
                shader.setLocalMatrix(matrix);

                break;
            case FIT_CENTER:

                matrix.set(null);
                // Same as FIT_START but centred: the 200x100 bitmap in 100x100 bounds lands at
                // outerRect 0,25,100,75.
                matrix.setRectToRect(sourceRect, bounds, Matrix.ScaleToFit.CENTER);
                //initialize outerRect do not set border stroke
                outerRect.set(sourceRect);
                matrix.mapRect(outerRect);
                //initialize innerRect set border stroke
                innerRect.set(outerRect.left + borderWidth, outerRect.top + borderWidth, outerRect.right - borderWidth, outerRect.bottom - borderWidth);
                //initialize shader and transform
                matrix.setRectToRect(sourceRect, innerRect, Matrix.ScaleToFit.FILL);
                shader.setLocalMatrix(matrix);

                break;
            case FIT_END:

                matrix.set(null);
                // Same again but aligned to the end: that example lands at outerRect 0,50,100,100.
                matrix.setRectToRect(sourceRect, bounds, Matrix.ScaleToFit.END);
                //initialize outerRect do not set border stroke
                outerRect.set(sourceRect);
                matrix.mapRect(outerRect);
                //initialize innerRect set border stroke
                innerRect.set(outerRect.left + borderWidth, outerRect.top + borderWidth, outerRect.right - borderWidth, outerRect.bottom - borderWidth);
                //initialize shader and transform
                matrix.setRectToRect(sourceRect, innerRect, Matrix.ScaleToFit.FILL);
                shader.setLocalMatrix(matrix);

                break;
            case CENTER:

                outerRect.set(bounds);
                innerRect.set(0 + borderWidth, 0 + borderWidth, outerRect.width() - borderWidth, outerRect.height() - borderWidth);
                //initialize shader and transform

                matrix.set(null);

                // No scaling; the bitmap is shifted so its centre meets innerRect's centre,
                // rounded by adding 0.5 then truncating: innerRect 90 wide and a 50 px bitmap give
                // 20.5, truncated to 20.
                matrix.setTranslate((int) (((innerRect.width() - bitmapWidth) * 0.5f) + 0.5f),
                        (int) (((innerRect.height() - bitmapHeight) * 0.5f) + 0.5f));
                shader.setLocalMatrix(matrix);

                break;
            case CENTER_CROP:

                outerRect.set(bounds);
                innerRect.set(0 + borderWidth, 0 + borderWidth, outerRect.width() - borderWidth, outerRect.height() - borderWidth);
                //initialize shader and transform

                matrix.set(null);

                float scale;
                float dx = 0;
                float dy = 0;

                // Comparing cross-products avoids division: a bitmap relatively wider than
                // innerRect is scaled to its height and cropped left and right, otherwise to its
                // width and cropped top and bottom. For 200x100 in 90x90, 18000 > 9000, so the
                // scale is 0.9, the scaled width is 180 and dx is -45.
                if (bitmapWidth * innerRect.height() > innerRect.width() * bitmapHeight) {
                    scale = innerRect.height() / bitmapHeight;
                    dx = (innerRect.width() - bitmapWidth * scale) * 0.5f;
                } else {
                    scale = innerRect.width() / bitmapWidth;
                    dy = (innerRect.height() - bitmapHeight * scale) * 0.5f;
                }
                matrix.setScale(scale, scale);
                // Adding borderWidth moves the image from the drawable origin into innerRect; the
                // 0.5 then int cast truncates toward zero, so dx -45 becomes -44 before the border
                // is added.
                matrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);
                shader.setLocalMatrix(matrix);

                break;
            case CENTER_INSIDE:

                matrix.set(null);

                float mScale;
                float dx2;
                float dy2;
                // Only scales down: a bitmap that already fits stays at scale 1 and is centred.
                // For 200x100 in 100x100, the scale is min(0.5, 1) = 0.5, dx2 is 0 and dy2 is 25.5
                // truncated to 25, giving outerRect 0,25,100,75.
                if (bitmapWidth <= bounds.width() && bitmapHeight <= bounds.height()) {
                    mScale = 1.0f;
                } else {
                    mScale = Math.min(bounds.width() / bitmapWidth,
                            bounds.height() / bitmapHeight);
                }
                dx2 = (int) ((bounds.width() - bitmapWidth * mScale) * 0.5f + 0.5f);
                dy2 = (int) ((bounds.height() - bitmapHeight * mScale) * 0.5f + 0.5f);

                matrix.setScale(mScale, mScale);
                matrix.postTranslate(dx2, dy2);
                //initialize outerRect do not set border stroke
                outerRect.set(sourceRect);
                matrix.mapRect(outerRect);
                //initialize innerRect set border stroke
                innerRect.set(outerRect.left + borderWidth, outerRect.top + borderWidth, outerRect.right - borderWidth, outerRect.bottom - borderWidth);
                //initialize shader and transform
                matrix.setRectToRect(sourceRect, innerRect, Matrix.ScaleToFit.FILL);
                shader.setLocalMatrix(matrix);
                break;

            // Only ScaleType.MATRIX reaches here, and it is handled like FIT_XY.
            default:

                //重置绘制区域
                outerRect.set(bounds);
                innerRect.set(0 + borderWidth, 0 + borderWidth, outerRect.width() - borderWidth, outerRect.height() - borderWidth);
                //initialize shader and transform

                matrix.set(null);
                matrix.setRectToRect(sourceRect, innerRect, Matrix.ScaleToFit.FILL);
                shader.setLocalMatrix(matrix);

                break;
        }
    }

    /**
     * Null is turned into FIT_XY, and geometry is recomputed only when the type actually changes.
     * Before the first setBounds this works on empty bounds, and onBoundsChange redoes it later.
     */
    public void setScaleType(ScaleType scaleType) {
        if (scaleType == null) {
            scaleType = ScaleType.FIT_XY;
        }
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType;
            updateDrawRect();
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // This is the only place bounds is updated, so geometry exists only after the first
        // setBounds.
        this.bounds.set(bounds);
        updateDrawRect();
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filter apply to the bitmap paint only; the border keeps its own colour.
        bitmapPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        bitmapPaint.setColorFilter(cf);
    }


}
