/*
 * Shows works (RecommendBean items) in a two-column staggered grid and picks how to fetch them
 * from type: types 3 and -8 read a whole list from the works service's getWorks, -4 searches for
 * searchStr, and any other type pages through loadWorksList. Nothing is fetched until lazyLoad
 * sets isLazyLoad and runs initData once. Each load callback returns early if the view is gone,
 * which findCachedView signals with null after onDestroyView clears its cache, and most also
 * return early before lazy loading. Each result replaces recommendList, the list given to the
 * adapter, while the piaxi_works_load_ly overlay switches between its loading, no-network and
 * no-data panels. Scrolling tracks the furthest visible row to trigger loadMore and, once idle,
 * reports the works on screen. Taps report a click and open the detail screen; in the -8 list,
 * works with state 2 and long presses open a removal dialog.
 */
package com.alnedex.library.piaxi.ui.fragment.works;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.alnedex.android.api.basic_data.UserBean;
import com.alnedex.android.api.bean.works.RecommendBean;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.context.PiaXiInstanceApiContext;
import com.alnedex.android.api.report.ReportConstant;
import com.alnedex.android.api.service.works.IWorksListService;
import com.alnedex.android.api.service.works.WorksListService;
import com.alnedex.library.piaxi.R2;
import com.alnedex.library.piaxi.config.ShareConfig;
import com.alnedex.library.piaxi.keyboard.ToastUtils;
import com.alnedex.library.piaxi.navigation.DetailStarter;
import com.alnedex.library.piaxi.report.ReportSender;
import com.alnedex.library.piaxi.report.ReportSenderHolder;
import com.alnedex.library.piaxi.adapter.WorksAdapter;
import com.alnedex.library.piaxi.ui.activity.PiaXiPlayDetailActivity;
import com.alnedex.library.piaxi.ui.custom.GridSpacingDecoration;
import com.alnedex.library.piaxi.ui.custom.IosDialog;
import com.alnedex.library.piaxi.ui.custom.LazyBaseFragment;

import net.eltaria.Task;

