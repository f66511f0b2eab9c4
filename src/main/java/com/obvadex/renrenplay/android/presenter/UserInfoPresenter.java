/*
 * Presenter for the edit-profile screen. It fetches the user record, opens dialogs for sex,
 * address, birthday and avatar, and sends each change through saveUserInfo, where empty strings
 * mark fields that are not being changed. After a successful update, the first non-empty field in
 * a fixed order picks which local routine runs. Those routines write the value into
 * UserSessionManager and/or the cached UserBean before refreshing the view. Address selection
 * keeps the chosen names in fields for saveAddress to read later. takePhoto keeps the capture Uri
 * in cameraUri for getCameraUri to return when the result arrives.
 */
package com.obvadex.renrenplay.android.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.FileUtils;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renrenplay.android.account.UserCache;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;
import com.obvadex.renrenplay.android.find.widget.StringActionListener;
import com.obvadex.renrenplay.android.login.bean.CitysBean;
import com.obvadex.renrenplay.android.login.bean.UserBean;
import com.obvadex.renrenplay.android.login.views.AddressSelectorDialog;
import com.obvadex.renrenplay.android.mine.activitys.MoreGoodsActivity;
import com.obvadex.renrenplay.android.mine.beans.MallBean;
import com.obvadex.renrenplay.android.mine.views.BirthdaySelectorDialog;
import com.obvadex.renrenplay.android.mine.views.SelectSexDialog;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.report.views.EditProfileView;
import com.obvadex.renrenplay.android.photo.activitys.CommonPhotoActivity;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.FileHelper;
import com.obvadex.renrenplay.android.util.ImageUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.BottomMenuDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息中心
 */
public class UserInfoPresenter extends BasePresenter<EditProfileView> {

    /**
     * The constructor's Activity, kept typed as Activity because the address and sex dialogs are
     * built from it.
     */
    private Activity activity;
    /**
     * Names from the last address selection; the numeric codes go to the server. saveAddress
     * writes these names locally once the update succeeds, so a second selection before the first
     * response returns would overwrite them.
     */
    private String selectedProvince;
    private String selectedCity;
    /**
     * Set by takePhoto just before the camera is launched, and null until then.
     */
    private Uri cameraUri;

    public UserInfoPresenter(@NonNull Activity context, EditProfileView baseView, String tag) {
        super(context, baseView, tag);
        this.activity = context;
    }

    public void loadUserInfo() {
        com.obvadex.renrenplay.android.account.UserApi.fetchUserInfo(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String rawData) {
                // The user record is saved to the session together with its raw JSON before the
                // view is refreshed. A non-UserBean result and onFail both leave everything
                // unchanged.
                if (data != null && data instanceof UserBean) {
                    UserSessionManager.getInstance().saveUserInfo((UserBean) data, rawData);
                    if (getBaseView() != null) {
                        getBaseView().showUserInfo((UserBean) data);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errMsg, String rawData) {

            }
        });
    }

    /**
     * The nickname is not written to local storage here. It is only shown in the view, with a
     * toast saying the change was submitted and takes effect later.
     */
    private void onNicknameSaved(String nickname) {
        ToastUtils.showShortToast("修改已提交，稍后会自动生效");
        if (getBaseView() != null) {
            getBaseView().showNicknameSaved(nickname);
        }
    }

    /**
     * 绑定成功后保存到本地
     */
    private void saveMobile(String mobile) {

        // The number goes to the session in every case, but to the cached user only when one
        // exists.
        UserSessionManager.getInstance().setMobile(mobile);
        UserBean userBean = UserCache.getInstance().getLastUser();
        if (userBean != null) {
            userBean.mobile = mobile;
            UserCache.getInstance().updateUser(userBean);
        }

    }

