/*
 * Shows one dynamic with its author, content (text, pictures, voice, or a forwarded item or link),
 * likes and paged comments, and lets the viewer like, comment, reply, share, shield, report or
 * delete. initData builds the header and comment list, wires the listeners and then asks the
 * presenter for the detail. The CommentView methods (showDynamicDetail, showComment, onLikeChanged
 * and the rest) apply results to the shared state dynamicDetail, comments and pageIndex. A
 * collapsed bar and an expandable bar with keyboard and emoji panel share one draft. finish
 * returns position, source, an action code and the latest counts to the launcher.
 */
package com.obvadex.renrenplay.android.find.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.imsdk.util.StringUtils;
import com.obvadex.renren.android.lib.base.utils.UIUtils;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.XRecyclerView;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.chat.activitys.MyFriendActivity;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.adapter2.CommentAdapter;
import com.obvadex.renrenplay.android.adapter2.DynamicAdapter;
import com.obvadex.renrenplay.android.adapter2.ImageGridAdapter;
import com.obvadex.renrenplay.android.find.presenter.CommentPresenter;
import com.obvadex.renrenplay.android.find.view.CommentView;
import com.obvadex.renrenplay.android.find.beans.CommentBean;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.DynamicDetailBean;
import com.obvadex.renrenplay.android.find.beans.DynamicLikeListBean;
import com.obvadex.renrenplay.android.find.beans.DynamicPictureBean;
import com.obvadex.renrenplay.android.find.widget.DynamicActionListener;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;
import com.obvadex.renrenplay.android.mine.activitys.DynamicActivity;
import com.obvadex.renrenplay.android.mine.activitys.EditInfoActivity;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.mine.views.MiniProfileDialog;
import com.obvadex.renrenplay.android.photo.activitys.CommonPhotoActivity;
import com.obvadex.renrenplay.android.room.views.MentionEditText;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.DateUtils;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.Logger;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.util.UrlJumpManager;
import com.obvadex.renrenplay.android.views.BottomMenuDialog;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.views.ShareDialog;
import com.obvadex.renrenplay.android.views.ShareFriendView;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;
import com.tencentsdk.emotion.views.ParsingTextView;
import com.tencentsdk.emotion.views.PlayEmotionView;
import d.n.emotion.render.InputTextHelper;
import d.n.emotion.render.RichTextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * dynamicDetail is package-private because MenuItemListener and DeleteConfirmListener read it
 * directly from outside this class.
 */
public class DynamicDetailActivity extends BaseActivity<CommentPresenter> implements CommentView, View.OnClickListener {
    private ImageView headFrameView;       //头像框
    ImageView userHead,                      //头像
            likeIcon,                      //喜欢图标
            commentIcon,                   //评论图标
            addFriendButton,               //加好友图标
            singleImageView;
    private LottieAnimationView voiceAnimView;
    private TextView topicNameView,       //话题标签名称
            voiceTimerView,
            commentCountView,            //评论 数量
            noCommentView;                   //暂无评论
    TextView userName,                     //用户名称
            sendTime,                     //发送时间
            commentNumText,               //评论数量
            likeNumText;                   //喜欢数量

    RelativeLayout likeLayout,      //喜欢图标布局
            commentLayout;                  //评论图标布局
    private RelativeLayout voiceLayout;                  //语音布局

    RecyclerView multiImageView;
    private RecyclerView forwardView;                   //转发布局

    ImageView shareImage;                             //分享图标
    ParsingTextView contentText;                           //发送内容
    /**
     * Copied from dynamicDetail.create_user_id in bindDynamic and sent with every like and comment
     * request, so it stays 0 until the detail has loaded.
     */
    private long creatorUserId;                         //用户id
    /**
     * Reset to 0 whenever a fresh comment is started; only tapping another user's comment sets it
     * to that author.
     */
    private long replyToUserId;                      //用户id,主动 回复某人时的用户id

    /**
     * Read from the isShowComment key in initData. When true, bindDynamic opens the expanded input
     * with the keyboard once the detail arrives.
     */
    private boolean showComment;//显示底部输入框
    /**
     * Chosen in bindDynamic: only the delete string when relation is 1, otherwise shield then
     * report. MenuItemListener acts on this order by position.
     */
    private String[] menuItems;

    /**
     * Created in initComments; bindDynamic checks it for null before giving it the author id.
     */
    private CommentAdapter commentAdapter;              //评论适配器
    /**
     * Built on the first more-menu tap and reused after that, so its item list stays the one that
     * existed at that first tap.
     */
    private BottomMenuDialog menuDialog;


    /**
     * The 1-based page of comments last requested. onLoadMore raises it before asking,
     * showCommentError rolls it back, and showComment uses it to choose between replacing and
     * appending. Example: page 3 fails, pageIndex returns to 2, and the next scroll asks for page
     * 3 again.
     */
    private int pageIndex = 1;//评论分页

    /**
     * Set only from the messageId key in initData and used for loading, liking and commenting.
     * Deleting, shielding and comment paging use dynamicDetail.id instead.
     */
    public long dynamicId;

    /**
     * Backing list of the comment adapter. showComment replaces it on page 1 and hands the new
     * list to the adapter, so any index into it must match the adapter's current data.
     */
    private List<CommentBean.DataBean> comments;
    /**
     * 动态详情数据
     */
    DynamicDetailBean dynamicDetail;
    /**
     * Request code used by startWithOptions and startFromAnywhere; start uses 4098 instead.
     */
    public static final int REQUEST_CODE = 1001;
    /**
     * 动态评论等操作的下标
     */
    private int position;

    /**
     * Comes from the launching screen and is returned unchanged in finish, unless a child screen
     * answering CommonPhotoActivity.REQUEST_CODE sends a new one. Value 5 suppresses every jump to a topic page. Value
     * 2 changes how a failed review is shown.
     */
    private int source;

    /**
     * 动态删除之后、屏蔽之后、加好友成功后finish时的设置值
     */
    private int resultAction = 0;

    @BindView(R.id.titleview_dynamicdetail)
    TitleLayout titleviewDynamicdetail;
    @BindView(R.id.rcv_comment_list)
    CommonRecycleView rcvCommentList;
    @BindView(R.id.rl_send_comment_layout)
    RelativeLayout rlSendCommentLayout;
    /**
     * Expanded comment input with mention support; its getATUserId result goes with every submit.
     */
    @BindView(R.id.et_input_comment)
    MentionEditText etInputComment;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    /**
     * A plain TextView in the collapsed bar that only mirrors the draft. Tapping the bar opens the
     * expanded input.
     */
    @BindView(R.id.et_input_comment_s)
    TextView etInputCommentS;
    @BindView(R.id.tv_send_comment_s)
    TextView tvSendCommentS;
    @BindView(R.id.rl_send_comment_layout_s)
    RelativeLayout rlSendCommentLayoutS;
    /**
     * Deleted notice, shown by showDeleted and by updateStatusView for rejected content outside
     * source 2.
     */
    @BindView(R.id.tv_dynamic_detail_del)
    TextView tv_dynamic_detail_del;
    /**
     * Review notice, shown only for rejected content when source is 2.
     */
    @BindView(R.id.tv_dynamic_detail_exam)
    TextView tv_dynamic_detail_exam;
    @BindView(R.id.rl_comment_layout)
    RelativeLayout rl_comment_layout;  //评论布局
    /**
     * Emoji panel; it is hidden when the text field is tapped, when the emoji button is tapped
     * again, or after a send.
     */
    @BindView(R.id.ev_emotion)
    PlayEmotionView evEmotion;
    @BindView(R.id.iv_comment_emoji)
    ImageView ivCommentEmoji;

