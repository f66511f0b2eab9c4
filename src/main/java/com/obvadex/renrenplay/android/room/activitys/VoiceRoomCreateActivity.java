/*
 * Collects the settings for a voice room and then either creates the room or reopens the user's
 * fixed room, using RoomCreatePresenter for all network work. initData builds the type and label
 * grids and requests room types, plus the fixed room when one exists. The two replies,
 * onRoomTypesLoaded and onFixedRoomLoaded, may arrive in either order, so each fills the shared
 * fields (typeList, labelList, typeId, labelId, labelName, fixedRoomBean). The save action needs
 * the RECORD_AUDIO permission and validates the name and label before launching
 * VoiceRoomMainActivity. Password, label and image edits come back through onActivityResult, and
 * an image goes through pick or capture, then crop, then upload, then onAvatarUploaded.
 */
package com.obvadex.renrenplay.android.room.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.adapter4.CreateRoomTypeAdapter;
import com.obvadex.renrenplay.android.adapter4.RoomTypeAdapter;
import com.obvadex.renrenplay.android.presenter3.RoomCreatePresenter;
import com.obvadex.renrenplay.android.presenter.room.view.FixedRoomView;
import com.obvadex.renrenplay.android.util.ApiUrls;
import com.obvadex.renrenplay.android.util.FileHelper;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ImageUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.room.bean.CreateRoomTypeBean;
import com.obvadex.renrenplay.android.room.bean.FixedRoomBean;
import com.obvadex.renrenplay.android.views.BottomMenuDialog;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for starting a voice room. When PlayApplication.hasFixedRoom() is true it loads the
 * user's fixed room and reopens it with any edits. Otherwise it creates a new room.
 */
public class VoiceRoomCreateActivity extends BaseActivity<RoomCreatePresenter> implements FixedRoomView {

