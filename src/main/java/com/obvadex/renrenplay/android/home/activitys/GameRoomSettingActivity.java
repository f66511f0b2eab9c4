/*
 * Edits an existing game room's settings: its name, the password switch, stranger access with a
 * minimum level, the announcement and the room sub-type. Room data comes either from a restored
 * state bundle or from the presenter through showRoomDetail, and fillRoomInfo pushes it into the
 * views, rebuilding the sub-type radio buttons from the room type's subordinate list. Level bounds
 * arrive through showLevelRange and set the range of the level picker. The announcement is edited
 * in NoticeSettingActivity and comes back through onActivityResult. Saving reads the current view
 * state rather than gameRoomBean and hands it to the presenter's updateRoom, and
 * onRoomSettingsSaved then closes the screen.
 */
package com.obvadex.renrenplay.android.home.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.obvadex.imsdk.util.ClipboardUtils;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.game.presenter.RoomLevelPresenter;
import com.obvadex.renrenplay.android.game.view.CreateRoomView;
import com.obvadex.renrenplay.android.home.beans.CreateGameRoomBean;
import com.obvadex.renrenplay.android.home.beans.GameBean;
import com.obvadex.renrenplay.android.login.views.AddressSelectorDialog;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.FlowRadioGroup;
import com.obvadex.renrenplay.android.views.MyEditText;
import com.obvadex.renrenplay.android.views.SwitchButton;
import com.obvadex.renrenplay.android.views.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * describe :
 *  修改房间信息
 */
public class GameRoomSettingActivity extends BaseActivity<RoomLevelPresenter> implements CreateRoomView {

    @BindView(R.id.et_gameroomsetting_pwd)
    MyEditText et_gameroomsetting_pwd;
    @BindView(R.id.sb_gameroomsetting_stranger)
    SwitchButton sb_gameroomsetting_stranger;
    @BindView(R.id.sb_gameroomsetting_pwd)
    SwitchButton sb_gameroomsetting_pwd;
    /**
     * Shows the minimum level as a number followed by 级. onSave strips that suffix so only the
     * number is sent, e.g. "3级" becomes "3".
     */
    @BindView(R.id.tv_gameroomsetting_minlevel)
    TextView tv_gameroomsetting_minlevel;
    /**
     * Row that opens the level picker. It is enabled only while strangers are allowed, and both
     * fillRoomInfo and the stranger switch set that state.
     */
    @BindView(R.id.rl_gameroomsetting_minlevel)
    RelativeLayout rl_gameroomsetting_minlevel;
    @BindView(R.id.tv_gameroomsetting_gamename)
    TextView tv_gameroomsetting_gamename;
    /**
     * Holds the announcement that onSave sends. onActivityResult replaces it with the text
     * returned by NoticeSettingActivity.
     */
    @BindView(R.id.tv_gameroomsetting_notice)
    TextView tv_gameroomsetting_notice;
    /**
     * Displays the room id, and the copy button puts this text on the clipboard exactly as shown.
     */
    @BindView(R.id.tv_gameroomsetting_rooid)
    TextView tv_gameroomsetting_rooid;
    //房间字段
    @BindView(R.id.et_gameroomsetting_name)
    MyEditText et_gameroomsetting_name;
    /**
     * Holds one RadioButton for each subordinate of the room's type. switchTypes rebuilds it, and
     * its check listener writes selectedRoomTypeId.
     */
    @BindView(R.id.rg_gameroomsetting_roomtype)
    FlowRadioGroup rg_gameroomsetting_roomtype;

    /**
     * 房间ID
     */
    private long gameRoomId = 0;
    /**
     * 当前房间类型
     */
    private long selectedRoomTypeId = 0L;
    /**
     * 当前房间信息
     */
    private CreateGameRoomBean gameRoomBean;

    /**
     * 房间等级范围
     */
    private int minLevel = 1;
    /**
     * Upper bound of the level picker, inclusive. With the defaults 1 and 9 the picker lists LV.1
     * through LV.9, and showLevelRange overwrites both bounds.
     */
    private int maxLevel = 9;

