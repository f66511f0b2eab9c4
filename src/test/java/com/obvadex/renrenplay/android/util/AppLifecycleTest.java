/*
 * One Robolectric test of ActivityStack and ToastUtils: it checks the current activity as a screen
 * stops and restarts, and which toast raised in the background is shown on return.
 */
package com.obvadex.renrenplay.android.util;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class AppLifecycleTest {

    /** The activity record follows the screens; a toast raised in the background shows on return. */
    @Test
    public void currentActivityFollowsTheAppAndAKeptToastShowsOnReturn() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertSame(screen.get(), ActivityStack.getInstance().getCurrentActivity());

        screen.pause().stop();
        // Once the screen has stopped there is no current activity, and the two toasts raised then
        // show nothing yet.
        assertNull(ActivityStack.getInstance().getCurrentActivity());
        ToastUtils.showShortToast("分享成功");
        ToastUtils.showShortToast("其他消息");
        assertNull(ShadowToast.getLatestToast());

        screen.restart().resume();
        assertSame(screen.get(), ActivityStack.getInstance().getCurrentActivity());
        // After resume, the latest toast is the first one raised, 分享成功; the later 其他消息 is not
        // shown after it.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The activity is torn down fully so it does not stay current for later tests.
        screen.pause().stop().destroy();
    }
}
