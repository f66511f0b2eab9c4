/*
 * Presenter for user search bound to a ContactView. searchFriends sends the keyword through
 * FriendRequestApi, and ApiClient parses the reply into a SearchFriendListBean. Its data holds two
 * ProfileBean lists, matches by play number and matches by nickname, each converted by
 * toFriendList and handed to the view. The presenter also opens a chat, and shares a card by
 * confirming in a dialog and then finishing the activity with a result.
 */
package com.obvadex.renrenplay.android.friend.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.chat.activitys.ChatActivity;
import com.obvadex.renrenplay.android.chat.activitys.MyFriendActivity;
import com.obvadex.renrenplay.android.chat.bean.FriendListBean;
import com.obvadex.renrenplay.android.chat.bean.SearchFriendListBean;
import com.obvadex.renrenplay.android.chat.bean.SearchUserBean;
import com.obvadex.renrenplay.android.message.contract.ContactView;
import com.obvadex.renrenplay.android.friend.data.FriendRequestApi;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendPresenter extends BasePresenter<ContactView> {

    public SearchFriendPresenter(@NonNull Context context, ContactView baseView, String objectTag) {
        super(context, baseView, objectTag);
    }


    /**
     * Copies profile fields one to one into new beans, leaving alpha and mAlpha unset; data must
     * be non-null, which the callers check before calling.
     */
    private List<FriendListBean> toFriendList(List<ProfileBean> data) {
        List<FriendListBean> beans = new ArrayList<>();
        for (ProfileBean profileBean : data) {
            FriendListBean friendListBean = new FriendListBean();
            friendListBean.id = profileBean.id;
            friendListBean.autoGraph = profileBean.autograph;
            friendListBean.nickName = profileBean.nick_name;
            friendListBean.sex = profileBean.sex;
            friendListBean.avatar = profileBean.avatar;
            friendListBean.charm_score = profileBean.charm_score;
            friendListBean.age = profileBean.age;
            friendListBean.play_number = profileBean.play_number;
            beans.add(friendListBean);
        }
        return beans;
    }


    public void openChat(Activity activity, long id, String nickName, String avatar) {
        // Opens the chat with the id as a String; the 1, empty string and false are fixed
        // arguments.
        ChatActivity.start(activity, nickName, String.valueOf(id), 1, avatar, "", false);
    }


    public void searchFriends(String keyword) {
        FriendRequestApi.searchFriendRequests(keyword, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String rawData) {
                // If data is null or not a SearchFriendListBean, nothing is sent to the view, not
                // even the empty state.
                if (data != null && data instanceof SearchFriendListBean) {
                    SearchUserBean user = ((SearchFriendListBean) data).data;
                    // && binds tighter than ||, so the empty state shows only when user is null or
                    // both lists are empty.
                    if (user == null || ListUtils.isEmpty(user.nick_name) && ListUtils.isEmpty(user.play_number)) {
                        if (getBaseView() != null) {
                            getBaseView().showContactsEmpty();
                        }
                    }else{
                        // Play-number matches go to appendContacts first, then nickname matches go
                        // to showContacts; when both exist the view gets both calls in that order.
                        if(!ListUtils.isEmpty(user.play_number)){
                            List<FriendListBean> beans = toFriendList(user.play_number);
                            if (getBaseView() != null) {
                                getBaseView().appendContacts(beans);
                            }
                        }
                        if(!ListUtils.isEmpty(user.nick_name)){
                            List<FriendListBean> nickNameBeans = toFriendList(user.nick_name);
                            if (getBaseView() != null) {
                                getBaseView().showContacts(nickNameBeans);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(int statusCode, String msg, String errCode) {
                // A failed request shows the same empty state as no matches.
                if (getBaseView() != null) {
                    getBaseView().showContactsEmpty();
                }
            }
        });
    }


    public void shareCard(Activity activity, long friendId, String friendName) {
        CustomTipsDialog customTipsDialog = new CustomTipsDialog(activity);
        customTipsDialog.showTips("", "是否将"+"好友"+friendName+"的名片发送至\n当前聊天", true, "发送");
        customTipsDialog.show();
        customTipsDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
            @Override
            public void onSubmitClick() {
                // The result intent here names MyFriendActivity and carries friendId as a long
                // under "user_id"; the dialog is dismissed after the activity finishes.
                Intent intent = new Intent(activity, MyFriendActivity.class);
                intent.putExtra("user_id", friendId);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                customTipsDialog.dismiss();
            }
        });
    }
}
