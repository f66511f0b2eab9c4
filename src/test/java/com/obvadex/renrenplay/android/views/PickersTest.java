/*
 * Drives the PickerView wheel and the FastIndexBar with synthetic touches on views measured and
 * laid out to fixed pixel sizes. Each test records what the view's listener reports, then checks
 * the settled selection and the sequence of reports.
 */
package com.obvadex.renrenplay.android.views;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * Down time and event time are both now; the event is recycled once dispatched because
     * MotionEvent.obtain takes it from a pool.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Exact measure specs followed by layout give the view its size before any touch, and the hit
     * arithmetic depends on that size.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void wheelSettlesOnTheItemDraggedToAndStopsAtTheEnds() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PickerView picker = new PickerView(activity);
        layout(picker, 300, 700);
        picker.setDataList(Arrays.asList("1970", "1971", "1972"));
        picker.setCanScrollLoop(false);
        picker.setCanShowAnim(false);
        List<String> picked = new ArrayList<>();
        // The trailing 1 is a tag echoed back in each report, as the "1:" prefix shows.
        picker.setOnPickerChangeListener((view, text, tag, position) -> picked.add(tag + ":" + text + "@" + position), 1);

        touch(picker, MotionEvent.ACTION_DOWN, 150, 350);
        // Dragging up 150 pixels moves the wheel forward one item, from 1970 to 1971.
        touch(picker, MotionEvent.ACTION_MOVE, 150, 200);
        touch(picker, MotionEvent.ACTION_UP, 150, 200);
        assertEquals(1, picker.getSelectedIndex());

        touch(picker, MotionEvent.ACTION_DOWN, 150, 100);
        // A 550 pixel downward drag would go past the first item; with looping off the wheel stops
        // at index 0.
        touch(picker, MotionEvent.ACTION_MOVE, 150, 650);
        touch(picker, MotionEvent.ACTION_UP, 150, 650);
        assertEquals(0, picker.getSelectedIndex());
        assertEquals(Arrays.asList("1:1971@1", "1:1970@0"), picked);
    }

    @Test
    public void indexBarReportsTheLetterUnderTheFinger() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FastIndexBar bar = new FastIndexBar(activity, null);
        bar.setData(Arrays.asList("A", "B", "C", "D"));
        layout(bar, 100, 80);
        List<String> letters = new ArrayList<>();
        bar.setOnLetterChangeListener((letter, selected) -> letters.add(letter + (selected ? "" : " up")));

        // Rows are 15dp (15px at this density); only the rightmost 40dp takes touches.
        touch(bar, MotionEvent.ACTION_DOWN, 90, 20);
        // At 15 pixels per row, y 20 falls in row 1 (B) and y 50 falls in row 3 (D).
        touch(bar, MotionEvent.ACTION_MOVE, 90, 50);
        touch(bar, MotionEvent.ACTION_UP, 90, 50);
        // x 10 lies left of the touch strip, which spans x 60 to 100, so this press reports
        // nothing.
        touch(bar, MotionEvent.ACTION_DOWN, 10, 10);
        // A finger that leaves the strip to the left still ends the selection on release.
        touch(bar, MotionEvent.ACTION_DOWN, 90, 35);
        touch(bar, MotionEvent.ACTION_UP, 10, 35);
        assertEquals(Arrays.asList("B", "D", "D up", "C", "C up"), letters);
    }
}
