/*
 * Drives the nearby play-mate screen. locate asks LocationManager2 for a position and hands either
 * the coordinates or a failure to the attached NearbyView. loadPlayMates turns the screen's filter
 * labels into numeric codes and fetches one page of mates through RoomApi. Every outcome is
 * reported only when getBaseView() returns a view.
 */
package com.obvadex.renrenplay.android.friend.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.home.beans.PlayMateBean;
import com.obvadex.renrenplay.android.message.view.NearbyView;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.LocationManager2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附近的陪玩 presenter
 */

public class NearbyPlayMatePresenter extends BasePresenter<NearbyView> {
    public NearbyPlayMatePresenter(@NonNull Context context, NearbyView view, String tag) {
        super(context, view, tag);
    }

    /**
     * Each callback fires one view method: onLocationUpdated with the coordinates, or
     * showLocationSearchFailed. The error code string is not passed on.
     */
    public void locate(Activity activity) {
        LocationManager2.getInstance().requestLocation(activity, new LocationManager2.LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude) {
                if (getBaseView() != null) {
                    getBaseView().onLocationUpdated(latitude, longitude);
                }
            }

            @Override
            public void onError(String code) {
                if (getBaseView() != null) {
                    getBaseView().showLocationSearchFailed();
                }
            }
        });
    }

    /**
     * 加载陪玩数据
     *
     * @param nextPlace 下标
     * @param gender    性别
     * @param type      类型
     * @param latitude  纬度
     * @param longitude 经度
     */
    public void loadPlayMates(int nextPlace, String gender, String type, String latitude, String longitude) {
        // The female label gives 2, the male label gives 1, and anything else gives 0. A switch on
        // a null String throws NullPointerException, so gender and type must be non-null.
        int genderInt;
        switch (gender) {
            case "女":
                genderInt = 2;
                break;
            case "男":
                genderInt = 1;
                break;
            default:
                genderInt = 0;
                break;
        }
        int typeInt;
        // The nearby label gives type 2; every other label, including an empty one, gives 1.
        switch (type) {
            case "附近":
                typeInt = 2;
                break;
            default:
                typeInt = 1;
                break;
        }
        // The page size is fixed at 50. The API takes longitude before latitude, the reverse of
        // this method's parameter order. For example, gender "男" with type "附近" sends codes 1 and
        // 2.
        RoomApi.getNearbyPlayMates(nextPlace, 50, genderInt, typeInt, longitude, latitude, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String msg, String errorResult) {
                // Only the raw error body is logged; the code and message are dropped before the
                // view is told the load failed.
                L.e(errorResult);
                if (getBaseView() != null) {
                    getBaseView().onLoadFailed();
                }
            }

            @Override
            public void onSuccess(Object result, String jsonResult) {
                // The list sits at data.data. A missing object, missing array, empty list or parse
                // error all end in onLoadFailed, so an attached view gets exactly one
                // callback per response.
                try {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        JSONArray array = data.optJSONArray("data");
                        if (array != null) {
                            // Gson maps the inner array to PlayMateBean objects. A non-empty
                            // result is shown, and the return skips the failure calls below.
                            List<PlayMateBean> playMatetList = new com.google.gson.Gson().fromJson(array.toString(), new com.google.gson.reflect.TypeToken<List<PlayMateBean>>() {
                            }.getType());
                            if (!ListUtils.isEmpty(playMatetList)) {
                                if (getBaseView() != null) {
                                    getBaseView().showPlayMates(playMatetList);
                                }
                                return;
                            } else if (getBaseView() != null) {
                                getBaseView().onLoadFailed();
                            }
                        } else if (getBaseView() != null) {
                            getBaseView().onLoadFailed();
                        }
                    } else if (getBaseView() != null) {
                        getBaseView().onLoadFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getBaseView() != null) {
                        getBaseView().onLoadFailed();
                    }
                }
            }
        });
    }
}
