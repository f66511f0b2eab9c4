/*
 * A tip dialog with a title, a content text and cancel and confirm buttons, inflated from
 * dlg_custom_tips with views bound by ButterKnife annotations. Callers register listeners and call
 * one of the show methods, which fill texts, hide unused parts and never call show() themselves.
 * onViewClicked routes button taps to the listeners. initData makes the dialog ignore back and
 * outside taps and fixes the window size and dim.
 */
package com.obvadex.renrenplay.android.views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.imsdk.util.AppUtils;
import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.tencentsdk.emotion.views.ParsingTextView;

/**
 * 提示弹窗
 */
public class CustomTipsDialog extends BaseDialog {

  @BindView(R.id.tv_customtip_cancel)
  TextView tv_customtip_cancel;
  @BindView(R.id.v_customtip_line)
  View v_customtip_line;
  @BindView(R.id.tv_customtip_ok)
  TextView tv_customtip_ok;
  @BindView(R.id.tv_customtip_title)
  TextView tv_customtip_title;
  @BindView(R.id.tv_customtip_content)
  ParsingTextView tv_customtip_content;
  @BindView(R.id.v_customtip_line_1)
  View v_customtip_line_1;

  private OnCancelListener cancelListener;
  private OnSubmitListener submitListener;

  public CustomTipsDialog(@NonNull Context context) {
    super(context);
  }

  public CustomTipsDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
  }

  /**
   * 设置取消按钮回调
   */
  public void setCancelListener(OnCancelListener cancelListener) {
    this.cancelListener = cancelListener;
  }

  /**
   * 显示提示，取消按钮使用默认文字
   *
   * @param title 标题
   * @param content 内容
   * @param visiabilityCancel 是否显示取消按钮
   * @param okTitle 确定按钮文字
   */
  public void showTips(String title, @NonNull String content, boolean visiabilityCancel, String okTitle) {
    showTipsWithHtml(title, content, visiabilityCancel, okTitle, false);
  }

  /**
   * Works like showTipsWithHtml with plain text but also sets the cancel label. These methods only
   * set views to GONE and never back to VISIBLE, so a part hidden on one call stays hidden on
   * later calls to the same instance.
   */
  public void showTipsWithButtons(String title, @NonNull String content, boolean visiabilityCancel, String okTitle, String cancelTitle) {
    if (TextUtils.isEmpty(title)) {
      tv_customtip_title.setVisibility(View.GONE);
    } else {
      tv_customtip_title.setText(title);
    }

    tv_customtip_content.setText(content);

    if (!visiabilityCancel) {
      tv_customtip_cancel.setVisibility(View.GONE);
      v_customtip_line.setVisibility(View.GONE);
    }

    // An empty okTitle keeps whatever label the layout gives the confirm button.
    if (!TextUtils.isEmpty(okTitle)) {
      tv_customtip_ok.setText(okTitle);
    }

    if (!TextUtils.isEmpty(cancelTitle)) {
      tv_customtip_cancel.setText(cancelTitle);
    }
  }

  public void showTipsWithHtml(String title, @NonNull String content, boolean visiabilityCancel, String okTitle, boolean isHtml) {
    if (TextUtils.isEmpty(title)) {
      tv_customtip_title.setVisibility(View.GONE);
    } else {
      tv_customtip_title.setText(title);
    }

    // When isHtml is true, markup in content is rendered through Html.fromHtml; otherwise the
    // string is shown as is.
    tv_customtip_content.setText(isHtml ? Html.fromHtml(content) : content);

    if (!visiabilityCancel) {
      tv_customtip_cancel.setVisibility(View.GONE);
      v_customtip_line.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(okTitle)) {
      tv_customtip_ok.setText(okTitle);
    }
  }

  /**
   * 展示版本提示
   *
   * @param content 内容
   */
  public void showVersionTip(@NonNull String content) {
    tv_customtip_title.setText("版本提示");
    tv_customtip_content.setText(content);
    tv_customtip_content.setGravity(Gravity.LEFT);
    tv_customtip_cancel.setVisibility(View.GONE);
    v_customtip_line.setVisibility(View.GONE);
    tv_customtip_ok.setVisibility(View.GONE);
    v_customtip_line_1.setVisibility(View.GONE);
  }

  /**
   * 设置确定按钮回调
   */
  public void setSubmitListener(OnSubmitListener submitListener) {
    this.submitListener = submitListener;
  }

  /**
   * 版本更新内容
   * @param content 内容
   * @param visiabilityCancel 是否显示取消按钮
   */
  public void showUpdateTip(@NonNull String content, boolean visiabilityCancel) {
    tv_customtip_title.setText("版本更新提示");
    tv_customtip_content.setText(content);
    tv_customtip_content.setGravity(Gravity.LEFT);
    if (!visiabilityCancel) {
      tv_customtip_cancel.setVisibility(View.GONE);
      v_customtip_line.setVisibility(View.GONE);
    }
    tv_customtip_ok.setText("更新");
  }

  @Override
  public int getContentLayout() {
    return R.layout.dlg_custom_tips;
  }

  @Override
  protected void initData() {
    // Because the dialog cannot be cancelled by the back key or an outside tap, it closes only
    // through dismiss calls in code.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    Window dialogWindow = this.getWindow();
    if (dialogWindow != null) {
      WindowManager.LayoutParams lp = dialogWindow.getAttributes();
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      // Sets the width to 80% of the screen width, truncated to an int; a 1080px screen gives
      // 864px.
      lp.width = (int) (AppUtils.instance().getScreenWidth(getContext()) * 0.8);
      lp.dimAmount = 0.3f;
      dialogWindow.setAttributes(lp);
    }
  }

  @Override
  protected void initListener() {

  }

  @Override
  protected void initView(View contentView) {

  }

  @OnClick({R.id.tv_customtip_cancel, R.id.tv_customtip_ok})
  public void onViewClicked(View view) {
    // Cancel dismisses before notifying its listener. Confirm does not dismiss, so the submit
    // listener must call dismiss itself if the dialog should close.
    switch (view.getId()) {
      case R.id.tv_customtip_cancel:
        dismiss();
        if (cancelListener != null) {
          cancelListener.onCancel();
        }
        break;
      case R.id.tv_customtip_ok:
        if (submitListener != null) {
          submitListener.onSubmitClick();
        }
        break;
    }
  }

  /**
   * 取消按钮监听
   */
  public interface OnCancelListener {

    void onCancel();
  }

  /**
   * 确定按钮监听
   */
  public interface OnSubmitListener {

    void onSubmitClick();
  }


}
