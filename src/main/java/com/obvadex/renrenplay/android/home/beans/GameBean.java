/*
 * Holds one game, or a game whose sub-games are listed in group, and starts play from it.
 * eventGame is the entry point: it stops audio, then goes straight to gameMatch when group is
 * empty, or shows a HomeGameDialog whose callbacks either create a room through createGameRoom or
 * match into a sub-game through gameMatch. The create and match paths both require a bound phone
 * and real-name authentication, then request runtime permissions and call RoomApi. A
 * CreateGameRoomBean reply opens PublicWebActivity with the room URL. Inside a voice room, a
 * confirm dialog that cannot be cancelled closes the floating view before anything continues.
 */
package com.obvadex.renrenplay.android.home.beans;

import android.Manifest;
import android.app.Activity;

import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.api.VoiceStationPlayer;
import com.obvadex.renrenplay.android.mine.activitys.EditInfoActivity;
import com.obvadex.renrenplay.android.mine.activitys.RealnameAuthActivity;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.obvadex.renrenplay.android.views.HomeGameDialog;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;

import java.io.Serializable;
import java.util.List;

/**
 * 注意事项:desc是游戏的描述   href是游戏进入的地址   icon是游戏的图标
 */
public class GameBean implements Serializable {

    /**
     * For an ungrouped game this id, as a decimal string, is the match label; createGameRoom also
     * sends it to the server.
     */
    public long id;
    public long parent_id;
    public String icon;
    public String full_name;
    public String name;
    public String desc; //游戏介绍
    public int weights;
    public int status;
    public String version;
    /**
     * Base of the room URL, with the room id appended as a query. For example, href "g" and room
     * 42 give "g?room_id=42".
     */
    public String href;
    /**
     * Values 3 and 5 make createGameRoom also request RECORD_AUDIO. For an ungrouped game it is
     * passed on to gameMatch as gameType.
     */
    public int type;
    public int online_number;
    public ImgBean img;
    public List<GameBean> subordinate;

    public int min_player;  //最小开始人数
    public int max_player; //最大人数
    public int minimum_level; //最小开始等级
    public int gold; //开始游戏或加入游戏金币数
    public long game_duration; //游戏时长
    public long group_id; //游戏分组id
    /**
     * When this is null or empty, eventGame skips the sub-game dialog and matches directly.
     */
    public List<GroupBean> group; //分组信息

    public static class ImgBean {
        public String home_background_image;
        public String second_background_image;
        public String second_dialog_background_image;
    }

    public static class GroupBean {
        public int id;
        public int game_id;
        public String name;
        public List<GameBean> game;

    }

    //是否选中
    public boolean isSelected;

