/*
 * Static entry point for a host app. init stores the application context and passes the argument
 * to the environment, service, HTTP, preference and database helpers. It also seeds the basic
 * request parameters with the saved pid and token and a new session id. The request methods call
 * the HTTP API or the user-center service and relay each outcome to a caller-supplied callback.
 * The open methods start activities and the get methods build fragments. The register, set and add
 * methods each hand one listener to a shared singleton. getContext returns null until init has
 * run.
 */
package com.alnedex.library.piaxi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.bean.LoginUserBean;
import com.alnedex.android.api.bean.message.NewMessageListBean;
import com.alnedex.android.api.bean.usercenter.PiaXiBaseUserTopListBean;
import com.alnedex.android.api.bean.usercenter.UserBehavior;
import com.alnedex.android.api.bean.usercenter.UserCenterNew;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.context.PiaXiInstanceApiContext;
import com.alnedex.android.api.db.SQLUtils;
import com.alnedex.android.api.service.user.PiaXiLoginManager;
import com.alnedex.android.api.service.usercenter.UserCenterListService;
import com.alnedex.android.api.util.PiaXiSPUtils;
import com.alnedex.library.piaxi.audio.AudioPlayerManager;
import com.alnedex.library.piaxi.callback.BehaviorCallback;
import com.alnedex.library.piaxi.callback.LoginCallback;
import com.alnedex.library.piaxi.callback.MessageCallback;
import com.alnedex.library.piaxi.callback.ReportCallback;
import com.alnedex.library.piaxi.callback.TopListCallback;
import com.alnedex.library.piaxi.callback.UserCenterCallback;
import com.alnedex.library.piaxi.config.ShareConfig;
import com.alnedex.library.piaxi.keyboard.PrefsUtils;
import com.alnedex.library.piaxi.navigation.DetailStarter;
import com.alnedex.library.piaxi.navigation.PermissionRequester;
import com.alnedex.library.piaxi.navigation.SchemeRouter;
import com.alnedex.library.piaxi.navigation.UserActionGuard;
import com.alnedex.library.piaxi.ui.activity.PiaXiDramaListActivity;
import com.alnedex.library.piaxi.ui.activity.PiaXiUserCenterListActivity;
import com.alnedex.library.piaxi.ui.activity.collect.PiaXiCollectionActivity;
import com.alnedex.library.piaxi.ui.activity.message.PiaXiMessageActivity;
import com.alnedex.library.piaxi.ui.activity.works.PiaXiWorksListActivity;
import com.alnedex.library.piaxi.ui.dramalist.PiaXiDramaListFragment;
import com.alnedex.library.piaxi.ui.fragment.works.WorksFragment;

