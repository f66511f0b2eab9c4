/*
 * Presenter for a contact picker bound to a FriendListView. It gets the friend list from the IM
 * SDK through FriendCache and a group's contacts through FriendRequestApi, turns both into
 * FriendListBean for the view, and fetches the new-request count. Picking a contact ends the
 * hosting activity with RESULT_OK: returnSelectedFriend does it at once with name and id extras,
 * and shareCard asks for confirmation first. Network replies arrive in callbacks, and each view
 * call checks getBaseView() for null first.
 */
package com.obvadex.renrenplay.android.friend.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.chat.activitys.ChatActivity;
import com.obvadex.renrenplay.android.chat.bean.ATContactsBean;
import com.obvadex.renrenplay.android.chat.bean.FriendListBean;
import com.obvadex.renrenplay.android.find.view.FriendListCallback;
import com.obvadex.renrenplay.android.message.contract.FriendListView;
import com.obvadex.renrenplay.android.friend.data.FriendCache;
import com.obvadex.renrenplay.android.friend.data.FriendRequestApi;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactSelectPresenter extends BasePresenter<FriendListView> {

    public ContactSelectPresenter(@NonNull Context context, FriendListView baseView, String objectTag) {
        super(context, baseView, objectTag);
    }


    /**
     * A null list is passed straight through; FriendCache sends null when the fetch fails or is
     * empty.
     */
    private void showFriends(List<FriendListBean> list) {
        if (getBaseView() != null) {
            getBaseView().showFriends(list);
        }
    }


    public void returnSelectedFriend(Activity activity, long friendId, String friendName) {
        // The activity's own launching intent is reused so its existing extras go back with the
        // result; a new Intent is made only when it is null.
        Intent intent = activity.getIntent();
        if (intent == null) {
            intent = new Intent();
        }
        intent.putExtra("userName", friendName);
        // The id is returned as a String under "userId", unlike shareCard, which puts a long under
        // "user_id".
        intent.putExtra("userId", String.valueOf(friendId));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }


    public void loadContacts(String group_name) {
        FriendRequestApi.getFriendDetail(group_name, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String rawData) {
                try {
                    // Only the "data" array is read; when it is missing, nothing is shown and no
                    // empty state is reported.
                    JSONArray contactArray = (new JSONObject(rawData)).optJSONArray("data");
                    if(contactArray != null) {
                        Gson gson = new Gson();//实例化一个json解析类
                        List<ATContactsBean> beanList = gson.fromJson(contactArray.toString(), new TypeToken<List<ATContactsBean>>() {
                        }.getType());
                        if (!ListUtils.isEmpty(beanList)) {
                            List<FriendListBean> resultList = new ArrayList<>();
                            // Beans are converted only while a view is attached.
                            if (getBaseView() != null) {
                                for (ATContactsBean bean : beanList) {
                                    FriendListBean friendListBean = new FriendListBean();
                                    friendListBean.id = bean.id;
                                    friendListBean.nickName = bean.nick_name;
                                    friendListBean.avatar = bean.avatar;
                                    // These contacts get mAlpha 0 and no alpha letter, so no
                                    // pinyin grouping is applied to them.
                                    friendListBean.mAlpha = 0;
                                    resultList.add(friendListBean);
                                }
                                if (!ListUtils.isEmpty(resultList)) {
                                    // Group contacts go to showMoreFriends, not showFriends, and
                                    // an empty result makes no view call.
                                    getBaseView().showMoreFriends(resultList);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int statusCode, String msg, String errCode) {
            }
        });
    }


    public void loadFriendsFromCache() {
        // This asks the IM SDK for a fresh list rather than reading the stored rows. Passing null
        // as the activity stops fetchFriendList from finishing any screen.
        FriendCache.getInstance().fetchFriendList(new FriendListCallback() {
                   @Override
                   public void showFriendList(List<FriendListBean> friendLists) {
                       showFriends(friendLists);
                   }
               }

                , null);
    }


    public void loadFriendCount() {
        FriendRequestApi.getRequests(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String rawData) {
                try {
                    JSONObject jsonObject = (new JSONObject(rawData)).optJSONObject("data");
                    if (jsonObject != null) {
                        // count is 0 when the field is absent.
                        int count = jsonObject.optInt("count");
                        if (getBaseView() != null) {
                            getBaseView().showFriendCount(count);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int statusCode, String msg, String errCode) {
            }
        });
    }


    public void openChat(Activity activity, long id, String nickName, String avatar) {
        // Opens the chat with the id as a String; the 1, empty string and false are fixed
        // arguments.
        ChatActivity.start(activity, nickName, String.valueOf(id), 1, avatar, "", false);
    }


    public void shareCard(Activity activity, long friendId, String friendName) {
        CustomTipsDialog customTipsDialog = new CustomTipsDialog(activity);
        customTipsDialog.showTips("", "是否将"+"好友"+friendName+"的名片发送至\n当前聊天", true, "发送");
        customTipsDialog.show();
        // The listener is attached after show(), and only the submit button acts. The result
        // targets ChatActivity with friendId as a long under "user_id", and the dialog is
        // dismissed after the activity finishes.
        customTipsDialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
            @Override
            public void onSubmitClick() {
                Intent intent = new Intent(activity, ChatActivity.class);
                intent.putExtra("user_id", friendId);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                customTipsDialog.dismiss();
            }
        });
    }
}
