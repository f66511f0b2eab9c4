/*
 * Shows the shared Unity view, obtained from PlayApplication.getUnityView(this), inside
 * fl_unity_container, and asks Unity's CanvasStore to open its shop view on each resume.
 * Lifecycle, intent, key, configuration, focus and memory callbacks are forwarded to that view
 * whenever getUnityView returns non-null. Unlike RoleUnityActivity, there is no scene state, and
 * the back key falls through to the default handling, which finishes the activity. The task moves
 * to the back when Unity reports it unloaded.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.imsdk.util.StatusBarUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

public class SameClosingActivity extends BaseActivity implements IUnityPlayerLifecycleEvents {

    @BindView(R.id.fl_unity_container)
    FrameLayout fl_unity_container;

    public static void start(Activity act) {
        act.startActivity(new Intent(act, SameClosingActivity.class));
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_same_closing;
    }


    @Override
    public void initToobarData() {
        StatusBarUtils.instance().initState(this, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onUnityPlayerQuitted() {

    }

    @Override
    public void onUnityPlayerUnloaded() {
        // On Unity unload the task is sent to the background; onQuit is the path that actually
        // finishes the activity.
        moveTaskToBack(true);
    }

    public void onQuit() {
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // getUnityView can return null, so each forward to the Unity view is guarded, and this
        // check is repeated in every callback below.
        if (PlayApplication.getInstance().getUnityView(this) != null) {
            PlayApplication.getInstance().getUnityView(this).newIntent(intent);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE key events are handed to Unity's injectEvent; every other event is
        // dispatched normally.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE
                && PlayApplication.getInstance().getUnityView(this) != null) {
            return PlayApplication.getInstance().getUnityView(this).injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Default back handling finishes this activity, so Unity gets no back-key message here.
        super.onBackPressed();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (PlayApplication.getInstance().getUnityView(this) != null) {
            PlayApplication.getInstance().getUnityView(this).configurationChanged(newConfig);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (PlayApplication.getInstance().getUnityView(this) != null) {
            PlayApplication.getInstance().getUnityView(this).pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view has to be moved into this container before the OpenShopOther message and
        // resume(), because it may still be attached to another activity's layout.
        attachUnityView();
        // This message is sent even when getUnityView returned null and nothing was attached.
        UnityPlayer.UnitySendMessage("CanvasStore", "OpenShopOther", "open");
        if (PlayApplication.getInstance().getUnityView(this) != null) {
            PlayApplication.getInstance().getUnityView(this).resume();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (PlayApplication.getInstance().getUnityView(this) != null) {
            PlayApplication.getInstance().getUnityView(this).lowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level triggers lowMemory(); lower trim levels are passed to
        // super and nothing more.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL && PlayApplication.getInstance().getUnityView(this) != null) {
            PlayApplication.getInstance().getUnityView(this).lowMemory();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (PlayApplication.getInstance().getUnityView(this) != null) {
            PlayApplication.getInstance().getUnityView(this).windowFocusChanged(hasFocus);
        }
    }

    /**
     * 将unity视图添加到容器中
     */
    private void attachUnityView() {
        // Android's addView throws if the child already has a parent, so the shared view is first
        // removed from whichever ViewGroup currently holds it.
        if (PlayApplication.getInstance().getUnityView(this) == null) {
            return;
        }
        ViewGroup viewGroup = null;
        viewGroup = (ViewGroup) PlayApplication.getInstance().getUnityView(this).getParent();
        if (null != viewGroup) {
            viewGroup.removeView(PlayApplication.getInstance().getUnityView(this));
        }
        fl_unity_container.addView(PlayApplication.getInstance().getUnityView(this));
    }

}
