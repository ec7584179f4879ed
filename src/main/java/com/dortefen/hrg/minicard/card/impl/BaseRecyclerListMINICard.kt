/*
 * Base for list-style cards that render their item cards inside a lifecycle-aware RecyclerView.
 * Creating the view also creates the adapter. Binding the common attributes installs the
 * subclass's layout manager and the item card definitions. Binding data then turns the template's
 * parsed JSON array into rows for that adapter.
 */
package com.dortefen.hrg.minicard.card.impl

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.hrg.minicard.beans.ListMINICardTemplate
import com.dortefen.hrg.minicard.card.MINICard
import com.dortefen.hrg.minicard.view.lifecycle.LifecycleRecyclerView
import org.json.JSONObject

/**
 * 列表类型卡片基类
 */
abstract class BaseRecyclerListMINICard<T : ListMINICardTemplate> : MINICard<T, RecyclerView>() {

    /**
     * Null until onCreateCardView runs, so the adapter?. calls in the bind methods do nothing
     * before the view exists.
     */
    private var adapter: ItemAdapter? = null

    override fun onCreateCardView(context: Context, parent: ViewGroup?): RecyclerView {
        adapter = ItemAdapter(this)
        return LifecycleRecyclerView(context)
    }

    override fun onBindCommonAttributes(rootView: RecyclerView, data: T) {
        super.onBindCommonAttributes(rootView, data)

        val lm = buildLayoutManager(data)
        rootView.layoutManager = lm

        adapter?.setItemCards(data.itemCards)
        rootView.adapter = adapter
    }

    /**
     * Subclasses choose the arrangement; a null result leaves the RecyclerView without a layout
     * manager.
     */
    protected abstract fun buildLayoutManager(data: T) : RecyclerView.LayoutManager?

    override fun onBindData(rootView: RecyclerView, data: T, deep: Int) {
        super.onBindData(rootView, data, deep)

        // Handed to the adapter on every bind, before the row data is replaced.
        adapter?.parsedTemplate = parsedTemplate

        val dataSet = data.dataSourceParsed
        // When the template has no parsed data source, nothing is cleared, and the rows from the
        // last bind stay shown.
        if (dataSet != null) {
            val dataSetList = mutableListOf<JSONObject>()
            // Copies the array in index order, so an array of three elements becomes a three-entry
            // list.
            for (i in 0 until dataSet.length()) {
                dataSetList.add(dataSet.optJSONObject(i))
            }
            removeAllChild()
            adapter?.setData(dataSetList)
        }
    }
}
