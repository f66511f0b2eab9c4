/*
 * Checks the tip dialog's button handling and layout choices, and the loading dialog's cancelable
 * flag, on dialogs built against a plain Robolectric activity. Clicks go through a helper that
 * also drains the main looper, so work the dialog posts has run before the asserts.
 */
package com.obvadex.renrenplay.android.views;

import android.app.Activity;
import android.view.View;

import com.obvadex.renrenplay.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * performClick alone leaves posted messages queued; idling the main looper runs them.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tipsDialogOkReportsAndStaysCancelCloses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CustomTipsDialog dialog = new CustomTipsDialog(activity);
        List<String> events = new ArrayList<>();
        dialog.setSubmitListener(() -> events.add("ok"));
        dialog.setCancelListener(() -> events.add("cancel"));
        // The arguments are the title, the content, whether to show the cancel button, and the
        // confirm text.
        dialog.showTips("提示", "确定退出吗？", true, "退出");
        dialog.show();

        assertEquals("退出", dialog.tv_customtip_ok.getText().toString());
        click(dialog.findViewById(R.id.tv_customtip_ok));
        // Confirm reports to its listener but leaves the dialog open; only cancel closes it.
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_customtip_cancel));
        assertFalse(dialog.isShowing());
        assertEquals(List.of("ok", "cancel"), events);
    }

    @Test
    public void tipsWithoutCancelHideTheCancelButton() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CustomTipsDialog dialog = new CustomTipsDialog(activity);
        // An empty title hides the title view, and false hides both the cancel button and the line
        // view.
        dialog.showTips("", "内容", false, "知道了");

        assertEquals(View.GONE, dialog.findViewById(R.id.tv_customtip_title).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_customtip_cancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.v_customtip_line).getVisibility());
    }

    @Test
    public void loadingDialogFollowsItsCancelableFlag() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The two calls must yield separate dialogs, since one is expected cancelable and the
        // other not.
        LoadingDialog cancelable = LoadingDialog.showLoadingCancelable(activity, true);
        LoadingDialog fixed = LoadingDialog.showLoadingCancelable(activity, false);

        assertTrue(shadowOf(cancelable).isCancelable());
        assertFalse(shadowOf(fixed).isCancelable());
        assertEquals("加载中...", ((android.widget.TextView) fixed.findViewById(R.id.tv_dialog_loading_text)).getText().toString());
    }
}
