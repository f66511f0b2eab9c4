/*
 * Shows a list of background music (bgm) choices in a RecyclerView and lets each row be previewed,
 * used or collected. The rows come from one of two sources: a paged recommendation request, or the
 * user's collect list. initData picks the source from dramaID. getBgmReCommend appends each page
 * to collectBgms and advances pageNum and requestTiem. collectList refills bgmDataBeans, the set
 * the adapter treats as collected, and appends the same bgms as rows. Taps post to an
 * activity-scoped BgmViewModel, and its observers push the current, playing and status values back
 * into the adapter. onActivityCreated must run initView before initListener, which uses the
 * adapter without a null check.
 */
package com.alnedex.library.piaxi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.basic_data.PageDataBean;
import com.alnedex.android.api.bean.bgm.BgmBean;
import com.alnedex.android.api.bean.bgm.BgmListBean;
import com.alnedex.android.api.bean.collect.PiaXiCollectBean;
import com.alnedex.android.api.context.PiaXiInstanceApiContext;
import com.alnedex.library.piaxi.R;
import com.alnedex.library.piaxi.keyboard.ToastUtils;
import com.alnedex.library.piaxi.adapter.BgmAdapter;
import com.alnedex.library.piaxi.ui.custom.IOSLoadingView;
import com.alnedex.library.piaxi.viewmodel.BgmViewModel;

