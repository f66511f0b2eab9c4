/*
 * Shows one backpack category as a three-column grid that loads more items as the user scrolls,
 * and reports the chosen dress item back to the caller. start opens it for a result with the
 * category id and name. initData builds either a goods adapter (category 2) or a dress-up adapter
 * (category 16) over one shared list. The presenter's loadBackPackDetail results arrive in
 * showDetail, which fills that list. onItemUsed, onItemTakenOff and the dress adapter's callback
 * update selectedId, and finish returns it as "checkDressId" with RESULT_OK unless it is still -2.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.views.xrecyclerview.XRecyclerView;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.adapter3.DressUpAdapter;
import com.obvadex.renrenplay.android.adapter3.GoodsAdapter;
import com.obvadex.renrenplay.android.mine.beans.BackPackDetailBean;
import com.obvadex.renrenplay.android.mine.beans.GoodsBeans;
import com.obvadex.renrenplay.android.presenter.BackPackDetailPresenter;
import com.obvadex.renrenplay.android.report.views.BackpackView;
import com.obvadex.renrenplay.android.views.BackPackGoodsDialog;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.views.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class BackPackClassDetailActivity extends BaseActivity<BackPackDetailPresenter> implements BackpackView{

    /**
     * The caller must match this request code when it handles the result.
     */
    public static final int REQUEST_CODE = 4097;

    @BindView(R.id.tl_title_layout)
    TitleLayout tlTitleLayout;
    @BindView(R.id.rcv_goods_list)
    CommonRecycleView rcvGoodsList;

    private GoodsAdapter goodsAdapter;
    private DressUpAdapter dressAdapter;

    /**
     * Only 2 and 16 get an adapter; any other value leaves both adapters null, and the list then
     * has no adapter.
     */
    private int categoryType ;
    private List<GoodsBeans> goodsList;
    /**
     * 1-based page sent to the presenter; showDetail clears the list only when this is 1.
     */
    int page = 1;

    @Override
    protected BackPackDetailPresenter createPresenter() {
        return new BackPackDetailPresenter(this, this,initTag());
    }

    @Override
    public void onItemTakenOff(int position) {
        // Uses dressAdapter, so this only works in category 16.
        dressAdapter.getData().get(position).is_used = 0;
        selectedId = 0;
        dressAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDetail(BackPackDetailBean bean) {

        // Page 1 replaces the list and later pages append; after page 2 the list holds page 1's
        // items followed by page 2's. Both adapters wrap this same list object, so a notify is
        // enough to show the new data.
        if (page == 1) {
            this.goodsList.clear();
        }
        this.goodsList.addAll(bean.data);

        switch (categoryType){
            case 2:
                if (goodsAdapter != null){
                    goodsAdapter.notifyDataSetChanged();
                }
                break;
            case 16:
                if (dressAdapter != null){
                    dressAdapter.notifyDataSetChanged();
                }
                break;
        }
        // Ends the load-more indicator even when the category has no adapter.
        rcvGoodsList.refreshComplete();
    }

    @Override
    public void showEmpty() {
        // Only stops the indicator; existing items stay, and page keeps its incremented value.
        rcvGoodsList.refreshComplete();
    }

    @Override
    public void onItemUsed(int position) {
        // Clears every flag first, so only one item is marked used at a time.
        for(int i=0;i<dressAdapter.getData().size();i++){
            dressAdapter.getData().get(i).is_used = 0;
        }
        dressAdapter.getData().get(position).is_used = 1;
        // Records the good id so that finish returns it to the caller.
        selectedId = dressAdapter.getData().get(position).good_id;
        dressAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content view.
        ButterKnife.bind(this);
    }

    public static void start(Activity activity, int categoryId, String goodName) {
        Intent intent = new Intent(activity,BackPackClassDetailActivity.class);
        intent.putExtra("categoryId",categoryId);
        intent.putExtra("categoryName",goodName);
        // Opened for a result so the dress id set in finish reaches the caller.
        activity.startActivityForResult(intent,REQUEST_CODE);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_back_pack_class;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The category id and title below are read from this bundle, so without a bundle no
        // adapter, listener or first load is set up.
        if (savedInstanceState == null) {
            return;
        }
        tlTitleLayout.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {
                MallHomeActivity.start(BackPackClassDetailActivity.this);
            }

            @Override
            public void onCancel() {
                BackPackClassDetailActivity.this.onBackPressed();
            }
        });
        categoryType = savedInstanceState.getInt("categoryId");
        String goodName = savedInstanceState.getString("categoryName");
        tlTitleLayout.setTitle(goodName);
        this.goodsList = new ArrayList<>();

        // Three items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        rcvGoodsList.setLayoutManager(layoutManager);

        switch (categoryType){
            case 2:
                goodsAdapter =  new GoodsAdapter(this.goodsList);
                rcvGoodsList.setAdapter(goodsAdapter);
                break;

            case 16:
                dressAdapter =  new DressUpAdapter(this.goodsList);
                rcvGoodsList.setAdapter(dressAdapter);
                // This callback also writes selectedId: selecting stores the good id, unselecting
                // stores -1.
                dressAdapter.setCallback(new BackPackGoodsDialog.GoodsDialogListener() {
                    @Override
                    public void onGoodsSelected(int gid) {
                        selectedId = gid;
                    }

                    @Override
                    public void onGoodsUnselected() {
                        selectedId = -1;
                    }
                });
                break;
        }


        rcvGoodsList.setLoadingMoreEnabled(true);
        // Loading happens only at the bottom, which is why onRefresh below is empty.
        rcvGoodsList.setPullRefreshEnabled(false);
        rcvGoodsList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page advances before the request, so the response is appended rather than
                // replacing the list.
                page ++ ;
                getPresenter().loadBackPackDetail(categoryType, page);
            }
        });

        // First request, sent with page 1.
        getPresenter().loadBackPackDetail(categoryType, page);
}

    // -2: nothing to report back, -1: dress removed, otherwise the chosen good id
    private int selectedId = -2;

    @Override
    public void finish() {
        // -2 means nothing was picked, so no result is set and the caller gets the default
        // canceled result.
        if (selectedId != -2){
            // Reuses the launching intent, so the result also carries the categoryId and
            // categoryName extras.
            Intent intent = getIntent();
            intent.putExtra("checkDressId",selectedId);
            setResult(RESULT_OK,intent);
        }
        super.finish();
    }

    @Override
    public void showRootLayoutStatus(int status) {

    }
}
