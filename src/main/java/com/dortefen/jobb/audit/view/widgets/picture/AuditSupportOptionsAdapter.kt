/*
 * A single-choice option list for a RecyclerView, where the selection is tracked by the
 * contentTypeId of the chosen option rather than by its position. Each bound row view reports
 * select and deselect taps back through setSelectedItem. That method stores the id, notifies the
 * external listener and then rebinds every row, so the highlight moves to the matching row.
 */
package com.dortefen.jobb.audit.view.widgets.picture

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dortefen.jobb.audit.view.widgets.form.support.AuditFormSupportOptionItemView
import com.dortefen.jobb.audit.vo.formbean.AuditFormItemVo

/**
 * selectedItemId is null when nothing is selected, and every option whose contentTypeId equals it
 * is drawn as selected.
 */
class AuditSupportOptionsAdapter(private val context: Context, options: List<AuditFormItemVo> = emptyList(), private var selectedItemId: Int? = null) : RecyclerView.Adapter<AuditSupportOptionsAdapter.OptionViewHolder>() {
    var options: List<AuditFormItemVo> = options
    private var onItemSelectedListener: ((AuditFormItemVo?) -> Unit)? = null

    fun setOnItemSelectedListener(listener: ((AuditFormItemVo?) -> Unit)?) {
        onItemSelectedListener = listener
    }

    fun updateOptions(newOptions: List<AuditFormItemVo>) {
        options = newOptions
        // selectedItemId is not cleared here, so a selection carries over to any new option that
        // has the same id.
        notifyDataSetChanged()
    }

    fun setSelectedItem(item: AuditFormItemVo?) {
        val optionId = item?.contentTypeId
        selectedItemId = optionId
        // Both branches pass the listener the same value as item, so it receives null on
        // deselection.
        if (item != null) {
            onItemSelectedListener?.invoke(item)
        } else {
            onItemSelectedListener?.invoke(null)
        }
        // A full rebind is needed so the previously highlighted row is redrawn as unselected.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val optionView = AuditFormSupportOptionItemView(context)
        return OptionViewHolder(optionView)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        holder.bind(option)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    inner class OptionViewHolder(private val optionView: AuditFormSupportOptionItemView) : RecyclerView.ViewHolder(optionView) {
        fun bind(option: AuditFormItemVo) {
            // While selectedItemId is null, no row is marked as selected.
            val isSelected: Boolean = selectedItemId != null && selectedItemId == option.contentTypeId
            optionView.updateUi(if (option.contentName == null) "" else option.contentName, isSelected)
            // The listener is replaced on every bind, so a recycled view reports taps for the
            // option it currently shows.
            optionView.setListener(object : AuditFormSupportOptionItemView.Listener {
                override fun onSelectChange(isSelect: Boolean) {
                    if (isSelect) {
                        this@AuditSupportOptionsAdapter.setSelectedItem(option)
                    } else {
                        // Deselecting any row clears the whole selection, not only that row.
                        this@AuditSupportOptionsAdapter.setSelectedItem(null)
                    }
                }
            })
        }
    }
}
