/*
 * Text field with a clear icon in the right compound-drawable slot, shown only while the field has
 * focus and holds text; tapping that icon empties the field. It listens to its own focus and text
 * changes to keep the icon in step. The right slot is also the hit-test state: a tap clears text
 * only while the icon is drawn. A horizontal shake animation is also provided.
 */
package com.obvadex.renrenplay.android.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renrenplay.android.R;

/**
 * 带清除按钮的输入框
 */
public class MyEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * 删除按钮的引用
     */
    private Drawable clearIcon;
    /**
     * 控件是否有焦点
     */
    private boolean hasFocus;

    public MyEditText(Context context) {
        this(context, null);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView();
    }

    private void setupView() {
        // setTextCursorDrawable exists only from API 29.
        if (Build.VERSION.SDK_INT >= 29) {
            setTextCursorDrawable(R.drawable.shape_edit_cursor);
        }
        // Index 2 is the right slot; a right drawable from XML is reused, otherwise the default
        // clear icon is loaded.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.et_clear);
        }
        // setCompoundDrawables draws with the given bounds, so they must be set first.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setCompoundDrawablePadding(DimensionUtils.instance().dip2px(getContext(), 5));
        setClearIconVisible(false);
        // The field registers itself as its own focus listener; setting another focus listener
        // later replaces it, and the icon stops following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public void shake() {
        this.setAnimation(createShakeAnimation(5));
    }

    public Animation createShakeAnimation(int counts) {
        // CycleInterpolator turns the 10 px move into counts swings between -10 and +10 px over
        // 1000 ms; with 5, each swing takes 200 ms.
        Animation translateAnimation = new TranslateAnimation(0.0f, 10.0f, 0.0f, 0.0f);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        // Losing focus always hides the icon.
        setClearIconVisible(hasFocus ? getText().length() > 0 : false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text set while unfocused does not show the icon.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The hit area runs from where the right padding area starts to the inner edge of
                // the plain padding, which is the icon column. Example: width 300, padding 10,
                // total right padding 55 clears on x between 245 and 290.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    // Clearing fires onTextChanged with length 0, which hides the icon while
                    // focused; the event still goes to super.
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible
     */
    protected void setClearIconVisible(boolean visible) {
        // Only the right slot changes; the other three drawables are kept.
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }
}
