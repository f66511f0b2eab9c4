/*
 * Shows the goods of one mall category in a three-column grid and reports gift purchases back to
 * the screen that opened it. Callers go through openIfAllowed, show or startWithGoods, and all
 * three start this activity for result with request code 723; openIfAllowed first applies the
 * recharge ban from UserSessionManager. initData reads either a MallBean or a category id from the
 * Bundle it is given and sets the title. loadGoods then fetches the list through MallApi, and
 * showGoods installs a GoodsAdapter2. Balance changes from the adapter set result 724, and results
 * returned under code 723 are passed on to this activity's own caller.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.adapter3.GoodsAdapter2;
import com.obvadex.renrenplay.android.mine.beans.MallBean;
import com.obvadex.renrenplay.android.mine.beans.MoreMallBean;
import com.obvadex.renrenplay.android.network.api.MallApi;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.GiveGiftDialog;
import com.obvadex.renrenplay.android.views.TitleLayout;

import java.util.List;

public class MoreGoodsActivity extends BaseActivity {
    @BindView(R.id.rcv_goods)
    RecyclerView rcvGoods;

    @BindView(R.id.tl_layout)
    TitleLayout tlLayout;
    //选中的礼物
    private MallBean selectedGoods;

    /**
     * Returns silently when the activity is null or finishing, so callers need no guard of their
     * own.
     */
    public static void openIfAllowed(Activity activity){
        if (activity == null || activity.isFinishing()){
            return;
        }
        // The ban check is skipped when the caller is a MallHomeActivity; any other caller is
        // blocked while isRechargeProhibit() is true and gets a toast instead of the page.
        if (!(activity instanceof  MallHomeActivity) && UserSessionManager.getInstance().isRechargeProhibit()){
            String tips = UserSessionManager.getInstance().getRechargeProhibitContent();
            // An empty ban text from the session falls back to a fixed message, so the toast is
            // never blank.
            if (TextUtils.isEmpty(tips)){
               tips = "被封禁消费";
            }
            ToastUtils.showShortToast(tips);
            return;
        }
        // The category id passed on is fixed here rather than taken from the caller.
        int id = 36;
        show(activity, id);
    }

    /**
     * 页面启动
     */
    public static void startWithGoods(Activity activity, MallBean bean) {
        Intent intent = new Intent(activity, MoreGoodsActivity.class);
        intent.putExtra("goodsBean", bean);
        // Request code 723 is the code onActivityResult checks before it passes a result on.
        activity.startActivityForResult(intent,723);
    }

    /**
     * 页面启动
     */
    public static void show(Activity activity,int category_id) {
        Intent intent = new Intent(activity, MoreGoodsActivity.class);
        intent.putExtra("category_id", category_id);
        activity.startActivityForResult(intent,723);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_more_goods;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When the Bundle is null, nothing is loaded, the title is left as it is and no title-bar
        // listener is set.
        if (savedInstanceState == null){
            return;
        }
        // A stored goods bean takes priority; only without one is the int category_id read, and
        // Bundle.getInt yields 0 when that key is absent.
        selectedGoods = (MallBean) savedInstanceState.getSerializable("goodsBean");
        int category_id;
        if (selectedGoods == null){
            category_id = savedInstanceState.getInt("category_id");
            tlLayout.setTitle("金币礼包");
        }else{
            tlLayout.setTitle(selectedGoods.category_name);
            category_id = selectedGoods.category_id;
        }
        loadGoods(category_id);
        //顶部导航栏
        tlLayout.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {
                BackPackActivity.startForResult(MoreGoodsActivity.this);
            }

            @Override
            public void onCancel() {
                onBackPressed();
            }
        });
    }

    private void loadGoods(int category_id) {
        // Failures are shown as a toast, and only MoreMallBean results reach the grid.
        MallApi.getMallList(category_id, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object result, String message) {
                if (result != null && result instanceof MoreMallBean) {
                    showGoods(((MoreMallBean) result).data);
                }
            }

            @Override
            public void onFail(int code, String message, String showMessage) {
                // A failure with an empty message shows nothing, so the grid simply stays empty.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShortToast(message);
                }
            }
        });
    }

    private void showGoods(List<MallBean.Goods> data) {
        // A new adapter is built on each call and replaces any earlier one.
        GoodsAdapter2 adapter = new GoodsAdapter2(this, data, new GiveGiftDialog.BalanceChangeCallback() {
            @Override
            public void onBalanceChanged(long goldcoinChange, long diamondChange) {

                L.e("goldcoinChange:"+goldcoinChange+","+diamondChange);

                // Any balance change marks the result as 724; a later setResult from
                // onActivityResult overwrites it, because the last call before finishing wins.
                setResult(724);
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // If the RecyclerView was not bound, the adapter is built but never attached.
        if (rcvGoods != null) {
            rcvGoods.setLayoutManager(layoutManager);
            rcvGoods.setAdapter(adapter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e("onActivityResult requestCode:"+requestCode+",resultCode:"+resultCode);
        // Only results for request code 723 are passed up; the result code is kept, but the
        // returned Intent is dropped.
        if (requestCode == 723){
            setResult(resultCode);
        }
    }
}
