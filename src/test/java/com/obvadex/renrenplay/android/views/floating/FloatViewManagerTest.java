package com.obvadex.renrenplay.android.views.floating;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class FloatViewManagerTest {

    /** The minimised room shows on the current screen; its close button reaches the room; remove() takes it away. */
    @Test
    public void roomWindowShowsOnTheScreenAndItsCloseReachesTheRoom() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FloatViewManager manager = FloatViewManager.getInstance();
        List<String> events = new ArrayList<>();
        manager.attach(activity);
        manager.setHeadImageUrl("").setProgress(1).show().setMagnetListener(new MagnetViewListener() {
            @Override
            public void onClose(MagnetView view) {
                events.add("close");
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
                events.add("mic " + micState);
            }

            @Override
            public void onStateChanged(MagnetView view) {
            }
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        MagnetView window = manager.getFloatView();
        assertSame(content, window.getParent());

        window.findViewById(R.id.iv_voice_volume).performClick();
        window.findViewById(R.id.iv_close).performClick();
        assertEquals(List.of("mic 2", "close"), events);

        manager.remove();
        ShadowLooper.idleMainLooper();
        assertNull(manager.getFloatView());
        assertEquals(-1, content.indexOfChild((View) window));
    }

    /** While a script plays, the room window still shows on the screen. */
    @Test
    public void roomWindowShowsWhileAScriptPlays() {
        FloatViewManager manager = FloatViewManager.getInstance();
        PlayApplication.setDragPlayerShowing(true);
        Activity activity = Robolectric.setupActivity(Activity.class);
        manager.attach(activity).show();
        assertSame(activity.findViewById(android.R.id.content), manager.getFloatView().getParent());
        manager.closeDragView(false);
        manager.remove();
        ShadowLooper.idleMainLooper();
    }
}
