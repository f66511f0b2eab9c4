/*
 * Builds a simpler title bar from an inflated layout: a title, an optional share text button, an
 * optional refresh icon and a back button, chosen by XML attributes, with optional top padding for
 * the status bar. Share and refresh both call TitleLayoutListener.onSave and back calls onCancel,
 * each only while a listener is set.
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
import com.obvadex.renrenplay.android.util.ScreenUtils;

public class TitleLayout extends LinearLayout {

    private TextView saveButton;
    private TextView titleText;
    private String title;

    TitleLayoutListener listener;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read into locals and handed to initViews, so only the title is kept as a
        // field.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);

        title = typedArray.getString(R.styleable.TitleLayout_tl_title);
        //显示分享按钮
        boolean showShare = typedArray.getBoolean(R.styleable.TitleLayout_tl_showShare, false);
        String shareText = typedArray.getString(R.styleable.TitleLayout_tl_shareText);
        //显示刷新数据
        boolean showRefresh = typedArray.getBoolean(R.styleable.TitleLayout_tl_showRefresh, false);
        // 顶部padding
        boolean showTopPadding = typedArray.getBoolean(R.styleable.TitleLayout_tl_showTopPadding, false);
        Drawable refreshDrawable = typedArray.getDrawable(R.styleable.TitleLayout_tl_refreshDrawable);
        typedArray.recycle();
        View view = View.inflate(context, R.layout.view_titlelayout, null);
        if (showTopPadding) {
            // Pushes the content down by the status bar height that ScreenUtils reports.
            view.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        }
        // A null-root inflate drops the layout's root params, so full width and content height are
        // set here.
        addView(view, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        initViews(view, showShare, showRefresh, shareText, refreshDrawable);
    }

    private void initViews(View view, boolean showShare, boolean showRefresh, String shareText, Drawable refreshDrawable) {
        titleText = view.findViewById(R.id.tv_title);
        titleText.setText(title);
        saveButton = view.findViewById(R.id.tv_save);
        // Without the attribute the button keeps the visibility the layout gives it; an empty
        // share text keeps the layout's text.
        if(showShare){
            saveButton.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(shareText)){
                saveButton.setText(shareText);
            }
        }
        // Bound even while hidden, so setSaveVisibility can later show a working button.
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSave();
                }
            }
        });
        ImageView imgRefresh = view.findViewById(R.id.iv_refresh);
        if(showRefresh){
            imgRefresh.setVisibility(View.VISIBLE);
            if(refreshDrawable != null){
                imgRefresh.setImageDrawable(refreshDrawable);
            }
        }
        // The refresh icon also reports onSave, so a listener cannot tell it apart from the share
        // button.
        imgRefresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSave();
                }
            }
        });
        // The back arrow maps to onCancel.
        findViewById(R.id.iv_title_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public void setSaveVisibility(boolean visibility){
        // GONE, so the hidden button takes no space.
        saveButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }


    public void setOnTitleBarClickListener(TitleLayoutListener listener) {
        // Replaces any earlier listener; null silences all three buttons.
        this.listener = listener;
    }

    public void setSaveEnable(boolean enable) {
        if (saveButton != null) {
            saveButton.setEnabled(enable);
        }
    }

    public void setSaveText(String saveText) {
        if(saveButton != null){
            saveButton.setText(saveText);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if(titleText != null){
            titleText.setText(title);
        }
    }

    public interface TitleLayoutListener {
        void onSave();

        void onCancel();
    }
}
