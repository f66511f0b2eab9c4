/*
 * Shows one category of the module's messages at a time in a vertical list, with three tabs that
 * switch category and a label shown when the category has no rows. onCreate first renders whatever
 * the message service already holds, then requests fresh data and redraws once it arrives. The
 * messages and messageType fields carry the current data and category between tab clicks, the
 * first render and the callback. showType rebuilds the adapter from both fields on every call.
 */
package com.alnedex.library.piaxi.ui.activity.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.android.api.bean.message.MessageBean;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.service.message.IMessageDataService;
import com.alnedex.library.piaxi.R;
import com.alnedex.library.piaxi.adapter.MessageAdapter;
import com.alnedex.library.piaxi.keyboard.ToastUtils;
import com.alnedex.library.piaxi.ui.activity.TitleBarBaseActivity;

/**
 * The module's messages in three tabs: likes (1), comments (2) and system messages (4).
 */
public class PiaXiMessageActivity extends TitleBarBaseActivity {
    private RecyclerView list;
    /**
     * Starts as an empty bean, so showType has something to render even when the service holds
     * nothing and the request fails.
     */
    private MessageBean messages = new MessageBean();
    private int messageType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = findViewById(R.id.piaxi_message_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        tab(R.id.piaxi_message_zan_tab, 1);
        tab(R.id.piaxi_message_comment_tab, 2);
        tab(R.id.piaxi_message_system_tab, 4);
        // The service asks the server once and keeps the answer.
        MessageBean cached = AlnedexServiceContext.messageDataService().getMessage();
        if (cached != null) {
            messages = cached;
        }
        showType(1);
        AlnedexServiceContext.messageDataService().requestMessage(new IMessageDataService.MessageCallBack() {
            @Override
            public void onSuccess(MessageBean data) {
                if (data != null) {
                    messages = data;
                }
                // Uses messageType rather than 1, so if the user tapped the comments tab before
                // the answer came, that tab is redrawn with the new data.
                showType(messageType);
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showShortToast(PiaXiMessageActivity.this, msg);
            }
        });
    }

    private void tab(int id, final int type) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showType(type);
            }
        });
    }

    /**
     * A new adapter is built on each call instead of updating the old one. The empty label follows
     * that adapter's count: a category with 0 rows shows it, and any row hides it.
     */
    private void showType(int type) {
        messageType = type;
        MessageAdapter adapter = new MessageAdapter(this, messages, type);
        list.setAdapter(adapter);
        findViewById(R.id.piaxi_message_empty_tv).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.piaxi_message_activity;
    }

    @Override
    public String getTitleText() {
        return "消息";
    }
}
