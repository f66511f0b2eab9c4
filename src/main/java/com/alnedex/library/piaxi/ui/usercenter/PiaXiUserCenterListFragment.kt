/*
 * Shows one user's works in a two-column pull-to-refresh grid, keyed by the viewPid taken from the
 * fragment arguments. onCreateView finds the views and starts the loading GIF. onActivityCreated
 * then builds the adapter over dataList, wires the listeners and calls initData(true), which
 * reaches loadData through fetchData. loadData asks the user-center list service for data; its
 * callbacks refill dataList, switch between the loading, no-network, no-data and list states, and
 * set isNoMore, which gates load-more and exposure reporting when scrolling stops. Taps report a
 * click and open the play-detail screen, and long presses by the list's owner open a delete popup
 * that edits both dataList and the service's data.
 */
package com.alnedex.library.piaxi.ui.usercenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alnedex.android.api.bean.works.RecommendBean
import com.alnedex.android.api.context.AlnedexServiceContext
import com.alnedex.android.api.report.ReportConstant
import com.alnedex.android.api.service.user.PiaXiLoginManager
import com.alnedex.android.api.service.usercenter.UserCenterListService
import com.alnedex.library.piaxi.R
import com.alnedex.library.piaxi.adapter.UserCenterAdapter
import com.alnedex.library.piaxi.navigation.DetailStarter
import com.alnedex.library.piaxi.report.ReportSenderHolder
import com.alnedex.library.piaxi.ui.activity.PiaXiPlayDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class PiaXiUserCenterListFragment : Fragment() {

    private lateinit var rootView: View
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var loadingTextView: TextView
    private lateinit var noNetTextView: TextView
    private lateinit var gifImageView: ImageView
    private lateinit var noNetImageView: ImageView
    private lateinit var noDataView: View
    private lateinit var adapter: UserCenterAdapter
    /**
     * Set to true when a callback reports code 201 or the last item is deleted, and reset to false
     * only after a successful load that did not return 201. While it is true, idle scrolling
     * neither loads more nor reports exposures.
     */
    private var isNoMore: Boolean = false
    /**
     * Read from the mIsReportFirst argument. When it is false, reportList sends nothing, so only
     * clicks are reported.
     */
    private var isReportFirst: Boolean = false
    /**
     * Created on the first long press and reused for later ones.
     */
    private var videoDeleteWindow: VideoDeleteWindow? = null
    /**
     * Notified after a video is removed through the delete popup.
     */
    var uiListener: UiListener? = null
    /**
     * Id of the user whose works are shown. It is compared with the logged-in pid to choose the
     * mine or other behaviour, and matched against responsePid so that replies for another user
     * are dropped.
     */
    private var viewPid:String = ""


    interface UiListener{
        fun onDataChanged()
    }

    private fun checkActivityFinishing() {
        (context as Activity).isFinishing()
    }

    /**
     * Leaves only the refresh layout visible. It is called once data arrives or a cached list is
     * shown.
     */
    private fun hideNoNetAndLoadingUi() {
        noNetTextView.setVisibility(View.GONE)
        noNetImageView.setVisibility(View.GONE)
        loadingTextView.setVisibility(View.GONE)
        gifImageView.setVisibility(View.GONE)
        refreshLayout.setVisibility(View.VISIBLE)
    }

    private fun initListener() {
        adapter.setListener(object : UserCenterAdapter.UserCenterItemListener {
            override fun onItemLongClick(model: RecommendBean, position: Int) {
                val pid = PiaXiLoginManager.INSTANCE.getPid()
                // Only the logged-in user viewing their own list can open the delete popup; an
                // empty pid never passes.
                if (!TextUtils.isEmpty(pid) && pid == viewPid.toString()) {
                    showWindow(model, pid)
                }
            }

            override fun onItemClick(model: RecommendBean, position: Int) {
                // Items whose state is not 1 ignore taps completely: no click report and no
                // navigation.
                if (model.getState() == 1) {
                    if (dataList.size > position) {
                        val pack = dataList.get(position).getPack()
                        reportClick(pack, position)
                    }
                    var isMineVideo: Boolean
                    val pid = PiaXiLoginManager.INSTANCE.getPid()
                    isMineVideo = pid == viewPid

                    var type: Int
                    var index: Int
                    //判断展示的login用户与观看的用户是否一样
                    if (isMineVideo) {
                        index = position
                        type = 4
                        // On the owner's own list, the adapter position can differ from the index
                        // in the service's list for viewPid, so the index is looked up by id. For
                        // example, if the tapped id is third in the service list, index becomes 2.
                        // If no id matches, the adapter position is kept; if the id appears twice,
                        // the last match wins.
                        val data = AlnedexServiceContext.userCenterListService().getDataList(viewPid)
                        var dataIndex = 0
                        for (bean in data) {
                            if (bean.getId() == model.getId()) {
                                index = dataIndex
                            }
                            dataIndex++
                        }
                    } else {
                        type = 5
                        index = position
                    }

                    val intent = Intent(context, PiaXiPlayDetailActivity::class.java)
                    intent.putExtra("type", type)
                    intent.putExtra("postion", index)
                    intent.putExtra("from", 2)
                    intent.putExtra("viewPid", viewPid)
                    // reportType uses the same mine/other rule as reportClick and reportList.
                    intent.putExtra("reportType", if (isMineVideo) ReportConstant.TYPE_MINE_USERCENTER else ReportConstant.TYPE_OTHER_USERCENTER)
                    // When DetailStarter has a start listener set, the launch goes through
                    // startOrQueue instead of startActivity. Both paths do nothing when the
                    // fragment is detached and context is null.
                    if (DetailStarter.INSTANCE.getStartDetailListener() != null) {
                        context?.run {
                            DetailStarter.INSTANCE.startOrQueue(context!!, intent)
                        }
                    } else {
                        context?.run {
                            context?.startActivity(intent)
                        }
                    }
                }
            }
        })
        // Pull-to-refresh reloads as a refresh rather than an initial load. The success callback
        // therefore finishes the refresh animation and posts an exposure report.
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                loadData(true, false)
            }
        })

        // Tapping the no-network image retries. Passing false lets initData show a non-empty
        // cached list instead of calling the service.
        noNetImageView.setOnClickListener {
            initData(false)
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            //滚动状态改变时回调
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //最后一个可见的条目的位置
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 静止，空闲
                    if (!isNoMore) {
                        val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                        // Loads more when the last fully visible item is among the last two
                        // adapter items. For example, with an item count of 10, a last fully
                        // visible position of 8 or 9 triggers loadMore.
                        if (lastCompletelyVisibleItemPosition >= adapter.getItemCount() - 2) {
                            loadMore()
                        }
                        // Exposure reporting runs on every idle stop while more data remains,
                        // whether or not a page was requested.
                        reportList()
                    }
                }
            }
        })
    }

    private fun loadMore() {
        // Shows the adapter's loading footer, then requests the next batch as neither a refresh
        // nor an initial load.
        adapter.showLoading()
        loadData(false, false)
    }

    private fun reportList() {
        // Sends a show event for each fully visible position that lies inside dataList. When
        // nothing is fully visible, the layout manager returns -1 for both ends, so the loop runs
        // once with i = -1 and skips it.
        if (isReportFirst) {
            val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            val type: Int
            val pid = PiaXiLoginManager.INSTANCE.getPid()
            if (pid == viewPid) {
                type = ReportConstant.TYPE_MINE_USERCENTER
            } else {
                type = ReportConstant.TYPE_OTHER_USERCENTER
            }
            Log.i("wyjjjj", "我的作品列表上报展示topPosition：$firstCompletelyVisibleItemPosition,endPosition$lastCompletelyVisibleItemPosition")
            for (i in firstCompletelyVisibleItemPosition..lastCompletelyVisibleItemPosition) {
                if (i >= 0 && dataList.size > i) {
                    val eventId = ReportConstant.EVENT_ID_REPORT_SHOW
                    val appId = AlnedexServiceContext.bacicParamService().getPid()
                    val dataId = dataList.get(i).getId()
                    // impressionId joins the event id, app pid, list type and item id as strings
                    // with no separator. reportClick builds the same shape with the click event
                    // id.
                    val impressionId = eventId.toString() + appId + type + dataId
                    ReportSenderHolder.INSTANCE.getReportSender().reportShow(dataList.get(i).getPack(), impressionId)
                }
            }
        }
    }


    private fun showInitLoading() {
        noNetTextView.setVisibility(View.GONE)
        noNetImageView.setVisibility(View.GONE)
        refreshLayout.setVisibility(View.GONE)
        loadingTextView.setVisibility(View.VISIBLE)
        gifImageView.setVisibility(View.VISIBLE)
    }

    /**
     * Replaces the list with the retry UI. Only an initial-flagged load failure shows it.
     */
    private fun showNoNetUi() {
        noNetTextView.setVisibility(View.VISIBLE)
        noNetImageView.setVisibility(View.VISIBLE)
        loadingTextView.setVisibility(View.GONE)
        gifImageView.setVisibility(View.GONE)
        refreshLayout.setVisibility(View.GONE)
    }

    private fun initRvLinearLayoutManager(view: RecyclerView) {
        // Two columns. The scroll listener and reportList query this layoutManager for visible
        // positions.
        layoutManager = GridLayoutManager(context, 2)
        view.setLayoutManager(layoutManager)
    }

    /**
     * Backing list passed to the adapter in onActivityCreated. Loads clear it and refill it in
     * place, then call notifyDataSetChanged.
     */
    private val dataList: MutableList<RecommendBean> = ArrayList()

    /**
     * Sends the click event for the item at position, using the same mine/other type rule as
     * reportList. An out-of-range position sends nothing.
     */
    private fun reportClick(pack: String, position: Int) {
        val type: Int
        val pid = PiaXiLoginManager.INSTANCE.getPid()
        if (pid == viewPid) {
            type = ReportConstant.TYPE_MINE_USERCENTER
        } else {
            type = ReportConstant.TYPE_OTHER_USERCENTER
        }
        if (dataList.size > position) {
            val eventId = ReportConstant.EVENT_ID_REPORT_CLICK
            val appId = AlnedexServiceContext.bacicParamService().getPid()
            val dataId = dataList.get(position).getId()
            val impressionId = eventId.toString() + appId + type + dataId
            ReportSenderHolder.INSTANCE.getReportSender()
                    .reportClick(pack, impressionId)
        }
    }

    /**
     * 初始化从缓存或者服务端获取内容数据
     * @param isInit
     */
    private fun initData(isInit: Boolean) {
        showInitLoading()
        val dramaListByCache = AlnedexServiceContext.userCenterListService().getDataList(viewPid)
        // When isInit is true, the service is always called, even if a cache exists. Only a retry,
        // which passes false, can show the cached list directly.
        if (isInit || dramaListByCache.isEmpty()) {
            //如果缓存无数据，则再请求服务
            fetchData(isInit)
        }else {
            hideNoNetAndLoadingUi()
            dataList.clear()
            dataList.addAll(dramaListByCache)
            adapter.notifyDataSetChanged()
            // Reporting is posted 100 ms after notifyDataSetChanged, so visible positions are read
            // after the new items are laid out.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    Log.i("httputil", "上报2")
                    reportList()
                }
            }, 100)
        }
    }

    /**
     * 从服务端获取内容数据
     * @param isRefresh 是否是下拉刷新
     */
    private fun fetchData(isRefresh: Boolean) {
        // initData(true) arrives here with true, so the first load runs as loadData(true, false).
        // A failure then only finishes the refresh and shows the adapter error footer instead of
        // the no-network screen. A retry with an empty cache takes the else branch and is flagged
        // as initial.
        if (isRefresh) {
            loadData(true, false)
        } else {
            loadData(false, true)
        }
    }

    /**
     * 加载列表数据
     */
    private fun loadData(isRefresh: Boolean, isInit: Boolean) {
        // Both callbacks first compare responsePid with viewPid and return early on a mismatch.
        AlnedexServiceContext.userCenterListService().loadData(viewPid, isRefresh, object : UserCenterListService.CallBack {
            override fun onSuccess(code: Int, data: List<RecommendBean>, responsePid: String) {
                if (viewPid != responsePid) return
                dataList.clear()
                // On the owner's own list, dataList is rebuilt from the service's full list for
                // viewPid instead of from the page just returned.
                if (PiaXiLoginManager.INSTANCE.getPid() == viewPid.toString()) {
                    dataList.addAll(AlnedexServiceContext.userCenterListService().getDataAllList(viewPid))
                } else {
                    dataList.addAll(data)
                }
                adapter.notifyDataSetChanged()
                if (dataList.isNotEmpty()) {
                    noDataView.setVisibility(View.GONE)
                }
                // Only non-initial refreshes post an exposure report here; load-more pages depend
                // on the scroll listener.
                if (isRefresh && !isInit) {
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            reportList()
                        }
                    }, 100)
                }
                // Hides the loading GIF whenever it is still on screen, which covers the first
                // load arriving through the refresh path.
                if (gifImageView.isShown()) {
                    hideNoNetAndLoadingUi()
                }
                // code 201: there is no more data to load
                when {
                    // Both branches handle code 201 the same way: mark no more, show the footer,
                    // show the empty view if nothing loaded, and return before resetState can
                    // clear that footer.
                    isInit -> {
                        hideNoNetAndLoadingUi()
                        if (code == 201) {
                            isNoMore = true
                            adapter.showNoMore()
                            if (dataList.isEmpty()) {
                                noDataView.setVisibility(View.VISIBLE)
                            }
                            return
                        }
                    }
                    else -> {
                        if (isRefresh) {
                            refreshLayout.finishRefresh()
                        }
                        if (code == 201) {
                            isNoMore = true
                            adapter.showNoMore()
                            if (dataList.isEmpty()) {
                                noDataView.setVisibility(View.VISIBLE)
                            }
                            return
                        }
                    }
                }
                // Reached only when code is not 201. It clears the footer state and allows further
                // load-more.
                adapter.resetState()
                isNoMore = false
            }

            // On failure, an initial-flagged load switches to the retry screen. Otherwise, code
            // 201 is treated as the end of data, any other code shows the adapter's error footer,
            // and dataList is left unchanged.
            override fun onFail(code: Int, msg: String, responsePid: String) {
                if (viewPid != responsePid) return
                when {
                    isInit -> showNoNetUi()
                    else -> {
                        if (isRefresh) {
                            refreshLayout.finishRefresh()
                        }
                        if (code == 201) {
                            isNoMore = true
                            adapter.showNoMore()
                            if(dataList.size==0){
                                noDataView.setVisibility(View.VISIBLE)
                            }
                        } else {
                            adapter.showLoadError()
                        }
                    }
                }
            }
        })
    }

    /**
     * 长安列表视频，显示删除弹窗
     */
    fun showWindow(model: RecommendBean, pid: String) {
        // The popup and its listener are built only once. If context is null, the window stays
        // null and nothing is shown.
        if (videoDeleteWindow == null) {
            videoDeleteWindow = context?.run {
                VideoDeleteWindow(context as Activity)
            }
            videoDeleteWindow?.run {
                setDeleteListener(object : VideoDeleteWindow.VideoDeleteListener {
                    override fun onDeleted(videoId: Int) {

                        // Removes the first item with the deleted id. The break stops the loop
                        // right after remove, so the list is not iterated after it changes.
                        for (bean in dataList) {
                            if (bean.getId() == videoId) {
                                dataList.remove(bean)
                                break
                            }
                        }

                        // Deletes the same id from the service's data for viewPid, which initData
                        // and the owner's success path both read from.
                        AlnedexServiceContext.userCenterListService().delOne(viewPid, videoId)

                        // A list emptied by deletion is treated as the end of data, with the empty
                        // view shown.
                        if (dataList.isEmpty()) {
                            isNoMore = true
                            adapter.showNoMore()
                            noDataView.setVisibility(View.VISIBLE)
                        } else {
                            adapter.notifyDataSetChanged()
                        }

                        uiListener?.run {
                            onDataChanged()
                        }
                    }
                })
            }
        }
        videoDeleteWindow?.run {
            showForVideo(rootView, model.getId(), pid)
        }
    }

    /**
     * Runs after onCreateView, so the views exist before the layout manager, adapter and listeners
     * are attached. initData(true) then starts the first fetch.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewPid = arguments?.getString("view_pid")?:""
        isReportFirst = arguments?.getBoolean("mIsReportFirst")?:false
        initRvLinearLayoutManager(recyclerView)
        adapter = UserCenterAdapter(context)
        adapter.setItems(dataList)
        recyclerView.setAdapter(adapter)
        initListener()
        initData(true)
    }

    /**
     * Inflates the layout and keeps every view that the state helpers toggle. The loading GIF is
     * started through Glide, tied to this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.piaxi_user_center_list_fragment, container, false)
        refreshLayout = rootView.findViewById(R.id.piaxi_user_center_refreshLayout)
        recyclerView = rootView.findViewById(R.id.piaxi_user_center_content_rv)
        loadingTextView = rootView.findViewById(R.id.piaxi_loading_tv)
        noNetTextView = rootView.findViewById(R.id.piaxi_no_net_tv)
        gifImageView = rootView.findViewById(R.id.piaxi_loading_gif)
        noNetImageView = rootView.findViewById(R.id.piaxi_no_net_iv)
        noDataView = rootView.findViewById(R.id.piaxi_no_data_view)
        val requestBuilder = Glide
                .with(this)
                .asGif()
                .load(R.drawable.piaxi_drama_list_loading)
        requestBuilder.into(gifImageView)
        return rootView
    }

    override fun onPause() {
        super.onPause()
        checkActivityFinishing()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {

        /**
         * Stores viewPid and the report flag under the keys that onActivityCreated reads back.
         */
        fun newInstance(viewPid:String,isReportFirst: Boolean) =
                PiaXiUserCenterListFragment().apply {
                    arguments = Bundle().apply {
                        putString("view_pid",viewPid)
                        putBoolean("mIsReportFirst", isReportFirst)
                    }
                }
    }
}
