/*
 * Adapter for flow cards. setup maps each item card type to a view type by hashing it and records
 * the card name for that view type. getItemViewType hashes each row's "itemCardType" the same way.
 * onCreateViewHolder renders the named card through its own MINICardRenderOptimizeHelper, and
 * onBindViewHolder binds row data through that helper. setup must come before views are created; a
 * type without a registered name gets a blank placeholder view.
 */
package com.dortefen.hrg.minicard.card.impl

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.beans.FlowMINICardTemplate
import com.dortefen.hrg.minicard.beans.ListMINICardTemplate
import com.dortefen.hrg.minicard.render.IMINICardRenderEngine
import com.dortefen.hrg.minicard.view.optimize.MINICardRenderOptimizeHelper

class FlowCellAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var renderEngine: IMINICardRenderEngine? = null
    private var flowTemplateData: FlowMINICardTemplate? = null

    private val dataSet = arrayListOf<MINICardDataWrapper>()
    /**
     * View type to card name; if two entries hash alike, the later one overwrites the earlier.
     */
    private val cardNameRegistry = SparseArray<String>()

    fun setup(
        renderEngine: IMINICardRenderEngine?,
        itemCards: List<ListMINICardTemplate.ItemCard?>?,
        flowMINICardTemplate: FlowMINICardTemplate
    ) {
        this.renderEngine = renderEngine
        // Cleared so that a repeated setup drops the types registered before.
        cardNameRegistry.clear()

        itemCards?.forEach {
            val itemCardType = it?.itemCardType
            if (itemCardType.isNullOrEmpty()) {
                return@forEach
            }
            val cardName = it?.cardName
            if (cardName.isNullOrEmpty()) {
                return@forEach
            }
            val typeKey = getItemViewTypeByItemCardType(itemCardType)
            cardNameRegistry.put(typeKey, cardName)
        }
        flowTemplateData = flowMINICardTemplate
    }

    fun setDataSet(dataSet: List<MINICardDataWrapper>) {
        this.dataSet.clear()
        // Copied into the adapter's own list, so later changes to the caller's list do not reach
        // the adapter until this is called again.
        this.dataSet.addAll(dataSet)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val engine = renderEngine
        val cardName = cardNameRegistry.get(viewType)

        if (cardName.isNullOrEmpty() || engine == null) {
            // The placeholder has no optimizeHelper, so onBindViewHolder binds nothing into it.
            return FlowCellViewHolder(View(parent.context))
        }

        // 这里使用 MINICardRenderOptimizeHelper 来渲染单个卡片，以便复用卡片。
        val optimizeHelper = MINICardRenderOptimizeHelper(engine)

        // Each holder keeps its own helper, so later binds reuse the card rendered here instead of
        // rendering it again.
        val card = optimizeHelper.render(cardName, parent)
            ?: return FlowCellViewHolder(View(parent.context))

        val itemCardView = card.rootView ?: return FlowCellViewHolder(View(parent.context))

        val template = flowTemplateData
        when (template?.verticalAlign) {
            "bottom" -> {}
            "center" -> {}
        }

        return FlowCellViewHolder(itemCardView).apply {
            this.optimizeHelper = optimizeHelper
        }
    }

    /**
     * Mixes the high bits into the low bits: hashCode 0x00010000 becomes 0x00010000 xor 0x00000001
     * = 0x00010001. A null key gives 0.
     */
    private fun hash(key: Any?): Int {
        val h: Int
        return if (key == null) 0 else (key.hashCode().also { h = it }) xor (h ushr 16)
    }

    private fun getItemViewTypeByItemCardType(itemCardType: String?): Int {
        return hash(itemCardType)
    }

    override fun getItemViewType(position: Int): Int {
        val dataWrapper = dataSet[position]
        val itemCardType = dataWrapper.getValueAt("itemCardType")?.toString()
        // Rows with no type use view type 0, which has a card name only if a registered type
        // hashes to 0.
        if (itemCardType.isNullOrEmpty()) {
            return 0
        }
        return getItemViewTypeByItemCardType(itemCardType)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Guard so that only holders created by this adapter are bound.
        if (viewHolder !is FlowCellViewHolder) {
            return
        }
        val dataWrapper = dataSet[position]
        viewHolder.optimizeHelper?.bindData(dataWrapper)
    }

}
