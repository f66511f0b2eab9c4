/*
 * Shows a modal dialog listing task rewards in a grid of at most three columns, closed by its OK
 * button. The constructor fills the grid. initListener wires the dismiss, and initView sizes the
 * window to 80% of the screen width with a strong dim.
 */
package com.obvadex.renrenplay.android.home.views;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.home.adapters.RewardAdapter;
import com.obvadex.renrenplay.android.home.beans.RewardBean;
import com.obvadex.renrenplay.android.util.ScreenUtils;

import java.util.List;

public class RewardDialog2 extends BaseDialog {

    /**
     * findViewById here only works if the content from getContentLayout is already set when super
     * returns. The list must be non-null and non-empty, since a span count of 0 makes
     * GridLayoutManager throw.
     */
    public RewardDialog2(@NonNull Context context, List<RewardBean> list) {
        super(context);
        RecyclerView rewardView = findViewById(R.id.rv_task_reward);
        int size = list.size();
        // The column count is the reward count capped at 3. For example, 2 rewards give 2 columns,
        // and 5 rewards give 3 columns over 2 rows.
        if (size > 3) {
            size = 3;
        }
        rewardView.setLayoutManager(new GridLayoutManager(getContext(), size));
        RewardAdapter rewardAdapter = new RewardAdapter(list);
        rewardView.setAdapter(rewardAdapter);
    }

    @Override
    public int getContentLayout() {
        return R.layout.dlg_task_reward;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The OK button only dismisses the dialog. Nothing is reported back to the caller.
        findViewById(R.id.tv_task_reward_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void initView(View layout) {
        int windowWidth = ScreenUtils.getScreenWidth(context);
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The width is 80% of the screen, truncated. For example, 1080 px gives 864 px.
            layoutParams.width = (int) (windowWidth * 0.8);
            layoutParams.dimAmount = 0.8f;
            window.setAttributes(layoutParams);
        }

    }
}
