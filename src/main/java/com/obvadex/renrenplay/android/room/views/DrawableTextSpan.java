/*
 * Draws a fixed-size badge from the span's drawable and paints the span's own text centred on it,
 * in its own colour at 9sp; the spanned characters themselves are not drawn.
 */
package com.obvadex.renrenplay.android.room.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class DrawableTextSpan extends ImageSpan {
    private Context context;
    private String text = "";// 显示的文字
    private int textColor = 0;// 显示的文字颜色
    /**
     * Static, so the first draw of any instance sets it and every instance reuses it afterwards.
     * Inside draw, this.textHeight means this field, not the local int of the same name.
     */
    static float textHeight;
    static float baselineY;

    public DrawableTextSpan(Context context, Drawable drawable, String text, int textColor) {
        super(drawable);
        this.context = context;
        this.text = text;
        this.textColor = textColor;
    }

    private int dpToPx(float dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    private int spToPx(float sp) {
        return (int) (context.getResources().getDisplayMetrics().scaledDensity * sp + 0.5f);
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        //文字rect
        Rect mTextRect = new Rect();
        paint.setTextSize(spToPx(9));
        //获取文字高度
        paint.getTextBounds(text, 0, text.length(), mTextRect);
        int textHeight = mTextRect.height(); // 文字高度
        int textWidth = mTextRect.width();  // 文字宽度
        Drawable rightDrawable = getDrawable();
        //设置背景图片的大小
        rightDrawable.setBounds(0, 0, dpToPx(25), dpToPx(14));
        super.draw(canvas, text, 0, end, x, dpToPx(2), y, bottom, paint);
        //重新设置paint文字颜色和字体
        paint.setColor(textColor);
        paint.setTypeface(Typeface.create("normal", Typeface.NORMAL));
        Rect rect = getDrawable().getBounds();
        // 获取文字的x坐标， 居中显示 所以画布起点为文字矩阵宽度的一半减去文字宽度的一半就是文字x坐标
        float textX = x + rect.width() / 2 - mTextRect.width() / 2;
        if (this.textHeight == 0) {
            this.textHeight = mTextRect.height();
            // 获取baseline 文字baseline可以通过文字矩阵的高度/2加上drawable的高度/2 得到，
            // 因为文字矩阵垂直居中模式
            this.baselineY = rect.height() / 2 + this.textHeight / 2;
        }
        // The badge top is bottom minus its height. Adding baselineY, which for a 28 px badge and
        // 12 px text is 14 + 6 = 20, puts the baseline at bottom - 8.
        canvas.drawText(text, textX, bottom - rect.height() + this.baselineY, paint);
    }
}
