/*
 * Backpack screen that shows the gold-coin and diamond balances. It loads goods categories through
 * MallGoodsPresenter into a vertical list and switches to an empty layout when no category holds
 * goods. initData first closes every earlier instance recorded in
 * ChatStateHolder.backPackActivities and registers itself, and onBackPressed unregisters it. Goods
 * changes reported through the adapter's dialog listener set result code 910 for the caller, which
 * startForResult launches with request code 909.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.adapter3.MallCategoryAdapter;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.presenter.MallGoodsPresenter;
import com.obvadex.renrenplay.android.report.views.MallGoodsView;
import com.obvadex.renrenplay.android.mine.beans.MallGoodsBean;
import com.obvadex.renrenplay.android.util.UserBadgeHelper;
import com.obvadex.renrenplay.android.views.BackPackGoodsDialog;
import com.obvadex.renrenplay.android.views.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class BackPackActivity extends BaseActivity<MallGoodsPresenter> implements MallGoodsView {
    @BindView(R.id.tv_account_diamond)
    TextView tv_account_diamond;
    @BindView(R.id.rcv_backpack)
    RecyclerView rcv_backpack;
    @BindView(R.id.ll_not_data_layout)
    LinearLayout llNotDataLayout;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tl_title_layout)
    TitleLayout tlTitleLayout;
    private MallCategoryAdapter adapter;

    /**
     * The null checks let this run even when the bound views are absent. Both numbers are read
     * fresh from UserSessionManager on each call.
     */
    private void refreshAccountInfo() {
        if (tvAccountBalance != null) {
            tvAccountBalance.setText(UserBadgeHelper.getInstance().formatNumber(UserSessionManager.getInstance().getGoldCoin()));
        }
        if (tv_account_diamond != null) {
            tv_account_diamond.setText(UserBadgeHelper.getInstance().formatNumber(UserSessionManager.getInstance().getDiamond()));
        }
    }


    /**
     * Callers get result 910 back once goods have changed here.
     */
    public static void startForResult(Activity activity) {
        Intent intent = new Intent(activity, BackPackActivity.class);
        activity.startActivityForResult(intent, 909);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_back_pack;
    }

    @Override
    public void showRootLayoutStatus(int showType) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Earlier instances are closed before this one registers, so afterwards the list holds
        // only this activity. A missing list is created fresh.
        if (!ListUtils.isEmpty(ChatStateHolder.backPackActivities)) {
            // onBackPressed removes the instance from the list, so a copy is walked.
            for (BackPackActivity activity : new ArrayList<>(ChatStateHolder.backPackActivities)) {
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
            ChatStateHolder.backPackActivities.clear();
        }
        if (ChatStateHolder.backPackActivities == null) {
            ChatStateHolder.backPackActivities = new ArrayList<>();
        }
        ChatStateHolder.backPackActivities.add(this);
        refreshAccountInfo();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcv_backpack.setLayoutManager(linearLayoutManager);
        rcv_backpack.setHasFixedSize(true);
        rcv_backpack.setNestedScrollingEnabled(false);
        // Keeps up to 200 off-screen item views before recycling. With nested scrolling off, the
        // list does not pass scroll deltas to a scrolling parent.
        rcv_backpack.setItemViewCacheSize(200);
        adapter = new MallCategoryAdapter(this, new BackPackGoodsDialog.GoodsDialogListener(){

            // Both overloads set the same result code 910 and do not reload this list.
            @Override
            public void onGoodsChanged() {
                setResult(910);
            }

            @Override
            public void onGoodsChanged(int goodsType) {
                setResult(910);
            }
        });
        rcv_backpack.setAdapter(adapter);
        // Save opens the mall home. Cancel goes through onBackPressed so the instance leaves the
        // shared list.
        tlTitleLayout.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {
                MallHomeActivity.start(BackPackActivity.this);
            }

            @Override
            public void onCancel() {
                BackPackActivity.this.onBackPressed();
            }
        });
        if (getPresenter() != null) {
            getPresenter().loadMallGoods(1);
        }
    }

    @Override
    protected MallGoodsPresenter createPresenter() {
        return new MallGoodsPresenter(this, this, initTag());
    }

    /**
     * Callback of the MallGoodsView interface this activity implements.
     */
    @Override
    public void showGoods(List<MallGoodsBean> data) {
        // isNull stays true for a null or empty list and when every category's goods list is
        // empty. For example, categories with goods [] and [a] count as non-empty. In the empty
        // case the adapter keeps its old data and is only hidden.
        boolean isNull = true;
        if (!ListUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                if (!ListUtils.isEmpty(data.get(i).goods)) {
                    isNull = false;
                }
            }
        }
        if (isNull) {
            llNotDataLayout.setVisibility(View.VISIBLE);
            rcv_backpack.setVisibility(View.GONE);
        } else {
            llNotDataLayout.setVisibility(View.GONE);
            rcv_backpack.setVisibility(View.VISIBLE);
            adapter.setNewInstance(data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 909 with result 724 reloads the goods and the balances, and request 723 with
        // result 724 refreshes only the balances. Other results for these requests are ignored.
        switch (requestCode) {
            case 909:
                if (resultCode != 724) {
                    return;
                }
                if (getPresenter() != null) {
                    getPresenter().loadMallGoods(1);
                }
                refreshAccountInfo();
                break;
            case 723:
                if (resultCode == 724) {
                    refreshAccountInfo();
                }
                break;
            case BackPackClassDetailActivity.REQUEST_CODE:
                if (data != null) {
                    data.getIntExtra("checkDressId", -1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does not call super. It unregisters this instance from the shared list and then finishes.
     */
    @Override
    public void onBackPressed() {
        if (ChatStateHolder.backPackActivities != null) {
            ChatStateHolder.backPackActivities.remove(this);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_account_diamond, R.id.tv_account_balance, R.id.tv_backpack_gomall, R.id.tv_backpack_gomall2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_account_diamond: {
                RechargeActivity.startRecharge(this);
            }
            break;
            case R.id.tv_backpack_gomall:
            case R.id.tv_backpack_gomall2:
                MallHomeActivity.start(this);
                break;
            case R.id.tv_account_balance:
                MoreGoodsActivity.openIfAllowed(this);
                break;
        }
    }

}
