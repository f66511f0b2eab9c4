/*
 * Drives a RecyclerView of drama entries followed by one footer row that reports paging status.
 * Positions before the last bind DramaModel items into PiaXiDramaListContentItem views and pass
 * taps and long presses to listener. The last position is always the footer, whose text and
 * loading icon follow the private state field. Callers switch that state with reset, showLoading,
 * showNoMoreContent, showLoadFailed or hideFooter, and each of these rebinds every row.
 */
package com.alnedex.library.piaxi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alnedex.android.api.bean.dramalist.DramaModel
import com.alnedex.library.piaxi.R
import com.alnedex.library.piaxi.ui.dramalist.view.PiaXiDramaListContentItem

/**
 * @param context
 *      用于处理Glide加载loading状态
 */
class DramaListAdapter (private val context: Context?) : RecyclerView.Adapter<DramaListAdapter.DramaListViewHolder>() {
    /**
     * 剧目数据
     */
    var dramas: List<DramaModel> = ArrayList()

    /**
     * 条目点击
     */
    var listener: DramaItemListener? = null

    /**
     * 默认底部布局的状态
     */
    private var state: Int = STATE_LOAD_MORE

    /**
     * Both callbacks receive the model and the adapter position captured when the row was bound.
     */
    interface DramaItemListener {
        fun onItemClick(model: DramaModel, position: Int)
        fun onItemLongClick(model: DramaModel, position: Int)
    }

    /**
     * Puts the footer back to its initial load-more prompt; assigning dramas alone does not notify
     * the adapter, but this call rebinds every row.
     */
    fun reset() {
        state = STATE_LOAD_MORE
        this.notifyDataSetChanged()
    }

    /**
     * Content rows and the footer share one holder class, and the holder's text and icon fields
     * exist only for view type 1, so this branch must match getItemViewType.
     */
    override fun onBindViewHolder(holder: DramaListViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            // Here position is below dramas.size, because the footer takes the last index.
            val model: DramaModel = dramas[position]
            (holder.itemView as PiaXiDramaListContentItem).bindData(model)
            // The cast above requires the content layout's root to be PiaXiDramaListContentItem;
            // listeners are replaced on every bind so a recycled view reports the model it now
            // shows.
            holder.itemView.setOnClickListener {
                listener?.onItemClick(model, position)
            }
            holder.itemView.setOnLongClickListener {
                listener?.onItemLongClick(model, position)
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }
        } else {
            when (state) {
                STATE_LOADING -> {
                    holder.title.text = "正在加载，请稍后"
                    holder.icon.visibility = View.VISIBLE
                    holder.title.visibility = View.VISIBLE
                    // 用Glide加载loading动画
                    if (context != null)
                        // Without a context the icon is made visible but nothing is loaded into
                        // it.
                        Glide.with(context).asGif().load(R.drawable.piaxi_loading_icon).into(holder.icon)
                }
                STATE_NO_MORE -> {
                    holder.title.text = "没有更多内容了"
                    holder.icon.visibility = View.GONE
                    holder.title.visibility = View.VISIBLE
                }
                STATE_LOAD_FAILED -> {
                    holder.title.text = "加载失败"
                    holder.icon.visibility = View.GONE
                    holder.title.visibility = View.VISIBLE
                }
                STATE_GONE -> {
                    // The footer row still takes the last position; only its two views are hidden.
                    holder.title.visibility = View.GONE
                    holder.icon.visibility = View.GONE
                }
                else -> {
                    // This branch covers STATE_LOAD_MORE, the starting state.
                    holder.title.text = "上拉加载更多"
                    holder.icon.visibility = View.GONE
                    holder.title.visibility = View.VISIBLE
                }
            }
        }
    }

    fun hideFooter() {
        state = STATE_GONE
        this.notifyDataSetChanged()
    }

    fun showLoadFailed() {
        state = STATE_LOAD_FAILED
        this.notifyDataSetChanged()
    }

    /**
     * Like the other footer setters, this rebinds the whole list, not just the footer.
     */
    fun showLoading() {
        state = STATE_LOADING
        this.notifyDataSetChanged()
    }

    fun showNoMoreContent() {
        state = STATE_NO_MORE
        this.notifyDataSetChanged()
    }

    /**
     * For 3 dramas this returns 4: positions 0–2 are content and 3 is the footer; an empty list
     * still yields the single footer row.
     */
    override fun getItemCount(): Int {
        // item条目数量加上底部的数量
        return dramas.size + 1
    }

    /**
     * 1 marks the footer and 0 a drama row; onCreateViewHolder and the holder's init rely on the
     * same codes.
     */
    override fun getItemViewType(i: Int): Int {
        return if (i == itemCount - 1) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DramaListViewHolder {
        val view: View = if (viewType == 1) {
            // This layout must contain both ids the holder looks up for type 1.
            LayoutInflater.from(viewGroup.context).inflate(R.layout.piaxi_play_detail_comment_foot, viewGroup, false)
        } else {
            LayoutInflater.from(viewGroup.context).inflate(R.layout.piaxi_drama_list_content_item_view, viewGroup, false)
        }
        return DramaListViewHolder(view, viewType)
    }

    class DramaListViewHolder(itemView: View, i: Int) : RecyclerView.ViewHolder(itemView) {
        /**
         * Assigned only when the view type is 1; reading title or icon on a content holder throws
         * UninitializedPropertyAccessException.
         */
        lateinit var title: TextView
        lateinit var icon: ImageView

        init {
            if (i == 1) {
                title = itemView.findViewById(R.id.piaxi_play_comment_foot_tv)
                icon = itemView.findViewById(R.id.piaxi_loading_ic_gif)
            }
        }
    }

    companion object {
        /**
         * The numbers only tell the states apart.
         */
        private const val STATE_LOADING = 0
        private const val STATE_NO_MORE = 1
        private const val STATE_LOAD_MORE = 2
        private const val STATE_LOAD_FAILED = 3
        private const val STATE_GONE = 4
    }
}
