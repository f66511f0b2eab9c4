/*
 * Shows one tab of background-music choices inside PiaXiBgmCheckActivity. The bgmId given at
 * construction decides whether the tab lists the user's collected tracks or a paged server list
 * for a category. Server pages come from PiaXiInstanceApiContext.mainHttpApi(), are appended to
 * bgmDataBeans and are pushed to a BgmAdapter together with collectBgmList, so rows can be marked
 * as collected. Reaching the bottom of the scroll view requests the next page, with isLoadingMore,
 * pageNum and requestTime carrying paging state between responses. The host activity keeps
 * collection and selection in step through the public setters, and row taps go back to it through
 * ClickBgmCallback.
 */
package com.alnedex.library.piaxi.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alnedex.android.api.basic_data.BasicBean
import com.alnedex.android.api.bean.bgm.BgmBean
import com.alnedex.android.api.bean.bgm.BgmListBean
import com.alnedex.android.api.bean.collect.PiaXiCollectBean
import com.alnedex.android.api.context.PiaXiInstanceApiContext
import com.alnedex.library.piaxi.R
import com.alnedex.library.piaxi.keyboard.ToastUtils
import com.alnedex.library.piaxi.ui.activity.PiaXiBgmCheckActivity
import com.alnedex.library.piaxi.adapter.BgmAdapter
import com.alnedex.library.piaxi.ui.custom.IOSLoadingView
import sdk.core.device.util.NetworkUtils

