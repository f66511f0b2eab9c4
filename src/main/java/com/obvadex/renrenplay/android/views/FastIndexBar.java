/*
 * Vertical letter index bar. setData supplies the letters, or A–Z when the list is null or empty.
 * onMeasure sizes the bar at 15dp per letter row, and onDraw draws each letter centred in a 30dp
 * column at the right edge. onTouchEvent maps a touch's y to a row and reports that letter to
 * OnLetterChangeListener, with selected=true while pressing or dragging and false on release or
 * cancel. currentIndex and isTouchDown are shared with setCurrentText, which ignores outside
 * updates while a finger is down.
 */
package com.obvadex.renrenplay.android.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

import com.obvadex.renrenplay.android.R;

import java.util.List;

public class FastIndexBar extends View {
    //设置右边Bar的背景色
    private int backgroundColor;
    private Context context;
    int currentIndex;    //当前选中的index
    boolean isSelecting;    //当前是否正在选中
    boolean isTouchDown;    //是否touch down事件
    private float letterHeight;    //每个字母的单位高度
    private OnLetterChangeListener letterChangeListener;//监听接口
    private Paint hintPaint;//text画笔
    private Paint indicatorPaint;//background画笔
    private String[] letters;        //字母数组
    private Paint textPaint;
    private int textColor;
    private int textSize;
    boolean boldText;    //字体是否加粗
    int topOffset;    //top偏移量
    private Rect textBounds;
    private int viewHeight;
    private int viewWidth;

    /**
     * 用于监听字母的改变。
     */
    public interface OnLetterChangeListener {
        /**
         * 字符改变的回调
         *
         * @param letter   当前字符
         * @param selected 是否选中状态
         */
        void onLetterChanged(String letter, boolean selected);
    }

