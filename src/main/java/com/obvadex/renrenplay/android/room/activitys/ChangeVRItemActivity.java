/*
 * Shows a single screen that edits one voice-room attribute, chosen by the integer openType in the
 * launch bundle: background (1), label (2), password (4), announcement (5), name (6), mode (7) or
 * a vote form (8). initData reads the bundle, reveals and wires the matching section, then calls
 * setupTitleBar, whose save handler switches on the same openType. Most sections send the new
 * value through updateRoomSetting and hand it back to the caller with setResult before finishing.
 * A roomId of "0" marks room creation, which the label and password sections treat differently.
 * The vote form only collects inputs and logs them on commit.
 */
package com.obvadex.renrenplay.android.room.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.adapter4.ChangeBgAdapter;
import com.obvadex.renrenplay.android.adapter4.CreateRoomTypeAdapter;
import com.obvadex.renrenplay.android.adapter4.RoomTypeAdapter;
import com.obvadex.renrenplay.android.adapter4.VoteTimesAdapter;
import com.obvadex.renrenplay.android.presenter3.SettingsPresenter;
import com.obvadex.renrenplay.android.presenter.room.view.RoomSettingsView;
import com.obvadex.renrenplay.android.ui.helper.RoomNetUtils;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.room.bean.CreateRoomTypeBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomBGBean;
import com.obvadex.renrenplay.android.room.views.ChangeModelDialog;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.obvadex.renrenplay.android.views.VerifyCodeView;

import java.util.ArrayList;
import java.util.List;

public class ChangeVRItemActivity extends BaseActivity<SettingsPresenter> implements RoomSettingsView {

    /**
     * Tag for the Log lines written when the vote form is committed.
     */
    private static final String TAG = ChangeVRItemActivity.class.getSimpleName();

    @BindView(R.id.title)
    TitleLayout title;
    @BindView(R.id.rl_room_type)
    RelativeLayout rl_room_type;
    @BindView(R.id.tv_normal_title)
    TextView tv_normal_title;
    @BindView(R.id.tv_normal_desc)
    TextView tv_normal_desc;
    @BindView(R.id.tv_fixed_title)
    TextView tv_fixed_title;
    @BindView(R.id.tv_fixed_desc)
    TextView tv_fixed_desc;
    @BindView(R.id.rl_normal_room)
    RelativeLayout rl_normal_room;
    @BindView(R.id.rl_fixed_room)
    RelativeLayout rl_fixed_room;
    @BindView(R.id.tv_label_desc)
    TextView tv_label_desc;

    /**
     * Adapter for the label grid, built only when openType is 2.
     */
    private CreateRoomTypeAdapter labelAdapter;
    /**
     * Adapter for the background grid, built only when openType is 1; onSave reads its selected
     * URL.
     */
    private ChangeBgAdapter backgroundAdapter;
    /**
     * Adapter for the mode grid, built only when openType is 7.
     */
    private RoomTypeAdapter roomTypeAdapter;
    /**
     * Gives the anonymous listeners a reference to the activity, since this inside them refers to
     * the listener object.
     */
    private Activity activity = this;

    // 进入编辑房间聊天背景、标签、密码、公告弹窗时的传值
    private String roomId;
    /**
     * Supplies the list of selectable backgrounds; read from the bundle key bg_bean.
     */
    private VoiceRoomBGBean backgroundBean;
    /**
     * URL of the current background, passed to the adapter so that item starts selected.
     */
    private String backgroundImage;

    /**
     * List of room modes shown in the mode grid; the click handler indexes it by the clicked
     * view's tag.
     */
    private List<CreateRoomTypeBean.Data> roomTypes;
    /**
     * Shared by the label and mode sections; both read it from the bundle key bean.
     */
    private CreateRoomTypeBean roomTypeBean;
    /**
     * Labels belonging to the type at typeIndex; the label click handler indexes it by tag.
     */
    private List<CreateRoomTypeBean.Data.Subordinate> subordinates;

