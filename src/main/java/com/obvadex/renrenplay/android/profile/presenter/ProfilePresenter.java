/*
 * Drives a profile-editing screen and pushes each change to the VerifyView. It keeps as state the
 * edited sex, nickname, avatar URL, the chosen province and city, and a goods id. initFromBundle
 * seeds that state and the view; checkNickName, uploadAvatar and the address picker update it.
 * saveProfile reads all of it and sends an order request for the goods id batched with a profile
 * update. The city list is fetched once and then reused, and a successful save updates the session
 * manager and the cached user before the view is told.
 */
package com.obvadex.renrenplay.android.profile.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.account.InputValidator;
import com.obvadex.renrenplay.android.account.UserApi;
import com.obvadex.renrenplay.android.account.UserCache;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.account.view.VerifyView;
import com.obvadex.renrenplay.android.find.widget.ResultCallback;
import com.obvadex.renrenplay.android.find.widget.StringActionListener;
import com.obvadex.renrenplay.android.home.beans.HttpResult;
import com.obvadex.renrenplay.android.login.bean.CitysBean;
import com.obvadex.renrenplay.android.login.bean.DefaultHead;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.login.views.AddressSelectorDialog;
import com.obvadex.renrenplay.android.net.api.HttpResultCallback;
import com.obvadex.renrenplay.android.network.api.MallApi;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.HttpRequest;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.LoadingDialog;
import com.tencentsdk.qcloud.tim.uikit.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * function：用户个人资料编辑
 */
public class ProfilePresenter extends BasePresenter<VerifyView> {
    /**
     * Sex code: 1 selects the male default avatar, and any other value selects the female one.
     */
    private int sex;
    // 用户昵称
    private String nickName;
    // 商品信息
    private String goodsId;
    // 头像URL
    private String avatarUrl;

    /**
     * City tree cache; it is filled by the first fetch that returns a non-empty data array and
     * reused after that.
     */
    private List<CitysBean> cityList;
    /**
     * The last picked province and city; saveProfile sends their codes, or empty strings when
     * nothing was picked.
     */
    private CitysBean province;
    private CitysBean city;

    public ProfilePresenter(@NonNull Activity activity, VerifyView baseView, String TAG) {
        super(activity, baseView, TAG);
    }

