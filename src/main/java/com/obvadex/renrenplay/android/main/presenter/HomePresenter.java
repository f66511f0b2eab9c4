/*
 * Drives the home screen through a GameRoomView: each public method starts a RoomApi request, a
 * PiaXi SDK call or a dialog, and passes results to the view from the callback. Every callback
 * checks getBaseView() for null before each view call, so a result that arrives after the view is
 * gone is dropped. loadHomeData is the central path: it parses one combined JSON response into the
 * game list, user info, live rooms, activities, recommended players and task points. When a game
 * entry with id 26 appears, it chains into loadTopUsers, which trims the list through
 * pickRandomThree. switchRoom and createGameRoom check room state, phone binding and real-name
 * status before the view or the API is asked to continue.
 */
package com.obvadex.renrenplay.android.main.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.desktop.bean.LiveInTheRoomBean;
import com.obvadex.renrenplay.android.desktop.views.AddFriendPopupDialog;
import com.obvadex.renrenplay.android.desktop.views.YouthModelDialog;
import com.obvadex.renrenplay.android.home.beans.ActivitiesBean;
import com.obvadex.renrenplay.android.home.beans.CreateGameRoomBean;
import com.obvadex.renrenplay.android.home.beans.GameBean;
import com.obvadex.renrenplay.android.home.beans.GamePlayUserBean;
import com.obvadex.renrenplay.android.home.beans.HttpResult;
import com.obvadex.renrenplay.android.home.beans.TaskPointBean;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.presenter.view.GameRoomView;
import com.obvadex.renrenplay.android.mine.activitys.EditInfoActivity;
import com.obvadex.renrenplay.android.mine.activitys.RealnameAuthActivity;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.api.VoiceStationPlayer;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alnedex.android.api.bean.usercenter.PiaXiUserTopListBean;
import com.alnedex.library.piaxi.PiaXiSdk;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomePresenter extends BasePresenter<GameRoomView> {
    private Context context;

    public HomePresenter(@NonNull Context context, GameRoomView baseView, String logTag) {
        super(context, baseView, logTag);
        this.context = context;
    }

    /**
     * 进入游戏房间
     */
    public void enterGameRoom(final long roomId, final String roomName, final long gameId, final String gameName, final String coverImg, final int orientation) {
        // On success the caller's arguments go back unchanged to enterGameRoomSuccess, and the
        // response body is not read. On failure only the server's display message is toasted, and
        // the view is not told.
        RoomApi.enterRoom(roomId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String json) {
                if (getBaseView() != null) {
                    getBaseView().enterGameRoomSuccess(roomId, roomName, gameId, gameName, coverImg, orientation);
                }
            }

            @Override
            public void onFail(int code, String showMsg, String msg) {
                ToastUtils.showShortToast(showMsg);
            }
        });
    }

    /**
     * 获取首页banner
     */
    public void loadActivities() {
        // The argument 4 is passed to getActivities as given. Only a data object that is an
        // ActivitiesBean reaches the view. Failures are ignored, so the banner keeps whatever it
        // showed before.
        RoomApi.getActivities(4, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String json) {
                if (data != null && data instanceof ActivitiesBean) {
                    if (getBaseView() != null) {
                        getBaseView().showActivity((ActivitiesBean) data);
                    }
                }
            }

            @Override
            public void onFail(int code, String showMsg, String msg) {

            }
        });
    }

    /**
     * 初始化首页数据
     */
    public void loadHomeData() {
        RoomApi.getHomeData(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String json) {
                // showEmptyState is called first on every success, before any parsing. The later
                // calls in this method fill the view in, and the outer catch calls showEmptyState
                // again if parsing throws.
                if (getBaseView() != null) {
                    getBaseView().showEmptyState();
                }
                // Maps game id to full_name. It is filled from the game list and later used to set
                // game_name on recommended players whose type matches an id. When the game list is
                // missing it stays empty, and no player names are set.
                Map<Integer, String> map = new HashMap<>();
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // Any code other than RESULT_OK leaves only the empty state set above.
                        // dataObj is used without a null check, so a response lacking "data"
                        // throws and ends in the outer catch.
                        if (jsonObject.optInt("code") == HttpResult.RESULT_OK) {
                            JSONObject dataObj = jsonObject.optJSONObject("data");
                            JSONArray gameArray = dataObj.optJSONArray("game/list");
                            if (gameArray != null && gameArray.length() > 0) {
                                Gson jsonParser = new Gson();
                                List<GameBean> list = jsonParser.fromJson(gameArray.toString(), new TypeToken<List<GameBean>>() {
                                }.getType());
                                if (!ListUtils.isEmpty(list)) {
                                    boolean isShowRadioView = false;
                                    String bg = "";
                                    // An explicit iterator lets the id 26 entry be removed while
                                    // walking the list. Removing through the list itself inside a
                                    // for-each would throw ConcurrentModificationException.
                                    Iterator<GameBean> iterator = list.iterator();
                                    while (iterator.hasNext()) {
                                        GameBean gameBean = iterator.next();
                                        if (gameBean != null) {
                                            // The entry with id 26 is taken out of the displayed
                                            // list, sets isShowRadioView and supplies bg from its
                                            // img. It is still put into the map below, so players
                                            // of that type can still get its name.
                                            if (gameBean.id == 26) {
                                                isShowRadioView = true;
                                                if (gameBean.img != null) {
                                                    bg = gameBean.img.home_background_image;
                                                }
                                                iterator.remove();
                                            }
                                            map.put((int) gameBean.id, gameBean.full_name);
                                        }
                                    }
                                    if (getBaseView() != null) {
                                        getBaseView().showGameList(list, isShowRadioView, bg, map);
                                    }
                                    // Top users are requested only when the id 26 entry was found,
                                    // and only after showGameList has been called with the flag.
                                    if (isShowRadioView) {
                                        loadTopUsers();
                                    }
                                }
                            }
                            JSONObject userInfo = dataObj.optJSONObject("user/info");
                            if (userInfo != null) {
                                // The user info and live room sections each have their own try. A
                                // malformed section there is skipped without stopping the sections
                                // after it.
                                try {
                                    Gson jsonParser = new Gson();
                                    UserBean userBean = jsonParser.fromJson(userInfo.toString(), UserBean.class);
                                    // The parsed bean and its raw JSON text are both saved to the
                                    // session before the view is updated. The view only receives a
                                    // non-null bean.
                                    UserSessionManager.getInstance().saveUserInfo(userBean, userInfo.toString());
                                    if (getBaseView() != null && userBean != null) {
                                        getBaseView().setUserInfo(userBean);
                                    }
                                } catch (Exception e) {
                                }
                            }
                            JSONArray liveRoomArray = dataObj.optJSONArray("voice/home_recommend");
                            if (liveRoomArray != null) {
                                try {
                                    Gson jsonParser = new Gson();
                                    List<LiveInTheRoomBean> liveInTheRoomBeans = jsonParser.fromJson(liveRoomArray.toString(), new TypeToken<List<LiveInTheRoomBean>>() {
                                    }.getType());
                                    if (getBaseView() != null) {
                                        getBaseView().showLiveRooms(liveInTheRoomBeans);
                                    }
                                } catch (Exception e) {
                                }
                            }
                            // There is no inner try here. A missing "activities" object is
                            // skipped, and the player and task point sections still run.
                            JSONObject activitiesObj = dataObj.optJSONObject("activities");
                            Gson jsonParser = new Gson();
                            ActivitiesBean activitiesBean = activitiesObj == null ? null : jsonParser.fromJson(activitiesObj.toString(), ActivitiesBean.class);
                            if (activitiesBean != null) {
                                if (getBaseView() != null) {
                                    getBaseView().showActivity(activitiesBean);
                                }
                            }
                            // This block shows recommended players with the flag true;
                            // loadGameUsers shows them with false. A missing array, an empty array
                            // or an empty parsed list calls refreshGameList instead.
                            JSONArray gameUsers = dataObj.optJSONArray("game/home_recommend_user");
                            if (gameUsers != null && gameUsers.length() > 0) {
                                Gson jsonParserUser = new Gson();
                                List<GamePlayUserBean> gamePlayUserBeanList = jsonParserUser.fromJson(gameUsers.toString(), new TypeToken<List<GamePlayUserBean>>() {
                                }.getType());
                                if (!ListUtils.isEmpty(gamePlayUserBeanList)) {
                                    for (int p = 0; p < gamePlayUserBeanList.size(); p++) {
                                        GamePlayUserBean gamePlayUserBean = gamePlayUserBeanList.get(p);
                                        if (gamePlayUserBean != null) {
                                            // Names come from the map by type. For example, a
                                            // player with type 3 gets map.get(3) when the game
                                            // list held id 3; otherwise its game_name stays as
                                            // parsed.
                                            if (map.containsKey(gamePlayUserBean.type)) {
                                                gamePlayUserBeanList.get(p).game_name = map.get(gamePlayUserBean.type);
                                            }
                                        }
                                    }
                                    if (getBaseView() != null) {
                                        getBaseView().showPlayers(gamePlayUserBeanList, true);
                                    }
                                } else {
                                    if (getBaseView() != null) {
                                        getBaseView().refreshGameList();
                                    }
                                }
                            } else {
                                if (getBaseView() != null) {
                                    getBaseView().refreshGameList();
                                }
                            }
                            // A missing "task/point" object shows 0.
                            JSONObject pointObj = dataObj.optJSONObject("task/point");
                            Gson jsonParserTask = new Gson();
                            TaskPointBean taskPointBean = pointObj == null ? null : jsonParserTask.fromJson(pointObj.toString(), TaskPointBean.class);
                            if (taskPointBean != null) {
                                if (getBaseView() != null) {
                                    getBaseView().showTaskPoints(taskPointBean.task_point);
                                }
                            } else {
                                if (getBaseView() != null) {
                                    getBaseView().showTaskPoints(0);
                                }
                            }
                        }
                    } catch (Exception e) {
                        if (getBaseView() != null) {
                            getBaseView().showEmptyState();
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String showMsg, String msg) {
                if (getBaseView() != null) {
                    getBaseView().showEmptyState();
                }
            }
        });
    }

    /**
     * 刷新游戏列表
     */
    public void loadGameUsers(int game_type) {
        // Only the "data" array is read, and no result code is checked. A non-empty parsed list
        // goes to showPlayers. A missing or empty array, or an empty parse, calls refreshGameList.
        // Any exception only dismisses loading.
        RoomApi.getGameUsers(game_type, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray userArray = jsonObject.optJSONArray("data");
                    if (userArray != null && userArray.length() > 0) {
                        Gson jsonParser = new Gson();
                        List<GamePlayUserBean> gamePlayUserBeanList = jsonParser.fromJson(userArray.toString(), new TypeToken<List<GamePlayUserBean>>() {
                        }.getType());
                        if (!ListUtils.isEmpty(gamePlayUserBeanList)) {
                            if (getBaseView() != null) {
                                getBaseView().showPlayers(gamePlayUserBeanList, false);
                            }
                        } else {
                            if (getBaseView() != null) {
                                getBaseView().refreshGameList();
                            }
                        }
                    } else {
                        if (getBaseView() != null) {
                            getBaseView().refreshGameList();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getBaseView() != null) {
                        getBaseView().dismissLoading();
                    }
                }
            }

            @Override
            public void onFail(int code, String showMsg, String msg) {
                // A failed request toasts the server message and dismisses loading, without
                // refreshing the list.
                ToastUtils.showShortToast(showMsg);
                if (getBaseView() != null) {
                    getBaseView().dismissLoading();
                }
            }
        });
    }

    /**
     * 请求top用户头像和昵称
     */
    public void loadTopUsers() {
        PiaXiSdk.requestUserTopList(new com.alnedex.library.piaxi.callback.TopListCallback() {
            @Override
            public void onTopListLoaded(int i, @NotNull String s, @NotNull List<PiaXiUserTopListBean> list) {
                L.e("i=" + i + ",s=" + s + ",size=" + (list == null ? "null" : list.size()));
                if (!ListUtils.isEmpty(list)) {
                    // Keeps only entries that have a non-null user with a non-empty pid. If none
                    // pass, showTopUsers still gets an empty list, because the outer check looked
                    // at the unfiltered list.
                    List<PiaXiUserTopListBean> newList = new ArrayList<>();
                    for (int index = 0; index < list.size(); index++) {
                        PiaXiUserTopListBean bean = list.get(index);
                        if (bean != null) {
                            if (bean.getUser() != null) {
                                if (!TextUtils.isEmpty(bean.getUser().getPid())) {
                                    newList.add(bean);
                                }
                            }
                        }
                    }
                    // Trimming happens only above three entries, which also meets
                    // pickRandomThree's need for at least three. With three or fewer, the filtered
                    // list is shown whole and in order. For example, 7 kept entries become 3
                    // distinct random ones.
                    if (newList.size() > 3) {
                        newList = pickRandomThree(newList);
                    }
                    if (getBaseView() != null) {
                        getBaseView().showTopUsers(newList);
                    }
                }
            }

            @Override
            public void onFail(int i, @NotNull String s) {
                // Failure is only logged, and the view is not told.
                L.e("i=" + i + ",s=" + s);
            }
        });
    }

    /**
     * 随机提取3个数据
     */
    private List<PiaXiUserTopListBean> pickRandomThree(List<PiaXiUserTopListBean> piaXiUserTopListBeans) {
        // Precondition: the list holds at least three entries. With fewer, the loops below can
        // never find distinct indices and would not end. The result keeps the order of the draws,
        // not the list order.
        List<PiaXiUserTopListBean> newList = new ArrayList<>();
        int size = piaXiUserTopListBeans.size();
        Random random = new Random();
        int index1 = random.nextInt(size);
        // index2 and index3 start equal to index1, so each is drawn at random until it differs
        // from the earlier ones.
        int index2 = index1;
        while (index2 == index1) {
            index2 = random.nextInt(size);
        }
        int index3 = index1;
        // Example: with size 4, index1 = 2 and index2 = 0, index3 is drawn again until it is 1 or
        // 3.
        while (index3 == index1 || index3 == index2) {
            index3 = random.nextInt(size);
        }
        L.e("random:1=" + index1 + ",2=" + index2 + ",3=" + index3);
        newList.add(piaXiUserTopListBeans.get(index1));
        newList.add(piaXiUserTopListBeans.get(index2));
        newList.add(piaXiUserTopListBeans.get(index3));
        return newList;
    }

    /**
     * 获取任务积分
     */
    public void loadTaskPoint() {
        RoomApi.getTaskPoints(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String json) {
                // A missing or wrongly typed data object shows 0 points, the same as a failed
                // request.
                if (data != null && data instanceof TaskPointBean) {
                    if (getBaseView() != null) {
                        getBaseView().showTaskPoints(((TaskPointBean) data).task_point);
                    }
                } else {
                    if (getBaseView() != null) {
                        getBaseView().showTaskPoints(0);
                    }
                }
            }

            @Override
            public void onFail(int code, String showMsg, String msg) {
                if (getBaseView() != null) {
                    getBaseView().showTaskPoints(0);
                }
            }
        });
    }

    /**
     * 切换房间判断
     */
    public void switchRoom(Activity activity, int gameType, String lid) {
        // Both players are stopped before any dialog, so playback ends whether or not the switch
        // goes ahead.
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stop(true);
        }
        if (VoiceStationPlayer.getInstance().isPrepared()) {
            VoiceStationPlayer.getInstance().stopPlayback(false);
        }
        // While in a room, the switch waits on a dialog that touching outside or pressing back
        // cannot dismiss. Hosts see a different message from other users. The switch itself
        // continues in the view's continueRoomSwitch.
        if (PlayApplication.isInRoom()) {
            CustomTipsDialog customTipsDialog = new CustomTipsDialog(activity);
            customTipsDialog.setCanceledOnTouchOutside(false);
            customTipsDialog.setCancelable(false);
            customTipsDialog.showTips("", PlayApplication.isRoomHost() ? "本次直播将结束，确定退出房间吗？" : "确定退出当前房间，进入游戏吗？", true,
                    "确定");
            customTipsDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                @Override
                public void onSubmitClick() {
                    customTipsDialog.dismiss();
                    // The float view's state is set to 5 and redrawn before the view continues the
                    // switch.
                    FloatViewManager.getInstance().getFloatView().state = 5;
                    FloatViewManager.getInstance().getFloatView().refresh();
                    if (getBaseView() != null) {
                        getBaseView().continueRoomSwitch(gameType, lid);
                    }
                }
            });
            customTipsDialog.show();
        } else {
            // Outside a room no confirmation is asked. A float window that is showing is closed
            // first.
            if (PlayApplication.isFloatWindowShowing()) {
                FloatViewManager.getInstance().closeDragView(true);
            }
            if (getBaseView() != null) {
                getBaseView().continueRoomSwitch(gameType, lid);
            }
        }
    }

    /**
     * 创建游戏房间
     */
    public void createGameRoom(Activity activity, String gameId) {
        // Both checks run in order, phone binding then real-name. If either returns false, the
        // call ends before any request is sent.
        if (EditInfoActivity.checkPhoneBound(activity) == false) {
            return;
        }
        if (RealnameAuthActivity.checkRealNameAuth(activity) == false) {
            return;
        }
        RoomApi.createGameRoom(gameId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String json) {
                // Only a CreateGameRoomBean reaches the view. Failures toast the server's message.
                if (data != null && data instanceof CreateGameRoomBean) {
                    if (getBaseView() != null) {
                        getBaseView().showCreatedRoom((CreateGameRoomBean) data);
                    }
                }
            }

            @Override
            public void onFail(int code, String showMsg, String msg) {
                ToastUtils.showShortToast(showMsg);
            }
        });
    }

    /**
     * 展示添加好友弹框
     */
    public void showTopDialog(Activity activity) {
        Dialog dialog = new AddFriendPopupDialog(activity);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Offsets are fractions of the display size. For example, on a 1080x2400 display x = 972
        // and y = 108.
        layoutParams.x = (int) (display.getWidth() * 0.9);
        layoutParams.y = (int) (display.getHeight() * 0.045);
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
        // Gravity TOP is set after show(), on the window of the dialog already showing. The x and
        // y attributes were applied before show().
        dialogWindow.setGravity(Gravity.TOP);
    }

    /**
     * 青少年模式
     */
    public void showYouthModel(Context context) {
        // A new dialog is built on each call, from the context argument rather than the stored
        // field.
        YouthModelDialog youthModelDialog = new YouthModelDialog(context);
        youthModelDialog.show();
    }
}
