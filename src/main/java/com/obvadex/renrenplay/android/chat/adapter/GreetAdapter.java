/*
 * Shows a list of greeting strings, binding each one as the text of tv_chat_greet in an
 * item_chat_greet row.
 */
package com.obvadex.renrenplay.android.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class GreetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GreetAdapter(@Nullable List<String> data) {
        super(R.layout.item_chat_greet, data);
    }

    /**
     * Each string is shown unchanged; the row has no other views to bind.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_chat_greet, item);
    }
}