    /**
     * Set once in initData and read again by onSave and by the success callback, so all three
     * agree on which section is active. With the default 0, no section matches and onSave returns
     * without a result.
     */
    private int openType = 0;
    /**
     * Index into roomTypeBean.getData() that picks whose labels are listed.
     */
    private int typeIndex = 0;
    /**
     * Mode id: starts from the bundle key type, changes only after the user confirms a dialog, and
     * is sent on save.
     */
    private int roomType = 0;
    /**
     * Label id: starts from the bundle key label, changes on every label tap, and is sent on save.
     */
    private int labelId = 0;
    /**
     * Non-zero means a PK (1 or 2) or a vote is running, which switches the mode section to a
     * warning dialog.
     */
    private int gameType = 0;
    private boolean normalRoom = true; // 房间类型(默认普通房间)

    @BindView(R.id.recyclerView_bg)
    CommonRecycleView recyclerView_bg;

    @BindView(R.id.rl_room_name)
    RelativeLayout rl_room_name;

    @BindView(R.id.recyclerView_label)
    RecyclerView recyclerView_label;

    @BindView(R.id.rl_room_pwd)
    RelativeLayout rl_room_pwd;

    @BindView(R.id.verify_code)
    VerifyCodeView verify_code;

    @BindView(R.id.rl_room_public)
    RelativeLayout rl_room_public;

    @BindView(R.id.tv_public_count)
    TextView tv_public_count;

    @BindView(R.id.et_public_input)
    EditText et_public_input;

    @BindView(R.id.et_room_name)
    EditText et_room_name;

    @BindView(R.id.recyclerView_model)
    RecyclerView recyclerView_model;

    @BindView(R.id.rl_vote)
    RelativeLayout rl_vote;

    @BindView(R.id.recyclerView_times)
    RecyclerView recyclerView_times;

    @BindView(R.id.ll_options)
    LinearLayout ll_options;

    @BindView(R.id.tv_add_option)
    TextView tv_add_option;

    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @BindView(R.id.et_vote_title_input)
    EditText et_vote_title_input;

    /**
     * Adapter for the row of vote durations.
     */
    private VoteTimesAdapter voteTimeAdapter;
    /**
     * Preset vote durations; selectedTimeIndex points into this list.
     */
    private List<Integer> voteTimes;

    /**
     * Announcement text from the bundle, used to prefill the input.
     */
    private String announcement;

    @Override
    protected SettingsPresenter createPresenter() {
        // The activity passes itself twice along with initTag(); it implements RoomSettingsView as
        // well as being a Context.
        return new SettingsPresenter(this, this, initTag());
    }

    @Override
    public int getContentLayout() {
        // One layout holds every section; initData makes visible the one that matches openType.
        return R.layout.activity_change_v_r_bg;
    }

