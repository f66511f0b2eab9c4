/*
 * Adapts a list of RecommendBean items to a RecyclerView, one PiaXiPlayDetailItemView per row.
 * onCreateViewHolder passes the three click listeners to each new row, and onBindViewHolder fills
 * it with its bean, style, position and playPosition. The first bind at autoPlayPosition starts
 * playback on that row through startPlayback, which records the row as currentView. The progress,
 * seek, state, range, item and release calls all go to that recorded view, so startPlayback must
 * run before they have any effect.
 */
package com.alnedex.library.piaxi.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnedex.android.api.bean.playdetail.PiaXiPlayDetailModel
import com.alnedex.android.api.bean.works.RecommendBean
import com.alnedex.library.piaxi.R
import com.alnedex.library.piaxi.ui.detail.view.PiaXiPlayDetailItemView

class PlayDetailAdapter() : RecyclerView.Adapter<PlayDetailAdapter.PlayDetailViewHolder>() {

    /**
     * Set only by the secondary constructor, so an adapter built with the no-argument constructor
     * throws on getItemCount.
     */
    private lateinit var dataList : List<RecommendBean>

    /**
     * Style code passed unchanged to every row's setData.
     */
    private var style = 0

    /**
     * Row that starts playing when first bound; onBindViewHolder sets it to -1 afterwards, so
     * rebinding that row does not start it again.
     */
    private var autoPlayPosition = 0

    /**
     * Passed to every row's setData; starts at -1 when the no-argument constructor is used.
     */
    private var playPosition = -1

    /**
     * The item view most recently started by startPlayback. Every player call below
     * acts on it and does nothing while it is null.
     */
    private var currentView : PiaXiPlayDetailItemView? = null

    fun getPlayDetailModel(): PiaXiPlayDetailModel? = currentView?.playDetailModel

    /**
     * Applied only in onCreateViewHolder, so these listeners must be set before the RecyclerView
     * creates rows; rows already created keep the old value.
     */
    var commitListener : PiaXiPlayDetailItemView.OnCommitClickListener? = null
    var roleListener : PiaXiPlayDetailItemView.OnRoleClickListener? = null
    var reportListener : PiaXiPlayDetailItemView.OnReportClickListener? = null

    constructor(dataList: List<RecommendBean>, style: Int, autoPlayPosition: Int, playPosition: Int) : this() {
        this.dataList = dataList
        this.style = style
        this.autoPlayPosition = autoPlayPosition
        this.playPosition = playPosition
    }

    /**
     * Throws ClassCastException if the view is not a PiaXiPlayDetailItemView.
     */
    fun startPlayback(view : View) {
        val itemView = view as PiaXiPlayDetailItemView
        currentView = itemView
        itemView.playStart()
        Log.i("test: ", "playStart tag:${itemView.tag} ")
    }

    /**
     * Leaves currentView unchanged, so later player calls still reach the stopped view.
     */
    fun stopPlayback(view : View) {
        val itemView = view as PiaXiPlayDetailItemView
        itemView.playStop()
        Log.i("test: ", "playStop tag:${itemView.tag} ")
    }

    fun setProgress(progress : Int, duration : Int) {
        currentView?.setProgress(progress, duration)
    }

    fun seekTo(time : Int) {
        currentView?.seekTo(time)
    }

    fun setPlayerState(old : Int, new : Int) {
        currentView?.setPlayerState(old, new)
    }

    fun releasePlayer() {
        currentView?.releasePlayer()
    }

    /**
     * A reviseIndex of 0 or more selects playRevisedItem, for example playItem(2, 3, 0); the
     * default of -1 selects plain playItem(2, 3).
     */
    fun playItem(lastIndex : Int, curIndex : Int, reviseIndex : Int = -1) {
        if (reviseIndex > -1) {
            currentView?.playRevisedItem(lastIndex, curIndex, reviseIndex)
        } else {
            currentView?.playItem(lastIndex, curIndex)
        }
    }

    fun setPlayRange(max : Int, min : Int) {
        currentView?.setPlayRange(max, min)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayDetailViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.piaxi_play_detail_item, parent, false)
        // The root of piaxi_play_detail_item must be a PiaXiPlayDetailItemView, or this cast
        // throws.
        val playDetailItemView = inflate as PiaXiPlayDetailItemView
        playDetailItemView.setOnCommitBtnClick(commitListener)
        playDetailItemView.setOnReportBtnClick(reportListener)
        playDetailItemView.setOnRoleBtnClick(roleListener)
        return PlayDetailViewHolder(playDetailItemView)
    }

    override fun onBindViewHolder(holder: PlayDetailViewHolder, position: Int) {
        val itemView = holder.itemView as PiaXiPlayDetailItemView
        val model = dataList[position]
        itemView.setData(model, style, position, playPosition)
        // With autoPlayPosition 0, the first bind of row 0 starts playback, and after that no bind
        // does.
        if (position == autoPlayPosition) {
            autoPlayPosition = -1
            startPlayback(holder.itemView)
        }
        Log.i("test: ", "----------------------    pos:${position}   onBindViewHolder  model.id:${model.id} ")
    }

    class PlayDetailViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)
    }
}
