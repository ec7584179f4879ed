/*
 * Adapts the option list to a single-choice RecyclerView. Each row is a
 * ZpbAuxiliaryMaterialOptionItemView. bind derives its selected and disabled flags and installs a
 * listener that maps a tap to setSelectedItem(option), or to setSelectedItem(null) when the tapped
 * row was already selected. setSelectedItem stores only the id, notifies the external listener and
 * refreshes every row.
 */
package com.dortefen.jobb.audit.airoom.view.auxiliary

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * 辅助材料选项列表(RecyclerView)的适配器
 */
class ZpbAuxiliaryMaterialOptionsAdapter(
    private val context: Context,
    options: List<AuxiliaryMaterialOption> = emptyList()
) : RecyclerView.Adapter<ZpbAuxiliaryMaterialOptionsAdapter.OptionViewHolder>() {
    var options: List<AuxiliaryMaterialOption>
    /**
     * Selection is kept by id, so it survives updateOptions when the new list still contains that
     * id. If two options share an id, both rows render as selected, and getSelectedItem returns
     * the first of them.
     */
    private var selectedItemId: Int? = null
    private var onItemSelectedListener: ((AuxiliaryMaterialOption?) -> Unit)? = null

    init {
        this.options = options
    }

    fun setOnItemSelectedListener(listener: ((AuxiliaryMaterialOption?) -> Unit)?) {
        onItemSelectedListener = listener
    }

    /**
     * 更新列表数据，并立即刷新UI
     */
    fun updateOptions(newOptions: List<AuxiliaryMaterialOption>) {
        options = newOptions
        // selectedItemId is not cleared here, so getSelectedItem returns null when the new list
        // lacks the stored id.
        notifyDataSetChanged()
    }

    /**
     * 设置当前选中的项
     */
    fun setSelectedItem(item: AuxiliaryMaterialOption?) {
        this.selectedItemId = item?.id
        // The listener fires on every call, including programmatic calls and calls that re-select
        // the same option.
        onItemSelectedListener?.invoke(item)
        notifyDataSetChanged() // 全量刷新以更新选中状态
    }

    /**
     * 获取当前选中的项
     */
    fun getSelectedItem(): AuxiliaryMaterialOption? {
        return options.firstOrNull { it.id == selectedItemId }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val itemView = ZpbAuxiliaryMaterialOptionItemView(context)
        return OptionViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(options[position])
    }

    override fun getItemCount(): Int = options.size

    inner class OptionViewHolder(private val optionView: ZpbAuxiliaryMaterialOptionItemView) :
        RecyclerView.ViewHolder(optionView) {

        fun bind(option: AuxiliaryMaterialOption) {
            // 判断当前item是否被选中
            val isSelected = selectedItemId != null && selectedItemId == option.id
            // 判断当前item是否是禁用的
            val isDisabled: Boolean = option.isPreviouslySelected
            optionView.updateUi(option.name, isSelected, isDisabled)
            // The listener is replaced on each bind, so a recycled view always reports the option
            // it currently shows.
            optionView.setListener(object : ZpbAuxiliaryMaterialOptionItemView.Listener {
                override fun onSelectChange(isSelect: Boolean) {
                    // 点击事件仅在“非禁用”状态下触发回调
                    if (!isDisabled) {
                        if (isSelect) {
                            setSelectedItem(option);
                        } else {
                            setSelectedItem(null);
                        }
                    }
                }
            })
        }
    }
}
