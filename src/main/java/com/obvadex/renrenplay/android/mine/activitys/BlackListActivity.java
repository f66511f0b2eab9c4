/*
 * Lists the users on the instant-messaging friendship blacklist and lets the user open a profile
 * or remove someone from the list. loadBlackList fetches the list from the IM SDK and converts it
 * to JSON. It wraps that JSON as {"data":[...]} so the friend-list parser can turn it into
 * FriendListBean rows, and showBlackList puts the rows in the adapter. A row's remove button opens
 * a confirmation dialog. Confirming sends the server unblock request, and the row is dropped only
 * when that request succeeds.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.adapter3.BlacklistAdapter;
import com.obvadex.renrenplay.android.chat.bean.FriendListBean;
import com.obvadex.renrenplay.android.find.widget.OnItemViewClickListener;
import com.obvadex.renrenplay.android.friend.data.FriendListParser;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.CustomTipsDialog;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * 黑名单
 */
public class BlackListActivity extends BaseActivity {

    /**
     * Created in initRecyclerView, which has to run before initListeners attaches listeners to it.
     */
    private BlacklistAdapter adapter;

    /**
     * Only ever holds 1 here, so showBlackList replaces the adapter's rows rather than appending.
     */
    private int page = 1;

    @Override
    public int getContentLayout() {
        return R.layout.act_black_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: the adapter must exist before listeners go on it, and loading last lets
        // the results land in an adapter that is ready.
        initRecyclerView();
        initListeners();
        loadBlackList();
    }

    private void initListeners() {

        ((TitleLayout)findViewById(R.id.titleview_blacklist)).setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {

            }

            @Override
            public void onCancel() {
                // The back button closes the screen; onSave does nothing.
                finish();
            }
        });

        adapter.setRemoveListener(new OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, String data, int position) {
                showRemoveDialog(position);

            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads through the activity's field because the parameter named adapter hides it.
                FriendListBean bean = BlackListActivity.this.adapter.getData().get(position);
                if (bean != null) {
                    // Opens the profile by the row's account id.
                    ProfileActivity.show(BlackListActivity.this, bean.id);
                }
            }
        });
    }

    private void initRecyclerView() {
        RecyclerView rvBlacklist = findViewById(R.id.rv_blacklist);
        rvBlacklist.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BlacklistAdapter();
        rvBlacklist.setAdapter(adapter);
    }

    /**
     * 从黑名单中移除
     */
    private void removeFromBlackList(long acctId) {
        // Block type 4 (blacklist) is lifted: true selects the unblock request. The row is removed
        // only after this call succeeds; on failure the server message is shown as a toast.
        UserApi.setBlockUser(acctId,"4",true, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String message) {
                if(adapter!=null){
                    // Finds the row by the account id carried with the request, because rows may
                    // have shifted before the response arrives.
                    List<FriendListBean> rows = adapter.getData();
                    for (int position = 0; position < rows.size(); position++) {
                        FriendListBean bean = rows.get(position);
                        if (bean != null && bean.id == acctId) {
                            adapter.removeAt(position);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String message, String url) {
                ToastUtils.showShortToast(message);
            }
        });
    }

    /**
     * 加载黑名单
     */
    private void loadBlackList() {
        // The result arrives through a callback; on error it is only logged and the user sees
        // nothing.
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                Gson gson = new Gson();
                String json = gson.toJson(v2TIMFriendInfos);
                L.i("获取黑名单列表成功"+json);
                // Wraps the SDK array in an object under "data", the shape the parser expects.
                List<FriendListBean> watchLists = FriendListParser.parseFriendList("{\"data\":" +json + "}");
                // A null or empty result leaves the list as it was.
                if(!ListUtils.isEmpty(watchLists)){
                    showBlackList(watchLists);
                }
            }

            @Override
            public void onError(int code, String desc) {
                L.i("获取黑名单列表失败"+desc);
            }
        });
    }

    /**
     * 展示黑名单列表
     */
    private void showBlackList(List<FriendListBean> attentionList) {
        if (adapter != null) {
            if (page == 1) {
                // setNewInstance replaces all rows, while addData appends for later pages.
                adapter.setNewInstance(attentionList);
            } else {
                adapter.addData(attentionList);
            }
        }
    }

    private void showEmptyView() {
        // The empty layout is set only when the adapter has no rows.
        if (adapter != null && ListUtils.isEmpty(adapter.getData())) {
            adapter.setUseEmpty(true);
            adapter.setEmptyView(R.layout.voiceroom_list_empty);
        }
    }

    /**
     * 确认是否需要移除
     */
    private void showRemoveDialog(int position) {
        // The bounds check ignores a position that no longer exists in the list.
        if (adapter != null && position >= 0 && position < adapter.getData().size()) {
            FriendListBean bean = adapter.getData().get(position);
            CustomTipsDialog dialog = new CustomTipsDialog(this);
            // The message shows the user's nickname and account id.
            dialog.showTips("", "确定将@" + bean.nickName + "(" + bean.id + ") 移出黑名单", true, "");
            dialog.show();
            dialog.setSubmitListener(new CustomTipsDialog.OnSubmitListener() {
                @Override
                public void onSubmitClick() {
                    // Passes the account id rather than the position; the dialog closes at once
                    // without waiting for the server reply.
                    removeFromBlackList(bean.id);
                    dialog.dismiss();
                }
            });
        }
    }
}
