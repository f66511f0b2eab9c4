/*
 * Shows the outcome of a channel binding as a title, picture and message chosen from a result
 * code, and on success fetches rewards before closing. Callers use start or startInActivity, which
 * put the code and message into the Intent under KEY_CODE and KEY_MSG. initData reads those keys
 * back, keeps the code in resultCode and fills the views bound by
 * BindChannelResultActivity_ViewBinding. The close button then checks resultCode: success calls
 * showRewardDialog, whose dialog finishes the activity when dismissed, and any other code finishes
 * at once.
 */
package com.obvadex.renrenplay.android.qrcode.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.views.RewardDialog;
import com.obvadex.renrenplay.android.home.beans.HttpResult;
import com.obvadex.renrenplay.android.home.beans.RewardBean;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.ApiClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BindChannelResultActivity extends BaseActivity {

    /**
     * Set by initData and read by the close button at tap time; it stays 0 when initData gets no
     * bundle.
     */
    private int resultCode;
    @BindView(R.id.tv_bindchannel_title) TextView tv_bindchannel_title;
    @BindView(R.id.iv_bindchannel) ImageView iv_bindchannel;
    @BindView(R.id.tv_bindchannel_content) TextView tv_bindchannel_content;

    /**
     * Launches from the foreground activity if ActivityStack has one, otherwise from the paused
     * activity with FLAG_ACTIVITY_NEW_TASK added; when both are null nothing is started and the
     * result is never shown.
     */
    public static void start(int code, String msg){
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity != null) {
            startInActivity(activity, code, msg);
        } else {
            Activity pausedActivity = ActivityStack.getInstance().getPausedActivity();
            if (pausedActivity != null) {
                Intent intent = new Intent(pausedActivity, BindChannelResultActivity.class);
                intent.putExtra(KEY_CODE, code);
                intent.putExtra(KEY_MSG, msg);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                pausedActivity.startActivity(intent);
            }
        }
    }

    public static void startInActivity(Activity activity, int code, String msg){
        Intent intent= new Intent(activity,BindChannelResultActivity.class);
        intent.putExtra(KEY_CODE, code);
        intent.putExtra(KEY_MSG, msg);
        activity.startActivity(intent);
    }

    /**
     * Extra keys shared by the launch methods and initData; if only one side changes, getInt falls
     * back to 0 and getString to null.
     */
    private static final String KEY_CODE = "result_code";
    private static final String KEY_MSG = "result_msg";


    @Override
    public int getContentLayout() {
        return R.layout.act_bind_channel_result;
    }

    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            resultCode = bundle.getInt(KEY_CODE);
            String resultMsg = bundle.getString(KEY_MSG);
            // On success the caller's message is ignored and fixed texts are shown; on any failure
            // the caller's message becomes the content text whatever the code.
            if (resultCode == HttpResult.RESULT_OK) {
                tv_bindchannel_title.setText("绑定成功");
                iv_bindchannel.setImageResource(R.drawable.bindchannel_success);
                tv_bindchannel_content.setText("渠道绑定成功！快去领取奖励吧！");
            } else {
                tv_bindchannel_content.setText(resultMsg);
                // Codes 10001, 10002 and 10003 each choose their own title and picture; any other
                // failure code changes only the content text, so the title and picture stay as the
                // layout defines them.
                if (resultCode == 10001) {
                    tv_bindchannel_title.setText("失效");
                    iv_bindchannel.setImageResource(R.drawable.bindchannel_invalid);
                } else if (resultCode == 10002) {
                    tv_bindchannel_title.setText("领取过");
                    iv_bindchannel.setImageResource(R.drawable.bindchannel_success);
                } else if (resultCode == 10003) {
                    tv_bindchannel_title.setText("超时");
                    iv_bindchannel.setImageResource(R.drawable.bindchannel_overtime);
                }
            }
        }
        findViewById(R.id.tv_bindchannel_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success the activity stays open until the reward dialog is dismissed, so
                // closing depends on the reward request.
                if(resultCode == HttpResult.RESULT_OK) {
                    showRewardDialog(BindChannelResultActivity.this);
                }else{
                    finish();
                }
            }
        });
    }

    /**
     * 绑定渠道成功 显示弹窗
     */
    private void showRewardDialog(Context context) {
        // The activity finishes here only through the dialog's dismiss listener. A missing or
        // empty data array, an empty parsed list, a JSONException or a failed request shows
        // nothing and leaves the screen open, and a further tap on close calls this again.
        RoomApi.getChannelRewards(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String dataJson) {
                try {
                    JSONObject jsonObject = new JSONObject(dataJson);
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    if(jsonArray != null && jsonArray.length() > 0){
                        // The TypeToken carries the generic List<RewardBean> type that a plain
                        // class literal would lose to erasure.
                        List<RewardBean> rewardList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<RewardBean>>(){}.getType());
                        if (!ListUtils.isEmpty(rewardList)) {
                            RewardDialog dialog = new RewardDialog(context);
                            dialog.setRewards(rewardList);
                            dialog.show();
                            // Closes this screen together with the dialog; setting the listener
                            // after show still works because dismissal happens later.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    BindChannelResultActivity.this.finish();
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, String dataJson) {

            }
        });
    }
}