    /**
     * 到activity
     */
    public static void start(Context activity, long gameRoomId, CreateGameRoomBean gameRoomBean) {
        // Pass an Activity context, because the intent carries no new-task flag. The room bean is
        // added under "CurGameBean" only when it is non-null.
        Intent intent = new Intent(activity, GameRoomSettingActivity.class);
        Bundle b = new Bundle();
        b.putLong("gameRoomId", gameRoomId);
        if (gameRoomBean != null) {
            b.putSerializable("CurGameBean", gameRoomBean);
        }
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    @Override
    protected RoomLevelPresenter createPresenter() {
        return new RoomLevelPresenter(this, this, initTag());
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_game_room_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showLayoutStatus(1);
        initTitleBar();
        // Restores the room id and bean from saved state. fillRoomInfo ignores a null bean, so a
        // bundle without "CurGameBean" leaves the views untouched.
        if (savedInstanceState != null) {
            gameRoomId = savedInstanceState.getLong("gameRoomId");
            //当前房间信息
            gameRoomBean = (CreateGameRoomBean)savedInstanceState.getSerializable("CurGameBean");
            fillRoomInfo(gameRoomBean);
        }
        // The detail request is made only when no bean was restored, so a restored room is shown
        // without a fresh fetch. Any result comes back through showRoomDetail.
        if (gameRoomBean == null && getPresenter() != null) {
            //请求房间详情数据
            getPresenter().loadRoomDetail(gameRoomId);
        }
        // Level bounds are requested every time, since minLevel and maxLevel are not part of the
        // saved state. Until they arrive, the picker uses the defaults 1 to 9.
        if (getPresenter() != null) {
            //获取等级列表
            getPresenter().loadRoomLevels();
        }
    }

    @Override
    public void onRoomSettingsSaved() {
        finish();
        ToastUtils.showShortToast("更新房间信息成功");
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        TitleLayout title_create_gameroom = findViewById(R.id.title_create_gameroom);
        title_create_gameroom.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {
                //保存房间信息
                String newRoomName = et_gameroomsetting_name.getText().toString();
                boolean isStranger = sb_gameroomsetting_stranger.isChecked();
                // Turns the label back into a bare number by dropping 级, e.g. "5级" gives "5".
                String minLv = tv_gameroomsetting_minlevel.getText().toString().replace("级", "");
                String notice = tv_gameroomsetting_notice.getText().toString();
                if (getPresenter() != null) {
                    // The room type id falls back to 0 when no bean has been loaded. The sub-type
                    // is the id the radio listener last stored, and stranger access is sent as "1"
                    // or "0".
                    getPresenter().updateRoom(String.valueOf(gameRoomId), newRoomName, notice,
                            gameRoomBean == null ? 0 : gameRoomBean.type, selectedRoomTypeId,
                            isStranger ? "1" : "0", minLv);
                }
            }

            @Override
            public void onCancel() {
                // Leaves without saving, so any edits in the views are discarded.
                finish();
            }
        });
    }

    @Override
    public void showLevelRange(int mMaxLevel, int mMinLevel) {
        // The presenter passes max before min, so each argument is stored crosswise to its
        // position.
        minLevel = mMinLevel;
        maxLevel = mMaxLevel;
    }

    @Override
    public void showRootLayoutStatus(int currentStatus) {

    }

    @Override
    public void showRoomDetail(CreateGameRoomBean gameRoomBeans) {
        // Keeps the bean so that later saves and the notice editor can use its type and
        // announcement.
        this.gameRoomBean = gameRoomBeans;
        fillRoomInfo(gameRoomBeans);
    }

    /**
     * 填充房间数据
     */
    private void fillRoomInfo(CreateGameRoomBean gameRoomBean) {
        // A null bean leaves every view untouched.
        if (gameRoomBean == null) return;
        tv_gameroomsetting_rooid.setText(String.valueOf(gameRoomBean.id));
        // The current name goes in only as a hint, so the name field's text starts empty and
        // onSave sends whatever the user has typed.
        et_gameroomsetting_name.setHint(gameRoomBean.name);
        if (gameRoomBean.detail != null) {
            // An empty or null password disables the field and turns its switch off. setChecked
            // can also fire the bound onCheckedChanged, which applies the same enabled or disabled
            // state.
            if (TextUtils.isEmpty(gameRoomBean.detail.password)) {
                et_gameroomsetting_pwd.setHint("无密码");
                et_gameroomsetting_pwd.setEnabled(false);
                sb_gameroomsetting_pwd.setChecked(false);
            } else {
                et_gameroomsetting_pwd.setText(gameRoomBean.detail.password);
                et_gameroomsetting_pwd.setEnabled(true);
                sb_gameroomsetting_pwd.setChecked(true);
            }
            // Only an allow_strangers value of 1 counts as allowed. Any other value turns the
            // switch off and disables the level row.
            if (gameRoomBean.detail.allow_strangers == 1) {
                sb_gameroomsetting_stranger.setChecked(true);
                rl_gameroomsetting_minlevel.setEnabled(true);
            } else {
                sb_gameroomsetting_stranger.setChecked(false);
                rl_gameroomsetting_minlevel.setEnabled(false);
            }
            // Shows the stored level with the 级 suffix, e.g. 3 becomes "3級" in the same form the
            // level picker writes.
            tv_gameroomsetting_minlevel.setText(gameRoomBean.detail.minimum_level + "级");
        }
        tv_gameroomsetting_gamename.setText(gameRoomBean.name);
        tv_gameroomsetting_notice.setText(gameRoomBean.announcement);
        // Rebuilds the type buttons. A null room_type keeps the buttons that already exist.
        switchTypes(gameRoomBean.room_type);

    }

    /**
     * 填充房间类型
     */
    private void switchTypes(GameBean bean) {
        if (bean == null) {
            return;
        }
        // Old buttons are removed first, so a second call, after both a restore and a detail load,
        // does not duplicate them.
        rg_gameroomsetting_roomtype.removeAllViews();
        // The listener is attached before the default check, so that check sets
        // selectedRoomTypeId too.
        rg_gameroomsetting_roomtype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The button's tag carries the subordinate's id, set below, so the checked button
                // maps directly to selectedRoomTypeId.
                RadioButton childAt = findViewById(checkedId);
                selectedRoomTypeId = (long) childAt.getTag();
            }
        });
        // With an empty subordinate list no buttons are added, and selectedRoomTypeId keeps its
        // previous value.
        if (!ListUtils.isEmpty(bean.subordinate)) {
            int i = 0;
            for (GameBean gameBean : bean.subordinate) {
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each button sits 8dp from its left and top neighbours, with no right or bottom
                // margin.
                int margin = DimensionUtils.instance().dip2px(this, 8);
                layoutParams.setMargins(margin, margin, 0, 0);

                RadioButton radioButton = new RadioButton(this);
                radioButton.setText(gameBean.name);
                radioButton.setTextColor(Color.WHITE);
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                // Removing the button drawable leaves only the selector background to show the
                // checked state.
                radioButton.setButtonDrawable(null);
                radioButton.setBackground(getResources().getDrawable(R.drawable.selector_creategameroom_roomtype));
                int paddingH = DimensionUtils.instance().dip2px(this, 14);
                int paddingV = DimensionUtils.instance().dip2px(this, 5);
                radioButton.setPadding(paddingH, paddingV, paddingH, paddingV);
                radioButton.setLayoutParams(layoutParams);
                radioButton.setTag(gameBean.id);
                rg_gameroomsetting_roomtype.addView(radioButton);
                // i counts the buttons added, so only the first one is checked and the later ones
                // start unchecked.
                if (i == 0) {
                    radioButton.setChecked(true);
                }
                i++;
            }
        }
    }

    @OnClick({R.id.rl_gameroomsetting_minlevel, R.id.tv_gameroomsetting_rooidcopy, R.id.rl_gameroomsetting_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_gameroomsetting_minlevel:
                //选择房间等级范围
                List<String> levels = new ArrayList<>();
                levels.add("最低游客等级");
                List<String> levelList = new ArrayList<>();
                for (int i = minLevel; i < maxLevel + 1; i++) {
                    levelList.add("LV." + i);
                }
                AddressSelectorDialog addressSelectorDialog = new AddressSelectorDialog(this, levels, levelList);
                addressSelectorDialog.show();
                addressSelectorDialog.setOnAddressSelectedListener((province, city, index) -> {
                    // index points into levelList, so with bounds 2 and 5 an index of 1 yields
                    // "LV.3", which is shown as "3级".
                    String minLevelStr = levelList.get(index).replace("LV.", "");
                    tv_gameroomsetting_minlevel.setText(minLevelStr + "级");
                });
                break;
            // Opens the announcement editor for a result. It passes the loaded announcement, or an
            // empty string if no bean has arrived yet.
            case R.id.rl_gameroomsetting_notice:
                //跳转到公告
                NoticeSettingActivity.start(this, gameRoomBean == null ? "" : gameRoomBean.announcement);
                break;
            // Copies the room id exactly as it is displayed.
            case R.id.tv_gameroomsetting_rooidcopy:
                //复制房间号
                ClipboardUtils.getInstance()
                        .copyTextToClipboard(this, tv_gameroomsetting_rooid.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this pair of codes is accepted. A cancelled editor returns neither RESULT_CODE nor
        // data, so the announcement stays unchanged. The new text is only displayed here and
        // reaches the presenter when onSave reads the label.
        if (requestCode == NoticeSettingActivity.REQUEST_CODE && resultCode == NoticeSettingActivity.RESULT_CODE) {
            if (data != null) {
                //公告数据
                String noticeContent = data.getStringExtra("noticeContent");
                tv_gameroomsetting_notice.setText(noticeContent);
            }
        }
    }

    @OnCheckedChanged({R.id.sb_gameroomsetting_pwd, R.id.sb_gameroomsetting_stranger})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sb_gameroomsetting_pwd:
                // Turning the password switch on only enables the field. Turning it off also
                // clears any typed password and restores the "无密码" hint.
                if (isChecked) {
                    et_gameroomsetting_pwd.setEnabled(true);
                } else {
                    et_gameroomsetting_pwd.setText("");
                    et_gameroomsetting_pwd.setHint("无密码");
                    et_gameroomsetting_pwd.setEnabled(false);
                }
                break;
            case R.id.sb_gameroomsetting_stranger:
                // The level row can be clicked only while strangers are allowed. The chosen level
                // label stays as it was either way.
                if (isChecked) {
                    rl_gameroomsetting_minlevel.setEnabled(true);
                } else {
                    rl_gameroomsetting_minlevel.setEnabled(false);
                }
                break;
            default:
                break;
        }
    }

}
