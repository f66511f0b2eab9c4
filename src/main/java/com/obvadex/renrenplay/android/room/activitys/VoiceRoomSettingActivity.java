/*
 * Shows and edits a voice room's settings. The caller passes the current values through
 * launchForResult, and initData copies them into fields and views, then asks the presenter for
 * room types and backgrounds; the two load callbacks turn the stored ids and URL into display
 * names. Most rows open ChangeVRItemActivity with an openType and a request code, and
 * onActivityResult writes each result back into the fields and sets modified. Turning the password
 * off, toggling the queue and changing the room image go to the server directly through
 * RoomNetUtils.updateRoomAttribute. onBackPressed hands the fields back to the caller with
 * RESULT_ROOM_SETTING only when modified is set.
 */
package com.obvadex.renrenplay.android.room.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.imsdk.util.ClipboardUtils;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.FileUtils;
import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserApi;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;
import com.obvadex.renrenplay.android.find.widget.StringActionListener;
import com.obvadex.renrenplay.android.presenter.room.view.CreateRoomView;
import com.obvadex.renrenplay.android.presenter3.RoomTypePresenter;
import com.obvadex.renrenplay.android.ui.helper.RoomNetUtils;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.FileHelper;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ImageUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.room.bean.CreateRoomTypeBean;
import com.obvadex.renrenplay.android.room.bean.VoiceRoomBGBean;
import com.obvadex.renrenplay.android.views.BottomMenuDialog;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.obvadex.renrenplay.android.views.TitleLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The CreateRoomView callbacks below (onRoomTypesLoaded, onBackgroundsLoaded) receive the results
 * of the two presenter loads started at the end of initData.
 */
public class VoiceRoomSettingActivity extends BaseActivity<RoomTypePresenter> implements CreateRoomView {


    @BindView(R.id.rl_room_bg)
    RelativeLayout rl_room_bg;
    @BindView(R.id.rl_room_img)
    RelativeLayout rl_room_img;
    @BindView(R.id.rl_room_label)
    RelativeLayout rl_room_label;
    @BindView(R.id.rl_room_model)
    RelativeLayout rl_room_model;
    @BindView(R.id.rl_room_name)
    RelativeLayout rl_room_name;
    @BindView(R.id.rl_room_public)
    RelativeLayout rl_room_public;
    @BindView(R.id.rl_room_pwd)
    RelativeLayout rl_room_pwd;
    @BindView(R.id.rl_room_swich_queue)
    RelativeLayout rl_room_swich_queue;

    @BindView(R.id.iv_room_img)
    ImageView iv_room_img;
    @BindView(R.id.iv_swich_password)
    ImageView iv_swich_password;
    @BindView(R.id.iv_swich_queue)
    ImageView iv_swich_queue;

    @BindView(R.id.titleview_setting)
    TitleLayout titleview_setting;

    @BindView(R.id.tv_close_room)
    TextView tv_close_room;
    @BindView(R.id.tv_copy_roomid)
    TextView tv_copy_roomid;
    @BindView(R.id.tv_public_content)
    TextView tv_public_content;
    @BindView(R.id.tv_room_bg)
    TextView tv_room_bg;
    @BindView(R.id.tv_room_id)
    TextView tv_room_id;
    @BindView(R.id.tv_room_label)
    TextView tv_room_label;
    @BindView(R.id.tv_room_model)
    TextView tv_room_model;
    @BindView(R.id.tv_room_name)
    TextView tv_room_name;
    @BindView(R.id.tv_room_pwd)
    TextView tv_room_pwd;
    @BindView(R.id.tv_update_room)
    TextView tv_update_room;

    /**
     * Kept as a named Context so anonymous listeners and callbacks, where this means the listener,
     * can still build intents and dialogs for the activity.
     */
    private Activity activity = VoiceRoomSettingActivity.this;

