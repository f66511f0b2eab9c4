/*
 * Shows a pull-to-refresh vertical list of plays recommended for one drama id, filled from the
 * same-play service and reported to the report sender. onActivityCreated reads the id from the
 * arguments, attaches the layout manager and adapter to the shared dataList, sets the listeners,
 * then initData either shows cached items or starts the first load. Every service load goes
 * through loadData, whose callbacks ignore answers for another drama id, replace dataList and
 * switch between the loading, no-network, no-data and list views. Idle scroll events fetch more
 * rows near the end and send exposure reports, and item taps send a click report and open the
 * detail screen.
 */
package com.alnedex.library.piaxi.ui.sameplay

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.alnedex.android.api.bean.works.RecommendBean
import com.alnedex.android.api.context.AlnedexServiceContext
import com.alnedex.android.api.report.ReportConstant
import com.alnedex.android.api.service.sameplay.SamePlayService
import com.alnedex.library.piaxi.R
import com.alnedex.library.piaxi.ui.adapter.PiaXiSamePlayAdapter
import com.alnedex.library.piaxi.navigation.UserActionGuard
import com.alnedex.library.piaxi.report.ReportSenderHolder
import com.alnedex.library.piaxi.ui.activity.PiaXiPlayDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class PiaXiSamePlayListFragment : Fragment() {
    private lateinit var rootView: View
    private lateinit var gobackView: ImageView
    private lateinit var refreshLayout:SmartRefreshLayout
    private lateinit var recyclerView:RecyclerView
    private lateinit var loadingTextView: TextView
    private lateinit var noNetTextView: TextView
    private lateinit var gifImageView: ImageView
    private lateinit var noNetImageView: ImageView
    private lateinit var adapter: PiaXiSamePlayAdapter
    private lateinit var noDataView: View
    /**
     * Stays 0 when the "drama_id" argument is missing; every callback compares it with
     * requestDramaId to drop answers meant for another drama.
     */
    private var nowDramaId: Int = 0
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set when the service answers with code 201, which stops scroll paging; a later success with
     * any other code clears it.
     */
    private var isNoMore = false
    /**
     * This list is handed to adapter.setItems, so every change to it here is followed by
     * notifyDataSetChanged.
     */
    private val dataList= ArrayList<RecommendBean>()

    companion object{
        // Stores the id under "drama_id", the key onActivityCreated reads back.
        fun newInstance(dramaId: Int) : PiaXiSamePlayListFragment{
            val bundle = Bundle()
            bundle.putInt("drama_id",dramaId)
            val fragment: PiaXiSamePlayListFragment = PiaXiSamePlayListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView=inflater.inflate(R.layout.piaxi_same_play_list_fragment,container,false)

        gobackView = rootView.findViewById<ImageView>(R.id.piaxi_same_play_goback_iv)

        refreshLayout = rootView.findViewById(R.id.piaxi_same_play_refreshLayout)
        recyclerView = rootView.findViewById(R.id.piaxi_same_play_content_rv)
        loadingTextView = rootView.findViewById(R.id.piaxi_loading_tv)
        noNetTextView = rootView.findViewById(R.id.piaxi_no_net_tv)
        gifImageView = rootView.findViewById(R.id.piaxi_loading_gif)
        noNetImageView = rootView.findViewById(R.id.piaxi_no_net_iv)
        noDataView = rootView.findViewById(R.id.piaxi_no_data_view)

        
        // Glide is bound to this fragment, so the looping loading GIF follows the fragment's
        // lifecycle.
        val gifRequest: RequestBuilder<GifDrawable> = Glide.with(this)
            .asGif()
            .load(R.drawable.piaxi_drama_list_loading)
        gifRequest.into(gifImageView)

        return rootView
    }

    private fun initListener() {


        gobackView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                (context as Activity).finish()
            }
        })


        adapter.setListener(object : PiaXiSamePlayAdapter.OnPlayItemClickListener {
            override fun onItemClick(model: RecommendBean, position: Int) {
                // A click report needs a non-empty pack, the same test reportList uses for show
                // reports.
                if(model.pack!=null&&model.pack.isNotEmpty()){
                    reportClick(model)
                }
                val intent =
                    Intent(context, PiaXiPlayDetailActivity::class.java)
                // Only the drama id and the tapped position travel in the intent, not the tapped
                // item.
                intent.putExtra("type",nowDramaId)
                intent.putExtra("postion",position)
                intent.putExtra("from",1)
                intent.putExtra("reportType", ReportConstant.TYPE_SAME)

                context?.startActivity(intent)
            }

            override fun onIconClick(model: RecommendBean, position: Int) {
                UserActionGuard.INSTANCE.checkViewPid(requireContext(), model.play_user?.pid.toString())
            }
        })

        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // A pull calls loadData with isRefresh true and isInit false, so both callbacks
                // end the refresh animation.
                loadData(true,false)
            }
        })

        noNetImageView.setOnClickListener {
            // Retrying runs the whole initData path again, so the cache is checked before any new
            // request.
            initData()
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Paging only starts once scrolling stops and more pages remain; with 20 rows, a
                // last visible position of 18 meets 18 >= 20 - 2 and calls loadMore.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isNoMore) {
                    if (recyclerView.layoutManager as LinearLayoutManager != null) {
                        val lastVisibleItem: Int =
                            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        if (lastVisibleItem >= dataList.size - 2) {
                            loadMore()
                        }
                    }
                    // Because this sits inside the isNoMore check, scroll-driven exposure reports
                    // stop once the end of data is reached.
                    reportList()
                }
            }
        })

    }

    private fun initLoadData() {
        loadData(isRefresh = false, isInit = true)
    }

    private fun loadMore() {
        // The adapter shows its loading footer before the request is sent.
        adapter.showLoading()
        loadData(isRefresh = false, isInit = false)
    }


    private fun initRvLinearLayoutManager(recyclerView: RecyclerView, orientation: Int) {
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = orientation
        recyclerView.layoutManager = linearLayoutManager
    }

    private fun reportList(){
        // Reads the field set by initRvLinearLayoutManager, so this must not run before
        // onActivityCreated.
        val firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        val lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        Log.i("SamePlayList","剧本列表第一个：$firstCompletelyVisibleItemPosition,最后一个：$lastCompletelyVisibleItemPosition")
        // Both finders return -1 when no row is fully visible, and this check then skips
        // reporting; with first 2 and last 5, rows 2 to 5 are checked.
        if(firstCompletelyVisibleItemPosition>=0
            &&firstCompletelyVisibleItemPosition<=lastCompletelyVisibleItemPosition) {
            val range = firstCompletelyVisibleItemPosition..lastCompletelyVisibleItemPosition
            for (i in range) {
                // The size check skips positions past dataList, such as an adapter footer row, and
                // rows without a pack send nothing.
                if(dataList.size>i&&!TextUtils.isEmpty(dataList[i].pack)) {
                    // The event id joins the show event constant, the user's pid, the same-play
                    // type and the item id.
                    val eventId=ReportConstant.EVENT_ID_REPORT_SHOW.toString() + AlnedexServiceContext.bacicParamService().pid + ReportConstant.TYPE_SAME + dataList[i].id
                    ReportSenderHolder.INSTANCE.getReportSender().reportShow(dataList[i].pack, eventId)
                }
            }
        }
    }

    /**
     * Hiding refreshLayout also hides the list while the first load runs.
     */
    private fun showInitLoading() {
        noNetTextView.visibility = View.GONE
        noNetImageView.visibility = View.GONE
        refreshLayout.visibility = View.GONE
        loadingTextView.visibility = View.VISIBLE
        gifImageView.visibility = View.VISIBLE
    }

    private fun showNoNetUi() {
        noNetTextView.visibility = View.VISIBLE
        noNetImageView.visibility = View.VISIBLE
        loadingTextView.visibility = View.GONE
        gifImageView.visibility = View.GONE
        refreshLayout.visibility = View.GONE
    }

    private fun reportClick(model: RecommendBean) {
            val eventId=ReportConstant.EVENT_ID_REPORT_CLICK.toString() + AlnedexServiceContext.bacicParamService().pid + ReportConstant.TYPE_SAME + model.id
            ReportSenderHolder.INSTANCE.getReportSender().reportClick(model.pack, eventId)
    }

    /**
     * isRefresh is passed on to the service, while isInit only decides which views the callbacks
     * update.
     */
    private fun loadData(isRefresh:Boolean,isInit: Boolean){

        AlnedexServiceContext.samePlayService().loadData(nowDramaId,isRefresh,object : SamePlayService.CallBack{
            override fun onFail(code: Int, msg: String, requestDramaId: Int) {
                // An answer for a drama other than nowDramaId is dropped, so a late response
                // cannot overwrite the current list.
                if(nowDramaId==requestDramaId) {
                    // A failed first load shows the no-network view whatever the code; later
                    // failures only change the footer.
                    if (isInit) {
                        showNoNetUi()
                    } else {
                        if (isRefresh) {
                            refreshLayout.finishRefresh()
                        }
                        // On failure too, code 201 means the end of the data, and the no-data view
                        // appears when nothing has loaded.
                        if (code == 201) {
                            isNoMore = true
                            adapter.showNoMore()
                            if (dataList.isEmpty()) {
                                noDataView.visibility = View.VISIBLE
                            }
                        } else {
                            adapter.showLoadError()
                        }
                    }
                }
            }

            override fun onSuccess(
                code: Int,
                data: MutableList<RecommendBean>,
                requestDramaId: Int
            ) {
                if(nowDramaId==requestDramaId) {
                    // The callback's list replaces dataList instead of being added to it, for
                    // refresh and load-more alike.
                    dataList.clear()
                    dataList.addAll(data)
                    adapter.notifyDataSetChanged()
                    if (data.isNotEmpty()) {
                        // The 200 ms delay lets the RecyclerView lay out the new rows before
                        // reportList reads which ones are fully visible.
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                Log.i("SamePlayList", "相关作品列表上报2")
                                reportList()

                            }
                        }, 200)
                    }

                    if (isInit) {
                        // Any successful first load swaps the loading view for the list before the
                        // code is checked.
                        hideNoNetAndLoadingUi()
                        if (code == 201) {
                            isNoMore = true
                            adapter.showNoMore()
                            if (dataList.isEmpty()) {
                                noDataView.visibility = View.VISIBLE
                            }
                            // Returning here skips resetState, so the footer keeps showing no more
                            // data.
                            return
                        }
                    } else {
                        if (isRefresh) {
                            refreshLayout.finishRefresh()
                        }
                        if (code == 201) {
                            isNoMore = true
                            adapter.showNoMore()
                            if (dataList.isEmpty()) {
                                noDataView.visibility = View.VISIBLE
                            }
                            return
                        }
                    }
                    // Any other success code puts the footer back to normal and turns paging on
                    // again.
                    adapter.resetState()
                    isNoMore = false
                }
            }
        })

    }




    private fun destroy() {
        if ((context as Activity).isFinishing()) {
            return
        }
    }

    private fun hideNoNetAndLoadingUi() {
        noNetTextView.visibility = View.GONE
        noNetImageView.visibility = View.GONE
        loadingTextView.visibility = View.GONE
        gifImageView.visibility = View.GONE
        refreshLayout.visibility = View.VISIBLE
    }

    private fun initData(){
        // The list is emptied first, so a retry never shows old rows behind the loading view.
        dataList.clear()
        adapter.notifyDataSetChanged()
        showInitLoading()
        // Cached items for this drama id are shown at once, and a request is sent only when the
        // cache is empty.
        val cacheList = AlnedexServiceContext.samePlayService().getDataList(nowDramaId)
        if (cacheList.isEmpty()) {//本地数据为空，发起请求
            initLoadData()
        } else {//本地数据不为空，显示本地数据
            hideNoNetAndLoadingUi()
            dataList.addAll(cacheList)
            adapter.notifyDataSetChanged()
            if (cacheList.isNotEmpty()) {
                // Uses the same 200 ms delay as onSuccess before reporting the cached rows that
                // are visible.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        Log.i("SamePlayList", "相关作品列表上报2")
                        reportList()

                    }
                }, 200)
            }
        }
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bundle = arguments
        nowDramaId = bundle?.getInt("drama_id")?:0

        // The order matters: reportList needs linearLayoutManager, initListener uses the lateinit
        // adapter, and initData must run after both.
        initRvLinearLayoutManager(recyclerView,LinearLayoutManager.VERTICAL)
        adapter = PiaXiSamePlayAdapter(context)
        adapter.setItems(dataList)
        recyclerView.adapter=adapter
        initListener()
        initData()
    }

    override fun onPause() {
        super.onPause()
        destroy()
    }

    override fun onResume() {
        super.onResume()
    }

}
