/*
 * Shows a list of rewards in a three-column grid, with an OK button that closes the dialog.
 * initView sets the grid layout on rv_reward, and setRewards installs a fresh RewardAdapter
 * holding the given list.
 */
package com.obvadex.renrenplay.android.desktop.views;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.adapter.RewardAdapter;
import com.obvadex.renrenplay.android.home.beans.RewardBean;

import java.util.List;

public class RewardDialog extends BaseDialog {

    @BindView(R.id.rv_reward)
    RecyclerView rv_reward;

    public RewardDialog(@NonNull Context context) {
        super(context);

    }

    /**
     * Needs rv_reward already bound by RewardDialog_ViewBinding, since the field is null until
     * then; each call replaces the adapter rather than updating the old one.
     */
    public void setRewards(List<RewardBean> beans) {
        RewardAdapter adapter = new RewardAdapter();
        adapter.setNewInstance(beans);
        rv_reward.setAdapter(adapter);
    }

    @Override
    public int getContentLayout() {
        return R.layout.dlg_reward;
    }

    @Override
    protected void initView(View root) {
        // Three columns, so seven rewards fill two full rows and put one item on a third.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rv_reward.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_reward_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
