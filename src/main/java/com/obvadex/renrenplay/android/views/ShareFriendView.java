/*
 * Shows a dialog that previews a feed post (DynamicBean) for one recipient and, when send is
 * tapped, sends it to that recipient as chat messages. The constructor fills the preview at once
 * through bindShareContent, which picks the avatar, image and text views to show from the post's
 * type. For a forward (type 4), it reads the inner forwarded post instead. Clicks are routed by
 * view ID to onViewClicked: close just dismisses, while send first checks
 * UserSessionManager.isImProhibit(). If sending is allowed, sendMsg turns the stored post into a
 * ShareDynamicBean JSON card and sends it, followed by any typed note as a second message.
 */
package com.obvadex.renrenplay.android.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.imsdk.util.StringUtils;
import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.ForwardBean;
import com.obvadex.renrenplay.android.find.beans.LinkBean;
import com.obvadex.renrenplay.android.find.beans.ShareDynamicBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.util.ToastUtils;

import com.google.gson.Gson;

/**
 * 转发给好友
 */
public class ShareFriendView extends BaseDialog {

    @BindView(R.id.tv_share_title)
    TextView tvShareTitle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.iv_share_close)
    ImageView ivShareClose;
    @BindView(R.id.iv_msg_avatar)
    ImageView ivMsgAvatar;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.rl_head_layout)
    RelativeLayout rlHeadLayout;
    @BindView(R.id.iv_msg_head)
    CircleImageView ivMsgHead;
    @BindView(R.id.rl_msg_layout)
    RelativeLayout rlMsgLayout;
    @BindView(R.id.rl_msg_group_layout)
    RelativeLayout rlMsgGroupLayout;
    @BindView(R.id.et_input_message)
    EditText etInputMessage;
    @BindView(R.id.tv_send)
    TextView tvSend;

    private Activity activity;
    /**
     * Post being shared, kept so sendMsg can build the card when send is tapped. If it is null,
     * the preview is left unfilled and sendMsg sends nothing.
     */
    private DynamicBean dynamicBean;
    /**
     * Recipient ID. sendMsg passes it to sendMessage as a decimal string, e.g. 1024 becomes
     * "1024".
     */
    private long targetId;

    public ShareFriendView(@NonNull Activity context, DynamicBean news, String targetAvatar, String targetName, long targetId) {
        super(context);
        this.activity = context;
        this.dynamicBean = news;
        this.targetId = targetId;
        // Runs inside the constructor, so the bound views (tvSend first) must already be assigned
        // when super(context) returns, or this call throws.
        bindShareContent(news, targetAvatar, targetName);
    }

    /**
     *  设置分享内容
     * @param news
     * @param targetAvatar
     * @param targetName
     */
    private void bindShareContent(DynamicBean news, String targetAvatar, String targetName) {
        tvSend.setSelected(true);
        if (news == null) {
            return;
        }
        ImageLoaderUtil.loadImageDefault(ivUserHead, targetAvatar);
        tvUserName.setText(StringUtils.instance().formartEmptyString(targetName));
        // Each case makes its own views visible. An early return (no pictures, no link, empty
        // content) ends the method and leaves the remaining views untouched. Example: a type 2
        // post with one picture and empty content shows only ivMsgAvatar with that picture. An
        // unlisted type shows only the recipient's avatar and name.
        switch (news.type) {
            case 1://文字
                // Text posts show the author's avatar in ivMsgHead beside the text instead of a
                // thumbnail in ivMsgAvatar.
                ImageLoaderUtil.loadImageDefault(ivMsgHead, news.create_user.avatar);
                ivMsgHead.setVisibility(View.VISIBLE);
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(news.content);
                break;
            case 2://图片
                if (ListUtils.isEmpty(news.pictures)) {
                    return;
                }
                // Only the first picture's origin URL is shown. The third argument is 5dp
                // converted to pixels for the current screen.
                ImageLoaderUtil.loadRoundedImage(ivMsgAvatar, news.pictures.get(0).origin.url, DimensionUtils.instance().dip2px(context, 5f), 0);
                ivMsgAvatar.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(news.content)) {
                    return;
                }
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(news.content);

                break;
            case 3://音频
                ivMsgAvatar.setImageResource(R.drawable.icon_share_voice);
                ivMsgAvatar.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(news.content)) {
                    return;
                }
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(news.content);

                break;
            case 5://链接
                LinkBean linkBean = news.link;
                if (linkBean == null) {
                    return;
                }
                // The two calls differ only in the last argument: a link_type of "2" passes
                // R.drawable.topic_default_img, and any other value passes 0.
                if (TextUtils.equals("2", news.link.link_type)) {
                    ImageLoaderUtil.loadRoundedImage(ivMsgAvatar, news.link.link_pic, DimensionUtils.instance().dip2px(context, 5f), R.drawable.topic_default_img);
                } else {
                    ImageLoaderUtil.loadRoundedImage(ivMsgAvatar, news.link.link_pic, DimensionUtils.instance().dip2px(context, 5f), 0);
                }
                ivMsgAvatar.setVisibility(View.VISIBLE);
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(news.link.link_name);

                break;
            case 4://转发
                // For a forward, the preview is built from the inner forwarded post using the same
                // per-type rules as the outer switch.
                ForwardBean forwardBean = news.forward_message;
                if (forwardBean == null) {
                    return;
                }
                switch (forwardBean.type) {
                    case 1://文本
                        ImageLoaderUtil.loadImageDefault(ivMsgHead, forwardBean.create_user.avatar);
                        ivMsgHead.setVisibility(View.VISIBLE);
                        tvMsg.setVisibility(View.VISIBLE);
                        tvMsg.setText(news.forward_message.content);
                        break;
                    case 2://图片
                        if (ListUtils.isEmpty(forwardBean.pictures)) {
                            return;
                        }
                        ImageLoaderUtil.loadRoundedImage(ivMsgAvatar, news.forward_message.pictures.get(0).origin.url, DimensionUtils.instance().dip2px(context, 5f), 0);
                        ivMsgAvatar.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(news.forward_message.content)) {
                            return;
                        }
                        tvMsg.setVisibility(View.VISIBLE);
                        tvMsg.setText(news.forward_message.content);

                        break;
                    case 3://音频
                        ivMsgAvatar.setImageResource(R.drawable.icon_share_voice);
                        ivMsgAvatar.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(news.forward_message.content)) {
                            return;
                        }
                        tvMsg.setVisibility(View.VISIBLE);
                        tvMsg.setText(news.forward_message.content);
                        break;
                    case 5://链接

                        LinkBean newsLink = news.link;
                        if (newsLink != null) {
                            ImageLoaderUtil.loadRoundedImage(ivMsgAvatar, newsLink.link_pic, DimensionUtils.instance().dip2px(context, 5f), 0);
                            ivMsgAvatar.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.dialog_share_friend_layout;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    /**
     * Both bound views land here. Close falls through to dismiss(). Send dismisses only after
     * sendMsg runs. If isImProhibit() is true, send shows getImProhibitContent() as a toast and
     * returns, leaving the dialog open. Any other ID returns without dismissing.
     */
    @OnClick({R.id.iv_share_close, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share_close:
                break;
            case R.id.tv_send:
                if (UserSessionManager.getInstance().isImProhibit()) {
                    ToastUtils.showLongToast(UserSessionManager.getInstance().getImProhibitContent());
                    return;
                }
                sendMsg();
                break;
            default:
                return;
        }
        dismiss();
    }

	/**
     * 发送
     */
    private void sendMsg() {
        ShareDynamicBean shareDynamicBean = new ShareDynamicBean();
        shareDynamicBean.customMessageType = 53;
        // With no post, this returns before either sendMessage call, so neither the card nor the
        // typed note is sent. onViewClicked still dismisses afterwards.
        if (dynamicBean == null) {
            return;
        }
        // These four fields are filled for every type. The switch below adds a picture or link,
        // and for forwards it replaces dynamic_newsType.
        shareDynamicBean.dynamic_newsType = dynamicBean.type;
        shareDynamicBean.dynamic_nickName = dynamicBean.create_user.nick_name;
        shareDynamicBean.dynamic_content = dynamicBean.content;
        shareDynamicBean.dynamic_newsId = dynamicBean.id;
        // dynamic_pic: type 2 uses the first picture URL and stays unset if the list is empty,
        // type 1 uses the author's avatar, and type 3 and unlisted types leave it unset.
        switch (dynamicBean.type) {
            case 2://图文图文信息
                if (!ListUtils.isEmpty(dynamicBean.pictures)) {
                    shareDynamicBean.dynamic_pic = dynamicBean.pictures.get(0).origin.url;
                }
                break;
            case 1://文本信息
                shareDynamicBean.dynamic_pic = dynamicBean.create_user.avatar;
                break;
            case 3://音频信息
                break;
            case 5://链接信息
                // The link is serialized to its own JSON string here, so in the final card it
                // appears as an escaped string field rather than a nested object.
                shareDynamicBean.dynamic_linkModel = new Gson().toJson(dynamicBean.link);
                break;
            case 4://转发信息
                if (dynamicBean.forward_message == null) {
                    break;
                }
                // Example: a forward of a picture post carries that post's first picture URL and
                // dynamic_newsType 2. A forward with no pictures falls back to the forwarder's own
                // avatar. A null forward_message keeps type 4 and no picture.
                shareDynamicBean.dynamic_pic = ListUtils.isEmpty(dynamicBean.forward_message.pictures) ? dynamicBean.create_user.avatar :
                        dynamicBean.forward_message.pictures.get(0).origin.url;
                shareDynamicBean.dynamic_newsType = dynamicBean.forward_message.type;
                break;
            default:
                break;
        }
        String shareNews = new Gson().toJson(shareDynamicBean);
        // 2: custom (shared dynamic) message, 1: plain text message
        PlayApplication.getInstance().sendMessage(2, shareNews, targetId + "", "", false, null);
        // The note goes after the card as a separate plain-text message, and only when the field
        // is non-empty. Whitespace-only text counts as non-empty and is sent.
        if (!TextUtils.isEmpty(etInputMessage.getText().toString())) {
            PlayApplication.getInstance().sendMessage(1,
                    etInputMessage.getText().toString(), targetId + "", "", false, null);
        }
    }
}
