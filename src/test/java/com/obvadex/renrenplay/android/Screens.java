/*
 * Turns a view tree into test evidence. save walks the shown views collecting trimmed TextView
 * texts, draws the root into a PNG when it has a size, writes the texts one per line, and returns
 * them for assertions. The Activity and Dialog overloads both resolve to their window's decor
 * view. dragLeft is a separate helper that feeds a short synthetic swipe to a list.
 */
package com.obvadex.renrenplay.android;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a screen as {@code <name>.png} and its visible texts as {@code <name>.txt} into the folder
 * named by the {@code start.screens} property (default target/screens). Needs @GraphicsMode(NATIVE).
 */
public final class Screens {

    private Screens() {
    }

    /** Drags the list's row 40 px to the left, through the list's own touch handling. */
    public static void dragLeft(ViewGroup list, View row) {
        // Vertical centre of the row in the list's coordinates, so every event lands on that row.
        float y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // All three events share the down time t, which ties them into one gesture: x runs 200,
        // 180, 160 at 50 ms steps.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 180, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 160, y, 0));
    }

    public static List<String> save(Activity activity, String name) {
        return save(activity.getWindow().getDecorView(), name);
    }

    public static List<String> save(Dialog dialog, String name) {
        return save(dialog.getWindow().getDecorView(), name);
    }

    public static List<String> save(View root, String name) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        File dir = new File(System.getProperty("start.screens", "target/screens"));
        dir.mkdirs();
        try {
            // An unmeasured root has zero width or height, and createBitmap rejects that, so then
            // only the text file is written.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            Files.write(new File(dir, name + ".txt").toPath(), String.join("\n", texts).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // I/O failures are rethrown unchecked so the calling tests need no throws clause.
            throw new IllegalStateException(e);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so hidden branches are
        // pruned whole; texts keep depth-first child order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
