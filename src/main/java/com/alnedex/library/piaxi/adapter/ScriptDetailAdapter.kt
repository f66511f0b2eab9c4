/*
 * Adapts a growing list of DramaModel scripts to a RecyclerView, one PiaXiScriptDetailItemView per
 * row. Each bind gives the row its model, the accumulated dramaModels list, the style and
 * selectedPosition, and records that row as currentView. The state, data-id and detail calls all
 * act on that last-bound row and do nothing before the first bind. appendData replaces the list
 * and adds only newly inserted rows.
 */
package com.alnedex.library.piaxi.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnedex.android.api.bean.dramalist.DramaModel
import com.alnedex.android.api.bean.script.DramaDetailBean
import com.alnedex.library.piaxi.R
import com.alnedex.library.piaxi.ui.detail.view.PiaXiScriptDetailItemView

class ScriptDetailAdapter() : RecyclerView.Adapter<ScriptDetailAdapter.ScriptDetailViewHolder>() {

    /**
     * Set only by the secondary constructor or appendData; it must be set before the RecyclerView
     * asks for getItemCount.
     */
    private lateinit var dataList: List<DramaModel>
    /**
     * Starts empty, then gathers the constructor's list and every collectDramaModels passed to
     * appendData, and is shared with each bound row.
     */
    private var dramaModels: MutableList<DramaModel>? = arrayListOf()

    private var style = 0

    private var selectedPosition = -1

    private var autoPlayPosition = 0

    /**
     * The view bound most recently, which need not be the one on screen once the RecyclerView
     * binds neighbouring rows ahead.
     */
    private var currentView : PiaXiScriptDetailItemView? = null

    /**
     * Listeners are copied to rows in onCreateViewHolder, so set them before rows are created.
     */
    var startListener : PiaXiScriptDetailItemView.OnStartClickListener? = null
    var relatedListener : PiaXiScriptDetailItemView.OnRelatedClickListener? = null
    var checkBgmListener: PiaXiScriptDetailItemView.OnCheckBgmClickListener? = null

    fun getScriptDetail(): DramaDetailBean? = currentView?.getDramaDetail()

    fun showItemState(oldState : Int, position: Int) {
        currentView?.showItemState(oldState, position)
    }

    fun hideItemState(newState : Int, position: Int) {
        currentView?.hideItemState(newState, position)
    }

    fun setItemState(oldState : Int, newState : Int) {
        currentView?.setItemState(oldState, newState)
    }

    fun setDataId(dataId : Int) {
        Log.i("wyjjjjjj","剧本adapter时间dataID："+dataId)
        currentView?.setDataId(dataId)
    }

    constructor(
        dataList: List<DramaModel>,
        style: Int,
        autoPlayPosition: Int,
        selectedPosition: Int,
        list: List<DramaModel>?
    ) : this() {
        this.dataList = dataList
        this.style = style
        this.autoPlayPosition = autoPlayPosition
        this.selectedPosition = selectedPosition
        list?.let {
            this.dramaModels?.addAll(it)
        }
    }

    /**
     * The new list must start with the old items, since only the tail is reported as inserted:
     * going from 10 to 15 items notifies 5 insertions at position 10. collectDramaModels is
     * appended to dramaModels without removing duplicates.
     */
    fun appendData(dataList : List<DramaModel>, collectDramaModels : List<DramaModel>) {
        val oldSize = this.dataList.size
        this.dataList = dataList
        this.dramaModels?.addAll(collectDramaModels)
        notifyItemRangeInserted(oldSize, dataList.size - oldSize)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScriptDetailViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.piaxi_script_detail_item, parent, false)
        // The root of piaxi_script_detail_item must be a PiaXiScriptDetailItemView, or this cast
        // throws.
        val playDetailItemView = inflate as PiaXiScriptDetailItemView
        playDetailItemView.setOnRelatedClick(relatedListener)
        playDetailItemView.setOnStartClick(startListener)
        playDetailItemView.setOnCheckBgmClick(checkBgmListener)
        return ScriptDetailViewHolder(playDetailItemView)
    }

    override fun onBindViewHolder(holder: ScriptDetailViewHolder, position: Int) {
        val model = dataList[position]
        // Overwritten on every bind, so the getters and state calls always act on the row bound
        // last.
        currentView = holder.itemView as PiaXiScriptDetailItemView
        currentView?.setData(model, dramaModels, style, position, selectedPosition)
        if (position == autoPlayPosition) {
            autoPlayPosition = -1
        }
        Log.i("wyjjjjjj", "----------------------    pos:${position}   onBindViewHolder  model.id:${model.id} ")
    }


    class ScriptDetailViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)
    }
}