    @Override
    public void initData(Bundle bundle) {
        // getInt yields 0 when the key is absent, so no case runs and only the title bar is set
        // up.
        openType = bundle.getInt("openType");
        roomId = bundle.getString("room_id");

        // Each case sets the title, reveals its own section and seeds it from the bundle; there is
        // no case 3.
        switch (openType) {
            case 1://修改房间聊天背景
                title.setTitle("房间背景");
                // 设置传递过来的背景为选中态
                backgroundImage = bundle.getString("background_image");
                // bg_bean must be present, because getData() is called on it two lines below.
                backgroundBean = (VoiceRoomBGBean) bundle.getSerializable("bg_bean");
                recyclerView_bg.setVisibility(View.VISIBLE);
                // Backgrounds are laid out two per row.
                GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                recyclerView_bg.setLayoutManager(layoutManager);
                backgroundAdapter = new ChangeBgAdapter(this, backgroundBean.getData(), backgroundImage);
                recyclerView_bg.setAdapter(backgroundAdapter);
                break;
            case 2://修改房间标签
                title.setTitle("房间标签"); // 编辑房间或创建房间中选择标签
                // type_index picks the room type whose sub-labels become the choices.
                typeIndex = bundle.getInt("type_index");
                labelId = bundle.getInt("label");
                // The bundle must carry room_id, since equals is called on it; "0" means a room is
                // being created, and only then is the extra description shown.
                if (roomId.equals("0")) {
                    tv_label_desc.setVisibility(View.VISIBLE);
                }
                roomTypeBean = (CreateRoomTypeBean) bundle.getSerializable("bean");
                // 加载'房间标签'数据（二级数据）
                subordinates = new ArrayList<>();
                // Copies the chosen type's sub-labels into a fresh list that both the adapter and
                // the click handler use.
                subordinates.addAll(roomTypeBean.getData().get(typeIndex).getSubordinate());
                // 默认选中'标签'
                String labelName = "";
                // Finds the display name of the incoming labelId; if none matches, labelName stays
                // empty, and with duplicate ids the last match wins.
                for (int i = 0; i < subordinates.size(); i++) {
                    if (labelId == subordinates.get(i).getId()) {
                        labelName = subordinates.get(i).getName();
                    }
                }
                recyclerView_label.setVisibility(View.VISIBLE);
                labelAdapter = new CreateRoomTypeAdapter(activity, R.layout.item_create_voiceroom_type, subordinates);
                labelAdapter.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clicked view's Integer tag is used as the index into subordinates;
                        // only labelId changes until save.
                        labelId = subordinates.get((Integer) v.getTag()).getId();
                    }
                });
                // Selection is by name, so the matched label starts highlighted.
                labelAdapter.selectName(labelName);
                // Labels are laid out three per row.
                GridLayoutManager labelLayoutManager = new GridLayoutManager(activity, 3);
                recyclerView_label.setLayoutManager(labelLayoutManager);
                recyclerView_label.setAdapter(labelAdapter);
                break;
            case 4://修改房间密码
                title.setTitle("房间密码");
                // The save button is hidden because the password is committed as soon as the code
                // input reports completion.
                title.setSaveVisibility(false);
                rl_room_pwd.setVisibility(View.VISIBLE);
                verify_code.setOnCodeFinishListener(new VerifyCodeView.OnCodeFinishListener() {
                    @Override
                    public void onDelete() {

                    }

                    @Override
                    public void onCodeFinished(String code) {
                        // Editing a room sends the password to the server and returns to the
                        // settings screen; creation only returns it. finish() does not wait for
                        // the network reply, and the code goes back under the key password either
                        // way.
                        Intent intent = null;
                        if (!roomId.equals("0")) {//roomId为0, 则为创建房间, 不为0则为编辑房间
                            updateRoomSetting("password", code, -1);
                            intent = new Intent(activity, VoiceRoomSettingActivity.class);
                        } else {
                            // 接收到密码后, 对密码进行保存或创建
                            intent = new Intent(activity, VoiceRoomCreateActivity.class);
                        }
                        intent.putExtra("password", code);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                break;
            case 5://修改房间公告
                title.setTitle("房间公告");
                // roomPublic must be non-null, since its length sets the cursor position.
                announcement = bundle.getString("roomPublic");
                rl_room_public.setVisibility(View.VISIBLE);
                et_public_input.requestFocus();
                et_public_input.setText(announcement);
                // Puts the cursor after the existing text, e.g. at index 12 for a 12-character
                // announcement.
                et_public_input.setSelection(announcement.length());
                break;
            case 6://修改房间名称
                title.setTitle("房间名称");
                // room_name must be non-null for the same reason; the cursor lands at the end of
                // the name.
                String roomName = bundle.getString("room_name");
                rl_room_name.setVisibility(View.VISIBLE);
                et_room_name.requestFocus();
                et_room_name.setText(roomName);
                et_room_name.setSelection(roomName.length());
                break;
            case 7://修改房间类型
                title.setTitle("房间模式");
                roomType = bundle.getInt("type");
                gameType = bundle.getInt("gameType");
                roomTypeBean = (CreateRoomTypeBean) bundle.getSerializable("bean");
                recyclerView_model.setVisibility(View.VISIBLE);
                roomTypes = new ArrayList<>();
                // The fresh list is replaced at once, so roomTypes is the bean's own list.
                roomTypes = roomTypeBean.getData(); // 加载'房间类型'数据
                roomTypeAdapter = new RoomTypeAdapter(activity, R.layout.item_create_voiceroom_type, roomTypes);
                roomTypeAdapter.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured for the dialog callbacks, which run after this
                        // click handler returns.
                        int position = (int) v.getTag();
                        BaseDialog baseDialog;
                        // While a game is running (gameType non-zero), the user sees a warning
                        // whose text depends on PK (1 or 2) versus vote; otherwise a
                        // ChangeModelDialog asks for confirmation.
                        if (gameType != 0) {
                            CustomTipsDialog customTipsDialog = new CustomTipsDialog(activity);
                            baseDialog = customTipsDialog;
                            customTipsDialog.showTips("", gameType == 1 || gameType == 2 ? "正在进行PK，更改房间模式会使所有用户离开座位，确定要更改吗？" : "正在进行投票，更改房间模式会使所有用户离开座位，确定要更改吗？", true, "确定");
                            customTipsDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                                @Override
                                public void onSubmitClick() {
                                    // roomType only changes on confirmation, so closing the dialog
                                    // any other way keeps the earlier mode.
                                    roomType = roomTypes.get(position).getId();
                                    roomTypeAdapter.selectName(roomTypes.get((int) v.getTag()).getName());
                                    customTipsDialog.dismiss();
                                }
                            });
                        } else {
                            ChangeModelDialog changeModelDialog = new ChangeModelDialog(activity);
                            baseDialog = changeModelDialog;
                            changeModelDialog.setListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v2) {
                                    roomTypeAdapter.selectName(roomTypes.get((int) v.getTag()).getName());
                                    roomType = roomTypes.get(position).getId();
                                }
                            });
                        }
                        // Either dialog is shown through the shared BaseDialog type.
                        baseDialog.show();
                    }
                });
                // 默认选中'房间类型'
                roomTypeAdapter.selectName(roomType == 15 ? "普通" : "电台");
                // Modes are laid out three per row.
                GridLayoutManager typeLayoutManager = new GridLayoutManager(activity, 3);
                recyclerView_model.setLayoutManager(typeLayoutManager);
                recyclerView_model.setAdapter(roomTypeAdapter);
                break;
            case 8://投票
                title.setTitle("投票");
                // The vote form has its own commit button, so the title-bar save is hidden.
                title.setSaveVisibility(false);
                rl_vote.setVisibility(View.VISIBLE);
                // 选项内容
                optionInputs = new ArrayList<>();
                // 时间
                voteTimes = new ArrayList<>();
                // Five durations in a five-column grid keep them all on one row.
                voteTimes.add(1);
                voteTimes.add(5);
                voteTimes.add(10);
                voteTimes.add(20);
                voteTimes.add(30);
                voteTimeAdapter = new VoteTimesAdapter(activity, voteTimes);
                voteTimeAdapter.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tapped item's tag becomes the index into voteTimes; with no tap it
                        // stays 0, i.e. the entry 1.
                        selectedTimeIndex = (int) view.getTag();
                    }
                });
                GridLayoutManager timesLayoutManager = new GridLayoutManager(activity, 5);
                recyclerView_times.setLayoutManager(timesLayoutManager);
                recyclerView_times.setAdapter(voteTimeAdapter);
                // 添加选项
                tv_add_option.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // optionCount is both the option's number and, minus one, its position.
                        // Starting at 1, the first tap adds option 1 at position 0 and raises the
                        // count to 2.
                        addVoteOption(optionCount);
                        // Once the option just added is the fifth, the count passes 5 and the add
                        // button is hidden.
                        optionCount++;
                        if (optionCount > 5) {
                            tv_add_option.setVisibility(View.GONE);
                        }
                    }
                });

                // 提交
                tv_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Commit only writes the form to the log: title, number of option rows,
                        // chosen duration and each option's text.
                        Log.i(TAG, "onClick: vote title=" + et_vote_title_input.getText().toString());
                        Log.i(TAG, "onClick: vote option size=" + ll_options.getChildCount());
                        Log.i(TAG, "onClick: vote time=" + voteTimes.get(selectedTimeIndex));
                        // optionInputs keeps creation order, which can differ from the on-screen
                        // order in ll_options after deletions and re-adds.
                        for (int i = 0; i < optionInputs.size(); i++) {
                            Log.i(TAG, "onClick: vote option=" + optionInputs.get(i).getText().toString());
                        }
                    }
                });

                break;
        }
        // Runs after the switch so the save handler sees the openType and views set up above.
        setupTitleBar();
    }

    @Override
    public void showRootLayoutStatus(int status) {

    }

    /**
     * This is the number given to the next added option, starting at 1. Once it passes 5, the add
     * button is hidden.
     */
    private int optionCount = 1;
    /**
     * The EditText of each option row, built only for the vote form; a row's delete button removes
     * its own entry.
     */
    private List<EditText> optionInputs;
    /**
     * Index into voteTimes of the chosen duration.
     */
    private int selectedTimeIndex = 0;

    /**
     * 添加投票选项
     */
    private void addVoteOption(int index) {
        // 添加选项
        LinearLayout linearLayout = new LinearLayout(activity);
        // The row is tagged with its option number.
        linearLayout.setTag(index);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setId(0);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins in LayoutParams are in pixels, so the gap is 20 px regardless of screen density.
        layoutParams.topMargin = 20;
        linearLayout.setLayoutParams(layoutParams);

        EditText editText = new EditText(activity);
        // Zero width with weight 1 lets the input take all the width the delete icon leaves.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        editText.setLayoutParams(lp);
        // Caps each option at 15 characters, matching the hint.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        editText.setTextSize(16);
        editText.setTextColor(Color.BLUE);
        editText.setHint("选项" + index + ",最多15字");
        // Registered so the commit handler can read its text.
        optionInputs.add(editText);

        linearLayout.addView(editText);

        //添加删除按钮
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.drawable.icon_red_no_mic);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 按对象删除, 避免下标与列表位置不一致
                ll_options.removeView(linearLayout);
                // Removes the same EditText instance that the row holds.
                optionInputs.remove(editText);
                // Deleting frees a slot, so the add button is shown again once the count is no
                // longer past 5.
                optionCount--;
                // After a delete from six (five rows), the count drops to 5 and the add button
                // reappears. A following add then gets number 5 and goes at position 4, the end of
                // the list.
                if (optionCount <= 5) {
                    tv_add_option.setVisibility(View.VISIBLE);
                }
            }
        });
        linearLayout.addView(imageView);

        // index - 1 never exceeds the child count, because optionCount stays one above the number
        // of rows.
        ll_options.addView(linearLayout, index - 1);
    }


    /**
     * Sets the save label and attaches the save and cancel handlers. It must run after initData's
     * switch has set openType and built the adapters.
     */
    private void setupTitleBar() {
        title.setSaveText("保存");
        title.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {
                // Each case either returns early or assigns intent before the shared setResult at
                // the end.
                Intent intent = null;
                switch (openType) {
                    /**
                     * 当前是编辑房间或创建房间中修改标签
                     */
                    case 2:
                        // 接收到标签后，对标签进行保存或创建
                        if (!roomId.equals("0")) {// roomId不为0, 则为编辑房间, 否则是创建房间
                            // Editing an existing room pushes the label to the server with the id
                            // as the numeric argument.
                            updateRoomSetting("label", "", labelId);
                            intent = new Intent(activity, VoiceRoomSettingActivity.class);
                            intent.putExtra("label", labelId);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        // The chosen label id goes back to the caller under the key label.
                        intent = new Intent(activity, VoiceRoomCreateActivity.class);
                        intent.putExtra("label", labelId);
                        break;
                    /**
                     * 修改房间背景
                     */
                    case 1:
                        // The selected URL is read twice: once for the server and once for the
                        // result extra background_image.
                        updateRoomSetting("background_image", backgroundAdapter.getSelectedUrl(), -1);
                        intent = new Intent(activity, VoiceRoomSettingActivity.class);
                        intent.putExtra("background_image", backgroundAdapter.getSelectedUrl());
                        break;
                    // 修改房间密码
                    case 4:
                        // The password is saved from onCodeFinished instead; here the user only
                        // gets a reminder to enter 4 digits, and no result is set.
                        ToastUtils.showLongToast("请输入4位密码");
                        return;
                    // 编辑房间 修改房间公告
                    case 5:
                        // The limit applies to the trimmed text: 301 characters are rejected and
                        // 300 pass. The focus goes back to the input so the user can trim it.
                        if (et_public_input.getText().toString().trim().length() > 300) {
                            ToastUtils.showShortToast("字数超过300字限制");
                            et_public_input.requestFocus();
                            return;
                        }
                        // The same trimmed text is sent to the server and returned under the key
                        // roomPublic.
                        updateRoomSetting("announcement", et_public_input.getText().toString().trim(), -1);
                        intent = new Intent(activity, VoiceRoomSettingActivity.class);
                        intent.putExtra("roomPublic", et_public_input.getText().toString().trim());
                        break;

                    // 编辑房间 修改房间名称
                    case 6:
                        // A name made only of spaces trims to empty and is rejected before any
                        // server call.
                        if (TextUtils.isEmpty(et_room_name.getText().toString().trim())) {
                            ToastUtils.showLongToast("房间名不能为空");
                            return;
                        }
                        updateRoomSetting("name", et_room_name.getText().toString().trim(), -1);
                        intent = new Intent(activity, VoiceRoomSettingActivity.class);
                        intent.putExtra("name", et_room_name.getText().toString().trim());
                        break;

                    // 编辑房间 修改房间类型
                    case 7:
                        // The mode travels as the numeric argument, with an empty string value.
                        updateRoomSetting("type", "", roomType);
                        intent = new Intent(activity, VoiceRoomSettingActivity.class);
                        intent.putExtra("type", roomType);
                        break;
                    // Covers openType 0 and 8 (the vote form): returning here leaves the activity
                    // open with no result.
                    default:
                        return;
                }
                // Whatever intent the case built is returned with RESULT_OK, and the screen
                // closes.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCancel() {
                // Cancel behaves exactly like the back button.
                onBackPressed();
            }
        });
    }

    /**
     * 切换房间类型的样式(能看到默认选择的房间类型)
     */
    private void refreshRoomTypeStyle() {
        // normalRoom decides which card gets the shape_9_fff6d8_1stroke background and c_9E5D00
        // text; the other card gets shape_9_ffffff_1stroke and c_999999.
        if (normalRoom) {
            rl_normal_room.setBackground(getResources().getDrawable(R.drawable.shape_9_fff6d8_1stroke));
            rl_fixed_room.setBackground(getResources().getDrawable(R.drawable.shape_9_ffffff_1stroke));
            tv_normal_title.setTextColor(getResources().getColor(R.color.c_9E5D00));
            tv_normal_desc.setTextColor(getResources().getColor(R.color.c_9E5D00));
            tv_fixed_title.setTextColor(getResources().getColor(R.color.c_999999));
            tv_fixed_desc.setTextColor(getResources().getColor(R.color.c_999999));
        } else {
            rl_normal_room.setBackground(getResources().getDrawable(R.drawable.shape_9_ffffff_1stroke));
            rl_fixed_room.setBackground(getResources().getDrawable(R.drawable.shape_9_fff6d8_1stroke));
            tv_normal_title.setTextColor(getResources().getColor(R.color.c_999999));
            tv_normal_desc.setTextColor(getResources().getColor(R.color.c_999999));
            tv_fixed_title.setTextColor(getResources().getColor(R.color.c_9E5D00));
            tv_fixed_desc.setTextColor(getResources().getColor(R.color.c_9E5D00));
        }
    }

    /**
     * Sends one attribute of roomId to the server. Text settings pass -1 as numericValue, and
     * numeric ones (label, type) pass an empty string value, e.g. ("type", "", roomType).
     */
    private void updateRoomSetting(String key, String value, int numericValue) {
        RoomNetUtils.updateRoomAttribute(roomId, key, value, numericValue, new ApiClient.ResultCallback() {

            @Override
            public void onFail(int statusCode, String errorMsg, String data) {
                // On failure, the status code and the server message are shown on two lines of a
                // toast.
                ToastUtils.showShortToast(statusCode + "\n" + errorMsg);
            }

            @Override
            public void onSuccess(Object responseBean, String dataInfo) {
                // On success a toast confirms; for the announcement section the soft keyboard is
                // also hidden.
                ToastUtils.showShortToast("修改成功");
                // 隐藏软键盘
                if (openType == 5) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
    }
}
