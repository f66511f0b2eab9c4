/*
 * Serves the user center screen through a UserCenterView. It loads the unread visitor count and
 * posts over UserApi and user center entries through the PiaXi SDK. It also leaves a room before
 * opening the SDK's user center, and opens the store page. Network callbacks check getBaseView()
 * for null before updating the view. Failed or unparseable visitor and post responses mostly fall
 * back to a zero count or an empty list rather than an error.
 */
package com.obvadex.renrenplay.android.main.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.presenter.view.UserCenterView;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alnedex.android.api.bean.usercenter.UserCenterNew;
import com.alnedex.library.piaxi.PiaXiSdk;
import com.alnedex.library.piaxi.callback.UserCenterCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPagePresenter extends BasePresenter<UserCenterView> {
    public MainPagePresenter(@NonNull Context context, UserCenterView baseView, String logTag) {
        super(context, baseView, logTag);
    }

    /**
     * 打开应用商店
     */
    public void openMarket(Activity activity) {
        try {
            // The market: URI with this app's package name opens its store page. If no installed
            // app can handle it, startActivity throws and the catch shows a toast instead.
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShortToast("您的手机没有安装Android应用市场");
            e.printStackTrace();
        }
    }

    /**
     * 退出当前房间并进入声声入戏
     */
    public void leaveRoomForGame(final Activity activity, final String pid, final int isCardGame) {
        // While in a room, opening the user center waits for confirmation. Unlike switchRoom in
        // HomePresenter, this dialog sets no cancelable flags, and playback is not stopped here.
        if (PlayApplication.isInRoom()) {
            CustomTipsDialog customTipsDialog = new CustomTipsDialog(activity);
            customTipsDialog.showTips("", PlayApplication.isRoomHost() ? "本次直播将结束，确定退出房间吗？" : "确定退出当前房间，进入声声入戏吗？", true,
                    "确定");
            customTipsDialog.show();
            // The listener is attached right after show(). On submit, the float state is set to 1
            // and the user center opens only when the float view exists; otherwise the tap does
            // nothing and the dialog stays open.
            customTipsDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                @Override
                public void onSubmitClick() {
                    if (FloatViewManager.getInstance() != null) {
                        if (FloatViewManager.getInstance().getFloatView() != null) {
                            FloatViewManager.getInstance().getFloatView().state = 1;
                            FloatViewManager.getInstance().getFloatView().refresh();
                            PiaXiSdk.openUserCenter(activity, pid, isCardGame);
                            customTipsDialog.dismiss();
                        }
                    }
                }
            });
        } else {
            // Outside a room, a float player that is showing is closed first, and then the user
            // center opens without asking.
            if (PlayApplication.isFloatPlayerShowing()) {
                FloatViewManager.getInstance().closeScrollDragView();
            }
            PiaXiSdk.openUserCenter(activity, pid, isCardGame);
        }
    }

    /**
     * 获取访客数
     */
    public void loadVisitCount() {
        UserApi.getUnreadVisitors(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject object = jsonObject.optJSONObject("data");
                    if (object != null) {
                        // optInt gives 0 when visit_count is absent. A missing data object, a
                        // JSONException or a failed request also shows 0.
                        int visit_count = object.optInt("visit_count");
                        if (getBaseView() != null) {
                            getBaseView().showVisitCount(visit_count);
                        }
                    } else {
                        if (getBaseView() != null) {
                            getBaseView().showVisitCount(0);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getBaseView() != null) {
                        getBaseView().showVisitCount(0);
                    }
                }
            }

            @Override
            public void onFail(int code, String showMsg, String msg) {
                if (getBaseView() != null) {
                    getBaseView().showVisitCount(0);
                }
            }
        });
    }

    /**
     * 刷新用户数据
     */
    public void loadUserCenterList(String pid) {
        // The 3 is passed to requestUserCenter as given. Failures are only logged.
        PiaXiSdk.requestUserCenter(pid, 3, new UserCenterCallback() {
            @Override public void onFail(int i, @NotNull String s, @NotNull String s1) {
                L.e("i=" + i + ",s=" + s + ",s1=" + s1);
            }

            @Override public void onSuccess(int i, @NotNull String s, @Nullable List<UserCenterNew> list, @NotNull String s1) {
                // The size is read from list before the view is called; a null list logs as 0.
                L.e("i=" + i + ",s=" + s + ",size=" + (list == null ? 0 : list.size()) + ",s1=" + s1);
                if (getBaseView() != null) {
                    // The list goes to the view unchanged and may be null.
                    getBaseView().showUserCenterList(list);
                }
            }
        });
    }

    /**
     * 获取用户帖子
     */
    public void loadDynamics() {
        UserApi.getDynamics(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray dynamicArray = jsonObject.optJSONArray("data");
                    // A missing array, an empty array or an empty parse sends a new empty list, so
                    // the view never gets null from here.
                    if (dynamicArray != null && dynamicArray.length() > 0) {
                        Gson jsonParser = new Gson();
                        List<DynamicBean> dynamicBeans = jsonParser.fromJson(dynamicArray.toString(), new TypeToken<List<DynamicBean>>() {
                        }.getType());
                        if (!ListUtils.isEmpty(dynamicBeans)) {
                            if (getBaseView() != null) {
                                getBaseView().showDynamics(dynamicBeans);
                            }
                        } else {
                            if (getBaseView() != null) {
                                getBaseView().showDynamics(new ArrayList<DynamicBean>());
                            }
                        }
                    } else {
                        if (getBaseView() != null) {
                            getBaseView().showDynamics(new ArrayList<DynamicBean>());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, String showMsg, String msg) {

            }
        });
    }
}
