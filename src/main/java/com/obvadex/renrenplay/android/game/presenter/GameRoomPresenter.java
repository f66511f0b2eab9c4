/*
 * Handles game room actions for a view: creating a room for a game picked in a dialog, finding a
 * room from a code typed into a search dialog, loading a room's details and the first page of the
 * room list, and entering a room. The dialog listeners feed the private createRoomForGame and
 * joinRoomByCode, and both need checkPhoneBound to pass first. Each action is one RoomApi request
 * with a callback. Most failures toast the server message. A success reaches the view only while
 * it is attached and, for object results, only when the data is a CreateGameRoomBean.
 */
package com.obvadex.renrenplay.android.game.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.game.view.GameRoomView;
import com.obvadex.renrenplay.android.home.beans.CreateGameRoomBean;
import com.obvadex.renrenplay.android.home.beans.GameBean;
import com.obvadex.renrenplay.android.home.beans.GameRoomBean;
import com.obvadex.renrenplay.android.home.views.CreateGameRoomDialog;
import com.obvadex.renrenplay.android.mine.activitys.EditInfoActivity;
import com.obvadex.renrenplay.android.room.views.SearchVoiceRoomDialog;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏房间Presenter，处理游戏房间业务逻辑与View层交互
 */
public class GameRoomPresenter extends BasePresenter<GameRoomView> {
    /**
     * Kept so the dialogs can be built from it. Phone-binding checks use the Activity passed into
     * each call instead.
     */
    private Context context;

    public GameRoomPresenter(@NonNull Context context, GameRoomView baseView, String tag) {
        super(context, baseView, tag);
        this.context = context;
    }

    /**
     * 请求创建游戏房间的Api，创建成功后通知View
     *
     * @param activity {@link Activity}
     * @param bean     {@link GameBean}
     */
    private void createRoomForGame(Activity activity, GameBean bean) {
        // When checkPhoneBound returns false, no request is sent.
        if (!EditInfoActivity.checkPhoneBound(activity)) {
            return;
        }
        // The room is created from the game's name and id. The view then gets href, full_name and
        // name from the chosen GameBean, and the type from the created room.
        RoomApi.createSimpleRoom(bean.name, bean.id, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String msg, String requestId) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onSuccess(Object data, String requestId) {
                // A successful response whose data is not a CreateGameRoomBean is dropped without
                // any message.
                if (data != null && data instanceof CreateGameRoomBean) {
                    if (getBaseView() == null) {
                        return;
                    }
                    CreateGameRoomBean roomBean = (CreateGameRoomBean) data;
                    getBaseView().showRoomCreated(roomBean, bean.href, bean.full_name, bean.name, roomBean.type);
                }
            }
        });
    }

    /**
     * 根据房间邀请码加入房间
     *
     * @param activity {@link Activity}
     * @param code     邀请码
     */
    private void joinRoomByCode(Activity activity, String code) {
        if (!EditInfoActivity.checkPhoneBound(activity)) {
            return;
        }
        // The typed code is sent as the room detail key, and a matching room comes back through
        // onRoomFoundByCode.
        RoomApi.getRoomDetail(code, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String msg, String requestId) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onSuccess(Object data, String requestId) {
                if (data != null && data instanceof CreateGameRoomBean) {
                    if (getBaseView() == null) {
                        return;
                    }
                    getBaseView().onRoomFoundByCode((CreateGameRoomBean) data);
                }
            }
        });
    }

    /**
     * 进入房间，先退出已有房间
     *
     * @param roomId   房间ID
     * @param href     房间游戏对应的跳转链接
     * @param groupId  房间所属圈子ID
     * @param fullName 游戏名称
     * @param name     房间名
     * @param type     房间类型
     */
    public void enterRoom(long roomId, String href, long groupId, String fullName, String name, int type) {
        // The same roomId is quit first and then entered. The view is told to enter only after the
        // quit succeeds; on failure the message is toasted and nothing is entered.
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
     * 加载房间详情
     */
    public void loadRoomDetail(long roomId) {
        RoomApi.getRoomInfo(roomId, new ApiClient.ResultCallback() {

            @Override
            public void onFail(int code, String msg, String requestId) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onSuccess(Object data, String requestId) {
                if (data != null && data instanceof CreateGameRoomBean) {
                    if (getBaseView() == null) {
                        return;
                    }
                    getBaseView().onRoomDetailLoaded((CreateGameRoomBean) data);
                }
            }
        });
    }

    /**
     * 加载房间列表
     */
    public void loadRoomList() {
        // Always asks for page 1, so calling this again reloads the first page.
        RoomApi.getPagedList(1, new ApiClient.ResultCallback() {

            // Failures are silent, and the view keeps whatever list it already had.
            @Override
            public void onFail(int code, String msg, String requestId) {
            }

            @Override
            public void onSuccess(Object data, String json) {
                // The body is read from the json string, not from data. Only a non-empty
                // "data" array that yields a non-empty list reaches the view.
                if (!TextUtils.isEmpty(json)) {
                    JSONObject resultObject;
                    JSONArray list;
                    try {
                        resultObject = new JSONObject(json);
                        list = resultObject.optJSONArray("data");
                        if (list != null && list.length() > 0) {
                            Gson parser = new Gson();
                            // Gson maps each element of the "data" array to a GameRoomBean by
                            // field names.
                            List<GameRoomBean> hotList = parser.fromJson(list.toString(), new TypeToken<List<GameRoomBean>>() {
                            }.getType());
                            if (!ListUtils.isEmpty(hotList)) {
                                // Checked only after parsing, just before the view is used.
                                if (getBaseView() == null) {
                                    return;
                                }
                                getBaseView().showGameRoomList(hotList);
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged, and the view is left unchanged.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 显示创建房间弹框
     *
     * @param activity  {@link Activity}
     * @param gameBeans 游戏列表
     */
    public void showCreateRoomDialog(Activity activity, List<GameBean> gameBeans) {
        // A null or empty game list opens no dialog.
        if (ListUtils.isEmpty(gameBeans)) {
            return;
        }
        // The dialog is built from the stored context, while the activity is carried on to
        // createRoomForGame for the phone check.
        CreateGameRoomDialog roomCreateDialog = new CreateGameRoomDialog(context, gameBeans);
        roomCreateDialog.show();
        roomCreateDialog.setRoomCreateListener(new CreateGameRoomDialog.RoomCreateListener() {
            @Override
            public void onRoomCreate(GameBean gameBean) {
                // A null game choice is ignored, so no create request is sent.
                if (gameBean == null) {
                    return;
                }
                createRoomForGame(activity, gameBean);
            }
        });
    }

    /**
     * 显示搜索房间弹框
     *
     * @param activity {@link Activity}
     */
    public void showSearchRoomDialog(Activity activity) {
        SearchVoiceRoomDialog roomDialog = new SearchVoiceRoomDialog(context, 2);
        roomDialog.show();
        roomDialog.setOnSearchListener(new SearchVoiceRoomDialog.VoiceRoomSearchListener() {
            @Override
            public void onSearch(String content) {
                // Whatever is typed is treated as a room code.
                joinRoomByCode(activity, content);
            }
        });
    }
}