    /**
     * Copies the fields needed to forward the dynamic, or send it to a friend, into a new
     * DynamicBean. It reads dynamicDetail without a null check. Its callers are the share
     * callbacks, and the share click only opens the dialog after checking that dynamicDetail is
     * non-null.
     */
    private DynamicBean buildDynamicBean() {
        DynamicBean dynamicBean = new DynamicBean();
        dynamicBean.id = dynamicDetail.id;
        dynamicBean.create_user_id = dynamicDetail.create_user_id;
        dynamicBean.create_user = dynamicDetail.create_user;
        dynamicBean.link = dynamicDetail.link;
        dynamicBean.forward_message = dynamicDetail.forward_message;
        dynamicBean.type = dynamicDetail.type;
        dynamicBean.content = dynamicDetail.content;
        dynamicBean.voice = dynamicDetail.voice;
        dynamicBean.topic = dynamicDetail.topic;
        dynamicBean.pictures = dynamicDetail.pictures;
        return dynamicBean;
    }

    /**
     * 显示更多菜单
     */
    private void showMoreMenu() {
        // The dialog is built once with the menuItems of that moment. The title bar only calls
        // this after dynamicDetail is set, so bindDynamic has already chosen the items.
        if (menuDialog == null) {
            menuDialog = new BottomMenuDialog(DynamicDetailActivity.this, menuItems);
        }
        /***
         *  MenuItemListener实现了接口OnItemViewClickListener中的onItemViewClick
         * */
        menuDialog.setOnItemViewClickListener(new MenuItemListener(this));
        menuDialog.show();
    }

    private void initHeadView() {
        // Inflates the header that holds the author, content, media, the like/comment/share row
        // and the comment count, and adds it above the comments in rcvCommentList. Every header
        // view field is assigned here, so this must run before anything touches those fields.
        View headView = View.inflate(this, R.layout.head_dynamic_detail, null);
        topicNameView = headView.findViewById(R.id.tv_senddynamic_topicname);
        RelativeLayout titleLayout = headView.findViewById(R.id.rl_title_layout);
        headFrameView = headView.findViewById(R.id.iv_head_frame);
        userHead = headView.findViewById(R.id.iv_user_head);
        userName = headView.findViewById(R.id.tv_user_name);
        sendTime = headView.findViewById(R.id.tv_send_timer);
        addFriendButton = headView.findViewById(R.id.iv_add_friend);
        contentText = headView.findViewById(R.id.tv_content);
        singleImageView = headView.findViewById(R.id.iv_single_image);
        multiImageView = headView.findViewById(R.id.rcv_multi_image);
        likeLayout = headView.findViewById(R.id.rl_like_layout);
        likeIcon = headView.findViewById(R.id.iv_dynamic_like);
        likeNumText = headView.findViewById(R.id.tv_like_num);
        commentLayout = headView.findViewById(R.id.rl_comment_layout);
        commentIcon = headView.findViewById(R.id.iv_dynamic_comment);
        commentNumText = headView.findViewById(R.id.tv_comment_num);
        shareImage =  headView.findViewById(R.id.iv_share_img);
        voiceLayout = headView.findViewById(R.id.rl_voice_layout);
        voiceAnimView = headView.findViewById(R.id.lav_send_voice);
        voiceTimerView =  headView.findViewById(R.id.tv_voice_timer);
        forwardView = headView.findViewById(R.id.rcv_forward);
        noCommentView = headView.findViewById(R.id.tv_not_comment);
        commentCountView = headView.findViewById(R.id.tv_comment_number);

        ImageView moreImage = headView.findViewById(R.id.iv_menu);
        // The header's own menu icon is hidden; the title bar's save action opens the more-menu
        // instead.
        moreImage.setVisibility(View.GONE);
        rcvCommentList.addHeaderView(headView);
        //点赞关注
        likeLayout.setOnClickListener(this);
        addFriendButton.setOnClickListener(this);
        userHead.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        voiceLayout.setOnClickListener(this);
        topicNameView.setOnClickListener(this);
        commentLayout.setOnClickListener(this);

    }

