/*
 * Builds a title bar from an inflated layout, set up by XML attributes for the title, its colour,
 * the save text, the save enabled state and a white mode with its own cancel icon. Cancel, the
 * text save button and an image-save button with a count badge all report to one TitleBarListener,
 * and title taps reach it only when it also implements OnTitleBarClickListener. An origin toggle
 * keeps its own selected state and can show a size in megabytes. Callers switch between the two
 * save controls and update them through the public setters.
 */
package com.obvadex.renrenplay.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.obvadex.renrenplay.android.R;

import java.text.DecimalFormat;

public class TitleBarLayout extends LinearLayout {

    private ImageView cancelButton;
    private TextView saveButton;
    private TextView saveImgCountText;
    private TextView saveImgOkText;
    private LinearLayout saveImgLayout;
    private TextView originSizeText;
    private LinearLayout originLayout;
    private View originChecked;
    private TextView titleText;
    private TextView aboveTitleText;

    private String title;
    private boolean saveEnabled;
    private String saveText;
    private boolean whiteTitle;

    /**
     * One listener for cancel, both save controls and title taps; while null, clicks do nothing.
     */
    TitleBarListener listener;

    int titleTextColor;

    Drawable cancelDrawable;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // All values are copied into fields before recycle.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarLayout);
        saveEnabled = typedArray.getBoolean(R.styleable.TitleBarLayout_tbl_saveEnabled, true);

        title = typedArray.getString(R.styleable.TitleBarLayout_tbl_title);
        saveText = typedArray.getString(R.styleable.TitleBarLayout_tbl_saveText);
        cancelDrawable = typedArray.getDrawable(R.styleable.TitleBarLayout_tbl_cancelDrawable);
        // Applies unless whiteTitle is set, which overrides it in initViews.
        titleTextColor = typedArray.getColor(R.styleable.TitleBarLayout_tbl_titleTextColor, getResources().getColor(R.color.c_323232));
        whiteTitle = typedArray.getBoolean(R.styleable.TitleBarLayout_tbl_whiteTitle, false);
        typedArray.recycle();

        // Inflating with a null root drops the layout's own root params, so width and height are
        // given here. initViews must come next, since it finds the inflated children, and
        // bindClickListeners after it, since it uses the views initViews assigns.
        addView(View.inflate(context, R.layout.title_bar_layout, null), new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        initViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSave();
                }
            }
        });

        // Same callback as the text save button. Setting a click listener also makes the layout
        // clickable, which showSaveImgLayout turns off again until setImageSaveEnable(true).
        saveImgLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSave();
                }
            }
        });

        titleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // A plain TitleBarListener gets no title callback.
                    if (listener instanceof OnTitleBarClickListener) {
                        ((OnTitleBarClickListener) listener).onTitleClick();
                    }
                }
            }
        });
    }

    private void initViews() {
        cancelButton = findViewById(R.id.txCancel);
        saveButton = findViewById(R.id.txSave);
        titleText = findViewById(R.id.txTitle);
        originSizeText = findViewById(R.id.txShowOrigin);
        titleText.setText(title);
        titleText.setTextColor(titleTextColor);
        aboveTitleText = findViewById(R.id.above_title);
        saveButton.setEnabled(saveEnabled);

        // White mode replaces the configured title colour, and is the only case where the cancel
        // drawable attribute is applied.
        if (whiteTitle) {
            titleText.setTextColor(getResources().getColor(R.color.white));
            if (cancelDrawable != null) {
                cancelButton.setImageDrawable(cancelDrawable);
            }
        }

        if (!TextUtils.isEmpty(saveText)) {
            saveButton.setText(saveText);
        } else {
            // An empty or missing save text falls back to a fixed default label.
            saveButton.setText("完成");
        }

        saveImgLayout = findViewById(R.id.llSaveImg);
        saveImgCountText = findViewById(R.id.tvSaveImgCount);
        saveImgOkText = findViewById(R.id.tvSaveImgOK);

        originLayout = findViewById(R.id.txOrigin);
        originChecked = findViewById(R.id.txOriginChecked);
        // Only flips the selected state; nothing is notified, so callers read isOriginChecked.
        originLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                originChecked.setSelected(!originChecked.isSelected());
            }
        });
    }

    ////////// 选中原图
    public boolean isOriginChecked() {
        return originChecked.isSelected();
    }

    ////////// 显示带图片数量的button
    public void showSaveImgLayout() {
        // Swaps the text save button for the counted layout, which starts unclickable with the
        // disabled look and no count until setImageSaveCount gets 1 or more.
        saveImgLayout.setVisibility(VISIBLE);
        saveButton.setVisibility(GONE);

        saveImgLayout.setClickable(false);
        saveImgLayout.setBackgroundResource(R.drawable.shape_rect_bc_stroke);
        saveImgOkText.setVisibility(View.VISIBLE);
        saveImgOkText.setEnabled(false);
        saveImgCountText.setVisibility(GONE);
    }

    ////////// 显示原图选项与大小
    public void showOriginLayout() {
        originLayout.setVisibility(VISIBLE);
    }

    public TextView getAboveTitle() {
        return aboveTitleText;
    }

    public TextView getTxTitle() {
        return titleText;
    }

    public void setAboveTitleText(String content) {
        aboveTitleText.setText(content);
    }

    public void setImageSaveCount(int count) {
        // Zero and negative counts hide the badge.
        if (count < 1) {
            saveImgCountText.setVisibility(GONE);
        } else {
            saveImgCountText.setVisibility(VISIBLE);
            saveImgCountText.setText(String.valueOf(count));
        }
    }

    public void setImageSaveEnable(boolean enable) {
        saveImgLayout.setClickable(enable);
        // Clickability, background and text state change together, so the look matches whether a
        // tap reaches onSave.
        saveImgLayout.setBackgroundResource(enable ? R.drawable.shape_rect_358_stroke : R.drawable.shape_rect_bc_stroke);
        saveImgOkText.setEnabled(enable);
    }

    public void setOnTitleBarClickListener(TitleBarListener listener) {
        // Replaces any earlier listener.
        this.listener = listener;
    }


    public void setOriginSize(long length) {
        // Length is in bytes, divided by 1024*1024 and shown with one decimal; e.g. 1572864 bytes
        // shows 1.5. Zero shows the label with no size.
        if (length == 0) {
            originSizeText.setText("原图");
        } else {
            DecimalFormat df = new DecimalFormat("0.0");//格式化小数
            String num = df.format((double) length * 1f / (1024 * 1024));
            originSizeText.setText("原图（" + num + "MB）");
        }
    }

    public void setSaveEnable(boolean enable) {
        saveButton.setEnabled(enable);
    }

    public void setSaveText(String saveText) {
        saveButton.setText(saveText);
    }

    public void setSaveVisible(boolean visible) {
        // Also toggles the count text, overriding what setImageSaveCount set; saveImgLayout is
        // left as it is.
        saveButton.setVisibility(visible ? VISIBLE : GONE);
        saveImgCountText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public interface TitleBarListener {
        void onSave();

        void onCancel();
    }

    public interface OnTitleBarClickListener extends TitleBarListener {
        void onTitleClick();
    }

}