    /**
     * Takes an Activity because the dialogs, permission requests and the room screen are all
     * started from it.
     */
    public void eventGame(Activity mContext) {
        //停止播放
        if (AudioPlayer.getInstance().isPlaying()) {
            // Both players are stopped before any branch runs, so audio stays stopped even if the
            // user later backs out of a dialog.
            AudioPlayer.getInstance().stop(true);
        }
        if (VoiceStationPlayer.getInstance().isPrepared()) {
            VoiceStationPlayer.getInstance().stopPlayback(false);
        }
        // An ungrouped game matches with its own href and id, and passes full_name as both display
        // names.
        if (ListUtils.isEmpty(group)) {
            //未分组直接进入游戏
            gameMatch(mContext, this.href, String.valueOf(this.id), this.full_name, this.full_name, this.type);
        } else {
            //有分组
            if (PlayApplication.getInVoiceRoom()) {
                //直接弹出弹框提示
                String tip = PlayApplication.isRoomHost() ? "本次直播将结束，确定退出房间吗？" : "确定退出当前房间，进入游戏吗？";
                final CustomTipsDialog dialog = new CustomTipsDialog(mContext);
                dialog.setCanceledOnTouchOutside(false);
                // Neither a touch outside nor back can dismiss the dialog, so the voice room is
                // left only from the submit callback.
                dialog.setCancelable(false);
                dialog.showTips("", tip, true, "确定");
                dialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                    @Override
                    public void onSubmitClick() {
                        dialog.dismiss();
                        // closeType is set before close() so the value is already in place when
                        // the floating view closes.
                        FloatViewManager.getInstance().getFloatView().closeType = 5;
                        FloatViewManager.getInstance().getFloatView().close();
                        // The sub-game dialog is built only after the floating view has been
                        // closed.
                        new HomeGameDialog(mContext, GameBean.this)
                                .setOnActionListener(new HomeGameDialog.GameActionListener() {
                                    @Override
                                    public void onCreateRoom(GameBean gameBean) {
                                        // The picked sub-game creates the room itself, so its own
                                        // name, id, type and href are used, not the parent's.
                                        if (gameBean != null) {
                                            gameBean.createGameRoom(mContext);
                                        }
                                    }

                                    @Override
                                    public void onItemClick(GameBean gameBean) {
                                        // Matching labels by the sub-game's id and href. It passes
                                        // the parent's full_name as gameName, the sub-game's name
                                        // as gameFullName, and the parent id cast to int as
                                        // gameType.
                                        gameMatch(mContext, gameBean.href,
                                                String.valueOf(gameBean.id), GameBean.this.full_name,
                                                gameBean.name, (int) GameBean.this.id);
                                    }
                                });
                    }
                });
                dialog.show();
            } else {
                // Outside a voice room the floating view is closed only when the drag player is showing.
                if (PlayApplication.isDragPlayerShowing()) {
                    //关闭悬浮窗
                    FloatViewManager.getInstance().closeDragView(true);
                }
                //弹出游戏列表窗
                new HomeGameDialog(mContext, GameBean.this)
                        .setOnActionListener(new HomeGameDialog.GameActionListener() {
                            @Override
                            public void onCreateRoom(GameBean gameBean) {
                                if (gameBean != null) {
                                    gameBean.createGameRoom(mContext);
                                }
                            }

                            @Override
                            public void onItemClick(GameBean gameBean) {
                                // Uses the same argument mapping as the in-room listener above.
                                gameMatch(mContext, gameBean.href,
                                        String.valueOf(gameBean.id), GameBean.this.full_name,
                                        gameBean.name, (int) GameBean.this.id);
                            }
                        });
            }
        }
    }

    /**
     * 创建游戏房间
     *
     * @param mContext
     */
    private void createGameRoom(Activity mContext) {
        // A false result from either check ends the method before any permission request or server
        // call.
        if (!EditInfoActivity.checkPhoneBound(mContext)) {
            return;
        }
        if (!RealnameAuthActivity.checkRealNameAuth(mContext)) {
            return;
        }
        String permissions[];
        // Types 3 and 5 add RECORD_AUDIO to the storage permissions; every other type asks for
        // storage only.
        if (type == 3 || type == 5) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        PermissionUtils.getInstance().checkPermission(mContext, new PermissionUtils.OnRequestPermissionListener() {
            @Override
            public void onResponse(boolean result) {
                // Runs only when the listener reports true; otherwise nothing happens and no
                // message is shown.
                if (result) {
                    RoomApi.createSimpleRoom(name, id, new ApiClient.ResultCallback() {
                        @Override
                        public void onFail(int error, String msg, String errorMsg) {
                            // On failure only msg is toasted; errorMsg is not shown.
                            ToastUtils.showShortToast(msg);
                        }

                        @Override
                        public void onSuccess(Object object, String msg) {
                            // Replies of any other type are dropped without feedback.
                            if (object instanceof CreateGameRoomBean) {
                                CreateGameRoomBean roomBean = (CreateGameRoomBean) object;
                                // groupId stays 0 when the reply has no group or the first entry
                                // has no pivot. Only the first group entry is ever read.
                                long groupId = 0;
                                if (!ListUtils.isEmpty(roomBean.group) && roomBean.group.get(0).pivot != null) {
                                    groupId = roomBean.group.get(0).pivot.group_id;
                                }
                                // The URL uses this bean's href plus the new room id. The room
                                // type comes from the reply, while both names come from this bean.
                                String url = href + "?room_id=" + roomBean.id;
                                PublicWebActivity.startGameRoom(mContext, url, roomBean.type, roomBean.id, groupId, name, full_name);
                            }
                        }
                    });
                }
            }
        }, permissions);
    }

    /**
     * 开始游戏匹配
     *
     * @param mContext
     * @param gameHref
     * @param label
     * @param gameName
     * @param gameFullName
     * @param gameType
     */
    public void gameMatch(Activity mContext, String gameHref, String label, String gameName, String gameFullName, int gameType) {
        // The same phone and real-name gate as createGameRoom; matching starts only after both
        // pass.
        if (!EditInfoActivity.checkPhoneBound(mContext)) {
            return;
        }
        if (!RealnameAuthActivity.checkRealNameAuth(mContext)) {
            return;
        }
        // In a voice room the user must confirm leaving first. Outside one, the drag player is
        // closed if it is showing and matching starts at once.
        if (PlayApplication.getInVoiceRoom()) {
            //直接弹出弹框提示
            String tip = PlayApplication.isRoomHost() ? "本次直播将结束，确定退出房间吗？" : "确定退出当前房间，进入游戏吗？";
            final CustomTipsDialog dialog = new CustomTipsDialog(mContext);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.showTips("", tip, true, "确定");
            dialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                @Override
                public void onSubmitClick() {
                    dialog.dismiss();
                    FloatViewManager.getInstance().getFloatView().closeType = 5;
                    FloatViewManager.getInstance().getFloatView().close();
                    gameMatchEnter(mContext, gameHref, label, gameName, gameFullName, gameType);
                }
            });
            dialog.show();
        } else {
            if (PlayApplication.isDragPlayerShowing()) {
                //关闭悬浮窗
                FloatViewManager.getInstance().closeDragView(true);
            }
            gameMatchEnter(mContext, gameHref, label, gameName, gameFullName, gameType);
        }
    }

    private void gameMatchEnter(Activity mContext, String gameHref, String label, String gameName, String gameFullName, int gameType) {
        // Always requests storage and RECORD_AUDIO, whatever gameType is, unlike createGameRoom.
        String permissions[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO};
        PermissionUtils.getInstance().checkPermission(mContext, new PermissionUtils.OnRequestPermissionListener() {
            @Override
            public void onResponse(boolean result) {
                if (result) {
                    // label is sent as given: the game id string for ungrouped games, and the
                    // sub-game id for grouped ones.
                    RoomApi.matchGame(label, new ApiClient.ResultCallback() {
                        @Override
                        public void onFail(int error, String msg, String errorMsg) {
                            ToastUtils.showShortToast(msg);
                        }

                        @Override
                        public void onSuccess(Object object, String msg) {
                            if (object != null && object instanceof CreateGameRoomBean) {
                                CreateGameRoomBean roomBean = (CreateGameRoomBean) object;
                                long groupId = 0;
                                if (!ListUtils.isEmpty(roomBean.group) && roomBean.group.get(0).pivot != null) {
                                    groupId = roomBean.group.get(0).pivot.group_id;
                                }
                                long id = roomBean.id;
                                // A reply whose id is 0 or less opens no screen and shows no
                                // message.
                                if (id > 0) {
                                    String url = gameHref + "?room_id=" + id;
                                    // Unlike createGameRoom, the type passed on is the caller's
                                    // gameType, not roomBean.type.
                                    PublicWebActivity.startGameRoom(mContext, url, gameType, id, groupId, gameName, gameFullName);
                                }
                            }
                        }
                    });
                }
            }
        }, permissions);
    }
}
