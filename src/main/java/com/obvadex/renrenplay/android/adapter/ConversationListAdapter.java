package com.obvadex.renrenplay.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.bean.ConversationBean;
import com.obvadex.renrenplay.android.util.DateUtils;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息列表adapter
 */
public class ConversationListAdapter extends BaseQuickAdapter<ConversationBean, ConversationListAdapter.ConversationViewHolder> {
    private View.OnClickListener itemClickListener;
    private View.OnClickListener deleteClickListener;

    private Context context;

    public ConversationListAdapter(Context context, @Nullable List<ConversationBean> data) {
        // Rows use item_message_list; the initial data may be null.
        super(R.layout.item_message_list, data);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull ConversationViewHolder holder, ConversationBean item) {
        ImageLoaderUtil.loadImageWithPlaceholder(holder.avatarView, item.avatar, R.drawable.img_head_test);
        holder.nameView.setText(item.nick_name);

        // 置顶会话显示置顶标志
        if (item.isTopChat) {
            // Both branches set visibility since a reused holder keeps the state left by the last
            // row it showed.
            holder.topChatView.setVisibility(View.VISIBLE);
        } else {
            holder.topChatView.setVisibility(View.GONE);
        }

        // 当会话未读数大于0时
        if (item.unreadCount > 0) {
            // Muting takes priority: when isUnDisturb is set the count stays hidden whatever
            // isHideUnreadCount says, and the mute icon shows instead.
            holder.unreadCountView.setText(item.unreadCount + "");

            // 假如是屏蔽消息未读数，则直接隐藏未读数
            if (item.isHideUnreadCount) {
                holder.unreadCountView.setVisibility(View.GONE);
            } else {
                holder.unreadCountView.setVisibility(View.VISIBLE);
            }

            // 非免打扰会话
            if (!item.isUnDisturb) {
                // 按是否屏蔽消息未读数显示未读数
                if (item.isHideUnreadCount) {
                    holder.unreadCountView.setVisibility(View.GONE);
                } else {
                    holder.unreadCountView.setVisibility(View.VISIBLE);
                }
                holder.notDisturbIcon.setVisibility(View.GONE);
            } else {
                // 免打扰会话：隐藏未读数，显示免打扰icon
                holder.unreadCountView.setVisibility(View.GONE);
                holder.notDisturbIcon.setVisibility(View.VISIBLE);
                holder.notDisturbIcon.setImageResource(R.drawable.icon_not_disturb);
            }

        } else {
            // 设置消息未读为隐藏
            holder.unreadCountView.setVisibility(View.GONE);

            if (item.isUnDisturb) {
                holder.notDisturbIcon.setVisibility(View.VISIBLE);
                // With no unread messages a muted chat uses a different mute icon from the one
                // shown beside an unread count.
                holder.notDisturbIcon.setImageResource(R.drawable.icon_not_disturb_not_data);
            } else {
                holder.notDisturbIcon.setVisibility(View.GONE);
            }
        }

        // 最新消息类型
        V2TIMMessage lastMessage = item.last_message;
        if (lastMessage == null) {
            // Cleared explicitly because holders are reused; without it a recycled row would keep
            // the previous conversation's preview.
            holder.lastMessageView.setText("");
        } else {
            int elemType = lastMessage.getElemType();
            switch (elemType) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT: // 文本消息类型
                    String msgText = lastMessage.getTextElem().getText();
                    if (!TextUtils.isEmpty(msgText)) {
                        if (msgText.startsWith("http://") || msgText.startsWith("https://")) {
                            holder.lastMessageView.setText("[链接]");
                        } else {
                            holder.lastMessageView.setText(msgText);
                        }

                    } else {
                        holder.lastMessageView.setText(msgText);
                    }
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM: // 自定义消息类型
                    // The byte payload is decoded with the platform default charset, which is
                    // UTF-8 on Android, and must hold a JSON object.
                    String customData = new String(lastMessage.getCustomElem().getData());
                    try {
                        JSONObject customJson = new JSONObject(customData);
                        // Keys are checked in this order and the first match wins; a payload
                        // holding both gift_content and link shows "[礼物]".
                        if (customJson.has("gift_content")) { // 礼物消息
                            holder.lastMessageView.setText("[礼物]");
                        } else if (customJson.has("link")) { // 超链接消息
                            holder.lastMessageView.setText("[链接]");
                        } else if (customJson.has("card_userId")) { // 名片消息
                            holder.lastMessageView.setText("[名片]");
                        } else if (customJson.has("gameroom_gameId")) { // 游戏房间消息
                            holder.lastMessageView.setText("[游戏房]");
                        } else if (customJson.getInt("customMessageType") == 54) { // 系统消息
                            String system_content = customJson.getString("system_content");
                            holder.lastMessageView.setText(system_content);
                        } else if (customJson.getInt("customMessageType") == 53) { // 分享动态
                            int newsType = customJson.getInt("dynamic_newsType"); // 5：转发链接
                            if (newsType == 5) {
                                // dynamic_linkModel is a JSON string nested inside the payload, so
                                // it is parsed as a second object.
                                JSONObject link_model = new JSONObject(customJson.getString("dynamic_linkModel"));
                                int linkType = link_model.getInt("link_type"); // 语音房1，话题2，游戏房0
                                if (linkType == 1) { // 语音房邀请
                                    holder.lastMessageView.setText("[语音房邀请]");
                                } else if (linkType == 2) {
                                    holder.lastMessageView.setText("[分享话题]");
                                } else if (linkType == 0) {
                                    holder.lastMessageView.setText("[游戏房邀请]");
                                } else {
                                    // Link types other than 0, 1 and 2 fall back to the generic
                                    // shared-post label.
                                    holder.lastMessageView.setText("[分享动态]");
                                }
                            } else {
                                holder.lastMessageView.setText("[分享动态]");
                            }

                        } else {
                            holder.lastMessageView.setText("[自定义消息]");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE: // 图片消息类型
                    holder.lastMessageView.setText("[图片]");
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND: // 声音消息类型
                    holder.lastMessageView.setText("[语音]");
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO: // 视频消息类型
                    holder.lastMessageView.setText("[视频]");
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_FILE: // 文件消息类型
                    holder.lastMessageView.setText("[文件]");
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION: // 地理位置类型
                    holder.lastMessageView.setText("[位置]");
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_FACE: // 表情类型
                    holder.lastMessageView.setText("[表情]");
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
                    // Group tips have no fixed label and show the element's toString output.
                    holder.lastMessageView.setText(lastMessage.getGroupTipsElem().toString());
                    break;
                default:
                    // Any element type not listed above is shown as a custom message.
                    holder.lastMessageView.setText("[自定义消息]");
                    break;
            }
        }

        // A zero timestamp counts as no time and hides the time view.
        if (lastMessage != null && lastMessage.getTimestamp() != 0) {
            // 聊天时间戳，变为本地时间
            // 时间返回的是秒，转换为毫秒
            long timestamp = lastMessage.getTimestamp()*1000;
            String time = DateUtils.formatSmartDate(timestamp);
            holder.lastTimeView.setText(time);
            holder.lastTimeView.setVisibility(View.VISIBLE);
        } else {
            holder.lastTimeView.setVisibility(View.GONE);
        }

        // The tag holds the position found when this row was bound; the outer click listeners read
        // it from the clicked view to find the conversation.
        holder.contentLayout.setTag(getItemPosition(item));
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at click time, so a listener set after binding still
                // receives the click.
                itemClickListener.onClick(view);
            }
        });

        holder.deleteView.setTag(getItemPosition(item));
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteClickListener.onClick(view);
            }
        });
    }

    public void setDeleteClickListener(View.OnClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ConversationViewHolder extends BaseViewHolder {
        private CircleImageView avatarView;
        private TextView nameView;
        private TextView lastMessageView;
        private TextView lastTimeView;
        private TextView unreadCountView;
        private ImageView notDisturbIcon; // 免打扰的图标
        private TextView deleteView;
        private RelativeLayout contentLayout;
        private View topChatView; // 置顶标志

        public ConversationViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.civ_head);
            nameView = itemView.findViewById(R.id.tv_name);
            lastMessageView = itemView.findViewById(R.id.tv_last_msg);
            lastTimeView = itemView.findViewById(R.id.tv_last_time);
            unreadCountView = itemView.findViewById(R.id.iv_msg_counts);
            notDisturbIcon = itemView.findViewById(R.id.iv_not_disturb);
            deleteView = itemView.findViewById(R.id.iv_delete);
            contentLayout = itemView.findViewById(R.id.rl_content);
            topChatView = itemView.findViewById(R.id.v_is_top_chat);
        }
    }
}