    /**
     * roomId is held as a String because launchForResult converts the long id with String.valueOf
     * before putting it in the bundle.
     */
    private String roomId;
    private String roomName;
    private String roomPassword;
    private String publicNotice;
    private int labelId;
    private int roomType;
    private int gameType;
    private String background;
    /**
     * "1" means the queue is on and any other value means off; it is compared with equals in
     * initData and onViewClicked, so the queue extra must not be null.
     */
    private String queueState;
    private String roomImage;
    /**
     * Holds the image URL that was shown before the latest upload, so a failed room_avatar update
     * in updateRoomField can put it back.
     */
    private String previousRoomImage;
    /**
     * Passed whole to ChangeVRItemActivity as the bean extra for the label and model editors.
     */
    private CreateRoomTypeBean roomTypeBean;
    private List<CreateRoomTypeBean.Data> roomTypes;
    /**
     * Filled from the first room type's subordinates when the types load.
     */
    private List<CreateRoomTypeBean.Data.Subordinate> subordinates;

    /**
     * Stays null until onBackgroundsLoaded parses the server reply; the background result branch
     * in onActivityResult reads its data list.
     */
    private VoiceRoomBGBean bgBean;

    /**
     * Distinct request codes for the ChangeVRItemActivity editors; they are final fields with
     * constant initializers, so onActivityResult can use them as case labels.
     */
    private final int requestBgCode = 3010;
    private final int requestPasswordCode = 3011;
    private final int requestLabelCode = 3012;
    private final int requestPublicCode = 3014;
    private final int requestNameCode = 3015;
    private final int requestModelCode = 3016;

    /**
     * cameraUri is set in openCamera and used as a fallback when the capture result has no data;
     * cropUri is set when cropping starts and read when the crop result arrives.
     */
    private Uri cameraUri;
    private Uri cropUri;

    private boolean passwordEnabled = false;
    /**
     * Index into roomTypes of the entry whose id equals roomType; it stays 0 until the types load
     * or a model result matches, and the label branch of onActivityResult looks up labels in this
     * entry.
     */
    private int typeIndex = 0;

    /**
     * Set by every edit that succeeds locally or on the server; onBackPressed only returns the
     * edited values when it is true.
     */
    private boolean modified = false;

    /**
     * 0x404 (1028) is the request code launchForResult uses; 0x405 (1029) is the custom result
     * code onBackPressed sets when something changed.
     */
    public final static int REQUEST_ROOM_SETTING = 0x404;
    public final static int RESULT_ROOM_SETTING = 0x405;


    /**
     * Re-enables picture-in-picture and then goes through onBackPressed, so any edits made before
     * closing are still returned to the caller.
     */
    private void closeRoom() {
        PlayApplication.setPipEnabled(true);
        onBackPressed();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_voice_room_setting;
    }

    @Override
    public void initData(Bundle bundle) {
        roomId = bundle.getString("room_id");
        roomName = bundle.getString("room_name");
        roomPassword = bundle.getString("room_pwd");
        publicNotice = bundle.getString("roomPublic");
        labelId = bundle.getInt("label");
        roomType = bundle.getInt("type");
        gameType = bundle.getInt("gameType");
        background = bundle.getString("bg");
        roomImage = bundle.getString("room_img");
        queueState = bundle.getString("queue");

        initTitleBar();
        tv_room_id.setText(roomId);
        tv_room_name.setText(roomName);
        ImageLoaderUtil.loadImageDefault(iv_room_img, roomImage);

        // A null or empty password shows the switch off and hides the password row; otherwise the
        // row shows the password and the switch is on.
        if (TextUtils.isEmpty(roomPassword)) {
            passwordEnabled = false;
            rl_room_pwd.setVisibility(View.GONE);
            iv_swich_password.setImageResource(R.drawable.icon_switch_off);
        } else {
            passwordEnabled = true;
            rl_room_pwd.setVisibility(View.VISIBLE);
            tv_room_pwd.setText(roomPassword);
            iv_swich_password.setImageResource(R.drawable.icon_switch_on);
        }

        if (queueState.equals("1")) {
            iv_swich_queue.setImageResource(R.drawable.icon_switch_on);
        } else {
            iv_swich_queue.setImageResource(R.drawable.icon_switch_off);
        }

        // Here the queue row depends on type id 15; after a model change onActivityResult decides
        // it by the type name instead.
        if (roomType == 15) {
            rl_room_swich_queue.setVisibility(View.VISIBLE);
        } else {
            rl_room_swich_queue.setVisibility(View.GONE);
        }


        // The notice text is hidden when empty, but the rl_room_public row still opens the editor.
        if (TextUtils.isEmpty(publicNotice)) {
            tv_public_content.setVisibility(View.GONE);
        } else {
            tv_public_content.setVisibility(View.VISIBLE);
            tv_public_content.setText(publicNotice);
        }

        // The lists are created before the loads start because onRoomTypesLoaded appends into
        // roomTypes.
        roomTypes = new ArrayList<>();
        subordinates = new ArrayList<>();
        getPresenter().loadRoomTypes();

        getPresenter().loadBackgrounds();

    }

