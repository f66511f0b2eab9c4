/*
 * Drives IOSChooseDialog inside a Robolectric activity. One test clicks the confirm button and
 * checks the code reported to the listener and that the dialog closed. The other checks which
 * bottom button and divider stay visible when the cancel text is empty.
 */
package com.obvadex.renren.android.lib.base.views;

import android.app.Activity;
import android.view.View;

import com.obvadex.renren.android.lib.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class IOSChooseDialogTest {

    @Test
    public void confirmReportsConfirmAndCloses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        IOSChooseDialog dialog = new IOSChooseDialog(activity, "标题", "确定删除？", "取消", "确定");
        List<Integer> clicks = new ArrayList<>();
        // clicks::add records every code the dialog hands its listener, so the assertion checks
        // both the value and that it arrived exactly once.
        dialog.setOnItemClickListener(clicks::add);
        dialog.show();

        dialog.findViewById(R.id.tv_dialog_ios_choose_confirm).performClick();
        // Runs the main-looper work queued by the click, including the dismissal, before isShowing
        // is checked.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(IOSChooseDialog.CONFIRM), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dividerOnlyBetweenTwoButtons() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        IOSChooseDialog both = new IOSChooseDialog(activity, "", "msg", "取消", "确定");
        // An empty cancel text is the case that leaves only the confirm button, and with it no
        // divider.
        IOSChooseDialog confirmOnly = new IOSChooseDialog(activity, "", "msg", "", "确定");

        assertEquals(View.VISIBLE, both.findViewById(R.id.v_dialog_ios_choose_bottom_vertical_line).getVisibility());
        assertEquals(View.GONE, confirmOnly.findViewById(R.id.tv_dialog_ios_choose_cancel).getVisibility());
        assertEquals(View.GONE, confirmOnly.findViewById(R.id.v_dialog_ios_choose_bottom_vertical_line).getVisibility());
    }
}
