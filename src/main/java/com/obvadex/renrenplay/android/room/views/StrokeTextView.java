/*
 * A TextView that draws outlined text. When the stroke is on, onDraw runs TextView's own drawing
 * twice. The first pass uses a 5-pixel stroke in the stroke color (yellow), and the second pass
 * fills in the fill color (white) on top. The color is switched by writing TextView's private
 * mCurTextColor through reflection and also setting it on the shared paint.
 */
package com.obvadex.renrenplay.android.room.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Field;

public class StrokeTextView extends AppCompatTextView {

    /** 描边 */
    private Paint strokePaint;
    /** 填充色 */
    private int fillColor = 0;
    /** 描边色 */
    private int strokeColor = 0;
    /** 描边开关 */
    private boolean strokeEnabled = true;

    /**
     * 带描边的TextView
     */
    public StrokeTextView(Context context) {
        super(context);
        initPaint();
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /** 初始化画笔 */
    private void initPaint() {
        // getPaint() returns the TextView's own paint, so the style and width changes in onDraw
        // affect what super.onDraw draws.
        strokePaint = getPaint();
        fillColor = Color.WHITE;
        strokeColor = Color.YELLOW;
    }

    /**
     * 利用反射修改Text的颜色
     *
     * @param color 修改后的颜色
     */
    private void setTextColorUseReflection(int color) {
        try {
            Field textColorField = TextView.class.getDeclaredField("mCurTextColor");
            textColorField.setAccessible(true);
            textColorField.set(this, color);
            textColorField.setAccessible(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        strokePaint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeEnabled) {
            // 设置描边颜色并绘制
            setTextColorUseReflection(strokeColor);
            strokePaint.setStrokeWidth(5f);
            strokePaint.setStyle(Paint.Style.STROKE);
            super.onDraw(canvas);

            // 设置文字颜色并绘制
            setTextColorUseReflection(fillColor);
            // Width and style go back to fill so the second pass and any later draw are not
            // outlined.
            strokePaint.setStrokeWidth(0f);
            strokePaint.setStyle(Paint.Style.FILL);
        }
        // Runs in both cases; with the stroke off, it is the only pass.
        super.onDraw(canvas);
    }

}
