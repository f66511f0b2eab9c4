/*
 * Hosts a shared Unity player view, fetched from PlayApplication, inside layoutFigure, and
 * forwards the activity's lifecycle, focus, key, configuration and memory events to it. When an
 * Event3dInfo arrives on the main thread, it opens RegisterActivity with the nickname and avatar
 * this screen was started with plus the event's sex and goods. When that screen returns RESULT_OK
 * under REQUEST_REGISTER, this one finishes too, ending the chain.
 */
package com.obvadex.renrenplay.android.login.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.login.bean.Event3dInfo;
import com.unity3d.player.UnityPlayer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectFigureActivity extends BaseActivity {
    @BindView(R.id.layout_figure)
    FrameLayout layoutFigure;

    public static void show(Context context) {
        startWithExtras(context, null);
    }

    /**
     * Extras from the bundle are copied as they are; completeFigure later reads nick_name and
     * avatar from them. A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity,
     * and in that case no result comes back.
     */
    public static void startWithExtras(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SelectFigureActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 10086);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public boolean isOpenEventBus() {
        // Opts in through the base class's event-bus switch; completeFigure is a @Subscribe method
        // and only receives events while this activity is registered with EventBus.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void completeFigure(Event3dInfo event) {
        // Missing nick_name or avatar extras come through as null; this activity is passed as the
        // context, so RegisterActivity is started for a result.
        Intent intent = getIntent();
        String avatar = intent.getStringExtra("avatar");
        RegisterActivity.start(this, intent.getStringExtra("nick_name"),avatar, event.sex, event.goods);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_select_figure;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Trace: RegisterActivity.onProfileSaved sets RESULT_OK and finishes, the result arrives
        // here with request code 10221, and this screen closes. A back tap there leaves
        // RESULT_CANCELED and keeps this screen open.
        if (requestCode == RegisterActivity.REQUEST_REGISTER && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the string 2 to the SetLoadInfo method of the Unity object named LoadScene before
        // the view is attached.
        UnityPlayer.UnitySendMessage("LoadScene", "SetLoadInfo", "2");
        if (PlayApplication.getInstance().getUnityView(this) != null){
            if (PlayApplication.getInstance().getUnityView(this) != null) {
                // The Unity view is shared, so it may still be inside another screen's layout; it
                // is detached first because a View can have only one parent and addView would
                // throw otherwise.
                ViewGroup parent = (ViewGroup) PlayApplication.getInstance().getUnityView(this).getParent();
                if (parent != null) {
                    parent.removeView(PlayApplication.getInstance().getUnityView(this));
                }
                layoutFigure.addView(PlayApplication.getInstance().getUnityView(this));
            }
            PlayApplication.getInstance().getUnityView(this).resume();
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
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (PlayApplication.getInstance().getUnityView(this) != null){
            PlayApplication.getInstance().getUnityView(this).configurationChanged(newConfig);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (PlayApplication.getInstance().getUnityView(this) != null) {
            PlayApplication.getInstance().getUnityView(this).windowFocusChanged(hasFocus);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE key events are injected into Unity; all other actions take the
        // normal dispatch path.
        if (PlayApplication.getInstance().getUnityView(this) != null && event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return PlayApplication.getInstance().getUnityView(this).injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the running-critical trim level is forwarded as low memory, while onLowMemory
        // forwards in every case.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL && PlayApplication.getInstance().getUnityView(this) != null) {
            PlayApplication.getInstance().getUnityView(this).lowMemory();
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps this screen from closing on back; it closes only through
        // finish after registration returns RESULT_OK.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
