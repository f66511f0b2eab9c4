/*
 * Draws a vertical wheel of strings centered on the selected one, with up to three neighbours on
 * each side shrinking and fading with distance. Touch moves feed moveBy, which shifts a pixel
 * offset and steps selectedIndex each time the offset passes half an item, keeping the offset near
 * the center. On release, settle animates or snaps the offset back to zero and reports the
 * selection to the listener. canScrollLoop decides whether scrolling wraps past either end.
 * setDataList, setSelected and reset all zero the offset.
 */
package com.obvadex.renrenplay.android.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖向拖动，松手停在最近的一项，选中项居中放大
 */
public class PickerView extends View {

    /**
     * Items shown on each side of the selected one; the view height is split into 2*3+1 = 7 rows.
     */
    private static final int VISIBLE_SIDE = 3;

    private final List<String> dataList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept within 0..size-1 while the list is non-empty; setDataList clamps it after replacing the
     * list.
     */
    private int selectedIndex;
    /**
     * Drag distance in px from the selected item; positive moves the list down.
     */
    private float offset;
    /**
     * Y of the previous touch event, so each move adds only the change since then.
     */
    private float lastY;
    private boolean canScroll = true;
    private boolean canScrollLoop = true;
    private boolean canShowAnim = true;
    private ValueAnimator animator;
    private OnPickerChangeListener listener;
    private int tag;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#333333"));
    }

    public void setDataList(List<String> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        if (selectedIndex >= dataList.size()) {
            selectedIndex = Math.max(0, dataList.size() - 1);
        }
        offset = 0;
        invalidate();
    }

    public void setSelected(int index) {
        if (index >= 0 && index < dataList.size()) {
            selectedIndex = index;
            offset = 0;
            invalidate();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setCanScrollLoop(boolean canScrollLoop) {
        this.canScrollLoop = canScrollLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    /**
     * Horizontal skew of the text, e.g. 0.2f.
     */
    public void setTextLeanAngel(float angle) {
        paint.setTextSkewX(angle);
        invalidate();
    }

    /**
     * tag comes back with each change, to tell pickers apart.
     */
    public void setOnPickerChangeListener(OnPickerChangeListener listener, int tag) {
        this.listener = listener;
        this.tag = tag;
    }

    public void reset() {
        stopAnimation();
        dataList.clear();
        selectedIndex = 0;
        offset = 0;
        invalidate();
    }

    public void release() {
        stopAnimation();
        listener = null;
    }

    private float itemHeight() {
        // Returns 1 before layout, when the height is 0, so the row height is never zero; e.g. a
        // 350 px view gives 50 px rows.
        return getHeight() > 0 ? getHeight() / (2f * VISIBLE_SIDE + 1) : 1;
    }

    private int indexAt(int i) {
        int size = dataList.size();
        // When looping, wraps any index into range, negatives included: with size 5 and i = -1,
        // ((-1 % 5) + 5) % 5 = 4. Otherwise the index is returned as is, and onDraw skips indexes
        // out of range.
        return canScrollLoop ? ((i % size) + size) % size : i;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dataList.isEmpty()) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        // Draws one extra row past the visible side at each end, so a row sliding in from the edge
        // during a drag is already drawn.
        for (int i = -VISIBLE_SIDE - 1; i <= VISIBLE_SIDE + 1; i++) {
            int index = indexAt(selectedIndex + i);
            if (index < 0 || index >= dataList.size()) {
                continue;
            }
            // E.g. with 50 px rows, a 350 px view and offset 10, the row below the center (i = 1)
            // sits at 175 + 50 + 10 = 235.
            float y = centerY + i * h + offset;
            // 0 at the center and 1 at three rows away or more; text size goes from 0.6 to 0.4 of
            // the row height, and alpha from 255 down to 76.
            float distance = Math.min(1f, Math.abs(y - centerY) / (VISIBLE_SIDE * h));
            paint.setTextSize(h * (0.6f - 0.2f * distance));
            paint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // drawText takes a baseline, so subtracting the mean of ascent and descent centers the
            // glyphs vertically on y.
            canvas.drawText(dataList.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || dataList.isEmpty()) {
            // Returning false when scrolling is off or the list is empty lets the touch go to
            // other views.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels any running settle animation so it does not fight the drag
                // for offset.
                stopAnimation();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return true;
        }
    }

    /**
     * Moves the list; each full item passed changes the selection (stopping at the ends unless it
     * loops).
     */
    private void moveBy(float dy) {
        float h = itemHeight();
        offset += dy;
        // Dragging down past half a row selects the previous item and takes one row off the
        // offset; e.g. with 50 px rows, offset 30 becomes index-1 with offset -20. The loop covers
        // fast drags that pass several rows in one event.
        while (offset > h / 2) {
            // Without looping the first item has nothing before it, so the offset is capped at
            // half a row instead of stepping.
            if (!canScrollLoop && selectedIndex == 0) {
                offset = Math.min(offset, h / 2);
                break;
            }
            selectedIndex = indexAt(selectedIndex - 1);
            offset -= h;
        }
        // Mirrors the loop above for upward drags toward the last item.
        while (offset < -h / 2) {
            if (!canScrollLoop && selectedIndex == dataList.size() - 1) {
                offset = Math.max(offset, -h / 2);
                break;
            }
            selectedIndex = indexAt(selectedIndex + 1);
            offset += h;
        }
        invalidate();
    }

    private void settle() {
        // The selection is already final here; only the leftover offset eases to zero, over 150
        // ms.
        if (canShowAnim && offset != 0) {
            animator = ValueAnimator.ofFloat(offset, 0);
            animator.setDuration(150);
            animator.addUpdateListener(a -> {
                offset = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            offset = 0;
            invalidate();
        }
        // Runs once per release, at once rather than after the animation ends, even when the
        // selection did not change.
        if (listener != null) {
            listener.onPickerChange(this, dataList.get(selectedIndex), tag, selectedIndex);
        }
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public interface OnPickerChangeListener {
        void onPickerChange(View pickerView, String selectedText, int selectedTag, int selectedPosition);
    }
}
