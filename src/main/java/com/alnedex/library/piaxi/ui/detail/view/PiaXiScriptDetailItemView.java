/*
 * Binds one DramaModel to the page right away, then asks the drama detail service for the full
 * script and fills in its text and BGM only if the answer is for the drama still bound. setData
 * clears the held detail, the text and the BGM label first, so a reused page never shows the
 * previous script while its request is pending. The three buttons read the fields when tapped, so
 * they act on whatever setData and the callback stored last. setBgm updates both the label and the
 * held detail, so a BGM picked later travels with the detail given to the start and BGM listeners.
 */
package com.alnedex.library.piaxi.ui.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnedex.android.api.bean.bgm.BgmBean;
import com.alnedex.android.api.bean.dramalist.DramaModel;
import com.alnedex.android.api.bean.script.ContentsBean;
import com.alnedex.android.api.bean.script.DramaDetailBean;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.service.DramaDetail.DramaDetailService;
import com.alnedex.library.piaxi.R;

import java.util.List;

/**
 * One page of the script detail screen: the script's title and intro at once, its text and BGM
 * once /drama/detail answers, and buttons to start, to see the works of the same script and to
 * pick a BGM.
 */
public class PiaXiScriptDetailItemView extends LinearLayout {
    /**
     * Set by setData. The related button does nothing until it is non-null.
     */
    private DramaModel drama;
    /**
     * Null from setData until a matching detail arrives. During that time the BGM button does
     * nothing and the start button passes null.
     */
    @Nullable
    private DramaDetailBean dramaDetail;
    private int dataId;
    private int itemState;
    private OnStartClickListener startListener;
    private OnRelatedClickListener relatedListener;
    private OnCheckBgmClickListener checkBgmListener;

    public PiaXiScriptDetailItemView(Context context) {
        super(context);
    }

    public PiaXiScriptDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Buttons are looked up after the layout's children are inflated. Listeners are checked on
        // each tap, so they can be set before or after data is bound.
        findViewById(R.id.piaxi_script_start_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other two buttons, start fires even before the detail has loaded, and
                // the listener then receives null.
                if (startListener != null) startListener.onStartClick(dramaDetail);
            }
        });
        findViewById(R.id.piaxi_script_related_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (relatedListener != null && drama != null) relatedListener.onRelatedClick(drama);
            }
        });
        findViewById(R.id.piaxi_script_bgm_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBgmListener != null && dramaDetail != null) checkBgmListener.onCheckBgmClick(dramaDetail);
            }
        });
    }

    @Nullable
    public DramaDetailBean getDramaDetail() {
        return dramaDetail;
    }

    /**
     * dramaDetail must be cleared before setBgm(null). Otherwise setBgm would write null into the
     * previous script's detail object.
     */
    public void setData(@NonNull DramaModel model, @Nullable List<DramaModel> collected, int style, int position, int selectedPosition) {
        this.drama = model;
        this.dramaDetail = null;
        ((TextView) findViewById(R.id.piaxi_script_content)).setText("");
        setBgm(null);
        ((TextView) findViewById(R.id.piaxi_script_title)).setText(model.getTitle());
        ((TextView) findViewById(R.id.piaxi_script_intro)).setText(model.getContent_intro());
        // The callback can arrive after setData has already rebound this page to another drama,
        // which is why onSuccess checks the id.
        AlnedexServiceContext.dramaDetailService().loadData(model.getId(), 0, new DramaDetailService.CallBack() {
            @Override
            public void onSuccess(DramaDetailBean data) {
                // Example: the page is bound to id 7, then rebound to id 9. When the late response
                // for 7 arrives, 7 != 9, so it is dropped and the page keeps waiting for 9.
                if (drama != null && data != null && data.getId() == drama.getId()) {
                    dramaDetail = data;
                    // Each content entry is followed by a newline. Contents "a" and "b" give
                    // "a\nb\n". Null contents leave the text empty.
                    StringBuilder text = new StringBuilder();
                    if (data.getContents() != null) {
                        for (ContentsBean content : data.getContents()) {
                            text.append(content.getContent()).append('\n');
                        }
                    }
                    ((TextView) findViewById(R.id.piaxi_script_content)).setText(text.toString());
                    // dramaDetail is already set here, so setBgm only refreshes the label with the
                    // script's own BGM.
                    setBgm(data.getBgm());
                }
            }

            // On failure the page keeps its cleared text and empty BGM label. dramaDetail stays
            // null, so the BGM button does nothing.
            @Override
            public void onFail(int code, @NonNull String msg) {
            }
        });
    }

    /**
     * Shows the BGM the script uses (or the one just picked).
     */
    public void setBgm(@Nullable BgmBean bgm) {
        // A BGM picked before the detail loads changes only the label. The later onSuccess then
        // replaces it with the script's own BGM.
        if (dramaDetail != null) {
            dramaDetail.setBgm(bgm);
        }
        ((TextView) findViewById(R.id.piaxi_script_bgm)).setText(bgm == null || bgm.getTitle() == null ? "BGM: 无" : "BGM: " + bgm.getTitle());
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public void setItemState(int oldState, int newState) {
        this.itemState = newState;
    }

    public void showItemState(int oldState, int position) {
        findViewById(R.id.piaxi_script_state).setVisibility(VISIBLE);
    }

    /**
     * Stores the new state and hides the state view. showItemState only makes that view visible
     * again.
     */
    public void hideItemState(int newState, int position) {
        this.itemState = newState;
        findViewById(R.id.piaxi_script_state).setVisibility(GONE);
    }

    public void setOnStartClick(@Nullable OnStartClickListener listener) {
        this.startListener = listener;
    }

    public void setOnRelatedClick(@Nullable OnRelatedClickListener listener) {
        this.relatedListener = listener;
    }

    public void setOnCheckBgmClick(@Nullable OnCheckBgmClickListener listener) {
        this.checkBgmListener = listener;
    }

    public interface OnStartClickListener {
        /**
         * Nullable because the start button fires whether or not the detail has loaded.
         */
        void onStartClick(@Nullable DramaDetailBean detail);
    }

    public interface OnRelatedClickListener {
        void onRelatedClick(@NonNull DramaModel drama);
    }

    public interface OnCheckBgmClickListener {
        void onCheckBgmClick(@NonNull DramaDetailBean detail);
    }
}
