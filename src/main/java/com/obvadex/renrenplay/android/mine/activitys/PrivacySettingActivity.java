/*
 * Shows two privacy switches and a link to the black list, reading their current values from the
 * server and writing each user toggle back. loadSettings fetches the settings once in initData and
 * applies them through setNolookState and setStrangerState, which keep an int copy of each value
 * next to its switch. A toggle made by touch sends the new 0 or 1 through updateSetting; success
 * stores it as the last confirmed value and failure puts the switch back to that value. The
 * isPressed check in onCheckChange keeps programmatic setChecked calls from being sent back to the
 * server.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.views.SwitchButton;
import com.obvadex.renrenplay.android.views.TitleLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivacySettingActivity extends BaseActivity {


    @BindView(R.id.sb_privacysetting_nolook)
    SwitchButton sb_privacysetting_nolook;
    @BindView(R.id.sb_privacysetting_stranger)
    SwitchButton sb_privacysetting_stranger;

    /**
     * Last value confirmed by the server, 0 or 1; both start at 0 and are the rollback targets
     * when an update fails.
     */
    private int nolookValue;
    private int strangerValue;

    @Override
    public int getContentLayout() {
        return R.layout.act_privacy_setting;
    }

    @Override
    public void initData(Bundle bundle) {
        loadSettings();
        initTitleBar();
    }

    private void setNolookState(int value) {
        nolookValue = value;
        sb_privacysetting_nolook.setChecked(value == 1);
        sb_privacysetting_nolook.postInvalidate();
    }

    private void setStrangerState(int value) {
        strangerValue = value;
        sb_privacysetting_stranger.setChecked(value == 1);
        sb_privacysetting_stranger.postInvalidate();
    }

    private void loadSettings() {
        UserApi.getUserSettings(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String message) {
                try {
                    // The JSON is parsed from the message string; a missing data object leaves
                    // both switches untouched, and a missing key makes optInt return 0, turning
                    // that switch off. For example {"data":{"onlooker":1,"stranger":0}} turns
                    // nolook on and stranger off.
                    JSONObject jsonObject = new JSONObject(message);
                    JSONObject jsonData = jsonObject.optJSONObject("data");
                    if (jsonData != null) {
                        int onlooker = jsonData.optInt("onlooker");
                        setNolookState(onlooker);
                        int stranger = jsonData.optInt("stranger");
                        setStrangerState(stranger);
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged and the switches keep their current
                    // state.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int statusCode, String message, String data) {

            }
        });
    }

    private void initTitleBar() {
        TitleLayout titleLayout = findViewById(R.id.titleview_privacysetting);
        titleLayout.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onSave() {
            }
        });
    }

    @OnCheckedChanged({R.id.sb_privacysetting_nolook, R.id.sb_privacysetting_stranger})
    public void onCheckChange(CompoundButton buttonView, boolean isChecked) {
        // Only touch-driven changes count: setChecked from loading or rollback leaves the switch
        // unpressed, so those calls return here instead of sending the value again.
        if (!buttonView.isPressed()) return;

        // Type codes are 0 for nolook and 1 for stranger, matching the branches in updateSetting;
        // an unknown id returns without a request.
        int stype = 0;
        switch (buttonView.getId()) {
            case R.id.sb_privacysetting_nolook:
                stype = 0;
                break;
            case R.id.sb_privacysetting_stranger:
                stype = 1;
                break;
            default:
                return;
        }
        int value = isChecked ? 1 : 0;
        updateSetting(value, stype);
    }

    @OnClick(R.id.tv_privacysetting_black)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_privacysetting_black:
                intent2Activity(BlackListActivity.class);
                break;
        }
    }

    private void updateSetting(final int value, final int type) {
        UserApi.updateOnlineVisibility(value, type, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String message) {
                // Success only records the value, since the switch already shows it.
                if (type == 0) {
                    nolookValue = value;
                } else if (type == 1) {
                    strangerValue = value;
                }
            }

            @Override
            public void onFail(int statusCode, String message, String data) {
                // Failure puts the switch back to the last confirmed value, and the isPressed
                // check keeps this setChecked from starting another update.
                if (type == 0) {
                    setNolookState(nolookValue);
                } else if (type == 1) {
                    setStrangerState(strangerValue);
                }
            }
        });
    }
}
