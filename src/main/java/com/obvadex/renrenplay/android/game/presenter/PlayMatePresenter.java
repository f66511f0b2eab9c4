/*
 * Loads a paged list of playmates and joins a playmate's room. joinPlayMate needs phone binding,
 * real-name auth and room info. When is_voice is non-zero it stops any playback and joins the
 * voice room directly. Otherwise a chain of permission callbacks runs (storage first, then record
 * audio for room types 3 and 5) and leads to confirmLeaveAndJoin. That method stops playback and
 * asks for confirmation if the user is already in a voice room. joinRoomById then loads the room
 * info and works out the entry parameters, and enterGameRoom quits the room before telling the
 * view to enter it.
 */
package com.obvadex.renrenplay.android.game.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.api.VoiceStationPlayer;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.game.view.PlayMateView;
import com.obvadex.renrenplay.android.home.beans.CreateGameRoomBean;
import com.obvadex.renrenplay.android.home.beans.GameBean;
import com.obvadex.renrenplay.android.home.beans.PlayMateBean;
import com.obvadex.renrenplay.android.mine.activitys.EditInfoActivity;
import com.obvadex.renrenplay.android.mine.activitys.RealnameAuthActivity;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.util.UrlJumpManager;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayMatePresenter extends BasePresenter<PlayMateView> {

    public PlayMatePresenter(@NonNull Context context, PlayMateView baseView, String tag) {
        super(context, baseView, tag);
    }

    /**
     * The page is passed through unchanged. The response holds a "data" object with a "total"
     * count and an inner "data" array. A failed request, a missing object or bad JSON calls
     * hidePlayMates. A total of 0 or less, a missing or empty array, or an empty parse calls
     * showEmptyPlayMates. Otherwise showPlayMates gets the total and the parsed list; for example,
     * total 25 with 10 items gives showPlayMates(25, those 10).
     */
    public void loadPlayMates(int page) {
        RoomApi.getFriendList(page, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String msg, String requestId) {
                if (getBaseView() != null) {
                    getBaseView().hidePlayMates();
                }
            }

            @Override
            public void onSuccess(Object data, String json) {
                JSONObject resultObject;
                try {
                    resultObject = new JSONObject(json);
                    JSONObject dataListObject = resultObject.optJSONObject("data");
                    if (dataListObject != null) {
                        // optInt gives 0 for a missing "total", which leads to the empty state
                        // rather than the hidden one.
                        int total = dataListObject.optInt("total");
                        if (total > 0) {
                            JSONArray list;
                            list = dataListObject.optJSONArray("data");
                            if (list != null && list.length() > 0) {
                                Gson parser = new Gson();
                                // The array is turned back into text so Gson can map it to
                                // PlayMateBean objects.
                                List<PlayMateBean> hotList = parser.fromJson(list.toString(), new TypeToken<List<PlayMateBean>>() {
                                }.getType());
                                if (!ListUtils.isEmpty(hotList)) {
                                    if (getBaseView() != null) {
                                        getBaseView().showPlayMates(total, hotList);
                                    }
                                } else {
                                    if (getBaseView() == null) {
                                        return;
                                    }
                                    getBaseView().showEmptyPlayMates();
                                }
                            } else {
                                if (getBaseView() == null) {
                                    return;
                                }
                                getBaseView().showEmptyPlayMates();
                            }
                        } else {
                            if (getBaseView() == null) {
                                return;
                            }
                            getBaseView().showEmptyPlayMates();
                        }
                    } else {
                        if (getBaseView() != null) {
                            getBaseView().hidePlayMates();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getBaseView() != null) {
                        getBaseView().hidePlayMates();
                    }
                }
            }
        });
    }

    /**
     * 加入会玩房间
     * is_voice为0时先申请存储权限，通过后确认退出当前房间再进入；
     * 否则停止播放后直接加入语音房
     *
     * @param activity {@link Activity}
     * @param playMate 需要加入房间的数据
     */
    public void joinPlayMate(Activity activity, PlayMateBean playMate) {
        // The two account checks run before the null checks on playMate and its room. Any failing
        // check ends the call with nothing joined.
        if (!EditInfoActivity.checkPhoneBound(activity)) {
            return;
        }
        if (!RealnameAuthActivity.checkRealNameAuth(activity)) {
            return;
        }
        if (playMate == null) {
            return;
        }
        CreateGameRoomBean roomInfo = playMate.roomInfo;
        if (roomInfo == null) {
            return;
        }
        if (roomInfo.is_voice == 0) {
            // The callback keeps the presenter, playMate and activity, because the permission
            // answer arrives later through PermissionUtils.
            PermissionUtils.getInstance().checkPermission(activity, new PlayMatesJoinCallback(this, playMate, activity), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            // Both players are stopped before joining, so their audio does not keep running into
            // the room.
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().stop(true);
            }
            if (VoiceStationPlayer.getInstance().isPrepared()) {
                VoiceStationPlayer.getInstance().stopPlayback(false);
            }
            // The room id is passed as text to joinVoiceRoom.
            UrlJumpManager.getInstance().joinVoiceRoom(activity, String.valueOf(playMate.roomInfo.room_id));
        }
    }

    /**
     * Package-private, so the static nested permission callbacks can reach it through their
     * presenter reference.
     */
    final void confirmLeaveAndJoin(Activity activity, PlayMateBean playMate) {
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stop(true);
        }
        if (VoiceStationPlayer.getInstance().isPrepared()) {
            VoiceStationPlayer.getInstance().stopPlayback(false);
        }
        // 已在语音房中时先确认退出
        if (PlayApplication.getInVoiceRoom()) {
            // The dialog cannot be dismissed by touching outside it or by cancelling, so the user
            // must act on the shown button.
            final CustomTipsDialog leaveDialog = new CustomTipsDialog(activity);
            leaveDialog.setCanceledOnTouchOutside(false);
            leaveDialog.setCancelable(false);
            String title = "确定退出当前房间，进入游戏吗？";
            // A room host sees a different prompt from other members.
            if (PlayApplication.isRoomHost()) {
                title = "本次直播将结束，确定退出房间吗？";
            }
            leaveDialog.showTips("", title, true, "确定");
            leaveDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                @Override
                public void onSubmitClick() {
                    leaveDialog.dismiss();
                    // closeType is set before close() runs, so close() sees the new value.
                    FloatViewManager.getInstance().getFloatView().closeType = 5;
                    FloatViewManager.getInstance().getFloatView().close();
                    // Joining happens only after the user confirms; if the dialog is never
                    // confirmed, the join does not happen.
                    joinRoomById(playMate.roomInfo.room_id);
                }
            });
            leaveDialog.show();
        } else {
            // When not in a voice room, the drag view is closed only if the drag player is showing, and
            // the room is then joined without asking.
            if (PlayApplication.isDragPlayerShowing()) {
                FloatViewManager.getInstance().closeDragView(true);
            }
            joinRoomById(playMate.roomInfo.room_id);
        }
    }

    private void joinRoomById(long roomId) {
        // Failures are silent here, so a room that fails to load simply is not entered.
        RoomApi.getRoomInfo(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String msg, String requestId) {

            }

            @Override
            public void onSuccess(Object data, String requestId) {
                if (data != null && data instanceof CreateGameRoomBean) {
                    CreateGameRoomBean roomBean = (CreateGameRoomBean) data;
                    int type = roomBean.type;
                    String name = roomBean.name;
                    long groupId = 0;
                    // groupId stays 0 when the room has no groups or the first group has no pivot.
                    if (!ListUtils.isEmpty(roomBean.group) && roomBean.group.get(0).pivot != null) {
                        groupId = roomBean.group.get(0).pivot.group_id;
                    }
                    GameBean labelType = roomBean.label_type;
                    // href comes first from label_type. Only when that is empty does room_type
                    // supply it: the href of its first subordinate if it has any, else its own.
                    // fullName always comes from room_type's name, never from the subordinate's.
                    // For example, with no label_type and a room_type with subordinates [A], href
                    // is A's href and fullName is room_type's name. When label_type gives an href,
                    // fullName stays "".
                    String href = "";
                    if (labelType != null) {
                        href = labelType.href;
                    }
                    String fullName = "";
                    if (TextUtils.isEmpty(href)) {
                        GameBean roomType = roomBean.room_type;
                        if (roomType != null) {
                            if (!ListUtils.isEmpty(roomType.subordinate)) {
                                roomType = roomBean.room_type.subordinate.get(0);
                            }
                            href = roomType.href;
                            fullName = roomBean.room_type.name;
                        }
                    }
                    // The id from the loaded room is used here, not the roomId passed in.
                    enterGameRoom(roomBean.id, href, groupId, fullName, name, type);
                }
            }
        });
    }

    public void enterGameRoom(long roomId, String href, long groupId, String fullName, String name, int type) {
        // Quits the same room before entering, as in the room presenter. On failure the message is
        // toasted and the view is not told.
        RoomApi.quitRoom(roomId, new ApiClient.ResultCallback() {

            @Override
            public void onFail(int code, String msg, String requestId) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onSuccess(Object data, String requestId) {
                if (getBaseView() != null) {
                    getBaseView().enterGameRoomSuccess(roomId, href, groupId, fullName, name, type);
                }
            }
        });
    }

    /**
     * A static class with explicit references, so the permission listener holds only the
     * presenter, playMate and activity it needs.
     */
    static class PlayMatesJoinCallback implements PermissionUtils.OnRequestPermissionListener {

        final PlayMatePresenter outer;
        final PlayMateBean playMate;
        final Activity activity;

        PlayMatesJoinCallback(PlayMatePresenter presenter, PlayMateBean playMate, Activity activity) {
            this.outer = presenter;
            this.playMate = playMate;
            this.activity = activity;
        }

        @Override
        public void onResponse(boolean requestSuccess) {
            // A denied permission ends the flow silently.
            if (requestSuccess) {
                // 房间类型为3或5时还需要录音权限
                int type = playMate.roomInfo.type;
                if (type == 3 || type == 5) {
                    // The return stops the join until the record-audio answer arrives.
                    // RecordAudioCallback reaches the presenter, activity and playMate through
                    // this callback.
                    PermissionUtils.getInstance().checkPermission(activity, new RecordAudioCallback(this), Manifest.permission.RECORD_AUDIO);
                    return;
                }
                outer.confirmLeaveAndJoin(activity, playMate);
            }
        }

        static class RecordAudioCallback implements PermissionUtils.OnRequestPermissionListener {
            final PlayMatesJoinCallback outer;

            RecordAudioCallback(PlayMatesJoinCallback join) {
                this.outer = join;
            }

            @Override
            public void onResponse(boolean requestSuccess) {
                if (requestSuccess) {
                    // Reaches the presenter through two outer links, and joins only once record
                    // audio has also been granted.
                    outer.outer.confirmLeaveAndJoin(outer.activity, outer.playMate);
                }
            }
        }
    }
}
