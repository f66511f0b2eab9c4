/*
 * Holds the logged-in user's session in a process-wide singleton whose profile values live in
 * key-value storage through SPUtil and SPUtils rather than in fields. After login, saveUserInfo
 * parses the extra JSON into scratch fields and copies them into the bean. It then writes each
 * profile value to storage, caches the bean and forwards a copy to PiaXiSdk. logout stops playback
 * and room views, calls UserApi.logout and then exitApp, which wipes stored data, signs out of IM
 * and the PiaXi SDK, finishes all activities and ends the process. The security and youth-mode
 * dialogs are posted to the application handler, and each feature has its own timestamp that drops
 * calls repeated within one second.
 */
package com.obvadex.renrenplay.android.account;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.obvadex.imsdk.util.SPUtils;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.SPUtil;
import com.obvadex.imsdk.util.StringUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.friend.data.FriendCache;
import com.obvadex.renrenplay.android.desktop.views.LeaveYouthModelDialog;
import com.obvadex.renrenplay.android.login.activitys.RegisterActivity;
import com.obvadex.renrenplay.android.login.activitys.SelectFigureActivity;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;
import com.obvadex.renrenplay.android.splash.cache.YouthModeTimer;
import com.obvadex.renrenplay.android.api.VoiceStationPlayer;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.UserPrefKeys;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.alnedex.android.api.bean.LoginUserBean;
import com.alnedex.library.piaxi.PiaXiSdk;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves the whole process. Its instance fields hold only parsed extra info, throttle
 * timestamps and the two dialog references; everything else is read from and written to storage on
 * each call.
 */
public class UserSessionManager {

    private static UserSessionManager instance;
    /**
     * Province, city and the three voice-signature fields are scratch values. parseExtraInfo
     * writes them and saveUserInfo copies them into the bean immediately afterwards.
     */
    private String province;
    private String city;

    private int voiceSignatureSecond;
    private String voiceSignatureUrl;
    private long voiceSignatureId;
    /**
     * Each of these is the time in milliseconds of the last accepted call to exitApp,
     * showSecurityTip or showYouthModelDialog. Each method ignores calls that come less than 1000
     * ms after its own timestamp.
     */
    private long lastLogoutTime;
    private long lastSecurityTipTime = 0;
    private long lastYouthModelTipTime = 0;

