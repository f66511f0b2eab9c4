/*
 * Checks two parts of the floating window under Robolectric. The listener set on MagnetView should
 * hear refresh and close, along with the view's current state and close type. The screen-size
 * helper should report width and height from the activity's display metrics, unswapped.
 */
package com.obvadex.renrenplay.android.views.floating;

import android.app.Activity;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest {

    @Test
    public void closeAndRefreshReachTheRoomWithTheirState() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        MagnetView window = new MagnetView(activity);
        List<String> events = new ArrayList<>();
        // The listener is set through a static call, not on the window instance, and only onClose
        // and onStateChanged record anything.
        MagnetView.setMagnetViewListener(new MagnetViewListener() {
            @Override
            public void onClose(MagnetView view) {
                events.add("close " + view.closeType);
            }

            @Override
            public void onDroppedAtBottom() {
            }

            @Override
            public void onInviteChoice(int agree, int seatNo) {
            }

            @Override
            public void onClick(MagnetView view) {
            }

            @Override
            public void onSoundToggled(boolean soundOn) {
            }

            @Override
            public void onMicToggled(int micState) {
            }

            @Override
            public void onStateChanged(MagnetView view) {
                events.add("state " + view.state);
            }
        });

        // Each field is set just before its call, so the recorded text shows the value the
        // listener read at that moment: state 2 gives "state 2", then close type 5 gives "close
        // 5", in that order.
        window.state = 2;
        window.refresh();
        window.closeType = 5;
        window.close();
        assertEquals(List.of("state 2", "close 5"), events);
    }

    @Test
    public void screenSizeKeepsWidthAndHeightApart() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // initMetrics runs before either getter, so both can be compared with the activity's own
        // DisplayMetrics.
        ScreenUtils.initMetrics(activity);

        assertEquals(metrics.widthPixels, ScreenUtils.getScreenWidth());
        assertEquals(metrics.heightPixels, ScreenUtils.getScreenHeight());
    }
}
