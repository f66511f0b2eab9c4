/*
 * Shows a Unity view, obtained from PlayApplication.getUnityView(this), inside
 * fl_roleunity_container and steers the Unity content through UnityPlayer.UnitySendMessage calls
 * to the LoadScene, CanvasStore and HttpTool objects. On every resume the view is moved into this
 * activity's container, resumed, and sent the scene picked by the state field. Intent, key,
 * configuration, pause, focus and memory callbacks are forwarded to that view whenever
 * getUnityView returns non-null. The back key goes to Unity instead of closing the activity, and
 * the task is moved to the back when Unity reports it unloaded.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.imsdk.util.StatusBarUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

public class RoleUnityActivity extends BaseActivity implements IUnityPlayerLifecycleEvents {

    /**
     * Key used both for the launch extra written by show() and for the value read back from the
     * saved instance bundle in initData.
     */
    private static String EXTRA_STATE = "curState";

    @BindView(R.id.fl_roleunity_container)
    FrameLayout fl_roleunity_container;
    /**
     * Read by sendSceneState and getLoadScene: 1 and 2 pick the home and shop scenes, 3 and 4 only
     * change the load info, and any other value, including the default 0, sends nothing or an
     * empty string.
     */
    private int state;//当前打开的功能pos

    public static void show(Activity act, int state) {
        Intent intent = new Intent(act, RoleUnityActivity.class);
        intent.putExtra(EXTRA_STATE, state);
        act.startActivity(intent);
    }


    @Override
    public int getContentLayout() {
        return R.layout.act_role_unity;
    }


    @Override
    public void initToobarData() {
        StatusBarUtils.instance().initState(this, true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // State is only assigned here when a saved bundle exists; otherwise it keeps its default
        // of 0.
        if(savedInstanceState != null){
            state = savedInstanceState.getInt(EXTRA_STATE);
        }
    }

    @Override
    public void onUnityPlayerQuitted() {

    }

    /**
     * When Unity unloads, the whole task goes to the background instead of this activity
     * finishing.
     */
    @Override
    public void onUnityPlayerUnloaded() {
        moveTaskToBack(true);
    }

    public void onQuit() {
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Every forwarding method repeats this null check, because getUnityView may return null
        // and the call would otherwise throw.
        if (PlayApplication.getInstance().getUnityView(this) != null) {
            PlayApplication.getInstance().getUnityView(this).newIntent(intent);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE events are injected into Unity, and Unity's result becomes the
        // return value; all other key events take the normal dispatch path.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE
                && PlayApplication.getInstance().getUnityView(this) != null) {
            return PlayApplication.getInstance().getUnityView(this).injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e("requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Only the pair requestCode 723 with resultCode 724 sends HttpUser to CanvasStore; any
        // other combination is just logged.
        if (requestCode == 723 && resultCode == 724) {
            UnityPlayer.UnitySendMessage("CanvasStore", "HttpUser", "");
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so pressing back never finishes the activity by itself; CanvasStore
        // receives OnBackKey and handles it.
        UnityPlayer.UnitySendMessage("CanvasStore", "OnBackKey", "");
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
        // The view is attached before resume() so that Unity resumes inside this container, and
        // the scene message is sent only after that.
        attachUnityView();
        if (PlayApplication.getInstance().getUnityView(this) != null) {
            PlayApplication.getInstance().getUnityView(this).resume();
        }
        sendSceneState();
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
        // Of all the trim levels, only TRIM_MEMORY_RUNNING_CRITICAL is forwarded, and it reaches
        // Unity as the same lowMemory() call that onLowMemory makes.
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
        // The Unity view is held by the application and can still sit in another container.
        // Android's addView throws when a child already has a parent, so it is first detached from
        // its old parent.
        if (PlayApplication.getInstance().getUnityView(this) == null) {
            return;
        }
        ViewGroup viewGroup = null;
        viewGroup = (ViewGroup) PlayApplication.getInstance().getUnityView(this).getParent();
        if (null != viewGroup) {
            viewGroup.removeView(PlayApplication.getInstance().getUnityView(this));
        }
        fl_roleunity_container.addView(PlayApplication.getInstance().getUnityView(this));
    }


    /**
     * 切换场景
     */
    private void sendSceneState() {
        // Example: state 2 gives "shop", which is sent as SetState; state 3 leaves the string
        // empty, so the isEmpty check skips the message.
        String state = "";
        if (this.state == 1) {
            state = "home";
        } else if (this.state == 2) {
            state = "shop";
        }
        if (!TextUtils.isEmpty(state)) {
            UnityPlayer.UnitySendMessage("LoadScene", "SetState", state);
        }
    }


    /**
     * 发送加载信息给unity
     */
    public void getLoadScene() {
        // Mapping traced: state 1 or 2 sends "1", state 3 sends "2", state 4 sends "3", and any
        // other value sends an empty string.
        UnityPlayer.UnitySendMessage("LoadScene", "SetLoadInfo", this.state == 1 || this.state == 2 ? "1" : (this.state == 3 ? "2" : (this.state == 4 ? "3" : "")));
    }

    /**
     * 将用户token传给unity
     */
    public void getUserToken(){
        // Sends a fixed load-info string, then the HTTP header name and a Bearer value built from
        // the session access token, and finally the current scene state.
        UnityPlayer.UnitySendMessage("LoadScene", "SetLoadInfo", "shuttesturl");
        UnityPlayer.UnitySendMessage("HttpTool", "SetHeaderName", "Authorization");
        UnityPlayer.UnitySendMessage("HttpTool", "SetHeaderValue", "Bearer " + UserSessionManager.getInstance().getAccessToken());
        sendSceneState();
    }

    //到充值
    public void showRecharge() {
        L.e("unity:showRecharge");
        RechargeActivity.startRecharge(this);
    }

    //兑换
    public void showExchangeCoin() {
        L.e("unity:showExchangeCoin");
        MoreGoodsActivity.openIfAllowed(this);
    }
}