    /**
     * 个人资料（地区，语音签名）解析
     *
     * @param extraInfo
     */
    private void parseExtraInfo(String extraInfo) {
        // A missing area_name or voice_signature object resets its fields to empty or zero. A
        // missing key inside either object gives the opt default, "" or 0. On JSONException
        // nothing is assigned, so the fields keep the values from the previous parse.
        try {
            JSONObject jsonObject = new JSONObject(extraInfo);
            JSONObject areaInfo = jsonObject.optJSONObject("area_name");
            if (areaInfo != null) {
                //省份
                province = areaInfo.optString("province");
                //城市
                city = areaInfo.optString("city");
            } else {
                province = "";
                city = "";
            }

            JSONObject voiceInFo = jsonObject.optJSONObject("voice_signature");
            if (voiceInFo != null) {
                //签名音频
                voiceSignatureUrl = voiceInFo.optString("url");
                //音频时长
                voiceSignatureSecond = voiceInFo.optInt("second");
                //签名Id
                voiceSignatureId = voiceInFo.optLong("id");
            } else {
                voiceSignatureUrl = "";
                voiceSignatureSecond = 0;
                voiceSignatureId = 0;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 存储agora平台的用户id,用于实时通信操作
     *
     * @param userId
     */
    private void saveAgoraUserId(int userId) {
        // getAgoraUserId reads this value back and returns 0 when nothing has been stored.
        SPUtil.putInt("agora_user_id", userId);
    }


    public static UserSessionManager getInstance() {
        // The instance is created on the first call and every later call returns the same object,
        // so the fields above last for the life of the process.
        if (instance == null) {
            instance = new UserSessionManager();
        }

        return instance;
    }

    private UserSessionManager() {
    }

    public String getAvatar() {
        return SPUtil.getString("user_head", "");
    }

    public void setAvatar(String avatar) {
        SPUtil.putString("user_head", avatar);
    }

    public long getUserId() {
        return SPUtil.getLong("user_id", 0L);
    }

    public void setUserId(long userId) {
        SPUtil.putlong("user_id", userId);
    }

    public String getMobile(){
        return SPUtils.getString("user_mobile", "");
    }

    public void setMobile(String mobile){
        SPUtil.putString("user_mobile", mobile);
    }

    public String getUserName() {
        return SPUtil.getString("user_name", "");
    }

    public void setUserName(String userName) {
        SPUtil.putString("user_name", userName);
    }

    public int getSex() {
        return SPUtil.getInt("user_sex", 0);
    }

    public void setSex(int sex) {
        SPUtil.putInt("user_sex", sex);
    }

    public String getSign() {
        return SPUtil.getString("user_sign", "");
    }

    public void setSign(String sign) {
        SPUtil.putString("user_sign", sign);
    }

    public String getAccessToken() {
        return SPUtil.getString("access_token", "");
    }

    public void setAccessToken(String token){
        SPUtil.putString("access_token", token);
    }

    public void setYouthModeDuration(int duration){
        SPUtil.putInt(UserPrefKeys.youthModeDurationKey(), duration);
    }
    public int getYouthModeDuration() {
        return SPUtil.getInt(UserPrefKeys.youthModeDurationKey(), 0);
    }

    public void setOpenYouthMode(int openYouthMode){
        // Only the value 1 turns youth mode on and any other value turns it off. The in-memory
        // ChatStateHolder flag and the stored flag are updated together.
        ChatStateHolder.youthModeOn = (openYouthMode == 1) ? true : false;
        SPUtil.putBoolean("open_youth_model", (openYouthMode == 1) ? true : false);
    }
    public boolean isOpenYouthMode() {
        return SPUtil.getBoolean("open_youth_model", false);
    }

    public boolean isLoggedIn() {
        // Both a non-empty token and a non-zero user id are required. clearUserData resets both,
        // so after it runs this returns false.
        return !TextUtils.isEmpty(getAccessToken()) && getUserId() != 0;
    }

    public boolean isMobileBound() {
        return !TextUtils.isEmpty(getMobile());
    }

    public void saveGameIndex(long type, int index1, int index2) {
        // The pair is stored as text "index1,index2" under a key ending in the type. For example,
        // type 3 with indices 2 and 5 stores "2,5" under select_game_index_3.
        SPUtil.putString("select_game_index_" + type, index1 + "," + index2);
    }

    /**
     * 读取保存的游戏选择位置，没有时返回{0, 0}
     */
    public int[] getGameIndex(long type) {
        String result = SPUtil.getString("select_game_index_" + type, "");
        int[] index = {0, 0};
        // Empty text, or text that does not split into exactly two parts such as "1,2,3", leaves
        // {0, 0}. Parts that are not integers make parseInt throw NumberFormatException, which is
        // not caught here.
        if (!TextUtils.isEmpty(result)) {
            String[] indexArr = result.split(",");
            if (indexArr.length == 2) {
                int index1 = Integer.parseInt(indexArr[0]);
                int index2 = Integer.parseInt(indexArr[1]);
                index[0] = index1;
                index[1] = index2;
            }
        }
        return index;
    }

    public void setImProhibit(boolean hasProhibit){
        L.e("setImProhibitState:"+hasProhibit);
        SPUtil.putBoolean(UserPrefKeys.IM_PROHIBIT_KEY, hasProhibit);
    }
    public boolean isImProhibit(){
        return SPUtil.getBoolean(UserPrefKeys.IM_PROHIBIT_KEY, false);
    }

    public void setImProhibitContent(String content){
        SPUtil.putString("im_prohibit_content",content);
    }
    public String getImProhibitContent(){
        return SPUtil.getString("im_prohibit_content","");
    }


    public void setRechargeProhibit(boolean hasProhibit){
        SPUtil.putBoolean(UserPrefKeys.RECHARGE_PROHIBIT_KEY, hasProhibit);
    }
    public boolean isRechargeProhibit(){
        return SPUtil.getBoolean(UserPrefKeys.RECHARGE_PROHIBIT_KEY, false);
    }

    public void setRechargeProhibitContent(String content){
        SPUtil.putString("recharge_prohibit_content",content);
    }
    public String getRechargeProhibitContent(){
        return SPUtil.getString("recharge_prohibit_content","");
    }


    public void setRealNameAuth(boolean isAuth){
        SPUtil.putBoolean("user_realname_auth", isAuth);
    }
    public boolean isRealNameAuth(){
        return SPUtil.getBoolean("user_realname_auth", false);
    }

    public void setPlayerId(String id){
        SPUtil.putString("user_player_id", id);
    }
    public String getPlayerId(){
        return SPUtil.getString("user_player_id", "");
    }

    public void setExperienceLevel(int id){
        SPUtil.putInt("user_experience_level", id);
    }
    public int getExperienceLevel(){
        return SPUtil.getInt("user_experience_level", 0);
    }


    public void setHeadFrame(String url){
        SPUtil.putString("user_head_frame", url);
    }
    public String getHeadFrame(){
        return SPUtil.getString("user_head_frame", "");
    }


    public void setGoldCoin(long goldCoin){
        SPUtils.putlong("user_gold_coin_long", goldCoin);
    }
    public long getGoldCoin(){
        return SPUtils.getLong("user_gold_coin_long", 0);
    }

    public void setDiamond(long diamond){
        SPUtils.putlong("user_diamond_long", diamond);
    }
    public long getDiamond(){
        return SPUtils.getLong("user_diamond_long", 0);
    }

    public void logout(BaseActivity activity){
        // Audio playback, the floating room view (closed with closeType 1), the mic drag view and
        // the voice station are all stopped before the server logout, because exitApp ends the
        // process next.
        MobclickAgent.onProfileSignOff();
        //退出时判断音乐是否在播放,进行停止播放
        if (AudioPlayer.getInstance().isPlaying()){
            AudioPlayer.getInstance().stop(true);
        }
        //判断用户当前是否处于语音房，如果在则移除
        if (FloatViewManager.getInstance().getFloatView() != null){
            FloatViewManager.getInstance().getFloatView().closeType = 1;
            FloatViewManager.getInstance().getFloatView().close();
        }
        //退出判断麦上的状态，需要停止播放
        if (PlayApplication.isOnMic()) {
            FloatViewManager.getInstance().closeDragView(true);
            PlayApplication.setOnMic(false);
        }
        if (VoiceStationPlayer.getInstance().isPrepared()){
            VoiceStationPlayer.getInstance().stopPlayback(false);
        }
        UserApi.logout();
        exitApp(activity);
    }

    /**
     * 清除用户信息
     */
    public void clearUserData() {
        // The two prohibit flags are removed outright rather than overwritten, so later reads fall
        // back to the default of false.
        SPUtil.remove(UserPrefKeys.IM_PROHIBIT_KEY);
        SPUtil.remove(UserPrefKeys.RECHARGE_PROHIBIT_KEY);
        SPUtil.remove("select_game_index_3");
        SPUtil.remove("select_game_index_4");
        SPUtil.remove("select_game_index_5");
        SPUtil.remove("select_game_index_6");
        setAccessToken("");
        setUserId(0L);
        setUserName("");
        setMobile("");
        setAvatar("");
        setPlayerId("");
        setHeadFrame("");
        setExperienceLevel(0);
        setImProhibitContent("");
        // This also sets ChatStateHolder.youthModeOn to false.
        setOpenYouthMode(0);
        //退出后清除缓存的用户信息
        UserCache.getInstance().clearUsers();
    }

    public void exitApp(BaseActivity activity) {
        //防止连续点击多次退出登录操作
        long currentTime = System.currentTimeMillis();
        // Guards against repeated taps. A second call 400 ms after the first sees 400 < 1000 and
        // returns without clearing anything.
        if (currentTime - lastLogoutTime < 1000) {
            return;
        }
        lastLogoutTime = currentTime;
        // Stored data is cleared first, then IM, one-key auth, the floating view, the friend cache
        // and the PiaXi SDK are reset, all before the process exits.
        clearUserData();
        //退出Im
        if (PlayApplication.getImManager() != null) {
            PlayApplication.getImManager().logout();
        }
        OneKeyLoginHelper.getInstance().initAuth(activity);
        FloatViewManager.getInstance().remove();
        FriendCache.getInstance().clearFriends();

        PiaXiSdk.logout();
        // finishAll closes the activity stack, and System.exit(0) then ends the process, so no
        // code after this call runs in any caller.
        ActivityStack.getInstance().finishAll();
        System.exit(0);
    }

    /**
     * 重启app（清空当前栈的activity后重新打开启动页）
     */
    public void restartApp() {
        // The 100 ms delay and the second post to the same handler place the restart behind work
        // already queued. The launch intent is looked up for this app's own package and started
        // from the application context.
        PlayApplication.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PlayApplication.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ActivityStack.getInstance().finishAll();
                        Context context = PlayApplication.getContext();
                        Intent i = context.getPackageManager().getLaunchIntentForPackage(
                                context.getPackageName());
                        context.startActivity(i);
                    }
                });
            }
        }, 100);
    }

    /**
     * 保存用户信息
     *
     * @param userBean
     */
    public void saveUserInfo(UserBean userBean, String extraInfo) {
        // A null bean returns before anything is parsed or stored.
        if (userBean == null) {
            return;
        }
        // This call must come first, because the next lines copy the parsed fields into the bean.
        parseExtraInfo(extraInfo);
        userBean.province = province;
        userBean.city = city;
        userBean.voice_signature_url = voiceSignatureUrl;
        userBean.voice_signature_second = voiceSignatureSecond;
        userBean.voice_signature_id = voiceSignatureId;
        setSex(userBean.sex);
        setUserName(userBean.nick_name);
        setUserId(userBean.id);
        // A mapping id of 0 leaves any previously stored agora id unchanged.
        if (userBean.mapping.id != 0){
            saveAgoraUserId(userBean.mapping.id);
        }
        setAvatar(userBean.avatar);
        setRealNameAuth(userBean.real_name_auth);
        // An empty im_sign keeps the previously stored sign.
        if (!TextUtils.isEmpty(userBean.im_sign))
            setSign(userBean.im_sign);
        setGoldCoin(userBean.gold_coin);
        setDiamond(userBean.diamond);
        setMobile(userBean.mobile);
        setPlayerId(userBean.play_number);
        setHeadFrame(userBean.head_frame);
        setExperienceLevel(userBean.experience_level);
        //保存IM禁言
        setImProhibit(userBean.im_prohibit);
        //保存IM禁言原因
        setImProhibitContent(userBean.im_prohibit_content);
        //保存禁止充值
        setRechargeProhibit(userBean.recharge_prohibit);
        //保存禁止充值原因
        setRechargeProhibitContent(userBean.recharge_prohibit_content);
        //青少年模式开关
        setOpenYouthMode(userBean.open_youth_mode);
        //缓存用户信息
        UserCache.getInstance().saveUser(userBean);

        //同步userInfo到piaxi平台
        LoginUserBean loginUserBean = new LoginUserBean();
        loginUserBean.setPid(userBean.play_number);
        loginUserBean.setGender(String.valueOf(userBean.sex));
        loginUserBean.setUser_name(StringUtils.instance().formartEmptyString(userBean.nick_name));
        loginUserBean.setHead_url(StringUtils.instance().formartEmptyString(userBean.avatar));
        // The token is read from storage, not from the bean, so the access token must be saved
        // before this method runs for PiaXiSdk to receive the current one.
        loginUserBean.setToken(getAccessToken());
        PiaXiSdk.saveLoginUser(loginUserBean);
    }

    /**
     * This field is non-null while a security dialog exists and is reset only in its submit
     * handler. Until the user confirms, later calls do not create a second dialog.
     */
    public CustomTipsDialog securityTipsDialog;

    /**
     * 显示安全提示，确认后离开语音房并退出App
     */
    public void showSecurityTip(final String message) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastSecurityTipTime < 1000) {
            return;
        }
        if (!UserSessionManager.getInstance().isLoggedIn()){
            return ;
        }
        // The one-second window starts only for calls that pass both checks, because the timestamp
        // is set after the login test.
        lastSecurityTipTime = currentTime;
        PlayApplication.getHandler().post(new Runnable() {
            @Override
            public void run() {
                final Activity activity = ActivityStack.getInstance().getCurrentActivity();
                // The dialog needs a live activity, so a missing, finishing or destroyed one drops
                // the request.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()){
                    return ;
                }
                if (securityTipsDialog == null){
                    securityTipsDialog = new CustomTipsDialog(activity);
                    securityTipsDialog.showTips("安全提示", message, false, "我知道了");
                    securityTipsDialog.show();
                    securityTipsDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                        @Override
                        public void onSubmitClick() {
                            // Clearing the field before leaving lets a later showSecurityTip build
                            // a fresh dialog.
                            if (securityTipsDialog != null){
                                securityTipsDialog.dismiss();
                                securityTipsDialog = null;
                            }
                            //在语音房
                            if (PlayApplication.isInVoiceRoom()) {
                                //当前在语音房界面
                                if (activity instanceof VoiceRoomMainActivity) {
                                    // The room is left through the room activity itself when it is
                                    // on top, and otherwise through the floating window, so it is
                                    // closed before exitApp ends the process.
                                    VoiceRoomMainActivity voiceRoomActivity = (VoiceRoomMainActivity) activity;
                                    voiceRoomActivity.leaveRoom();
                                } //语音房以悬浮窗存在
                                else if (FloatViewManager.getInstance() != null && FloatViewManager.getInstance().getFloatView() != null) {
                                    FloatViewManager.getInstance().getFloatView().closeType = 1;
                                    FloatViewManager.getInstance().getFloatView().close();
                                }
                            }
                            //退出App
                            exitApp((BaseActivity) activity);
                        }
                    });
                }
            }
        });
    }

    //显示青少年模式
    private LeaveYouthModelDialog youthModelDialog;
    /**
     * Applies the same one-second and logged-in checks as showSecurityTip. It then uses the
     * handler to cancel the youth-mode timer and show a LeaveYouthModelDialog over the current
     * activity. On the figure selection or registration screen it closes any open dialog instead.
     */
    public void showYouthModelDialog() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastYouthModelTipTime < 1000) {
            return;
        }
        if (!UserSessionManager.getInstance().isLoggedIn()){
            return ;
        }
        lastYouthModelTipTime = currentTime;
        PlayApplication.getHandler().post(new Runnable() {
            @Override
            public void run() {
                //先关闭计时器，然后再执行后续操作
                YouthModeTimer.getInstance().cancelTimer();
                try {
                    Activity activity = ActivityStack.getInstance().getCurrentActivity();
                    //如果当前界面是选择形象和注册界面则不弹框
                    if (activity != null && (activity instanceof SelectFigureActivity || activity instanceof RegisterActivity)){
                        dismissYouthModelDialog();
                        return ;
                    }
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()){
                        return ;
                    }
                    if (youthModelDialog == null && !(activity instanceof SelectFigureActivity) &&
                            !(activity instanceof RegisterActivity)){
                        youthModelDialog = new LeaveYouthModelDialog(activity,1);
                        youthModelDialog.show();

                        // The dismiss listener clears the field however the dialog closes, so the
                        // next call can show it again.
                        youthModelDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                youthModelDialog = null;
                            }
                        });
                    }
                }catch (Exception e){
                    // Any exception while showing drops the dialog reference, so a later call can
                    // try again.
                    dismissYouthModelDialog();
                }
            }
        });
    }

    private void dismissYouthModelDialog(){
        if (youthModelDialog != null){
            // cancel also dismisses the dialog, which fires the dismiss listener set in
            // showYouthModelDialog.
            youthModelDialog.cancel();
            youthModelDialog = null;
        }
    }


    public int getAgoraUserId(){
        return SPUtil.getInt("agora_user_id",0);
    }
}
