/*
 * Searches the one-to-one chat history with a single user for a keyword and lists the matching
 * text messages. Each edit of the input that leaves non-empty trimmed text resets the paging
 * cursor lastMessage and calls searchMessages. searchMessages fetches history pages through the IM
 * SDK and appends matches to results, the list the adapter displays. A null cursor marks a new
 * search: it clears the results and advances searchToken, so pages still arriving for an older
 * keyword are dropped.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.bean.ChatSearchResultBean;
import com.obvadex.renrenplay.android.chat.adapter.SearchResultAdapter;
import com.obvadex.renrenplay.android.message.contract.MessageBaseView;
import com.obvadex.renrenplay.android.friend.presenter.EmptyMessagePresenter;
import com.obvadex.renrenplay.android.util.DurationUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：搜索聊天页面
 */
public class ChatSearchActivity extends BaseActivity<EmptyMessagePresenter> implements MessageBaseView {
    @BindView(R.id.tl_title)
    TitleLayout tl_title;
    @BindView(R.id.et_search_input)
    EditText et_search_input;
    @BindView(R.id.iv_clear_input)
    ImageView iv_clear_input;
    @BindView(R.id.tv_search_image)
    TextView tv_search_image;
    @BindView(R.id.recyclerView_result)
    CommonRecycleView recyclerView_result;
    /**
     * Shared with resultAdapter; searchMessages clears it for a new search and appends each match.
     */
    private List<ChatSearchResultBean> results;
    private SearchResultAdapter resultAdapter;
    /**
     * Also stored on every result through Long.valueOf, so it must be a decimal number, or
     * building a result throws NumberFormatException.
     */
    private String userId;
    /**
     * The paging cursor: the last message of the previous full page. Null means the next
     * searchMessages call begins a new search rather than continuing one.
     */
    private V2TIMMessage lastMessage;
    /**
     * Identifies the current search chain; pages from an older chain are ignored.
     */
    private int searchToken;
    private ChatSearchActivity self = this;
    /**
     * A page holding exactly this many messages is taken to mean that more history may follow.
     */
    private int pageSize = 20;

    private void initTitleBar() {
        tl_title.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {

            }

            @Override
            public void onCancel() {
                ChatSearchActivity.this.onBackPressed();
            }
        });
    }

    private void initViews(){
        initTitleBar();
        et_search_input.addTextChangedListener(textWatcher);
        results = new ArrayList<>();
        recyclerView_result.setLayoutManager(new LinearLayoutManager(self));
        // Pull-to-refresh and load-more are off because searchMessages pages through the history
        // by itself.
        recyclerView_result.setPullRefreshEnabled(false);
        recyclerView_result.setLoadingMoreEnabled(false);
        resultAdapter = new SearchResultAdapter(results);
        recyclerView_result.setAdapter(resultAdapter);
    }

    public static void start(Activity activity, String userid) {
        Intent intent = new Intent(activity, ChatSearchActivity.class);
        intent.putExtra("userid", userid);
        activity.startActivity(intent);
    }

    @OnClick({R.id.iv_clear_input, R.id.tv_search_image})
    public void onViewCLicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_input:
                // Setting empty text also runs the watcher's empty branch; the explicit resets
                // here leave the views and the cursor in the same state.
                et_search_input.setText("");
                iv_clear_input.setVisibility(View.GONE);
                tv_search_image.setVisibility(View.VISIBLE);
                recyclerView_result.setVisibility(View.GONE);
                lastMessage = null;
                break;
            case R.id.tv_search_image:
                // Image search only shows a toast.
                ToastUtils.showShortToast("搜索图片");
                break;
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every change that leaves text after trimming starts a new search for the full
            // trimmed text. Typing "ab" starts one chain for "a" and another for "ab", and the
            // later token makes the first chain's remaining pages return unused.
            if (s.toString().trim().length() > 0) {
                iv_clear_input.setVisibility(View.VISIBLE);
                tv_search_image.setVisibility(View.GONE);
                recyclerView_result.setVisibility(View.VISIBLE);
                lastMessage = null;
                searchMessages(s.toString().trim());
            } else {
                iv_clear_input.setVisibility(View.GONE);
                tv_search_image.setVisibility(View.VISIBLE);
                recyclerView_result.setVisibility(View.GONE);
                lastMessage = null;
            }
        }
    };
    /**
     * 查询聊天记录:
     * 这里的做法是拉取聊天记录然后每满足20条，查询此次记录中是否有关键字。然后继续拉取聊天记录。
     * 遍历完就行了。
     * @param message 搜索关键字
     */
    private void searchMessages(String message) {
        // This call is recursive: each full page triggers another fetch using its last message as
        // the cursor, until a short page arrives. A history of 45 messages takes pages of 20, 20
        // and 5, so three calls. An error ends the chain with no feedback.
        // 如果是第一次搜索就清空上次搜索结果
        if (lastMessage == null) {
            // The token is advanced only here, so continuation pages of the same search keep the
            // same token.
            searchToken++;
            results.clear();
            resultAdapter.notifyDataSetChanged();
        }
        // Captured so the callback can tell whether a newer search has started since this page was
        // requested.
        final int token = searchToken;
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, pageSize, lastMessage, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                if (token != searchToken) {
                    return;
                }
                for (int j = 0; j < v2TIMMessages.size(); j++){
                    // Only messages with a text element match, and String.contains makes the match
                    // literal and case-sensitive; each match is shown as soon as it is added.
                    if (v2TIMMessages.get(j).getTextElem() != null && v2TIMMessages.get(j).getTextElem().getText().contains(message)){
                        ChatSearchResultBean bean = new ChatSearchResultBean();
                        bean.setContent(v2TIMMessages.get(j).getTextElem().getText());
                        bean.setHead(v2TIMMessages.get(j).getFaceUrl());
                        bean.setKetword(message);
                        bean.setUserid(Long.valueOf(userId));
                        bean.setName(v2TIMMessages.get(j).getNickName());
                        // 时间戳格式化到日
                        bean.setMsgDate(DurationUtils.formatTimestamp(v2TIMMessages.get(j).getTimestamp(), "yyyy/MM/dd"));
                        bean.setMsgid(v2TIMMessages.get(j).getMsgID());
                        results.add(bean);
                        resultAdapter.notifyDataSetChanged();
                    }
                }
                if (v2TIMMessages.size() == pageSize){
                    // The cursor is set before recursing, so the next call sees it as non-null and
                    // keeps both the results and the token.
                    lastMessage = v2TIMMessages.get(v2TIMMessages.size() - 1);
                    searchMessages(message);
                }
            }
            @Override
            public void onError(int i, String s) {

            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_chat_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        if (savedInstanceState != null){
            userId = savedInstanceState.getString("userid");
        }
    }

    @Override
    public void showRootLayoutStatus(int type) {

    }
}