import sdk.core.device.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class WorksItemFragment extends LazyBaseFragment {

    /**
     * Size of the previous search result; searchWorks compares each new result with it to decide
     * whether more pages exist.
     */
    private int lastSize;
    
    private WorksAdapter   piaxiWorksAdapter;
    private IWorksListService   worksListService;
    /**
     * Set by lazyLoad. Until then the success callbacks and reportList do nothing, and
     * onActivityCreated skips its refill.
     */
    private boolean         isLazyLoad;
    private StaggeredGridLayoutManager     staggeredGridLayoutManager;
    /**
     * The list handed to the adapter in initView. Every load clears and refills this same list and
     * then calls notifyDataSetChanged, so it is changed in place and never reassigned.
     */
    private List<RecommendBean> recommendList = new ArrayList<RecommendBean>();
    /**
     * Largest adapter position seen at the end of any span while scrolling. It only grows until
     * reSearch resets it to 0, and onScrollStateChanged compares it with the item count to start
     * loadMore.
     */
    private int lastVisiblePosition;
    /**
     * Chooses the fetch path in getDataList, the report type in reportList, reportClick and the
     * click intent, and whether removal dialogs apply (-8).
     */
    private int     type          = 1;
    /**
     * Search text. The constructor keeps it only for type -4, and reSearch replaces it.
     */
    private String  searchStr     = "";
    /**
     * Makes lazyLoad call initData only once; later lazyLoad calls only set isLazyLoad.
     */
    private boolean firstLoad     = true;
    /**
     * Notified after either retry panel reloads the first page; it may stay null.
     */
    private RefreshCallback refreshCallback;
    /**
     * Gates the show reports in reportList. clickReport can switch it on later and reports at that
     * moment.
     */
    private boolean isReportFirst;
    /**
     * A list that needs no search text, no retry callback and no first report (the topic page's
     * works).
     */
    public WorksItemFragment(int type) {
        // Passes an empty search text, which the other constructor drops anyway unless type is -4.
        this(type, "", null, false);
    }

    public WorksItemFragment(int type, @NonNull String searchStr, @Nullable RefreshCallback refreshCallback, boolean
            isReportFirst) {
        super();
        this.type = type;
        // Only type -4 keeps the given text; for any other type searchStr stays empty until
        // reSearch sets it.
        if (type == -4) {
            this.searchStr = searchStr;
        }
        if (refreshCallback != null) {
            this.refreshCallback = refreshCallback;
        }
        this.isReportFirst = isReportFirst;
    }

    /**
     * Asks whether to drop a work from the -8 list, with a different message when the work's state
     * is 2. On confirm it sends collectCancel and, on success, removes the matching item from
     * recommendList. Both buttons close the dialog.
     */
    private void removeDialog(final RecommendBean recommendBean) {
        // The button listeners are created before the dialog is built, so they read the dialog
        // through this holder, which is filled after build below.
        final Ref.ObjectRef<IosDialog> dialogRef = new Ref.ObjectRef<IosDialog>();
        dialogRef.element = null;
        IosDialog.Builder builder = new IosDialog.Builder(getContext());
        builder.setMessage(recommendBean.getState() != 2 ? "" +
                "\u662f\u5426\u53d6\u6d88\u6536\u85cf\u8be5\u4f5c\u54c1\uFF1F" : "\u8be5\u4f5c\u54c1\u5df2\u5220\u9664\uFF0C\u662f\u5426\u4ece\u6536\u85cf\u5217\u8868\u79fb\u9664\uFF1F");
        builder.setLeftButton("\u53d6\u6d88", new DialogDismissListener(dialogRef));
        builder.setRightButton("\u786e\u5b9a", new IosDialog.ButtonClickListener() {
            @Override
            public final void onClick(View view) {
                // A work without play_user sends no request; the dialog is simply closed below.
                if (recommendBean.getPlay_user() != null) {
                    LinearLayout piaxi_works_loading = (LinearLayout) findCachedView(R2.id
                            .piaxi_works_loading);
                    // Shows the loading overlay while the cancel request runs; both result
                    // handlers hide it again.
                    piaxi_works_loading.setVisibility(View.VISIBLE);
                    UserBean play_user = recommendBean.getPlay_user();
                    Task<String> task = null;
                    // A missing pid is sent as an empty string.
                    String pid = play_user.getPid() != null ? recommendBean.getPlay_user().getPid() : "";
                    task = PiaXiInstanceApiContext.mainHttpApi().collectCancel(0, recommendBean.getId(), pid);
                    // Each stage of the Task chain is null-checked before the next one, so execute
                    // runs only when both the success and failure handlers are attached.
                    if (task != null) {
                        // Runs when the cancel succeeds: it hides the overlay, removes the work
                        // from the list and shows the no-data panel if the list is now empty.
                        final class CollectCancelSuccess implements Function1<String, Unit> {
                            public final void handleResult(@NonNull String it) {
                                // The answer is dropped once the view is gone (findCachedView
                                // returns null without a root view).
                                if (findCachedView(R2.id.piaxi_works_loading) == null) {
                                    return;
                                }
                                ToastUtils.showShortToast(getContext(), "\u53d6\u6d88\u6536\u85cf\u6210\u529f");
                                LinearLayout piaxi_works_loading = (LinearLayout) findCachedView(R2.id
                                        .piaxi_works_loading);
                                piaxi_works_loading.setVisibility(View.GONE);
                                // Removes the first item with the same id. The loop breaks right
                                // after remove, so iteration never continues over the changed
                                // list, which would throw ConcurrentModificationException.
                                for (RecommendBean bean : recommendList) {
                                    if (bean.getId() == recommendBean.getId()) {
                                        recommendList.remove(bean);
                                        break;
                                    }
                                }
                                // With the last work gone, the loading gif and text are hidden and
                                // the overlay shows the no-data panel, whose click listener
                                // reloads the list.
                                if (recommendList.isEmpty()) {
                                    ImageView piaxi_works_list_loading_gif = (ImageView) findCachedView(R2.id
                                            .piaxi_works_list_loading_gif);
                                    piaxi_works_list_loading_gif.setVisibility(View.GONE);
                                    TextView piaxi_drama_list_loading_tv = (TextView) findCachedView(R2.id
                                            .piaxi_drama_list_loading_tv);
                                    piaxi_drama_list_loading_tv.setVisibility(View.GONE);
                                    RelativeLayout piaxi_works_load_ly = (RelativeLayout) findCachedView(R2.id
                                            .piaxi_works_load_ly);
                                    piaxi_works_load_ly.setVisibility(View.VISIBLE);
                                    LinearLayout piaxi_works_no_data = (LinearLayout) findCachedView(R2.id
                                            .piaxi_works_no_data);
                                    piaxi_works_no_data.setVisibility(View.VISIBLE);
                                }
                                // Runs on every success, so the removal shows even when other
                                // items remain.
                                piaxiWorksAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public Unit invoke(String p1) {
                                this.handleResult(p1);
                                return Unit.INSTANCE;
                            }
                        }

                        task = task.onSuccess(new CollectCancelSuccess());
                        if (task != null) {
                            // Runs when the cancel fails: it hides the overlay and shows a toast,
                            // leaving the list unchanged.
                            final class CollectCancelFail implements Function2<Integer, String, Unit> {
                                public final void handleFailure(int code, @NonNull String message) {
                                    if (findCachedView(R2.id.piaxi_works_loading) == null) {
                                        return;
                                    }
                                    LinearLayout piaxi_works_loading = (LinearLayout) findCachedView(R2.id
                                            .piaxi_works_loading);
                                    piaxi_works_loading.setVisibility(View.GONE);
                                    ToastUtils.showShortToast(getContext(), "\u53d6\u6d88\u6536\u85cf\u5931\u8d25");
                                }

                                @Override
                                public Unit invoke(Integer p1, String p2) {
                                    this.handleFailure(p1.intValue(), p2);
                                    return Unit.INSTANCE;
                                }
                            }

                            task = task.onFail(new CollectCancelFail());
                            if (task != null) {
                                task.execute();
                            }
                        }
                    }
                }

                // Closes the dialog right after the request starts, without waiting for its
                // result; the handlers above update the view later.
                IosDialog iosDialog = dialogRef.element;
                if (iosDialog != null) {
                    iosDialog.dismiss();
                }

            }
        });
        // Fills the holder the two listeners read, then shows the dialog and resizes its window.
        dialogRef.element = builder.build();
        dialogRef.element.show();
        setDialogWindowAttr(dialogRef.element);
    }

    /**
     * Widens the dialog's window relative to the default display of the host activity's
     * WindowManager; the other window attributes are written back unchanged.
     */
    public final void setDialogWindowAttr(@NonNull Dialog dlg) {
        Activity activity = this.getActivity();
        WindowManager m;
        if (activity != null) {
            m = activity.getWindowManager();
        } else {
            m = null;
        }

        if (m != null) {
            Display d = m.getDefaultDisplay();
        }

        Window window = dlg.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        Display display = m != null ? m.getDefaultDisplay() : null;

        // Width is 0.8 times the display width, truncated; for example a 1080 px wide display
        // gives (int) (1080 * 0.8) = 864 px.
        p.width = (int) ((double) display.getWidth() * 0.8D);
        Window dialogWindow = dlg.getWindow();
        dialogWindow.setAttributes(p);
    }
    
    /**
     * Lets the host react when the user retries from the no-network or no-data panel.
     */
    public interface RefreshCallback {
        public void onRefresh();
    }
    
    /**
     * Loads search results for searchStr through loadSearchWorksList. When a result is empty or
     * fails, isFirst chooses between the full-screen panels (first page) and footer states plus
     * toasts (later pages).
     */
    private void searchWorks(final int type, final boolean isFirst) {
        // With no network the no-network panel is shown at once; the request is still sent, and
        // its callback updates the view again.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            showNoNetUi();
        }
        
        worksListService.loadSearchWorksList(searchStr, type, new WorksListService.WorksListRequestCallBack() {
            @Override public void onSuccess(@Nullable List<RecommendBean> worksDatas) {
                // Drops the answer if the view is gone or lazyLoad has not run yet.
                if (findCachedView(R2.id.piaxi_works_load_ly) == null || !isLazyLoad) {
                    return;
                }
                Log.i("httpu", "size:" + (worksDatas != null ? worksDatas.size() : null));
                RelativeLayout loadingLayout = (RelativeLayout) findCachedView(R2.id.piaxi_works_load_ly);
                loadingLayout.setVisibility(View.GONE);
                // Each non-empty result replaces recommendList entirely instead of being appended.
                if (worksDatas != null && worksDatas.size() > 0) {
                    recommendList.clear();
                    recommendList.addAll(worksDatas);
                    piaxiWorksAdapter.notifyDataSetChanged();
                    // Marks the end when the size is unchanged since the last result or is not a
                    // multiple of 10. For example, 20 then 30 keeps paging, while 20 then 20, or
                    // 20 then 27, shows no more.
                    if (worksDatas.size() == lastSize || worksDatas.size() % 10 != 0) {
                        piaxiWorksAdapter.showNoMore();
                    }
                    lastSize = worksDatas.size();
                    // Runs reportList 200 ms after notifyDataSetChanged, on a Handler for the
                    // current thread's Looper, because reportList reads visible positions from the
                    // layout manager.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reportList();
                        }
                    }, 200);
                } else {
                    // An empty later page only sets the footer to no more and shows a toast; an
                    // empty first page shows the no-data panel.
                    if (!isFirst) {
                        piaxiWorksAdapter.showNoMore();
                        ToastUtils.showShortToast(getContext(), "\u6ca1\u6709\u66f4\u591a\u5185\u5bb9\u4e86\uff01");
                    } else {
                        ImageView piaxi_works_list_loading_gif = (ImageView) findCachedView(R2.id
                                .piaxi_works_list_loading_gif);
                        piaxi_works_list_loading_gif.setVisibility(View.GONE);
                        TextView piaxi_drama_list_loading_tv = (TextView) findCachedView(R2.id
                                .piaxi_drama_list_loading_tv);
                        piaxi_drama_list_loading_tv.setVisibility(View.GONE);
                        RelativeLayout piaxi_works_load_ly = (RelativeLayout) findCachedView(R2.id.piaxi_works_load_ly);
                        piaxi_works_load_ly.setVisibility(View.VISIBLE);
                        LinearLayout piaxi_works_no_data = (LinearLayout) findCachedView(R2.id.piaxi_works_no_data);
                        piaxi_works_no_data.setVisibility(View.VISIBLE);
                    }
                }
            }
            
            // A failed later page sets the footer to its failed state and toasts the server
            // message, except that code 900 gets a fixed text instead. A failed first page shows
            // the no-network panel.
            @Override public void onFail(@Nullable Integer integer, @Nullable String s) {
                if (findCachedView(R2.id.piaxi_works_load_ly) == null) {
                    return;
                }
                Log.i("httpu", "integer:" + integer + ",s:" + s);
                if (!isFirst) {
                    piaxiWorksAdapter.showLoadFailed();
                    // A null code is handled like any code other than 900, so s is shown.
                    if (integer == null || integer.intValue() != 900) {
                        ToastUtils.showShortToast(getContext(), s);
                    } else {
                        ToastUtils.showShortToast(getContext(), "\u8bf7\u6c42\u5f02\u5e38\uFF0C\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc");
                    }
                } else {
                    showNoNetUi();
                }
            }
        });
    }
    
    /**
     * Wires item taps and long presses, the scroll listener and both retry panels. It must run
     * after initView because it uses the adapter and the cached views.
     */
    public final void initListener() {
        this.piaxiWorksAdapter.setOnItemClickListener(new WorksAdapter.WorksClickListener() {
            @Override
            public void onItemClick(int position) {
                // In the -8 list, a work with state 2 opens the removal dialog instead of the
                // detail screen. The size check guards only this lookup.
                if (type == -8 && recommendList.size() > position && recommendList.get(position).getState() == 2) {
                    removeDialog(recommendList.get(position));
                    return;
                } else {
                    // position indexes recommendList directly here, and only works with a pack are
                    // reported as clicked.
                    if (recommendList.get(position).getPack() != null) {
                        reportClick(recommendList.get(position).getPack(), position);
                    }
                    Intent intent = new Intent(getContext(), PiaXiPlayDetailActivity.class);
                    // reportType follows the same type mapping as reportList, except that an
                    // unmatched type adds no reportType extra here instead of falling back to
                    // recommend.
                    intent.putExtra("postion", position);
                    intent.putExtra("type", type);
                    if (type == 2) {
                        intent.putExtra("reportType", ReportConstant.INSTANCE.getTYPE_NEW());
                    } else if (type == 1) {
                        intent.putExtra("reportType", ReportConstant.INSTANCE.getTYPE_RECOMMEND());
                    } else if (type == -8) {
                        intent.putExtra("reportType", ReportConstant.INSTANCE.getTYPE_COLLECT());
                    } else if (type == -4) {
                        intent.putExtra("reportType", ReportConstant.INSTANCE.getTYPE_SEARCH());
                    } else if (type == 3) {
                        intent.putExtra("reportType", ReportConstant.INSTANCE.getTYPE_SUBJECT());
                    }

                    if (type == -4) {
                        intent.putExtra("searchStr", searchStr);
                    }
                    // When a start listener is registered, DetailStarter.startOrQueue handles the
                    // launch with this context. Otherwise the host activity starts it directly,
                    // and nothing happens while the fragment is detached.
                    if (DetailStarter.INSTANCE.getStartDetailListener() != null) {
                        if (WorksItemFragment.this.getContext() != null) {
                            DetailStarter detailStarter = DetailStarter.INSTANCE;
                            Context context = WorksItemFragment.this.getContext();
                            detailStarter.startOrQueue(context, intent);
                        }
                    } else {
                        Activity activity = WorksItemFragment.this.getActivity();
                        if (activity != null) {
                            activity.startActivity(intent);
                        }
                    }


                }
            }

            @Override
            public void onItemLongClick(@Nullable final RecommendBean data, int position) {
                if (type == -8 && data != null) {
                    removeDialog(data);
                }
            }
        });

        this.initRecyclerViewListener();
        ((ImageView) this.findCachedView(R2.id.piaxi_works_list_no_net_iv)).setOnClickListener(new View.OnClickListener() {
            // Retry from the no-network icon: shows the loading panel, reloads the first page of
            // the current type and then notifies refreshCallback if it is set.
            @Override
            public final void onClick(View it) {
                showLoadingUi();
                getDataList(type, true);
                if (refreshCallback != null) {
                    RefreshCallback callback = refreshCallback;
                    if (callback != null) {
                        callback.onRefresh();
                    }
                }
            }
        });
        
        ((LinearLayout) this.findCachedView(R2.id.piaxi_works_no_data)).setOnClickListener(new View.OnClickListener() {
            // The no-data panel retries in the same way as the no-network icon.
            @Override
            public final void onClick(View it) {
                showLoadingUi();
                getDataList(type, true);
                if (refreshCallback != null) {
                    RefreshCallback callback = refreshCallback;
                    if (callback != null) {
                        callback.onRefresh();
                    }
                }
            }
        });
    }
    
    
    /**
     * Sends a show report for each work whose row lies between the smallest first-visible position
     * and the largest completely visible one across both spans. It does this only when
     * isReportFirst and isLazyLoad are both set.
     */
    private void reportList() {
        if (isReportFirst && isLazyLoad) {
            
            // Smallest first-visible position over the spans. An empty grid yields -1
            // (RecyclerView.NO_POSITION), which the check below rejects.
            int firstVisibleItem = Integer.MAX_VALUE;
            int[] firstVisibleItemPositions = this.staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
            for (int position : firstVisibleItemPositions) {
                if (position <= firstVisibleItem) {
                    firstVisibleItem = position;
                }
            }
            
            int lastVisibleItem = 0;
            // Only completely visible rows count at the bottom end, so a half-shown last row is
            // not reported. For example, spans with first positions [1, 2] and completely visible
            // positions [3, 4] report rows 1 to 4, which are works 0 to 3.
            int[] lastVisibleItemPositions = this.staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null);
            for (int position : lastVisibleItemPositions) {
                if (position > lastVisibleItem) {
                    lastVisibleItem = position;
                }
            }
            
            Log.i("wyjjjj", "\u4f5c\u54c1\u7b2c\u4e00\u4e2a\u53ef\u89c1:" + firstVisibleItem + ",\u6700\u540e\u4e00\u4e2a\u53ef\u89c1:" + lastVisibleItem);
            if (firstVisibleItem >= 0) {
                
                // Maps type to a report type, falling back to the recommend type for any other
                // value.
                int reportType = 0;
                if (type == 2) {
                    reportType = ReportConstant.INSTANCE.getTYPE_NEW();
                } else if (type == 1) {
                    reportType = ReportConstant.INSTANCE.getTYPE_RECOMMEND();
                } else if (type == -8) {
                    reportType = ReportConstant.INSTANCE.getTYPE_COLLECT();
                } else if (type == -4) {
                    reportType = ReportConstant.INSTANCE.getTYPE_SEARCH();
                } else if (type == 3) {
                    reportType = ReportConstant.INSTANCE.getTYPE_SUBJECT();
                } else {
                    reportType = ReportConstant.INSTANCE.getTYPE_RECOMMEND();
                }
                
                for (int i = firstVisibleItem; i <= lastVisibleItem; ++i) {
                    // Row 0 is the header, so row i shows works index i - 1, as in WorksAdapter.
                    // The header and rows past the list end, such as the footer, are skipped.
                    if (i > 0 && recommendList.size() >= i) {
                        
                        // The key joins the show event id, the user's pid, the report type and the
                        // work id, so the same work in the same list type for the same pid always
                        // yields the same key.
                        String reportKey = ReportConstant.INSTANCE.getEVENT_ID_REPORT_SHOW() + AlnedexServiceContext.bacicParamService().getPid() + reportType + recommendList.get(i - 1).getId();
                        // Works without a pack are skipped.
                        if (recommendList.get(i - 1).getPack() != null) {
                            // the third report argument keeps its default value
                            ReportSender.ReportSenderDefaults.reportShow(ReportSenderHolder.INSTANCE.getReportSender(),
                                    recommendList.get(i - 1).getPack(), reportKey, 0, 4, null);
                        }
                    }
                }
            }
        }

    }

    /**
     * Sends a click report for the work at position, using the same type mapping and key layout as
     * reportList but with the click event id.
     */
    private void reportClick(String pack, int position) {
        int reportType;
        if (type == 2) {
            reportType = ReportConstant.INSTANCE.getTYPE_NEW();
        } else if (type == 1) {
            reportType = ReportConstant.INSTANCE.getTYPE_RECOMMEND();
        } else if (type == -8) {
            reportType = ReportConstant.INSTANCE.getTYPE_COLLECT();
        } else if (type == -4) {
            reportType = ReportConstant.INSTANCE.getTYPE_SEARCH();
        } else if (type == 3) {
            reportType = ReportConstant.INSTANCE.getTYPE_SUBJECT();
        } else {
            reportType = ReportConstant.INSTANCE.getTYPE_RECOMMEND();
        }
        String reportKey = ReportConstant.INSTANCE.getEVENT_ID_REPORT_CLICK() + AlnedexServiceContext.bacicParamService().getPid() + reportType + recommendList.get(position).getId();
        // the third report argument keeps its default value
        ReportSender.ReportSenderDefaults.reportClick(ReportSenderHolder.INSTANCE.getReportSender(), pack, reportKey, 0, 4, null);
    }
    
    
    /**
     * Switches show reports on once and reports what is visible now; later calls do nothing
     * because the flag stays true.
     */
    public final void clickReport() {
        if (!this.isReportFirst) {
            this.isReportFirst = true;
            reportList();
        }

    }
    
    public final int getLastVisiblePosition() {
        return lastVisiblePosition;
    }
    
    /**
     * Shows the overlay with the no-network icon and text, hides the loading gif and text, and
     * hides the list footer.
     */
    private void showNoNetUi() {
        RelativeLayout loadLayout = (RelativeLayout) this.findCachedView(R2.id.piaxi_works_load_ly);
        loadLayout.setVisibility(View.VISIBLE);
        ImageView noNetImage = (ImageView) this.findCachedView(R2.id.piaxi_works_list_no_net_iv);
        noNetImage.setVisibility(View.VISIBLE);
        TextView noNetText = (TextView) this.findCachedView(R2.id.piaxi_works_list_no_net_tv);
        noNetText.setVisibility(View.VISIBLE);
        TextView loadingText = (TextView) this.findCachedView(R2.id.piaxi_drama_list_loading_tv);
        loadingText.setVisibility(View.GONE);
        ImageView loadingGif = (ImageView) this.findCachedView(R2.id.piaxi_works_list_loading_gif);
        loadingGif.setVisibility(View.GONE);
        this.piaxiWorksAdapter.hideFooter();
    }
    
    /**
     * Hides the no-network and loading parts first, then shows the overlay with only the loading
     * gif and text.
     */
    private void showLoadingUi() {
        this.hideNoNetAndLoadingUi();
        RelativeLayout loadLayout = (RelativeLayout) this.findCachedView(R2.id.piaxi_works_load_ly);
        loadLayout.setVisibility(View.VISIBLE);
        ImageView loadingGif = (ImageView) this.findCachedView(R2.id.piaxi_works_list_loading_gif);
        loadingGif.setVisibility(View.VISIBLE);
        TextView loadingText = (TextView) this.findCachedView(R2.id.piaxi_drama_list_loading_tv);
        loadingText.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the overlay, its no-network and loading parts, and the list footer.
     */
    private void hideNoNetAndLoadingUi() {
        RelativeLayout loadLayout = (RelativeLayout) this.findCachedView(R2.id.piaxi_works_load_ly);
        loadLayout.setVisibility(View.GONE);
        ImageView noNetImage = (ImageView) this.findCachedView(R2.id.piaxi_works_list_no_net_iv);
        noNetImage.setVisibility(View.GONE);
        TextView noNetText = (TextView) this.findCachedView(R2.id.piaxi_works_list_no_net_tv);
        noNetText.setVisibility(View.GONE);
        TextView loadingText = (TextView) this.findCachedView(R2.id.piaxi_drama_list_loading_tv);
        loadingText.setVisibility(View.GONE);
        ImageView loadingGif = (ImageView) this.findCachedView(R2.id.piaxi_works_list_loading_gif);
        loadingGif.setVisibility(View.GONE);
        this.piaxiWorksAdapter.hideFooter();
    }
    
    /**
     * Types 3 and -8 load their whole list at once, so reaching the end only shows the no-more
     * footer. Other types show the loading footer and fetch the next page with isFirst false.
     */
    private void loadMore() {
        if (type == 3 || type == -8) {
            this.piaxiWorksAdapter.showNoMore();
            return;
        } else {
            this.piaxiWorksAdapter.showLoading();
            this.getDataList(type, false);
        }
    }
    
    private void initRecyclerViewListener() {
        ((RecyclerView) this.findCachedView(R2.id.piaxi_works_list_content_rv)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            // State 0 is RecyclerView.SCROLL_STATE_IDLE. Once scrolling stops, reaching the last
            // adapter position starts loadMore and the visible works are reported; for example,
            // with 22 adapter items a lastVisiblePosition of 21 triggers it.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 0) {
                    if (getLastVisiblePosition() + 1 == piaxiWorksAdapter.getItemCount()) {
                        loadMore();
                    }
                    reportList();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps the largest last-visible position over all spans, so scrolling back up
                // never lowers it.
                int[] lastVisibleItemPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
                for (int position : lastVisibleItemPositions) {
                    if (position > getLastVisiblePosition()) {
                        setLastVisiblePosition(position);
                    }
                }

            }
        });

    }
    
    /**
     * Raised only by onScrolled; reSearch resets the field directly.
     */
    public final void setLastVisiblePosition(int lastVisiblePosition) {
        this.lastVisiblePosition = lastVisiblePosition;
    }
    
    /**
     * Routes a load by type. Types 3 and -8 read the service's list synchronously and show all of
     * it with the no-more footer, -4 goes to searchWorks, and other types call loadWorksList with
     * ShareConfig.shareSource. isFirst only changes how empty or failed answers from the
     * request-based paths are shown.
     */
    private void getDataList(final int type, final boolean isFirst) {
        if (type == 3) {
            List<RecommendBean> subjectDatas = worksListService.getWorks(type);
            // Checked after getWorks: the result is dropped if the view is gone or lazyLoad has
            // not run.
            if (findCachedView(R2.id.piaxi_works_load_ly) == null || !isLazyLoad) {
                return;
            }
            
            if (subjectDatas != null && subjectDatas.size() > 0) {
                piaxiWorksAdapter.showNoMore();
                RelativeLayout piaxi_works_load_ly = (RelativeLayout) findCachedView(R2.id.piaxi_works_load_ly);
                piaxi_works_load_ly.setVisibility(View.GONE);
                recommendList.clear();
                recommendList.addAll(subjectDatas);
                piaxiWorksAdapter.notifyDataSetChanged();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reportList();
                    }
                }, 200);
            } else {
                // An empty type 3 list only hides the overlay, whereas an empty -8 list shows the
                // no-data panel.
                piaxiWorksAdapter.showNoMore();
                RelativeLayout piaxi_works_load_ly = (RelativeLayout) findCachedView(R2.id.piaxi_works_load_ly);
                piaxi_works_load_ly.setVisibility(View.GONE);
            }

        } else if (type == -8) {
            final List<RecommendBean> colloctDatas = worksListService.getWorks(type);
            if (findCachedView(R2.id.piaxi_works_load_ly) == null || !isLazyLoad) {
                return;
            }
            
            if (colloctDatas.size() > 0) {
                piaxiWorksAdapter.showNoMore();
                RelativeLayout piaxi_works_load_ly = (RelativeLayout) findCachedView(R2.id.piaxi_works_load_ly);
                piaxi_works_load_ly.setVisibility(View.GONE);
                recommendList.clear();
                recommendList.addAll(colloctDatas);
                piaxiWorksAdapter.notifyDataSetChanged();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reportList();
                    }
                }, 200);
            } else {
                ImageView piaxi_works_list_loading_gif = (ImageView) findCachedView(R2.id.piaxi_works_list_loading_gif);
                piaxi_works_list_loading_gif.setVisibility(View.GONE);
                TextView piaxi_drama_list_loading_tv = (TextView) findCachedView(R2.id.piaxi_drama_list_loading_tv);
                piaxi_drama_list_loading_tv.setVisibility(View.GONE);
                RelativeLayout piaxi_works_load_ly = (RelativeLayout) findCachedView(R2.id.piaxi_works_load_ly);
                piaxi_works_load_ly.setVisibility(View.VISIBLE);
                LinearLayout piaxi_works_no_data = (LinearLayout) findCachedView(R2.id.piaxi_works_no_data);
                piaxi_works_no_data.setVisibility(View.VISIBLE);
            }
        } else if (type == -4) {
            searchWorks(type, isFirst);
        } else {
            // Each success here replaces the list as searchWorks does, but without the size-based
            // end check.
            worksListService.loadWorksList(ShareConfig.shareSource, type, new WorksListService.WorksListRequestCallBack() {
                @Override public void onSuccess(@Nullable List<RecommendBean> worksDatas) {
                    if (findCachedView(R2.id.piaxi_works_load_ly) == null || !isLazyLoad) {
                        return;
                    }
                    
                    // The footer is first set to loading, then hidden when data arrived; an empty
                    // later page switches it to no more.
                    piaxiWorksAdapter.showLoading();
                    RelativeLayout loadingLayout = (RelativeLayout) findCachedView(R2.id.piaxi_works_load_ly);
                    loadingLayout.setVisibility(View.GONE);
                    if (worksDatas != null && worksDatas.size() > 0) {
                        piaxiWorksAdapter.hideFooter();
                        recommendList.clear();
                        recommendList.addAll(worksDatas);
                        piaxiWorksAdapter.notifyDataSetChanged();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                reportList();
                            }
                        }, 200);
                    } else {
                        if (!isFirst) {
                            piaxiWorksAdapter.showNoMore();
                            ToastUtils.showShortToast(getContext(), "\u6ca1\u6709\u66f4\u591a\u5185\u5bb9\u4e86\uff01");
                        } else {
                            piaxiWorksAdapter.hideFooter();
                            ImageView piaxi_works_list_loading_gif = (ImageView) findCachedView(R2.id
                                    .piaxi_works_list_loading_gif);
                            piaxi_works_list_loading_gif.setVisibility(View.GONE);
                            TextView piaxi_drama_list_loading_tv = (TextView) findCachedView(R2.id.piaxi_drama_list_loading_tv);
                            piaxi_drama_list_loading_tv.setVisibility(View.GONE);
                            RelativeLayout piaxi_works_load_ly = (RelativeLayout) findCachedView(R2.id.piaxi_works_load_ly);
                            piaxi_works_load_ly.setVisibility(View.VISIBLE);
                            LinearLayout piaxi_works_no_data = (LinearLayout) findCachedView(R2.id.piaxi_works_no_data);
                            piaxi_works_no_data.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFail(@Nullable Integer integer, @Nullable String s) {
                    if (findCachedView(R2.id.piaxi_works_load_ly) == null) {
                        return;
                    }
                    Log.i("httpu", "integer:" + integer + ",s:" + s);
                    if (!isFirst) {
                        piaxiWorksAdapter.showLoadFailed();
                        if (integer == null || integer.intValue() != 900) {
                            ToastUtils.showShortToast(getContext(), s);
                        } else {
                            ToastUtils.showShortToast(getContext(), "\u8bf7\u6c42\u5f02\u5e38\uFF0C\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc");
                        }
                    } else {
                        showNoNetUi();
                    }
                }
            });
        }

    }
    
    /**
     * lazyLoad runs this once before any load, so the service is fetched here first; reSearch and
     * onActivityCreated fetch it again themselves for the search list.
     */
    public final void initData() {
        this.worksListService = AlnedexServiceContext.worksListService();
        this.getDataList(this.type, true);
    }
    
    /**
     * Restarts the search only when the text has changed. It calls releaseForType and releaseAll
     * on the service, empties the adapter, resets the scroll tracker and loads the first result
     * page. Fetching the service here also covers a call made before lazyLoad has run initData.
     */
    public final void reSearch(@NonNull String searchStr) {
        if (!searchStr.equals(this.searchStr)) {
            this.worksListService = AlnedexServiceContext.worksListService();
            this.searchStr = searchStr;
            this.worksListService.releaseForType(this.type);
            this.worksListService.releaseAll();
            piaxiWorksAdapter.clear();
            this.lastVisiblePosition = 0;
            showLoadingUi();
            searchWorks(this.type, true);
        }

    }
    
    /**
     * Builds the two-column vertical staggered grid, turns off item animations, adds the spacing
     * decoration, binds the adapter to recommendList and starts the loading gif. onActivityCreated
     * calls it before anything that uses the adapter.
     */
    public final void initView() {
        this.staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        ((RecyclerView) findCachedView(R2.id.piaxi_works_list_content_rv)).setLayoutManager(staggeredGridLayoutManager);
        RecyclerView piaxi_works_list_content_rv = (RecyclerView) findCachedView(R2.id.piaxi_works_list_content_rv);
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        piaxi_works_list_content_rv.setItemAnimator(null);

        GridSpacingDecoration decoration = new GridSpacingDecoration(this.getActivity(), 10, 2);
        ((RecyclerView) this.findCachedView(R2.id.piaxi_works_list_content_rv)).addItemDecoration(decoration);
        this.piaxiWorksAdapter = new WorksAdapter(this.getActivity(), this.recommendList);
        RecyclerView contentView = (RecyclerView) this.findCachedView(R2.id.piaxi_works_list_content_rv);
        contentView.setAdapter(this.piaxiWorksAdapter);
        Glide.with(this).asGif().load(R2.drawable.piaxi_drama_list_loading).into((ImageView) this.findCachedView(R2.id.piaxi_works_list_loading_gif));
    }
    
    
    @Override
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching the view; the fragment framework adds the returned view to
        // container.
        return inflater.inflate(R2.layout.piaxi_fragment_works_item, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.initView();
        // Only when lazyLoad has already run, as when the view is recreated, are types 3 and -8
        // refilled from the service here, because initData runs only on the first lazyLoad.
        if (this.findCachedView(R2.id.piaxi_works_load_ly) != null) {
            if (this.isLazyLoad) {
                if (this.type == 3 || this.type == -8) {
                    List<RecommendBean> colloctDatas = this.worksListService.getWorks(this.type);
                    if (colloctDatas != null && colloctDatas.size() > 0) {
                        this.piaxiWorksAdapter.showNoMore();
                        RelativeLayout loadLayout = (RelativeLayout) this.findCachedView(R2.id.piaxi_works_load_ly);
                        loadLayout.setVisibility(View.GONE);
                        recommendList.size();
                        recommendList.clear();
                        recommendList.addAll(colloctDatas);
                        this.piaxiWorksAdapter.notifyDataSetChanged();
                    } else {
                        this.piaxiWorksAdapter.showNoMore();
                        RelativeLayout loadLayout = (RelativeLayout) this.findCachedView(R2.id.piaxi_works_load_ly);
                        loadLayout.setVisibility(View.GONE);
                    }
                }
            }
        }

        // The search list starts empty each time its view is created: the service's -4 data is
        // released and the adapter cleared until a new search loads.
        if (this.type == -4) {
            this.worksListService = AlnedexServiceContext.worksListService();
            this.worksListService.releaseForType(this.type);
            this.piaxiWorksAdapter.clear();
        }

        // Runs last because the listeners use the adapter and the views set up above.
        this.initListener();

    }
    
    @Override
    public void onDestroyView() {
        // Clearing the cache keeps a recreated view from getting old references and makes late
        // callbacks find null and return early.
        super.onDestroyView();
        this.clearViewCache();
    }
    
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // looks views up by id once and keeps them for later calls
    public View findCachedView(int id) {
        // Created on first use. Each id maps to the view found for it; when findViewById returns
        // null, later calls look the id up again.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Without a root view, nothing is looked up or cached and null is returned; callers
            // treat that as the sign that the view is gone.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
    @Override
    protected void lazyLoad() {
        // The first call loads the data; later calls only keep isLazyLoad true.
        isLazyLoad = true;
        if (firstLoad) {
            firstLoad = false;
            initData();
        }
    }

    /**
     * Maps view ids to the views found by findCachedView; it is emptied in onDestroyView.
     */
    private HashMap viewCache;
}
