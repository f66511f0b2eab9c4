/*
 * Two-button confirmation dialog. The constructor fills the title, message and button labels and
 * hides any that are empty. A click on either button reports CANCEL or CONFIRM to the registered
 * listener and then dismisses. The bound view fields are already filled by ButterKnife inside
 * BaseDialog's constructor, which is why they are usable in this constructor's body.
 */
package com.obvadex.renren.android.lib.base.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.R;
import com.obvadex.renren.android.lib.base.R2;

public class IOSChooseDialog extends BaseDialog {
    /**
     * Codes passed to OnItemClickListener.onItemClick: 101 for the cancel button and 100 for the
     * confirm button.
     */
    public static final int CANCEL = 101;
    public static final int CONFIRM = 100;
    @BindView(R2.id.tv_dialog_ios_choose_title)
    TextView tvDialogIosChooseTitle;
    @BindView(R2.id.tv_dialog_ios_choose_msg)
    TextView tvDialogIosChooseMsg;
    @BindView(R2.id.v_dialog_ios_choose_title_bottom_line)
    View vDialogIosChooseTitleBottomLine;
    @BindView(R2.id.tv_dialog_ios_choose_cancel)
    TextView tvDialogIosChooseCancel;
    @BindView(R2.id.v_dialog_ios_choose_bottom_vertical_line)
    View vDialogIosChooseBottomVerticalLine;
    @BindView(R2.id.tv_dialog_ios_choose_confirm)
    TextView tvDialogIosChooseConfirm;
    private OnItemClickListener onItemClickListener;

    public IOSChooseDialog(@NonNull Context context, String title, String msg, String cancel, String confirm) {
        super(context);
        // The title text is set even when empty; an empty or null title also hides the view.
        tvDialogIosChooseTitle.setText(title);
        if (TextUtils.isEmpty(title)) {
            tvDialogIosChooseTitle.setVisibility(View.GONE);
        }
        tvDialogIosChooseMsg.setText(msg);
        tvDialogIosChooseCancel.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
        tvDialogIosChooseCancel.setText(cancel);
        tvDialogIosChooseConfirm.setVisibility(TextUtils.isEmpty(confirm) ? View.GONE : View.VISIBLE);
        tvDialogIosChooseConfirm.setText(confirm);
        // The divider stands between two buttons, so either label missing hides it.
        vDialogIosChooseBottomVerticalLine.setVisibility(TextUtils.isEmpty(cancel) || TextUtils.isEmpty(confirm) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getContentLayout() {
        return R.layout.dialog_ios_choose;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R2.id.tv_dialog_ios_choose_cancel, R2.id.tv_dialog_ios_choose_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The annotation lists R2 ids while this comparison uses R ids. A click dismisses even
        // with no listener set, while an unrecognized id returns without dismissing.
        if (id == R.id.tv_dialog_ios_choose_cancel) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(CANCEL);
            }
        } else if (id == R.id.tv_dialog_ios_choose_confirm) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(CONFIRM);
            }
        } else {
            return;
        }
        dismiss();
    }

    /**
     * Only one listener is held, so setting again replaces it; null stops the callbacks while
     * clicks still dismiss.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Hides the title after construction, even when a non-empty title string was given.
     */
    public void setTitleGone() {
        tvDialogIosChooseTitle.setVisibility(View.GONE);
    }


    public interface OnItemClickListener {
        void onItemClick(int index);
    }

}