    /**
     * Calls back at once with the cache when it is non-empty; otherwise it fetches. On failure, a
     * bad reply or an empty array, the callback still runs with whatever cityList held, which may
     * be null.
     */
    private void loadCityList(ResultCallback<List<CitysBean>> callback) {
        if (ListUtils.isEmpty(cityList)) {
            UserApi.getCityList(new ApiClient.ResultCallback() {
                @Override
                public void onFail(int alertType, String toast, String errorMsg) {
                    L.e(errorMsg);
                    callback.onResult(cityList);
                }

                @Override
                public void onSuccess(Object tag, String response) {
                    try {
                        JSONObject jo = new JSONObject(response);
                        JSONArray ja = jo.optJSONArray("data");
                        if (ja != null && ja.length() > 0) {
                            cityList = new Gson().fromJson(ja.toString(),
                                    new TypeToken<List<CitysBean>>() {}.getType());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    callback.onResult(cityList);
                }
            });
        } else {
            callback.onResult(cityList);
        }
    }

    public void initFromBundle(Bundle args) {
        // Missing keys give "" for the avatar and nickname and 0 for sex; goods has no default and
        // may be null.
        avatarUrl = args.getString("avatar", "");
        nickName = args.getString("nick_name", "");
        sex = args.getInt("sex");
        goodsId = args.getString("goods");

        // With no nickname a generated one is requested; it is only displayed, since
        // loadAutoNickName writes to a local variable and not to the nickName field.
        if (TextUtils.isEmpty(nickName)) {
            loadAutoNickName();
        } else {
            getBaseView().showNickName(nickName);
        }

        // getLastUser must return a user here, because default_avatar is read without a null
        // check.
        UserBean userBean = UserCache.getInstance().getLastUser();
        // “男”，“女”默认头像
        DefaultHead defaultHead = userBean.default_avatar;
        // The default avatar is used only when none was passed; e.g. sex 1 gives defaultHead.male,
        // and sex 0 or 2 gives defaultHead.female.
        if (defaultHead != null && TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = sex == 1 ? defaultHead.male : defaultHead.female;
        }
        getBaseView().showAvatar(avatarUrl);
        getBaseView().showSex(sex);
    }


    /**
     * 校验昵称
     */
    public String checkNickName(String nick) {
        // Stores the text even when it is empty; a null return means the name is acceptable, and
        // any other return is the message to show.
        nickName = nick;
        if (TextUtils.isEmpty(nickName)) {
            return "请输入用户名";
        }
        return null;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Sends the current sex field, so call this after sex is set; the reply's data string is shown
     * only while the view is attached.
     */
    public void loadAutoNickName() {
        UserApi.getAutoNickName(new ApiClient.ResultCallback() {
            @Override
            public void onFail(int alertType, String toast, String errorMsg) {
                L.e("getAutoNickName----" + errorMsg);
            }

            @Override
            public void onSuccess(Object tag, String response) {
                L.e("getAutoNickName----" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    String nickName = json.optString("data");
                    if (!TextUtils.isEmpty(nickName) && getBaseView() != null) {
                        getBaseView().showNickName(nickName);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, sex);
    }

    /**
     * 选择省市
     */
    public void showAddressPicker(Context context) {
        loadCityList(new ResultCallback<List<CitysBean>>() {
            @Override
            public void onResult(List<CitysBean> citys) {
                // The view may have gone while the list loaded; in that case nothing is shown.
                if (getBaseView() == null) {
                    return;
                }
                // A null or empty list, e.g. after a failed fetch, only shows a toast.
                if (ListUtils.isEmpty(citys)) {
                    ToastUtils.showLongToast("请稍后再试");
                    return;
                }
                AddressSelectorDialog dialog = new AddressSelectorDialog(context, citys);
                dialog.show();
                dialog.setOnAddressSelectedListener(new AddressSelectorDialog.OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(CitysBean province, CitysBean city, int position) {
                        // Builds "province·city": picking A and B gives "A·B", a province alone
                        // gives "A·", and a null name adds nothing. The stored fields change only
                        // for non-null picks, so an earlier choice survives a null one.
                        StringBuilder builder = new StringBuilder();
                        if (province != null) {
                            ProfilePresenter.this.province = province;
                            builder.append(province.name == null ? "" : province.name);
                            builder.append("·");
                        }
                        if (city != null) {
                            ProfilePresenter.this.city = city;
                            builder.append(city.name == null ? "" : city.name);
                        }
                        getBaseView().showCity(builder.toString());
                    }
                });
            }
        });
    }

    public void saveProfile(Context context) {
        // validateNickname needs a non-null nickName, which initFromBundle or checkNickName
        // provides; on failure only the validator's toast appears.
        if (!InputValidator.validateNickname(nickName))
            return;

        // Non-cancelable loading dialog; only nodejsHandler dismisses it, on both success and
        // failure.
        final LoadingDialog dialog = LoadingDialog.showDialog(context, "保存中…", false);

        // The order result only toasts its msg when it is not ok; it never touches the dialog or
        // the cached user.
        HttpResultCallback<Object> callback = new HttpResultCallback<Object>() {

            @Override
            public void onResult(String type, HttpResult<Object> result) {
                if (!result.resultOk()) {
                    ToastUtil.toastShortMessage(result.msg);
                }
            }
        };

        ApiClient.ResultCallback nodejsHandler = new ApiClient.ResultCallback() {
            @Override
            public void onFail(int alertType, String toast, String errorMsg) {
                dialog.dismiss();
                ToastUtils.showShortToast(toast);
            }

            @Override
            public void onSuccess(Object tag, String response) {
                dialog.dismiss();

                // Applies the saved values to both the session manager and the cached user, so
                // getLastUser must be non-null. Province and city are copied only when both were
                // picked and the province has a name.
                UserBean lastUser = UserCache.getInstance().getLastUser();
                if (!TextUtils.isEmpty(nickName)) {
                    UserSessionManager.getInstance().setUserName(nickName);
                    lastUser.nick_name = nickName;
                }
                if (!TextUtils.isEmpty(avatarUrl)) {
                    lastUser.avatar = avatarUrl;
                    UserSessionManager.getInstance().setAvatar(avatarUrl);
                }
                UserSessionManager.getInstance().setSex(sex);
                lastUser.sex = sex;

                if (province != null && city != null && !TextUtils.isEmpty(province.name)) {
                    lastUser.province = province.name;
                    lastUser.city = city.name;
                }

                // Stores the edited user before the success toast and before the view is told.
                UserCache.getInstance().updateUser(lastUser);

                ToastUtils.showLongToast("资料已提交等待审核");

                if (getBaseView() != null) {
                    getBaseView().onProfileSaved();
                }

            }

        };

        // The order request for goodsId and the profile update are built first and then handed to
        // sendBatch together; each reports to its own callback.
        HttpRequest httpRequest = MallApi.buildOrderRequest(goodsId, callback);
        String provinceCode = province != null ? province.code : "";
        String cityCode = city != null ? city.code : "";
        // Fully qualified because this network UserApi shares its simple name with the account
        // UserApi imported above; sex is sent as its decimal string.
        HttpRequest nodejsRequest = com.obvadex.renrenplay.android.network.api.UserApi.updateProfile(nickName, avatarUrl,
                String.valueOf(sex), "", provinceCode, cityCode, "", "", 0,
                nodejsHandler, true);

        ApiClient.sendBatch(httpRequest, nodejsRequest);
    }

    /**
     * Same as saveProfile, with the activity used as the context.
     */
    public void submitProfile(Activity activity) {
        saveProfile(activity);
    }

    public void uploadAvatar(String imagePath) {
        UserApi.uploadAvatar(imagePath, new StringActionListener() {
            @Override
            public void onSuccess(String data) {
                // The URL is kept for the next saveProfile and shown at once; a failure keeps the
                // previous avatarUrl and only shows a toast.
                avatarUrl = data;
                if (getBaseView() != null) {
                    getBaseView().showAvatar(avatarUrl);
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showLongToast("头像上传失败");
            }
        });
    }

}
