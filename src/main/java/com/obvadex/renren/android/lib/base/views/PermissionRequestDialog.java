/*
 * Non-cancelable dialog that explains why the app needs a permission. setData picks an icon, name
 * and purpose text from the requested permission names and fills one row, or two rows when three
 * or more names are given. Views are looked up in initView, which BaseDialog's constructor calls,
 * so setData works only after construction. The same click listener goes to both the settings and
 * next buttons.
 */
package com.obvadex.renren.android.lib.base.views;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.R;

public class PermissionRequestDialog extends BaseDialog {


    /**
     * Fields for the first row (icon, purpose, name), followed by the second row that setData
     * shows only for requests of three or more permissions.
     */
    private ImageView iv_permission;
    private TextView tv_permission_content;
    private TextView tv_permission_name;
    private RelativeLayout rl_permission_audio;
    private ImageView iv_permission_audio;
    private TextView tv_permission_audio;
    private TextView tv_permission_audio_content;

    public PermissionRequestDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    public int getContentLayout() {
        return R.layout.dlg_permission_request;
    }

    @Override
    protected void initView(View view) {
        iv_permission = findViewById(R.id.iv_permission);
        tv_permission_content = findViewById(R.id.tv_permission_content);
        tv_permission_name = findViewById(R.id.tv_permission_name);
        TextView tv_permission_open = findViewById(R.id.tv_permission_open);
        // The first ten characters, the settings path at the start of the hint, get the dark color
        // and bold style.
        SpannableString s = new SpannableString("设置>应用>星光乐园中开启相应权限。");
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_permission_open.setText(s);
        rl_permission_audio = findViewById(R.id.rl_permission_audio);
        iv_permission_audio = findViewById(R.id.iv_permission_audio);
        tv_permission_audio = findViewById(R.id.tv_permission_audio);
        tv_permission_audio_content = findViewById(R.id.tv_permission_audio_content);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Neither the back key nor an outside tap closes it, so closing is left to the buttons
        // wired in setData and to calling code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setData(String[] permission, View.OnClickListener onClickListener) {
        // Listeners are attached before the empty check, so the buttons work even when no
        // permission name is given and the rows keep the layout's own content.
        findViewById(R.id.tv_permission_setting).setOnClickListener(onClickListener);
        findViewById(R.id.tv_permission_next).setOnClickListener(onClickListener);
        int type = -1;
        if (permission == null || permission.length == 0) {
            return;
        }
        // With one or two names only the first is examined, so {CAMERA, RECORD_AUDIO} shows only
        // the camera text. That name maps to a type code: storage read or write 1, coarse location
        // 2, fine location 3, camera 4, microphone 5. An unlisted name keeps -1 and changes
        // nothing.
        if (permission.length < 3) {
            rl_permission_audio.setVisibility(View.GONE);
            switch (permission[0]) {
                case Manifest.permission.CAMERA:
                    type = 4;
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    type = 1;
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    type = 3;
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    type = 5;
                    break;
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    type = 2;
                    break;
            }
            // Types 2 and 3 both show the same location text.
            switch (type) {
                case 1:
                    setStorageView();
                    break;
                case 2:
                    setLocationView();
                    break;
                case 3:
                    setLocationView();
                    break;
                case 4:
                    setCameraView();
                    break;
                case 5:
                    setAudioView();
                    break;
                default:
                    break;
            }
        } else if (permission.length > 2) {
            // With three or more names, CAMERA at index 0 or 2 fills the rows with storage and
            // camera. Otherwise RECORD_AUDIO at index 0 or 2 fills them with storage and
            // microphone. Index 1 and indexes past 2 are never checked. For example,
            // {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA} gives storage plus camera.
            // If neither matches, the second row is shown with the layout's own content.
            rl_permission_audio.setVisibility(View.VISIBLE);
            if (TextUtils.equals(Manifest.permission.CAMERA, permission[0]) || TextUtils.equals(Manifest.permission.CAMERA, permission[2])) {
                setStorageView();
                setSecondRowCameraView();
            } else if (TextUtils.equals(Manifest.permission.RECORD_AUDIO, permission[0]) || TextUtils.equals(Manifest.permission.RECORD_AUDIO, permission[2])) {
                setStorageView();
                setSecondRowAudioView();
            }
        }

    }

    /**
     * 使用相机
     */
    private void setCameraView() {
        iv_permission.setImageResource(R.drawable.permission_camera);
        tv_permission_name.setText("使用相机");
        tv_permission_content.setText("用于拍照、发布图片动态等功能。");
    }
    /**
     * Writes the same camera icon and texts as setCameraView, but into the second-row views.
     */
    private void setSecondRowCameraView() {
        iv_permission_audio.setImageResource(R.drawable.permission_camera);
        tv_permission_audio.setText("使用相机");
        tv_permission_audio_content.setText("用于拍照、发布图片动态等功能。");
    }

    /**
     * 使用定位
     */
    private void setLocationView() {
        iv_permission.setImageResource(R.drawable.permission_location);
        tv_permission_name.setText("获取位置");
        tv_permission_content.setText("用于基于位置的好友推荐等功能。");
    }

    /**
     * 使用存储
     */
    private void setStorageView() {
        iv_permission.setImageResource(R.drawable.permission_storage);
        tv_permission_name.setText("存储");
        tv_permission_content.setText("用于上传下载图片、缓存游戏数据等功能。");
    }

    /**
     * 使用麦克风
     */
    private void setAudioView() {
        iv_permission.setImageResource(R.drawable.permission_audio);
        tv_permission_name.setText("使用麦克风");
        tv_permission_content.setText("用于发布语音动态、语音签名、游戏内和语音房内交流等功能。");
    }
    /**
     * Writes the same microphone icon and texts as setAudioView, but into the second-row views.
     */
    private void setSecondRowAudioView() {
        iv_permission_audio.setImageResource(R.drawable.permission_audio);
        tv_permission_audio.setText("使用麦克风");
        tv_permission_audio_content.setText("用于发布语音动态、语音签名、游戏内和语音房内交流等功能。");
    }
}
