package com.dortefen.client.module.number.publish.view.newcategory

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.client.module.number.publish.view.newcategory.bean.NewCateItem

/**
 * 职位类别多级选择：左侧一级类别，右侧所选一级下的类别（有子类的显示为标题，其下子类可选）
 */
class PositionMultiLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface CallBack {
        /**
         * 右侧类别选中/取消，返回是否处理
         */
        fun onRightItemChange(cateItem: NewCateItem, isAdd: Boolean): Boolean

        fun onLeftListItemClick(cateItem: NewCateItem?)
    }

    private val leftRv = RecyclerView(context)
    private val rightRv = RecyclerView(context)
    private val leftData = mutableListOf<NewCateItem>()
    private val rightData = mutableListOf<NewCateItem>()
    private val selectIds = mutableSetOf<String>()
    private var leftIndex = 0
    private var callBack: CallBack? = null

    init {
        orientation = HORIZONTAL
        addView(leftRv, LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2f))
        addView(rightRv, LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 5f))
        leftRv.setBackgroundColor(Color.parseColor("#F5F5F5"))
        leftRv.layoutManager = LinearLayoutManager(context)
        rightRv.layoutManager = LinearLayoutManager(context)
        leftRv.adapter = ItemAdapter(true)
        rightRv.adapter = ItemAdapter(false)
    }

    fun setItemChangeCallBack(callBack: CallBack?) {
        this.callBack = callBack
    }

    /**
     * 设置已选类别和全部类别；列表变化时左侧定位到含已选项的一级类别
     */
    fun setSelectPositionData(selectList: List<NewCateItem>?, list: List<NewCateItem>?) {
        selectIds.clear()
        selectList?.forEach { item -> item.cateId?.let { selectIds.add(it) } }
        val newList = list ?: emptyList()
        if (newList != leftData) {
            leftData.clear()
            leftData.addAll(newList)
            val found = leftData.indexOfFirst { containsSelected(it) }
            leftIndex = if (found >= 0) found else 0
        }
        if (leftIndex >= leftData.size) leftIndex = 0
        buildRight()
        leftRv.adapter?.notifyDataSetChanged()
        rightRv.adapter?.notifyDataSetChanged()
    }

    private fun containsSelected(item: NewCateItem): Boolean {
        if (item.cateId != null && selectIds.contains(item.cateId!!)) return true
        return item.subCates?.any { containsSelected(it) } == true
    }

    private fun buildRight() {
        rightData.clear()
        val left = leftData.getOrNull(leftIndex) ?: return
        left.subCates?.forEach { sub ->
            rightData.add(sub)
            sub.subCates?.let { rightData.addAll(it) }
        }
    }

    private fun isTitle(item: NewCateItem): Boolean = !item.subCates.isNullOrEmpty()

    private inner class ItemAdapter(val left: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val tv = TextView(parent.context)
            val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
            tv.setPadding(pad, pad, pad, pad)
            tv.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val holder = object : RecyclerView.ViewHolder(tv) {}
            tv.setOnClickListener {
                val pos = holder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                if (left) onLeftClick(pos) else onRightClick(pos)
            }
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val tv = holder.itemView as TextView
            val item = if (left) leftData[position] else rightData[position]
            tv.text = item.displayName()
            val selected = if (left) position == leftIndex else selectIds.contains(item.cateId)
            val title = !left && isTitle(item)
            tv.setTypeface(null, if (title || (left && selected)) Typeface.BOLD else Typeface.NORMAL)
            tv.setTextColor(Color.parseColor(if (selected && !title) "#FF704F" else "#333333"))
            tv.setBackgroundColor(if (left && selected) Color.WHITE else Color.TRANSPARENT)
        }

        override fun getItemCount(): Int = if (left) leftData.size else rightData.size
    }

    private fun onLeftClick(pos: Int) {
        leftIndex = pos
        buildRight()
        leftRv.adapter?.notifyDataSetChanged()
        rightRv.adapter?.notifyDataSetChanged()
        rightRv.scrollToPosition(0)
        callBack?.onLeftListItemClick(leftData.getOrNull(pos))
    }

    private fun onRightClick(pos: Int) {
        val item = rightData.getOrNull(pos) ?: return
        if (isTitle(item)) return
        val isAdd = !selectIds.contains(item.cateId)
        if (callBack?.onRightItemChange(item, isAdd) == true) {
            rightRv.adapter?.notifyDataSetChanged()
        }
    }
}
