/*
 * A full-screen bottom popup that lists one play's comments and lets the user post a comment or
 * reply to one. show stores the play id, count and detail, then fills the list from the comment
 * service's cached list or asks the service to load. Scrolling near the end asks for more, and
 * sending goes through the same service. Async callbacks compare their play id, or the id captured
 * at send time, with the current playId and with isShowing, so results for a closed or switched
 * popup leave the list alone. Showing dims the activity window, and dismiss restores it and resets
 * all reply and list state.
 */
package com.alnedex.library.piaxi.ui.detail.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alnedex.android.api.bean.playdetail.CommentModel
import com.alnedex.android.api.bean.playdetail.PiaXiPlayDetailModel
import com.alnedex.android.api.context.AlnedexServiceContext
import com.alnedex.android.api.service.comment.PlayCommentService
import com.alnedex.android.api.service.user.PiaXiLoginManager
import com.alnedex.library.piaxi.R2
import com.alnedex.library.piaxi.adapter.CommentAdapter
import com.alnedex.library.piaxi.keyboard.KeyboardUtils
import com.alnedex.library.piaxi.keyboard.ToastUtils
import com.alnedex.library.piaxi.navigation.UserActionGuard
import com.alnedex.library.piaxi.report.ReportSenderHolder

/**
 * 评论弹窗
 */
class CommentPopupWindow(val activity: Activity, private var source: Int) : PopupWindow(activity) {
    // 播放对象id
    private var playId = 0
    // 被回复人的id
    private var replyToPid = ""
    // 被回复评论的id
    private var replyId = 0
    // 评论数量
    private var commentCount = 0
    /**
     * Set by show and captured when sending, so a reply's success callback checks the play it was
     * sent for.
     */
    var playDetail: PiaXiPlayDetailModel? = null
        private set
    // 评论数据列表
    private val comments: MutableList<CommentModel> = ArrayList()
    // 当前window根View
    private val rootView: View = LayoutInflater.from(activity).inflate(R2.layout.piaxi_play_detail_comment_layout, null)
    // 评论标题
    private val titleView: TextView = rootView.findViewById(R2.id.piaxi_play_detail_comment_title)
    // 评论关闭按钮
    private val closeButton: ImageView = rootView.findViewById(R2.id.piaxi_comment_close_bt)
    // 点击关闭的区域
    private val emptyCloseView: View = rootView.findViewById(R2.id.piaxi_comment_close_empty_v)
    // 评论列表
    private val commentList: RecyclerView = rootView.findViewById(R2.id.piaxi_play_detail_comment_rv)
    // 评论输入框
    val inputView: EditText = rootView.findViewById(R2.id.piaxi_play_detail_comment_et)
    // 发送评论按钮
    private val sendButton: TextView = rootView.findViewById(R2.id.piaxi_comment_send_btn)
    // 透明度改变view
    private val alphaView: View = rootView.findViewById(R2.id.piaxi_comment_alpha_v)
    // 列表adapter
    val adapter: CommentAdapter = CommentAdapter(activity, comments)

