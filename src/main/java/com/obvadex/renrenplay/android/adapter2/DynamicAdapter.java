/*
 * Binds a mixed list of feed posts (DynamicBean) to seven row layouts. convert picks a renderer by
 * item type: 1 plain text, 2 single image, 3 multi image, 4 voice, 5 forward, 6 link share and 90
 * topic grid. The bind* helpers take a type flag, 0 for a top-level row and 1 for a post embedded
 * inside a forward row, so convertForwardDynamic can inflate one of the basic layouts into its
 * container and fill it with the forwarded post. Taps either open activities directly, call the
 * APIs for like, delete and block, or go to the DynamicActionListener set through setListener. A
 * successful delete or block is passed back to the host fragment or activity as an Intent that
 * carries position, source and action.
 */
package com.obvadex.renrenplay.android.adapter2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.imsdk.util.StringUtils;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.find.widget.DynamicActionListener;
import com.obvadex.renrenplay.android.chat.activitys.MyFriendActivity;
import com.obvadex.renrenplay.android.desktop.activitys.DesktopActivity;
import com.obvadex.renrenplay.android.api.DynamicApi;
import com.obvadex.renrenplay.android.find.activity.DynamicDetailActivity;
import com.obvadex.renrenplay.android.find.activity.SendDynamicActivity;
import com.obvadex.renrenplay.android.find.activity.TopicDetailActivity;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.DynamicPictureBean;
import com.obvadex.renrenplay.android.find.beans.DynamicVoiceBean;
import com.obvadex.renrenplay.android.find.beans.TopicListBean;
import com.obvadex.renrenplay.android.find.fragments.DynamicFragment;
import com.obvadex.renrenplay.android.mine.activitys.DynamicActivity;
import com.obvadex.renrenplay.android.mine.activitys.EditInfoActivity;
import com.obvadex.renrenplay.android.mine.activitys.ProfileActivity;
import com.obvadex.renrenplay.android.mine.activitys.ReportActivity;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.DateUtils;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.Logger;
import com.obvadex.renrenplay.android.util.ResourceUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.util.UrlJumpManager;
import com.obvadex.renrenplay.android.views.BottomMenuDialog;
import com.obvadex.renrenplay.android.views.RoundedImageView;
import com.obvadex.renrenplay.android.views.ShareDialog;
import com.obvadex.renrenplay.android.voice.player.AudioPlayer;
import com.obvadex.renrenplay.android.webview.activitys.PublicWebActivity;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.tencentsdk.emotion.views.ParsingTextView;
import d.n.emotion.render.RichTextHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 查阅和动态多布局的适配器的代码
 */
public class DynamicAdapter extends BaseMultiItemQuickAdapter<DynamicBean, BaseViewHolder> {
    /**
     * Host activity. It is used to inflate embedded layouts, read resources and open dialogs and
     * activities. When no fragment is given, sendCommentResult and sendDeleteResult also check its
     * runtime class to decide which host gets the removal Intent.
     */
    Activity activity;
    LottieAnimationView lottieView;
    TextView statusText;
    private DynamicFragment fragment;
    /**
     * Caller-supplied context code, fixed for the adapter's lifetime. Value 4 hides the title bar,
     * like bar and divider in forward and link-share rows. Value 5 stops topic labels from getting
     * a click handler. sendDeleteResult also copies this value into the Intent's "source" extra.
     */
    private int source;
    /**
     * Receiver for comment, item, topic, picture and voice taps. It stays null until setListener
     * is called, and every use checks for null, so those taps do nothing before then.
     */
    private DynamicActionListener listener;

    int voiceSeconds;

    /**
     * fragment may be null. In that case removal results go to the activity instead, and only
     * TopicDetailActivity and DynamicActivity hosts are notified. Layout registration runs last,
     * once the fields are set.
     */
    public DynamicAdapter(Activity activity, int source, DynamicFragment fragment) {

        this.activity = activity;
        this.source = source;
        this.fragment = fragment;
        initLayouts();
    }

    /**
     * The ids passed here must match what DynamicBean.getItemType returns, because convert
     * dispatches on the same numbers. A type with no entry here has no layout to inflate.
     */
    private void initLayouts() {
        addItemType(1, R.layout.item_plain_text);
        addItemType(2, R.layout.item_single_image);
        addItemType(3, R.layout.item_multi_image);
        addItemType(4, R.layout.item_voice_layout);
        addItemType(5, R.layout.item_forward_layout);
        addItemType(6, R.layout.item_topic_share_layout);
        addItemType(90, R.layout.item_topic_list);
    }

