/*
 * An iOS-style dialog whose content is gathered by the nested Builder into one Params object and
 * applied when the dialog is created. build() makes the dialog and hands it that same Params
 * instance. Later, onCreate inflates the layout, clears the window background, looks up the views
 * and calls applyParams. Params must therefore be attached before the dialog is first shown, since
 * onCreate reads it. Builder calls made after build() but before showing still take effect,
 * because the object is shared.
 */
package com.alnedex.library.piaxi.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnedex.library.piaxi.R;

/**
 * @desc: ios风格dialog
 */
public class IosDialog extends Dialog {

  /**
   * Private, so instances come only from Builder.build(), which also attaches the params.
   */
  private IosDialog(Context context) {
    super(context);
  }

  /**
   * The transparent window background keeps the default dialog frame from drawing behind the
   * layout's own shape. initViews runs last because it needs the inflated views.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ios_type_dialog);
    final Window window = getWindow();
    assert window != null;
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    initViews();
  }

  private TextView titleView, contentView, leftButton, centerButton, rightButton;
  private View bottomView;
  private LinearLayout bottomLine;
  private FrameLayout centerView;
  /**
   * Shared with the Builder that created the dialog. It stays null until setParams, and
   * applyParams dereferences it without a check.
   */
  private Builder.Params params;

  private void initViews() {
    titleView = findViewById(R.id.dialog_title_tv);
    contentView = findViewById(R.id.dialog_context_tv);
    centerView = findViewById(R.id.dialog_center_view);
    leftButton = findViewById(R.id.dialog_left_bt);
    centerButton = findViewById(R.id.dialog_center_bt);
    rightButton = findViewById(R.id.dialog_right_bt);
    bottomView = findViewById(R.id.dialog_bottom_view);
    bottomLine = findViewById(R.id.dialog_bottom_line);
    applyParams();
  }

  private void setParams(Builder.Params params) {
    this.params = params;
  }

  /**
   * Each section is hidden when it has no data. Title and message count as absent when null or
   * empty, and the custom view when null. A textColor of 0 keeps the layout's color. A textStyle
   * of 0 or less keeps the layout's typeface; for example, 1 (Typeface.BOLD) makes the message
   * bold.
   */
  private void applyParams() {
    bottomLine.setOrientation(this.params.orientation);
    if (TextUtils.isEmpty(params.title)) {
      titleView.setVisibility(View.GONE);
    } else {
      titleView.setText(params.title);
    }
    if (!TextUtils.isEmpty(params.message)) {
      if (params.textColor != 0) {
        contentView.setTextColor(params.textColor);
      }
      if (params.textStyle > 0) {
        contentView.setTypeface(Typeface.defaultFromStyle(params.textStyle));
      }
      contentView.setText(params.message);
    } else {
      contentView.setVisibility(View.GONE);
    }
    if (params.customView != null) {
      centerView.setVisibility(View.VISIBLE);
      // The custom view is added as a child of the center frame, so one View instance can only
      // belong to a single dialog at a time.
      centerView.addView(params.customView);
    } else {
      centerView.setVisibility(View.GONE);
    }
    // Records whether at least one of the three buttons is shown, so the button bar can be hidden
    // when none is.
    boolean showButton = false;
    // Only null hides the button; an empty string still shows it. A null listener with non-null
    // text makes the click do nothing.
    if (params.leftText != null) {
      leftButton.setText(params.leftText);
      leftButton.setOnClickListener(new View.OnClickListener() {

        @Override public void onClick(View view) {
          if (params.leftListener != null) {
            params.leftListener.onClick(view);
          }
        }
      });
      showButton = true;
    } else {
      leftButton.setVisibility(View.GONE);
    }
    if (params.centerText != null) {
      centerButton.setText(params.centerText);
      centerButton.setOnClickListener(new View.OnClickListener() {

        @Override public void onClick(View view) {
          params.centerListener.onClick(view);
        }
      });
      showButton = true;
    } else {
      centerButton.setVisibility(View.GONE);
    }
    if (params.rightText != null) {
      rightButton.setText(params.rightText);
      rightButton.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (params.rightListener != null) {
            params.rightListener.onClick(v);
          }
        }
      });
      showButton = true;
    } else {
      rightButton.setVisibility(View.GONE);
    }
    // With no buttons, both the divider bar and the bottom view are hidden.
    if (!showButton) {
      bottomLine.setVisibility(View.GONE);
      bottomView.setVisibility(View.GONE);
    }
    // This overrides the bottom view visibility set just above. With no buttons and bottomVisible
    // true, the bottom view shows while bottomLine stays hidden.
    if (params.bottomVisible) {
      bottomView.setVisibility(View.VISIBLE);
    } else {
      bottomView.setVisibility(View.GONE);
    }
    // cancelable defaults to true in Params, so back and outside taps dismiss the dialog unless it
    // is changed.
    setCancelable(params.cancelable);
  }

  /**
   * Each setter writes into the single Params and returns this for chaining. Every dialog built
   * from one Builder shares that Params.
   */
  public static class Builder {
    private Context context;
    private final Params params;

    public Builder(Context context) {
      this.context = context;
      params = new Params();
    }

    public Builder setTextColor(int color) {
      params.textColor = color;
      return this;
    }

    public Builder setCustomView(View contextView) {
      params.customView = contextView;
      return this;
    }

    public Builder setMessage(final CharSequence message) {
      params.message = message;
      return this;
    }

    public Builder setLeftButton(CharSequence text, ButtonClickListener listener) {
      params.leftText = text;
      params.leftListener = listener;
      return this;
    }

    public Builder setBottomVisible(boolean visible) {
      params.bottomVisible = visible;
      return this;
    }

    public IosDialog build() {
      IosDialog dialog = new IosDialog(context);
      dialog.setParams(params);
      return dialog;
    }

    public Builder setTextStyle(int style) {
      params.textStyle = style;
      return this;
    }

    /**
     * Unset fields keep Java defaults: null texts, 0 color and style, and orientation 0, which is
     * LinearLayout.HORIZONTAL. cancelable starts true and bottomVisible starts false.
     */
    private class Params {
      // message
      CharSequence message;
      int textColor;
      int textStyle;
      // top
      CharSequence title;
      View customView;

      // left button
      CharSequence leftText;
      ButtonClickListener leftListener;
      // center
      CharSequence centerText;
      ButtonClickListener centerListener;
      // right button
      CharSequence rightText;
      ButtonClickListener rightListener;
      int orientation;
      boolean cancelable = true;
      boolean bottomVisible;
    }

    public Builder setTitle(CharSequence title) {
      params.title = title;
      return this;
    }

    public Builder setRightButton(CharSequence text, ButtonClickListener listener) {
      params.rightText = text;
      params.rightListener = listener;
      return this;
    }
  }

  /**
   * Receives the clicked button. The click wrappers in applyParams only forward the click and
   * never dismiss the dialog.
   */
  public interface ButtonClickListener {
    void onClick(View view);
  }
}
