package com.dortefen.jobb.audit.view.widgets.form

import androidx.recyclerview.widget.DiffUtil

import com.dortefen.jobb.audit.vo.formbean.IAuditFormBaseBean

/**
 * 表单列表的差异比较：同一项按isSameItem判断，内容按equals判断
 */
class DiffCallback(
        private val oldList: List<IAuditFormBaseBean>,
        private val newList: List<IAuditFormBaseBean>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].isSameItem(newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
}