    private void initListeners() {
        // Each text change restyles both send buttons and caps the draft at 140 characters.
        etInputComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //限制输入的大小
                updateSendButtons();
                // Example: pasting text to 141 non-space characters cuts it to the first 140,
                // moves the cursor to the end and shows a toast. setText fires this method again,
                // but the length is then 140, so nothing repeats. The length is measured after
                // trim, so leading and trailing spaces do not count toward the limit.
                if (s.toString().trim().length() > 140) {
                    etInputComment.setText(s.toString().substring(0, 140));
                    etInputComment.setSelection(140);
                    ToastUtils.showToast("最多输入140个字", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //标题栏的点击事件监听器
        TitleLayout titleLayout = findViewById(R.id.titleview_dynamicdetail);
        titleLayout.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            //顶部导航栏的更多事件
            @Override
            public void onSave() {
                // Until the detail is bound there are no menuItems to show, so the tap is ignored.
                if (dynamicDetail != null) {
                    showMoreMenu();
                }
            }

            //顶部导航栏返回事件
            @Override
            public void onCancel() {
                onBackPressed();
            }
        });

        evEmotion.setOnEmotionClickListener(new PlayEmotionView.OnEmotionClickListener() {
            @Override
            public void onEmotionClick(String displayText) {
                // The chosen emoji text is turned into image spans and inserted at the cursor
                // rather than appended.
                int index = etInputComment.getSelectionStart();
                CharSequence spanned = RichTextHelper.getInstance().applyEmojiSpans(new SpannableStringBuilder(displayText));
                etInputComment.getText().insert(index, spanned);
            }

            @Override
            public void onDeleteClick() {
                InputTextHelper inputTextHelper = new InputTextHelper(DynamicDetailActivity.this);
                inputTextHelper.handleInput(etInputComment, InputTextHelper.emojiPattern, null);
            }

            @Override
            public void onSendClick() {
                if (updateSendButtons()) {
                    //先校验用户是否登录，如果登录状态失效，不做任何操作
                    if (EditInfoActivity.checkPhoneBound(DynamicDetailActivity.this)) {
                        // Passes replyToUserId as the reply target, as the send buttons do.
                        getPresenter().submitComment(dynamicId, etInputComment.getText().toString(), replyToUserId, etInputComment.getATUserId(), creatorUserId);
                    }
                    if (evEmotion.getVisibility() == View.VISIBLE) {
                        evEmotion.setVisibility(View.GONE);
                    }
                }
            }
        });

        etInputComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field brings up the keyboard, so the emoji panel is hidden here; the
                // emoji button does the reverse.
                if (evEmotion.getVisibility() == View.VISIBLE) {
                    evEmotion.setVisibility(View.GONE);
                }
            }
        });

    }

    private void initComments() {
        // initHeadView must run first: it adds the header to rcvCommentList and assigns
        // singleImageView, whose listener is set at the end of this method.
        initHeadView();
        comments = new ArrayList<>();

        commentAdapter = new CommentAdapter();
        rcvCommentList.setLayoutManager(new LinearLayoutManager(this));
        rcvCommentList.setAdapter(commentAdapter);
        // The adapter starts on this empty list; showComment later swaps in a new list on page 1.
        commentAdapter.setNewInstance(comments);
        // Pulling to refresh is switched off, so comment paging goes through onLoadMore.
        rcvCommentList.setPullRefreshEnabled(false);
        commentAdapter.setCommentListener(new CommentAdapter.CommentListener() {
            @Override
            public void onCommentLongClick(final CommentBean.DataBean bean) {
                //当评论的创建者是自己时，弹出删除菜单，否则不做任何操作
                if (UserSessionManager.getInstance().getUserId() == bean.create_user_id) {
                    BottomMenuDialog menu = new BottomMenuDialog(DynamicDetailActivity.this, "删除评论");
                    // The comment's adapter position is passed along, and onCommentDeleted later
                    // removes that same index from comments. The adapter and comments must
                    // therefore stay in the same order.
                    menu.setOnItemViewClickListener(new OnItemViewClickListener() {
                        @Override
                        public void onItemViewClick(View view, String itemName, int index) {
                            //删除评论
                            getPresenter().deleteComment(bean.id, commentAdapter.getItemPosition(bean));
                        }
                    });
                    menu.show();
                }
            }

            @Override
            public void onCommentClick(CommentBean.DataBean bean) {
                // Tapping another user's comment turns the input into a reply to that user. The
                // viewer's own comments react only to a long press.
                if (bean.create_user_id != UserSessionManager.getInstance().getUserId()) {
                    replyToUserId = bean.create_user_id;
                    // The draft kept in the collapsed bar is restored into the input, so switching
                    // the reply target keeps the typed text.
                    etInputComment.setText(StringUtils.instance().formartEmptyString(etInputCommentS.getText().toString()));
                    etInputComment.setHint("回复 " + bean.create_user.nick_name);
                    rlSendCommentLayout.setVisibility(View.VISIBLE);
                    UIUtils.openKeybord(etInputComment, DynamicDetailActivity.this);
                }
            }
        });


        rcvCommentList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (getPresenter() != null) {
                    pageIndex = 1;
                    // Uses dynamicDetail.id, so it depends on bindDynamic having run; bindDynamic
                    // itself requests the first page.
                    getPresenter().loadComment(dynamicDetail.id, pageIndex);
                }
            }

            @Override
            public void onLoadMore() {
                if (getPresenter() != null) {
                    // Raised first; showCommentError undoes the step when the page fails.
                    pageIndex++;
                    getPresenter().loadComment(dynamicDetail.id, pageIndex);
                }
            }
        });
        singleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getPresenter() != null) {
                    // Preview starts at picture 0 because this view holds the only picture of a
                    // single-picture dynamic.
                    getPresenter().openPhotoPreview(DynamicDetailActivity.this, dynamicDetail, singleImageView, 0, 4);
                }
            }
        });
    }

    /**
     * 根据当前输入框的长度来设置发送按钮的背景
     */
    private boolean updateSendButtons() {
        // In youth mode a toast is shown, both buttons keep their current style and the result is
        // false. Otherwise the collapsed button follows etInputCommentS and the expanded one
        // follows etInputComment, each highlighted when its trimmed text is non-empty. The return
        // value gates sending: it is true only when the expanded input has non-blank text.
        if (ChatStateHolder.youthModeOn) {
            ToastUtils.showShortToast("青少年模式下不能使用此功能");
            return false;
        }
        if (!TextUtils.isEmpty(etInputCommentS.getText().toString().trim())) {
            tvSendCommentS.setBackgroundResource(R.drawable.shape_19_ffd13d);
            tvSendCommentS.setTextColor(getResources().getColor(R.color.c_0C0C0C));
        } else {
            tvSendCommentS.setBackgroundResource(R.drawable.shape_radius_20_f7f8fa);
            tvSendCommentS.setTextColor(getResources().getColor(R.color.c_A8A8A8));
        }
        if (!TextUtils.isEmpty(etInputComment.getText().toString().trim())) {
            tvSendComment.setBackgroundResource(R.drawable.shape_19_ffd13d);
            tvSendComment.setTextColor(getResources().getColor(R.color.c_0C0C0C));

            return true;
        } else {
            tvSendComment.setBackgroundResource(R.drawable.shape_radius_20_f7f8fa);
            tvSendComment.setTextColor(getResources().getColor(R.color.c_A8A8A8));
        }
        return false;
    }

    /**
     * 隐藏评论输入框
     */
    private boolean hideCommentInput() {
        // Returns true only when the expanded bar was open. Its text is copied into the collapsed
        // bar so the draft stays visible. etInputComment keeps its text as well, so reopening the
        // bar shows the same draft.
        boolean handled = false;
        if (rlSendCommentLayout.getVisibility() == View.VISIBLE) {
            UIUtils.closeKeybord(etInputComment, this);
            if (!TextUtils.isEmpty(etInputComment.getText().toString())) {
                etInputCommentS.setText(etInputComment.getText().toString());
                updateSendButtons();
            } else {
                // With an empty draft, the collapsed bar is reset to its empty style directly,
                // without the youth-mode check in updateSendButtons.
                tvSendCommentS.setBackgroundResource(R.drawable.shape_radius_20_f7f8fa);
                tvSendCommentS.setTextColor(getResources().getColor(R.color.c_A8A8A8));
                etInputCommentS.setText("");
            }
            rlSendCommentLayout.setVisibility(View.GONE);
            handled = true;
        }
        return handled;
    }


    private void updateStatusView(DynamicDetailBean dynamicDetailBean) {

        // Status 0 and 2 both get the grey share icon, and 2 also disables liking and commenting.
        // With source 2 the comments stay listed and the review notice shows. For any other source
        // the list is hidden and the deleted notice shows instead.
        int status = dynamicDetailBean.status;
        //审核中或未过审时不能分享
        if (status == 0 || status == 2) {
            shareImage.setImageResource(R.drawable.icon_item_not_share);
        }
        //不通过
        if (dynamicDetailBean.status == 2) {
            if (source == 2) {
                //喜欢、评论按钮置灰
                likeIcon.setImageResource(R.drawable.icon_dynamic_like_gray);
                commentIcon.setImageResource(R.drawable.icon_dynamic_comment_gray);
                commentNumText.setTextColor(getResources().getColor(R.color.c_DFDFDF));
                likeNumText.setTextColor(getResources().getColor(R.color.c_DFDFDF));

                //不能评论，不能点赞
                //评论按钮、评论布局都不能点击
                commentLayout.setEnabled(false);
                commentLayout.setClickable(false);
                //点赞按钮、点赞布局都不能点击
                likeLayout.setEnabled(false);
                likeLayout.setClickable(false);
                //不能发布评论
                rl_comment_layout.setVisibility(View.GONE);
                tv_dynamic_detail_exam.setVisibility(View.VISIBLE);
            } else {
                //不能评论，不能点赞
                //评论按钮、评论布局都不能点击
                likeIcon.setImageResource(R.drawable.icon_dynamic_like_gray);
                commentIcon.setImageResource(R.drawable.icon_dynamic_comment_gray);
                commentNumText.setTextColor(getResources().getColor(R.color.c_DFDFDF));
                likeNumText.setTextColor(getResources().getColor(R.color.c_DFDFDF));

                commentLayout.setEnabled(false);
                commentLayout.setClickable(false);
                //点赞按钮、点赞布局都不能点击
                likeLayout.setEnabled(false);
                likeLayout.setClickable(false);
                //不能发布评论
                rl_comment_layout.setVisibility(View.GONE);
                rcvCommentList.setVisibility(View.GONE);
                tv_dynamic_detail_del.setVisibility(View.VISIBLE);

            }
        }
    }

    private void bindDynamic(DynamicDetailBean dynamicBean) {
        // Runs before dynamicDetail is assigned, so it reads only the bean passed in.
        updateStatusView(dynamicBean);
        // From here on the shared dynamicDetail is this bean; MenuItemListener,
        // DeleteConfirmListener, finish and the click handlers all read it.
        dynamicDetail = dynamicBean;
        this.creatorUserId = dynamicDetail.create_user_id;
        Logger.log("ugc_detail", "shequ",String.valueOf(dynamicDetail.id),String.valueOf(creatorUserId));
        if (commentAdapter != null) {
            // The adapter is given the dynamic author's id.
            commentAdapter.setCurrentUserId(dynamicBean.create_user_id);
        }
        //更新用户关注图标状态
        int relation = dynamicDetail.relation;
        // Relation 1 or 3 hides the add-friend button; relation 1 also limits the more-menu to
        // delete below.
        if (relation == 1 || relation == 3) {
            addFriendButton.setVisibility(View.GONE);
        } else {
            addFriendButton.setVisibility(View.VISIBLE);

        }
        if (dynamicDetail.relation == 1) {
            menuItems = new String[]{getResources().getString(R.string.del)};
        } else {
            menuItems = new String[]{
                    getResources().getString(R.string.shield),
                    getResources().getString(R.string.report)};
        }
        ProfileBean userInfo = dynamicDetail.create_user;
        // The avatar frame loads only when the author has one; otherwise headFrameView is left
        // untouched.
        if (userInfo != null && !TextUtils.isEmpty(dynamicDetail.create_user.head_frame)) {
            ImageLoaderUtil.loadImageDefault(headFrameView, dynamicDetail.create_user.head_frame);
        }
        //更新话题部分
        if (!ListUtils.isEmpty(dynamicBean.topic)) {
            topicNameView.setVisibility(View.VISIBLE);
            // Only the first topic is shown, and the topic click handler opens that same first
            // topic.
            topicNameView.setText(dynamicBean.topic.get(0).name);
        } else {
            topicNameView.setVisibility(View.GONE);
        }

        // Requests a comment page as part of binding; on the first bind pageIndex is still 1.
        getPresenter().loadComment(dynamicBean.id, pageIndex);
        //更新用户信息部分
        ImageLoaderUtil.loadImage(dynamicBean.create_user.avatar, userHead);
        userName.setText(dynamicBean.create_user.nick_name);
        //更新发送时间
        sendTime.setText(DateUtils.formatTimeStringAgo(dynamicBean.created_at, "yyyy-MM-dd HH:mm:ss"));
        //评论数和喜欢数
        commentNumText.setText(String.valueOf(dynamicBean.comment_count));
        likeNumText.setText(String.valueOf(dynamicBean.like_count));
        if (dynamicBean.like_count == 0) {
            likeNumText.setVisibility(View.INVISIBLE);
        } else {
            likeNumText.setVisibility(View.VISIBLE);
            likeNumText.setText(String.valueOf(dynamicBean.like_count));
        }
        contentText.setOnAtSpanListener(new RichTextHelper.RichTextListener() {
            @Override
            public void onMentionClick(String userId) {
                try {
                    // Mention spans carry the user id as text. A non-numeric value is dropped
                    // inside the catch and no profile opens.
                    long id = Long.parseLong(userId);
                    ProfileActivity.show(DynamicDetailActivity.this, id);
                } catch (Exception e) {
                }
            }

            @Override
            public void onUrlClick(String url) {
                PublicWebActivity.startWebActivityWithType(DynamicDetailActivity.this, url,
                        "", 0);
            }
        });
        //内容部分
        if (!TextUtils.isEmpty(dynamicBean.content)) {
            // Empty content hides the text view, and nothing later in this method shows it again.
            contentText.setText(dynamicBean.content);
        } else {
            contentText.setVisibility(View.GONE);
        }

        // Rejected dynamics (status 2) skip this step so the grey colours set by updateStatusView
        // stay in place.
        if (dynamicDetail.status != 2) {//如果审核状态不是2
            //点赞状态
            likeIcon.setSelected(dynamicDetail.is_like == 1);
            if (dynamicDetail.is_like == 0) {
                likeNumText.setTextColor(getResources().getColor(R.color.c_373737));
            } else if (dynamicDetail.is_like == 1) {
                likeNumText.setTextColor(getResources().getColor(R.color.c_ff1e74));
            }
        }

        //内容类型部分
        int dynamicDetailType = dynamicDetail.type;
        // Type 2 shows pictures, 3 voice, and 4 and 5 forwarded content; any other type shows only
        // the text.
        if (dynamicDetailType == 2) {
            //图片布局
            if (!ListUtils.isEmpty(dynamicDetail.pictures) && !ListUtils.isEmpty(dynamicDetail.pictures)) {
                if (dynamicDetail.pictures.size() == 1) {
                    LinearLayout.LayoutParams layoutParams;
                    // The orientation picks the frame. A 1080x720 middle picture is wider than
                    // tall and gets dp_233 by dp_176. A square or tall picture is not strictly
                    // wider, so it gets dp_164 by dp_212.
                    if (dynamicDetail.pictures.get(0).middle.width > dynamicDetail.pictures.get(0).middle.height) {
                        layoutParams = (LinearLayout.LayoutParams) singleImageView.getLayoutParams();
                        layoutParams.width = (int) getResources().getDimension(R.dimen.dp_233);
                        layoutParams.height = (int) getResources().getDimension(R.dimen.dp_176);
                    } else {
                        layoutParams = (LinearLayout.LayoutParams) singleImageView.getLayoutParams();
                        layoutParams.width = (int) getResources().getDimension(R.dimen.dp_164);
                        layoutParams.height = (int) getResources().getDimension(R.dimen.dp_212);
                    }
                    singleImageView.setLayoutParams(layoutParams);

                    ImageLoaderUtil.loadRoundedImage(singleImageView,
                            dynamicDetail.pictures.get(0).middle.url, DimensionUtils.instance().dip2px(PlayApplication.getInstance(), 10), R.drawable.defaul_header);
                    singleImageView.setVisibility(View.VISIBLE);

                } else if (dynamicDetail.pictures.size() > 1) {
                    // With 3 columns, a blank picture at index 2 lays 4 pictures out as two rows
                    // of two (p0 p1 blank, then p2 p3) and leaves the third cell empty for 2
                    // pictures. The blank goes into dynamicDetail.pictures itself, so the preview
                    // and share code receive the list with it.
                    if (dynamicDetail.pictures.size() == 2 || dynamicDetail.pictures.size() == 4) {
                        DynamicPictureBean imageBean = new DynamicPictureBean();
                        DynamicPictureBean.Picture image = new DynamicPictureBean.Picture();
                        image.url = "";
                        imageBean.middle = image;
                        dynamicDetail.pictures.add(2, imageBean);

                    }
                    ImageGridAdapter adapter = new ImageGridAdapter(0, dynamicDetail.pictures, null);
                    multiImageView.setLayoutManager(new GridLayoutManager(this, 3));
                    multiImageView.setAdapter(adapter);
                    multiImageView.setVisibility(View.VISIBLE);
                    adapter.setListener(new DynamicActionListener() {
                        @Override
                        public void onCommentClick(int action, int position, DynamicBean dynamicBean) {
                        }

                        @Override
                        public void onPictureClick(int pictureIndex, ArrayList<DynamicPictureBean> urls, DynamicBean dynamicBean, ImageView image) {
                            if (getPresenter() != null) {
                                // pictureIndex is the grid index, counted over the same list,
                                // including any blank slot.
                                getPresenter().openPhotoPreview(DynamicDetailActivity.this, dynamicDetail, singleImageView, pictureIndex, 4);
                            }
                        }

                        @Override
                        public void onVoiceClick(int position, DynamicBean dynamicBean, LottieAnimationView voiceAnimation, TextView voiceTimer) {
                        }
                    });
                }
            }


        } else if (dynamicDetailType == 3) {
            // Without voice data no voice row appears and no player listener is set.
            if (dynamicDetail != null && dynamicDetail.voice != null) {
                //语音部分
                voiceLayout.setVisibility(View.VISIBLE);
                voiceTimerView.setText(dynamicDetail.voice.second + "s");
                // AudioPlayer.getInstance returns the shared player, so this replaces its current
                // listener. onDestroy clears it again for a type 3 dynamic with voice, the only
                // case that sets it here.
                AudioPlayer.getInstance().setListener(new AudioPlayer.Listener() {
                    @Override
                    public void onStart() {
                        if (voiceAnimView != null) {
                            voiceAnimView.playAnimation();
                            voiceAnimView.loop(true);
                        }
                    }

                    @Override
                    public void onProgress(int seconds) {
                        if (voiceTimerView != null) {
                            // The progress value is divided by 1000 before subtracting. With a
                            // 15-second clip, 4500 gives 4 and the timer shows 11s.
                            voiceTimerView.setText(dynamicDetail.voice.second - (seconds / 1000) + "s");
                        }
                    }

                    @Override
                    public void onStop() {
                        if (voiceAnimView != null) {
                            // Stopping and completing both reset the animation and put the full
                            // length back on the timer.
                            voiceAnimView.cancelAnimation();
                            voiceAnimView.setProgress(0);
                        }
                        if (voiceTimerView != null) {
                            voiceTimerView.setText(dynamicDetail.voice.second + "s");
                        }
                    }

                    @Override
                    public void onComplete(int playerId) {
                        if (voiceAnimView != null) {
                            voiceAnimView.cancelAnimation();
                            voiceAnimView.setProgress(0);
                        }
                        if (voiceTimerView != null) {
                            voiceTimerView.setText(dynamicDetail.voice.second + "s");
                        }
                    }
                });
            }


        } else if (dynamicDetailType == 4
                || dynamicDetailType == 5) {
            // The forwarded item is drawn as a single row of a DynamicAdapter and the content is
            // passed to that row's bean, so the header's own text view is hidden.
            contentText.setVisibility(View.GONE);
            forwardView.setLayoutManager(new LinearLayoutManager(this));
            DynamicAdapter adapter = new DynamicAdapter(this, 4, null);
            forwardView.setAdapter(adapter);
            List<DynamicBean> beanList = new ArrayList<>();

            DynamicBean bean = new DynamicBean();
            bean.type = dynamicDetailType;
            // A forwarded dynamic carries forward_message; without it the link is used. A type 4
            // link gets the grey share icon, matching the share click, which does nothing for that
            // case.
            if (dynamicDetail.forward_message != null) {
                bean.forward_message = dynamicDetail.forward_message;
            } else {
                bean.link = dynamicDetail.link;
                if (dynamicDetailType == 4) {
                    shareImage.setImageResource(R.drawable.icon_item_not_share);
                }
            }
            bean.content = dynamicDetail.content;
            beanList.add(bean);
            adapter.setNewInstance(beanList);
            adapter.setListener(new DynamicActionListener() {
                @Override
                public void onCommentClick(int actionType, int position, DynamicBean dynamicBean) {
                    switch (actionType) {
                        case 4: {//话题点击事件
                            if (source == 5) {
                                return;
                            }
                            //跳转话题
                            TopicDetailActivity.show(DynamicDetailActivity.this, dynamicBean.topic.get(0).id);
                            break;
                        }
                        case 5: {    //link 点击事件
                            if (dynamicBean.link == null) {
                                return;
                            }
                            // link_type is compared as a string. "1" joins the voice room with
                            // link_id, "2" opens the topic unless source is 5, and any other value
                            // does nothing.
                            if (TextUtils.equals("1", dynamicBean.link.link_type)) {    //跳转语聊房
                                UrlJumpManager.getInstance().joinVoiceRoom(DynamicDetailActivity.this, String.valueOf(dynamicBean.link.link_id));
                            } else if (TextUtils.equals("2", dynamicBean.link.link_type)) {     //跳转话题
                                if (source == 5) {
                                    return;
                                }
                                //跳转话题
                                TopicDetailActivity.show(DynamicDetailActivity.this, dynamicBean.link.link_id);
                            }

                            break;
                        }
                        default:
                            break;
                    }

                }

                @Override
                public void onPictureClick(int position, ArrayList<DynamicPictureBean> urls, DynamicBean dynamicBean, ImageView image) {
                    if (getPresenter() != null) {
                        // Forwarded pictures open the preview with 1 as the last argument instead
                        // of 4, still passing the outer dynamicDetail.
                        getPresenter().openPhotoPreview(DynamicDetailActivity.this, dynamicDetail, singleImageView, position, 1);
                    }
                }

                @Override
                public void onVoiceClick(int position, DynamicBean dynamicBean, LottieAnimationView voiceAnimation, TextView voiceTimer) {
                    // Playback is handed to the forward row's adapter, then the whole list is
                    // redrawn so its voice views update.
                    adapter.playVoice(dynamicBean.id, dynamicBean.create_user_id, dynamicBean.voice, 0, voiceAnimation, voiceTimer);
                    adapter.notifyDataSetChanged();
                }
            });
        }
        //是否显示键盘部分
        if (showComment) {
            etInputComment.setText("");
            etInputComment.setHint("");
            replyToUserId = 0;
            rlSendCommentLayout.setVisibility(View.VISIBLE);
            UIUtils.openKeybord(etInputComment, this);
        }
    }

    /**
     * 用来处理各种不同的界面跳转进来打开动态详情的功能，
     *
     * @param messageId     动态的id
     * @param position      源界面中该动态的位置，finish时原样返回
     * @param source        该动态详情的数据来源界面
     * @param isShowComment 打开界面之后是否自动为用户打开评论键盘
     */
    public static void startFromAnywhere(long messageId, int position, int source, boolean isShowComment) {
        // Prefers the current activity from ActivityStack and reuses startWithOptions. Failing
        // that, it launches from the paused activity in a new task; with neither, nothing opens.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity != null) {
            startWithOptions(activity, messageId, position, source, isShowComment);
        } else {
            activity = ActivityStack.getInstance().getPausedActivity();
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, DynamicDetailActivity.class);
            intent.putExtra("messageId", messageId);
            intent.putExtra("position", position);
            intent.putExtra("source", source);
            intent.putExtra("isShowComment", isShowComment);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    public static void start(Activity activity, long messageId) {
        Intent intent = new Intent(activity, DynamicDetailActivity.class);
        intent.putExtra("messageId", messageId);
        // Only messageId is passed, so position and source stay 0 and showComment stays false. The
        // request code is 4098, not REQUEST_CODE.
        activity.startActivityForResult(intent, 4098);
    }

    public static void startWithOptions(Activity activity, long messageId, int position, int source, boolean isShowComment) {
        Intent intent = new Intent(activity, DynamicDetailActivity.class);
        intent.putExtra("messageId", messageId);
        intent.putExtra("position", position);
        intent.putExtra("source", source);
        intent.putExtra("isShowComment", isShowComment);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void showCommentError() {
        // Rolls back the page advanced by onLoadMore, not going below 1 here, and ends both
        // loading indicators so the list can request again.
        if (pageIndex > 1) {
            pageIndex--;
        }
        rcvCommentList.loadMoreComplete();
        rcvCommentList.refreshComplete();
    }

    @Override
    public void showDynamicDetail(DynamicDetailBean dynamicBean) {
        bindDynamic(dynamicBean);
    }

    @Override
    public void showComment(CommentBean bean) {
        List<CommentBean.DataBean> data = bean.data;
        // An empty first page leaves the no-comment view as it is and shows the label without a
        // number. An empty later page changes nothing but the loading state.
        if (data == null || ListUtils.isEmpty(data)) {
            if (pageIndex == 1) {
                commentCountView.setText("评论 ");
            }
        } else {
            if (pageIndex == 1) {
                // Page 1 builds a new list and gives it to the adapter, replacing whatever was
                // loaded before.
                comments = new ArrayList<>();
                comments.addAll(bean.data);
                noCommentView.setVisibility(View.GONE);
                commentAdapter.setNewInstance(comments);
            } else {
                comments.addAll(bean.data);
                commentAdapter.notifyDataSetChanged();
            }
            commentNumText.setVisibility(View.VISIBLE);
            // The number is the count of comments loaded so far, not dynamicDetail.comment_count,
            // which showNewComment uses. Example: after pages of 20 and 5 it shows 25.
            commentCountView.setText("评论 " + comments.size());

        }

        rcvCommentList.loadMoreComplete();
        rcvCommentList.refreshComplete();
    }

    @Override
    public void onCommentDeleted(int index) {
        // Only the list and the label change. When the last comment goes, the label loses its
        // number and the no-comment view returns.
        comments.remove(index);
        commentAdapter.notifyDataSetChanged();
        if (comments.size() == 0) {
            commentCountView.setText("评论");
            noCommentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSubmitFailed() {

        // On failure the draft stays in the input; only the keyboard closes.
        UIUtils.closeKeybord(etInputComment, this);
    }

    @Override
    public void showNewComment(CommentBean.DataBean data) {
        // comments is null only before initComments has run; this guard covers such an early call.
        if (comments == null) {
            comments = new ArrayList<>();
        }
        // The new comment goes to the top, and both counters use the incremented comment_count.
        // Example: 7 before sending becomes 8 in the header row and in the label.
        comments.add(0, data);
        commentAdapter.notifyDataSetChanged();
        // Clearing the input fires the text watcher, and updateSendButtons at the end restyles the
        // buttons again.
        etInputComment.setText("");
        dynamicDetail.comment_count = dynamicDetail.comment_count + 1;
        noCommentView.setVisibility(View.GONE);
        if (commentNumText.getVisibility() != View.VISIBLE) {
            commentNumText.setVisibility(View.VISIBLE);
        }
        commentCountView.setText("评论 " + dynamicDetail.comment_count);
        commentNumText.setText(String.valueOf(dynamicDetail.comment_count));
        UIUtils.closeKeybord(etInputComment, this);
        updateSendButtons();
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this, this, initTag());
    }

    /**
     * MenuItemListener and DeleteConfirmListener reach the presenter from outside
     */
    @Override
    public CommentPresenter getPresenter() {
        return super.getPresenter();
    }

    @Override
    public void onUserShielded() {
        // Action 2 marks the author as shielded; finish puts it into the result.
        resultAction = 2;
        finish();
    }

    @Override
    public void finish() {
        // 把位置、来源、操作以及评论数、点赞状态返回给源界面
        Intent intent = getIntent();
        // Writes into the launching intent and always returns RESULT_OK. action is 0
        // by default, 1 after onDynamicDeleted, 2 after shielding, 3 after adding a friend, or the
        // value a child screen sent back. Counts, like state and id are added only once the detail
        // has loaded.
        intent.putExtra("position", position);
        intent.putExtra("source", source);
        //存入动作
        intent.putExtra("action", resultAction);
        if (dynamicDetail != null) {
            if (dynamicDetail != null) {
                intent.putExtra("commentCount", dynamicDetail.comment_count);
                intent.putExtra("likeCount", dynamicDetail.like_count);
                intent.putExtra("isLike", dynamicDetail.is_like);
                intent.putExtra("dynamicId", dynamicDetail.id);
            }
        }
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void showDeleted() {

        // Hides the comments and the input and shows the deleted notice, the same layout
        // updateStatusView uses for rejected content outside source 2.
        if (rcvCommentList != null) {
            rcvCommentList.setVisibility(View.GONE);
            rl_comment_layout.setVisibility(View.GONE);
            tv_dynamic_detail_del.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLikes(DynamicLikeListBean bean) {
//不做处理

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The keys match the extras written by start, startWithOptions and startFromAnywhere.
        // Without a bundle, every field keeps its default: dynamicId 0, position 0, source 0 and
        // showComment false.
        if (savedInstanceState != null) {
            dynamicId = savedInstanceState.getLong("messageId");
            position = savedInstanceState.getInt("position");
            source = savedInstanceState.getInt("source");
            showComment = savedInstanceState.getBoolean("isShowComment", false);
        }
        // Order matters: initComments creates the header views and the adapter that the listeners
        // and bindDynamic use, and the detail request comes last.
        initComments();
        initListeners();
        if (getPresenter() != null) {
            getPresenter().loadDynamicDetail(dynamicId);
        }
    }

    @Override
    public void onDynamicDeleted() {
        // Action 1 marks the deletion; finish puts it into the result.
        resultAction = 1;
        setResult(DynamicActivity.RESULT_DYNAMIC_DELETED);
        finish();
    }

    @Override
    public void showRootLayoutStatus(int status) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If a child screen opened with CommonPhotoActivity.REQUEST_CODE returns a non-zero action, this screen closes too and
        // passes that action and source up.
        if (requestCode == CommonPhotoActivity.REQUEST_CODE) {
            if (data != null) {
                source = data.getIntExtra("source", 0);
                resultAction = data.getIntExtra("action", 0);

                if (resultAction != 0) {
                    finish();
                }
            }
        } else if (requestCode == MyFriendActivity.REQUEST_MY_FRIEND) {
            if (data != null) {
                // Result from the friend list: the chosen friend's id, name and avatar plus the
                // dynamic go straight into a ShareFriendView. A missing userId reads as 0.
                DynamicBean dynamicBean = (DynamicBean) data.getSerializableExtra("dynamicBean");
                String userName = data.getStringExtra("userName");
                String userHead = data.getStringExtra("userHead");
                long userId = data.getLongExtra("userId", 0);

                new ShareFriendView(this, dynamicBean, userHead, userName, userId).show();
            }

        }
    }

    @Override
    public void onClick(View view) {
        // Handles the header clicks registered in initHeadView. Taps are ignored while the data
        // they need is missing, and commenting, liking and sharing are refused in youth mode.
        switch (view.getId()) {
            case R.id.tv_senddynamic_topicname: {
                if (source == 5) {
                    return;
                }
                if (dynamicDetail != null) {
                    // bindDynamic hides this view when the topic list is empty, so a visible topic
                    // view means topic 0 exists.
                    TopicDetailActivity.show(DynamicDetailActivity.this, dynamicDetail.topic.get(0).id);
                }
                break;
            }
            case R.id.rl_voice_layout: {//语音播放
                // Plays through the presenter; the AudioPlayer listener set in bindDynamic drives
                // the animation and the countdown.
                getPresenter().playVoice(dynamicDetail.voice, 0);
                break;
            }
            case R.id.iv_user_head: {//用户头像点击事件
                if (dynamicDetail != null)
                    ProfileActivity.show(this, dynamicDetail.create_user_id);
                break;
            }
            case R.id.rl_comment_layout: {
                if (ChatStateHolder.youthModeOn) {
                    ToastUtils.showShortToast("青少年模式下不能使用此功能");
                    return;
                }
                if (dynamicDetail != null) {
                    // Rejected content (status 2) cannot be commented on. Otherwise the input
                    // opens for a new comment with reply target 0.
                    if(dynamicDetail.status== 2){
                        return;
                    }
                    etInputComment.setText("");
                    etInputComment.setHint("");
                    replyToUserId = 0;
                    rlSendCommentLayout.setVisibility(View.VISIBLE);
                    UIUtils.openKeybord(etInputComment, this);
                } else {
                    return;
                }
                break;
            }
            case R.id.iv_add_friend: {
                if (dynamicDetail != null && dynamicDetail.create_user != null) {
                    // The mini profile handles the adding. On success, action 3 is stored for
                    // finish and the add button disappears.
                    getPresenter().showMiniProfile(dynamicDetail.create_user, new MiniProfileDialog.FriendActionListener() {
                        @Override
                        public void showDialog() {

                            if (getPresenter() != null) {
                                getPresenter().showProfileDialog();
                            }
                        }

                        @Override
                        public void addFriendSuccess() {
                            resultAction = 3;
                            addFriendButton.setVisibility(View.GONE);
                        }
                    });
                }
                break;
            }
            case R.id.rl_like_layout: {

                if (ChatStateHolder.youthModeOn) {
                    ToastUtils.showShortToast("青少年模式下不能使用此功能");
                    return;
                }
                // Same guards as commenting: youth mode, a missing detail or status 2 stop the
                // like.
                if (dynamicDetail != null) {
                    if(dynamicDetail.status== 2){
                        return;
                    }
                }else{
                    return;
                }
                //进行点赞操作
                if (dynamicDetail != null) {
                    // Toggles the like: not liked sends "1", liked sends "0". The icon and count
                    // change only in onLikeChanged.
                    String isLike = (dynamicDetail.is_like == 0) ? "1" : "0";
                    getPresenter().likeDynamic(dynamicId, creatorUserId, isLike);
                }
                break;
            }
            case R.id.iv_share_img: {
                if (ChatStateHolder.youthModeOn) {
                    ToastUtils.showShortToast("青少年模式下不能使用此功能");
                    return;
                }
                if (dynamicDetail == null) {
                    return;
                }
                // Status 0 and status 2 each get their own toast. A type 4 dynamic without
                // forward_message is not shared and shows nothing.
                if(dynamicDetail.status == 0){
                    ToastUtils.showShortToast("内容审核中，请稍候");
                    return;
                }
                if(dynamicDetail.status== 2){
                    ToastUtils.showShortToast("无法分享未过审内容");
                    return;
                }
                if (dynamicDetail.forward_message != null || dynamicDetail.type != 4) {
                    if (EditInfoActivity.checkPhoneBound(DynamicDetailActivity.this)) {
                        ShareDialog shareDialog;
                        String[] shareItems;
                        // Type 5 gets the dialog's two-argument form and only the two in-app
                        // targets; every other type gets all seven targets.
                        if (dynamicDetail.type == 5) {
                            shareDialog = new ShareDialog(DynamicDetailActivity.this, 2);
                            shareItems = new String[]{"爱玩好友", "分享到动态"};
                        } else {
                            shareDialog = new ShareDialog(DynamicDetailActivity.this);
                            shareItems = new String[]{"爱玩好友", "分享到动态", "微信好友",
                                    "朋友圈", "QQ", "QQ空间", "微博"};
                        }
                        // The dialog gets its own bean carrying share_url. The callbacks below use
                        // buildDynamicBean, which carries the id and the author id instead.
                        DynamicBean shareBean = new DynamicBean();
                        shareBean.create_user = dynamicDetail.create_user;
                        shareBean.share_url = dynamicDetail.share_url;
                        shareBean.type = dynamicDetail.type;
                        shareBean.content = dynamicDetail.content;
                        shareBean.pictures = dynamicDetail.pictures;
                        shareBean.forward_message = dynamicDetail.forward_message;
                        shareDialog.setDynamicShareData(shareBean);
                        shareDialog.setVisibleItems(shareItems);
                        shareDialog.show();
                        shareDialog.setShareCallback(new ShareDialog.ShareCallback() {
                            @Override
                            public void onShareSelected(int channelType, String channelName) {
                                // Only TYPE_PLAY_FRIEND and TYPE_SHARE_DYNAMIC are handled; other
                                // channel types do nothing in this callback.
                                switch (channelType) {
                                    case ShareDialog.TYPE_PLAY_FRIEND: {//爱玩好友事件
                                        MyFriendActivity.startForDynamic(DynamicDetailActivity.this, buildDynamicBean());
                                        break;
                                    }
                                    case ShareDialog.TYPE_SHARE_DYNAMIC: {//分享到动态
                                        SendDynamicActivity.startForwardDynamic(DynamicDetailActivity.this, buildDynamicBean());
                                        break;
                                    }
                                }
                            }
                        });
                    }

                } else {
                    return;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every @BindView field and @OnClick handler of this class is wired by this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //如果正在播放，则停止播放，同时初始化按钮状态
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stop(false);
            if (voiceAnimView != null) {
                voiceAnimView.cancelAnimation();
                voiceAnimView.setProgress(0);
            }
            // Resetting the timer needs the voice length, so it is skipped when the detail or its
            // voice is absent.
            if (dynamicDetail != null && dynamicDetail.voice != null && voiceTimerView != null) {
                voiceTimerView.setText(dynamicDetail.voice.second + "s");
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Only a type 3 dynamic with voice registered a listener in bindDynamic; clearing it keeps
        // the shared player from holding this screen's views.
        if (dynamicDetail != null && dynamicDetail.type == 3 && dynamicDetail.voice != null) {
            AudioPlayer.getInstance().setListener(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // A press above the expanded input bar closes the bar. The second hideCommentInput call
        // then finds the bar already gone and returns false, so this method returns false and the
        // press is not dispatched to any view. Presses on or below the bar, or with the bar
        // closed, go through normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int[] location = new int[2];
            rlSendCommentLayout.getLocationOnScreen(location);
            if (event.getRawY() < location[1]) {
                if (hideCommentInput()) {
                    return event.getRawY() < location[1] && hideCommentInput();
                }
            }

            return super.dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);

    }

    @Override
    public void onLikeChanged(String likeFlag) {
        // Applies the like result locally: "0" unlikes and decrements, "1" likes and increments,
        // and any other flag only reaches the visibility rule below. Example: with 5 likes, flag
        // "1" shows 6 in the like colour.
        if (TextUtils.equals("0", likeFlag)) {
            //取消点赞
            likeIcon.setSelected(false);
            if (dynamicDetail != null) {
                if (dynamicDetail != null) {
                    dynamicDetail.is_like = 0;
                    --dynamicDetail.like_count;
                    likeNumText.setText(String.valueOf(dynamicDetail.like_count));
                    likeNumText.setTextColor(getResources().getColor(R.color.c_373737));
                }
            }
        } else if (TextUtils.equals("1", likeFlag)) {
            //喜欢
            likeIcon.setSelected(true);
            if (dynamicDetail != null && dynamicDetail != null) {
                dynamicDetail.is_like = 1;
                likeNumText.setText(String.valueOf(++dynamicDetail.like_count));
                likeNumText.setTextColor(getResources().getColor(R.color.c_ff1e74));

            }

        }

        // Same rule as bindDynamic: a count of 0 hides the number.
        if (dynamicDetail.like_count == 0) {
            likeNumText.setVisibility(View.INVISIBLE);
        } else {
            likeNumText.setVisibility(View.VISIBLE);
            likeNumText.setText(String.valueOf(dynamicDetail.like_count));
        }
    }


    @OnClick({R.id.iv_comment_emoji, R.id.rl_send_comment_layout_s, R.id.tv_send_comment, R.id.tv_send_comment_s})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_comment_emoji: {

                // The emoji panel and the keyboard take turns: opening the panel closes the
                // keyboard, and a second tap only hides the panel.
                if (evEmotion.getVisibility() == View.GONE) {
                    evEmotion.setVisibility(View.VISIBLE);
                    UIUtils.closeKeybord(etInputComment, this);
                } else {
                    evEmotion.setVisibility(View.GONE);
                }

                break;
            }
            case R.id.rl_send_comment_layout_s: {
                if (ChatStateHolder.youthModeOn) {
                    ToastUtils.showShortToast("青少年模式下不能使用此功能");
                    return;
                }

                // An empty collapsed bar means there is no draft, so the hint and the reply target
                // are cleared. With a draft, the earlier reply target stays.
                if (TextUtils.isEmpty(etInputCommentS.getText().toString())) {
                    etInputComment.setHint("");
                    replyToUserId = 0;
                }
                rlSendCommentLayout.setVisibility(View.VISIBLE);
                UIUtils.openKeybord(etInputComment, this);
                break;
            }
            case R.id.tv_send_comment:
            case R.id.tv_send_comment_s: {
                // Sends only when the expanded input has non-blank text and youth mode is off. The
                // submit carries the reply target (0 for a new comment), the mentioned user ids
                // and the dynamic's author id.
                if (updateSendButtons()) {
                    //先校验用户是否登录，如果登录状态失效，不做任何操作
                    if (EditInfoActivity.checkPhoneBound(DynamicDetailActivity.this)) {
                        CommentBean.DataBean bean = new CommentBean.DataBean();
                        bean.create_user = new CommentBean.DataBean.CreateUserBean();
                        bean.create_user.avatar = UserSessionManager.getInstance().getAvatar();
                        bean.create_user.id = UserSessionManager.getInstance().getUserId();
                        bean.create_user.nick_name = UserSessionManager.getInstance().getUserName();
                        bean.content = etInputComment.getText().toString();
                        String[] userIds = etInputComment.getATUserId();
                        getPresenter().submitComment(dynamicId, etInputComment.getText().toString(), replyToUserId, userIds, creatorUserId);
                    }
                    if (evEmotion.getVisibility() == View.VISIBLE) {
                        evEmotion.setVisibility(View.GONE);
                    }
                }

                break;
            }
            default:
                break;
        }
    }
}