    /**
     * Cancel on the title bar behaves like the back key, so edits are returned the same way;
     * onSave has no body.
     */
    private void initTitleBar() {
        titleview_setting.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {

            }

            @Override
            public void onCancel() {
                onBackPressed();
            }
        });
    }

    @Override
    public void showRootLayoutStatus(int status) {

    }

    @Override
    public void onRoomTypesLoaded(CreateRoomTypeBean typeBean) {
        roomTypeBean = typeBean;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // addAll appends rather than replaces, and get(0) needs the reply to hold at least
                // one type.
                roomTypes.addAll(typeBean.getData());
                subordinates.clear();
                subordinates.addAll(roomTypes.get(0).getSubordinate());

                for (int i = 0; i < roomTypes.size(); i++) {
                    if (roomType == roomTypes.get(i).getId()) {
                        typeIndex = i;
                        tv_room_model.setText(roomTypes.get(i).getName());
                        for (int j = 0; j < roomTypes.get(i).getSubordinate().size(); j++) {
                            if (labelId == roomTypes.get(i).getSubordinate().get(j).getId()) {
                                tv_room_label.setText(roomTypes.get(i).getSubordinate().get(j).getName());
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onBackgroundsLoaded(String body) {
        bgBean = new Gson().fromJson(body, VoiceRoomBGBean.class);
        for (int i = 0; i < bgBean.getData().size(); i++) {
            if (background.equals(bgBean.getData().get(i).getUrl())) {
                tv_room_bg.setText(bgBean.getData().get(i).getName());
            }
        }

    }


    /**
     * Packs the arguments under the keys initData reads and starts this activity with
     * REQUEST_ROOM_SETTING, so the caller gets RESULT_ROOM_SETTING plus the edited values in its
     * onActivityResult when something changed.
     */
    public static void launchForResult(Activity activity, long roomId, String name, String password,
                                       String publicNotice, int label, int type, int gameType, String bg, String queue, String roomImage) {
        Intent intent = new Intent(activity, VoiceRoomSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("room_id", String.valueOf(roomId));
        bundle.putString("room_name", name);
        bundle.putString("room_pwd", password);
        bundle.putString("roomPublic", publicNotice);
        bundle.putInt("label", label);
        bundle.putInt("type", type);
        bundle.putInt("gameType", gameType);
        bundle.putString("bg", bg);
        bundle.putString("queue", queue);
        bundle.putString("room_img", roomImage);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, REQUEST_ROOM_SETTING);
    }


    /**
     * Asks for camera and storage permissions; only when all are granted does it create a
     * timestamped .png path, store its Uri in cameraUri and start the camera with that Uri as
     * EXTRA_OUTPUT. A denial does nothing.
     */
    public void openCamera(Activity activity) {
        PermissionUtils.getInstance().checkPermission(activity, new PermissionUtils.OnRequestPermissionListener() {
            @Override
            public void onResponse(boolean granted) {
                if (granted) {
                    String cameraPath = FileUtils.instance().getImagePath() + System.currentTimeMillis() + ".png";
                    cameraUri = FileHelper.getUriForFile(cameraPath);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // From Android N on, the output Uri is handed to another app, so the intent
                    // also grants read permission on it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                    // onActivityResult starts cropping when this request code comes back.
                    activity.startActivityForResult(intent, ImageUtils.REQUEST_CAPTURE);
                }
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * On failure the error is shown and the local password or image state is restored.
     */
    private void updateRoomField(String field, String value, int type) {
        // type is passed through unchanged; every caller in this class passes -1. Success only
        // shows a toast, since the local fields were already changed before the call.
        RoomNetUtils.updateRoomAttribute(roomId, field, value, type, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String message) {
                ToastUtils.showShortToast("修改成功");
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorHint) {
                ToastUtils.showShortToast(errorMsg);
                // Only the password-off path sends "password"; it hides the row but leaves the old
                // text in tv_room_pwd, so that text restores roomPassword and the switch is set
                // back on.
                if ("password".equals(field)) {
                    roomPassword = tv_room_pwd.getText().toString();
                    passwordEnabled = true;
                    iv_swich_password.setImageResource(R.drawable.icon_switch_on);
                    rl_room_pwd.setVisibility(View.VISIBLE);
                } else if ("room_avatar".equals(field)) {
                    roomImage = previousRoomImage;
                    ImageLoaderUtil.loadImageDefault(iv_room_img, roomImage);
                }
            }
        });
    }

    /**
     * Uploads the cropped file first and only on success records the old URL, shows the new one
     * and sends it as room_avatar. previousRoomImage must be assigned before roomImage is
     * overwritten or the restore in updateRoomField would get the new URL. An upload failure
     * leaves roomImage unchanged.
     */
    public void uploadRoomImage(String imgPath) {
        UserApi.uploadAvatar(imgPath, new StringActionListener() {
            @Override
            public void onSuccess(String url) {
                modified = true;
                previousRoomImage = roomImage;
                roomImage = url;
                ImageLoaderUtil.loadImageWithPlaceholder(iv_room_img, roomImage, 0);
                updateRoomField("room_avatar", roomImage, -1);
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.showShortToast(errorMsg);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled editor leaves the fields as they
        // were; cancelling the password editor leaves the switch off.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Gallery picks and camera captures share one path: both produce a source image
                // that is then sent to cropping.
                case ImageUtils.REQUEST_PICK_IMAGE:
                case ImageUtils.REQUEST_CAPTURE:
                    // With EXTRA_OUTPUT the camera may return no intent or no data, so the stored
                    // cameraUri is used then.
                    Uri imageUri = null;
                    if (data != null) {
                        imageUri = data.getData();
                    }
                    if (imageUri == null) {
                        imageUri = cameraUri;
                    }
                    if (imageUri != null) {
                        // The crop output Uri is kept in cropUri, because the REQUEST_CROP result
                        // reads it from there.
                        cropUri = ImageUtils.getInstance().cropImage(this, imageUri, 9, 8, 300, 300);
                    }
                    break;
                // The crop result is read from the Uri stored when cropping began, turned into a
                // file path and uploaded.
                case ImageUtils.REQUEST_CROP:
                    if (cropUri != null) {
                        String imgPath = FileHelper.getPathFromUri(this, cropUri);
                        uploadRoomImage(imgPath);
                    }
                    break;
                // The background editor returns the chosen URL, and its display name is looked up
                // in bgBean's list; an unmatched URL leaves the old name on screen.
                case requestBgCode:
                    modified = true;
                    background = data.getStringExtra("background_image");
                    for (int i = 0; i < bgBean.getData().size(); i++) {
                        if (background.equals(bgBean.getData().get(i).getUrl())) {
                            tv_room_bg.setText(bgBean.getData().get(i).getName());
                        }
                    }
                    break;
                case requestNameCode:
                    modified = true;
                    roomName = data.getStringExtra("name");
                    tv_room_name.setText(roomName);
                    break;
                // typeIndex is moved to the new type so a later label result searches that type's
                // subordinates; labelId itself is not reset here.
                case requestModelCode:
                    modified = true;
                    roomType = data.getIntExtra("type", 0);
                    for (int i = 0; i < roomTypes.size(); i++) {
                        if (roomType == roomTypes.get(i).getId()) {
                            typeIndex = i;
                            tv_room_model.setText(roomTypes.get(i).getName());
                            // The queue row is shown only for the type named 普通 and its icon
                            // follows queueState; queueState itself is not changed here.
                            if (roomTypes.get(i).getName().equals("普通")) {
                                rl_room_swich_queue.setVisibility(View.VISIBLE);
                                iv_swich_queue.setImageResource("1".equals(queueState)
                                        ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);
                            } else {
                                rl_room_swich_queue.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                // The returned label id is matched only among the subordinates of
                // roomTypes[typeIndex], so it is shown only if it belongs to the current type.
                case requestLabelCode:
                    modified = true;
                    labelId = data.getIntExtra("label", 0);
                    for (int j = 0; j < roomTypes.get(typeIndex).getSubordinate().size(); j++) {
                        if (labelId == roomTypes.get(typeIndex).getSubordinate().get(j).getId()) {
                            tv_room_label.setText(roomTypes.get(typeIndex).getSubordinate().get(j).getName());
                        }
                    }
                    break;
                // A returned password always turns the switch on and shows the row, whether it
                // came from the switch or from the password row.
                case requestPasswordCode:
                    passwordEnabled = true;
                    iv_swich_password.setImageResource(R.drawable.icon_switch_on);
                    roomPassword = data.getStringExtra("password");
                    rl_room_pwd.setVisibility(View.VISIBLE);
                    tv_room_pwd.setText(roomPassword);
                    modified = true;
                    break;
                // The notice text is made visible even if it was hidden in initData.
                case requestPublicCode:
                    modified = true;
                    publicNotice = data.getStringExtra("roomPublic");
                    tv_public_content.setVisibility(View.VISIBLE);
                    tv_public_content.setText(publicNotice);
                    break;
                // Any other request code that comes back with RESULT_OK reaches this branch and
                // throws.
                default:
                    throw new IllegalStateException("Unexpected value: " + requestCode);
            }

        }
    }

    @Override
    public void onBackPressed() {
        if (modified) {
            Intent intent = new Intent(activity, VoiceRoomMainActivity.class);
            intent.putExtra("room_name", roomName);
            intent.putExtra("room_pwd", roomPassword);
            intent.putExtra("roomPublic", publicNotice);
            intent.putExtra("label", labelId);
            intent.putExtra("type", roomType);
            intent.putExtra("gameType", gameType);
            intent.putExtra("bg", background);
            intent.putExtra("queue", queueState);
            intent.putExtra("room_img", roomImage);
            setResult(RESULT_ROOM_SETTING, intent);
        } else {
            startActivity(new Intent(activity, VoiceRoomMainActivity.class));
        }
        finish();
    }

    @Override
    protected RoomTypePresenter createPresenter() {
        return new RoomTypePresenter(this, this, initTag());
    }

    @OnClick({R.id.rl_room_img, R.id.rl_room_label,
            R.id.rl_room_bg, R.id.rl_room_public, R.id.rl_room_model,
            R.id.rl_room_name, R.id.tv_close_room, R.id.iv_swich_password,
            R.id.iv_swich_queue, R.id.tv_public_content, R.id.tv_copy_roomid,
            R.id.rl_room_pwd, R.id.tv_update_room})
    public void onViewClicked(View view) {
        // One Intent variable is reused by every editor branch; each branch builds it fresh before
        // starting the editor.
        Intent intent = null;
        switch (view.getId()) {
            // modified is set before either path, so even opening the password editor and
            // cancelling it counts as a change. Turning off clears the password locally first and
            // then sends an empty value; turning on waits for the editor's result.
            case R.id.iv_swich_password:
                modified = true;
                if (passwordEnabled) {
                    passwordEnabled = false;
                    iv_swich_password.setImageResource(R.drawable.icon_switch_off);
                    rl_room_pwd.setVisibility(View.GONE);
                    roomPassword = "";
                    updateRoomField("password", "", -1);
                } else {
                    intent = new Intent(activity, ChangeVRItemActivity.class);
                    intent.putExtra("openType", 4);
                    intent.putExtra("room_id", roomId);
                    startActivityForResult(intent, requestPasswordCode);
                }
                break;
            case R.id.iv_swich_queue:
                // The opposite value is sent, and queueState, modified and the icon change only in
                // onSuccess; a failed request changes nothing.
                if (queueState.equals("1")) {
                    RoomNetUtils.updateRoomAttribute(roomId, "queue", "0", -1, new ApiClient.ResultCallback() {
                        @Override
                        public void onFail(int errorCode, String errorMsg, String errorHint) {

                        }

                        @Override
                        public void onSuccess(Object result, String msg) {
                            queueState = "0";
                            modified = true;
                            iv_swich_queue.setImageResource(R.drawable.icon_switch_off);
                        }
                    });

                } else {
                    RoomNetUtils.updateRoomAttribute(roomId, "queue", "1", -1, new ApiClient.ResultCallback() {
                        @Override
                        public void onFail(int errorCode, String errorMsg, String errorHint) {

                        }

                        @Override
                        public void onSuccess(Object result, String msg) {
                            queueState = "1";
                            modified = true;
                            iv_swich_queue.setImageResource(R.drawable.icon_switch_on);
                        }
                    });

                }
                break;
            // The chosen item is matched by its text, so the case labels must equal the strings
            // given to the BottomMenuDialog constructor.
            case R.id.rl_room_img:
                BottomMenuDialog dialog = new BottomMenuDialog(activity, "拍照", "从手机相册选择");
                dialog.show();
                dialog.setOnItemViewClickListener(new OnItemViewClickListener() {
                    @Override
                    public void onItemViewClick(View view, String str, int position) {
                        switch (str) {
                            case "拍照":
                                openCamera(activity);
                                break;
                            case "从手机相册选择":
                                ImageUtils.getInstance().pickImageFromGallery(activity);
                                break;
                            default:
                                break;
                        }

                    }
                });
                break;
            // Opens the same editor (openType 4) as turning the password switch on.
            case R.id.rl_room_pwd:
                intent = new Intent(activity, ChangeVRItemActivity.class);
                intent.putExtra("openType", 4);
                intent.putExtra("room_id", roomId);
                startActivityForResult(intent, requestPasswordCode);
                break;
            // The editor gets the whole type bean plus typeIndex and the current label so it can
            // offer that type's labels.
            case R.id.rl_room_label:
                intent = new Intent(activity, ChangeVRItemActivity.class);
                intent.putExtra("openType", 2);
                intent.putExtra("room_id", roomId);
                intent.putExtra("bean", roomTypeBean);
                intent.putExtra("type_index", typeIndex);
                intent.putExtra("label", labelId);
                startActivityForResult(intent, requestLabelCode);
                break;
            // openType 1 is the background editor; it receives the current background URL to mark
            // the present choice.
            case R.id.rl_room_bg:
                intent = new Intent(activity, ChangeVRItemActivity.class);
                intent.putExtra("openType", 1);
                intent.putExtra("background_image", background);
                // bgBean is null until onBackgroundsLoaded has run.
                intent.putExtra("bg_bean", bgBean);
                intent.putExtra("room_id", roomId);
                startActivityForResult(intent, requestBgCode);
                break;
            // Both the notice row and the notice text open the notice editor with the current
            // text.
            case R.id.rl_room_public:
            case R.id.tv_public_content:
                intent = new Intent(activity, ChangeVRItemActivity.class);
                intent.putExtra("openType", 5);
                intent.putExtra("room_id", roomId);
                intent.putExtra("roomPublic", publicNotice);
                startActivityForResult(intent, requestPublicCode);
                break;
            // openType 6 edits the name; the new value comes back under the name extra.
            case R.id.rl_room_name:
                intent = new Intent(activity, ChangeVRItemActivity.class);
                intent.putExtra("openType", 6);
                intent.putExtra("room_id", roomId);
                intent.putExtra("room_name", roomName);
                startActivityForResult(intent, requestNameCode);
                break;
            // openType 7 edits the room type; it gets the current type, game type and the type
            // bean, and returns the new type id under type.
            case R.id.rl_room_model:
                intent = new Intent(activity, ChangeVRItemActivity.class);
                intent.putExtra("openType", 7);
                intent.putExtra("room_id", roomId);
                intent.putExtra("type", roomType);
                intent.putExtra("gameType", gameType);
                intent.putExtra("bean", roomTypeBean);
                startActivityForResult(intent, requestModelCode);
                break;
            case R.id.tv_close_room:
                /**
                 * 关闭并退出房间
                 */
                CustomTipsDialog tipsDialog = new CustomTipsDialog(activity);
                // The dialog cannot be dismissed by back or outside touches, so it closes only
                // through its buttons; confirming dismisses it and then calls closeRoom.
                tipsDialog.setCanceledOnTouchOutside(false);
                tipsDialog.setCancelable(false);
                tipsDialog.showTips("", "本次直播将结束，确定退出房间吗？", true, "确定");
                tipsDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                    @Override
                    public void onSubmitClick() {
                        tipsDialog.dismiss();
                        closeRoom();
                    }
                });
                tipsDialog.show();
                break;
            case R.id.tv_copy_roomid:
                // Copies the room id string, the same value shown in tv_room_id, and confirms with
                // a toast.
                ClipboardUtils.getInstance().copyTextToClipboard(activity, roomId);
                ToastUtils.showShortToast("已复制");
                break;
            case R.id.tv_update_room:
                // This row only shows a toast; no request is made.
                ToastUtils.showShortToast("升级不了");
                break;
            default:
        }
    }

}