    /**
     * Serves as the Context for the presenter, the adapters and every Intent started here.
     */
    private Activity activity = VoiceRoomCreateActivity.this;
    @BindView(R.id.titleview_create_voiceroom)
    TitleLayout titleview_create_voiceroom;
    @BindView(R.id.recyclerView_type)
    RecyclerView recyclerView_type;
    @BindView(R.id.recyclerView_label)
    RecyclerView recyclerView_label;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.iv_swich_password)
    ImageView iv_swich_password;
    @BindView(R.id.et_input_name)
    EditText et_input_name;
    @BindView(R.id.tv_edit_img)
    TextView tv_edit_img;
    @BindView(R.id.tv_be_anchor)
    TextView tv_be_anchor;
    @BindView(R.id.rl_room_pwd)
    RelativeLayout rl_room_pwd;
    @BindView(R.id.ll_notice_fans)
    LinearLayout ll_notice_fans;
    @BindView(R.id.iv_room_img)
    ImageView iv_room_img;
    @BindView(R.id.tv_room_pwd)
    TextView tv_room_pwd;
    RelativeLayout rootLayout;
    /**
     * These must stay distinct from ImageUtils.REQUEST_PICK_IMAGE, REQUEST_CAPTURE and
     * REQUEST_CROP, which onActivityResult uses for gallery, photo and crop results.
     */
    private static int labelRequestCode = 2011;
    private static int passwordRequestCode = 2013;
    private String roomName;
    /**
     * Holds "" for a loaded fixed room without a password and "-" for one with a password whose
     * value is not known locally. It is replaced by the value returned from ChangeVRItemActivity,
     * and stays null for a new room until a password is entered.
     */
    private String password;
    private String roomImageUrl;
    private List<CreateRoomTypeBean.Data> typeList;
    private List<CreateRoomTypeBean.Data.Subordinate> labelList;
    private RoomTypeAdapter typeAdapter;
    private CreateRoomTypeAdapter labelAdapter;
    /**
     * Only this flag decides whether password is sent. Turning the switch off keeps the old value
     * but causes it to be ignored.
     */
    private boolean passwordEnabled = false; //是否需要密码
    private int typeId = 0;//房间类型
    private int labelId = 0;//房间的标签id
    /**
     * Index into typeList, not a type id, and it is passed to the label picker as "type_index".
     */
    private int typeIndex = 0;//类型位置，传给标签选择页面
    /**
     * An empty value means no label is chosen, and onSave refuses to continue. In create mode it
     * is reset to "" before the user can see it.
     */
    private String labelName = "交友";
    /**
     * Stays 0 until bindRoomInfo runs. On save, a zero in either roomId or groupId selects the
     * create path instead of the update path.
     */
    private long roomId;
    private long groupId;
    /**
     * The Uri returned by cropImage, read back when the REQUEST_CROP result arrives.
     */
    private Uri imageUri;
    /**
     * Null until bindRoomInfo. onSave reads it only on the update path, which needs nonzero ids
     * that are set together with this field.
     */
    private FixedRoomBean fixedRoomBean;
    /**
     * Passed whole to the label picker as the "bean" extra, so that picker gets null if opened
     * before types load.
     */
    private CreateRoomTypeBean roomTypeBean;

    @Override
    protected RoomCreatePresenter createPresenter() {
        return new RoomCreatePresenter(activity, this, initTag());
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_voice_room_create;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Adapters and lists are created before the presenter requests, so the load callbacks
        // always find them non-null.
        initRoomTypeViews();
        RoomCreatePresenter presenter = getPresenter();
        presenter.loadCreateRoomTypes();
        if (PlayApplication.hasFixedRoom()) {
            titleview_create_voiceroom.setTitle("开启语音房");
            titleview_create_voiceroom.setSaveText("确定");
            // The room types are always requested, but the fixed room is only requested when one
            // exists. Without it, fixedRoomBean stays null and save creates a room.
            if (getPresenter() != null) {
                getPresenter().loadFixedRoom();
            }
        } else {
            titleview_create_voiceroom.setTitle("创建语音房");
            titleview_create_voiceroom.setSaveText("创建");
        }
    }

    /**
     * 开启新房间
     */
    private void openNewRoom(String labelText, int typeId, int labelId, String password) {
        // The owner id, name and avatar come from the current session, not from the form.
        String userId = String.valueOf(UserSessionManager.getInstance().getUserId());
        String roomIcon = UserSessionManager.getInstance().getAvatar();//房主头像
        String roomOwnerName = UserSessionManager.getInstance().getUserName();//房主名字
        boolean roomNotice = iv_select.isSelected();
        int isNotice = 0;//通知粉丝
        // Maps the fan-notice checkbox to 1 when selected and 0 otherwise.
        if (roomNotice) isNotice = 1;
        PlayApplication.screenLocked = true;
        // labelText carries the validated room name. roomImageUrl is null unless an upload
        // finished or a fixed room was bound.
        VoiceRoomMainActivity.startCreateRoom(activity, labelText, userId, roomOwnerName, roomImageUrl, roomIcon, 3, false, typeId, labelId, labelName, password, isNotice);
        // Closes this screen right after the room screen is launched.
        onBackPressed();
    }

    /**
     * 进入房间
     */
    private void updateRoomAndEnter() {
        PlayApplication.screenLocked = true;
        // Joins by roomId and groupId using the local password field, not the psw value built in
        // onSave.
        VoiceRoomMainActivity.startJoinRoom(activity, roomId, String.valueOf(UserSessionManager.getInstance().getUserId()), password, String.valueOf(groupId), roomName, false, 0, 3, labelName, roomImageUrl, typeId, labelId);
        onBackPressed();
    }

    private void setupTitleBar() {
        titleview_create_voiceroom.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {
                // Every check runs only after RECORD_AUDIO is granted. If permission is denied,
                // nothing happens.
                PermissionUtils.getInstance().checkPermission(VoiceRoomCreateActivity.this, new PermissionUtils.OnRequestPermissionListener() {
                    @Override
                    public void onResponse(boolean result) {
                        if (result) {
                            // Reached in create mode until the user taps a label or the label
                            // picker returns one found in labelList.
                            if (TextUtils.isEmpty(labelName)) {
                                ToastUtils.showLongToast("请选择房间标签");
                                return;
                            } else {
                                //名字不能为空或者空格
                                roomName = et_input_name.getText().toString().trim();
                                if (TextUtils.isEmpty(roomName)) {
                                    ToastUtils.showLongToast("房间名不能为空！");
                                    return;
                                } else if (et_input_name.getText().toString().startsWith(" ")) {
                                    ToastUtils.showLongToast("房间名不能以空格开头");
                                    return;
                                } else {
                                    // Length is counted in chars after trimming. For example, "a"
                                    // fails, ten characters pass and eleven fail.
                                    if (roomName.length() > 10 || roomName.length() < 2) {
                                        ToastUtils.showLongToast("房间名长度必须在2~10个字之间");
                                        return;
                                    } else {
                                        if (roomId == 0 || groupId == 0) {
                                            // A new room gets null as its password when the switch
                                            // is off.
                                            openNewRoom(roomName, typeId, labelId, passwordEnabled ? password : null);
                                        } else {
                                            // "-" means the password is unchanged. For a room
                                            // without a password and the switch left off, ""
                                            // becomes "-". If the user entered "1234", then "1234"
                                            // is sent.
                                            String psw = passwordEnabled ? password : "";
                                            if (fixedRoomBean.getIs_password() == 0) {
                                                psw = psw.equals("") ? "-" : psw;
                                            } else {
                                                // If the room already has a password, the local
                                                // value is "-" unless a new one was entered, so an
                                                // untouched password is also sent as "-". A switch
                                                // turned off sends "", which removes the password.
                                                psw = fixedRoomBean.getDetail() != null && psw.equals(fixedRoomBean.getDetail().getPassword()) ? "-" : psw;
                                            }
                                            // An empty name means the name is unchanged. Only a
                                            // name that differs from the stored one is sent.
                                            String name = roomName;
                                            if (roomName.equals(fixedRoomBean.getName())) {
                                                name = "";
                                            }
                                            // -1 means the label is unchanged. The other -1
                                            // arguments in the call below are passed as given.
                                            int label = labelId == fixedRoomBean.getLabel() ? -1 : labelId;
                                            if (getPresenter() != null) {
                                                // The update request is issued and
                                                // updateRoomAndEnter follows at once, without
                                                // waiting for any callback.
                                                getPresenter().updateRoomInfo(roomId, name, -1, psw, label, -1);
                                            }
                                            updateRoomAndEnter();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, Manifest.permission.RECORD_AUDIO);


            }

            @Override
            public void onCancel() {
                onBackPressed();
            }
        });
    }

    /**
     * Binds both 4-column grids to typeList and labelList. Later callbacks change these lists in
     * place, so they must stay the same objects the adapters hold.
     */
    private void initRoomTypeViews() {

        setupTitleBar();
        //房间类型
        typeList = new ArrayList<>();//room_type父项列表
        labelList = new ArrayList<>();//room_type子项列表
        typeAdapter = new RoomTypeAdapter(activity, R.layout.item_create_voiceroom_type, typeList);
        typeAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view tag is cast to int, so the adapter must tag each item view with its
                // Integer position.
                String parentName = typeList.get((int) v.getTag()).getName();
                typeIndex = (int) v.getTag();
                typeAdapter.selectName(parentName);
                typeAdapter.notifyDataSetChanged();
                // The label grid is refilled with the tapped type's labels.
                labelList.clear();
                typeId = typeList.get((int) v.getTag()).getId();//房间类型id

                // In fixed-room mode, a default label is chosen by name based on the type's name.
                // labelId changes only if a label with that name exists in the new list.
                if (PlayApplication.hasFixedRoom()) {
                    if (parentName.equals("电台")) {

                        labelName = "音乐";
                        labelList.addAll(typeList.get(typeIndex).getSubordinate());
                        for (int i = 0; i < labelList.size(); i++) {
                            if (labelList.get(i).getName().equals("音乐")) {
                                labelId = labelList.get(i).getId();
                                labelAdapter.selectName("音乐");
                            }
                        }
                    } else {
                        labelName = "交友";
                        labelList.addAll(typeList.get(typeIndex).getSubordinate());
                        for (int i = 0; i < labelList.size(); i++) {
                            if (labelList.get(i).getName().equals("交友")) {
                                labelId = labelList.get(i).getId();
                                labelAdapter.selectName("交友");
                            }
                        }
                    }
                } else {
                    //否则就是创建房间
                    labelList.addAll(typeList.get(typeIndex).getSubordinate());
                    labelName = "";
                    labelAdapter.selectName("");

                }
                labelAdapter.notifyDataSetChanged();
            }
        });
        GridLayoutManager manager = new GridLayoutManager(activity, 4);
        recyclerView_type.setLayoutManager(manager);
        recyclerView_type.setAdapter(typeAdapter);

        //房间标签
        labelAdapter = new CreateRoomTypeAdapter(activity, R.layout.item_create_voiceroom_type, labelList);
        labelAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only records the tapped label's id and name, which onSave later reads.
                labelId = labelList.get((int) v.getTag()).getId();//房间标签id
                labelName = labelList.get((int) v.getTag()).getName();//标签名称
            }
        });

        // In fixed-room mode this highlights the initial labelName. bindRoomInfo or
        // onRoomTypesLoaded later replace it with the room's real label.
        if (PlayApplication.hasFixedRoom()) {
            labelAdapter.selectName(labelName);
        } else {
            //否则就是创建房间
            labelName = "";
            labelAdapter.selectName("");
        }


        GridLayoutManager labelLayoutManager = new GridLayoutManager(activity, 4);
        recyclerView_label.setLayoutManager(labelLayoutManager);
        recyclerView_label.setAdapter(labelAdapter);

        // The fan-notice checkbox starts selected. bindRoomInfo overwrites it from the room's
        // start_reminder.
        iv_select.setSelected(true);
        //这里显示默认房间背景图
        String headImgUrl = UserSessionManager.getInstance().getAvatar();

        // Shows the user's avatar as the default image without setting roomImageUrl.
        ImageLoaderUtil.loadImageDefault(iv_room_img, headImgUrl);
    }

    @Override
    public void onFixedRoomLoaded(FixedRoomBean baseBean) {
        bindRoomInfo(baseBean);
    }

    @Override
    public void onAvatarUploaded(String avatarUrl) {
        // RoomCreatePresenter.uploadAvatar calls this on success with the uploaded URL, which is
        // shown as the room image and used as roomImageUrl.
        roomImageUrl = avatarUrl;

        ImageLoaderUtil.loadImageWithPlaceholder(iv_room_img, avatarUrl, 0);
    }

    private void bindRoomInfo(FixedRoomBean baseBean) {
        // A null bean is ignored, and the screen stays in create mode.
        if (baseBean != null) {
            fixedRoomBean = baseBean;
            roomId = baseBean.getId();
            // Requires the room to have at least one group, and takes the first one's id.
            groupId = baseBean.getGroup().get(0).getId();

            roomImageUrl = baseBean.getRoom_avatar();
            if (TextUtils.isEmpty(roomImageUrl)) {
                roomImageUrl = UserSessionManager.getInstance().getAvatar();
            }

            // Falls back to the user's avatar when the room has no image of its own.
            ImageLoaderUtil.loadImageWithPlaceholder(iv_room_img, roomImageUrl, R.drawable.default_head);
            et_input_name.setText(baseBean.getName());
            et_input_name.setSelection(baseBean.getName().length());
            password = baseBean.getIs_password() == 0 ? "" : "-";
            // Both the switch and passwordEnabled follow is_password, and only a value of 1 counts
            // as on.
            passwordEnabled = baseBean.getIs_password() == 1;

            iv_swich_password.setImageResource(baseBean.getIs_password() == 1 ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);

            typeId = baseBean.getType();

            // If room types have not arrived yet, these lists are empty and the highlight is
            // skipped. onRoomTypesLoaded then selects the loaded type and label.
            if (!ListUtils.isEmpty(typeList)) {
                for (CreateRoomTypeBean.Data data : typeList) {
                    if (data.getId() == typeId) {
                        String parentName = data.getName();
                        if (typeAdapter != null) {
                            typeAdapter.selectName(parentName);
                            typeAdapter.notifyDataSetChanged();
                        }
                        break;
                    }
                }
            }

            // labelId is kept even when labelList is still empty, and onRoomTypesLoaded applies it
            // again from fixedRoomBean.
            labelId = baseBean.getLabel();
            if (!ListUtils.isEmpty(labelList)) {
                for (CreateRoomTypeBean.Data.Subordinate son : labelList) {
                    if (son.getId() == labelId) {
                        labelName = son.getName();

                        if (labelAdapter != null) {
                            labelAdapter.selectName(labelName);
                            labelAdapter.notifyDataSetChanged();
                        }
                        break;
                    }
                }
            }


            // Defaults to 1 when the room has no detail, which leaves the checkbox selected.
            int start_reminder = 1;
            if (baseBean.getDetail() != null) {
                start_reminder = baseBean.getDetail().getStart_reminder();
            }
            // The fan-notice row is shown once the fixed room's reminder setting is bound.
            ll_notice_fans.setVisibility(View.VISIBLE);
            iv_select.setSelected(start_reminder == 1 ? true : false);
        }
    }

    @Override
    public void onRoomTypesLoaded(CreateRoomTypeBean roomTypes) {
        roomTypeBean = roomTypes;
        // Posting to the UI thread keeps list and adapter changes on the main thread, whichever
        // thread delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call appends to typeList rather than replacing it.
                typeList.addAll(roomTypes.getData());
                labelList.clear();
                // This needs at least one type, and the selected type needs at least one label.
                int index = 0;
                // Defaults to the first type. When the fixed room is already bound, its type's
                // position is used instead.
                if (fixedRoomBean != null) {
                    for (int i = 0; i < typeList.size(); i++) {
                        if (typeList.get(i).getId() == fixedRoomBean.getType()) {
                            index = i;
                            break;
                        }
                    }
                }
                typeIndex = index;
                labelList.addAll(typeList.get(index).getSubordinate());
                typeId = typeList.get(index).getId();//父项类型
                // The first label of the chosen type is the default, and the fixed room's label
                // replaces it below.
                labelId = typeList.get(index).getSubordinate().get(0).getId();//子项类型
                if (fixedRoomBean != null) {
                    labelId = fixedRoomBean.getLabel();
                    for (CreateRoomTypeBean.Data.Subordinate son : labelList) {
                        if (son.getId() == labelId) {
                            // labelName changes only when the fixed room's label id is in the
                            // chosen type's list.
                            labelName = son.getName();
                        }
                    }
                }
                typeAdapter.selectName(typeList.get(index).getName());

                // In create mode, any label chosen so far is cleared, so the user must pick one.
                if (PlayApplication.hasFixedRoom()) {
                    labelAdapter.selectName(labelName);
                } else {
                    //否则就是创建房间
                    labelName = "";
                    labelAdapter.selectName("");
                }
                typeAdapter.notifyDataSetChanged();
                labelAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_select, R.id.tv_be_anchor, R.id.iv_swich_password, R.id.rl_room_label, R.id.tv_edit_img, R.id.rl_room_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                boolean selected = iv_select.isSelected();
                // Flips the fan-notice checkbox, which openNewRoom reads as isNotice.
                iv_select.setSelected(selected ? false : true);
                break;
            case R.id.iv_swich_password:
                // Turning the switch off only hides the password row. Turning it on opens the
                // password editor, and the switch only shows on when that editor returns
                // RESULT_OK.
                if (passwordEnabled) {
                    passwordEnabled = false;
                    iv_swich_password.setImageResource(R.drawable.icon_switch_off);
                    rl_room_pwd.setVisibility(View.GONE);
                } else {
                    Intent pwdIntent = new Intent(activity, ChangeVRItemActivity.class);
                    pwdIntent.putExtra("openType", 4);//4是房间密码
                    pwdIntent.putExtra("room_id", "0");
                    startActivityForResult(pwdIntent, passwordRequestCode);
                }
                break;
            case R.id.rl_room_label:
                // The picker receives all types, the current type index and the current label id.
                // Its answer comes back under labelRequestCode.
                Intent labelIntent = new Intent(activity, ChangeVRItemActivity.class);
                labelIntent.putExtra("openType", 2);//2是标签
                labelIntent.putExtra("room_id", "0");
                labelIntent.putExtra("bean", roomTypeBean);
                labelIntent.putExtra("type_index", typeIndex);
                labelIntent.putExtra("label", labelId);
                startActivityForResult(labelIntent, labelRequestCode);
                break;
            case R.id.tv_edit_img:

                BottomMenuDialog menuDialog = new BottomMenuDialog(VoiceRoomCreateActivity.this, "拍照", "从手机相册选择");
                menuDialog.show();
                // The listener matches the tapped item by its text, so these cases must use the
                // same strings given to the dialog.
                menuDialog.setOnItemViewClickListener(new OnItemViewClickListener() {
                    @Override
                    public void onItemViewClick(View view, String adUrl, int position) {
                        switch (adUrl) {
                            case "拍照":
                                if (getPresenter() != null) {
                                    // After capture, the presenter's getImageUri is read back in
                                    // onActivityResult when the result has no data.
                                    getPresenter().takePhoto(VoiceRoomCreateActivity.this);
                                }
                                break;
                            case "从手机相册选择":
                                ImageUtils.getInstance().pickImageFromGallery(VoiceRoomCreateActivity.this);
                                break;
                        }
                    }
                });
                break;
            case R.id.tv_be_anchor:
                // Opens the web page built from the web host with type 2.
                PublicWebActivity.startWebActivityWithType(this, ApiUrls.getWebHost() + "appages/authent", "", 2);
                break;
            case R.id.rl_room_pwd:
                Intent changeIntent = new Intent(activity, ChangeVRItemActivity.class);
                changeIntent.putExtra("openType", 4);//4是房间密码
                changeIntent.putExtra("room_id", "0");
                startActivityForResult(changeIntent, passwordRequestCode);
                break;
        }
    }

    @Override
    public void showRootLayoutStatus(int roomStatus) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == labelRequestCode) {
                // Keeps the current labelId if the extra is missing. labelName changes only if the
                // returned id is in the current labelList.
                labelId = data.getIntExtra("label", labelId);
                for (int i = 0; i < labelList.size(); i++) {
                    if (labelList.get(i).getId() == labelId) {
                        labelName = labelList.get(i).getName();
                    }
                }
            } else if (requestCode == passwordRequestCode) {
                //房间密码，刷新界面
                passwordEnabled = true;
                iv_swich_password.setImageResource(R.drawable.icon_switch_on);
                password = data.getStringExtra("password");
                rl_room_pwd.setVisibility(View.VISIBLE);
                tv_room_pwd.setText(password);

            } else if (requestCode == ImageUtils.REQUEST_CAPTURE || requestCode == ImageUtils.REQUEST_PICK_IMAGE) {
                //拍照或相册返回，裁剪照片
                Uri uri = null;
                if (data != null) {
                    uri = data.getData();
                } else if (getPresenter() != null) {
                    uri = getPresenter().getImageUri();
                }
                if (uri == null && requestCode == ImageUtils.REQUEST_CAPTURE && getPresenter() != null) {
                    uri = getPresenter().getImageUri();
                }
                if (uri != null) {
                    // The crop result arrives later under request code REQUEST_CROP.
                    imageUri = ImageUtils.getInstance().cropImage(this, uri, 9, 8, 300, 300);
                }
            } else if (requestCode == ImageUtils.REQUEST_CROP) {
                //裁剪完成，上传图片
                if (imageUri != null && getPresenter() != null) {
                    // roomId is still 0 for a new room. On success, the presenter calls
                    // onAvatarUploaded with the uploaded URL.
                    getPresenter().uploadAvatar(roomId, FileHelper.getPathFromUri(this, imageUri));
                }
            }
        }

    }

}
