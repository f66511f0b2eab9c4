/*
 * Lays out a row of single-character boxes for entering a code and reports the joined code once
 * every box holds a character. Typing in or focusing a box runs updateFocus. It styles the filled
 * boxes and moves focus to the first empty one, and when none is empty it calls getResult for
 * onCodeFinished. The delete key goes through onKey to deleteLastDigit, which clears one box from
 * the end. The settings fields are read only when the constructor builds the boxes, so changing
 * them afterwards does not alter existing boxes.
 */
package com.obvadex.renrenplay.android.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renrenplay.android.R;

import java.lang.reflect.Field;

public class VerifyCodeView extends LinearLayout
        implements TextWatcher, View.OnKeyListener, View.OnFocusChangeListener {
    private Context context;
    private OnCodeFinishListener onCodeFinishListener;
    /**
     * Time of the last accepted delete, in milliseconds. The starting value of 0 lets the first
     * delete through.
     */
    private long lastDeleteTime = 0;
    /**
     * 验证码长度
     */
    private int mEtNumber;
    /**
     * 验证码框输入类型
     */
    private InputType mEtInputType;
    /**
     * 验证码框宽度 int
     */
    private int mEtWidth;
    /**
     * 验证码框字体颜色 color
     */
    private int mEtTextColor;
    /**
     * 验证码框字体大小
     */
    private float mEtTextSize;
    /**
     * 验证码框背景 drawable
     */
    private int mEtTextBg;
    /**
     * 光标样式 drawable
     */
    private int mCursorDrawable;

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Unset attributes default to 4 boxes, NUMBER input, dp_38 width, sp_27 text size, the
        // shape_3_f7f8f9 background and no cursor drawable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeView);
        int number = typedArray.getInteger(R.styleable.vericationCodeView_vcv_number, 4);
        int inputTypeIndex = typedArray.getInt(R.styleable.vericationCodeView_vcv_inputType, InputType.NUMBER.ordinal());
        // The attribute is read as an enum ordinal, so 2 selects TEXT and a value outside 0 to 3
        // throws ArrayIndexOutOfBoundsException.
        InputType inputType = InputType.values()[inputTypeIndex];
        int width = typedArray.getDimensionPixelSize(R.styleable.vericationCodeView_vcv_width, (int) getResources().getDimension(R.dimen.dp_38));
        int textColor = typedArray.getColor(R.styleable.vericationCodeView_vcv_textColor, 0XFFFFFF00);
        float textSize = typedArray.getDimensionPixelSize(R.styleable.vericationCodeView_vcv_textSize, (int) getResources().getDimension(R.dimen.sp_27));
        int textBg = typedArray.getResourceId(R.styleable.vericationCodeView_vcv_textBackground, R.drawable.shape_3_f7f8f9);
        int cursorDrawable = typedArray.getResourceId(R.styleable.vericationCodeView_vcv_cursorDrawable, 0);
        typedArray.recycle();
        setmEtNumber(number);
        setmEtInputType(inputType);
        setmEtWidth(width);
        setmEtTextColor(textColor);
        setmEtTextSize(textSize);
        setmEtTextBg(textBg);
        // The settings must be stored before addEditTexts, which reads them for every box.
        setmCursorDrawable(cursorDrawable);
        addEditTexts();
    }

    /**
     * Walks the boxes in order, and each filled box loses its cursor and gets the filled
     * background. The first empty box gets the cursor, the empty background and focus, and the
     * method stops there. For boxes "1", "2", "", "", box 2 takes focus. Because onFocusChange
     * also calls this method, focusing any box sends focus on to the first empty box.
     */
    private void updateFocus() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            EditText editText = (EditText) getChildAt(i);
            if (editText.getText().length() < 1) {
                editText.setCursorVisible(true);
                editText.setBackground(getResources().getDrawable(R.drawable.shape_3_f7f8f9));
                editText.requestFocus();
                return;
            }
            editText.setCursorVisible(false);
            editText.setBackground(getResources().getDrawable(R.drawable.shape_stroke_1_radius_3_fffaf3));
        }
        // 全部填满后回调结果
        if (((EditText) getChildAt(mEtNumber - 1)).getText().length() > 0) {
            // Reached only when no box was empty, so the code is complete.
            getResult();
        }
    }

    /**
     * 验证框参数设置
     */
    @SuppressWarnings({"deprecation"})
    private void initEditText(final EditText editText, final int i) {
        // Each box gets 11 dp on both sides and a fixed dp_43 height, and its width comes from
        // mEtWidth.
        int margin = DimensionUtils.instance().dip2px(getContext(), 11f);
        DimensionUtils.instance().dip2px(getContext(), 8f);
        LayoutParams params = new LayoutParams(mEtWidth, (int) getResources().getDimension(R.dimen.dp_43));
        params.leftMargin = margin;
        params.rightMargin = margin;
        params.gravity = Gravity.CENTER;
        editText.setLayoutParams(params);
        editText.setGravity(Gravity.CENTER);
        editText.setId(i);
        editText.setCursorVisible(true);
        editText.setMaxEms(1);
        editText.setTextColor(mEtTextColor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEtTextSize);
        editText.setMaxLines(1);
        // LengthFilter(1) keeps each box to one character, so typing one character fills the box
        // and afterTextChanged moves on.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        // The enum maps to TYPE_CLASS_NUMBER or TYPE_CLASS_TEXT, with the password variations
        // added for the two password types.
        switch (mEtInputType) {
            case NUMBER:
                editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                break;
            case TEXT:
                editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
                break;
            case TEXTPASSWORD:
                editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT
                        | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case NUMBERPASSWORD:
                editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER
                        | android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
        }
        editText.setPadding(0, 0, 0, 0);
        editText.setOnKeyListener(this);
        editText.setBackgroundResource(mEtTextBg);
        editText.setIncludeFontPadding(false);
        // A nonzero cursor drawable is written into TextView's private mCursorDrawableRes field by
        // reflection. If that field is absent or can't be set, the exception is caught and the box
        // keeps its default cursor.
        if (mCursorDrawable != 0) {
            try {
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                field.set(editText, mCursorDrawable);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
        }


        // These listeners send every box's text changes and focus changes back to this view.
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(this);
        editText.setOnKeyListener(this);
    }

    /**
     * 添加验证框
     */
    @SuppressLint("ResourceAsColor")
    private void addEditTexts() {
        // Child index equals box index. The other methods cast every child to EditText, so no
        // other views may be added to this layout.
        for (int i = 0; i < mEtNumber; i++) {
            EditText editText = new EditText(context);
            initEditText(editText, i);
            addView(editText);
            if (i == 0) {
                editText.setFocusable(true);
            }
        }
    }

    /**
     * 拼接验证码
     */
    private void getResult() {
        // Joins the box texts in order, so boxes 1, 2, 3, 4 give "1234".
        StringBuffer result = new StringBuffer();
        String digit;
        for (int i = 0; i < mEtNumber; i++) {
            digit = ((EditText) getChildAt(i)).getText() + "";
            result.append(digit);

        }
        if (onCodeFinishListener != null) {
            onCodeFinishListener.onCodeFinished(result.toString());
        }
    }

    /**
     * 删除
     */
    public void deleteLastDigit() {
        // Scans from the end, clears only the last non-empty box and then calls onDelete.
        EditText editText;
        String digit;
        // If the last accepted delete was at 1000 ms, a press at 1050 ms is dropped and a press at
        // 1150 ms clears a box.
        long del = System.currentTimeMillis();
        // If every box is empty, the loop ends without clearing anything or calling onDelete.
        for (int i = mEtNumber - 1; i >= 0; i--) {
            editText = (EditText) getChildAt(i);
            digit = editText.getText() + "";
            if (digit.length() >= 1) {
                // onKey deletes on key down only, so a single press clears one box. Deletes within
                // 100 ms of the previous one are also ignored.
                if ((del - lastDeleteTime > 100)) {
                    editText.setText("");
                    editText.setCursorVisible(true);
                    editText.requestFocus();
                    // Clearing text does not reach updateFocus, because afterTextChanged skips
                    // empty text, so it is called here when the last box is cleared.
                    if (i == (mEtNumber - 1)) {
                        updateFocus();
                    }
                    lastDeleteTime = del;
                    if (onCodeFinishListener != null) {
                        onCodeFinishListener.onDelete();
                    }
                    break;
                } else {
                    break;
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text, as left by a deletion or by clearCode, does not move focus.
        if (editable.length() != 0) {
            updateFocus();
        }
    }

    /**
     * 清空
     */
    public void clearCode() {
        EditText editText;
        String digit;
        // Runs from last to first, so focus ends on the first box that held text. Every box
        // returns to the empty background, and onDelete is not called.
        for (int i = mEtNumber - 1; i >= 0; i--) {
            editText = (EditText) getChildAt(i);
            editText.setBackground(getResources().getDrawable(R.drawable.shape_3_f7f8f9));
            digit = editText.getText() + "";
            if (digit.length() >= 1) {
                editText.setText("");
                editText.setCursorVisible(true);
                editText.requestFocus();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * 设置验证码
     */
    public void setCode(String code){
        int count = getChildCount();
        // A code whose length differs from the box count is ignored, and a null code throws
        // NullPointerException.
        if (count != code.length()){
            return;
        }
        for (int i = 0; i < count; i++) {
            EditText editText = (EditText) getChildAt(i);
            editText.setCursorVisible(false);
            editText.setBackground(getResources().getDrawable(R.drawable.shape_stroke_1_radius_3_fffaf3));
            editText.requestFocus();
            // Each setText fires afterTextChanged, so filling the last box completes the row and
            // onCodeFinished receives the code.
            editText.setText(code.substring(i, i + 1));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the boxes change state; this layout's own enabled flag is not updated.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            view.setEnabled(enabled);
        }
    }

    public OnCodeFinishListener getOnCodeFinishListener() {
        return onCodeFinishListener;
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }


    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            updateFocus();
        }
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only the key-down of the delete key acts. Returning false leaves the event to the
        // EditText's own handling.
        if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            deleteLastDigit();
        }
        return false;
    }

    /**
     * onCodeFinished gets all boxes joined in order. onDelete follows each single-box
     * deletion in deleteLastDigit, but not clearCode.
     */
    public interface OnCodeFinishListener {
        void onCodeFinished(String content);

        void onDelete();
    }


    /**
     * The order of the constants matters, because vcv_inputType is read as an ordinal.
     */
    public enum InputType {
        NUMBER, NUMBERPASSWORD, TEXT, TEXTPASSWORD
    }

    public int getmEtWidth() {
        return mEtWidth;
    }

    /**
     * These setters only store values; boxes already built keep the settings they were created
     * with.
     */
    public void setmEtWidth(int mEtWidth) {
        this.mEtWidth = mEtWidth;
    }

    public int getmEtNumber() {
        return mEtNumber;
    }

    public void setmEtNumber(int mEtNumber) {
        this.mEtNumber = mEtNumber;
    }

    public int getmEtTextColor() {
        return mEtTextColor;
    }

    public void setmEtTextColor(int mEtTextColor) {
        this.mEtTextColor = mEtTextColor;
    }

    public float getmEtTextSize() {
        return mEtTextSize;
    }

    public void setmEtTextSize(float mEtTextSize) {
        this.mEtTextSize = mEtTextSize;
    }

    public int getmEtTextBg() {
        return mEtTextBg;
    }

    public void setmEtTextBg(int mEtTextBg) {
        this.mEtTextBg = mEtTextBg;
    }

    public InputType getmEtInputType() {
        return mEtInputType;
    }

    public void setmEtInputType(InputType mEtInputType) {
        this.mEtInputType = mEtInputType;
    }

    public int getmCursorDrawable() {
        return mCursorDrawable;
    }

    public void setmCursorDrawable(int mCursorDrawable) {
        this.mCursorDrawable = mCursorDrawable;
    }
}