    /**
     * 保存性别成功后的处理
     */
    private void saveSex(String sex) {
        // sex arrives as the decimal string built in selectSex. Integer.parseInt throws
        // NumberFormatException for anything else, such as an empty string.
        int sexType = Integer.parseInt(sex);
        UserSessionManager.getInstance().setSex(sexType);
        UserBean userBean = UserCache.getInstance().getLastUser();
        if (userBean != null) {
            userBean.sex = sexType;
            UserCache.getInstance().updateUser(userBean);
        }
        if (getBaseView() != null) {
            getBaseView().showSex(sex);
        }
    }

    /**
     * 修改成功后保存到本地
     */
    private void saveAddress() {

        // Reads selectedProvince and selectedCity from selectAddress, so that dialog must have run
        // first, or null names are saved.
        UserBean userBean = UserCache.getInstance().getLastUser();
        if (userBean != null) {
            userBean.province = selectedProvince;
            userBean.city = selectedCity;
            UserCache.getInstance().updateUser(userBean);
        }

        if (getBaseView() != null) {
            getBaseView().showLocation(selectedProvince, selectedCity);
        }
    }

    /**
     * Like the nickname, the intro is only shown in the view, not cached.
     */
    private void saveIntro(String intro) {
        ToastUtils.showShortToast("修改已提交，稍后会自动生效");
        if (getBaseView() != null) {
            getBaseView().showAutograph(intro);
        }
    }

    /**
     * 修改个人生日后保存到本地
     */
    private void saveBirthday(String birthday) {
        // The string is stored exactly as given, for example "1990-05-07" as built by
        // selectBirthday.
        UserBean userBean = UserCache.getInstance().getLastUser();
        if (userBean != null) {
            userBean.birthday = birthday;
            UserCache.getInstance().updateUser(userBean);
        }
        if (getBaseView() != null) {
            getBaseView().showBirthday(birthday);
        }
    }

    /**
     * 保存头像到本地
     */

    private void saveAvatar(String picUrl) {
        // Writes the avatar URL to both the session and the cached user, then tells the view the
        // head image was updated.
        UserSessionManager.getInstance().setAvatar(picUrl);
        UserBean userBean = UserCache.getInstance().getLastUser();
        if (userBean != null) {
            userBean.avatar = picUrl;
            UserCache.getInstance().updateUser(userBean);
        }
        if (getBaseView() != null) {
            getBaseView().updateHeadSuccess(picUrl);
        }
    }


    /**
     * 提交个人信息
     */
    public void uploadAvatar(String imagePath) {

        // The string returned by the upload is sent as the avatar argument of saveUserInfo with
        // every other field empty. On success that update only shows a toast.
        com.obvadex.renrenplay.android.account.UserApi.uploadAvatar(imagePath, new StringActionListener() {
            @Override
            public void onSuccess(String data) {
                saveUserInfo("", data, "", "", "", "", "");
            }

            @Override
            public void onFail(String errorInfo) {
                ToastUtils.showShortToast(errorInfo);
            }
        });
    }


