/*
 * Shows the mall screen: a list of MallBean items from MallPresenter, a tappable header image, and
 * the user's gold-coin and diamond balances read from UserSessionManager. initData requests the
 * list, closes any earlier mall screens held in the shared ChatStateHolder.mallActivities list,
 * registers itself there, and then builds the list view, adapter and title bar. The presenter
 * answers through showMallList, which either fills the adapter or shows the no-data layout.
 * Balance changes arrive from the adapter's callback or from a child screen's result. Both paths
 * end in updateAccountBalances, and the activity sets a result so the screen that started it can
 * react.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.DimensionUtils;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.adapter3.MallAdapter;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.mine.beans.MallBean;
import com.obvadex.renrenplay.android.presenter.MallPresenter;
import com.obvadex.renrenplay.android.report.views.MallView;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.UserBadgeHelper;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.views.GiveGiftDialog;
import com.obvadex.renrenplay.android.views.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class MallHomeActivity extends BaseActivity<MallPresenter> implements MallView {

    /**
     * Request code used by start and openFromAnywhere. onActivityResult also matches it when a
     * nested mall screen returns RESULT_CODE_MALL_CHANGED.
     */
    public final static int REQUEST_CODE_MALL = 909;
    /**
     * onActivityResult passes this code on to this activity's own caller when a nested screen
     * started with REQUEST_CODE_MALL returns it.
     */
    public final static int RESULT_CODE_MALL_CHANGED = 910;
    @BindView(R.id.rcv_mall)
    CommonRecycleView rcvMall;

    @BindView(R.id.ll_not_data_layout)
    LinearLayout llNotDataLayout;

    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;

    @BindView(R.id.tv_account_diamond)
    TextView tv_account_diamond;

    /**
     * Created in initData. showMallList replaces its items as a whole with each non-empty list.
     */
    private MallAdapter mallAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_mall_home;
    }

    @Override
    protected MallPresenter createPresenter() {
        // The activity passes itself, and it implements MallView, so the presenter can report back
        // through the MallView methods.
        return new MallPresenter(this, this, initTag());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        //请求列表数据
        if (getPresenter() != null) {
            // The list request goes out first. Its reply reaches showMallList.
            getPresenter().loadMallHome();
        }

        // 防止多次进入Mall界面造成的Activity堆栈太多。
        {
            // Mall screens still registered from earlier visits are closed before this one
            // registers, so after initData only this instance is in the list.
            List<MallHomeActivity> mallActivities = ChatStateHolder.mallActivities;
            if (!ListUtils.isEmpty(mallActivities)) {
                // onBackPressed 会从列表中移除自身，因此遍历副本
                for (MallHomeActivity mallActivity : new ArrayList<>(mallActivities)) {
                    if (mallActivity != null) {
                        mallActivity.onBackPressed();
                    }
                }
                // onBackPressed already removes each closed instance. The clear also drops null
                // entries, which the loop skips.
                mallActivities.clear();
            }
            // The shared list stays null until the first mall screen creates it.
            if (ChatStateHolder.mallActivities == null) {
                ChatStateHolder.mallActivities = new ArrayList<>();
            }
            ChatStateHolder.mallActivities.add(this);
        }

        // The header image becomes a header view of the list, placed ahead of the item rows.
        addHeaderImage();


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvMall.setLayoutManager(manager);
        rcvMall.setHasFixedSize(true);
        rcvMall.setNestedScrollingEnabled(false);
        // Up to 200 off-screen item views are kept, so scrolling back does not re-bind those rows.
        rcvMall.setItemViewCacheSize(200);
        // Pull-to-refresh and load-more are off. The list comes only from the single loadMallHome
        // call.
        rcvMall.setPullRefreshEnabled(false);
        rcvMall.setLoadingMoreEnabled(false);

        //适配器
        mallAdapter = new MallAdapter(this, new GiveGiftDialog.BalanceChangeCallback() {
            @Override
            public void onBalanceChanged(long goldcoinChange, long diamond) {
                // Both values are shown as new totals, not added to the old ones. A zero in either
                // one is replaced by the session value in updateAccountBalances.
                L.e("goldcoinChange:" + goldcoinChange + ",diamond:" + diamond);
                updateAccountBalances(goldcoinChange, diamond);
                // 修改了数值。
                MallHomeActivity.this.setResult(724);
            }
        });
        rcvMall.setAdapter(mallAdapter);
        TitleLayout titleLayout = findViewById(R.id.tl_layout);
        // Save in the title bar opens the backpack, as the backpack button does. Cancel goes
        // through onBackPressed, so this instance also leaves the shared list.
        titleLayout.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {
                BackPackActivity.startForResult(MallHomeActivity.this);
            }

            @Override
            public void onCancel() {
                onBackPressed();
            }
        });


        // Passing zeros makes updateAccountBalances show the balances stored in the session.
        updateAccountBalances(0, 0);
    }

    /**
     * Builds a full-width image with 14dp side margins and adds it as a list header. Tapping it
     * opens RoleUnityActivity with argument 2.
     */
    private void addHeaderImage() {
        // Header 图片
        {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = DimensionUtils.instance().dip2px(this, 14.0f);
            layoutParams.setMargins(margin, 0, margin, 0);
            ImageView iv = new ImageView(this);
            iv.setImageResource(R.drawable.mallhome_header);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setLayoutParams(layoutParams);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoleUnityActivity.show(MallHomeActivity.this, 2);
                }
            });
            rcvMall.addHeaderView(iv);
        }
    }

    /**
     * Starts the mall from whichever activity ActivityStack reports. With a current activity it
     * calls start. Otherwise it uses the paused activity and adds FLAG_ACTIVITY_NEW_TASK. With
     * neither, it does nothing.
     */
    public static void openFromAnywhere() {
        Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            currentActivity = ActivityStack.getInstance().getPausedActivity();
            if (currentActivity == null) {
                return;
            }
            Intent start = new Intent(currentActivity, MallHomeActivity.class);
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            currentActivity.startActivityForResult(start, REQUEST_CODE_MALL);
        } else {
            start(currentActivity);
        }
    }

    /**
     * Starting for a result lets the caller's onActivityResult receive RESULT_CODE_MALL_CHANGED
     * when this screen forwards it.
     */
    public static void start(Activity activity) {
        Intent start = new Intent(activity, MallHomeActivity.class);
        activity.startActivityForResult(start, REQUEST_CODE_MALL);
    }

    @OnClick({
            R.id.tv_account_balance,
            R.id.tv_account_diamond,
            R.id.tv_mall_backpack,
    })
    public void onViewClicked(View view) {
        // The two balance figures work as shortcuts. Gold leads to MoreGoodsActivity.openIfAllowed
        // and diamonds lead to recharge.
        switch (view.getId()) {
            case R.id.tv_account_balance:
                MoreGoodsActivity.openIfAllowed(this);
                break;
            case R.id.tv_account_diamond:
                RechargeActivity.startRecharge(this);
                break;
            case R.id.tv_mall_backpack:
                BackPackActivity.startForResult(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMallList(List<MallBean> list) {
        //有数据才显示，否则显示无数据
        if (!ListUtils.isEmpty(list)) {
            // A null or empty list leaves the adapter's earlier items in place and only makes the
            // no-data layout visible.
            mallAdapter.setNewInstance(list);
            llNotDataLayout.setVisibility(View.GONE);
        } else {
            llNotDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e("onActivityResult:requestCode=" + requestCode + ",resultCode=" + resultCode);

        // Request 723 with result 724 re-reads the balances from the session. REQUEST_CODE_MALL
        // with RESULT_CODE_MALL_CHANGED is passed up to this activity's caller. Any other pair is
        // only logged.
        switch (requestCode) {
            case 723:
                switch (resultCode) {
                    // 724 表示余额已变化，重新读取
                    case 724:
                        L.e("onActivityResult:resultCode=" + resultCode + "," + UserSessionManager.getInstance().getGoldCoin());
                        updateAccountBalances(0, 0);
                        break;
                }
                break;
            case REQUEST_CODE_MALL:
                switch (resultCode) {
                    case RESULT_CODE_MALL_CHANGED:
                        this.setResult(RESULT_CODE_MALL_CHANGED);
                        break;
                }
                break;
        }
    }

    @Override
    public void showRootLayoutStatus(int status) {

    }

    /**
     * Zero here means "use the stored value". For example, onBalanceChanged(0, 35) shows the
     * session's gold and 35 diamonds. A real zero balance from the callback also falls back to the
     * session. Both views are null-checked because unbind sets them to null.
     */
    private void updateAccountBalances(long goldCoin, long diamond) {
        if (goldCoin == 0) {
            goldCoin = UserSessionManager.getInstance().getGoldCoin();
        }
        if (diamond == 0) {
            diamond = UserSessionManager.getInstance().getDiamond();
        }
        if (tvAccountBalance != null) {
            tvAccountBalance.setText(UserBadgeHelper.getInstance().formatNumber(goldCoin));
        }
        if (tv_account_diamond != null) {
            tv_account_diamond.setText(UserBadgeHelper.getInstance().formatNumber(diamond));
        }
    }

    @Override
    public void onBackPressed() {
        List<MallHomeActivity> mallActivities = ChatStateHolder.mallActivities;
        if (mallActivities != null) {
            mallActivities.remove(this);
        }
        finish();
    }
}
