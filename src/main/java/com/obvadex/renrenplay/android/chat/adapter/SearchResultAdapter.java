/*
 * Lists chat search results, each row showing the avatar, name, message time and message text,
 * with every occurrence of the search keyword coloured. highlightKeyword builds that coloured
 * text, and convert binds it together with the other fields.
 */
package com.obvadex.renrenplay.android.chat.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.bean.ChatSearchResultBean;
import com.obvadex.renrenplay.android.util.ImageLoaderUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.regex.Pattern;

public class SearchResultAdapter extends BaseQuickAdapter<ChatSearchResultBean, BaseViewHolder> {

    public SearchResultAdapter(List<ChatSearchResultBean> data) {
        super(R.layout.item_chat_search_result, data);
    }

    private SpannableStringBuilder highlightKeyword(String content, String keyword) {
        // Pattern.quote makes the keyword match literally, and the -1 limit keeps trailing empty
        // pieces so a keyword at the very end is still put back. For example, content abcab with
        // keyword b splits into a, ca and an empty piece, and is rebuilt as a, b, ca, b with both
        // copies of b coloured.
        String[] split = content.split(Pattern.quote(keyword), -1);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < split.length; i++) {
            spannableStringBuilder.append(split[i]);
            // the keyword only sits between two pieces
            if (i < split.length - 1) {
                SpannableString spanString = new SpannableString(keyword);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#9E5D00"));
                spanString.setSpan(span, 0, keyword.length(), Spanned.SPAN_COMPOSING);
                spannableStringBuilder.append(spanString);
            }
        }
        return spannableStringBuilder;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ChatSearchResultBean item) {
        ImageView ivHeadBg = helper.getView(R.id.iv_head_bg);
        ImageLoaderUtil.loadImageWithPlaceholder((ImageView) helper.getView(R.id.civ_head), item.getHead(), R.drawable.default_head);
        helper.setText(R.id.tv_name, item.getName());
        // Each result carries its own keyword, read through getKetword, so different rows can
        // highlight different words.
        helper.setText(R.id.tv_content, highlightKeyword(item.getContent(), item.getKetword()));
        helper.setText(R.id.tv_time, item.getMsgDate());
    }


}
