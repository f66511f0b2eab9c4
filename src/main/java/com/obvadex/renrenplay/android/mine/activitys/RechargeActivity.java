/*
 * Shows a three-column grid of recharge options loaded by RechargePresenter and, when one is
 * tapped, asks the presenter for a payment dialog. Once that dialog reports a coin change, the
 * page closes with RESULT_CODE_RECHARGE. rechargeType selects which balance is displayed and is
 * passed both to the list request and to the dialog. The static entry points never start this
 * activity: each path ends in a toast, or in nothing when there is neither a current nor a paused
 * activity.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.adapter3.RechargeAdapter;
import com.obvadex.renrenplay.android.presenter.RechargePresenter;
import com.obvadex.renrenplay.android.report.views.RechargeView;
import com.obvadex.renrenplay.android.mine.beans.RechargeBean;
import com.obvadex.renrenplay.android.mine.views.SelectPayDialog;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;

import java.util.List;

public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeView {

    @BindView(R.id.tv_recharge_balance)
    TextView tv_recharge_balance;

    @BindView(R.id.rv_recharge)
    RecyclerView rv_recharge;

    @BindView(R.id.tv_recharge_balancetitle)
    TextView tv_recharge_balancetitle;
    /**
     * Defaults to 0 and is replaced only from the "recharge_type" key of a restored state bundle;
     * with 0, neither balance branch in setupRecyclerView runs and the labels keep their layout
     * text.
     */
    private int rechargeType = 0;
    private RechargeAdapter adapter;
    public final static int REQUEST_CODE_RECHARGE = 723;
    /**
     * Set as the activity result just before finish when a payment changes the coin count.
     */
    public final static int RESULT_CODE_RECHARGE = 724;

    @Override
    public int getContentLayout() {
        return R.layout.act_recharge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            rechargeType = savedInstanceState.getInt("recharge_type");
        }
        // The adapter must exist before the list request, so that showRechargeList has somewhere
        // to put the result.
        setupRecyclerView();
        if (getPresenter() != null) {
            getPresenter().loadRechargeList(rechargeType);
        }
    }

    /**
     * 初始化布局管理器
     */
    private void setupRecyclerView() {
        //展示余额，根据充值类型（2 金币，3 钻石）展示
        if(rechargeType==2){
             tv_recharge_balance.setText(String.valueOf(UserSessionManager.getInstance().getGoldCoin()));
             tv_recharge_balancetitle.setText("当前金币余额");
        }else if(rechargeType==3){
            tv_recharge_balance.setText(String.valueOf(UserSessionManager.getInstance().getDiamond()));
            tv_recharge_balancetitle.setText("当前钻石余额");
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rv_recharge.setLayoutManager(layoutManager);
        // The adapter starts empty; showRechargeList fills it when the presenter responds.
        adapter = new RechargeAdapter();
        rv_recharge.setAdapter(adapter);
        TitleLayout titleLayout = findViewById(R.id.titleview_recharge);
        titleLayout.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {
            }

            @Override
            public void onCancel() {
                RechargeActivity.this.finish();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (getPresenter() != null) {
                    // The click parameter named adapter shadows the field, so the field is named
                    // explicitly; the item at position is cast to RechargeBean and passed along
                    // with rechargeType.
                    getPresenter().showPayDialog(RechargeActivity.this, (RechargeBean) RechargeActivity.this.adapter.getItem(position), rechargeType, new SelectPayDialog.CoinsChangeListener() {
                        @Override
                        public void onCoinsChanged(long coins) {
                            // Any coin change reported by the dialog ends the page and hands
                            // RESULT_CODE_RECHARGE to the activity that started it for a result.
                            RechargeActivity.this.setResult(RESULT_CODE_RECHARGE);
                            RechargeActivity.this.finish();
                        }
                    });
                }

            }
        });
    }

    public static void openRecharge(){
        // Three outcomes: a current activity goes to startRecharge; no current and no paused
        // activity returns silently; a paused activity alone gets the toast directly.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity != null) {
            RechargeActivity.startRecharge(activity);
        }else if(ActivityStack.getInstance().getPausedActivity() == null){
            return;
        }else{
            if(ChatStateHolder.youthModeOn){
                ToastUtils.showShortToast("青少年模式下不能充值");
            }else{
                ToastUtils.showShortToast("内测期间不开放充值");
            }
        }
    }

    public static void startRecharge(Activity activity){
        // Type 3 is the diamond balance in setupRecyclerView, but show does not open the page, so
        // this call only produces the toast.
        RechargeActivity.show(activity, 3);
    }

    /**
     * Only shows a toast: the youth-mode message when ChatStateHolder.youthModeOn, otherwise the beta
     * message. rechargeType is not used and no activity is started.
     */
    public static void show(Activity activity, int rechargeType){
        if(ChatStateHolder.youthModeOn){
            ToastUtils.showShortToast("青少年模式下不能充值");
        }else{
            ToastUtils.showShortToast("内测期间不开放充值");
        }
    }

    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter(this, this, initTag());
    }


    @Override
    public void showRechargeList(List<RechargeBean> listBeans) {
        if (adapter != null) {
            // setNewInstance replaces all of the adapter's data with listBeans; the null check
            // covers a callback that arrives before setupRecyclerView has run.
            adapter.setNewInstance(listBeans);
        }
    }

    @Override
    public void showRootLayoutStatus(int state) {

    }
}