import sdk.core.device.util.NetworkUtils;
import net.eltaria.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PiaXiSelectBgmRightFragment extends Fragment {
    /**
     * The category sent to getBgmList. initData derives it from dramaID (for example -3 gives 0
     * and -2 gives -1), and the retry button sends it again.
     */
    private int category;
    /**
     * Counts successful recommendation pages, adding one per success: 0 before any answer, 1 after
     * the first. showIOSTip and choiseReCommendList show the full-screen loader only while it is
     * at most 1.
     */
    private int pageNum;
    /**
     * Search time taken from the last page's answer and sent with the next getBgmList call; it is
     * 0 until a page arrives.
     */
    private long requestTiem;
    /**
     * bgmDataBeans holds the collected bgms and collectBgms the rows shown, the names the other
     * way round from PiaXiBgmRightFragment's.
     */
    private List<BgmBean> bgmDataBeans = new ArrayList<>();
    /**
     * The rows the adapter shows. Recommendation pages and collect-list answers are appended to it
     * and it is never cleared here, so initData loads only while it is still empty.
     */
    private List<BgmBean> collectBgms = new ArrayList<>();
    /**
     * The latest current bgm posted by the view model, written by the currentBgm observer.
     */
    private BgmBean knowBgm;
    /**
     * Created in initView around collectBgms and bgmDataBeans; both update paths hand those same
     * lists back to it.
     */
    private BgmAdapter rightDataAdapter;
    /**
     * Activity-scoped view model, assigned in onActivityCreated before anything uses it.
     */
    private BgmViewModel bgmDataVM;
    /**
     * Read from the arguments. The values -4, -3, -2 and -1 select fixed lists, and any other
     * value is used as the category itself; see initData.
     */
    private int dramaID;
    private int categoryId;
    /**
     * Maps view ids to views of the current view hierarchy; it is emptied in onDestroyView.
     */
    private HashMap<Integer, View> _$_findViewCache;

    /**
     * The framework re-creates a fragment through this no-argument constructor and restores its
     * arguments bundle, from which onActivityCreated reads dramaID and categoryId.
     */
    public PiaXiSelectBgmRightFragment() {
    }

    /**
     * dramaID picks the list as initData tells; categoryId is sent with category -1. Both go in
     * the arguments, which a re-created fragment gets back.
     */
    public PiaXiSelectBgmRightFragment(int dramaID, int categoryId) {
        Bundle args = new Bundle();
        args.putInt("dramaID", dramaID);
        args.putInt("categoryId", categoryId);
        setArguments(args);
    }

    /**
     * Requests one recommendation page and, on success, appends it to the rows. page_num is 1 when
     * called from choiseReCommendList and the current pageNum when called from the retry button.
     */
    private final void getBgmReCommend(int category, final int page_num) {
        // Without a network, a list that already has rows keeps them: only the footer changes to a
        // failure text, with a toast. An empty list shows the no-network layout instead. The
        // request below is still built and sent in both cases.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            if (!collectBgms.isEmpty()) {
                IOSLoadingView loadMoreImg = (IOSLoadingView) _$_findCachedViewById(R.id.bgm_load_more_img);
                loadMoreImg.setVisibility(View.GONE);
                TextView loadMoreText = (TextView) _$_findCachedViewById(R.id.bgm_load_more_text);
                loadMoreText.setText("加载失败");
                ToastUtils.showShortToast(getContext(), "请检查您的网络连接");
            } else {
                RelativeLayout noNetLayout = (RelativeLayout) _$_findCachedViewById(R.id.piaxi_bgm_detail_no_net);
                noNetLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // With a network, a no-network layout left over from an earlier attempt is hidden.
            RelativeLayout noNetLayout = (RelativeLayout) _$_findCachedViewById(R.id.piaxi_bgm_detail_no_net);
            if (noNetLayout.isShown()) {
                RelativeLayout layout = (RelativeLayout) _$_findCachedViewById(R.id.piaxi_bgm_detail_no_net);
                layout.setVisibility(View.GONE);
            }
        }

        // categoryId is only passed along for category -1
        int typeId = category == -1 ? categoryId : -1;
        // Each step of the chain may return null, so onFail and execute are reached only through
        // non-null Tasks; nothing is sent until execute runs with both callbacks attached.
        Task<BasicBean<BgmListBean>> bgmList = PiaXiInstanceApiContext.mainHttpApi()
                .getBgmList(category, typeId, page_num, requestTiem);
        if (bgmList != null) {
            Task<BasicBean<BgmListBean>> successRequest = bgmList.onSuccess(new Function1<BasicBean<BgmListBean>, Unit>() {
                @Override
                public Unit invoke(BasicBean<BgmListBean> bgmListBeanBasicBean) {
                    onBgmListSuccess(bgmListBeanBasicBean);
                    return Unit.INSTANCE;
                }

                public final void onBgmListSuccess(BasicBean<BgmListBean> bgmListBeanBasicBean) {
                    PiaXiSelectBgmRightFragment fragment = PiaXiSelectBgmRightFragment.this;
                    // pageNum grows by one per success whatever page_num was, and the answer's
                    // search time becomes requestTiem for the next call.
                    fragment.setPageNum(fragment.getPageNum() + 1);
                    BgmListBean data = bgmListBeanBasicBean.getData();
                    PageDataBean page = data.getPage();
                    fragment.setRequestTiem(page.getSearch_time());
                    // The lookup returns null once the fragment has no view, so a late answer
                    // leaves the views and lists alone, though pageNum and requestTiem have
                    // already moved.
                    if ((RelativeLayout) _$_findCachedViewById(R.id.piaxi_bgm_load_ly) != null) {
                        RelativeLayout loadLayout = (RelativeLayout) _$_findCachedViewById(R.id.piaxi_bgm_load_ly);
                        // The full-screen loader gives way to the list on the first page, or on a
                        // later page that finds it still shown, as after a retry.
                        if (page_num < 2 || loadLayout.isShown()) {
                            RelativeLayout layout = (RelativeLayout) _$_findCachedViewById(R.id.piaxi_bgm_load_ly);
                            layout.setVisibility(View.GONE);
                            RecyclerView recycler = (RecyclerView) _$_findCachedViewById(R.id.bgm_data_recycle);
                            recycler.setVisibility(View.VISIBLE);
                        }

                        // A page with fewer than 20 rows is taken as the last: 12 rows hides the
                        // footer spinner and shows the no-more text, while 20 rows leaves the
                        // footer as it was.
                        if (data.getBgm_list().size() < 20) {
                            IOSLoadingView loadMoreImg = (IOSLoadingView) _$_findCachedViewById(R.id.bgm_load_more_img);
                            loadMoreImg.setVisibility(View.GONE);
                            TextView loadMoreText = (TextView) _$_findCachedViewById(R.id.bgm_load_more_text);
                            loadMoreText.setText("没有更多内容了");
                        }

                        // The first row of every page, not only of the first page, starts in
                        // STATUS_LOADING.
                        if (!data.getBgm_list().isEmpty()) {
                            BgmBean first = data.getBgm_list().get(0);
                            first.setPlayStatus(BgmAdapter.STATUS_LOADING);
                        }
                        BgmAdapter adapter = accessGetRightDataAdapter(PiaXiSelectBgmRightFragment.this);
                        if (adapter != null) {
                            adapter.updateCollected(accessGetBgmDataBeans(PiaXiSelectBgmRightFragment.this));
                        }

                        // New rows go after the earlier pages, and updateBgmList then receives the
                        // whole row list together with the collected set.
                        List<BgmBean> list = accessGetCollectBgms(PiaXiSelectBgmRightFragment.this);
                        list.addAll(data.getBgm_list());
                        BgmAdapter adapter1 = accessGetRightDataAdapter(PiaXiSelectBgmRightFragment.this);
                        if (adapter1 != null) {
                            adapter1.updateBgmList(accessGetCollectBgms(PiaXiSelectBgmRightFragment.this),
                                    accessGetBgmDataBeans(PiaXiSelectBgmRightFragment.this));
                        }
                    }
                }
            });
            if (successRequest != null) {
                Task<BasicBean<BgmListBean>> failRequest = successRequest.onFail(new Function2<Integer, String, Unit>() {
                    @Override
                    public Unit invoke(Integer statusCode, String content) {
                        onBgmListFail(statusCode, content);
                        return Unit.INSTANCE;
                    }

                    public final void onBgmListFail(Integer statusCode, String content) {
                        // Once the view is gone, the failure is ignored.
                        if (getView() == null) return;
                        // Only an empty list gets the no-more footer; a list that already has rows
                        // keeps its footer unchanged.
                        if (accessGetCollectBgms(PiaXiSelectBgmRightFragment.this).isEmpty()) {
                            IOSLoadingView loadMoreImg = (IOSLoadingView) _$_findCachedViewById(R.id.bgm_load_more_img);
                            loadMoreImg.setVisibility(View.GONE);
                            TextView loadMoreText = (TextView) _$_findCachedViewById(R.id.bgm_load_more_text);
                            loadMoreText.setText("没有更多内容了");
                        }

                        // On any failure the loader gives way to the list, which may be empty.
                        if ((RelativeLayout) _$_findCachedViewById(R.id.piaxi_bgm_load_ly) != null) {
                            RelativeLayout layout = (RelativeLayout) _$_findCachedViewById(R.id.piaxi_bgm_load_ly);
                            layout.setVisibility(View.GONE);
                            RecyclerView recycler = (RecyclerView) _$_findCachedViewById(R.id.bgm_data_recycle);
                            recycler.setVisibility(View.VISIBLE);
                        }
                    }
                });
                if (failRequest != null) {
                    failRequest.execute();
                }
            }
        }
    }

    /**
     * These static accessors let the anonymous callbacks below call the private request method and
     * read or write the private fields.
     */
    public static final void accessGetBgmReCommend(PiaXiSelectBgmRightFragment fragment, int category, int pageNum) {
        fragment.getBgmReCommend(category, pageNum);
    }

    public static final void accessSetKnowBgm(PiaXiSelectBgmRightFragment fragment, BgmBean knowBgm) {
        fragment.knowBgm = knowBgm;
    }

    public static final List<BgmBean> accessGetBgmDataBeans(PiaXiSelectBgmRightFragment fragment) {
        return fragment.bgmDataBeans;
    }

    public static final List<BgmBean> accessGetCollectBgms(PiaXiSelectBgmRightFragment fragment) {
        return fragment.collectBgms;
    }

    public static final BgmAdapter accessGetRightDataAdapter(PiaXiSelectBgmRightFragment fragment) {
        return fragment.rightDataAdapter;
    }

    /**
     * Runs only while no rows are loaded, so a new view over an instance that kept its rows sends
     * no request. dramaID -4 loads the collect list with category -2. -3 requests category 0. -2
     * requests category -1, which sends categoryId as the type. -1 sets category -3 and sends
     * nothing. Any other id is both the category and the request.
     */
    public final void initData() {
        if (collectBgms.isEmpty()) {
            if (dramaID == -4) {
                category = -2;
                showIOSTip();
            } else if (dramaID == -3) {
                category = 0;
                choiseReCommendList(0);
            } else if (dramaID == -2) {
                category = -1;
                choiseReCommendList(-1);
            } else if (dramaID == -1) {
                category = -3;
            } else {
                category = dramaID;
                choiseReCommendList(dramaID);
            }
        }
    }

    /**
     * The retry button shows the loading layout and makes the list INVISIBLE, which keeps its
     * layout space. It then reloads the collect list for dramaID -4, and otherwise re-requests the
     * current category at the current pageNum.
     */
    public final void initListener() {
        ((ImageView) _$_findCachedViewById(R.id.piaxi_works_list_no_net_iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RelativeLayout layout = (RelativeLayout) _$_findCachedViewById(R.id.piaxi_bgm_load_ly);
                layout.setVisibility(View.VISIBLE);
                RecyclerView recycler = (RecyclerView) _$_findCachedViewById(R.id.bgm_data_recycle);
                recycler.setVisibility(View.INVISIBLE);
                PiaXiSelectBgmRightFragment fragment = PiaXiSelectBgmRightFragment.this;
                if (dramaID == -4) {
                    collectList();
                } else {
                    accessGetBgmReCommend(fragment, fragment.getCategory(), fragment.getPageNum());
                }
            }
        });
        // Observers bound to the view lifecycle stop with the view. A value already in the view
        // model is delivered once this view starts, so a bgm chosen earlier is marked as used.
        bgmDataVM.getCurrentBgm().observe(getViewLifecycleOwner(), new Observer<BgmBean>() {
            @Override
            public final void onChanged(BgmBean bean) {
                accessSetKnowBgm(PiaXiSelectBgmRightFragment.this, bean);
                BgmAdapter adapter = accessGetRightDataAdapter(PiaXiSelectBgmRightFragment.this);
                if (adapter != null) {
                    adapter.setUsedBgm(bean);
                }
                RecyclerView.Adapter<?> recyclerAdapter = accessGetRightDataAdapter(PiaXiSelectBgmRightFragment.this);
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        });
        // The playing bgm becomes the adapter's selected row.
        bgmDataVM.getPlayBgm().observe(getViewLifecycleOwner(), new Observer<BgmBean>() {
            @Override
            public final void onChanged(BgmBean bean) {
                BgmAdapter adapter = accessGetRightDataAdapter(PiaXiSelectBgmRightFragment.this);
                if (adapter != null) {
                    adapter.setSelectedBgm(bean);
                }
                RecyclerView.Adapter<?> recyclerAdapter = accessGetRightDataAdapter(PiaXiSelectBgmRightFragment.this);
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        });
        // The play status the player posts is set on the playing bgm's row.
        bgmDataVM.getBgmStatusData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer status) {
                // Every row whose id matches the playing bgm takes the status, so duplicate rows
                // change together. With no playing bgm no row changes, but the list still redraws.
                BgmBean playing = bgmDataVM.getPlayBgm().getValue();
                for (BgmBean bean : collectBgms) {
                    if (playing != null && bean.getId() == playing.getId()) {
                        bean.setPlayStatus(status);
                    }
                }
                // rightDataAdapter was set by initView, which onActivityCreated calls before this
                // method.
                rightDataAdapter.notifyDataSetChanged();
            }
        });
        // A tapped row is selected for preview and a used one becomes the current bgm, both
        // through the view model; the collect button collects or cancels.
        rightDataAdapter.setOnBgmActionListener(new BgmAdapter.OnBgmActionListener() {
            @Override
            public void onPlayClick(int position, BgmBean bean) {
                if (bean != null) {
                    // This posts selectedBgm only; the adapter's selection changes through the
                    // playBgm observer above.
                    bgmDataVM.getSelectedBgm().setValue(bean);
                }
            }

            @Override
            public void onCollectClick(int position, BgmBean bean) {
                if (bean != null) {
                    collect(bean);
                }
            }

            @Override
            public void onUseClick(int position, BgmBean bean) {
                if (bean != null) {
                    // Setting currentBgm also reaches the currentBgm observer above, which marks
                    // the row as used and redraws the list.
                    bgmDataVM.getCurrentBgm().setValue(bean);
                }
            }
        });
    }

    /**
     * A bgm in bgmDataBeans is cancelled, any other collected, both as type 2; the list and row
     * follow on success.
     */
    private void collect(final BgmBean bean) {
        // The loop runs to the end, so with repeated ids the last matching entry is the one found.
        BgmBean found = null;
        for (BgmBean collected : bgmDataBeans) {
            if (collected.getId() == bean.getId()) {
                found = collected;
            }
        }
        final BgmBean collected = found;
        // The pid falls back to an empty string when the bgm has no user or the user has no pid.
        String pid = bean.getBgm_user() != null && bean.getBgm_user().getPid() != null ? bean.getBgm_user().getPid() : "";
        // The choice is fixed at tap time: both the request and the success branch follow whether
        // an entry was found.
        Task<String> task = collected != null ? PiaXiInstanceApiContext.mainHttpApi().collectCancel(2, bean.getId(), pid)
                : PiaXiInstanceApiContext.mainHttpApi().collectAdd(2, bean.getId(), pid);
        if (task != null) {
            task.onSuccess(new Function1<String, Unit>() {
                @Override
                public Unit invoke(String data) {
                    if (collected != null) {
                        // The entry found in bgmDataBeans is removed, which can be a different
                        // object from the tapped row; the tapped row itself is the one unmarked.
                        bgmDataBeans.remove(collected);
                        rightDataAdapter.markUncollected(bean);
                    } else {
                        bgmDataBeans.add(bean);
                        rightDataAdapter.markCollected(bean);
                    }
                    ToastUtils.showShortToast(getContext(), collected != null ? "取消收藏成功" : "收藏成功");
                    return Unit.INSTANCE;
                }
            }).onFail(new Function2<Integer, String, Unit>() {
                @Override
                public Unit invoke(Integer code, String message) {
                    ToastUtils.showShortToast(getContext(), collected != null ? "取消收藏失败" : "添加收藏失败");
                    return Unit.INSTANCE;
                }
            }).execute();
        }
    }

    /**
     * Builds the list and its adapter over the two field lists, so later additions to those lists
     * are what the adapter is given.
     */
    public final void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        RecyclerView bgmDataRecycle = (RecyclerView) _$_findCachedViewById(R.id.bgm_data_recycle);
        bgmDataRecycle.setLayoutManager(manager);
        rightDataAdapter = new BgmAdapter(getContext(), collectBgms, bgmDataBeans, dramaID);
        RecyclerView recycler = (RecyclerView) _$_findCachedViewById(R.id.bgm_data_recycle);
        recycler.setAdapter(rightDataAdapter);
        // The loader image plays an animated GIF from a drawable resource; Glide ties the load to
        // this fragment's lifecycle.
        Glide.with(this).asGif().load(Integer.valueOf(R.drawable.piaxi_drama_list_loading))
                .into((ImageView) _$_findCachedViewById(R.id.piaxi_bgm_list_loading_gif));
    }

    /**
     * Drops cached views so that a later view never receives views of the destroyed hierarchy.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap<Integer, View> cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final void setRequestTiem(long requestTiem) {
        this.requestTiem = requestTiem;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // requireArguments throws when no arguments were set, so an instance made with the
        // no-argument constructor needs its arguments supplied some other way.
        dramaID = requireArguments().getInt("dramaID");
        categoryId = requireArguments().getInt("categoryId");
        // The view model is the activity's, shared with whoever plays and uses the bgms.
        bgmDataVM = new ViewModelProvider(requireActivity()).get(BgmViewModel.class);
        // The order matters: initView creates the adapter that initData's callbacks update and
        // that initListener uses directly.
        initView();
        initData();
        initListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.piaxi_bgm_right_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Looks up each id once and reuses the view, returning null when the fragment has no view; the
     * callbacks rely on that as a view-alive check. A null findViewById result is stored but still
     * reads as a miss, so it is looked up again next time.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * Shows the full-screen loader on a first load. For dramaID -4, the only value initData calls
     * this with, the footer switches to no-more at once because the collect list has no pages. It
     * then loads the collect list.
     */
    public final void showIOSTip() {
        if (pageNum <= 1) {
            RelativeLayout layout = (RelativeLayout) _$_findCachedViewById(R.id.piaxi_bgm_load_ly);
            layout.setVisibility(View.VISIBLE);
            RecyclerView recycler = (RecyclerView) _$_findCachedViewById(R.id.bgm_data_recycle);
            recycler.setVisibility(View.INVISIBLE);
        }

        if (dramaID == -4) {
            IOSLoadingView loadMoreImg = (IOSLoadingView) _$_findCachedViewById(R.id.bgm_load_more_img);
            loadMoreImg.setVisibility(View.GONE);
            TextView loadMoreText = (TextView) _$_findCachedViewById(R.id.bgm_load_more_text);
            loadMoreText.setText("没有更多内容了");
        }
        collectList();
    }

    /**
     * Shows the loader while at most one page has loaded, then always requests page 1 of the given
     * category.
     */
    public final void choiseReCommendList(int category) {
        if (pageNum <= 1) {
            RelativeLayout layout = (RelativeLayout) _$_findCachedViewById(R.id.piaxi_bgm_load_ly);
            layout.setVisibility(View.VISIBLE);
            RecyclerView recycler = (RecyclerView) _$_findCachedViewById(R.id.bgm_data_recycle);
            recycler.setVisibility(View.INVISIBLE);
        }
        getBgmReCommend(category, 1);
    }

    public final int getCategory() {
        return category;
    }

    public final void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Loads the user's collected bgms as type 2, the same type collect uses, with the same network
     * handling as getBgmReCommend.
     */
    public final void collectList() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            if (!collectBgms.isEmpty()) {
                IOSLoadingView loadMoreImg = (IOSLoadingView) _$_findCachedViewById(R.id.bgm_load_more_img);
                loadMoreImg.setVisibility(View.GONE);
                TextView loadMoreText = (TextView) _$_findCachedViewById(R.id.bgm_load_more_text);
                loadMoreText.setText("加载失败");
                ToastUtils.showShortToast(getContext(), "请检查您的网络连接");
            } else {
                RelativeLayout noNetLayout = (RelativeLayout) _$_findCachedViewById(R.id.piaxi_bgm_detail_no_net);
                noNetLayout.setVisibility(View.VISIBLE);
            }
        } else {
            RelativeLayout noNetLayout = (RelativeLayout) _$_findCachedViewById(R.id.piaxi_bgm_detail_no_net);
            if (noNetLayout.isShown()) {
                RelativeLayout layout = (RelativeLayout) _$_findCachedViewById(R.id.piaxi_bgm_detail_no_net);
                layout.setVisibility(View.GONE);
            }
        }

        Task<BasicBean<PiaXiCollectBean>> typeCollectList = PiaXiInstanceApiContext.mainHttpApi()
                .getTypeCollectList(2);
        if (typeCollectList != null) {
            Task<BasicBean<PiaXiCollectBean>> successRequest = typeCollectList.onSuccess(new Function1<BasicBean<PiaXiCollectBean>, Unit>() {
                @Override
                public Unit invoke(BasicBean<PiaXiCollectBean> piaXiCollectBeanBasicBean) {
                    onCollectSuccess(piaXiCollectBeanBasicBean);
                    return Unit.INSTANCE;
                }

                public final void onCollectSuccess(BasicBean<PiaXiCollectBean> piaXiCollectBeanBasicBean) {
                    // An answer that comes after the view is destroyed changes nothing.
                    if (getView() == null) return;
                    RelativeLayout loadLayout = (RelativeLayout) _$_findCachedViewById(R.id.piaxi_bgm_load_ly);
                    if (loadLayout.isShown()) {
                        RelativeLayout layout = (RelativeLayout) _$_findCachedViewById(R.id.piaxi_bgm_load_ly);
                        layout.setVisibility(View.GONE);
                        RecyclerView recycler = (RecyclerView) _$_findCachedViewById(R.id.bgm_data_recycle);
                        recycler.setVisibility(View.VISIBLE);
                    }

                    // The collect list comes in one answer, so the footer always says no more.
                    IOSLoadingView loadMoreImg = (IOSLoadingView) _$_findCachedViewById(R.id.bgm_load_more_img);
                    loadMoreImg.setVisibility(View.GONE);
                    TextView loadMoreText = (TextView) _$_findCachedViewById(R.id.bgm_load_more_text);
                    loadMoreText.setText("没有更多内容了");
                    PiaXiCollectBean data = piaXiCollectBeanBasicBean.getData();
                    if (!data.getBgm_list().isEmpty()) {
                        BgmBean first = data.getBgm_list().get(0);
                        first.setPlayStatus(BgmAdapter.STATUS_LOADING);
                    }
                    // bgmDataBeans is cleared and refilled with the answer, while collectBgms is
                    // only appended to. The collected set then matches the answer exactly, and the
                    // rows grow by it.
                    accessGetBgmDataBeans(PiaXiSelectBgmRightFragment.this).clear();
                    List<BgmBean> list = accessGetBgmDataBeans(PiaXiSelectBgmRightFragment.this);
                    list.addAll(data.getBgm_list());
                    BgmAdapter adapter = accessGetRightDataAdapter(PiaXiSelectBgmRightFragment.this);
                    if (adapter != null) {
                        // updateCollected receives the answer's list itself; bgmDataBeans now
                        // holds the same entries.
                        adapter.updateCollected(data.getBgm_list());
                    }

                    List<BgmBean> list1 = accessGetCollectBgms(PiaXiSelectBgmRightFragment.this);
                    list1.addAll(data.getBgm_list());
                    BgmAdapter adapter1 = accessGetRightDataAdapter(PiaXiSelectBgmRightFragment.this);
                    if (adapter1 != null) {
                        adapter1.updateBgmList(accessGetCollectBgms(PiaXiSelectBgmRightFragment.this),
                                accessGetBgmDataBeans(PiaXiSelectBgmRightFragment.this));
                    }
                }
            });
            if (successRequest != null) {
                Task<BasicBean<PiaXiCollectBean>> failRequest = successRequest.onFail(new Function2<Integer, String, Unit>() {
                    @Override
                    public Unit invoke(Integer statusCode, String content) {
                        onCollectFail(statusCode, content);
                        return Unit.INSTANCE;
                    }

                    // Unlike the recommendation failure, this shows the no-more footer whether or
                    // not rows are already shown.
                    public final void onCollectFail(Integer statusCode, String content) {
                        if (getView() == null) return;
                        IOSLoadingView loadMoreImg = (IOSLoadingView) _$_findCachedViewById(R.id.bgm_load_more_img);
                        loadMoreImg.setVisibility(View.GONE);
                        TextView loadMoreText = (TextView) _$_findCachedViewById(R.id.bgm_load_more_text);
                        loadMoreText.setText("没有更多内容了");
                        if ((RelativeLayout) _$_findCachedViewById(R.id.piaxi_bgm_load_ly) != null) {
                            RelativeLayout layout = (RelativeLayout) _$_findCachedViewById(R.id.piaxi_bgm_load_ly);
                            layout.setVisibility(View.GONE);
                            RecyclerView recycler = (RecyclerView) _$_findCachedViewById(R.id.bgm_data_recycle);
                            recycler.setVisibility(View.VISIBLE);
                        }
                    }
                });
                if (failRequest != null) {
                    failRequest.execute();
                }
            }
        }
    }

    /**
     * The retry button passes this count as the page number of its request: 0 before any success,
     * 1 after the first.
     */
    public final int getPageNum() {
        return pageNum;
    }
}
