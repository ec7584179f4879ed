/*
 * Supplies a RecyclerView with one rendered card per JSON item of a list card. getItemViewType
 * matches each item's card type to an entry in itemCards and uses that entry's index as the view
 * type. onCreateViewHolder renders that entry through the parent card's render engine and wraps
 * the result in a LifecycleLinearLayout. onBindViewHolder binds the item's data to that card.
 * itemCards and parsedTemplate are read when view types are resolved, so they need to be in place
 * before items are laid out.
 */
package com.dortefen.hrg.minicard.card.impl

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortefen.hrg.minicard.beans.ListMINICardTemplate
import com.dortefen.hrg.minicard.card.MINICard
import com.dortefen.hrg.minicard.utils.toMINICardDataWrapper
import com.dortefen.hrg.minicard.view.lifecycle.LifecycleLinearLayout

import org.json.JSONObject

/**
 * 列表组件的item适配器
 */
internal class ItemAdapter(private val parentCard: MINICard<*, *>) : RecyclerView.Adapter<ItemViewHolder>() {

    private val itemCards = mutableListOf<ListMINICardTemplate.ItemCard?>()

    private val dataList = mutableListOf<JSONObject>()

    var parsedTemplate: ListMINICardTemplate? = null

    fun setItemCards(itemCards: List<ListMINICardTemplate.ItemCard?>?) {
        // A null list keeps the current item cards, while a non-null list replaces them
        // completely.
        if (itemCards != null) {
            this.itemCards.clear()
            this.itemCards.addAll(itemCards)
        }
    }

    fun setData(dataList: List<JSONObject>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        // Refreshes the whole list, so every visible item is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, cardType: Int): ItemViewHolder {
        // cardType is an index returned by getItemViewType. Unmatched items get the default view
        // type 0, so they use the first item card.
        val itemCard = itemCards[cardType]
        val itemCardName = itemCard?.cardName
        val itemCardTemplate = itemCard?.cardTemplate
        // An entry with neither a template nor a name becomes an empty placeholder holder with no
        // card.
        if (itemCardTemplate == null) {
            if (itemCardName.isNullOrEmpty()) {
                val emptyView = View(parent.context)
                return ItemViewHolder(emptyView, null)
            }
        }

        // An inline template takes precedence over the name. It is parsed into a data wrapper and
        // rendered under the name, or under an empty name when there is none.
        val card = (if (itemCardTemplate != null) {
            parentCard.renderEngine?.render(
                context = parent.context,
                container = parent,
                cardName = itemCardName ?: "",
                template = JSONObject(itemCardTemplate).toMINICardDataWrapper()
            )
        } else {
            if (itemCardName.isNullOrEmpty()) {
                null
            } else {
                parentCard.renderEngine?.render(
                    context = parent.context, container = parent, cardName = itemCardName
                )
            }
        }) ?: run {
            // Rendering that produces no card also falls back to an empty placeholder holder.
            val emptyView = View(parent.context)
            return ItemViewHolder(emptyView, null)
        }

        // The item card is linked to the list card in both directions, so it joins the list card's
        // child tree.
        card.parent = parentCard
        parentCard.addChild(card)
        val cardView = card.rootView ?: View(parent.context)
        val itemView = LifecycleLinearLayout(parent.context)
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        itemView.addView(cardView)
        // The item's gravity follows the list template's verticalAlign, defaulting to TOP for null
        // or unknown values.
        itemView.gravity = when ((parentCard.parsedTemplate as? ListMINICardTemplate)?.verticalAlign) {
            "top" -> Gravity.TOP
            "center" -> Gravity.CENTER_VERTICAL
            "bottom" -> Gravity.BOTTOM
            else -> Gravity.TOP
        }
        return ItemViewHolder(itemView, card)
    }

    /**
     * 获取数据项对应的卡片类型
     */
    private fun getItemCardType(data: ListMINICardTemplate?, itemData: JSONObject?): String? {
        if (data == null || itemData == null) {
            return null
        }
        var itemCardType: String? = null
        // 1、先根据cardTypeKey判断
        val cardTypeKey = data.itemCardTypeKey
        if (!cardTypeKey.isNullOrEmpty()) {
            // optString returns an empty string for a missing key, so step 2 still runs.
            itemCardType = itemData.optString(cardTypeKey)
        }
        // 2、未取到时再获取itemCardType
        if (itemCardType.isNullOrEmpty()) {
            itemCardType = itemData.optString("itemCardType")
        }
        return itemCardType
    }

    override fun getItemViewType(position: Int): Int {
        val itemData = dataList[position]
        val itemCardType = getItemCardType(parsedTemplate, itemData)
        // The first item card whose itemCardType equals the item's type wins. For example, type
        // "b" against item cards "a" and "b" gives view type 1.
        itemCards.forEachIndexed { index, itemCard ->
            if (TextUtils.equals(itemCardType, itemCard?.itemCardType)) {
                return index
            }
        }
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val itemData = dataList[position]?.toMINICardDataWrapper() ?: run {
            holder.itemView.visibility = View.GONE
            return
        }

        // The item data is chained to the list card's data and receives its "extend" value,
        // matching what IncludeMINICard does.
        itemData.parent = parentCard.data
        itemData.setValueAt("extend", parentCard.data?.getValueAt("extend"))
        holder.itemView.visibility = View.VISIBLE
        parentCard.gestureHandler?.let {
            holder.card?.setGestureDelegate(it)
        }
        // Binding of each item's card starts again at depth 0.
        holder.card?.setDataTraversal(itemData, deep = 0)
    }
}
