/*
 * Composes and publishes a post: text with @-mentions and emoji, up to nine images, or one
 * recorded voice clip. When launched with the matching extras, it instead forwards a post, shares
 * a topic or shares a voice room. initData wires the listeners, reads the launch extras and offers
 * to restore a draft kept in SPUtil under draftKey. imagePaths, selectedMedia, voiceFilePath and
 * voiceDuration are the shared state that the image grid, the recorder callbacks and
 * onActivityResult all change, and updateSendEnabled recomputes sendTypeCode and the send button
 * from them after each change. Images and voice exclude each other through setToolEnabled, and
 * sending goes through PublishPresenter, with showEmptyView clearing the draft, setting
 * RESULT_SEND_OK and finishing.
 */
package com.obvadex.renrenplay.android.find.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renren.android.lib.base.utils.SPUtil;
import com.obvadex.imsdk.util.StringUtils;
import com.obvadex.renren.android.lib.base.utils.UIUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.audio.view.RecordingView;
import com.obvadex.renrenplay.android.chat.activitys.MyFriendActivity;
import com.obvadex.renrenplay.android.find.beans.DraftBean;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.LocalMedia;
import com.obvadex.renrenplay.android.find.beans.TopicBean;
import com.obvadex.renrenplay.android.adapter2.SendImageAdapter;
import com.obvadex.renrenplay.android.find.selector.ImageSelectorBuilder;
import com.obvadex.renrenplay.android.find.selector.MediaType;
import com.obvadex.renrenplay.android.find.view.MessageView;
import com.obvadex.renrenplay.android.find.presenter.PublishPresenter;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;
import com.obvadex.renrenplay.android.find.widget.PhotoDragCallback;
import com.obvadex.renrenplay.android.find.widget.RecyclerItemTouchListener;
import com.obvadex.renrenplay.android.mine.activitys.EditInfoActivity;
import com.obvadex.renrenplay.android.ui.helper.RoomNetUtils;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.LocationManager2;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;
import com.obvadex.renrenplay.android.room.views.MentionEditText;
import com.obvadex.renrenplay.android.views.BottomMenuDialog;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.obvadex.renrenplay.android.views.LoadingDialog;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;
import com.tencentsdk.emotion.views.PlayEmotionView;

import com.google.gson.Gson;
import d.n.emotion.render.InputTextHelper;
import d.n.emotion.render.RichTextHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态
 */
public class SendDynamicActivity extends BaseActivity<PublishPresenter> implements MessageView {

    /**
     * Request code used by startSendForResult and startWithTopicForResult; the caller gets
     * RESULT_SEND_OK back, which showEmptyView sets before finishing.
     */
    public static final int REQUEST_SEND_DYNAMIC = 0x1008;
    public static final int RESULT_SEND_OK = 0x1009;
    /**
     * Max number of images per post.
     */
    public static final int MAX_IMAGE_COUNT = 9;