    /**
     * Shows the service's cached list at once when there is one; only when the cache is null does
     * it fall back to a network request.
     */
    private fun loadComments(playId: Int) {
        titleView.text = "评论 ${commentCount}"
        comments.clear()
        adapter.notifyDataSetChanged()
        val list = AlnedexServiceContext.playCommentService().getDataList(playId)
        if (list == null) {
            requestComments()
        } else {
            comments.clear()
            comments.addAll(list)
            // Fewer than 20 cached comments resets the adapter's load state.
            if (comments.size < 20) {
                adapter.resetLoadState()
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun bindListeners() {
        closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closePopup()
            }
        })

        emptyCloseView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closePopup()
            }
        })

        // Adapter callbacks are forwarded to listener as written, so the outer handler receives
        // onCommentClick for a long click and onCommentLongClick for a report click.
        adapter.listener = object : CommentAdapter.CommentActionListener {
            override fun onCommentLongClick(commentModel: CommentModel, position: Int) {
                listener?.onCommentClick(commentModel)
            }


            override fun onReportClick(commentModel: CommentModel, position: Int) {
                listener?.onCommentLongClick(commentModel)
            }

            override fun onUserClick(commentModel: CommentModel, position: Int) {
                val uid = commentModel.comment_user?.pid ?: ""
                UserActionGuard.INSTANCE.checkViewPid(activity, uid)
            }

            // Sets the reply target that the send button reads; it stays set until a successful
            // send or dismiss.
            override fun onContentClick(commentModel: CommentModel, position: Int) {
                KeyboardUtils.showSoftInput(inputView)
                inputView.hint = "回复${commentModel.comment_user?.user_name}:"
                replyToPid = commentModel.comment_user?.pid ?: ""
                replyId = commentModel.id
            }

            override fun onReplyClick(commentModel: CommentModel, position: Int) {

            }

        }
        commentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // States 0 and 1 are RecyclerView's idle and dragging states.
                if (newState == 0 || newState == 1) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    // With 20 comments, showing position 18 or 19 triggers a request; each such
                    // scroll event can request again.
                    if (lastVisiblePosition >= comments.size - 2) {
                        requestComments()
                    }
                }
            }
        })
        sendButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val text = inputView.text.toString()
                // Nothing is sent for empty text or when login returns an empty uid.
                if (!TextUtils.isEmpty(text)) {
                    val uid = PiaXiLoginManager.INSTANCE.login()
                    if (!TextUtils.isEmpty(uid)) {
                        // Captured before the async call, because playId and playDetail change if
                        // the popup is dismissed or reopened for another play before the result
                        // arrives.
                        val sentPlayId = playId
                        val sentDetail = playDetail
                        AlnedexServiceContext.playCommentService().addComment(
                                uid, playId, text, replyToPid, replyId,
                                object : PlayCommentService.AddCommentCallBack {
                                    override fun onFail(i: Int, msg: String) {
                                        Log.i("test", "  addComment   fail $i   $msg")
                                        // Service error codes 1001 and 1002 get their own toast
                                        // text; any other code gets a generic failure toast.
                                        val message = when (i) {
                                            1001 -> "内容包含敏感词"
                                            1002 -> "评论发送频繁,30s后再发"
                                            else -> "评论发送失败"
                                        }
                                        ToastUtils.showShortToast(activity, message)
                                    }

                                    override fun onSuccess(commentModel: CommentModel) {
                                        // Reports only a top-level comment (no reply target at
                                        // callback time and level 1) on a play whose owner pid
                                        // differs from the current user's pid.
                                        if (null != sentDetail && replyToPid.isEmpty() && commentModel.level == 1) {
                                            if (sentDetail.play_user?.pid != AlnedexServiceContext.bacicParamService().pid) {
                                                ReportSenderHolder.INSTANCE.getReportSender().reportComment(sentDetail.pack, source)

                                            }
                                        }
                                        ToastUtils.showShortToast(activity, "评论成功")
                                        // The cache is updated even when the popup has since
                                        // closed, so the next load of that play includes the new
                                        // comment.
                                        AlnedexServiceContext.playCommentService().addOneCommentModel(sentPlayId, commentModel)
                                        // UI state is left alone when the popup is hidden or now
                                        // shows a different play.
                                        if (!isShowing || sentPlayId != playId) {
                                            return
                                        }
                                        replyToPid = ""
                                        replyId = 0
                                        inputView.hint = "说点什么..."
                                        commentCount++
                                        loadComments(playId)
                                        listener?.onCommentCountChanged(commentCount)
                                    }
                                })

                        // Runs right after the request is made, so the keyboard hides and the
                        // input clears before the result is known.
                        hideKeyboard()

                        inputView.text.clear()
                    }
                }
            }
        })
    }

    /**
     * Results for a play other than the current one, or arriving after dismiss, are dropped.
     */
    private fun requestComments() {
        adapter.showLoading()
        AlnedexServiceContext.playCommentService().loadData(playId, object : PlayCommentService.CallBack {
            override fun onFail(i: Int, msg: String, playId: Int) {
                if (isShowing && playId == this@CommentPopupWindow.playId) {
                    adapter.showLoadFailed()
                }
            }

            override fun onSuccess(data: List<CommentModel>, playId: Int) {
                if (isShowing && playId == this@CommentPopupWindow.playId) {
                    // The returned list replaces the shown list only when it has more items; an
                    // equal or shorter list shows no more.
                    if (data.size > comments.size) {
                        comments.clear()
                        comments.addAll(data)
                        if (comments.size < 20) {
                            adapter.resetLoadState()
                        }
                        adapter.notifyDataSetChanged()
                    } else {
                        adapter.showNoMore()
                    }
                }
            }
        })
    }

    interface CommentListener {
        fun onCommentCountChanged(count: Int)
        fun onCommentClick(commentModel: CommentModel)
        fun onCommentLongClick(commentModel: CommentModel)
    }

    /**
     * Ignored when playId is not the one currently shown. commentId is the deleted comment's id,
     * which the service's cached list is matched by.
     */
    fun onCommentDeleted(commentId: Int, playId: Int) {
        if (playId == this.playId) {
            // The comment is removed from the service cache first, and the list is then rebuilt
            // from that cache.
            AlnedexServiceContext.playCommentService().delCommentModel(this.playId, commentId)
            val commentList = AlnedexServiceContext.playCommentService().getDataList(this.playId)
            if (commentList != null) {
                comments.clear()
                comments.addAll(commentList)
                if (comments.size < 20) {
                    adapter.resetLoadState()
                }
                adapter.notifyDataSetChanged()
            }
            // The count drops even when the cache is null, and is held at zero so it never goes
            // negative.
            commentCount--
            if (commentCount < 0) {
                commentCount = 0
            }
            titleView.text = "评论 $commentCount"
            listener?.onCommentCountChanged(commentCount)
        }
    }

    var listener: CommentListener? = null

    open fun closePopup() {
        dismiss()
    }

    open fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(inputView)
    }

    /**
     * Restores full window alpha unless the activity is finishing, then resets play id, count and
     * reply target so a later show starts clean.
     */
    override fun dismiss() {
        if (!activity.isFinishing) {
            val window = activity.window
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes.alpha = 1f
            window.attributes = attributes
        }
        comments.clear()
        adapter.notifyDataSetChanged()
        // After this, pending load callbacks only update the list if their play id equals 0.
        playId = 0
        commentCount = 0
        replyToPid = ""
        replyId = 0
        inputView.hint = "说点什么..."
        super.dismiss()
    }

    /**
     * Fields are set before loadComments, because it and requestComments read playId and
     * commentCount.
     */
    fun show(parent: View?, playId: Int, commentCount: Int, playDetail: PiaXiPlayDetailModel?) {
        this.playId = playId
        this.commentCount = commentCount
        this.playDetail = playDetail
        loadComments(this.playId)
        showAtLocation(parent, Gravity.BOTTOM, 0, 0)
    }

    fun setAlphaViewVisible(show: Boolean) {
        alphaView.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    /**
     * Dims the activity window to 0.7 alpha while the popup is up; dismiss puts it back to 1.
     */
    override fun showAsDropDown(anchor: View?) {
        if (!activity.isFinishing) {
            val window = activity.window
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes.alpha = 0.7f
            window.attributes = attributes
        }
        super.showAsDropDown(anchor)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        if (!activity.isFinishing) {
            val window = activity.window
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes.alpha = 0.7f
            window.attributes = attributes
        }
        super.showAtLocation(parent, gravity, x, y)
    }

    /**
     * Focusable lets the input field take the keyboard, and the transparent ColorDrawable
     * background lets outside touches dismiss the popup.
     */
    init {
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        commentList.layoutManager = linearLayoutManager
        commentList.adapter = adapter

        setContentView(rootView)
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
        animationStyle = R2.anim2.piaxi_detail_comment_animation
        bindListeners()
    }
}