class PiaXiBgmRightFragment(
    var bgmId: Int = -1,
    private val dramaId: Int = -1,
    knowBgm: BgmBean? = null,
    collectBgms: List<BgmBean> = emptyList(),
    clickBgmCallback: ClickBgmCallback? = null
) : Fragment() {
    /**
     * Rows shown by the adapter. This same list instance is handed to BgmAdapter and passed again
     * in updateBgmList, and server pages are appended to it, so its emptiness tells whether
     * anything has loaded yet.
     */
    private val bgmDataBeans: MutableList<BgmBean> = mutableListOf()
    /**
     * Collected tracks used to mark rows as collected. It is seeded from the constructor, then
     * replaced from the activity when the tab hides, from setCollectBgms, or from the collection
     * response.
     */
    private val collectBgmList: MutableList<BgmBean> = mutableListOf()
    private var rightDataAdapter: BgmAdapter? = null
    /**
     * Set by setLastBgm.
     */
    private var lastBgm: BgmBean? = null
    /**
     * Starts at 0 and is overwritten with the server's search_time after each successful page,
     * then sent with every later page request.
     */
    var requestTime = 0L
    /**
     * Next page to ask for. It starts at 1 and is incremented on each successful list response;
     * the retry button and the scroll-to-bottom loader both read it.
     */
    var pageNum: Int = 1
    /**
     * True while a scroll-triggered page request is pending. Both the success and failure handlers
     * of loadBgmList clear it, so further bottom-scrolls before the answer send nothing.
     */
    private var isLoadingMore = false
    private var selectedBgm: BgmBean? = null
    /**
     * When this is null, onActivityCreated removes the tab before any listener is set, which is
     * why the row handlers can use !! on it.
     */
    val clickBgmCallback: ClickBgmCallback?
    var category = -1
    // Null when the script has no BGM yet.
    private val knowBgm: BgmBean?

    init {
        // Copies the elements into this fragment's own list, so the later clear and addAll calls
        // here leave the caller's list alone.
        collectBgmList.addAll(collectBgms)
        this.clickBgmCallback = clickBgmCallback
        this.knowBgm = knowBgm
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.piaxi_bgm_right_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A tab the framework re-creates has no callback, and the activity builds its tabs anew,
        // so it takes itself out.
        if (clickBgmCallback == null) {
            parentFragmentManager.beginTransaction().remove(this).commit()
            return
        }
        // Order matters: initView creates rightDataAdapter, which the loaders started by initData
        // and the setOnBgmActionListener call in initListener both rely on.
        initView()
        initData()
        initListener()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On hiding, the tab re-reads collectedBgms from the activity so its collected marks match
        // what the activity holds. The cast throws if the fragment is hosted by any other
        // activity.
        if (hidden) {
            collectBgmList.clear()
            collectBgmList.addAll((activity as PiaXiBgmCheckActivity).collectedBgms)
            rightDataAdapter?.updateCollected(collectBgmList)
        }
    }

    fun initView() {
        val linearLayoutManager = LinearLayoutManager(context)
        val recyclerView: RecyclerView = requireView().findViewById(R.id.bgm_data_recycle)
        recyclerView.layoutManager = linearLayoutManager
        // The adapter gets the same list objects held here plus bgmId. setUsedBgm then receives
        // knowBgm, which may be null.
        rightDataAdapter = BgmAdapter(context, bgmDataBeans, collectBgmList, bgmId)
        rightDataAdapter!!.setUsedBgm(knowBgm)
        recyclerView.adapter = rightDataAdapter
        // The loading spinner is an animated GIF loaded through Glide and tied to this fragment's
        // lifecycle.
        Glide.with(this).asGif()
            .load(R.drawable.piaxi_drama_list_loading)
            .into(requireView().findViewById<ImageView>(R.id.piaxi_bgm_list_loading_gif))
    }

    fun initData() {
        // Runs only while no rows are held, so a later call with data already loaded sends no
        // request. -4 shows the collection (category -2). -3 maps to category 0. -2 maps to
        // category -1, which loadBgmList turns into a dramaId query. -1 stores category -3 and
        // loads nothing. Any other id is used as the category itself, so bgmId 7 requests category
        // 7, page 1.
        if (bgmDataBeans.isEmpty()) {
            if (bgmId == -4) {
                category = -2
                showLoadingState()
            } else if (bgmId == -3) {
                category = 0
                loadRecommendList(0)
            } else if (bgmId == -2) {
                category = -1
                loadRecommendList(-1)
            } else if (bgmId == -1) {
                category = -3
            } else {
                category = bgmId
                loadRecommendList(bgmId)
            }
        }
    }

    fun initListener() {
        requireView().findViewById<ImageView>(R.id.piaxi_works_list_no_net_iv)
            .setOnClickListener { v: View? ->
                requireView().findViewById<RelativeLayout>(R.id.piaxi_bgm_load_ly)
                    .visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.bgm_data_recycle).visibility =
                    View.INVISIBLE
                // Retry uses the current category and pageNum field, so it re-requests the page
                // that was not yet loaded. The -4 tab reloads the collection instead.
                if (bgmId == -4) {
                    loadCollectList()
                } else {
                    loadBgmList(category, pageNum)
                }
            }
        requireView().findViewById<NestedScrollView>(R.id.scroll_outside)
            .setOnScrollChangeListener { nestedScrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                val view = nestedScrollView.getChildAt(0)
                // d is how far the content can scroll. A child 2400 px tall in an 1800 px viewport
                // gives d = 600, so only scrollY exactly 600 counts as the bottom.
                val d = view.measuredHeight - nestedScrollView.measuredHeight
                // scrolled to the bottom: load the next page
                if (scrollY == d) {
                    // The -4 collection tab arrives in one response and never turns the footer
                    // spinner on here. Other tabs switch the footer to the loading text before the
                    // request check below.
                    if (bgmId != -4 && (!requireView().findViewById<IOSLoadingView>(
                            R.id.bgm_load_more_img
                        ).isShown || requireView().findViewById<TextView>(R.id.bgm_load_more_text).text !== "正在加载，请稍后")
                    ) {
                        requireView().findViewById<IOSLoadingView>(R.id.bgm_load_more_img).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.bgm_load_more_text).text =
                            "正在加载，请稍后"
                    }
                    // A page is requested only while the spinner is on screen and no page request
                    // is pending.
                    if (requireView().findViewById<IOSLoadingView>(R.id.bgm_load_more_img).isShown && !isLoadingMore) {
                        isLoadingMore = true
                        // Reads the pageNum field, which each success increments, so successive
                        // bottom-scrolls ask for successive pages.
                        loadBgmList(category, pageNum)
                    }
                }
            }
        rightDataAdapter?.setOnBgmActionListener(object : BgmAdapter.OnBgmActionListener {
            override fun onPlayClick(position: Int, bean: BgmBean?) {
                Log.i("httpu", "列表点击" + bean)
                if (bean != null) {
                    // Row actions map to the callback as follows: play goes to onBgmSelect,
                    // collect goes to onBgmAction and use goes to onBgmAdd. Null beans are
                    // dropped.
                    clickBgmCallback!!.onBgmSelect(bean)
                }
            }

            override fun onCollectClick(position: Int, bean: BgmBean?) {
                if (bean != null) {
                    clickBgmCallback!!.onBgmAction(bean)
                }
            }

            override fun onUseClick(position: Int, bean: BgmBean?) {
                if (bean != null) {
                    clickBgmCallback!!.onBgmAdd(bean)
                }
            }
        })
    }

    fun showLoadingState() {
        // The full-screen loader covers the list only for the first page; later pages rely on the
        // footer.
        if (pageNum <= 1) {
            requireView().findViewById<RelativeLayout>(R.id.piaxi_bgm_load_ly).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.bgm_data_recycle).visibility =
                View.INVISIBLE
        }
        // The collection comes in a single response, so the footer shows the end-of-list text
        // straight away.
        if (bgmId == -4) {
            requireView().findViewById<IOSLoadingView>(R.id.bgm_load_more_img)
                .visibility = View.GONE
            requireView().findViewById<TextView>(R.id.bgm_load_more_text).text =
                "没有更多内容了"
        }
        loadCollectList()
    }

    fun cancelCollectBgm(bgm: BgmBean) {
        rightDataAdapter?.markUncollected(bgm)
    }

    fun addCollectBgm(bgm: BgmBean) {
        rightDataAdapter?.markCollected(bgm)
    }

    fun setCollectBgms(bgms: List<BgmBean>) {
        // Nothing happens until the view exists, because the lookup yields null before
        // onCreateView and after the view is destroyed. For the -4 tab, the rows are then replaced
        // wholesale by the collection.
        if (view?.findViewById<IOSLoadingView>(R.id.bgm_load_more_img) != null) {
            collectBgmList.clear()
            collectBgmList.addAll(bgms)
            rightDataAdapter?.updateCollected(collectBgmList)
            if (bgmId == -4) {
                requireView().findViewById<IOSLoadingView>(R.id.bgm_load_more_img)
                    .visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.bgm_load_more_text).text =
                    "没有更多内容了"
                bgmDataBeans.clear()
                bgmDataBeans.addAll(collectBgmList)
                rightDataAdapter?.updateBgmList(collectBgmList, collectBgmList)
            }
        }
    }

    fun loadCollectList() {
        val connected = NetworkUtils.isNetworkAvailable(
            context
        )
        // The connectivity check only changes what is shown. With rows present, the footer reports
        // failure and a toast asks the user to check the network; with none, the full no-network
        // panel appears. The request below is sent either way.
        if (!connected) {
            if (!bgmDataBeans.isEmpty()) {
                requireView().findViewById<IOSLoadingView>(R.id.bgm_load_more_img)
                    .visibility = View.GONE
                requireView().findViewById<TextView>(R.id.bgm_load_more_text).text =
                    "加载失败"
                ToastUtils.showShortToast(context, "请检查您的网络连接")
            } else {
                requireView().findViewById<RelativeLayout>(R.id.piaxi_bgm_detail_no_net)
                    .visibility = View.VISIBLE
            }
        } else {
            if (requireView().findViewById<RelativeLayout>(
                    R.id.piaxi_bgm_detail_no_net
                ).isShown
            ) {
                requireView().findViewById<RelativeLayout>(R.id.piaxi_bgm_detail_no_net)
                    .visibility = View.GONE
            }
        }
        val api = PiaXiInstanceApiContext.mainHttpApi()
        // Both handlers return early when the view is gone, since the response can arrive after
        // onDestroyView.
        val collectListRequest = api.getTypeCollectList(2)
            ?.onSuccess { piaXiCollectBeanBasicBean: BasicBean<PiaXiCollectBean> ->
                if (view == null) return@onSuccess
                if (requireView().findViewById<RelativeLayout>(
                        R.id.piaxi_bgm_load_ly
                    ).isShown
                ) {
                    requireView().findViewById<RelativeLayout>(R.id.piaxi_bgm_load_ly)
                        .visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.bgm_data_recycle).visibility =
                        View.VISIBLE
                }
                requireView().findViewById<IOSLoadingView>(R.id.bgm_load_more_img).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.bgm_load_more_text).text =
                    "没有更多内容了"
                // The first track gets BgmAdapter.STATUS_LOADING before the rows reach the
                // adapter. firstOrNull leaves an empty list untouched, but a null bgm_list throws
                // at the !!.
                piaXiCollectBeanBasicBean.data.bgm_list!!.firstOrNull()?.playStatus =
                    BgmAdapter.STATUS_LOADING
                collectBgmList.clear()
                collectBgmList.addAll(piaXiCollectBeanBasicBean.data.bgm_list!!)
                if (rightDataAdapter != null) {
                    rightDataAdapter!!.updateCollected(piaXiCollectBeanBasicBean.data.bgm_list)
                }
                // The collection is appended to the rows already held rather than replacing them.
                bgmDataBeans.addAll(piaXiCollectBeanBasicBean.data.bgm_list!!)
                rightDataAdapter?.updateBgmList(bgmDataBeans, collectBgmList)
            }
            ?.onFail { code: Int?, message: String? ->
                if (view == null) return@onFail
                requireView().findViewById<IOSLoadingView>(R.id.bgm_load_more_img)
                    .visibility = View.GONE
                requireView().findViewById<TextView>(R.id.bgm_load_more_text).text =
                    "没有更多内容了"
                // On failure, the loader is hidden and the list shown, whatever it currently
                // holds.
                if (view?.findViewById<RelativeLayout>(R.id.piaxi_bgm_load_ly) != null) {
                    requireView().findViewById<RelativeLayout>(R.id.piaxi_bgm_load_ly)
                        .visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.bgm_data_recycle).visibility =
                        View.VISIBLE
                }
            }
        collectListRequest?.execute()
    }

    fun loadRecommendList(category: Int) {
        // This always requests page 1 whatever the pageNum field holds. The full-screen loader is
        // shown only while that field is still at most 1.
        if (pageNum <= 1) {
            requireView().findViewById<RelativeLayout>(R.id.piaxi_bgm_load_ly).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.bgm_data_recycle).visibility =
                View.INVISIBLE
        }
        loadBgmList(category, 1)
    }

    private fun loadBgmList(category: Int, pageNum: Int) {
        val connected = NetworkUtils.isNetworkAvailable(
            context
        )
        if (!connected) {
            if (!bgmDataBeans.isEmpty()) {
                requireView().findViewById<IOSLoadingView>(R.id.bgm_load_more_img)
                    .visibility = View.GONE
                requireView().findViewById<TextView>(R.id.bgm_load_more_text).text =
                    "加载失败"
                ToastUtils.showShortToast(context, "请检查您的网络连接")
            } else {
                requireView().findViewById<RelativeLayout>(R.id.piaxi_bgm_detail_no_net)
                    .visibility = View.VISIBLE
            }
        } else {
            if (requireView().findViewById<RelativeLayout>(
                    R.id.piaxi_bgm_detail_no_net
                ).isShown
            ) {
                requireView().findViewById<RelativeLayout>(R.id.piaxi_bgm_detail_no_net)
                    .visibility = View.GONE
            }
        }
        // worksType stays -1 except for category -1, where dramaId is sent instead. For example,
        // bgmId -2 with dramaId 55 on a first load calls getBgmList(-1, 55, 1, 0).
        var worksType = -1
        if (category == -1) {
            worksType = dramaId
        }
        val api = PiaXiInstanceApiContext.mainHttpApi()
        val bgmListRequest = api.getBgmList(category, worksType, pageNum, requestTime)
            ?.onSuccess { bgmListBeanBasicBean: BasicBean<BgmListBean> ->
                isLoadingMore = false
                // The qualified name is needed because the pageNum parameter shadows the field.
                // Elsewhere in this lambda, pageNum is the page that was requested, not the
                // counter.
                this@PiaXiBgmRightFragment.pageNum++
                requestTime = bgmListBeanBasicBean.data.page!!.search_time
                if (view?.findViewById<RelativeLayout>(R.id.piaxi_bgm_load_ly) != null) {
                    // Page 1 always swaps the loader for the list. Later pages do so only if the
                    // loader is still on screen.
                    if (pageNum >= 2) {
                        if (requireView().findViewById<RelativeLayout>(
                                R.id.piaxi_bgm_load_ly
                            ).isShown
                        ) {
                            requireView().findViewById<RelativeLayout>(R.id.piaxi_bgm_load_ly)
                                .visibility = View.GONE
                            requireView().findViewById<RecyclerView>(R.id.bgm_data_recycle).visibility =
                                View.VISIBLE
                        }
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.piaxi_bgm_load_ly)
                            .visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.bgm_data_recycle).visibility =
                            View.VISIBLE
                    }
                    // Fewer than 20 rows is treated as the last page. A page of 13, for example,
                    // hides the footer spinner and shows the end-of-list text.
                    if (bgmListBeanBasicBean.data.bgm_list!!.size < 20) {
                        requireView().findViewById<IOSLoadingView>(R.id.bgm_load_more_img)
                            .visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.bgm_load_more_text).text =
                            "没有更多内容了"
                    }
                    // The selection is read from the activity on every page, so newly arrived rows
                    // matching it get its play state through setPlayingBgm.
                    selectedBgm = (activity as PiaXiBgmCheckActivity).selectedBgm
                    bgmListBeanBasicBean.data.bgm_list!!.firstOrNull()?.playStatus =
                        BgmAdapter.STATUS_LOADING
                    rightDataAdapter?.updateCollected(collectBgmList)
                    bgmDataBeans.addAll(bgmListBeanBasicBean.data.bgm_list!!)
                    rightDataAdapter?.updateBgmList(bgmDataBeans, collectBgmList)
                    if (selectedBgm != null) {
                        setPlayingBgm(selectedBgm)
                    }
                }
            }
            ?.onFail { code: Int?, message: String? ->
                isLoadingMore = false
                if (view == null) return@onFail
                // A failed request puts the end-of-list text in the footer only when nothing has
                // loaded.
                if (bgmDataBeans.isEmpty()) {
                    requireView().findViewById<IOSLoadingView>(R.id.bgm_load_more_img)
                        .visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.bgm_load_more_text).text =
                        "没有更多内容了"
                }
                if (view?.findViewById<RelativeLayout>(R.id.piaxi_bgm_load_ly) != null) {
                    requireView().findViewById<RelativeLayout>(R.id.piaxi_bgm_load_ly)
                        .visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.bgm_data_recycle).visibility =
                        View.VISIBLE
                }
            }
        bgmListRequest?.execute()
    }

    fun setLastBgm(bgmBean: BgmBean) {
        lastBgm = bgmBean
        // This updates every row whose id matches and refreshes the adapter once per match,
        // whereas setSelectBgm below stops at the first match.
        for (bgmDataBean in bgmDataBeans) {
            if (bgmDataBean.id == bgmBean.id) {
                val index = bgmDataBeans.indexOf(bgmDataBean)
                bgmDataBeans[index]!!.playStatus = bgmBean.playStatus
                rightDataAdapter?.updateBgmList(bgmDataBeans, collectBgmList)
            }
        }
    }

    fun setSelectBgm(bgmBean: BgmBean) {
        selectedBgm = bgmBean
        for (bgmDataBean in bgmDataBeans) {
            if (bgmDataBean.id == bgmBean.id) {
                val index = bgmDataBeans.indexOf(bgmDataBean)
                bgmDataBeans[index]!!.playStatus = bgmBean.playStatus
                rightDataAdapter?.updateBgmList(bgmDataBeans, collectBgmList)
                break
            }
        }
    }

    /**
     * Before initView has created the adapter, this does nothing at all, including not recording
     * selectedBgm.
     */
    fun setPlayingBgm(bgm: BgmBean?) {
        if (rightDataAdapter != null) {
            rightDataAdapter!!.setSelectedBgm(bgm)
            if (bgm != null) {
                setSelectBgm(bgm)
            }

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the host to receive row actions. This fragment only forwards the bean and
     * does not change its own lists on these calls.
     */
    interface ClickBgmCallback {
        fun onBgmAction(bgmBean: BgmBean)
        fun onBgmSelect(bgmBean: BgmBean)
        fun onBgmAdd(bgmBean: BgmBean)
    }
}
