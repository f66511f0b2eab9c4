/*
 * Shows the share sheet limited to two named targets and taps the first cell. It then checks that
 * the callback got that target's type constant and name and that the sheet has closed.
 */
package com.obvadex.renrenplay.android.views;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

@RunWith(RobolectricTestRunner.class)
public class ShareSheetTest {

    /** The sheet shows the asked targets; an in-app target is handed to the caller and the sheet closes. */
    @Test
    public void inAppTargetGoesToTheCallerAndTheSheetCloses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ShareDialog sheet = new ShareDialog(activity);
        sheet.setVisibleItems("爱玩好友", "分享到动态");
        List<String> chosen = new ArrayList<>();
        sheet.setShareCallback((type, name) -> chosen.add(type + " " + name));
        sheet.show();
        // Idling lets the grid lay out its cells, so getChildCount reflects the targets that were
        // set.
        ShadowLooper.idleMainLooper();

        RecyclerView grid = sheet.findViewById(R.id.rv_share);
        // Only the two names given to setVisibleItems appear.
        assertEquals(2, grid.getChildCount());
        View first = grid.getChildAt(0);
        assertEquals("爱玩好友", ((TextView) first.findViewById(R.id.tv_share_text)).getText().toString());
        first.performClick();
        // The click's effects, the callback and the dismissal, are checked after the looper has
        // run.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(ShareDialog.TYPE_PLAY_FRIEND + " 爱玩好友"), chosen);
        assertFalse(sheet.isShowing());
    }
}
