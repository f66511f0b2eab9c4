/*
 * Holds the loaded scripts in the dramas field, which is handed to the adapter. The list grows one
 * page at a time from the main HTTP API as the user scrolls near its end. After each page, a copy
 * of the whole list so far goes into the list service's cache under this fragment's category. The
 * detail activity is started with only the category and tapped position, so it can find the same
 * item there. The loading and noMore flags let load() run one request at a time and stop after a
 * short page. The first view shows either the list this instance already holds, a cached list, or
 * a fresh load.
 */
package com.alnedex.library.piaxi.ui.dramalist.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.bean.dramalist.DramaCacheModel;
import com.alnedex.android.api.bean.dramalist.DramaModel;
import com.alnedex.android.api.bean.script.DramaListBean;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.context.PiaXiInstanceApiContext;
import com.alnedex.library.piaxi.R;
import com.alnedex.library.piaxi.adapter.DramaListAdapter;
import com.alnedex.library.piaxi.ui.activity.PiaXiScriptDetailActivity;
import com.bumptech.glide.Glide;

import net.eltaria.Task;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The scripts of one category. A list that DramaListService already holds for the category (the
 * topic page's scripts, -2) is shown as it is; any other is paged from /drama/list. Every page is
 * kept in the service's cache, which the script detail screen reads by category and position.
 */
public final class PiaXiDramaItemFragment extends Fragment {
    /**
     * A page shorter than this ends paging. 20 rows allow another request, while 13 rows set
     * noMore.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * A field of the fragment, so it outlives a destroyed and rebuilt view of the same instance.
     */
    private final List<DramaModel> dramas = new ArrayList<>();
    private DramaListAdapter adapter;
    private int category;
    /**
     * Raised only on success, so a failed page is requested again with the same number.
     */
    private int pageNum = 1;
    /**
     * Sent with every request. It is 0 until a response carries page info, and after that it is
     * taken from the latest one.
     */
    private long searchTime;
    private boolean loading;
    private boolean noMore;
    private View loadLayout;

    public static PiaXiDramaItemFragment newInstance(int category, @Nullable String searchStr, boolean isReportFirst) {
        Bundle bundle = new Bundle();
        bundle.putInt("category", category);
        bundle.putString("searchStr", searchStr);
        bundle.putBoolean("isReportFirst", isReportFirst);
        PiaXiDramaItemFragment fragment = new PiaXiDramaItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.piaxi_drama_item_fragment, container, false);
        // Category 0 is used when there are no arguments.
        category = getArguments() != null ? getArguments().getInt("category") : 0;
        loadLayout = root.findViewById(R.id.piaxi_drama_item_load_ly);
        Glide.with(this).asGif().load(R.drawable.piaxi_drama_list_loading).into((ImageView) root.findViewById(R.id.piaxi_loading_gif));
        RecyclerView list = root.findViewById(R.id.piaxi_drama_item_rv);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        adapter = new DramaListAdapter(getContext());
        adapter.setDramas(dramas);
        adapter.setListener(new DramaListAdapter.DramaItemListener() {
            @Override
            public void onItemClick(@NonNull DramaModel model, int position) {
                // Only the category and position are passed. The detail screen looks the item up
                // in the cache that each load writes for this category.
                Intent intent = new Intent(getContext(), PiaXiScriptDetailActivity.class);
                intent.putExtra("category", category);
                intent.putExtra("position", position);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(@NonNull DramaModel model, int position) {
            }
        });
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Example: with 21 items, stopping at visible position 19 or later triggers a
                // load. load() itself ignores calls while a request runs or after the last page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    load();
                }
            }
        });
        // The no-network image doubles as a retry button. It goes through the same guards as
        // scrolling.
        root.findViewById(R.id.piaxi_no_net_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                load();
            }
        });
        DramaCacheModel cache = AlnedexServiceContext.dramaListService().getCacheModel(category);
        // A non-empty list means this instance's view is being rebuilt. Nothing is fetched, and
        // the footer state is restored from noMore.
        if (!dramas.isEmpty()) {
            loadLayout.setVisibility(View.GONE);
            if (noMore) {
                adapter.showNoMoreContent();
            }
        } else if (cache != null && cache.getDataList() != null) {
            dramas.addAll(cache.getDataList());
            noMore = true;
            loadLayout.setVisibility(View.GONE);
            adapter.showNoMoreContent();
        } else {
            load();
        }
        return root;
    }

    private void load() {
        if (loading || noMore) {
            return;
        }
        Task<BasicBean<DramaListBean>> task = PiaXiInstanceApiContext.mainHttpApi().getDramaList(category, 0, 0, pageNum, searchTime);
        // Returns before loading is set, so a later scroll or tap can try again.
        if (task == null) {
            return;
        }
        loading = true;
        // The footer spinner appears only once rows exist. For the first page, the full-screen
        // loading layout is shown instead.
        if (!dramas.isEmpty()) {
            adapter.showLoading();
        }
        task.onSuccess(new Function1<BasicBean<DramaListBean>, Unit>() {
            @Override
            public Unit invoke(BasicBean<DramaListBean> bean) {
                loading = false;
                DramaListBean data = bean.getData();
                // /drama/list sends the same fields as DramaModel, which the list and the cache hold.
                List<DramaModel> page = data == null || data.getDrama_list() == null ? new ArrayList<DramaModel>()
                        : JSON.parseArray(JSON.toJSONString(data.getDrama_list()), DramaModel.class);
                // Without page info, the previous searchTime is reused for the next request.
                if (data != null && data.getPage() != null) {
                    searchTime = data.getPage().getSearch_time();
                }
                // Advanced even for an empty page. An empty page is shorter than PAGE_SIZE, so it
                // also ends paging.
                pageNum++;
                dramas.addAll(page);
                DramaCacheModel cacheModel = new DramaCacheModel();
                // Copied so that later pages added to dramas do not change the list already
                // cached.
                cacheModel.setDataList(new ArrayList<>(dramas));
                AlnedexServiceContext.dramaListService().putToCache(category, cacheModel);
                // If the view is gone, the list and cache are still updated but the UI is skipped.
                // The non-empty branch in onCreateView shows the data later.
                if (getView() != null) {
                    loadLayout.setVisibility(View.GONE);
                    if (page.size() < PAGE_SIZE) {
                        noMore = true;
                        adapter.showNoMoreContent();
                    } else {
                        adapter.reset();
                    }
                }
                return Unit.INSTANCE;
            }
        }).onFail(new Function2<Integer, String, Unit>() {
            @Override
            public Unit invoke(Integer code, String message) {
                loading = false;
                // With no view, only the loading flag is cleared, so the next load can run.
                if (getView() == null) {
                    return Unit.INSTANCE;
                }
                // With no rows yet, the loading gif and text are swapped for the no-network image
                // and text. Otherwise only the footer shows the failure.
                if (dramas.isEmpty()) {
                    getView().findViewById(R.id.piaxi_loading_gif).setVisibility(View.GONE);
                    getView().findViewById(R.id.piaxi_loading_tv).setVisibility(View.GONE);
                    getView().findViewById(R.id.piaxi_no_net_iv).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.piaxi_no_net_tv).setVisibility(View.VISIBLE);
                } else {
                    adapter.showLoadFailed();
                }
                return Unit.INSTANCE;
            }
        }).execute();
    }
}
