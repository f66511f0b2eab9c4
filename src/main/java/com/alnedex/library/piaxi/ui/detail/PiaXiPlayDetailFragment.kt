/*
 * Builds a vertical pager of works in which each page snaps into place, and a page that settles
 * starts playing. onActivityCreated reads the arguments written by newInstance and fetches the
 * works from the service chosen by from. It hands that list and its context to the PlayerManager
 * singleton before any page is bound. It then wires one shared set of comment, report and delete
 * popups to the adapter's page buttons. onDestroyView dismisses the comment sheet and unregisters
 * the attached pages from the player.
 */
package com.alnedex.library.piaxi.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alnedex.android.api.bean.playdetail.CommentModel
import com.alnedex.android.api.bean.playdetail.PiaXiPlayDetailModel
import com.alnedex.android.api.bean.works.RecommendBean
import com.alnedex.android.api.context.AlnedexServiceContext
import com.alnedex.android.api.service.user.PiaXiLoginManager
import com.alnedex.library.piaxi.R
import com.alnedex.library.piaxi.adapter.PlayDetailAdapter
import com.alnedex.library.piaxi.audio.AudioPlayerManager
import com.alnedex.library.piaxi.ui.detail.player.PlayerManager
import com.alnedex.library.piaxi.ui.detail.view.CommentPopupWindow
import com.alnedex.library.piaxi.ui.detail.view.CommentReportPopup
import com.alnedex.library.piaxi.ui.detail.view.DelCommentPopup
import com.alnedex.library.piaxi.ui.detail.view.PiaXiPlayDetailItemView
import com.alnedex.library.piaxi.ui.detail.view.RoleListPopup

/**
 * The play detail screen: the works of one list, a page each, opened at index and playing it
 * through PlayerManager. type is the list (a works list type, the drama id when from is 1), from
 * says where the list lives (1 same-drama list, 2 a user's works, else the works lists), viewPid
 * is the user whose works these are.
 */