    /**
     * 绑定手机号码
     */
    public void bindMobile(String mobile, String cdoe) {
        UserApi.bindPhone(mobile, cdoe, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String rawData) {
                // The number is saved locally before the view is told the phone is bound.
                saveMobile(mobile);
                if (getBaseView() != null) {
                    getBaseView().showPhoneBound(mobile);
                }
            }

            @Override
            public void onFail(int errorCode, String errMsg, String rawData) {
                // Error code 509 also clears the view's edit state. Every failure shows the server
                // message in a long toast.
                if (errorCode == 509 && getBaseView() != null) {
                    getBaseView().clearEditState();
                }
                ToastUtils.showLongToast(errMsg);
            }
        });
    }

    public void verifyPhone(String mobile, String code) {
        UserApi.verifyPhone(mobile, code, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String rawData) {
                if (getBaseView() != null) {
                    getBaseView().onPhoneVerified();
                }
            }

            @Override
            public void onFail(int errorCode, String errMsg, String rawData) {
                ToastUtils.showLongToast(errMsg);
            }
        });
    }


    /**
     * 保存或者更新用户信息
     */
    public void saveUserInfo(String nickname, String avatar, String sex, String intro, String birthday, String provinceCode, String cityCode) {

        // The API takes the arguments in a different order: intro moves after cityCode, followed
        // by an empty string and 0.
        UserApi.updateProfileAndSubmit(nickname, avatar, sex, birthday, provinceCode, cityCode, intro, "", 0, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String rawData) {
                // Each caller in this class sets one field; the address sets the province and city
                // codes together. The first non-empty argument in the order avatar, sex, province,
                // nickname, intro, birthday decides which local update runs. Example: choosing sex
                // 2 passes "2" with empties, so saveSex("2") runs.
                if (!TextUtils.isEmpty(avatar)) {
                    ToastUtils.showShortToast("修改已提交，稍后会自动生效");
                } else if (!TextUtils.isEmpty(sex)) {
                    saveSex(sex);
                } else if (!TextUtils.isEmpty(provinceCode)) {
                    //修改地址
                    saveAddress();
                } else if (!TextUtils.isEmpty(nickname)) {
                    onNicknameSaved(nickname);
                } else if (!TextUtils.isEmpty(intro)) {
                    saveIntro(intro);
                } else if (!TextUtils.isEmpty(birthday)) {
                    //修改生日
                    saveBirthday(birthday);
                }
            }

            @Override
            public void onFail(int errorCode, String errMsg, String rawData) {
                ToastUtils.showShortToast(errMsg);
            }
        });
    }

    /**
     * 获取自动生成的昵称
     */
    public void fetchAutoNickName() {
        // The current sex from the session is passed as the last argument, after the callback. The
        // "data" string of the raw response is the suggested name, and an empty or missing one is
        // ignored.
        com.obvadex.renrenplay.android.account.UserApi.getAutoNickName(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String rawData) {
                L.e("getAutoNickName----" + rawData);
                try {
                    JSONObject object = new JSONObject(rawData);
                    String name = object.optString("data");
                    if (!TextUtils.isEmpty(name)) {

                        if (getBaseView() != null) {
                            getBaseView().showNickname(name);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errorCode, String errMsg, String rawData) {
                L.e("getAutoNickName----" + rawData);
            }
        }, UserSessionManager.getInstance().getSex());
    }

    /**
     * Returns the target Uri of the last camera launch, or null if takePhoto has not launched the
     * camera yet.
     */
    public Uri getCameraUri() {
        return cameraUri;
    }

    /**
     * 选择地址的dialog
     */
    public void selectAddress() {

        AddressSelectorDialog dialog = new AddressSelectorDialog(activity, null);
        dialog.show();
        dialog.setOnAddressSelectedListener(new AddressSelectorDialog.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(CitysBean area, CitysBean city, int p) {
                // The names are kept for saveAddress, while only the numeric codes, turned into
                // strings, are sent to the server.
                selectedProvince = area.name;
                selectedCity = city.name;

                saveUserInfo("", "", "", "", "", String.valueOf(area.code), String.valueOf(city.code));
            }
        });
    }

    /**
     * 选择性别dialog
     */
    public void selectSex(int sex) {
        SelectSexDialog dialog = new SelectSexDialog(activity, sex);
        dialog.show();
        dialog.setListener(new SelectSexDialog.SexSelectListener() {
            @Override
            public void onSexSelected(int s) {
                // A selection of 0 is ignored and sends nothing.
                if (s == 0) return;
                saveUserInfo("", "", String.valueOf(s), "", "", "", "");
            }
        });
    }

    /**
     * 发送验证码到手机
     */
    public void sendVerifyCode(String mobile, int type) {
        com.obvadex.renrenplay.android.account.UserApi.sendSmsCode(mobile, type, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String rawData) {
                if (getBaseView() != null) {
                    getBaseView().onCodeSent();
                }
                ToastUtils.showShortToast("验证码已发送到" + mobile);
            }

            @Override
            public void onFail(int errorCode, String errMsg, String rawData) {
                if (getBaseView() != null) {
                    getBaseView().showError(errorCode, errMsg);
                }

                ToastUtils.showShortToast(errMsg);
            }
        });
    }


    public void selectBirthday(Context context) {
        BirthdaySelectorDialog dialog = new BirthdaySelectorDialog(context);
        dialog.show();
        dialog.setOnDateSelectedListener(new BirthdaySelectorDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Object year, Object month, Object day) {

                dialog.dismiss();

                // month and day arrive as Object and must hold Integer values, or these casts
                // throw ClassCastException. Values below 10 get a leading zero: year 1990, month
                // 5, day 7 gives "1990-05-07", while month 11 stays "11".
                int monthDiv = (int) month;
                int dayDiv = (int) day;

                if (monthDiv < 10) {
                    month = "0" + month;
                }
                if (dayDiv < 10) {
                    day = "0" + day;
                }

                // The leading "" makes + join strings instead of adding numbers.
                saveUserInfo("", "", "", "", "" + year + "-" + month + "-" + day, "", "");
            }
        });
    }


    public void showAvatarMenu(Activity context, String avatar, ImageView avatarView) {

        BottomMenuDialog dialog = new BottomMenuDialog(context, "头像框", "更换头像", "查看大图");
        dialog.show();
        dialog.setOnItemViewClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, String data, int pos) {
                // The switch matches the label text passed to the dialog, so each case must equal
                // one of those strings exactly.
                switch (data) {
                    case "更换头像":
                        // Only this entry closes the menu before opening the next one; the other
                        // two leave it open.
                        dialog.dismiss();
                        showPhotoPicker(context, avatar);
                        break;
                    case "查看大图":
                        CommonPhotoActivity.startSinglePhoto(context, avatar, avatarView);
                        break;
                    case "头像框":
                        MallBean mallBean = new MallBean();
                        // Opens the goods screen with a MallBean preset to category 16 and the
                        // name 头像框.
                        mallBean.category_id = 16;
                        mallBean.category_name = "头像框";
                        MoreGoodsActivity.startWithGoods(context, mallBean);
                        break;
                }
            }
        });

    }


    public void showPhotoPicker(Activity context, String avatar) {
        BottomMenuDialog dialog = new BottomMenuDialog(context, "拍照", "从手机相册选择");
        dialog.show();
        dialog.setOnItemViewClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, String data, int pos) {
                // The camera choice goes through the permission check in takePhoto. The gallery
                // choice calls ImageUtils directly.
                switch (data) {
                    case "拍照":
                        takePhoto(context);

                        break;
                    case "从手机相册选择":
                        ImageUtils.getInstance().pickImageFromGallery(context);
                        break;
                }
            }
        });
    }

    /**
     * 拍照
     */
    public void takePhoto(Activity activity) {

        // Camera and both storage permissions are requested together. If they are denied, nothing
        // is launched.
        PermissionUtils.getInstance().checkPermission(activity, new PermissionUtils.OnRequestPermissionListener() {
            @Override
            public void onResponse(boolean granted) {

                if (granted) {
                    // The file name is the current time in milliseconds plus ".png". The Uri is
                    // stored in cameraUri before launch so the result handler can locate the photo
                    // the camera writes through EXTRA_OUTPUT.
                    String path = FileUtils.instance().getImagePath() + System.currentTimeMillis() + ".png";
                    cameraUri = FileHelper.getUriForFile(path);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // From API level 24 on, the intent also grants the receiving camera app read
                    // permission on the Uri.
                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            cameraUri);
                    // The result returns to the passed Activity's onActivityResult with
                    // ImageUtils.REQUEST_CAPTURE as the request code.
                    activity.startActivityForResult(intent, ImageUtils.REQUEST_CAPTURE);
                }
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
