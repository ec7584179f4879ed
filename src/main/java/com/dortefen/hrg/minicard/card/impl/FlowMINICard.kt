package com.dortefen.hrg.minicard.card.impl

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.beans.FlowMINICardTemplate
import com.dortefen.hrg.minicard.card.MINICard
import com.dortefen.hrg.minicard.utils.getDp
import com.dortefen.hrg.minicard.utils.toInt
import com.dortefen.hrg.minicard.view.lifecycle.LifecycleRecyclerView
import com.dortefen.hrg.minicard.view.widget.FlowLayoutManager

/**
 * 流式布局组件，数据源每项按 itemCardType 渲染对应卡片，超出 max-rows 的行不显示
 */
internal class FlowMINICard : MINICard<FlowMINICardTemplate, RecyclerView>() {

    override var cardType: String = "flow"

    private val adapter = FlowCellAdapter()
    private val layoutManager = FlowLayoutManager()

    override fun onCreateCardView(context: Context, parent: ViewGroup?): RecyclerView {
        return LifecycleRecyclerView(context).apply {
            layoutManager = this@FlowMINICard.layoutManager
            adapter = this@FlowMINICard.adapter
        }
    }

    override fun onBindData(rootView: RecyclerView, data: FlowMINICardTemplate, deep: Int) {
        super.onBindData(rootView, data, deep)
        layoutManager.horizontalSpace = data.colSpacing.getDp()
        layoutManager.verticalSpace = data.rowSpacing.getDp()
        val maxRows = data.maxRows.toInt()
        layoutManager.maxLine = if (maxRows > 0) maxRows else Int.MAX_VALUE

        adapter.setup(renderEngine, data.itemCards, data)
        // 数据源为空时保留当前内容
        val dataSet = data.dataSourceParsed ?: return
        val items = mutableListOf<MINICardDataWrapper>()
        for (i in 0 until dataSet.length()) {
            val item = dataSet.optJSONObject(i) ?: continue
            items.add(MINICardDataWrapper(item).also { it.parent = this.data })
        }
        adapter.setDataSet(items)
    }
}
