/*
 * Handles the share button of one DynamicBean row in DynamicAdapter. onClick gates sharing on
 * youth mode, review status and phone binding. When sharing is allowed, it opens a ShareDialog
 * given two entry labels. The chosen entry comes back through ShareDialogCallback, which either
 * opens the friend picker with the item or starts a new post built from the item's link. Both
 * classes reach the hosting activity through adapter.activity.
 */
package com.obvadex.renrenplay.android.adapter2;

import android.text.TextUtils;
import android.view.View;

import com.obvadex.renrenplay.android.chat.activitys.MyFriendActivity;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.find.activity.SendDynamicActivity;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.TopicBean;
import com.obvadex.renrenplay.android.mine.activitys.EditInfoActivity;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.ShareDialog;

/**
 * 公共分享点击监听
 */
class ShareMenuClickListener implements View.OnClickListener {
    private DynamicAdapter adapter;
    private DynamicBean dynamicBean;

    ShareMenuClickListener(DynamicAdapter adapter, DynamicBean dynamicBean) {
        this.adapter = adapter;
        this.dynamicBean = dynamicBean;
    }

    /**
     * Checks run in order: ChatStateHolder.youthModeOn blocks first, even before the null check, so
     * that toast shows for a null bean too. A null bean returns silently, status 0 and 2 show a
     * toast, and any other status opens sharing.
     */
    @Override
    public void onClick(View view) {
        // Every path that reaches the toast at the end has set msg first; the paths that leave it
        // empty return early.
        String msg = "";
        if (ChatStateHolder.youthModeOn) {
            msg = "青少年模式下不能使用此功能";
        } else {
            if (dynamicBean == null) return;
            if (dynamicBean.status == 0) {
                msg = "内容审核中，请稍候";
            } else if (dynamicBean.status == 2) {
                msg = "无法分享未过审内容";
            } else {
                // When checkPhoneBound returns false, nothing more happens here.
                if (EditInfoActivity.checkPhoneBound(adapter.activity)) {
                    ShareDialog dialog = new ShareDialog(adapter.activity, 2);
                    // The labels passed to setVisibleItems below; ShareDialog decides which of its
                    // entries they enable.
                    String[] shareItems = new String[]{"爱玩好友", "分享到动态"};
                    dialog.setDynamicShareData(dynamicBean);
                    dialog.setVisibleItems(shareItems);
                    dialog.show();
                    // The callback holds this listener, so a later selection works on the bean
                    // this button was created with.
                    dialog.setShareCallback(new ShareDialogCallback(this));
                }
                // This return skips the final toast whether or not the dialog was opened.
                return;
            }
        }
        ToastUtils.showShortToast(msg);
    }

    /**
     * ShareDialog 与 ShareMenuClickListener 的连接类
     */
    class ShareDialogCallback implements ShareDialog.ShareCallback {

        final ShareMenuClickListener menuListener;

        ShareDialogCallback(ShareMenuClickListener listener) {
            menuListener = listener;
        }

        @Override
        public void onShareSelected(int index, String name) {
            // Only TYPE_PLAY_FRIEND and TYPE_SHARE_DYNAMIC are handled; other selections do nothing.
            switch (index) {
                case ShareDialog.TYPE_PLAY_FRIEND:
                    MyFriendActivity.startForDynamic(menuListener.adapter.activity, menuListener.dynamicBean);
                    break;
                case ShareDialog.TYPE_SHARE_DYNAMIC:
                    // A post without a link does nothing for the share-to-feed entry.
                    if (menuListener.dynamicBean.link != null) {
                        // link_type is compared as a string. "1" starts a post from a voice room
                        // with the link's id, desc, name and picture. "2" wraps the same four
                        // fields in a TopicBean. Any other value does nothing.
                        if (TextUtils.equals("1", menuListener.dynamicBean.link.link_type)) {
                            SendDynamicActivity.startFromVoiceRoom(menuListener.adapter.activity,
                                    menuListener.dynamicBean.link.link_id,
                                    menuListener.dynamicBean.link.link_desc,
                                    menuListener.dynamicBean.link.link_name,
                                    menuListener.dynamicBean.link.link_pic);
                        } else if (TextUtils.equals("2", menuListener.dynamicBean.link.link_type)) {
                            // Only the four link fields are copied; the TopicBean's other fields
                            // keep their defaults.
                            TopicBean topic = new TopicBean();
                            topic.id = menuListener.dynamicBean.link.link_id;
                            topic.desc = menuListener.dynamicBean.link.link_desc;
                            topic.name = menuListener.dynamicBean.link.link_name;
                            topic.pic = menuListener.dynamicBean.link.link_pic;
                            SendDynamicActivity.startWithTopic(menuListener.adapter.activity, topic);
                        }
                    }
                    break;
            }
        }
    }
}
