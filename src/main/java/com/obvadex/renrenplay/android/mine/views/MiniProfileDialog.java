/*
 * Shows a small profile card for one user and sends friend requests to that user. loadProfile
 * fetches the profile and then fills and shows the card. The ProfileBean constructor fills the
 * card at once and sends an empty-greeting request without showing it. Both request paths share
 * one response callback, which toasts the server tip, refreshes the friend cache when the reply
 * reports relation 3, and reports outcomes through the optional FriendActionListener. Every
 * request targets the userId last set by a constructor, bindProfile or loadProfile.
 */
package com.obvadex.renrenplay.android.mine.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.friend.data.FriendCache;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.util.UserBadgeHelper;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.obvadex.renrenplay.android.views.MyEditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 迷你资料卡
 */
public class MiniProfileDialog extends BaseDialog {

    @BindView(R.id.met_miniprofile_greet)
    MyEditText met_miniprofile_greet;

    @BindView(R.id.tv_miniprofile_greet)
    TextView tv_miniprofile_greet;

    @BindView(R.id.iv_miniprofile_headframe)
    ImageView iv_miniprofile_headframe;

    private long userId;
    private FriendActionListener listener;

    public MiniProfileDialog(@NonNull Context context, long userId) {
        super(context);
        this.userId = userId;
    }

    public MiniProfileDialog(@NonNull Context context, ProfileBean item) {
        super(context);
        // This path fills the card and sends a friend request right away; the dialog is never
        // shown here.
        bindProfile(item, true);
    }

    /**
     * Copies the profile into views looked up by id, then isRequestFriend chooses between sending
     * a request and showing the dialog. A null item changes nothing, not even userId.
     */
    private void bindProfile(ProfileBean item, boolean isRequestFriend) {
        if (item == null) {
            return;
        }
        this.userId = item.id;
        CircleImageView civ_miniprofile_head = findViewById(R.id.civ_miniprofile_head);
        ImageLoaderUtil.loadImageDefault( civ_miniprofile_head, item.avatar);
        TextView tv_miniprofile_nickname = findViewById(R.id.tv_miniprofile_nickname);
        tv_miniprofile_nickname.setText(item.nick_name);
        TextView tv_miniprofile_level = findViewById(R.id.tv_miniprofile_level);
        UserBadgeHelper.getInstance().setLevelBadge(tv_miniprofile_level, item.experience_level);
        TextView tv_miniprofile_agesex = findViewById(R.id.tv_miniprofile_agesex);
        tv_miniprofile_agesex.setText(String.valueOf(item.age));
        TextView tv_miniprofile_area = findViewById(R.id.tv_miniprofile_area);
        if (item.area_name != null) {
            // Province and city are joined with no separator, so province A and city B give "AB".
            // An absent area_name leaves the layout's own text.
            tv_miniprofile_area.setText(item.area_name.province + item.area_name.city);
        }
        // A null or empty frame url leaves the frame view untouched.
        if( !TextUtils.isEmpty(item.head_frame) ){
            ImageLoaderUtil.loadImageDefault( iv_miniprofile_headframe, item.head_frame);
        }
        if (isRequestFriend) {
            // 自动向对方发送好友邀请
            sendFriendRequest(this.userId);
        } else {
            // 直接显示资料卡
            show();
        }
    }

    @OnClick({ R.id.iv_close_dialog, R.id.tv_miniprofile_addfriend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_miniprofile_addfriend:
                // Trimming rejects whitespace-only greetings, but the untrimmed text is what gets
                // sent.
                String greet = met_miniprofile_greet.getText().toString();
                if (TextUtils.isEmpty(greet.trim())) {
                    ToastUtils.showShortToast("请填写招呼语");
                    return;
                }
                UserApi.sendFriendRequest(this.userId, greet, responseCallback);
                break;
            case R.id.iv_close_dialog:
                dismiss();
                break;
        }
    }

    private ApiClient.ResultCallback responseCallback = new ApiClient.ResultCallback() {
        @Override
        public void onSuccess( Object data, String result) {
            try {
                JSONObject orignJson = new JSONObject(result);
                JSONObject dataJson = orignJson.optJSONObject("data");

                // optInt gives 0 when relation is absent, which does not match 3. If the reply has
                // no data object, dataJson is null and this call throws; the generic catch below
                // swallows that.
                int relation = dataJson.optInt("relation");

                ToastUtils.showShortToast(dataJson.optString("tip"));

                // 刷新好友列表
                if (relation == 3) {
                    FriendCache.getInstance().fetchFriendList(null, null);
                    // 更新好友列表
                    if (listener != null) {
                        listener.addFriendSuccess();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                // ignore
            }
            // Runs after the try whatever the parse outcome, so every successful reply closes the
            // dialog.
            dismiss();
        }

        @Override
        public void onFail(int errcode, String tips, String result) {
            // 508 is reported like a successful add, and 504 asks the listener to show its dialog;
            // neither closes this dialog. Any other code toasts the server tips and dismisses.
            if (errcode == 508) {
                if (listener != null) {
                    listener.addFriendSuccess();
                }
            } else if (errcode == 504) {
                if (listener != null) {
                    listener.showDialog();
                }
            } else {
                ToastUtils.showShortToast(tips);
                dismiss();
            }
        }
    };

    /**
     * 向用户发送添加好友请求（招呼语为空）
     */
    public void sendFriendRequest(long userId) {
        // Sends an empty greeting, unlike the button path, which requires one; the reply goes to
        // responseCallback.
        UserApi.sendFriendRequest(userId, "", responseCallback);
    }

    /**
     * 请求用户信息
     */
    public void loadProfile(long userId) {
        // userId is set before the request, so the add-friend button targets this user even if the
        // fetch fails.
        this.userId = userId;
        UserApi.getUserProfile(userId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String result) {
                // Only a ProfileBean payload is bound and shown; other payloads and failures leave
                // the dialog hidden.
                if (data!=null && data instanceof  ProfileBean ) {
                    ProfileBean profile = (ProfileBean) data;
                    bindProfile(profile, false);
                }
            }

            @Override
            public void onFail(int errcode, String tips, String result) {
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.dlg_miniprofile;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    public void setListener(FriendActionListener listener) {
        this.listener = listener;
    }

    public interface FriendActionListener {
        void addFriendSuccess();

        void showDialog();
    }
}
