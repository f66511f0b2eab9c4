/*
 * Shows one IM peer's notification history as a pull-to-refresh list. loadHistory fetches the C2C
 * history 20 messages at a time. parseNotifyBeans turns custom messages with event 18 into
 * SystemNotifyBeans, and the list the adapter holds is updated in place. A refresh fetches the
 * newest page and replaces the rows, while a load-more continues from lastMessage and appends.
 * After each non-empty page the conversation is marked read.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.XRecyclerView;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.adapter.SystemNotifyAdapter;
import com.obvadex.renrenplay.android.chat.bean.SystemNotifyBean;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SystemNotifyActivity extends BaseActivity {
    @BindView(R.id.crv_sysnotify)
    CommonRecycleView crv_sysnotify;
    /**
     * The adapter gets this same list instance, so loadHistory clears and appends to it rather
     * than replacing it; assigning a new list would leave the adapter showing old rows.
     */
    private List<SystemNotifyBean> notifyBeans = new ArrayList<>();
    private SystemNotifyAdapter adapter;
    /**
     * Peer whose history is read and marked read; stays empty unless a saved-state bundle provides
     * it.
     */
    private String systemUserId = "";
    /**
     * Load-more anchor: the last raw message of the latest non-empty page, which may be one that
     * parseNotifyBeans skipped.
     */
    private V2TIMMessage lastMessage;

    @Override
    public int getContentLayout() {
        return R.layout.act_system_notify;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            systemUserId = savedInstanceState.getString("system_user_id");
        }

        // The adapter is created before the first load so the async result has somewhere to go.
        initRecyclerView();

        initListeners();

        loadHistory(true);

    }

    private void initListeners() {

        TitleLayout mTlTitleLayout = findViewById(R.id.titleview_sysnotify);
        mTlTitleLayout.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {
                //not need
            }

            @Override
            public void onCancel() {
                finish();
            }
        });

        crv_sysnotify.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadHistory(true);
            }

            @Override
            public void onLoadMore() {
                loadHistory(false);
            }
        });
    }

    private void initRecyclerView() {
        crv_sysnotify.setLayoutManager(new LinearLayoutManager(this));

        adapter = new SystemNotifyAdapter(this, notifyBeans);

        crv_sysnotify.setAdapter(adapter);
    }

    public static void start(Context context, String systemUserId) {
        Intent intent = new Intent(context, SystemNotifyActivity.class);
        intent.putExtra("system_user_id", systemUserId);
        context.startActivity(intent);
    }

    /**
     * A refresh passes a null anchor to get the newest page; a load-more continues from
     * lastMessage. Example: a page of 20 messages, 5 of them event-18 custom ones, shows 5 rows,
     * and the next load-more is anchored at the 20th raw message.
     */
    private void loadHistory(final boolean refresh) {
        V2TIMMessage message;
        if (refresh) {
            message = null;
        } else {
            message = lastMessage;
        }
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(systemUserId,
                20, message, new V2TIMValueCallback<List<V2TIMMessage>>() {

                    @Override
                    public void onError(int i, String s) {
                        L.i("获取单聊历史消息失败    " + i + "    " + s);
                        // Indicators are stopped on error too, so the spinner ends even when the
                        // call fails; existing rows are kept.
                        finishRefresh();
                    }

                    @Override
                    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                        finishRefresh();
                        L.i("获取单聊历史消息成功" + v2TIMMessages.size());
                        // An empty page leaves the rows, lastMessage and read state untouched.
                        if (!ListUtils.isEmpty(v2TIMMessages)) {
                            if (refresh) {
                                notifyBeans.clear();
                            }
                            List<SystemNotifyBean> parseNotifyBeans = parseNotifyBeans(v2TIMMessages);
                            notifyBeans.addAll(parseNotifyBeans);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            // Taken from the raw SDK list, not the parsed beans, so a page with no
                            // shown rows still moves paging forward.
                            lastMessage = v2TIMMessages.get(v2TIMMessages.size() - 1);
                            markAllRead();
                        }
                    }
                });
    }

    /**
     * Ends whichever indicator is active; the null check covers a callback arriving after unbind
     * cleared the view.
     */
    private void finishRefresh() {
        if (crv_sysnotify != null) {
            crv_sysnotify.loadMoreComplete();
            crv_sysnotify.refreshComplete();
        }
    }


    /**
     * Marks the whole conversation with systemUserId read; both outcomes are ignored.
     */
    private void markAllRead() {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(systemUserId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                //not need
            }

            @Override
            public void onError(int i, String s) {
                //not need
            }
        });
    }

    /**
     * Keeps, in SDK order, only custom-element messages whose payload parses to a bean with event
     * 18. Bytes are decoded with the platform default charset, and malformed JSON makes Gson throw
     * out of the success callback.
     */
    private List<SystemNotifyBean> parseNotifyBeans(List<V2TIMMessage> v2TIMMessages) {
        List<SystemNotifyBean> beans = new ArrayList<>();
        if (ListUtils.isEmpty(v2TIMMessages)) {
            return beans;
        }
        for (V2TIMMessage v2TIMMessage : v2TIMMessages) {
            if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
                byte[] data = customElem.getData();
                String s = new String(data);
                Gson jsonParser = new Gson();
                SystemNotifyBean systemNotifyBean = jsonParser.fromJson(s, SystemNotifyBean.class);
                if (systemNotifyBean != null && systemNotifyBean.event == 18) {
                    // only show the time when it differs from the previous entry
                    systemNotifyBean.isShowTime = true;
                    // The comparison is only with the previous kept bean of this page, so each
                    // page's first bean shows its time. Three beans formatting to the same text
                    // show it once, on the first.
                    if (beans.size() > 0) {
                        SystemNotifyBean previousBean = beans.get(beans.size() - 1);
                        if (TextUtils.equals(systemNotifyBean.show_time(), previousBean.show_time())) {
                            systemNotifyBean.isShowTime = false;
                        }
                    }
                    beans.add(systemNotifyBean);
                }
            }
        }
        return beans;
    }
}
