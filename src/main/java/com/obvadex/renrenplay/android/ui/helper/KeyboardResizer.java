/*
 * Resizes an activity's first content child when the visible window height changes, such as when a
 * soft keyboard opens. assistActivity registers a global layout listener, which calls
 * resizeContent on every layout pass. The listener holds the instance, so callers keep no
 * reference.
 */
package com.obvadex.renrenplay.android.ui.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.obvadex.imsdk.util.AppUtils;
import com.obvadex.renrenplay.android.util.ScreenUtils;

/**
 * 辅助Activity里面内容在键盘弹出的时候进行重新布局
 *
 */
public class KeyboardResizer {

    private View contentView;
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentParams;

    private KeyboardResizer(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeContent(activity);
            }
        });
        // Assumes the child sits directly in the android.R.id.content FrameLayout, so its params
        // cast to FrameLayout.LayoutParams.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * 辅助Activity里面内容在键盘弹出的时候进行重新布局
     */
    public static void assistActivity(Activity activity) {
        new KeyboardResizer(activity);
    }

    private int computeUsableHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    private void resizeContent(Activity activity) {
        int visibleHeight = AppUtils.instance().getVisibleHeight(activity);
        int navBarHeight = ScreenUtils.getNavigationBarHeight();
        int statusBarHeight = ScreenUtils.getStatusBarHeight(activity);
        // Unchanged visible height means no resize, so the layout pass that requestLayout triggers
        // stops here.
        if (visibleHeight == lastVisibleHeight) {
            return;
        }

        int rootHeight = contentView.getRootView().getHeight();
        int diffHeight = rootHeight - visibleHeight;
        // A gap larger than a quarter of the root counts as a keyboard. With root 2000 and visible
        // 1200, diff 800 > 500, so the height becomes 1200 plus the nav bar height. Otherwise the
        // height is the root minus the status bar.
        if (diffHeight > rootHeight / 4) {
            contentParams.height = rootHeight - diffHeight + navBarHeight;
        } else {
            contentParams.height = rootHeight - statusBarHeight;
        }
        contentView.requestLayout();
        lastVisibleHeight = visibleHeight;
    }

}