    /**
     * Every BindView field is filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ns_layout)
    NestedScrollView nsLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * MentionEditText keeps the mentioned user ids and names next to the text; getOriginContent
     * and getATUserId feed both the publish calls and saveDraft.
     */
    @BindView(R.id.et_input_dynamic)
    MentionEditText etInputDynamic;
    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    @BindView(R.id.tv_add_pic)
    ImageView tvAddPic;
    @BindView(R.id.tv_add_voice)
    ImageView tvAddVoice;
    @BindView(R.id.tv_add_at)
    ImageView tvAddAt;
    @BindView(R.id.tv_senddynamic_topicname)
    TextView tv_senddynamic_topicname;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_for_ward_layout)
    LinearLayout llForWardLayout;
    @BindView(R.id.ll_share_topic_layout)
    RelativeLayout llShareTopicLayout;

    @BindView(R.id.rl_senddynamic_topic)
    RelativeLayout rl_senddynamic_topic;

    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.rl_group_layout)
    RelativeLayout rlGroupLayout;
    @BindView(R.id.rl_senddynamic_topiccontainer)
    RelativeLayout rl_senddynamic_topiccontainer;
    @BindView(R.id.rl_del_pic_layout)
    RelativeLayout rlDelPicLayout;
    /**
     * Emoji panel; it is hidden when the input is touched and toggled by the emoji button, which
     * also hides the recorder.
     */
    @BindView(R.id.ev_emotion)
    PlayEmotionView evEmotion;
    /**
     * Recorder panel; it is hidden once a clip is kept and rlVoiceLayout shows the kept clip
     * instead, and the audio listener checks which of the two is visible to decide where playback
     * progress goes.
     */
    @BindView(R.id.rdv_voice)
    RecordingView rdvVoice;
    @BindView(R.id.rl_forward_comment)
    RelativeLayout rlForwardComment;
    @BindView(R.id.rl_voice_layout)
    LinearLayout rlVoiceLayout;

    @BindView(R.id.ll_share_voice_layout)
    RelativeLayout llShareVoiceLayout;
    @BindView(R.id.iv_senddynamic_topicdelete)
    ImageView ivSenddynamicTopicdelete;

    @BindView(R.id.cb_is_send_comment)
    CheckBox cbIsSendComment;
    @BindView(R.id.cl_image_and_voice)
    ConstraintLayout clImageAndVoice;
    /**
     * imageAdapter and imageHelper are both built over the same imagePaths list in initImageList,
     * so removals and reorders on that list reach both.
     */
    private SendImageAdapter imageAdapter;
    private PhotoDragCallback imageHelper;
    @BindView(R.id.iv_from_ward_head)
    CircleImageView ivFromWardHead;
    @BindView(R.id.tv_from_ward_name)
    TextView tvFromWardName;
    @BindView(R.id.tv_from_ward_msg)
    TextView tvFromWardMsg;
    @BindView(R.id.iv_topic_head)
    ImageView ivTopicHead;
    @BindView(R.id.tv_topic_name)
    TextView tvTopicName;
    @BindView(R.id.tv_topic_msg)
    TextView tvTopicMsg;
    @BindView(R.id.tv_voice_name)
    TextView tvVoiceName;
    @BindView(R.id.tv_voice_msg)
    TextView tvVoiceMsg;
    @BindView(R.id.iv_voice_head)
    ImageView ivVoiceHead;
    @BindView(R.id.tv_voice_timer)
    TextView tvVoiceTimer;
    @BindView(R.id.iv_cancel_send_voice)
    ImageView ivCancelSendVoice;
    @BindView(R.id.lav_send_voice)
    LottieAnimationView lavSendVoice;
    @BindView(R.id.lav_del)
    LottieAnimationView lavDel;
    /**
     * Visible only while recording; the add-picture, @, voice and emoji buttons return early while
     * it shows.
     */
    @BindView(R.id.v_input_voice_layout)
    View vInputVoiceLayout;
    private ItemTouchHelper dragHelper;
    /**
     * Set to an empty string when a clip is deleted; every check uses TextUtils.isEmpty, so null
     * and empty both mean no clip.
     */
    private String voiceFilePath;//录制的声音文件
    /**
     * Milliseconds: each timer label divides it by 1000 and appends "s".
     */
    private long voiceDuration;//声音的总时长
    /**
     * 1 is set only by the two startFromVoiceRoom launchers and turns the screen into a voice room
     * share.
     */
    private int sendType;//发布事件来源
    private boolean pendingSend;
    /**
     * 1 or 0 from cbIsSendComment, passed as a string to publishForward; bindForwardDynamic starts
     * it at 1.
     */
    private int forwardComment = 0;
    /**
     * "1" text only, "2" images, "3" voice; each updateSendEnabled call rewrites it, and on send
     * "3" picks publishVoice over publishText.
     */
    private String sendTypeCode = "1";
    /**
     * Room share fields, filled from the extras by bindRoomShare and sent with publishLink type
     * "1".
     */
    private long roomId;
    private String roomLabelName;
    private String roomName;
    private String roomAvatar;
    /**
     * Mirror the last setToolEnabled call for each tool; the add-picture click and the voice panel
     * check them.
     */
    private boolean picEnabled = true;
    private boolean voiceEnabled = true;
    /**
     * Shown only on the ordinary-post path of the send button; showEmptyView and onRefreshed
     * dismiss it.
     */
    private LoadingDialog loadingDialog;
    /**
     * SPUtil key holding the draft as Gson JSON; an empty string there means no draft.
     */
    private String draftKey = "dynamic_draft";
    /**
     * The picker's selection, index-aligned with the real images in imagePaths and without the
     * placeholder; it is null before any pick and after a draft restore.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Grid contents: image paths, followed by the add-image placeholder URI while fewer than nine
     * are shown; a size above 1 is what marks the post as having images, e.g. two photos give [p1,
     * p2, placeholder], size 3.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Set only by startFromVoiceRoomMarked; on success showEmptyView then also reports the share
     * and opens VoiceRoomMainActivity.
     */
    private boolean fromVoiceRoom = false;
    /**
     * Stay 0.0 until the location callback in initLocation delivers coordinates, and a publish
     * before that sends 0.0.
     */
    private double latitude;
    private double longitude;

    @Override
    public int getContentLayout() {
        return R.layout.activity_send_dynamic;
    }

    @Override
    protected PublishPresenter createPresenter() {
        // The activity is passed both as the context and as the MessageView that receives the
        // presenter's callbacks.
        return new PublishPresenter(this, this, initTag());
    }

    @Override
    public void initData(Bundle onSaveInstanceState) {
        // Listeners and the grid are set up before the extras and the draft are read, because the
        // bind methods and the restore use imageAdapter, imageHelper and the bound views.
        initInputListeners();
        initImageList();
        initEditTouchListener();
        initLocation(this);
        if (getIntent() != null) {
            selectedTopic = (TopicBean) getIntent().getSerializableExtra("selectTopic");
            forwardDynamic = (DynamicBean) getIntent().getSerializableExtra("dynamicBean");
            shareTopic = (TopicBean) getIntent().getSerializableExtra("topicBean");
            sendType = getIntent().getIntExtra("type", 0);
            fromVoiceRoom = getIntent().getBooleanExtra("isFromVoiceRoom", false);
            // With no topic extra the topic picker row shows and the chosen-topic chip stays
            // hidden.
            refreshTopicView();
            bindForwardDynamic();
            bindShareTopic();
            if (sendType == 1) {
                bindRoomShare();
            }
        }
        // Runs after the extras are bound, so a forward, a share or a room share enables send with
        // no text typed.
        updateSendEnabled();
        //处理保存草稿
        String draft = SPUtil.getString(draftKey, "");
        // A non-empty stored draft leads to a prompt; only its submit listener restores anything.
        if (!TextUtils.isEmpty(draft)) {
            CustomTipsDialog customTipsDialog = new CustomTipsDialog(this);
            customTipsDialog.showTipsWithButtons("", "你有一条动态草稿，是否继续？", true, "继续编辑", "发布新动态");
            customTipsDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                @Override
                public void onSubmitClick() {
                    try {
                        // Gson rebuilds the DraftBean; malformed JSON throws and ends in the catch
                        // below with a toast.
                        DraftBean draftBean = new Gson().fromJson(draft, DraftBean.class);
                        // The stored plain text is turned back into styled spans; the click
                        // callbacks are empty, so taps on restored links or mentions do nothing
                        // here.
                        SpannableStringBuilder textContent = RichTextHelper.getInstance().buildRichText(SendDynamicActivity.this, draftBean.inputDynamicText, 0, R.color.c_FFD13D, new RichTextHelper.RichTextListener() {
                            @Override
                            public void onUrlClick(String url) {

                            }

                            @Override
                            public void onMentionClick(String userID) {

                            }
                        });
                        etInputDynamic.setText(textContent);
                        List<String> images = draftBean.imageList;
                        String filePath = draftBean.filePath;
                        voiceDuration = draftBean.totalVoiceTime;
                        if (!ListUtils.isEmpty(images)) {
                            if (imagePaths == null) {
                                imagePaths = new ArrayList<>();
                            }
                            for (int i = 0; i < images.size(); i++) {
                                File imageFile = new File(images.get(i));
                                // saveDraft stores imagePaths with the placeholder URI; as a file
                                // path it has length 0, as does any image deleted since, so those
                                // entries are dropped here and the placeholder is re-added below.
                                if (imageFile.length() > 0) {
                                    imagePaths.add(images.get(i));
                                }
                            }
                            // Nine restored images fill the grid, so no add placeholder follows
                            // them.
                            if (imagePaths.size() >= MAX_IMAGE_COUNT) {
                                // Nine or more surviving images: no add tile, and both the picture
                                // and the voice tool are turned off.
                                imageHelper.setImageFull(true);
                                setToolEnabled(1, false);
                                setToolEnabled(2, false);
                            } else if (!imagePaths.isEmpty()) {
                                // Fewer than nine images: the placeholder goes last so the grid
                                // shows an add tile, e.g. four restored images give five entries,
                                // and images lock out voice.
                                imageHelper.setImageFull(false);
                                setToolEnabled(1, true);
                                setToolEnabled(2, false);
                                String uri = resourceUri(R.drawable.icon_send_add_imag);
                                imagePaths.add(uri);
                            }
                            // Restored images take effect in the adapter and in the send state
                            // only when the draft had an image list.
                            imageAdapter.setImages(imagePaths);
                            updateSendEnabled();
                        }
                        // The voice part repeats the onSend path below; a clip file that is gone
                        // or empty is skipped.
                        if (!TextUtils.isEmpty(filePath)) {
                            File voiceFile = new File(filePath);
                            if (voiceFile.length() > 0) {
                                voiceFilePath = filePath;
                                // For example a stored duration of 12500 shows as "12s", since the
                                // long division drops the remainder.
                                tvVoiceTimer.setText(voiceDuration / 1000 + "s");
                                rlVoiceLayout.setVisibility(View.VISIBLE);
                                rdvVoice.setVisibility(View.GONE);
                                setToolEnabled(2, false); // 禁用语音 按钮
                                setToolEnabled(1, false);// 禁用添加照片 按钮
                                // Installs the player listener so that playing the restored clip
                                // counts down its timer label.
                                bindRecorderCallbacks();
                                updateSendEnabled();
                            }
                        }
                    } catch (Exception e) {
                        // Any failure along the restore only shows this toast; whatever was set
                        // before the exception stays in place.
                        ToastUtils.showLongToast("草稿恢复失败");
                    }

                    // The dialog is dismissed even when parsing or restoring throws, since the
                    // exception is caught above.
                    customTipsDialog.dismiss();
                }
            });
            // The prompt is shown 500 ms later through the application's main handler, not from
            // inside initData.
            PlayApplication.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    customTipsDialog.show();
                }
            }, 500);
        }

    }

    /**
     * Coordinates arrive asynchronously and are copied into the fields; onError leaves them at
     * their last values.
     */
    private void initLocation(Activity activity) {
        LocationManager2.getInstance().requestLocation(activity, new LocationManager2.LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude) {
                SendDynamicActivity.this.latitude = latitude;
                SendDynamicActivity.this.longitude = longitude;
            }

            @Override
            public void onError(String message) {

            }
        });

    }

    /**
     * Builds an android.resource URI of the form package/type/entry from a drawable id; here it is
     * used only for the add-image placeholder.
     */
    private String resourceUri(@DrawableRes int resId) {
        Resources res = getResources();
        return "android.resource://" +
                res.getResourcePackageName(resId)
                + '/' + res.getResourceTypeName(resId)
                + '/' + res.getResourceEntryName(resId);
    }

    /**
     * 设置声音播放的监听器
     */
    private void bindRecorderCallbacks() {
        // AudioPlayer is a singleton, so this replaces any earlier listener, and onDestroy clears
        // it. While the kept clip row is visible, progress counts its label down, e.g.
        // voiceDuration 10000 and progress 3500 show "6s"; otherwise progress drives the recorder
        // view.
        AudioPlayer.getInstance().setListener(new AudioPlayer.Listener() {
            @Override
            public void onProgress(int progress) {
                // Callbacks can arrive while the activity is closing, so view updates are skipped
                // then.
                if (isFinishing()) return;
                if (rlVoiceLayout.getVisibility() == View.VISIBLE) {
                    tvVoiceTimer.setText((voiceDuration - progress) / 1000 + "s");
                } else {
                    rdvVoice.setProgress(progress);
                }
            }

            @Override
            public void onStart() {
                if (isFinishing()) return;
                if (rlVoiceLayout.getVisibility() == View.VISIBLE) {
                    lavSendVoice.playAnimation();
                    lavSendVoice.loop(true);
                } else {
                    rdvVoice.startPlayState();
                }
            }

            @Override
            public void onStop() {
                resetVoiceRecorder();
            }

            @Override
            public void onComplete(int duration) {
                if (isFinishing()) return;
                resetVoiceRecorder();
            }
        });
    }

    /**
     * 重置声音
     */
    private void resetVoiceRecorder() {
        // The kept clip goes back to its full-length label with the animation at frame 0; when
        // that row is hidden the recorder's play state is reset instead.
        if (rlVoiceLayout != null && rlVoiceLayout.getVisibility() == View.VISIBLE) {
            lavSendVoice.cancelAnimation();
            lavSendVoice.setProgress(0);
            tvVoiceTimer.setText(voiceDuration / 1000 + "s");
        } else {
            if (rdvVoice != null) rdvVoice.resetPlayState();
        }
    }

    /**
     * 初始化触摸事件
     */
    private void initEditTouchListener() {
        // The listener returns false, so the EditText still gets every touch to place the cursor
        // and open the keyboard.
        etInputDynamic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //点击输入框的时候需要关闭表情键盘显示
                if (evEmotion.getVisibility() == View.VISIBLE) {
                    evEmotion.setVisibility(View.GONE);
                }
                if (rdvVoice.getVisibility() == View.VISIBLE) {
                    rdvVoice.setVisibility(View.GONE);
                }
                if (v.getId() == R.id.et_input_dynamic) {
                    // While the text can scroll, the NestedScrollView parent is told not to
                    // intercept, so a drag scrolls the text; on ACTION_UP interception is allowed
                    // again.
                    if (isEditTextScrollable(etInputDynamic)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    //处理松开手离开EditText的时候的操作
                    if ((event.getAction() & MotionEvent.ACTION_MASK)
                            == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    /**
     * 初始化图片列表
     */
    private void initImageList() {
        // Three-column grid whose adapter shows imagePaths directly, placeholder included.
        imageAdapter = new SendImageAdapter(this, imagePaths);
        rcvImage.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        rcvImage.setAdapter(imageAdapter);
        imageHelper = new PhotoDragCallback(imageAdapter, imagePaths);
        dragHelper = new ItemTouchHelper(imageHelper);
        dragHelper.attachToRecyclerView(rcvImage);
        rcvImage.addOnItemTouchListener(new RecyclerItemTouchListener(rcvImage) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Only a tile whose path contains the R.string.glide_plus_icon_string text opens
                // the picker; clicks on image tiles do nothing.
                if (imagePaths.get(vh.getAdapterPosition()).contains(getString(R.string.glide_plus_icon_string))) {
                    pickImages();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                //如果不是添加button
                if (vh.getLayoutPosition() == imagePaths.size() - 1) {
                    // The last layout position is skipped because it holds the add placeholder
                    // whenever fewer than nine images are shown.
                    return;
                }
                dragHelper.startDrag(vh);
            }
        });
        imageAdapter.setClickListener(new SendImageAdapter.ItemDeleteListener() {
            @Override
            public void onDelete(int pos) {
                // pos indexes imagePaths and, when present, selectedMedia, which keeps the same
                // order without the placeholder. Deleting from a full grid of nine leaves eight,
                // so the placeholder and the picture tool come back.
                imagePaths.remove(pos);
                // 从草稿恢复的图片没有对应的选择记录
                if (selectedMedia != null) {
                    selectedMedia.remove(pos);
                }
                // The placeholder is appended only when the list has fewer than nine entries and
                // does not already hold the literal placeholder URI.
                if (imagePaths.size() < MAX_IMAGE_COUNT && !imagePaths.contains("android.resource://com.obvadex.renrenplay.android/drawable/icon_send_add_imag")) {
                    String uri = resourceUri(R.drawable.icon_send_add_imag);
                    imagePaths.add(uri);
                    setToolEnabled(1, true);
                    imageHelper.setImageFull(false);
                }

                // One entry or fewer means no real image is left, so voice is turned back on.
                if (imagePaths.size() <= 1) //当选择的照片全部删除之后
                {
                    setToolEnabled(2, true);
                }

                updateSendEnabled();
                // A lone remaining entry is the placeholder, e.g. [p1, placeholder] after deleting
                // p1; removing it leaves an empty grid and sendTypeCode back at "1".
                if (imagePaths.size() == 1) {

                    imagePaths.remove(0);
                    setToolEnabled(2, true);
                }

                updateSendEnabled();
                imageAdapter.notifyDataSetChanged();
            }
        });

        imageHelper.setDragListener(new PhotoDragCallback.DragListener() {
            @Override
            public void setItemDeleteVisible(boolean visible) {

            }

            @Override
            public void setDragEnabled(boolean dragEnabled) {
                // If only one entry is left when drag state changes, it is removed from the shared
                // list.
                if (imagePaths.size() == 1) {

                    imagePaths.remove(0);
                }
            }

            @Override
            public void onDragStart() {
            }

            @Override
            public void onDragCompleted() {
            }
        });
    }

    private void showDelPicAnimation() {
        // Slides rlDelPicLayout up from 200 pixels below its place over 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rlDelPicLayout, "translationY", 200, 0);
        animator.setDuration(500);
        animator.start();
    }

    private void initInputListeners() {
        etInputDynamic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 对@字符进行拦截，输入@时弹出好友选择
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the character at the cursor after each edit; an "@" closes the keyboard
                // and opens the friend list, and the picked friend returns through
                // onActivityResult, where that "@" is replaced by the mention.
                char mentionChar = etInputDynamic.getCursorChar();
                if (mentionChar > 0 && TextUtils.equals("@", String.valueOf(mentionChar))) {
                    UIUtils.closeKeybord(etInputDynamic, SendDynamicActivity.this);
                    MyFriendActivity.show(SendDynamicActivity.this, MyFriendActivity.OPEN_TYPE_SHARE_CARD);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-runs updateSendEnabled, so clearing all text with nothing else
                // attached disables send.
                updateSendEnabled();
            }
        });

        evEmotion.setOnEmotionClickListener(new PlayEmotionView.OnEmotionClickListener() {
            @Override
            public void onEmotionClick(String emotion) {
                // Inserts at the selection start, so the emoji lands at the cursor, after
                // RichTextHelper has applied its emoji spans.
                int curPosition = etInputDynamic.getSelectionStart();
                SpannableStringBuilder emojiContent = new SpannableStringBuilder(emotion);
                emojiContent = RichTextHelper.getInstance().applyEmojiSpans(emojiContent);
                etInputDynamic.getText().insert(curPosition, emojiContent);
            }

            @Override
            public void onSendClick() {
                // Sending from the emoji panel takes the send button's path, so a voice clip,
                // a forward or a share is published as such.
                onViewClicked(findViewById(R.id.tv_send));
            }

            @Override
            public void onDeleteClick() {
                InputTextHelper helper = new InputTextHelper(SendDynamicActivity.this);
                // The panel's delete key is handed to InputTextHelper with its emoji pattern and
                // the input field.
                helper.handleInput(etInputDynamic, InputTextHelper.emojiPattern, null);
            }
        });

        rdvVoice.setOnSendVoiceListener(new RecordingView.OnSendVoiceListener() {
            @Override
            public void onSend(String path, long timer) {
                // The kept clip's state is posted to the main handler, so the view changes run on
                // the UI thread whichever thread reports the clip.
                PlayApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        voiceFilePath = path;
                        voiceDuration = timer;
                        // For example a 7800 ms clip shows "7s".
                        tvVoiceTimer.setText(timer / 1000 + "s");
                        rlVoiceLayout.setVisibility(View.VISIBLE);
                        rdvVoice.setVisibility(View.GONE);
                        setToolEnabled(2, false); // 禁用语音 按钮
                        setToolEnabled(1, false);// 禁用添加照片 按钮
                        updateSendEnabled();
                    }
                });
            }

            @Override
            public void onPlay(String path) {
                // Playback of a clip still inside the recorder goes through the presenter.
                getPresenter().startVoice(path);
            }

            @Override
            public void onRecordStateChanged(boolean recording) {
                // While recording, vInputVoiceLayout shows; the tool and emoji buttons check it
                // and refuse to act.
                vInputVoiceLayout.setVisibility(recording ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 是否允许发布
     */
    private boolean updateSendEnabled() {
        // Both the type code and the send state come from the same fields. [p1, placeholder] gives
        // "2", an empty grid with a voice path gives "3", and anything else gives "1"; the send
        // button calls this again, so the code is current when it is read.
        String atContent = etInputDynamic.getText().toString();
        if (imagePaths.size() > 1) {//选择了图片的情况
            sendTypeCode = "2";
        } else if (!TextUtils.isEmpty(voiceFilePath)) {
            sendTypeCode = "3";//添加上语音之后，type=3
        } else {
            sendTypeCode = "1";
        }
        // A forward, a topic share or a room share can be sent with no text; an ordinary post
        // needs text, at least one image or a clip.
        boolean canSend = (forwardDynamic != null || shareTopic != null || sendType == 1 || !TextUtils.isEmpty(atContent) || imagePaths.size() > 1 || !TextUtils.isEmpty(voiceFilePath));
        tvSend.setSelected(canSend);
        return canSend;
    }

    /**
     * 设置添加图片/语音按钮是否可用
     *
     * @param toolType 1：图片，2：语音
     * @param enabled  是否可用
     */
    private void setToolEnabled(int toolType, boolean enabled) {
        // Any toolType other than 1 or 2 changes nothing.
        int imageRes = 0;
        switch (toolType) {
            case 1://图片
                picEnabled = enabled;
                imageRes = enabled ? R.drawable.icon_send_dynamic_edit_pic : R.drawable.icon_send_dynamic_edit_pic_no_can;
                tvAddPic.setImageResource(imageRes);
                break;
            case 2://语音
                voiceEnabled = enabled;
                imageRes = enabled ? R.drawable.icon_send_dynamic_edit_voice : R.drawable.icon_send_dynamic_edit_voice_no_can;
                tvAddVoice.setImageResource(imageRes);
                break;
        }
    }

    /**
     * EditText竖直方向否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动<br>false：不可以滚动
     */
    public static boolean isEditTextScrollable(EditText editText) {
        int scrollY = editText.getScrollY();
        // Range to scroll is the layout height minus the inner text area, e.g. layout 600, view
        // 400 with 20 top and 20 bottom padding gives 600 - 360 = 240.
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // Zero means the text exactly fits; a negative range with scrollY 0 also ends false below,
        // since 0 < range - 1 fails.
        if (scrollRange == 0) return false;
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    /**
     * 跳转到图片选择页面
     */
    private void pickImages() {
        // Needs both storage permissions; when they are refused nothing happens.
        PermissionUtils.getInstance().checkPermission(this, new PermissionUtils.OnRequestPermissionListener() {
            @Override
            public void onResponse(boolean isSuccess) {
                if (isSuccess) {
                    // The picker gets the current selection and returns the whole new selection
                    // under ImageSelecterActivity.REQUEST_CODE. onActivityResult then replaces imagePaths with it.
                    ImageSelectorBuilder.singleSelect()
                            .setFromType(getClass().getSimpleName())
                            .setMediaType(MediaType.ONLY_IMAGE)
                            .setShowTakeImage(true)
                            .setMaxSelect(MAX_IMAGE_COUNT)
                            .setSelectedMedia(selectedMedia)
                            .startForResult(SendDynamicActivity.this, ImageSelecterActivity.REQUEST_CODE);
                }
            }
        }, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 如果包含了转发动态
     */
    private void bindForwardDynamic() {
        // A forward hides the image, voice and topic tools, so only comment text can be added; the
        // preview joins content and markers, e.g. text "hi" with pictures and a voice gives
        // "hi[图片][语音]".
        if (forwardDynamic != null) {
            llForWardLayout.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            tvAddPic.setVisibility(View.GONE);
            tvAddVoice.setVisibility(View.GONE);
            rl_senddynamic_topic.setVisibility(View.GONE);
            rlForwardComment.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadImageDefault(ivFromWardHead, forwardDynamic.create_user.avatar);
            tvFromWardName.setText("@" + forwardDynamic.create_user.nick_name + "：");
            StringBuilder content = new StringBuilder();
            if (!TextUtils.isEmpty(forwardDynamic.content)) {
                content.append(forwardDynamic.content);
            }
            if (!ListUtils.isEmpty(forwardDynamic.pictures)) {
                content.append("[图片]");
            }
            if (forwardDynamic.voice != null) {
                content.append("[语音]");
            }

            tvFromWardMsg.setText(StringUtils.instance().formartEmptyString(content.toString()));
            // The box starts checked, with forwardComment 1; the listener is set after setChecked,
            // so the first state does not go through it.
            cbIsSendComment.setSelected(true);
            cbIsSendComment.setChecked(true);
            forwardComment = 1;
            cbIsSendComment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    cbIsSendComment.setSelected(isChecked);
                    forwardComment = isChecked ? 1 : 0;
                }
            });
        }
    }

    /**
     * 显示分享语音房的样式
     */
    private void bindRoomShare() {
        // Missing extras leave roomId at 0 and the strings null, and the labels below show those
        // values.
        roomId = getIntent().getLongExtra("roomId", 0);
        roomLabelName = getIntent().getStringExtra("labelName");
        roomName = getIntent().getStringExtra("roomName");
        roomAvatar = getIntent().getStringExtra("userAvatar");
        llShareVoiceLayout.setVisibility(View.VISIBLE);
        tvAddPic.setVisibility(View.GONE);
        tvAddVoice.setVisibility(View.GONE);
        rl_senddynamic_topic.setVisibility(View.GONE);
        ImageLoaderUtil.loadImage(roomAvatar, ivVoiceHead);
        tvVoiceName.setText("【语音房】 房间号 "+roomId);
        tvVoiceMsg.setText("#" + roomLabelName + "# " + roomName);
    }

    /**
     * Whenever forwardDynamic or shareTopic is non-null, or sendType is 1, send stays enabled, and
     * saving a draft and the exit prompt are both skipped.
     */
    private DynamicBean forwardDynamic;
    private TopicBean selectedTopic;
    /**
     * Only a non-null shareTopic makes this a link share; selectedTopic is just attached to an
     * ordinary post.
     */
    private TopicBean shareTopic;//话题详情页分享

    private void bindShareTopic() {
        if (shareTopic != null) {
            llShareTopicLayout.setVisibility(View.VISIBLE);
            tvAddPic.setVisibility(View.GONE);
            tvAddVoice.setVisibility(View.GONE);
            rl_senddynamic_topic.setVisibility(View.GONE);
            // The cover is loaded with corners rounded to 5 dp converted to pixels and
            // topic_default_img as fallback.
            ImageLoaderUtil.loadRoundedImage(ivTopicHead, shareTopic.pic, DimensionUtils.instance().dip2px(this, 5), R.drawable.topic_default_img);
            tvTopicName.setText("#" + shareTopic.name);
            tvTopicMsg.setText(shareTopic.desc);
        }
    }

    /**
     * Exactly one of the picker row and the chosen-topic chip is visible.
     */
    private void refreshTopicView() {
        if (selectedTopic == null) {
            rl_senddynamic_topic.setVisibility(View.VISIBLE);
            rl_senddynamic_topiccontainer.setVisibility(View.GONE);
        } else {
            rl_senddynamic_topiccontainer.setVisibility(View.VISIBLE);
            rl_senddynamic_topic.setVisibility(View.GONE);
            tv_senddynamic_topicname.setText(selectedTopic.name);
        }
    }

    /**
     * The topic goes under "topicBean", which makes the screen a topic share;
     * startWithTopicForResult uses "selectTopic", which only preselects the topic for an ordinary
     * post.
     */
    public static void startWithTopic(Activity activity, TopicBean bean) {
        Intent intent = new Intent(activity, SendDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("topicBean", bean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * The "type" of 1 makes initData call bindRoomShare and makes send use publishLink with type
     * "1".
     */
    public static void startFromVoiceRoom(Activity activity, long roomId, String labelName, String roomName, String userAvatar) {
        Intent intent = new Intent(activity, SendDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putLong("roomId", roomId);
        bundle.putString("labelName", labelName);
        bundle.putString("roomName", roomName);
        bundle.putString("userAvatar", userAvatar);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Same extras as startFromVoiceRoom plus isFromVoiceRoom, which makes showEmptyView report the
     * share and open VoiceRoomMainActivity.
     */
    public static void startFromVoiceRoomMarked(Activity activity, long roomId, String labelName, String roomName, String userAvatar) {
        Intent intent = new Intent(activity, SendDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putLong("roomId", roomId);
        bundle.putString("labelName", labelName);
        bundle.putString("roomName", roomName);
        bundle.putString("userAvatar", userAvatar);
        bundle.putBoolean("isFromVoiceRoom", true);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.tv_send, R.id.tv_add_pic, R.id.iv_senddynamic_emoji, R.id.tv_add_voice, R.id.rl_voice_layout, R.id.iv_cancel_send_voice, R.id.rl_senddynamic_topic,
            R.id.tv_add_at, R.id.iv_senddynamic_topicdelete, R.id.tv_senddynamic_topicname, R.id.v_input_voice_layout})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_send://发布动态
                // Send does nothing unless updateSendEnabled passes. The branches go in order:
                // forward, topic share, room share, then ordinary post, so the first match decides
                // the publish call.
                if (updateSendEnabled() == true) {
                    if (getPresenter() == null) return;
                    if (etInputDynamic == null) return;
                    String[] userIds = etInputDynamic.getATUserId();
                    if (forwardDynamic != null) {
                        getPresenter().publishForward(forwardDynamic.id, etInputDynamic.getOriginContent(), forwardComment + "", userIds);
                    } else if (shareTopic != null) {
                        // Link shares pass type "2" for a topic and "1" for a room, each with its
                        // id, name, description text and picture.
                        getPresenter().publishLink(etInputDynamic.getOriginContent(),"2", shareTopic.id, shareTopic.name, shareTopic.desc, shareTopic.pic, userIds);
                    } else if (sendType == 1) {
                        getPresenter().publishLink(etInputDynamic.getOriginContent(),"1", roomId, roomName, roomLabelName, roomAvatar, userIds);
                    } else {
                        // Only ordinary posts check for a bound phone number and show the loading
                        // dialog.
                        if (EditInfoActivity.checkPhoneBound(this)) {
                            loadingDialog = LoadingDialog.showLoadingWithMessage(this, "发布中");
                            if (TextUtils.equals("3", sendTypeCode)) {//发布语音
                                getPresenter().publishVoice(etInputDynamic.getOriginContent(), userIds, voiceFilePath, selectedTopic, latitude, longitude);
                            } else {
                                //发布文字，图片动态
                                getPresenter().publishText(sendTypeCode, etInputDynamic.getOriginContent(), userIds, imagePaths, selectedTopic, latitude, longitude);
                            }
                        }
                    }
                }
                break;
            case R.id.iv_back:
                // Leaving with unsaved text, images or a clip first offers to save a draft.
                if (hasUnsavedContent()) {
                    confirmExit();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.iv_cancel_send_voice://取消声音的发布
                confirmDeleteVoice();
                break;
            case R.id.tv_add_pic://添加照片
                // Picking is blocked while images or a clip have turned the tool off, or while
                // recording.
                if (!picEnabled) return;
                if (vInputVoiceLayout.getVisibility() == View.VISIBLE) return;
                if (rdvVoice.getVisibility() == View.VISIBLE) {
                    rdvVoice.setVisibility(View.GONE);
                }
                pickImages();
                break;
            case R.id.tv_add_at://添加@联系人功能，跳转到联系好友
                if (vInputVoiceLayout.getVisibility() == View.VISIBLE) return;
                MyFriendActivity.show(this, MyFriendActivity.OPEN_TYPE_SHARE_CARD);
                break;
            case R.id.tv_add_voice:
                if (vInputVoiceLayout.getVisibility() == View.VISIBLE) return;
                // Recording needs the microphone and storage permissions; the voice button then
                // toggles the recorder panel.
                PermissionUtils.getInstance().checkPermission(this, new PermissionUtils.OnRequestPermissionListener() {
                    @Override
                    public void onResponse(boolean isSuccess) {
                        if (isSuccess) {
                            //添加录制语音
                            if (!voiceEnabled) {
                                return;
                            }
                            // Recording is refused while the user is in a voice room.
                            if (PlayApplication.getInVoiceRoom()){
                                ToastUtils.showLongToast("正在语音房中，不能录制");
                                return;
                            }
                            if (rdvVoice.getVisibility() == View.GONE) {
                                rdvVoice.setVisibility(View.VISIBLE);
                                UIUtils.closeKeybord(etInputDynamic, SendDynamicActivity.this);
                            } else {
                                rdvVoice.setVisibility(View.GONE);
                            }
                            if (evEmotion.getVisibility() == View.VISIBLE) {
                                evEmotion.setVisibility(View.GONE);
                            }
                            // 绑定声音播放的监听器
                            bindRecorderCallbacks();
                        }
                    }
                }, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.rl_voice_layout:
                // startVoice returns a path that replaces voiceFilePath.
                voiceFilePath = getPresenter().startVoice(voiceFilePath); //点击声音View播放声音
                break;
            case R.id.rl_senddynamic_topic: //跳转到话题页面
            case R.id.tv_senddynamic_topicname:
                // onActivityResult reads a chosen topic under request code 817 with result code
                // 818.
                TopicListActivity.start(this);
                break;
            case R.id.iv_senddynamic_topicdelete://删除话题
                // Dropping the topic makes refreshTopicView show the picker row again.
                selectedTopic = null;
                refreshTopicView();
                break;
            case R.id.iv_senddynamic_emoji://触发表情键盘
                if (vInputVoiceLayout.getVisibility() == View.VISIBLE) return;
                // Opening the panel closes the soft keyboard; the recorder panel is hidden either
                // way.
                if (evEmotion.getVisibility() == View.GONE) {
                    evEmotion.setVisibility(View.VISIBLE);
                    UIUtils.closeKeybord(etInputDynamic, this);
                } else {
                    evEmotion.setVisibility(View.GONE);
                }
                if (rdvVoice.getVisibility() == View.VISIBLE) {
                    rdvVoice.setVisibility(View.GONE);
                }
                break;
        }


    }

    /**
     * Created on first use and reused, so its submit listener is set only once.
     */
    private CustomTipsDialog deleteVoiceDialog;

    /**
     * On confirm the clip is cleared, playback stops, the row hides and both tools come back on.
     */
    private void confirmDeleteVoice() {
        if (deleteVoiceDialog == null) {
            deleteVoiceDialog = new CustomTipsDialog(this);
            deleteVoiceDialog.showTips("", "确定删除这段语音？", true, "确定");
            deleteVoiceDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                @Override
                public void onSubmitClick() {
                    deleteVoiceDialog.dismiss();
                    setToolEnabled(2, true);
                    setToolEnabled(1, true);
                    voiceFilePath = "";
                    voiceDuration = 0;
                    rlVoiceLayout.setVisibility(View.GONE);
                    lavSendVoice.cancelAnimation();
                    AudioPlayer.getInstance().stop(true);
                    updateSendEnabled();
                }
            });
        }
        deleteVoiceDialog.show();
    }

    @Override
    public void showEmptyView() {
        // Dismisses the loading dialog when one was shown, clears the stored draft, sets
        // RESULT_SEND_OK and finishes.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        SPUtil.putString(draftKey, "");
        // The result of shareRoom is ignored. VoiceRoomMainActivity is started without waiting for
        // it.
        if (fromVoiceRoom){
            RoomNetUtils.shareRoom(roomId, new ApiClient.ResultCallback() {
                @Override
                public void onSuccess(Object data, String desc) {

                }

                @Override
                public void onFail(int errorCode, String message, String desc) {

                }
            });
            startActivity(new Intent(this,VoiceRoomMainActivity.class));
        }
        setResult(RESULT_SEND_OK);
        finish();
    }

    @Override
    public void onRefreshed() {
        // Dismisses the loading dialog shown on the ordinary-post path.
        loadingDialog.dismiss();
    }

    /**
     * Plain post for a result; the caller receives RESULT_SEND_OK after a successful publish.
     */
    public static void startSendForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SendDynamicActivity.class), REQUEST_SEND_DYNAMIC);
    }

    public static void startWithTopicForResult(Activity activity, TopicBean bean) {

        Intent intent = new Intent(activity, SendDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectTopic", bean);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, REQUEST_SEND_DYNAMIC);
    }

    /**
     * The post goes under "dynamicBean", so bindForwardDynamic shows the forward preview; this
     * launcher does not wait for a result.
     */
    public static void startForwardDynamic(Activity activity, DynamicBean dynamicBean) {
        Intent intent = new Intent(activity, SendDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("dynamicBean", dynamicBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chosen topic is read only when the result code is 818 and data is present.
        if (requestCode == 817) {
            if (resultCode == 818 && data != null) {
                //选择了话题
                selectedTopic = (TopicBean) data.getSerializableExtra("selectTopic");
                refreshTopicView();
            }
        }
        if (requestCode == ImageSelecterActivity.REQUEST_CODE && data != null) {
            // The picker returns the whole selection, so the grid is rebuilt from it.
            imagePaths.clear();
            selectedMedia = (List<LocalMedia>) data.getSerializableExtra("selectList");
            if (imageHelper != null) {
                imageHelper.setMediaList(selectedMedia);
            }
            // If the selection is empty, imagePaths stays cleared and the image and voice tools
            // are turned on again.
            if (!ListUtils.isEmpty(selectedMedia)) {
                if (imagePaths.size() == 0) {
                    String uri = resourceUri(R.drawable.icon_send_add_imag);
                    imagePaths.add(uri);
                }
                for (int i = 0; i < selectedMedia.size(); i++) {
                    // Each path is inserted before the last entry, the placeholder, e.g. three
                    // picks give [a, b, c, placeholder].
                    imagePaths.add(imagePaths.size() - 1, selectedMedia.get(i).path);
                }
                // Nine picks give ten entries, so the trailing placeholder is dropped and the grid
                // is marked full.
                if (imagePaths.size() > MAX_IMAGE_COUNT) {
                    imagePaths.remove(imagePaths.size() - 1);
                    imageHelper.setImageFull(true);
                    setToolEnabled(1, false); // 禁用添加照片按钮
                } else {
                    imageHelper.setImageFull(false);
                    setToolEnabled(1, true); // 启用添加照片按钮
                }
                // Any picked image turns voice off.
                setToolEnabled(2, false); // 禁用语音 按钮
                imageAdapter.setImages(imagePaths);
                updateSendEnabled();
            } else {
                imageHelper.setImageFull(false);
                setToolEnabled(1, true);
                setToolEnabled(2, true);
                imageAdapter.setImages(imagePaths);
                updateSendEnabled();
            }
        }
        // A mention needs a non-empty userName; otherwise the result is ignored.
        if (requestCode == MyFriendActivity.REQUEST_MY_FRIEND && data != null) {
            String userName = data.getStringExtra("userName");
            String userId = data.getStringExtra("userId");
            if (etInputDynamic == null || TextUtils.isEmpty(userName)) {
                return;
            }
            // A trailing "@" typed to open the list is removed first, so it is not doubled.
            if (TextUtils.equals("@", String.valueOf(etInputDynamic.getCursorChar()))) {
                etInputDynamic.deleteCharBeforeCursor();
            }
            // The mention is inserted with a trailing space, and the cursor then moves to the end
            // of the text.
            etInputDynamic.insertMention("", "@" + userName + " ", String.valueOf(userId));
            etInputDynamic.setSelection(etInputDynamic.getText().toString().length());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every BindView field and OnClick method to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Stops playback and clears the singleton player's listener, so no callback reaches this
        // activity's views after destruction.
        AudioPlayer.getInstance().stop(true);
        AudioPlayer.getInstance().setListener(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with unsaved content opens the exit sheet and returns false without calling super;
        // otherwise it is handled as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasUnsavedContent()) {
                confirmExit();
            } else {
                return super.onKeyDown(keyCode, event);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean hasUnsavedContent() {
        // Shares are never treated as unsaved; for other posts any text, image entry or voice path
        // counts.
        if (forwardDynamic != null || shareTopic != null || sendType == 1) {
            return false;
        }
        return !TextUtils.isEmpty(etInputDynamic.getText().toString())
                || !ListUtils.isEmpty(imagePaths)
                || !TextUtils.isEmpty(voiceFilePath);
    }

    private void confirmExit() {
        if (forwardDynamic != null || shareTopic != null || sendType == 1) {
            onBackPressed();
            return;
        }
        // Both options leave the screen after saving or clearing the draft; any other item returns
        // without leaving.
        BottomMenuDialog bottomMenuDialog = new BottomMenuDialog(this, "保存草稿", "不保存");
        bottomMenuDialog.setOnItemViewClickListener(new OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View v, String text, int position) {
                switch (text) {
                    case "保存草稿":
                        saveDraft();
                        break;
                    case "不保存":
                        SPUtil.putString(draftKey, "");
                        break;
                    default:
                        return;
                }
                onBackPressed();
            }
        });
        bottomMenuDialog.show();
    }

    private void saveDraft() {
        // Shares are not saved as drafts.
        if (forwardDynamic != null || shareTopic != null || sendType == 1) {
            return;
        }
        DraftBean draft = new DraftBean();
        draft.inputDynamicText = etInputDynamic.getOriginContent();
        draft.atUserBeans = new ArrayList<>();
        // Mentions are stored as name and id pairs taken from the two arrays by index.
        if (etInputDynamic.getATUserId().length > 0) {
            String[] userNames = etInputDynamic.getATUserName();
            String[] userIds = etInputDynamic.getATUserId();
            for (int i = 0; i < userIds.length; i++) {
                DraftBean.AtUserBean bean = new DraftBean.AtUserBean();
                bean.userName = userNames[i];
                bean.userId = userIds[i];
                draft.atUserBeans.add(bean);
            }
        }
        // imagePaths is stored as it is, placeholder included; the restore in initData drops that
        // entry by file length.
        draft.imageList = imagePaths;
        draft.filePath = voiceFilePath;
        draft.totalVoiceTime = voiceDuration;
        SPUtil.putString(draftKey, new Gson().toJson(draft));
    }

    @Override
    public void showRootLayoutStatus(int status) {
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are passed to the recorder as its file name.
        rdvVoice.setFileName(message);
    }
}