    /**
     * 对用户进行屏蔽操作
     */
    final void reportAndRemove(final int position, final long dynamicId, final long userId, int shieldType) {
        // Blocks the author of the post. shieldType is sent as its decimal string. On failure the
        // server's msg is shown as a toast. On success a "ugc_shield" event is logged with the
        // post and user ids, and the host is told to remove the row at position. The position was
        // captured when the menu was built.
        UserApi.setBlockUser(userId, String.valueOf(shieldType), false, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String msg, String showErrMsg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onSuccess(Object result, String showMsg) {
                Logger.log("ugc_shield", "shequ", String.valueOf(dynamicId), String.valueOf(userId));
                sendCommentResult(position);
            }
        });
    }

    /**
     * 当点击一条动态中的举报和屏蔽后，通知所在界面删除对应的用户动态
     */
    private void sendCommentResult(int position) {
        // Builds the removal Intent for a block or report. "source" is always 1 here, whatever the
        // adapter's source field holds. "action" 2 lets the host tell this apart from a delete.
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("source", 1);
        //1是删除动态操作  2是举报屏蔽操作
        intent.putExtra("action", 2);
        // Hosts are tried in order: the fragment first, then a TopicDetailActivity, then a
        // DynamicActivity. If none of these match, the result is dropped without notice.
        if (fragment != null) {
            fragment.dispatchActivityResult(intent);

        } else if (activity instanceof TopicDetailActivity) {
            //话题详情
            ((TopicDetailActivity) activity).handleDynamicResult(intent);
        } else if (activity instanceof DynamicActivity) {
            ((DynamicActivity) activity).dispatchResult(intent);
        }
    }

    /**
     * 删除动态
     */
    final void deleteDynamic(final int position, long dynamicId) {
        // Asks the server to delete the post. On failure a fixed toast is shown and the list is
        // left as it is. Only on success is the host told to remove the row at position.
        DynamicApi.deleteDynamic(dynamicId, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String msg, String showErrMsg) {
                ToastUtils.showShortToast("删除失败，请稍后重试");
            }

            @Override
            public void onSuccess(Object result, String showMsg) {
                sendDeleteResult(position);
            }
        });
    }

    /**
     * 当点击一条动态中的删除后，通知所在界面删除对应的用户动态
     */
    private void sendDeleteResult(int position) {
        // Builds the delete Intent with action 1 and the adapter's own source value, so the host
        // can tell which list the delete came from.
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("source", source);
        //1是删除动态操作  2是举报屏蔽操作
        intent.putExtra("action", 1);
        if (fragment != null) {
            fragment.dispatchActivityResult(intent);
            // When the fragment sits inside DesktopActivity, the same Intent is also passed to its
            // onActivityResult, with request code 4098 and DynamicActivity.RESULT_DYNAMIC_DELETED.
            // This runs after the fragment has dispatched it.
            if (activity != null && activity instanceof DesktopActivity) {
                ((DesktopActivity) activity).onActivityResult(4098, DynamicActivity.RESULT_DYNAMIC_DELETED, intent);
            }
        } else if (activity instanceof TopicDetailActivity) {
            //话题详情
            ((TopicDetailActivity) activity).handleDynamicResult(intent);
        } else if (activity instanceof DynamicActivity) {
            ((DynamicActivity) activity).dispatchResult(intent);
        }
    }


    /**
     * 点击赞
     * 在点击赞之前先向后台发送请求，如果点赞成功，更新 adapter
     */
    private void likeDynamic(long dynamicId, long userId, final int position, final String likeFlag) {
        // While ChatStateHolder.youthModeOn is set, liking is refused with a toast and no request is
        // sent.
        if (ChatStateHolder.youthModeOn) {
            ToastUtils.showShortToast("青少年模式下不能使用此功能");
            return;
        }
        // likeFlag is "1" to like and "0" to unlike, as set by the click handlers. onFail is
        // empty, so a failed request leaves the count and icon unchanged. Only onSuccess calls
        // updateLikeState, which changes the local data.
        DynamicApi.likeDynamic(dynamicId, userId, likeFlag, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String msg, String showErrMsg) {
            }

            @Override
            public void onSuccess(Object result, String showMsg) {
                updateLikeState(likeFlag, position);
            }
        });
    }

    /**
     * 显示更多菜单
     */
    private void showMoreMenu(final int position, final DynamicBean bean) {

        String[] menus;
        // relation 1 gives a one-item menu with delete. Any other value gives two items, shield
        // and report. The menu index is mapped to an action inside ReportMenuListener, which gets
        // this adapter, the position and the bean, so the order of these strings must match that
        // listener.
        if (bean.relation == 1) {
            menus = new String[]{activity.getResources().getString(R.string.del)};
        } else {
            menus = new String[]{activity.getResources().getString(R.string.shield), activity.getResources().getString(R.string.report)};
        }

        BottomMenuDialog menuDialog = new BottomMenuDialog(activity, menus);
        menuDialog.setOnItemViewClickListener(new ReportMenuListener(this, position, bean));
        menuDialog.show();
    }

    /**
     * 前往举报界面
     */
    final void openReport(Activity activity, DynamicBean bean) {
        // Builds the report summary. The nickname becomes "@name(id) ", for example "@Ann(42) ".
        // The content gets a marker based on bean.type: 2 adds an image tag, 3 a voice tag, 5 a
        // link tag, and 4 uses a fixed forward text only when content is empty. bean.type here is
        // the post's content type and is not the same as the layout ids in initLayouts. A null
        // bean opens nothing.
        if (bean != null) {
            String nickName = "@" + bean.create_user.nick_name + "(" + bean.create_user_id + ") ";
            String contentText = bean.content;
            if (bean.type == 2) {
                contentText += "[图片]";
            } else if (bean.type == 3) {
                contentText += "[语音]";
            } else if (bean.type == 4) {
                if (TextUtils.isEmpty(contentText)) {
                    contentText = "转发了动态";
                }
            } else if (bean.type == 5) {
                contentText += "[链接]";
            }
            ReportActivity.startForDynamic(activity, bean.id, bean.create_user_id, nickName, contentText);
        }
    }

    /**
     * 渲染转发动态
     */
    private void convertForwardDynamic(BaseViewHolder helper, DynamicBean dynamic) {
        // Every view is looked up again on each bind, because a recycled holder may carry another
        // post's state. Each property set below must therefore be set in both branches.
        TextView userName = helper.getView(R.id.tv_user_name);
        ImageView head = helper.getView(R.id.iv_user_head);
        ParsingTextView content = helper.getView(R.id.tv_content);
        TextView likeNum = helper.getView(R.id.tv_like_num);
        TextView commentNum = helper.getView(R.id.tv_comment_num);
        ImageView like = helper.getView(R.id.iv_dynamic_like);
        TextView senderTimer = helper.getView(R.id.tv_send_timer);
        LinearLayout itemLayout = helper.getView(R.id.ll_item_layout);
        ImageView moreMenu = helper.getView(R.id.iv_menu);
        TextView topicName = helper.getView(R.id.tv_senddynamic_topicname);
        ImageView share = helper.getView(R.id.iv_share_img);
        LinearLayout forwardLayout = helper.getView(R.id.ll_forward_layout);
        RelativeLayout titleLayout = helper.getView(R.id.rl_title_layout);
        RelativeLayout likeLayout = helper.getView(R.id.rl_item_like_layout);
        View lines = helper.getView(R.id.v_lines);
        ImageView ivHeadFrame = helper.getView(R.id.iv_head_frame);
        ImageView comment = helper.getView(R.id.iv_dynamic_comment);

        // null is passed for the comment layout, so only the icons and counts follow the status
        // here. This row never gets a comment-area click handler.
        updateActionButtons(dynamic.status, share, like, likeNum, comment, commentNum, null);
        // The head frame shows only when the post's author has a non-empty frame. For the current
        // user's own posts the frame URL comes from the session instead of the post payload, so a
        // frame changed locally is already shown.
        if (dynamic.create_user != null && !TextUtils.isEmpty(dynamic.create_user.head_frame)) {
            ivHeadFrame.setVisibility(View.VISIBLE);
            String headFrame;
            if (dynamic.create_user_id == UserSessionManager.getInstance().getUserId()) {
                headFrame = UserSessionManager.getInstance().getHeadFrame();
            } else {
                headFrame = dynamic.create_user.head_frame;
            }
            ImageLoaderUtil.loadImageDefault(ivHeadFrame, headFrame);
        } else {
            ivHeadFrame.setVisibility(View.INVISIBLE);
        }

        // A recycled forward row still holds the embedded view added on its last bind. Clearing
        // the container first keeps the embedded posts from piling up.
        forwardLayout.removeAllViews();
        // Only hides things for source 4. Nothing here sets the three views back to visible, so
        // this relies on source being the same for every row of this adapter.
        if (source == 4) {
            titleLayout.setVisibility(View.GONE);
            likeLayout.setVisibility(View.GONE);
            lines.setVisibility(View.GONE);
        }
        if (dynamic.forward_message != null) {

            // Copies only id, type, content, author, pictures and voice from forward_message into
            // a new bean, so the basic bind helpers can render it. Status, counts, topics and time
            // are not copied, but the embedded layouts hide the title and like bars anyway.
            // pictures is copied by reference, so any change the multi-image binder makes reaches
            // forward_message too.
            DynamicBean bean = new DynamicBean();

            bean.id = dynamic.forward_message.id;
            bean.type = dynamic.forward_message.type;
            bean.content = dynamic.forward_message.content;
            bean.create_user_id = dynamic.forward_message.create_user_id;
            bean.pictures = dynamic.forward_message.pictures;
            bean.create_user = dynamic.forward_message.create_user;
            bean.voice = dynamic.forward_message.voice;

            // Layout choice for the embedded post: pictures win over voice. One picture uses the
            // single-image layout and two or more use the grid. With no pictures, a non-null voice
            // uses the voice layout, and everything else falls back to plain text.
            if (!ListUtils.isEmpty(bean.pictures)) {
                if (dynamic.forward_message.pictures.size() == 1) {
                    View imageLayout = View.inflate(activity, R.layout.item_single_image, null);
                    bindSingleImage(1, imageLayout, bean);
                    forwardLayout.addView(imageLayout);
                } else {
                    View imageLayout = View.inflate(activity, R.layout.item_multi_image, null);
                    bindMultiImage(1, imageLayout, bean);
                    forwardLayout.addView(imageLayout);
                }
            } else {

                if (dynamic.forward_message.voice != null) {
                    View imageLayout = View.inflate(activity, R.layout.item_voice_layout, null);
                    bindVoice(1, imageLayout, bean);
                    forwardLayout.addView(imageLayout);
                } else {
                    View imageLayout = View.inflate(activity, R.layout.item_plain_text, null);
                    bindPlainText(1, imageLayout, bean);
                    forwardLayout.addView(imageLayout);
                }

            }

            share.setImageResource(R.drawable.icon_item_share);
            // Tapping the embedded post opens the forwarded post's detail, with the outer row's
            // position taken at tap time. The outer itemLayout has its own handler that goes to
            // the listener.
            forwardLayout.setOnClickListener(

                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DynamicDetailActivity.startWithOptions(activity, dynamic.forward_message.id, getItemPosition(dynamic), 8, false);
                        }
                    });

            share.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checks run in this order: the ChatStateHolder.youthModeOn refusal, status
                            // 0 (under review), status 2 (rejected), then login. The dialog opens
                            // only if all pass.
                            if (ChatStateHolder.youthModeOn) {
                                ToastUtils.showShortToast("青少年模式下不能使用此功能");
                                return;
                            }
                            if (dynamic == null) {
                                return;
                            }
                            if (dynamic.status == 0) {
                                ToastUtils.showShortToast("内容审核中，请稍候");
                                return;
                            }
                            if (dynamic.status == 2) {
                                ToastUtils.showShortToast("无法分享未过审内容");
                                return;
                            }
                            if (!EditInfoActivity.checkPhoneBound(activity)) {
                                return;
                            }
                            ShareDialog shareDialog = new ShareDialog(activity);
                            String[] visibleItems = {"爱玩好友", "分享到动态", "微信好友", "朋友圈", "QQ", "QQ空间", "微博",};
                            // Shares the forwarding post itself, not the embedded one. The status
                            // checks above also read the outer post's status.
                            shareDialog.setDynamicShareData(dynamic);
                            shareDialog.setVisibleItems(visibleItems);
                            shareDialog.show();
                            shareDialog.setShareCallback(new ShareDialog.ShareCallback() {
                                @Override
                                public void onShareSelected(int type, String keyword) {
                                    // Only TYPE_PLAY_FRIEND and TYPE_SHARE_DYNAMIC are handled in this
                                    // callback. Any other type does nothing here.
                                    switch (type) {
                                        case ShareDialog.TYPE_PLAY_FRIEND: { // 好友
                                            MyFriendActivity.startForDynamic(activity, dynamic);
                                            return;
                                        }
                                        case ShareDialog.TYPE_SHARE_DYNAMIC: { // 转发
                                            SendDynamicActivity.startForwardDynamic(activity, dynamic);
                                            return;
                                        }
                                    }
                                }
                            });
                        }
                    });


        } else {

            // The forwarded post has been deleted. The share button is made a no-op with the
            // not-share icon, so a share handler left from an earlier bind of this holder cannot
            // fire.
            share.setOnClickListener(

                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
            share.setImageResource(R.drawable.icon_item_not_share);
            // Placeholder text with 18dp of padding above and below, centred. Taps on the
            // container show a toast instead of opening a detail page.
            TextView textView = new TextView(activity);
            textView.setText("此内容已被删除！");
            textView.setPadding(0, DimensionUtils.instance().dip2px(activity, 18), 0, DimensionUtils.instance().dip2px(activity, 18));
            textView.setGravity(Gravity.CENTER);//居中
            forwardLayout.addView(textView);
            forwardLayout.setOnClickListener(

                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showShortToast("此内容已被删除");
                        }
                    });
        }

        // Only the first topic's name is shown, however many topics the post has.
        if (!ListUtils.isEmpty(dynamic.topic)) {
            topicName.setVisibility(View.VISIBLE);
            topicName.setText(dynamic.topic.get(0).name);
        } else {
            topicName.setVisibility(View.GONE);
        }

        // Mention ids arrive as strings. A value that fails Long.parseLong is swallowed by the
        // catch, so the tap does nothing. URL taps open the in-app web page with type 0.
        content.setOnAtSpanListener(new RichTextHelper.RichTextListener() {
            @Override
            public void onMentionClick(String userId) {
                try {
                    ProfileActivity.show(activity, Long.parseLong(userId));
                } catch (Exception e) {
                }
            }

            @Override
            public void onUrlClick(String url) {
                PublicWebActivity.startWebActivityWithType(activity, url, "", 0);
            }
        });

        // Since source is fixed per adapter, a source-5 adapter never sets a topic click handler
        // on any row.
        if (source != 5) {
            topicName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener tells taps apart by the first argument. In this file 4
                        // comes from topic labels, 3 from the row body and 2 from the comment
                        // area. The position is resolved at tap time, so it follows any moves
                        // since the bind.
                        listener.onCommentClick(4, getItemPosition(dynamic), dynamic);
                    }
                }
            });
        }

        // created_at is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and shown as relative time.
        senderTimer.setText(DateUtils.formatTimeStringAgo(dynamic.created_at, "yyyy-MM-dd HH:mm:ss"));
        if (dynamic.create_user != null) {
            userName.setText(StringUtils.instance().formartEmptyString(dynamic.create_user.nick_name));
            ImageLoaderUtil.loadImageWithError(dynamic.create_user.avatar, head, R.drawable.default_head);
        }

        // INVISIBLE instead of GONE keeps the space for the number, so the icons do not shift when
        // a count moves between zero and non-zero.
        if (dynamic.like_count == 0) {
            likeNum.setVisibility(View.INVISIBLE);
        } else {
            likeNum.setVisibility(View.VISIBLE);
            likeNum.setText(String.valueOf(dynamic.like_count));
        }

        if (dynamic.comment_count == 0) {
            commentNum.setVisibility(View.INVISIBLE);
        } else {
            commentNum.setVisibility(View.VISIBLE);
            commentNum.setText(String.valueOf(dynamic.comment_count));
        }

        String text;
        // An empty forward comment is replaced by fixed text. Only the non-empty branch sets the
        // view visible.
        if (TextUtils.isEmpty(dynamic.content)) {
            text = "转发了这条动态";
        } else {
            content.setVisibility(View.VISIBLE);
            text = StringUtils.instance().formartEmptyString(dynamic.content);
        }
        content.setText(text);

        // For rejected posts (status 2) the grey colour set by updateActionButtons is kept.
        // Otherwise the icon's selected state and the count colour follow is_like.
        if (dynamic.status != 2) {
            if (dynamic.is_like == 1) {
                like.setSelected(true);
                likeNum.setTextColor(getContext().getResources().getColor(R.color.c_ff1e74));
            } else {
                like.setSelected(false);
                likeNum.setTextColor(getContext().getResources().getColor(R.color.c_373737));
            }
        }

        like.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is the opposite of the current state. is_like 0 sends "1", and
                        // any other value sends "0". Example: a post with is_like 1 and 7 likes
                        // sends "0", and on success updateLikeState drops it to 6.
                        String flag = dynamic.is_like == 0 ? "1" : "0";
                        likeDynamic(dynamic.id, dynamic.create_user_id, getItemPosition(dynamic), flag);
                    }
                });

        itemLayout.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCommentClick(3, getItemPosition(dynamic), dynamic);
                        }
                    }
                });


        head.
                setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ProfileActivity.show(getContext(), dynamic.create_user_id);
                            }
                        });
        // 设置右上角的更多按钮的事件
        moreMenu.
                setOnClickListener(

                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showMoreMenu(getItemPosition(dynamic), dynamic);
                            }
                        });

    }

    /**
     * 渲染多图状态
     */
    private void convertMultiImage(BaseViewHolder helper, DynamicBean dynamic) {
        // A top-level grid row is bound straight onto the holder's item view, with type 0.
        bindMultiImage(0, helper.itemView, dynamic);
    }

    /**
     * 渲染多图分享的布局界面
     *
     * @param type    1 代表转发动态   0代表一般的多图动态
     * @param view    一般多图的view布局界面
     * @param bean    当前多图分享的个人动态的数据
     */
    private void bindMultiImage(int type, View view, final DynamicBean bean) {

        // ViewHolder
        RelativeLayout titleLayout = view.findViewById(R.id.rl_title_layout);
        RelativeLayout likeLayout = view.findViewById(R.id.rl_item_like_layout);
        RelativeLayout commentLayout = view.findViewById(R.id.rl_comment_layout);
        RelativeLayout rcvImageLayout = view.findViewById(R.id.rl_rcv_layout);
        TextView userName = view.findViewById(R.id.tv_user_name);
        ImageView head = view.findViewById(R.id.iv_user_head);
        ParsingTextView content = view.findViewById(R.id.tv_content);
        TextView likeNum = view.findViewById(R.id.tv_like_num);
        TextView commentNum = view.findViewById(R.id.tv_comment_num);
        TextView senderTimer = view.findViewById(R.id.tv_send_timer);
        ImageView like = view.findViewById(R.id.iv_dynamic_like);
        LinearLayout itemLayout = view.findViewById(R.id.ll_item_layout);
        ImageView moreMenu = view.findViewById(R.id.iv_menu);
        TextView topicName = view.findViewById(R.id.tv_senddynamic_topicname);
        ImageView share = view.findViewById(R.id.iv_share_img);
        ImageView ivHeadFrame = view.findViewById(R.id.iv_head_frame);
        ImageView comment = view.findViewById(R.id.iv_dynamic_comment);

        // Status styling runs first. The like colour set further down for non-rejected posts then
        // overrides the count colour chosen here.
        updateActionButtons(bean.status, share, like, likeNum, comment, commentNum, commentLayout);
        if (bean.create_user != null && !TextUtils.isEmpty(bean.create_user.head_frame)) {
            ivHeadFrame.setVisibility(View.VISIBLE);
            String headFrame;
            if (bean.create_user_id == UserSessionManager.getInstance().getUserId()) {
                headFrame = UserSessionManager.getInstance().getHeadFrame();
            } else {
                headFrame = bean.create_user.head_frame;
            }
            ImageLoaderUtil.loadImageDefault(ivHeadFrame, headFrame);
        } else {
            ivHeadFrame.setVisibility(View.INVISIBLE);
        }

        content.setOnAtSpanListener(new RichTextHelper.RichTextListener() {
            @Override
            public void onMentionClick(String userId) {
                try {
                    ProfileActivity.show(activity, Long.parseLong(userId));
                } catch (Exception e) {
                }
            }

            @Override
            public void onUrlClick(String url) {
                PublicWebActivity.startWebActivityWithType(activity, url, "", 0);
            }
        });

        // The comment-area handler is set in both modes. When updateActionButtons disables the
        // layout for status 2, taps on it are not delivered.
        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commenting is refused while ChatStateHolder.youthModeOn is set.
                if (ChatStateHolder.youthModeOn) {
                    ToastUtils.showShortToast("青少年模式下不能使用此功能");
                    return;
                }
                if (listener != null) {
                    listener.onCommentClick(2, getItemPosition(bean), bean);
                }
            }
        });

        //转发的动态
        if (type == 1) {

            titleLayout.setVisibility(View.GONE);
            likeLayout.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
            layoutParams.leftMargin = DimensionUtils.instance().dip2px(activity, 9);
            content.setLayoutParams(layoutParams);
            content.setVisibility(View.VISIBLE);
            content.setType(1);

            // 设置动态中的文字内容
            if (bean.create_user != null) {
                // Example: nick "Ann", id 42 and content "hi" give "@Ann(42) hi". With no author
                // object the text is not set at all.
                String forwardText = "@" + bean.create_user.nick_name + "(" + bean.create_user_id + ") " + StringUtils.instance().formartEmptyString(bean.content);
                content.setText(forwardText);
            }
        } else {

            // In top-level mode only, share goes through checks in order: youth mode, missing
            // bean, under review (0), rejected (2), then the phone-bound check, which may show its
            // own prompt. Only after all of them does the share dialog open.
            share.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ChatStateHolder.youthModeOn) {
                                ToastUtils.showShortToast("青少年模式下不能使用此功能");
                                return;
                            }
                            if (bean == null) {
                                return;
                            }
                            if (bean.status == 0) {
                                ToastUtils.showShortToast("内容审核中，请稍候");
                                return;
                            }
                            if (bean.status == 2) {
                                ToastUtils.showShortToast("无法分享未过审内容");
                                return;
                            }
                            if (!EditInfoActivity.checkPhoneBound(activity)) {
                                return;
                            }
                            ShareDialog shareDialog = new ShareDialog(activity);
                            String[] visibleItems = {"爱玩好友", "分享到动态", "微信好友", "朋友圈", "QQ", "QQ空间", "微博",};
                            shareDialog.setDynamicShareData(bean);
                            shareDialog.setVisibleItems(visibleItems);
                            shareDialog.show();
                            shareDialog.setShareCallback(new ShareDialog.ShareCallback() {
                                @Override
                                public void onShareSelected(int type, String keyword) {
                                    switch (type) {
                                        case ShareDialog.TYPE_PLAY_FRIEND: { // 好友
                                            MyFriendActivity.startForDynamic(activity, bean);
                                            return;
                                        }
                                        case ShareDialog.TYPE_SHARE_DYNAMIC: { // 转发
                                            SendDynamicActivity.startForwardDynamic(activity, bean);
                                            return;
                                        }

                                    }
                                }
                            });
                        }
                    });

            // 设置动态中的文字内容
            if (TextUtils.isEmpty(bean.content)) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
                content.setText(StringUtils.instance().formartEmptyString(bean.content));
            }
            senderTimer.setText(DateUtils.formatTimeStringAgo(bean.created_at, "yyyy-MM-dd HH:mm:ss"));
            if (bean.create_user != null) {
                userName.setText(StringUtils.instance().formartEmptyString(bean.create_user.nick_name));
                ImageLoaderUtil.loadImageWithError(bean.create_user.avatar, head, R.drawable.default_head);

            }
            if (bean.like_count == 0) {
                likeNum.setVisibility(View.INVISIBLE);
            } else {
                likeNum.setVisibility(View.VISIBLE);
                likeNum.setText(String.valueOf(bean.like_count));
            }
            if (bean.comment_count == 0) {
                commentNum.setVisibility(View.INVISIBLE);
            } else {
                commentNum.setVisibility(View.VISIBLE);
                commentNum.setText(String.valueOf(bean.comment_count));
            }
            if (bean.status != 2) {
                if (bean.is_like == 1) {
                    like.setSelected(true);
                    likeNum.setTextColor(getContext().getResources().getColor(R.color.c_ff1e74));
                } else {
                    like.setSelected(false);
                    likeNum.setTextColor(getContext().getResources().getColor(R.color.c_373737));
                }
            }
        }

        if (!ListUtils.isEmpty(bean.topic)) {
            topicName.setVisibility(View.VISIBLE);
            topicName.setText(bean.topic.get(0).name);
        } else {
            topicName.setVisibility(View.GONE);
        }

        // In top-level mode only, share, counts, time, author and like state are filled in this
        // branch. The embedded mode shows none of them.
        if (source != 5) {
            topicName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCommentClick(4, getItemPosition(bean), bean);
                    }
                }
            });
        }

        // The grid is set up only when there are pictures.
        if (!ListUtils.isEmpty(bean.pictures)) {
            RecyclerView rcv = view.findViewById(R.id.rcv_multi_image);
            // The head, like, body and menu handlers for top-level grid rows are set only inside
            // this block. A top-level row with an empty picture list gets none of them.
            if (type == 1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rcvImageLayout.getLayoutParams();
                layoutParams.leftMargin = DimensionUtils.instance().dip2px(activity, 9);
                rcvImageLayout.setLayoutParams(layoutParams);

            } else {

                head.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ProfileActivity.show(getContext(), bean.create_user_id);
                            }
                        });
                like.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String likeFlag = bean.is_like == 0 ? "1" : "0";
                                likeDynamic(bean.id, bean.create_user_id, getItemPosition(bean), likeFlag);
                            }
                        });
                itemLayout.setOnClickListener(

                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onCommentClick(3, getItemPosition(bean), bean);
                                }
                            }
                        });
                // 设置右上角的更多按钮的事件
                moreMenu.setOnClickListener(

                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showMoreMenu(getItemPosition(bean), bean);
                            }
                        });

            }
            // 两张或四张图片时在第三格插入空白占位，使图片按两列排列
            if (bean.pictures.size() == 2 || bean.pictures.size() == 4) {
                // Adds a placeholder picture with an empty url at index 2. Example: four pictures
                // A, B, C, D become A, B, placeholder, C, D, which the three-column grid shows as
                // A B placeholder on the first row and C D on the second. The change is made to
                // the bean's own list and stays there, so later binds see a size of 3 or 5 and do
                // not add another.
                DynamicPictureBean pictureBean = new DynamicPictureBean();
                DynamicPictureBean.Picture pictureStructure = new DynamicPictureBean.Picture();
                pictureStructure.url = "";
                pictureBean.middle = pictureStructure;
                bean.pictures.add(2, pictureBean);
            }

            rcv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // The cast needs the runtime list to be an ArrayList. Any other List type throws
            // ClassCastException.
            ArrayList<DynamicPictureBean> list = (ArrayList<DynamicPictureBean>) bean.pictures;
            // A new ImageGridAdapter is built on every bind. It gets the mode, the picture list,
            // placeholder included, and the post. The listener is passed after the adapter is
            // attached, so picture taps reach the same receiver as the row.
            ImageGridAdapter adapter = new ImageGridAdapter(type, list, bean);
            rcv.setAdapter(adapter);
            adapter.setListener(listener);
        }


    }

    /**
     * 渲染纯文本状态
     */
    private void convertPlainText(BaseViewHolder helper, DynamicBean bean) {
        // A top-level text row is bound straight onto the holder's item view, with type 0.
        bindPlainText(0, helper.itemView, bean);
    }

    /**
     * 渲染文本动态
     *
     * @param type 1 代表转发动态   0代表一般的文本动态
     * @param view 纯文本的view
     * @param bean 纯文本的数据
     */
    private void bindPlainText(int type, View view, final DynamicBean bean) {
        // ViewHolder
        RelativeLayout titleLayout = view.findViewById(R.id.rl_title_layout);
        RelativeLayout likeLayout = view.findViewById(R.id.rl_item_like_layout);
        RelativeLayout commentLayout = view.findViewById(R.id.rl_comment_layout);
        TextView userName = view.findViewById(R.id.tv_user_name);
        ImageView head = view.findViewById(R.id.iv_user_head);
        ParsingTextView content = view.findViewById(R.id.tv_content);
        TextView likeNum = view.findViewById(R.id.tv_like_num);
        TextView commentNum = view.findViewById(R.id.tv_comment_num);
        ImageView like = view.findViewById(R.id.iv_dynamic_like);
        TextView senderTimer = view.findViewById(R.id.tv_send_timer);
        LinearLayout itemLayout = view.findViewById(R.id.ll_item_layout);
        ImageView moreMenu = view.findViewById(R.id.iv_menu);
        TextView topicName = view.findViewById(R.id.tv_senddynamic_topicname);
        ImageView share = view.findViewById(R.id.iv_share_img);
        ImageView ivHeadFrame = view.findViewById(R.id.iv_head_frame);
        ImageView comment = view.findViewById(R.id.iv_dynamic_comment);

        // Only status 2 disables the like icon and comment area. The handlers below are still set,
        // but disabled views do not deliver clicks.
        updateActionButtons(bean.status, share, like, likeNum, comment, commentNum, commentLayout);
        if (bean.create_user != null && !TextUtils.isEmpty(bean.create_user.head_frame)) {
            ivHeadFrame.setVisibility(View.VISIBLE);
            String headFrame;
            if (bean.create_user_id == UserSessionManager.getInstance().getUserId()) {
                headFrame = UserSessionManager.getInstance().getHeadFrame();
            } else {
                headFrame = bean.create_user.head_frame;
            }
            ImageLoaderUtil.loadImageDefault(ivHeadFrame, headFrame);
        } else {
            ivHeadFrame.setVisibility(View.INVISIBLE);
        }

        content.setOnAtSpanListener(new RichTextHelper.RichTextListener() {
            @Override
            public void onMentionClick(String userId) {
                try {
                    ProfileActivity.show(activity, Long.parseLong(userId));
                } catch (Exception e) {
                }
            }

            @Override
            public void onUrlClick(String url) {
                PublicWebActivity.startWebActivityWithType(activity, url, "", 0);
            }
        });

        // Forward embed of a text post: header and like bar hidden, text indented 9dp and
        // prefixed. Example: "@Ann(42) hello". Like, share, head and menu handlers are not set in
        // this mode.
        if (type == 1) {
            titleLayout.setVisibility(View.GONE);
            likeLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
            layoutParams.leftMargin = DimensionUtils.instance().dip2px(activity, 9);
            content.setLayoutParams(layoutParams);
            content.setVisibility(View.VISIBLE);
            content.setType(1);
            // 设置动态中的文字内容
            if (bean.create_user != null) {
                String forwardText = "@" + bean.create_user.nick_name + "(" + bean.create_user_id + ") " + bean.content;
                content.setText(forwardText);
            }
        } else {

            // Share checks run in the same order as in the other binders. Here the dialog's
            // visible items are passed as varargs, not as an array.
            share.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ChatStateHolder.youthModeOn) {
                                ToastUtils.showShortToast("青少年模式下不能使用此功能");
                                return;
                            }
                            if (bean == null) {
                                return;
                            }
                            if (bean.status == 0) {
                                ToastUtils.showShortToast("内容审核中，请稍候");
                                return;
                            }
                            if (bean.status == 2) {
                                ToastUtils.showShortToast("无法分享未过审内容");
                                return;
                            }
                            if (!EditInfoActivity.checkPhoneBound(activity)) {
                                return;
                            }
                            ShareDialog shareDialog = new ShareDialog(activity);
                            shareDialog.setVisibleItems("爱玩好友", "分享到动态", "微信好友", "朋友圈", "QQ", "QQ空间", "微博");
                            shareDialog.show();
                            shareDialog.setDynamicShareData(bean);
                            shareDialog.setShareCallback(new ShareDialog.ShareCallback() {
                                @Override
                                public void onShareSelected(int type, String keyword) {
                                    switch (type) {
                                        case ShareDialog.TYPE_PLAY_FRIEND: { // 好友
                                            MyFriendActivity.startForDynamic(activity, bean);
                                            return;
                                        }
                                        case ShareDialog.TYPE_SHARE_DYNAMIC: { // 转发
                                            SendDynamicActivity.startForwardDynamic(activity, bean);
                                            return;
                                        }
                                    }
                                }
                            });
                        }
                    });

            // 设置动态中的文字内容
            if (TextUtils.isEmpty(bean.content)) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
                content.setText(StringUtils.instance().formartEmptyString(bean.content));
            }
            senderTimer.setText(DateUtils.formatTimeStringAgo(bean.created_at, "yyyy-MM-dd HH:mm:ss"));
            if (bean.create_user != null) {
                userName.setText(StringUtils.instance().formartEmptyString(bean.create_user.nick_name));
                ImageLoaderUtil.loadImageWithError(bean.create_user.avatar, head, R.drawable.default_head);

            }
            if (bean.like_count == 0) {
                likeNum.setVisibility(View.INVISIBLE);
            } else {
                likeNum.setVisibility(View.VISIBLE);
                likeNum.setText(String.valueOf(bean.like_count));
            }
            if (bean.comment_count == 0) {
                commentNum.setVisibility(View.INVISIBLE);
            } else {
                commentNum.setVisibility(View.VISIBLE);
                commentNum.setText(String.valueOf(bean.comment_count));
            }
            if (bean.status != 2) {
                if (bean.is_like == 1) {
                    like.setSelected(true);
                    likeNum.setTextColor(getContext().getResources().getColor(R.color.c_ff1e74));
                } else {
                    like.setSelected(false);
                    likeNum.setTextColor(getContext().getResources().getColor(R.color.c_373737));
                }
            }


            // The like toggle reads is_like when tapped, not when bound, so a second tap after a
            // successful like sends "0".
            like.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String flag = bean.is_like == 0 ? "1" : "0";
                            likeDynamic(bean.id, bean.create_user_id, getItemPosition(bean), flag);
                        }
                    });
            itemLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onCommentClick(3, getItemPosition(bean), bean);
                            }
                        }
                    });
            head.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProfileActivity.show(getContext(), bean.create_user_id);
                        }
                    });
            // 设置右上角的更多按钮的事件
            moreMenu.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showMoreMenu(getItemPosition(bean), bean);
                        }
                    });

        }
        // Topic label and comment-area handling are shared by both modes and run after the branch.
        if (!ListUtils.isEmpty(bean.topic)) {
            topicName.setVisibility(View.VISIBLE);
            topicName.setText(bean.topic.get(0).name);
        } else {
            topicName.setVisibility(View.GONE);
        }
        if (source != 5) {
            topicName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCommentClick(4, getItemPosition(bean), bean);
                    }
                }
            });
        }
        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commenting is refused while ChatStateHolder.youthModeOn is set.
                if (ChatStateHolder.youthModeOn) {
                    ToastUtils.showShortToast("青少年模式下不能使用此功能");
                    return;
                }
                if (listener != null) {
                    listener.onCommentClick(2, getItemPosition(bean), bean);
                }
            }
        });
    }

    /**
     * 渲染话题分享状态
     */
    private void convertTopicShare(BaseViewHolder helper, DynamicBean bean) {
        // Link-share row. bean.link is read with no null check when binding, so it must be present
        // for type 6. The tap handler further down does check it.
        RoundedImageView topicIconImg = helper.getView(R.id.iv_topic_head);
        TextView topicname = helper.getView(R.id.tv_topic_name);
        TextView topicdesc = helper.getView(R.id.tv_topic_msg);
        ImageView headFrame = helper.getView(R.id.iv_head_frame);

        // The head frame follows the same rule as the other rows: it shows only for a non-empty
        // frame, and the session frame is used for the current user's own posts.
        if (bean.create_user != null && !TextUtils.isEmpty(bean.create_user.head_frame)) {
            headFrame.setVisibility(View.VISIBLE);
            String url;
            if (bean.create_user_id == UserSessionManager.getInstance().getUserId()) {
                url = UserSessionManager.getInstance().getHeadFrame();
            } else {
                url = bean.create_user.head_frame;
            }
            ImageLoaderUtil.loadImageDefault(headFrame, url);
        } else {
            headFrame.setVisibility(View.INVISIBLE);
        }

        // link_type "2" loads the link picture with the topic placeholder image. Any other link
        // type uses the default loader.
        if(TextUtils.equals("2", bean.link.link_type) ){
            ImageLoaderUtil.loadImageWithPlaceholder(topicIconImg, bean.link.link_pic, R.drawable.topic_default_img);
        }else{
            ImageLoaderUtil.loadImageDefault(topicIconImg, bean.link.link_pic);
        }
        // Voice-room links (link_type "1") get a 10dp top margin and a title built from the room
        // id. The description is "#" + link_desc + "# " + link_name on one line; for example, desc
        // "Chat" and name "Night" give "#Chat# Night". Other links get a 2dp margin, link_name as
        // the title and link_desc on up to two lines.
        if(TextUtils.equals("1", bean.link.link_type)){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topicname.getLayoutParams();
            layoutParams.topMargin = DimensionUtils.instance().dip2px(activity, 10);
            topicname.setLayoutParams(layoutParams);
            topicname.setText("【语音房】 房间号"+bean.link.link_id);
            topicdesc.setText("#"+bean.link.link_desc+"# "+bean.link.link_name);
            topicdesc.setMaxLines(1);
        }else{
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topicname.getLayoutParams();
            layoutParams.topMargin = DimensionUtils.instance().dip2px(activity, 2);
            topicname.setLayoutParams(layoutParams);
            topicdesc.setText(bean.link.link_desc);
            topicname.setText(bean.link.link_name);
            topicdesc.setMaxLines(2);
        }




        TextView userName = helper.getView(R.id.tv_user_name);
        ImageView head = helper.getView(R.id.iv_user_head);
        ParsingTextView content = helper.getView(R.id.tv_content);
        TextView likeNum = helper.getView(R.id.tv_like_num);
        TextView commentNum = helper.getView(R.id.tv_comment_num);
        ImageView like = helper.getView(R.id.iv_dynamic_like);
        TextView senderTimer = helper.getView(R.id.tv_send_timer);
        LinearLayout itemLayout = helper.getView(R.id.ll_item_layout);
        ImageView moreMenu = helper.getView(R.id.iv_menu);
        TextView topicNameTv = helper.getView(R.id.tv_senddynamic_topicname);
        ImageView share = helper.getView(R.id.iv_share_img);
        RelativeLayout titleLayout = helper.getView(R.id.rl_title_layout);
        RelativeLayout likeLayout = helper.getView(R.id.rl_item_like_layout);
        RelativeLayout topic = helper.getView(R.id.rl_share_msg_data);
        ImageView comment = helper.getView(R.id.iv_dynamic_comment);
        View lines = helper.getView(R.id.v_lines);

        // With source 4 the header, like bar and divider are hidden. Nothing sets them back to
        // visible, so this relies on source being fixed.
        if (source == 4) {
            titleLayout.setVisibility(View.GONE);
            likeLayout.setVisibility(View.GONE);
            lines.setVisibility(View.GONE);
        }

        // null comment layout: this row has no comment-area handler, so only the icons and count
        // colours follow the status.
        updateActionButtons(bean.status, share, like, likeNum, comment, commentNum, null);
        content.setOnAtSpanListener(new RichTextHelper.RichTextListener() {
            @Override
            public void onMentionClick(String userId) {
                try {
                    ProfileActivity.show(activity, Long.parseLong(userId));
                } catch (Exception e) {
                }
            }

            @Override
            public void onUrlClick(String url) {
                PublicWebActivity.startWebActivityWithType(activity, url, "", 0);
            }
        });
        // Sharing for this row goes through ShareMenuClickListener with this adapter and the bean,
        // not through an inline handler like the other rows.
        share.setOnClickListener(new ShareMenuClickListener(this, bean));
        // 设置动态中的文字内容
        if (TextUtils.isEmpty(bean.content)) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(StringUtils.instance().formartEmptyString(bean.content));
        }
        senderTimer.setText(DateUtils.formatTimeStringAgo(bean.created_at, "yyyy-MM-dd HH:mm:ss"));
        if (bean.create_user != null) {
            userName.setText(StringUtils.instance().formartEmptyString(bean.create_user.nick_name));
            ImageLoaderUtil.loadImageWithError(bean.create_user.avatar, head, R.drawable.default_head);

        }
        if (bean.like_count == 0) {
            likeNum.setVisibility(View.INVISIBLE);
        } else {
            likeNum.setVisibility(View.VISIBLE);
            likeNum.setText(String.valueOf(bean.like_count));
        }
        if (bean.comment_count == 0) {
            commentNum.setVisibility(View.INVISIBLE);
        } else {
            commentNum.setVisibility(View.VISIBLE);
            commentNum.setText(String.valueOf(bean.comment_count));
        }
        if (bean.status != 2) {
            if (bean.is_like == 1) {
                like.setSelected(true);
                likeNum.setTextColor(getContext().getResources().getColor(R.color.c_ff1e74));
            } else {
                like.setSelected(false);
                likeNum.setTextColor(getContext().getResources().getColor(R.color.c_373737));
            }
        }

        like.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String flag = bean.is_like == 0 ? "1" : "0";
                        likeDynamic(bean.id, bean.create_user_id, getItemPosition(bean), flag);
                    }
                });
        itemLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCommentClick(3, getItemPosition(bean), bean);
                        }
                    }
                });
        head.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProfileActivity.show(getContext(), bean.create_user_id);
                    }
                });
        // 设置右上角的更多按钮的事件
        moreMenu.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMoreMenu(getItemPosition(bean), bean);
                    }
                });
        if (!ListUtils.isEmpty(bean.topic)) {
            topicNameTv.setVisibility(View.VISIBLE);
            topicNameTv.setText(bean.topic.get(0).name);
        } else {
            topicNameTv.setVisibility(View.GONE);
        }


        if (source != 5) {
            topicNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCommentClick(4, getItemPosition(bean), bean);
                    }
                }
            });
        }
        // The link tap needs a listener and a link, even though it does not call the listener. "1"
        // joins the voice room by its id as a string. The context is cast to Activity, so the
        // adapter must be built on an Activity context. "2" opens the topic detail. Any other type
        // does nothing.
        topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && bean.link != null) {
                    if(TextUtils.equals("1", bean.link.link_type)){
                        //语音房间
                        UrlJumpManager.getInstance().joinVoiceRoom((Activity) getContext(), String
                                .valueOf(bean.link.link_id));
                    }else if(TextUtils.equals("2", bean.link.link_type)){
                        //话题
                        TopicDetailActivity.show(getContext(), bean.link.link_id);
                    }
                }
            }
        });
    }

    /**
     * 渲染单图动态
     */
    private void convertSingleImage(BaseViewHolder helper, final DynamicBean bean) {
        // A top-level single-image row is bound straight onto the holder's item view, with type 0.
        bindSingleImage(0, helper.itemView, bean);
    }

    /**
     * 渲染单图分享的动态
     * 转发时隐藏标题和点赞栏，并将内容和图片缩进一些
     *
     * @param type 1表示转发分享          0 表示一般的单图动态
     * @param view 单图分享的xml文件
     * @param bean 单图分享动态的数据
     */
    private void bindSingleImage(int type, View view, final DynamicBean bean) {
        // ViewHolder
        RelativeLayout titleLayout = view.findViewById(R.id.rl_title_layout);
        RelativeLayout likeLayout = view.findViewById(R.id.rl_item_like_layout);
        RelativeLayout commentLayout = view.findViewById(R.id.rl_comment_layout);
        TextView userName = view.findViewById(R.id.tv_user_name);
        ImageView head = view.findViewById(R.id.iv_user_head);
        ParsingTextView content = view.findViewById(R.id.tv_content);
        TextView likeNum = view.findViewById(R.id.tv_like_num);
        TextView commentNum = view.findViewById(R.id.tv_comment_num);
        ImageView like = view.findViewById(R.id.iv_dynamic_like);
        LinearLayout itemLayout = view.findViewById(R.id.ll_item_layout);
        ImageView moreMenu = view.findViewById(R.id.iv_menu);
        TextView senderTimer = view.findViewById(R.id.tv_send_timer);
        TextView topicNameTv = view.findViewById(R.id.tv_senddynamic_topicname);
        ImageView share = view.findViewById(R.id.iv_share_img);
        ImageView ivHeadFrame = view.findViewById(R.id.iv_head_frame);
        ImageView comment = view.findViewById(R.id.iv_dynamic_comment);

        // The head-frame lookup and mention handling below are the same as in the other binders,
        // so a change to one should be made in all five.
        updateActionButtons(bean.status, share, like, likeNum, comment, commentNum, commentLayout);
        if (bean.create_user != null && !TextUtils.isEmpty(bean.create_user.head_frame)) {
            ivHeadFrame.setVisibility(View.VISIBLE);
            String headFrame;
            if (bean.create_user_id == UserSessionManager.getInstance().getUserId()) {
                headFrame = UserSessionManager.getInstance().getHeadFrame();
            } else {
                headFrame = bean.create_user.head_frame;
            }
            ImageLoaderUtil.loadImageDefault(ivHeadFrame, headFrame);
        } else {
            ivHeadFrame.setVisibility(View.INVISIBLE);
        }

        content.setOnAtSpanListener(new RichTextHelper.RichTextListener() {
            @Override
            public void onMentionClick(String userId) {
                try {
                    ProfileActivity.show(activity, Long.parseLong(userId));
                } catch (Exception e) {
                }
            }

            @Override
            public void onUrlClick(String url) {
                PublicWebActivity.startWebActivityWithType(activity, url, "", 0);
            }
        });

        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commenting is refused while ChatStateHolder.youthModeOn is set.
                if (ChatStateHolder.youthModeOn) {
                    ToastUtils.showShortToast("青少年模式下不能使用此功能");
                    return;
                }
                if (listener != null) {
                    listener.onCommentClick(2, getItemPosition(bean), bean);
                }
            }
        });
        // 一般动态是0  转发动态是1
        if (type == 1) {
            titleLayout.setVisibility(View.GONE);
            likeLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
            layoutParams.leftMargin = DimensionUtils.instance().dip2px(activity, 9);
            content.setLayoutParams(layoutParams);
            content.setVisibility(View.VISIBLE);
            content.setType(1);
            // 设置动态中的文字内容
            if (bean.create_user != null) {
                // Unlike the text and voice embeds, the nickname here also goes through
                // formartEmptyString. Example: nick "Ann", id 42, content "pic" gives "@Ann(42)
                // pic".
                String forwardText = "@" + StringUtils.instance().formartEmptyString(bean.create_user.nick_name) + "(" + bean.create_user_id + ") " + StringUtils.instance().formartEmptyString(bean.content);
                content.setText(forwardText);
            }
        } else {
            // 设置动态中的文字内容
            if (TextUtils.isEmpty(bean.content)) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
                content.setText(StringUtils.instance().formartEmptyString(bean.content));
            }
            senderTimer.setText(DateUtils.formatTimeStringAgo(bean.created_at, "yyyy-MM-dd HH:mm:ss"));
            if (bean.create_user != null) {
                userName.setText(StringUtils.instance().formartEmptyString(bean.create_user.nick_name));
                ImageLoaderUtil.loadImageWithError(bean.create_user.avatar, head, R.drawable.default_head);
            }
            if (bean.like_count == 0) {
                likeNum.setVisibility(View.INVISIBLE);
            } else {
                likeNum.setVisibility(View.VISIBLE);
                likeNum.setText(String.valueOf(bean.like_count));
            }
            if (bean.comment_count == 0) {
                commentNum.setVisibility(View.INVISIBLE);
            } else {
                commentNum.setVisibility(View.VISIBLE);
                commentNum.setText(String.valueOf(bean.comment_count));
            }
            if (bean.status != 2) {
                if (bean.is_like == 1) {
                    like.setSelected(true);
                    likeNum.setTextColor(getContext().getResources().getColor(R.color.c_ff1e74));
                } else {
                    like.setSelected(false);
                    likeNum.setTextColor(getContext().getResources().getColor(R.color.c_373737));
                }
            }

            // The head, like, body and menu handlers are set only for top-level rows. In a forward
            // embed the outer container's handler deals with taps.
            head.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProfileActivity.show(getContext(), bean.create_user_id);
                        }
                    });
            like.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String likeFlag = bean.is_like == 0 ? "1" : "0";
                            likeDynamic(bean.id, bean.create_user_id, getItemPosition(bean), likeFlag);
                        }
                    });
            itemLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onCommentClick(3, getItemPosition(bean), bean);
                            }
                        }
                    });
            moreMenu.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showMoreMenu(getItemPosition(bean), bean);
                        }
                    });
        }

        if (!ListUtils.isEmpty(bean.topic)) {
            topicNameTv.setVisibility(View.VISIBLE);
            topicNameTv.setText(bean.topic.get(0).name);
        } else {
            topicNameTv.setVisibility(View.GONE);
        }
        if (source != 5) {
            topicNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCommentClick(4, getItemPosition(bean), bean);
                    }
                }
            });
        }
        // The image is indented 9dp inside a forward and 65dp otherwise, set on every bind because
        // a recycled holder keeps its last margin. The cast needs the image's parent to be a
        // LinearLayout.
        if (!ListUtils.isEmpty(bean.pictures)) {
            ImageView imageView = view.findViewById(R.id.iv_image);
            if (type == 1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.leftMargin = DimensionUtils.instance().dip2px(activity, 9);
                imageView.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.leftMargin = DimensionUtils.instance().dip2px(activity, 65);
                imageView.setLayoutParams(layoutParams);
            }
            // Size is chosen from the first picture's middle rendition, which must be non-null.
            // Width greater than height gets the landscape box (dp_232 by dp_175). Equal or taller
            // sizes get the portrait box (dp_163 by dp_214). Example: 800x600 is landscape, and
            // 600x600 is portrait.
            if (bean.pictures.get(0).middle.width > bean.pictures.get(0).middle.height) {
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams1.width = (int) getContext().getResources().getDimension(R.dimen.dp_232);
                layoutParams1.height = (int) getContext().getResources().getDimension(R.dimen.dp_175);
                imageView.setLayoutParams(layoutParams1);
            } else {
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams1.width = (int) getContext().getResources().getDimension(R.dimen.dp_163);
                layoutParams1.height = (int) getContext().getResources().getDimension(R.dimen.dp_214);
                imageView.setLayoutParams(layoutParams1);
            }

            ImageLoaderUtil.loadImageDefault(imageView, bean.pictures.get(0).middle.url);

            imageView.setOnClickListener(

                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                // The listener gets the full picture list and the tapped ImageView
                                // along with the position. The cast needs pictures to be an
                                // ArrayList.
                                listener.onPictureClick(getItemPosition(bean), (ArrayList<DynamicPictureBean>) bean.pictures, bean, imageView);
                            }
                        }
                    });
        }

        // Unlike the other binders, share is wired in both modes here. An embedded single image
        // therefore also shares the embedded bean when tapped.
        share.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in this order: the ChatStateHolder.youthModeOn refusal, under
                        // review, rejected, then login.
                        if (ChatStateHolder.youthModeOn) {
                            ToastUtils.showShortToast("青少年模式下不能使用此功能");
                            return;
                        }
                        if (bean == null) {
                            return;
                        }
                        if (bean.status == 0) {
                            ToastUtils.showShortToast("内容审核中，请稍候");
                            return;
                        }
                        if (bean.status == 2) {
                            ToastUtils.showShortToast("无法分享未过审内容");
                            return;
                        }
                        if (!EditInfoActivity.checkPhoneBound(activity)) {
                            return;
                        }
                        ShareDialog shareDialog = new ShareDialog(activity);
                        shareDialog.setDynamicShareData(bean);
                        shareDialog.setVisibleItems("爱玩好友", "分享到动态", "微信好友", "朋友圈", "QQ", "QQ空间", "微博");
                        shareDialog.show();
                        shareDialog.setShareCallback(new ShareDialog.ShareCallback() {
                            @Override
                            public void onShareSelected(int type, String keyword) {
                                switch (type) {
                                    case ShareDialog.TYPE_PLAY_FRIEND: { // 好友
                                        MyFriendActivity.startForDynamic(activity, bean);
                                        return;
                                    }
                                    case ShareDialog.TYPE_SHARE_DYNAMIC: { // 转发
                                        SendDynamicActivity.startForwardDynamic(activity, bean);
                                        return;
                                    }
                                }
                            }
                        });
                    }
                });
    }


    /**
     * 根据动态的状态来设置分享 评论 和点赞Button的状态
     *
     * @param status       动态的状态
     * @param shareImgBack 分享的图片
     * @param imgLike      点赞的图片
     * @param likeNum      点赞的数量
     * @param commentImg   评论的图片
     * @param commentNum   评论的数量
     * @param commentBack  评论的布局
     */
    private void updateActionButtons(int status, ImageView shareImgBack, ImageView imgLike, TextView likeNum, ImageView commentImg, TextView commentNum, RelativeLayout commentBack) {
        // Sets the share, like and comment controls from the moderation status: 0 under review, 2
        // rejected, anything else normal. Only status 2 changes the like icon's image, and only
        // status 0 and other values re-enable the like icon. For 0 and other values the callers
        // then set the like colour from is_like.
        if (status == 0) {
            shareImgBack.setImageResource(R.drawable.icon_item_not_share);
            commentImg.setImageResource(R.drawable.icon_dynamic_comment);
            commentNum.setTextColor(getContext().getResources().getColor(R.color.c_373737));
            imgLike.setEnabled(true);
            imgLike.setClickable(true);
            if (commentBack != null) {
                commentBack.setEnabled(true);
                commentBack.setEnabled(true);
            }
        } else if (status == 2) {
            // Rejected: both icons and both counts turn grey, and the like icon is disabled and
            // made non-clickable, so its click handler does not run.
            shareImgBack.setImageResource(R.drawable.icon_item_not_share);
            imgLike.setImageResource(R.drawable.icon_dynamic_like_gray);
            commentImg.setImageResource(R.drawable.icon_dynamic_comment_gray);
            commentNum.setTextColor(getContext().getResources().getColor(R.color.c_DFDFDF));
            likeNum.setTextColor(getContext().getResources().getColor(R.color.c_DFDFDF));
            imgLike.setEnabled(false);
            imgLike.setClickable(false);
            if (commentBack != null) {
                commentBack.setEnabled(false);
                commentBack.setEnabled(false);
            }
        } else {
            shareImgBack.setImageResource(R.drawable.icon_item_share);
            commentImg.setImageResource(R.drawable.icon_dynamic_comment);
            commentNum.setTextColor(getContext().getResources().getColor(R.color.c_373737));
            imgLike.setEnabled(true);
            imgLike.setClickable(true);
            if (commentBack != null) {
                commentBack.setEnabled(true);
                commentBack.setEnabled(true);
            }
        }
    }

    /**
     * 动态布局 ： 渲染话题列表
     */
    private void convertTopicList(BaseViewHolder helper, DynamicBean bean) {
        // Topic grid row, two columns, backed by the bean's topicData. With an empty or null list
        // no manager or adapter is set, so the holder keeps whatever it had.
        if (!ListUtils.isEmpty(bean.topicData)) {
            RecyclerView rcv = helper.findView(R.id.rcv_topic);
            rcv.setLayoutManager(new GridLayoutManager(activity, 2));
            rcv.setAdapter(new TopicListAdapter(activity, bean.topicData));


        }

    }

    /**
     * 渲染语音状态的布局
     */
    private void convertVoice(BaseViewHolder helper, DynamicBean dynamic) {
        // A top-level voice row is bound straight onto the holder's item view, with type 0.
        bindVoice(0, helper.itemView, dynamic);
    }

    /**
     * 渲染语音分享布局
     *
     * @param type 1：转发动态    0：是语音动态
     */
    private void bindVoice(int type, View view, final DynamicBean bean) {
        // ViewHolder
        RelativeLayout titleLayout = view.findViewById(R.id.rl_title_layout);
        RelativeLayout likeLayout = view.findViewById(R.id.rl_item_like_layout);
        RelativeLayout commentLayout = view.findViewById(R.id.rl_comment_layout);
        TextView userName = view.findViewById(R.id.tv_user_name);
        ImageView head = view.findViewById(R.id.iv_user_head);
        ParsingTextView content = view.findViewById(R.id.tv_content);
        TextView likeNum = view.findViewById(R.id.tv_like_num);
        TextView commentNum = view.findViewById(R.id.tv_comment_num);
        ImageView like = view.findViewById(R.id.iv_dynamic_like);
        TextView senderTimer = view.findViewById(R.id.tv_send_timer);
        LinearLayout itemLayout = view.findViewById(R.id.ll_item_layout);
        TextView voiceTimer = view.findViewById(R.id.tv_voice_timer);
        ImageView moreMenu = view.findViewById(R.id.iv_menu);
        RelativeLayout voiceLayout = view.findViewById(R.id.rl_voice_layout);
        LottieAnimationView sendVoiceView = view.findViewById(R.id.lav_send_voice);
        TextView topicNameTv = view.findViewById(R.id.tv_senddynamic_topicname);
        ImageView share = view.findViewById(R.id.iv_share_img);
        ImageView ivHeadFrame = view.findViewById(R.id.iv_head_frame);
        ImageView comment = view.findViewById(R.id.iv_dynamic_comment);

        updateActionButtons(bean.status, share, like, likeNum, comment, commentNum, commentLayout);
        if (bean.create_user != null && !TextUtils.isEmpty(bean.create_user.head_frame)) {
            ivHeadFrame.setVisibility(View.VISIBLE);
            String headFrame;
            if (bean.create_user_id == UserSessionManager.getInstance().getUserId()) {
                headFrame = UserSessionManager.getInstance().getHeadFrame();
            } else {
                headFrame = bean.create_user.head_frame;
            }
            ImageLoaderUtil.loadImageDefault(ivHeadFrame, headFrame);
        } else {
            ivHeadFrame.setVisibility(View.INVISIBLE);
        }

        content.setOnAtSpanListener(new RichTextHelper.RichTextListener() {
            @Override
            public void onMentionClick(String userId) {
                try {
                    ProfileActivity.show(activity, Long.parseLong(userId));
                } catch (Exception e) {
                }
            }

            @Override
            public void onUrlClick(String url) {
                PublicWebActivity.startWebActivityWithType(activity, url, "", 0);
            }
        });

        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commenting is refused while ChatStateHolder.youthModeOn is set.
                if (ChatStateHolder.youthModeOn) {
                    ToastUtils.showShortToast("青少年模式下不能使用此功能");
                    return;
                }
                if (listener != null) {
                    listener.onCommentClick(2, getItemPosition(bean), bean);
                }
            }
        });

        //转发的动态
        if (type == 1) {

            titleLayout.setVisibility(View.GONE);
            likeLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
            layoutParams.leftMargin = DimensionUtils.instance().dip2px(activity, 9);
            content.setLayoutParams(layoutParams);

            // In a forward embed the voice bubble is also indented 9dp so it lines up with the
            // prefixed text. The cast needs its parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) voiceLayout.getLayoutParams();
            layoutParams1.leftMargin = DimensionUtils.instance().dip2px(activity, 9);
            voiceLayout.setLayoutParams(layoutParams1);
            content.setVisibility(View.VISIBLE);
            content.setType(1);

            // 设置动态中的文字内容
            if (bean.create_user != null) {
                String forwardText = "@" + bean.create_user.nick_name + "(" + bean.create_user_id + ") " + StringUtils.instance().formartEmptyString(bean.content);
                content.setText(forwardText);
            }
        } else {

            share.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ChatStateHolder.youthModeOn) {
                                ToastUtils.showShortToast("青少年模式下不能使用此功能");
                                return;
                            }
                            if (bean == null) {
                                return;
                            }
                            if (bean.status == 0) {
                                ToastUtils.showShortToast("内容审核中，请稍候");
                                return;
                            }
                            if (bean.status == 2) {
                                ToastUtils.showShortToast("无法分享未过审内容");
                                return;
                            }
                            if (!EditInfoActivity.checkPhoneBound(activity)) {
                                return;
                            }
                            ShareDialog shareDialog = new ShareDialog(activity);
                            String[] visibleItems = {"爱玩好友", "分享到动态", "微信好友", "朋友圈", "QQ", "QQ空间", "微博",};
                            shareDialog.setDynamicShareData(bean);
                            shareDialog.setVisibleItems(visibleItems);
                            shareDialog.show();
                            shareDialog.setShareCallback(new ShareDialog.ShareCallback() {
                                @Override
                                public void onShareSelected(int type, String keyword) {
                                    switch (type) {
                                        case ShareDialog.TYPE_PLAY_FRIEND: { // 好友
                                            MyFriendActivity.startForDynamic(activity, bean);
                                            return;
                                        }
                                        case ShareDialog.TYPE_SHARE_DYNAMIC: { // 转发
                                            SendDynamicActivity.startForwardDynamic(activity, bean);
                                            return;
                                        }
                                    }
                                }
                            });
                        }
                    });

            // 设置动态中的文字内容
            if (TextUtils.isEmpty(bean.content)) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
                content.setText(StringUtils.instance().formartEmptyString(bean.content));
            }
            senderTimer.setText(DateUtils.formatTimeStringAgo(bean.created_at, "yyyy-MM-dd HH:mm:ss"));
            if (bean.create_user != null) {
                userName.setText(StringUtils.instance().formartEmptyString(bean.create_user.nick_name));
                ImageLoaderUtil.loadImageWithError(bean.create_user.avatar, head, R.drawable.default_head);

            }
            if (bean.like_count == 0) {
                likeNum.setVisibility(View.INVISIBLE);
            } else {
                likeNum.setVisibility(View.VISIBLE);
                likeNum.setText(String.valueOf(bean.like_count));
            }
            if (bean.comment_count == 0) {
                commentNum.setVisibility(View.INVISIBLE);
            } else {
                commentNum.setVisibility(View.VISIBLE);
                commentNum.setText(String.valueOf(bean.comment_count));
            }
            if (bean.status != 2) {
                if (bean.is_like == 1) {
                    like.setSelected(true);
                    likeNum.setTextColor(getContext().getResources().getColor(R.color.c_ff1e74));
                } else {
                    like.setSelected(false);
                    likeNum.setTextColor(getContext().getResources().getColor(R.color.c_373737));
                }
            }

            like.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String flag = bean.is_like == 0 ? "1" : "0";
                            likeDynamic(bean.id, bean.create_user_id, getItemPosition(bean), flag);
                        }
                    });
            itemLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onCommentClick(3, getItemPosition(bean), bean);
                            }
                        }
                    });
            head.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProfileActivity.show(getContext(), bean.create_user_id);
                        }
                    });
            // 设置右上角的更多按钮的事件
            moreMenu.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showMoreMenu(getItemPosition(bean), bean);
                        }
                    });

        }

        // Shows the duration, for example 15 becomes "15s". The recycled Lottie view is stopped
        // and reset to frame 0 before startVoiceAnimation posts its task, so the animation and
        // timer left from a previous post do not carry over.
        if (bean.voice != null) {
            voiceTimer.setText(bean.voice.second + "s");
            sendVoiceView.cancelAnimation();
            sendVoiceView.setProgress(0);
            startVoiceAnimation(bean.id, bean.create_user_id, bean.voice, getItemPosition(bean), sendVoiceView, voiceTimer);
        }
        voiceLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Voice taps go through onVoiceClick with the animation and timer
                            // views. The position is taken at click time.
                            listener.onVoiceClick(getItemPosition(bean), bean, sendVoiceView, voiceTimer);
                        }
                    }
                });
        if (!ListUtils.isEmpty(bean.topic)) {
            topicNameTv.setVisibility(View.VISIBLE);
            topicNameTv.setText(bean.topic.get(0).name);
        } else {
            topicNameTv.setVisibility(View.GONE);
        }
        if (source != 5) {
            topicNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCommentClick(4, getItemPosition(bean), bean);
                    }
                }
            });
        }
    }

    /**
     * 更新banner指示器，选中项加宽显示
     *
     * @param llIndicator 指示器容器
     * @param flag        选中的位置
     */
    private void updateBannerIndicator(LinearLayout llIndicator, int flag) {
        // First resets every dot to 5x5 with the off shape, then widens the dot at flag to 23 by 5
        // with the on shape. flag must be a valid child index, or getChildAt returns null and the
        // next line throws. getContext must be an Activity for the casts.
        for (int i = 0; i < llIndicator.getChildCount(); i++) {
            View view = llIndicator.getChildAt(i);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = ResourceUtils.getDimensionPixelOffset((Activity) getContext(), R.dimen.dp_5);
            layoutParams.width = ResourceUtils.getDimensionPixelOffset((Activity) getContext(), R.dimen.dp_5);
            view.setLayoutParams(layoutParams);
            view.setBackgroundResource(R.drawable.shape_banner_off);
        }
        View childAt = llIndicator.getChildAt(flag);
        ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
        layoutParams.height = ResourceUtils.getDimensionPixelOffset((Activity) getContext(), R.dimen.dp_5);
        layoutParams.width = ResourceUtils.getDimensionPixelOffset((Activity) getContext(), R.dimen.dp_23);
        childAt.setLayoutParams(layoutParams);
        childAt.setBackgroundResource(R.drawable.shape_banner_on);
    }

    /**
     * Dispatches on the same ids registered in initLayouts. An item type not listed here is left
     * unbound.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder helper, DynamicBean item) {
        if (item.getItemType() == 1) {
            convertPlainText(helper, item);
        } else if (item.getItemType() == 2) {
            convertSingleImage(helper, item);
        } else if (item.getItemType() == 3) {
            convertMultiImage(helper, item);
        } else if (item.getItemType() == 4) {
            convertVoice(helper, item);
        } else if (item.getItemType() == 5) {
            convertForwardDynamic(helper, item);
        } else if (item.getItemType() == 6) {
            convertTopicShare(helper, item);
        } else if (item.getItemType() == 90) {
            convertTopicList(helper, item);
        }
    }

    /**
     * 用户点赞该操作之后  更新UI
     */
    public void updateLikeState(String likeFlag, int position) {
        // "0" sets is_like to 0 and decrements like_count. "1" sets it to 1 and increments. Any
        // other flag only triggers the refresh. Example: position 3 with 5 likes and "1" becomes
        // is_like 1 with 6 likes. position must be a valid index into getData.
        if (TextUtils.equals("0", likeFlag)) {
            getData().get(position).is_like = 0;
            getData().get(position).like_count--;
        } else if (TextUtils.equals("1", likeFlag)) {
            getData().get(position).is_like = 1;
            getData().get(position).like_count++;
        }
        // Rebinds every visible row, not just the changed one.
        notifyDataSetChanged();
    }

    /**
     * 播放动态音频
     */
    public void playVoice(long dynamicId, long userId, DynamicVoiceBean voice, int position,
                          LottieAnimationView voiceAnimation,
                          TextView voiceTimer) {
        // Posts the animation task first, then toggles playback. The player's mode value stores
        // the row position. If the same url is playing and mode equals position, playback stops.
        // Otherwise mode is set to position and the url is played. Example: tapping row 5 while
        // row 3 plays sets mode to 5 and starts row 5's audio. Any exception, such as a null
        // voice, is printed and swallowed.
        try {
            startVoiceAnimation(dynamicId, userId, voice, position, voiceAnimation, voiceTimer);
            // 如果同一位置的同一音频正在播放，直接停止
            if (TextUtils.equals(voice.url, AudioPlayer.getInstance().getCurrentUrl()) && AudioPlayer.getInstance().isPlaying()
                    && AudioPlayer.getInstance().getMode() == position) {
                AudioPlayer.getInstance().stop(false);
            } else {
                // 否则记录位置后播放
                AudioPlayer.getInstance().setMode(position);
                AudioPlayer.getInstance().play(voice.url, voice.id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 音频点击的动画
     */
    public void startVoiceAnimation(final long dynamicId, final long userId, final DynamicVoiceBean voice, final int position,
                                    LottieAnimationView voiceAnimation,
                                    TextView voiceTimer) {
        // The VoicePlayTask runs later on the main thread's handler, not inside this call, so
        // bindVoice returns before it runs. The task is given this adapter, both views, the voice
        // and the ids.
        PlayApplication.getMainHandler().post(new VoicePlayTask(this, voiceAnimation, voiceTimer, voice, position, dynamicId, userId));
    }

    /**
     * 将话题按每页6个分页显示的适配器
     */
    private class TopicPagerAdapter extends PagerAdapter {
        /**
         * Holds the topics split into pages of at most 6. Each inner list is one page.
         */
        private List<List<TopicListBean.DataBean>> pages = new ArrayList<>();

        public TopicPagerAdapter(List<TopicListBean.DataBean> data) {
            int pageCount;
            // The page count is the ceiling of size divided by 6. Example: 14 topics give 14 % 6 =
            // 2, so 14 / 6 + 1 = 3 pages, covering indices 0–5, 6–11 and 12–13. An empty list
            // gives 0 pages, and data must be non-null.
            if (data.size() % 6 == 0) {
                pageCount = data.size() / 6;
            } else {
                pageCount = data.size() / 6 + 1;
            }
            for (int k = 0; k < pageCount; k++) {
                List<TopicListBean.DataBean> list = new ArrayList<>();
                // The loop stops at the smaller of (k + 1) * 6 and the list size, so the last page
                // takes only the remaining topics.
                for (int index = k * 6; index < (data.size() > (k + 1) * 6 ? (k + 1) * 6 : data.size()); index++) {
                    list.add(data.get(index));
                }
                pages.add(list);
            }

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same RecyclerView that instantiateItem added and returned for this page.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Returns 0 when there are no pages.
            return ListUtils.isEmpty(pages) ? 0 : pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new two-column RecyclerView over that page's topics. The view itself
            // is returned as the page key, which is what the identity check in isViewFromObject
            // expects.
            RecyclerView rcv = new RecyclerView(activity);
            rcv.setLayoutManager(new GridLayoutManager(activity, 2));
            rcv.setAdapter(new TopicListAdapter(activity, pages.get(position)));
            container.addView(rcv);
            return rcv;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Must be called before taps on comments, row bodies, topics, pictures or voice can reach the
     * caller. Grid rows bound before this call keep the listener value they were given.
     */
    public void setListener(DynamicActionListener listener) {
        this.listener = listener;
    }

}
