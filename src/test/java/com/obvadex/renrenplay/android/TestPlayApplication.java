package com.obvadex.renrenplay.android;

import com.obvadex.imsdk.util.SPUtils;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * PlayApplication as Robolectric runs it (found by its name beside the manifest's application).
 * One JVM runs every test and keeps the classes' static state between them, so each test starts as
 * a fresh install would: the preferences cached from an earlier test's application are dropped, the
 * youth-mode flag is off, and ButterKnife's click guard is open (a main-looper task re-opens it,
 * which an earlier test may not have run).
 */
public class TestPlayApplication extends PlayApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        try {
            Field sp = SPUtils.class.getDeclaredField("sp");
            sp.setAccessible(true);
            sp.set(null, null);
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ChatStateHolder.youthModeOn = false;
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