class PiaXiPlayDetailFragment : Fragment() {
    private lateinit var list: RecyclerView
    private lateinit var adapter: PlayDetailAdapter
    /**
     * Kept as a field only so onDestroyView can dismiss the sheet.
     */
    private var commentPopup: CommentPopupWindow? = null
    /**
     * The page whose comment button opened the sheet. It is null when that page was not found
     * among the attached children.
     */
    private var commentPage: PiaXiPlayDetailItemView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.piaxi_play_detail_fragment, container, false)
        root.findViewById<View>(R.id.piaxi_play_detail_back).setOnClickListener { activity?.finish() }
        list = root.findViewById(R.id.piaxi_play_detail_rv)
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = requireArguments()
        val type = args.getInt("type")
        val index = args.getInt("index")
        val from = args.getInt("from")
        // A missing viewPid becomes the empty string, which the player also receives as the
        // user-centre id.
        val viewPid = args.getString("viewPid") ?: ""
        // -1 when the argument is absent, the same default newInstance uses.
        val reportType = args.getInt("reportType", -1)
        // The works-list service may return null, which becomes an empty list. The other two
        // branches are used as returned.
        val works: List<RecommendBean> = when (from) {
            1 -> AlnedexServiceContext.samePlayService().getDataList(type)
            2 -> AlnedexServiceContext.userCenterListService().getDataList(viewPid)
            else -> AlnedexServiceContext.worksListService().getWorks(type) ?: ArrayList()
        }
        val player = PlayerManager.instance
        // The player is set up before the adapter exists, so pages bound below already see this
        // page number when they load their detail.
        player.setPlayList(works)
        player.setPageNumber(type)
        player.setListSource(from)
        player.setUserCenterId(viewPid)
        player.setSearchKeyword(args.getString("searchStr") ?: "")
        player.setReportSource(reportType)
        player.setLoopEnabled(true)
        // Each progress position from the player is forwarded to AudioPlayerManager together with
        // the player's duration.
        player.setPositionListener(object : PlayerManager.PositionListener {
            override fun onPosition(position: Int) {
                AudioPlayerManager.INSTANCE.updateProgress(position, player.duration)
            }
        })

        val activity = requireActivity()
        // One instance of each popup serves every page, and each one is anchored on list.
        val reportPopup = CommentReportPopup(activity)
        val delPopup = DelCommentPopup(activity)
        val popup = CommentPopupWindow(activity, reportType)
        commentPopup = popup
        popup.listener = object : CommentPopupWindow.CommentListener {
            override fun onCommentCountChanged(count: Int) {
                commentPage?.setCommentCount(count)
            }

            // A long press on one's own comment offers to delete it.
            override fun onCommentClick(commentModel: CommentModel) {
                // The delete popup appears only when the comment's author pid equals the logged-in
                // pid. Other comments are ignored here.
                if (commentModel.comment_user?.pid == PiaXiLoginManager.INSTANCE.getPid()) {
                    delPopup.showForComment(list, commentModel.id, 0)
                }
            }

            // The comment's report button.
            override fun onCommentLongClick(commentModel: CommentModel) {
                reportPopup.setComment(commentModel)
                reportPopup.setPlayDetail(popup.playDetail)
                // Comment reports pass 4 and work reports pass 3. The sheet's current play detail
                // goes along, so the report also carries the work.
                reportPopup.showReport(list, 4)
            }
        }
        delPopup.setSuccessListener(object : DelCommentPopup.OnDelSuccessListener {
            override fun onSuccess(commentId: Int, position: Int) {
                // After a delete succeeds, the sheet drops the comment. The play id falls back to
                // 0 when the sheet holds no detail.
                popup.onCommentDeleted(commentId, popup.playDetail?.playId ?: 0)
            }
        })

        adapter = PlayDetailAdapter(works, 0, index, index)
        adapter.commitListener = object : PiaXiPlayDetailItemView.OnCommitClickListener {
            override fun onCommitClick(model: PiaXiPlayDetailModel) {
                // Looked up before the sheet opens, so a later onCommentCountChanged updates this
                // page.
                commentPage = pageOf(model)
                popup.show(list, model.playId, model.comment_count, model)
            }
        }
        adapter.reportListener = object : PiaXiPlayDetailItemView.OnReportClickListener {
            override fun onReportClick(view: View, model: PiaXiPlayDetailModel) {
                // Clears any comment left from an earlier comment report, so this report carries
                // only the work.
                reportPopup.setComment(null)
                reportPopup.setPlayDetail(model)
                reportPopup.showReport(list, 3)
            }
        }
        adapter.roleListener = object : PiaXiPlayDetailItemView.OnRoleClickListener {
            override fun onRoleClick(view: View, model: PiaXiPlayDetailModel) {
                RoleListPopup(activity).showRoles(list, model.role_list)
            }
        }
        list.layoutManager = LinearLayoutManager(context)
        // The snap helper stops each fling on one page, which the idle check below relies on.
        PagerSnapHelper().attachToRecyclerView(list)
        list.adapter = adapter
        list.scrollToPosition(index)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // A page that settles plays its work.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only a fully visible page counts. While two pages share the screen the
                    // result is -1, and nothing starts.
                    val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    // Settling back on the page that is already current does not restart it.
                    if (position >= 0 && position != player.currentIndex) {
                        // If the page view at that position is not laid out, nothing plays.
                        recyclerView.layoutManager?.findViewByPosition(position)?.let { adapter.startPlayback(it) }
                    }
                }
            }
        })
    }

    private fun pageOf(model: PiaXiPlayDetailModel): PiaXiPlayDetailItemView? {
        for (i in 0 until list.childCount) {
            // Every child is cast to PiaXiPlayDetailItemView, so the list must hold only such
            // pages.
            val page = list.getChildAt(i) as PiaXiPlayDetailItemView
            // Compared by identity: the page must hold the very model object the click listener
            // received.
            if (page.playDetailModel === model) return page
        }
        return null
    }

    override fun onDestroyView() {
        commentPopup?.dismiss()
        // Each attached page removes itself from the player's view listeners. Pages already
        // recycled out of the list are not reached here.
        for (i in 0 until list.childCount) {
            (list.getChildAt(i) as PiaXiPlayDetailItemView).releasePlayer()
        }
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(type: Int, index: Int, from: Int, viewPid: String, searchStr: String = "", reportType: Int = -1): PiaXiPlayDetailFragment {
            val fragment = PiaXiPlayDetailFragment()
            fragment.arguments = Bundle().apply {
                putInt("type", type)
                putInt("index", index)
                putInt("from", from)
                putString("viewPid", viewPid)
                putString("searchStr", searchStr)
                putInt("reportType", reportType)
            }
            return fragment
        }
    }
}
