/*
 * Lets the user edit a room announcement and hands the text back to the screen that started it.
 * start launches it for a result with REQUEST_CODE. Saving returns the editor's text under
 * "noticeContent" with RESULT_CODE, the pair GameRoomSettingActivity checks for. Cancelling
 * finishes without setting a result.
 */
package com.obvadex.renrenplay.android.home.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.MyEditText;
import com.obvadex.renrenplay.android.views.TitleLayout;

/**
 * describe :
 * 公告设置页面
 */
public class NoticeSettingActivity extends BaseActivity {

    @BindView(R.id.met_noticesetting)
    MyEditText met_noticesetting;

    /**
     * Callers must compare the result against RESULT_CODE rather than RESULT_OK.
     */
    public static final int REQUEST_CODE = 628;
    public static final int RESULT_CODE = 629;

    /**
     * Takes a BaseActivity rather than a Context, because startActivityForResult needs an
     * activity.
     */
    public static void start(BaseActivity activity, String content) {
        Intent intent = new Intent(activity, NoticeSettingActivity.class);
        intent.putExtra("nociceContent", content);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_notice_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TitleLayout titleview_noticesetting = findViewById(R.id.titleview_noticesetting);
        titleview_noticesetting.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {
                Intent intent = new Intent();
                intent.putExtra("noticeContent", met_noticesetting.getText().toString());
                setResult(RESULT_CODE, intent);
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });

        // Content is taken only from saved state. A missing or empty string leaves the editor as
        // the layout defines it.
        if (savedInstanceState != null) {
            String content = savedInstanceState.getString("nociceContent");
            if (!TextUtils.isEmpty(content)) {
                met_noticesetting.setText(content);
            }
        }
    }
}