import app.info.AppEnv;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class PiaXiSdk {

    /**
     * Set only by init, and stored as the application context. It is null until init runs.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    /**
     * Sends the logged-in pid, read at call time, together with viewPid to the user-center
     * service. Both outcomes are forwarded unchanged, with the service's url as the last argument.
     */
    private static void requestUserBehavior(String viewPid,UserBehaviorCallBack callback){
        AlnedexServiceContext.userCenterListService().behaviorUserCenter(PiaXiLoginManager.INSTANCE.getPid(), viewPid, new UserCenterListService.BehaviorCallBack() {
            @Override
            public void onFail(int i, @NonNull String message, @NonNull String url) {
                callback.onFail(i,message,url);
            }

            @Override
            public void onSuccess(int i, @NonNull String s, @Nullable UserBehavior behavior, @NonNull String url) {
                callback.onSuccess(i,s,behavior,url);
            }
        });
    }
    /**
     * Adapts the internal UserBehaviorCallBack to the public BehaviorCallback. The extra argument
     * carries the url from the service.
     */
    public static void fetchUserBehavior(String viewPid, BehaviorCallback callback) {
        requestUserBehavior(viewPid, new UserBehaviorCallBack() {
            @Override
            public void onFail(int code, String message,String extra) {
                callback.onFail(code,message,extra);
            }
            @Override
            public void onSuccess(int code, String message, UserBehavior data,String extra) {
                callback.onSuccess(code,message,data,extra);

            }
        });

    }

    /**
     * Both handlers return null without using their arguments, so the caller receives no success
     * or failure result from this request.
     */
    public static void requestPhoneCode(String phone) {
        PiaXiInstanceApiContext
                .mainHttpApi()
                .getPhoneCode(phone)
                .onSuccess(new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String data) {
                        return null;
                    }
                })
                .onFail(new Function2<Integer, String, Unit>() {
                    @Override
                    public Unit invoke(Integer code, String message) {
                        return null;
                    }
                })
                .execute();
    }

    public static void requestNewMessage(int type, MessageCallback callback) {
        PiaXiInstanceApiContext
                .mainHttpApi()
                .getNewMessage(type)
                .onSuccess(new Function1<BasicBean<NewMessageListBean>, Unit>() {
                    @Override
                    public Unit invoke(BasicBean<NewMessageListBean> data) {
                        // 取第一条消息的 id 用于判断红点，没有消息时为 -1
                        int firstId = data != null && data.getData() != null && data.getData().getMsg_list() != null
                                && data.getData().getMsg_list().size() > 0
                                ? data.getData().getMsg_list().get(0).getId() : -1;
                        // The red-dot check runs before the null guard below. A missing body or
                        // list therefore still gets a hasRedDot value, computed for id -1.
                        boolean hasRedDot = AlnedexServiceContext.messageRedDotService().hasRedDot(firstId);
                        if (data == null || data.getData() == null || data.getData().getMsg_list() == null) {
                            // A missing body, data or list is reported through onMessagesLoaded as
                            // code 200 with an empty list, not through onFail. An empty but
                            // present list goes to the next call with the server's own code.
                            callback.onMessagesLoaded(200, "Not Message", hasRedDot, new ArrayList<>());
                            return null;
                        }
                        callback.onMessagesLoaded(data.getCode(), data.getMessage(), hasRedDot, data.getData().getMsg_list());
                        return null;
                    }
                })
                .onFail(new Function2<Integer, String, Unit>() {
                    @Override
                    public Unit invoke(Integer code, String message) {
                        // Only failures from the HTTP call reach onFail. A non-success code inside
                        // a returned body arrives through onMessagesLoaded.
                        callback.onFail(code,message);
                        return null;
                    }
                })
                .execute();
    }

    /**
     * Each call returns a new facade. The facade has no fields, so every instance acts on the same
     * player state.
     */
    public static PiaXiPlayerFacade getPlayer() {
        return new PiaXiPlayerFacade();
    }

    /**
     * Shape used by requestUserCenterNew. requestUserCenter adapts it to the public
     * UserCenterCallback.
     */
    public interface UserCenterCallBack {
        void onFail(int code, String message,String extra);

        void onSuccess(int code, String message, List<UserCenterNew> data,String extra);

    }

    /**
     * Shape used by phoneLogin2. onLoginSuccess receives the server's code, message and user data
     * as returned.
     */
    public interface LoginCallBack{

        void onLoginSuccess(int code, String message, LoginUserBean data);
        void onFail(int code, String message);
    }
    /**
     * Shape used by requestUserBehavior. fetchUserBehavior adapts it to BehaviorCallback.
     */
    public interface UserBehaviorCallBack {
        void onFail(int code, String message,String extra);

        void onSuccess(int code, String message, UserBehavior data,String extra);

    }

    /**
     * Stores the callback on the PiaXiLoginManager singleton. setLoginListener is the only caller
     * shown.
     */
    private static void registerLoginCallBack(PiaXiLoginManager.LoginCallBack loginCallBack){
       PiaXiLoginManager.INSTANCE.setLoginCallBack(loginCallBack);
    }


    /**
     * Stores the permission-request listener on PermissionRequester.INSTANCE. Nothing on the
     * player is set here.
     */
    public static void addPlayerListener(PermissionRequester.PermissionRequestListener permissionsListener) {
        PermissionRequester.INSTANCE.setPermissionsListener(permissionsListener);
    }

    /**
     * Stores the start-detail listener on DetailStarter.INSTANCE, the same singleton whose pending
     * request setEnabled resolves.
     */
    public static void addNetworkListener(DetailStarter.StartDetailListener startDetailListener) {
        DetailStarter.INSTANCE.setStartDetailListener(startDetailListener);
    }

    /**
     * Unlike PiaXiPlayerFacade.bindContext, no FLAG_ACTIVITY_NEW_TASK is added. The context should
     * therefore be an Activity, since Android rejects a start from a non-Activity context without
     * that flag.
     */
    public static void openCollection(Context context) {
        context.startActivity(new Intent(context, PiaXiCollectionActivity.class));
    }

    /**
     * viewPid and type travel as the extras "view_pid" and "type". The same Activity-context rule
     * as openCollection applies.
     */
    public static void openUserCenter(Context context, String viewPid, int type) {
        Intent intent = new Intent(context, PiaXiUserCenterListActivity.class);
        intent.putExtra("view_pid", viewPid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static Fragment getWorksFragment() {
        return WorksFragment.companion.newInstance(-1);
    }

    /**
     * Passes the flag to DetailStarter.resolvePending on the singleton whose listener
     * addNetworkListener sets.
     */
    public static void setEnabled(boolean enabled) {
        DetailStarter.INSTANCE.resolvePending(enabled);
    }

    /**
     * A null context fails fast with IllegalArgumentException. Storing the application context,
     * not the argument, keeps ShareConfig from holding an Activity.
     */
    private static void initAppContext(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("NULL context");
        }
        ShareConfig.context = context.getApplicationContext();
    }
    /**
     * Android 9.0 及以上设置 WebView 数据目录后缀
     */
    private void setWebViewDataDirectory(Context context) {
        // WebView.setDataDirectorySuffix exists only from API 28, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = context.getPackageName();
            if (processName.equals("shengsheng/webview")) {
                WebView.setDataDirectorySuffix("shengsheng/webview");
            }
        }
    }

    /**
     * Builds a new fragment on each call; getDramaPageFragment returns the same kind.
     */
    public static Fragment getDramaListFragment() {
        return PiaXiDramaListFragment.Companion.newInstance();
    }

    /**
     * Writes a fixed share source into ShareConfig. init calls this right after initAppContext has
     * set ShareConfig.context.
     */
    private static void setAppKey(Context context) {
        ShareConfig.shareSource = "YOUR_APP_KEY";
    }

    /**
     * Mirrors requestUserBehavior: the current pid, viewPid and type go to the service, and the
     * results are forwarded unchanged, with the url passed as extra on success.
     */
    private static void requestUserCenterNew(String viewPid,int type,UserCenterCallBack callback){
        AlnedexServiceContext.userCenterListService().userCenterNew(PiaXiLoginManager.INSTANCE.getPid(), viewPid, type, new UserCenterListService.NewCallBack() {
            @Override
            public void onFail(int code, @NonNull String message, @NonNull String extra) {
                callback.onFail(code,message,extra);
            }

            @Override
            public void onSuccess(int code, @NonNull String message, @Nullable List<UserCenterNew> data, @NonNull String url) {
                callback.onSuccess(code,message,data,url);
            }
        });
    }

    public static void requestUserCenter(String viewPid,int type,UserCenterCallback callback) {
        requestUserCenterNew(viewPid, type, new PiaXiSdk.UserCenterCallBack() {
            @Override
            public void onFail(int code, String message,String extra) {
                callback.onFail(code,message,extra);
            }
            @Override
            public void onSuccess(int code, String message, List<UserCenterNew> data,String extra) {
                callback.onSuccess(code,message,data,extra);

            }
        });
    }

    public static void requestUserTopList(TopListCallback callback) {
        PiaXiInstanceApiContext
                .mainHttpApi()
                .getUserTopList()
                .onSuccess(new Function1<BasicBean<PiaXiBaseUserTopListBean>, Unit>() {
                    @Override
                    public Unit invoke(BasicBean<PiaXiBaseUserTopListBean> data) {
                        // As in requestNewMessage, a missing body, data or play_user_list becomes
                        // code 200 with an empty list. It is never reported as a failure.
                        if (data == null || data.getData() == null || data.getData().getPlay_user_list() == null) {
                            callback.onTopListLoaded(200, "Not Message", new ArrayList<>());
                            return null;
                        }
                        callback.onTopListLoaded(data.getCode(), data.getMessage(), data.getData().getPlay_user_list());
                        return null;
                    }
                })
                .onFail(new Function2<Integer, String, Unit>() {
                    @Override
                    public Unit invoke(Integer code, String message) {
                        callback.onFail(code,message);
                        return null;
                    }
                })
                .execute();
    }

    public static void init(Context context) {
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return null;
            }
        };


        // Stored first, so getContext is usable by the helpers initialised after it. A null
        // argument stores null here.
        PiaXiSdk.context = context != null ? context.getApplicationContext() : null;
        AppEnv.Companion.init(context);
        AlnedexServiceContext.init(context);
        PiaXiInstanceApiContext.init(context);

        // The null check in initAppContext runs only after AppEnv, AlnedexServiceContext and
        // PiaXiInstanceApiContext have already been given the argument.
        initAppContext(context);
        setAppKey(context);
        PiaXiSPUtils.init(context);
        // pid and token are copied into the basic request parameters only when non-empty.
        // TextUtils.isEmpty treats null as empty, so a logged-out state leaves those parameters as
        // they were.
        String pid = PiaXiLoginManager.INSTANCE.getPid();
        String token = PiaXiLoginManager.INSTANCE.getToken();
        if (!TextUtils.isEmpty(pid)) {
            AlnedexServiceContext.bacicParamService().setPid(pid);
        }
        if (!TextUtils.isEmpty(token)) {
            AlnedexServiceContext.bacicParamService().setToken(token);
        }
        // A new random UUID is set as the session id on every init call, so calling init twice
        // changes the sid.
        AlnedexServiceContext.bacicParamService().setSid(UUID.randomUUID().toString());
        PrefsUtils.init(context);
        SQLUtils.init(context);
    }

    /**
     * Hands the user to PiaXiLoginManager.initUserInfo; phoneLogin2 does not do this itself.
     */
    public static void saveLoginUser(LoginUserBean loginUserBean) {
        PiaXiLoginManager.INSTANCE.initUserInfo(loginUserBean);
    }

    /**
     * The server's code and message are passed through as they are, so callers must check the code
     * in onLoginSuccess. The returned user is not stored here; saveLoginUser does that.
     */
    public static void phoneLogin2(String phone, int code,LoginCallBack callback) {
        PiaXiInstanceApiContext
                .mainHttpApi()
                .phoneLogin(phone, code)
                .onSuccess(new Function1<BasicBean<LoginUserBean>, Unit>() {
                    @Override
                    public Unit invoke(BasicBean<LoginUserBean> basicBeanBasicBean) {
                        callback.onLoginSuccess(basicBeanBasicBean.getCode(),basicBeanBasicBean.getMessage(),basicBeanBasicBean.getData());
                        return null;
                    }
                })
                .onFail(new Function2<Integer, String, Unit>() {
                    @Override
                    public Unit invoke(Integer code, String message) {
                        callback.onFail(code, message);
                        return null;
                    }
                })
                .execute();
    }

    /**
     * Forwards to PiaXiLoginManager.logout. This method itself does not touch the request
     * parameters that init set.
     */
    public static void logout() {
        PiaXiLoginManager.INSTANCE.logout();
    }

    /**
     * Returns the same kind of fragment as getDramaListFragment, newly built on each call.
     */
    public static Fragment getDramaPageFragment() {
        return PiaXiDramaListFragment.Companion.newInstance();
    }

    public static void openDramaList(Activity context) {
        context.startActivity(new Intent(context,PiaXiDramaListActivity.class));
    }

    public static void openMessages(Activity activity) {
        activity.startActivity(new Intent(activity, PiaXiMessageActivity.class));
    }

    /**
     * The type travels as the "works_type" extra; an Activity is required, so no task flag is
     * needed.
     */
    public static void openWorksList(Activity activity, int type) {
        Intent intent = new Intent(activity, PiaXiWorksListActivity.class);
        intent.putExtra("works_type", type);
        activity.startActivity(intent);
    }

    /**
     * Wraps the public LoginCallback in PiaXiLoginManager's LoginCallBack, whose login() simply
     * calls callback.login().
     */
    public static void setLoginListener(LoginCallback callback){
        registerLoginCallBack(new PiaXiLoginManager.LoginCallBack() {
            @Override
            public void login() {
                callback.login();
            }
        });
    }

    /**
     * Sets the callback on the AudioPlayerManager singleton.
     */
    public static void registerAudioListener(AudioPlayerManager.PlayerCallback callback){
        AudioPlayerManager.INSTANCE.setCallback(callback);
    }
    /**
     * The ReportCallback becomes the action dispatcher of the shared SchemeRouter instance.
     */
    public static void registerPlayerListener(ReportCallback playerCallback){
        SchemeRouter.InstanceHolder.getInstance().setActionDispatcher(playerCallback);
    }
    /**
     * Stores the ViewPidListener on UserActionGuard.INSTANCE.
     */
    public static void registerNetworkListener(UserActionGuard.ViewPidListener viewPidListener){
        UserActionGuard.INSTANCE.setViewPidListener(viewPidListener);
    }
}
