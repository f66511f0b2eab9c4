/*
 * Lists report reasons with a check mark driven by each bean's isChecked. A row whose reason is
 * either spelling of "other" shows a free-text field in place of the divider line. Typed text is
 * kept in otherText, a single value for the whole adapter, so it is restored whenever that row is
 * rebound. Each edit is also passed to the OtherTextListener.
 */
package com.obvadex.renrenplay.android.adapter3;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.mine.beans.ReportReasonBean;
import com.obvadex.renrenplay.android.views.MyEditText;

import org.jetbrains.annotations.NotNull;

/**
 * 举报原因列表
 */
public class ReportReasonAdapter extends BaseQuickAdapter<ReportReasonBean, BaseViewHolder> {
    private OtherTextListener listener;
    /**
     * Survives scrolling and rebinding of the "other" row; it starts null, which setText shows as
     * an empty field.
     */
    private String otherText;
    /**
     * Holds the field from the most recent bind; each convert overwrites it.
     */
    private MyEditText editText;

    public void setListener(OtherTextListener listener) {
        this.listener = listener;
    }

    public ReportReasonAdapter() {
        super(R.layout.item_report_reason);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ReportReasonBean reportReasonBean) {
        helper.setText(R.id.tv_reportreason_reason, reportReasonBean.reason);

        editText = helper.getView(R.id.met_reportreason_other);
        View lineView = helper.getView(R.id.view_reportreason_line);

        // An exact string match against the two spellings, so a reason with extra spaces or other
        // wording gets no text field.
        if (TextUtils.equals("其他", reportReasonBean.reason) ||
                TextUtils.equals("其它", reportReasonBean.reason)) {
            editText.setVisibility(View.VISIBLE);
            // The previous bind's watcher is removed and saved text is restored before this bind's
            // watcher is added, so restoring it fires no watcher.
            Object oldWatcher = editText.getTag();
            if (oldWatcher instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            editText.setText(otherText);
            lineView.setVisibility(View.GONE);
            // Only afterTextChanged acts: it stores the full text and notifies the listener with
            // the Editable.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    otherText = s.toString();
                    if (listener != null) {
                        listener.onTextEdited(s);
                    }
                }
            };
            editText.addTextChangedListener(watcher);
            // The watcher is stored in the view's tag so the next bind of this view can find it
            // and remove it.
            editText.setTag(watcher);
        } else {
            editText.setVisibility(View.GONE);
            lineView.setVisibility(View.VISIBLE);
        }

        ImageView checkView = helper.getView(R.id.iv_reportreason_check);
        checkView.setSelected(reportReasonBean.isChecked);
    }

    /**
     * Called after each change to the "other" text, receiving the field's live Editable.
     */
    public interface OtherTextListener{
        void onTextEdited(Editable editable);
    }
}