    /**
     * Adds 0.5 before truncating so the result rounds to nearest; 15dp at density 2.75 gives 41.25
     * + 0.5 = 41.75, then 41px.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Returns the first match; an unknown or null letter gives 0, so setCurrentText with unmatched
     * text selects the first row.
     */
    private int indexOfLetter(String letter) {
        for (int i = 0; i < letters.length; i++)
            if (letters[i].equals(letter))
                return i;
        return 0;
    }

    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        Resources.Theme theme = context.getTheme();
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.FastIndexBar, defStyleAttr, 0);
        // Only attributes actually present in the XML or style are visited, so an unset attribute
        // keeps its earlier value: 0 for the colors and text size, true for boldText from the
        // constructor.
        for (int i = 0; i < ta.getIndexCount(); i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.FastIndexBar_fib_backgroundColor)
                backgroundColor = ta.getColor(attr, Color.WHITE);
            else if (attr == R.styleable.FastIndexBar_fib_textColor)
                textColor = ta.getColor(attr, Color.BLUE);
            else if (attr == R.styleable.FastIndexBar_fib_textSize)
                textSize = ta.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0f, getResources().getDisplayMetrics()));
            else if (attr == R.styleable.FastIndexBar_fib_boldText)
                boldText = ta.getBoolean(attr, true);
        }
        // The TypedArray must be recycled after reading.
        ta.recycle();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        if (boldText) {
            Typeface typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD);
            textPaint.setTypeface(typeface);
        }
        textBounds = new Rect();
        indicatorPaint = new Paint();
        indicatorPaint.setColor(Color.parseColor("#0090FE"));
        indicatorPaint.setAntiAlias(true);

        hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hintPaint.setColor(Color.parseColor("#666666"));
        hintPaint.setTextSize(dpToPx(context, 26));
        // No measure pass has run during construction, so both values are 0 here.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Overrides the 0 set in the constructor; onDraw shifts every letter down by this amount.
        topOffset = dpToPx(context, 10);
    }

    public FastIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public FastIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Empty until setData is called; onMeasure still reserves four rows and onDraw draws
        // nothing.
        letters = new String[]{};
        currentIndex = 0;
        boldText = true;
        topOffset = 0;
        isSelecting = false;
        isTouchDown = false;
        this.context = context;
        // Row pitch for touch mapping: a touch at y falls in row y / letterHeight, counted from
        // the top of the view.
        letterHeight = dpToPx(context, 15);
        initAttributes(attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.length > 0) {
            for (int i = 0; i < letters.length; i++) {
                String letter = letters[i];
                if (textBounds == null) {
                    textBounds = new Rect();
                }
                textPaint.setColor(textColor);
                textPaint.getTextBounds(letter, 0, letter.length(), textBounds);
                // Centres the letter in a 30dp column at the right edge, using integer halves; at
                // density 2 with width 200px and a 14px-wide glyph, x = 200 - 30 - 7 = 163.
                float xOffset = getMeasuredWidth() - dpToPx(context, 30) / 2 - textBounds.width() / 2;
                // Baseline sits half a row above the bottom of row i plus topOffset; at density 2,
                // row 0 gives 30 - 15 + 20 = 35 and row 1 gives 65.
                float yOffset = (dpToPx(context, 15) * (1 + i)) - dpToPx(context, 15) / 2 + topOffset;
                canvas.drawText(letter, xOffset, yOffset, textPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = 0;
        // Three or fewer letters still get four rows. The width is fixed at 100dp whatever the
        // parent offers, and the height adds 20dp; 26 letters at density 2 give 780 + 40 = 820px.
        if (this.letters.length <= 3)
            height = dpToPx(context, 15) * 4;
        else
            height = this.letters.length * dpToPx(context, 15);
        setMeasuredDimension(dpToPx(context, 100), height + dpToPx(context, 20));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float area =  getMeasuredWidth() - dpToPx(context, 40);
        // Only touches that start in the rightmost 40dp are handled. Returning false here lets
        // touches to its left reach views beneath.
        if(x < area && MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN){
            return false;
        }

        int action =  MotionEventCompat.getActionMasked(event);
        switch (action){
            case MotionEvent.ACTION_DOWN:
                isTouchDown = true;
                // Example: y = 95 with a 30px row gives row 3. Out-of-range rows are clamped to
                // the first or last letter. With no letters the clamp yields -1, and the check
                // below returns before any callback.
                int touchIndex = (int) (event.getY() / letterHeight);
                if (touchIndex >= 0 && touchIndex <  letters.length) {
                    touchIndex = touchIndex;
                } else if (touchIndex <  0) {
                    touchIndex = 0;
                } else {
                    touchIndex =  letters.length - 1;
                }
                if (touchIndex < 0)
                    return true;
                if (touchIndex >=  letters.length)
                    return true;
                // Pressing the already-current letter consumes the touch without notifying again.
                if (currentIndex == touchIndex)
                    return true;
                currentIndex = touchIndex;
               isSelecting = true;
                if (letterChangeListener != null)
                    letterChangeListener.onLetterChanged( letters[ currentIndex], true);

                break;
            case MotionEvent.ACTION_MOVE:
                // Same clamping as ACTION_DOWN, so dragging above or below the bar keeps reporting
                // the first or last letter.
                int moveIndex = (int) (event.getY() / letterHeight);
                if (moveIndex < 0)
                    moveIndex = 0;
                else if (moveIndex >=  letters.length)
                    moveIndex =  letters.length - 1;
                if (moveIndex < 0)
                    return true;
                if (moveIndex >=  letters.length)
                    return true;
                if (currentIndex == moveIndex)
                    return true;
                currentIndex = 0;
                currentIndex = moveIndex;
                isSelecting = true;
                if (letterChangeListener != null) {
                    letterChangeListener.onLetterChanged( letters[ currentIndex], true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Resetting to -1 makes any clamped upIndex differ from currentIndex, so with a
                // non-empty list the release always reports the letter under the finger with
                // selected=false.
                currentIndex = -1;
               isSelecting = false;

                float y = event.getY();
                // A release with no recorded press, left of the 40dp touch strip, is passed on
                // instead of being consumed.
                if (!isTouchDown && event.getX() < getMeasuredWidth() -dpToPx(context, 40))
                    return false;
                int upIndex = (int) (y / letterHeight);
                if (upIndex < 0)
                    upIndex = 0;
                else if (upIndex >=  letters.length)
                    upIndex =  letters.length - 1;
                if (upIndex >= 0 && upIndex < letters.length && currentIndex != upIndex) {
                    if (letterChangeListener != null)
                        letterChangeListener.onLetterChanged( letters[ upIndex], false);
                    currentIndex = upIndex;
                }
               isTouchDown = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // Clearing isTouchDown lets setCurrentText update the bar again after the gesture
                // ends.
                isTouchDown = false;
                isSelecting = false;
                // Reports the last valid letter as deselected; nothing is sent when currentIndex
                // is -1 or out of range.
                if (letterChangeListener != null && currentIndex >= 0 && currentIndex < letters.length)
                    letterChangeListener.onLetterChanged( letters[ currentIndex], false);
                break;
            default:
                // Other actions, such as extra pointers, are consumed without a redraw.
                return true;
        }
        invalidate();
        return true;    }

    /**
     * 设置当前item
     * <p>set the current text</p>
     *
     * @param text 当前text
     */
    public void setCurrentText(String text) {
        int newIndex = indexOfLetter(text);
        // Skipped while a finger is down, so an outside caller cannot override the letter the user
        // is touching.
        if (newIndex != currentIndex && !isTouchDown) {
            currentIndex = newIndex;
            invalidate();
            ((View) getParent()).invalidate();
        }
        // Runs even when the index is unchanged.
        requestLayout();
    }

    /**
     * 设置bar data
     * <p>set the bar data</p>
     *
     * @param letters 数据
     */
    public void setData(List<String> letters) {
        if (letters != null && letters.size() > 0) {
            // Copies the list into a fresh array, so later edits to the caller's list do not
            // change the bar.
            this.letters = new String[letters.size()];
            for (int i = 0; i < letters.size(); i++) {
                this.letters[i] = letters.get(i);
            }
            invalidate();
        } else {
            // Fallback for null or empty input; this branch skips invalidate, but requestLayout
            // below still triggers a remeasure.
            this.letters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        }
        requestLayout();
    }

    /**
     * 设置监听
     *
     * @param listener 监听回调函数
     */
    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.letterChangeListener = listener;
    }
}
