/*
 * A bottom sheet for choosing the song source: recommended stations (1) or my likes (2). The
 * caller sets the current type with setSelectedType, then calls show, which posts a highlight
 * update for that type. Tapping a row that differs from the current type updates selectedType,
 * notifies the listener and moves the highlight. Any row tap dismisses the sheet.
 */
package com.obvadex.renrenplay.android.voice.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;

/**
 * 语音歌曲来源
 */
public class VoiceSourceDialog extends BaseDialog {

    /**
     * Starts at 1, so a sheet shown without setSelectedType highlights recommended stations.
     */
    private int selectedType = 1;//1,推荐电台列表；2，我的喜欢；其它值按推荐电台列表显示

    private ImageView ivSelectRecommended;
    private ImageView ivSelectMyLike;
    private TextView tvRecommendedStations;
    private TextView tvMyLike;


    public VoiceSourceDialog(@NonNull Context context) {
        super(context, R.style.shareBottomDialog);
    }

    @Override
    public int getContentLayout() {
        return R.layout.dialog_voice_bottom;
    }

    @Override
    protected void initView(View view) {
        tvRecommendedStations = view.findViewById(R.id.tv_recommended_stations);
        ivSelectRecommended = view.findViewById(R.id.iv_select_recommended);
        tvMyLike = view.findViewById(R.id.tv_my_like);
        ivSelectMyLike = view.findViewById(R.id.iv_select_my_like);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        view.findViewById(R.id.rl_recommended_stations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected only dismisses the sheet. The listener
                // is not called and the views are not changed.
                if (selectedType != 1) {
                    selectedType = 1;
                    if (null != selectListener) {
                        selectListener.onTypeSelected(1);
                    }
                    tvRecommendedStations.setTextColor(getContext().getResources().getColor(R.color.c_9E5D00));
                    ivSelectRecommended.setImageResource(R.drawable.icon_select_voice_list);
                    tvMyLike.setTextColor(getContext().getResources().getColor(R.color.c_333333));
                    ivSelectMyLike.setImageResource(0);
                }
                // Dismisses after every tap on this row, whether or not the selection changed.
                dismiss();
            }
        });
        view.findViewById(R.id.rl_my_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedType != 2) {
                    selectedType = 2;
                    if (null != selectListener) {
                        selectListener.onTypeSelected(2);
                    }
                    tvMyLike.setTextColor(getContext().getResources().getColor(R.color.c_9E5D00));
                    ivSelectMyLike.setImageResource(R.drawable.icon_select_voice_list);
                    tvRecommendedStations.setTextColor(getContext().getResources().getColor(R.color.c_333333));
                    ivSelectRecommended.setImageResource(0);
                }
                dismiss();
            }
        });

        // Back and taps outside both close the sheet, and neither of them notifies the listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window sits at the bottom at full width with no background dim.
            lp.dimAmount = 0f;
            window.setAttributes(lp);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void show() {
        super.show();
        // The highlight is posted to the main handler so it runs after super.show() has returned.
        PlayApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Values 0 and 1 highlight recommended stations. Any other value, for example 2 or
                // 3, highlights my likes.
                if (selectedType == 1 || selectedType == 0) {
                    tvRecommendedStations.setTextColor(getContext().getResources().getColor(R.color.c_9E5D00));
                    ivSelectRecommended.setImageResource(R.drawable.icon_select_voice_list);
                    tvMyLike.setTextColor(getContext().getResources().getColor(R.color.c_333333));
                    ivSelectMyLike.setImageResource(0);
                } else {
                    tvMyLike.setTextColor(getContext().getResources().getColor(R.color.c_9E5D00));
                    ivSelectMyLike.setImageResource(R.drawable.icon_select_voice_list);
                    tvRecommendedStations.setTextColor(getContext().getResources().getColor(R.color.c_333333));
                    ivSelectRecommended.setImageResource(0);
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * 设置选中类型
     */
    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }

    public int getSelectedType() {
        return selectedType;
    }


    private OnTypeSelectListener selectListener;

    public void setSelectListener(OnTypeSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Called with 1 or 2, and only when a tap changes the current selection.
     */
    public interface OnTypeSelectListener {
        void onTypeSelected(int selectType);
    }
}
