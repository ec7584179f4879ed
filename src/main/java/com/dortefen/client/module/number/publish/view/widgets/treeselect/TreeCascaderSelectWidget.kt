package com.dortefen.client.module.number.publish.view.widgets.treeselect

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 分类树选 + 搜索结果列表，两者同时只显示一个
 */
class TreeCascaderSelectWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val treeWidget = TreeDoubleWidget(context)
    private val searchRv = RecyclerView(context)
    private val searchData = mutableListOf<INodeText>()
    private var keyWorld: String? = null
    private var mode = Mode.Normal

    var onActiveListener: (() -> Unit)? = null
    var onSelectNodeListener: ((INodeText, Mode) -> Unit)? = null
    var onNodeClickListener: ((INodeText, Mode) -> Unit)? = null

    init {
        addView(treeWidget, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(searchRv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        searchRv.visibility = GONE
        searchRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        searchRv.adapter = SearchAdapter()
        searchRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                onActiveListener?.invoke()
            }
        })
        treeWidget.onActiveListener = { onActiveListener?.invoke() }
        treeWidget.onSelectNodeListener = { node -> onSelectNodeListener?.invoke(node, mode) }
        treeWidget.onNodeClickListener = { node -> onNodeClickListener?.invoke(node, mode) }
    }

    fun getMode(): Mode = mode

    fun setVisiable(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    /**
     * 显示分类树
     */
    fun <T : INodeText> update(root: TreeNode<T>?) {
        mode = Mode.Normal
        searchRv.visibility = GONE
        treeWidget.isVisible = true
        treeWidget.update(root)
    }

    /**
     * 显示搜索结果，关键词高亮
     */
    fun <T : INodeText> updateList(list: List<T>?, keyWorld: String?) {
        mode = Mode.Search
        this.keyWorld = keyWorld
        searchData.clear()
        list?.let { searchData.addAll(it) }
        treeWidget.isVisible = false
        searchRv.visibility = VISIBLE
        searchRv.adapter?.notifyDataSetChanged()
    }

    enum class Mode {
        Search,
        Normal
    }

    private class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    private inner class SearchAdapter : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val tv = TextView(parent.context)
            val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics).toInt()
            tv.setPadding(pad, pad, pad, pad)
            tv.setTextColor(Color.parseColor("#333333"))
            tv.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val holder = Holder(tv)
            tv.setOnClickListener {
                val node = it.tag as? INodeText ?: return@setOnClickListener
                onNodeClickListener?.invoke(node, mode)
                onSelectNodeListener?.invoke(node, mode)
            }
            return holder
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val node = searchData[position]
            holder.title.tag = node
            val text = node.displayName()
            val key = keyWorld
            val start = if (key.isNullOrEmpty()) -1 else text.indexOf(key)
            if (start >= 0) {
                val span = SpannableString(text)
                span.setSpan(ForegroundColorSpan(Color.parseColor("#FF704F")), start, start + key!!.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.title.text = span
            } else {
                holder.title.text = text
            }
        }

        override fun getItemCount(): Int = searchData.size
    }
}
