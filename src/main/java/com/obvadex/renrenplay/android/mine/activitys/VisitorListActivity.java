/*
 * Shows a paged list of visitors in a RecyclerView. initData sets up the adapter and empty view,
 * wires the load-more listener, then requests page 1. Each response is parsed from the raw JSON
 * into one VisitorListBean per date key. Page 1 replaces the adapter data and later pages append
 * to it. The page field is shared by the load-more listener and the callbacks: it is bumped before
 * each next-page request and rolled back when that request fails, so a retry asks for the same
 * page again.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.mine.beans.VisitorListBean;
import com.obvadex.renrenplay.android.adapter3.VisitorListAdapter;
import com.obvadex.renrenplay.android.network.api.UserApi;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.views.EmptyView;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//访客列表
public class VisitorListActivity extends BaseActivity {


    @BindView(R.id.rv_visitorlist)
    RecyclerView rv_visitorlist;

    private VisitorListAdapter adapter;
    private EmptyView emptyView;
    /**
     * Page currently requested; it starts at 1, rises by one on each load-more, and drops back by
     * one after a failed page above 1.
     */
    private int page =1;



    @Override
    public int getContentLayout() {
        return R.layout.act_visitor_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        initListeners();
        // initViews must run first, because initListeners and the callbacks use the adapter it
        // creates.
        loadVisitors();
    }

    private void initViews(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_visitorlist.setLayoutManager(linearLayoutManager);
        adapter = new VisitorListAdapter();
        rv_visitorlist.setAdapter(adapter);

        emptyView = new EmptyView(this);
        emptyView.setImage(R.drawable.visitor_nodata);
        emptyView.setTipText("近期没有玩友访问", getResources().getColor(R.color.c_333333));
    }

    private void initListeners(){
        TitleLayout titleLayout = findViewById(R.id.titleview_visitorlist);
        titleLayout.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {

            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, so loadVisitors reads the new value;
                // onFail undoes it.
                page = page+1;
                loadVisitors();
            }
        });
    }

    private void loadVisitors(){
        UserApi.getVisitorList(page, new ApiClient.ResultCallback() {
            @Override
            public void onFail(int code, String msg, String rawResponse) {
                // A failed first page leaves page at 1 and only shows the empty view, while a
                // failed later page also reports loadMoreFail to the adapter.
                if (page > 1) {
                    page = page - 1;
                    if (adapter != null) {
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }
                showEmptyView();
            }

            @Override
            public void onSuccess(Object data, String rawResponse) {
                List<VisitorListBean> visitors = parseVisitors(rawResponse);
                // An empty or null parse result ends load-more and shows the empty view, which
                // only appears if the adapter has no rows yet.
                if (ListUtils.isEmpty(visitors)) {
                    if(adapter != null) {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                    showEmptyView();
                } else if (adapter != null) {
                    // Page 1 replaces the adapter's list through setNewInstance; later pages are
                    // appended with addData.
                    if (page == 1) {
                        adapter.setNewInstance(visitors);
                    } else {
                        adapter.addData(visitors);
                    }
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    /**
     * Expects "data" to be an array of objects whose keys are date strings mapped to user arrays.
     * For example, [{"d1":[u1,u2],"d2":[]}] yields one bean with visitor_time "d1" and two
     * visitors, and "d2" is skipped because its array is empty. The method returns null when
     * "data" is absent or empty or the JSON fails to parse.
     */
    private List<VisitorListBean> parseVisitors(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray != null && jsonArray.length() > 0) {
                List<VisitorListBean> visitorListBeans = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject visitorObj = jsonArray.getJSONObject(i);
                    if (visitorObj != null) {
                        List<String> dateList = new ArrayList<>();
                        // All keys are copied into a list first; each key is then looked up as a
                        // user array, and keys whose value is not an array give null and are
                        // skipped.
                        Iterator iterator = visitorObj.keys();
                        while (iterator.hasNext()) {
                            dateList.add((String) iterator.next());
                        }

                        if (!ListUtils.isEmpty(dateList)) {
                            for (String date : dateList) {
                                JSONArray userArray = visitorObj.optJSONArray(date);
                                if (userArray != null && userArray.length() > 0) {
                                    // Gson maps each user array to VisitorBean objects, and only a
                                    // non-empty result becomes a bean.
                                    List<VisitorListBean.VisitorBean> visitorBeans = new Gson().fromJson(userArray.toString(), new TypeToken<List<VisitorListBean.VisitorBean>>() {
                                    }.getType());
                                    if (!ListUtils.isEmpty(visitorBeans)) {
                                        VisitorListBean visitorListBean = new VisitorListBean();
                                        visitorListBean.visitor_time = date;
                                        visitorListBean.visitorBeans = visitorBeans;
                                        visitorListBeans.add(visitorListBean);
                                    }
                                }
                            }
                        }
                    }
                }

                return visitorListBeans;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The empty view is set only while the adapter holds no rows, so a failure on a later page
     * keeps the rows already shown.
     */
    private void showEmptyView() {
        if (adapter != null && ListUtils.isEmpty(adapter.getData())) {
            adapter.setUseEmpty(true);
            adapter.setEmptyView(emptyView);
        }
    }
}
