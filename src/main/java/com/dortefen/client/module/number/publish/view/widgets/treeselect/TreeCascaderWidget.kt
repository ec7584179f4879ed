package com.dortefen.client.module.number.publish.view.widgets.treeselect

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 级联选择：一列展示当前层级，点有子节点的项进入下一层，点叶子即选中；返回上一层用 back()
 */
class TreeCascaderWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ITreeSelectWidget {

    override var onSelectNodeListener: ((INodeText) -> Unit)? = null
    override var onNodeExposure: ((INodeText?, INodeText?) -> Unit)? = null
    override var onNodeClickListener: ((INodeText) -> Unit)? = null
    override var onActiveListener: (() -> Unit)? = null

    private val rv = RecyclerView(context)
    private var current: TreeNode<INodeText>? = null

    init {
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = NodeAdapter()
        addView(rv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override var isVisible: Boolean
        get() = visibility == View.VISIBLE
        set(value) {
            visibility = if (value) View.VISIBLE else View.GONE
        }

    @Suppress("UNCHECKED_CAST")
    override fun <T : INodeText> update(root: TreeNode<T>?) {
        root ?: return
        show(root as TreeNode<INodeText>)
    }

    /**
     * 回到上一层；已在最上层时返回 false
     */
    fun back(): Boolean {
        val parent = current?.parent ?: return false
        show(parent)
        return true
    }

    private fun show(node: TreeNode<INodeText>) {
        current = node
        rv.adapter?.notifyDataSetChanged()
        for (child in node.children) {
            onNodeExposure?.invoke(child.data, node.data)
        }
    }

    private fun items(): List<TreeNode<INodeText>> = current?.children ?: emptyList()

    private class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    private inner class NodeAdapter : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val tv = TextView(parent.context)
            val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics).toInt()
            tv.setPadding(pad, pad, pad, pad)
            tv.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return Holder(tv)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val node = items()[position]
            holder.title.text = node.data?.displayName()
            holder.title.setOnClickListener {
                onActiveListener?.invoke()
                node.data?.let { onNodeClickListener?.invoke(it) }
                if (node.isLeaf) {
                    node.data?.let { onSelectNodeListener?.invoke(it) }
                } else {
                    show(node)
                }
            }
        }

        override fun getItemCount(): Int = items().size
    }
}
