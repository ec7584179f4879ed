/*
 * Shows a tree as two linked lists: the left list holds the root's children, and the right grid
 * holds their children, each followed by its own children. update fills both lists, and both
 * helpers share the listener fields and read the same nodes by equality. Tapping a left item jumps
 * the right grid to that item's first child. Scrolling the right grid highlights, on the left, the
 * parent of the first fully visible header row. Tapping a right cell reports it, and dragging
 * either list fires onActiveListener.
 */
package com.dortefen.client.module.number.publish.view.widgets.treeselect

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.view.widgets.JobDraweeView

/**
 * 左右联动的双列树选-widget
 * 左侧leaf父节点，右侧展示leaf节点
 *
 */
class TreeDoubleWidget : FrameLayout, ITreeSelectWidget {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Fired by both lists when the user starts a drag, but not by programmatic scrolls, because
     * only SCROLL_STATE_DRAGGING triggers it.
     */
    override var onActiveListener: (() -> Unit)? = null
    override var onSelectNodeListener: ((leaf: INodeText) -> Unit)? = null
    override var onNodeClickListener: ((leaf: INodeText) -> Unit)? = null
    /**
     * Invoked on every bind of a right-hand row, so the same node is reported again each time it
     * is scrolled back into view and rebound.
     */
    override var onNodeExposure: ((leaf: INodeText?, parent: INodeText?) -> Unit)? = null

    private var rootNode: TreeNode<INodeText>? = null
    private val leftListHelper: LeftListHelper
    private val rightListHelper: RightListHelper

    /**
     * The helpers are built only after inflation, because each needs a RecyclerView found by id in
     * the inflated layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.cm_number_tree_double_layout, this, true)
        val leftRecyclerView: RecyclerView = findViewById(R.id.tree_tap)
        leftListHelper = LeftListHelper(leftRecyclerView)
        val rightRecyclerView: RecyclerView = findViewById(R.id.tree_rv)
        rightListHelper = RightListHelper(rightRecyclerView)
    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so a hidden widget also gives up its layout space.
     */
    override var isVisible: Boolean
        get() = this.visibility == View.VISIBLE
        set(value) {
            this.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * A null root is ignored, so the previous contents stay on screen. For a root with children A
     * and B, where A has children a1 (holding x and y) and a2, the left list becomes [A, B] and
     * the right data starts [a1, x, y, a2, …]. Only these depths are read, so anything below the
     * children of a1 never appears.
     */
    override fun <T : INodeText> update(root: TreeNode<T>?) {
        root ?: return
        rootNode = root as TreeNode<INodeText>
        // 取第二层作为左侧列表
        leftListHelper.update(root.children as MutableList<TreeNode<INodeText>>)
        val rightData = ArrayList<TreeNode<INodeText>>()
        for (secondLevel in root.children) {
            val leaves = secondLevel.children
            for (leaf in leaves) {
                rightData.add(leaf as TreeNode<INodeText>)
                val subLeaves = leaf.children
                rightData.addAll(subLeaves as MutableList<TreeNode<INodeText>>)
            }
        }
        rightListHelper.update(rightData)
    }

    /**
     * A left tap (isTap true) scrolls the right grid to the tapped node's first child and does
     * nothing if that node has no children. A right tap reports the node only when its isLeaf is
     * true.
     */
    private fun onSelect(selectNode: TreeNode<INodeText>?, isTap: Boolean) {
        selectNode ?: return
        if (isTap) {
            // 如果是点击了左侧的tap
            val item = selectNode.children.getOrNull(0) ?: return
            rightListHelper.location(item)
        } else {
            if (selectNode.isLeaf) {
                onSelectNodeListener?.invoke(selectNode.data)
            }
        }
    }

    /**
     * Reached from the right grid's scroll linkage, so scrolling on the right moves the highlight
     * on the left.
     */
    private fun selectAndScrollLeftList(selectNode: TreeNode<INodeText>?) {
        selectNode ?: return
        leftListHelper.selectAndScroll(selectNode)
    }

    private inner class LeftListHelper constructor(val rv: RecyclerView) {

        private val mData = ArrayList<TreeNode<INodeText>>()
        /**
         * Compared by equals through indexOf, so a selection survives update as long as an equal
         * node is still in the new data.
         */
        var curSelectNode: TreeNode<INodeText>? = null

        init {
            val adapter = TapDataAdapter()
            rv.adapter = adapter
            rv.addItemDecoration(LastItemMarginDecoration(30, context))
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            rv.layoutManager = layoutManager
            val onScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // 用户开始拖动时通知激活
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        onActiveListener?.invoke()
                    }
                }
            }
            rv.addOnScrollListener(onScrollListener)
            // 实现停靠性
            LinearSnapHelper().attachToRecyclerView(rv)
        }

        /**
         * Replaces the contents and keeps the current selection if it is still present. Otherwise
         * it selects the first item, or null when the data is empty. For example, with B selected
         * and new data [A, B], B stays selected. With new data [C], C becomes selected.
         */
        fun update(data: List<TreeNode<INodeText>>?) {
            mData.clear()
            if (!data.isNullOrEmpty()) {
                mData.addAll(data)
            }
            // 默认选中第一个
            if (curSelectNode == null || mData.indexOf(curSelectNode) == -1) {
                curSelectNode = mData.getOrNull(0)
            }
            rv.adapter?.notifyDataSetChanged()
        }

        private fun safeGet(index: Int): TreeNode<INodeText>? {
            if (index < 0 || index >= mData.size) {
                return null
            }
            return mData[index]
        }

        /**
         * Same-node and unknown-node calls return early. The right grid calls this on every scroll
         * frame, so without these checks it would keep rebinding rows and re-posting scrolls.
         */
        fun selectAndScroll(node: TreeNode<INodeText>?) {
            node ?: return
            if (node == curSelectNode) return
            val nodeIndex = mData.indexOf(node)
            if (nodeIndex == -1) return
            val temp = curSelectNode
            this.curSelectNode = node
            refreshSelect(node, temp)
        }

        /**
         * Both the new row and the old row are rebound, so the highlight moves from one to the
         * other. Only the new row is checked for visibility.
         */
        private fun refreshSelect(node: TreeNode<INodeText>?, last: TreeNode<INodeText>?) {
            val nodeIndex = mData.indexOf(node)
            val lastIndex = if (last != null) mData.indexOf(last) else -1
            if (nodeIndex != -1) {
                rv.adapter?.notifyItemChanged(nodeIndex)
                checkAndScrollToVisibleArea(nodeIndex)
            }
            if (lastIndex != -1) {
                rv.adapter?.notifyItemChanged(lastIndex)
            }
        }

        /**
         * 核心方法：检查选中位置是否已经完全可见
         * 如果不完全可见，则滚动使其完全可见
         */
        private fun checkAndScrollToVisibleArea(position: Int) {
            try {
                val layoutManager = rv.layoutManager as LinearLayoutManager
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

                // The comparison includes the edge positions, which can be only partly visible, so
                // they also get scrolled. The scroll is posted after a 100 ms delay. Any
                // exception, for example from the cast, skips the scroll without further effect.
                if (position <= firstVisiblePosition || position >= lastVisiblePosition) {
                    rv.postDelayed({
                        rv.smoothScrollToPosition(position)
                    }, 100) // 增加延时
                }
            } catch (_: Exception) {
            }
        }

        private inner class TapHolder : RecyclerView.ViewHolder {
            val root: View
            val icon: View
            val img: View
            val tv: TextView

            constructor(item: View) : super(item) {
                root = item.findViewById(R.id.item_left_root)
                icon = item.findViewById(R.id.item_left_icon)
                img = item.findViewById(R.id.item_left_img)
                tv = item.findViewById(R.id.item_left_tv)
                // The tag is the bound node, set in onBindViewHolder. The order is: move the left
                // highlight, jump the right grid, then notify the click listener.
                root.setOnClickListener { itemView ->
                    val tag = itemView.tag
                    if (tag != null && tag is TreeNode<*>) {
                        tag as TreeNode<INodeText>
                        this@LeftListHelper.selectAndScroll(tag)
                        this@TreeDoubleWidget.onSelect(tag, true)
                        this@TreeDoubleWidget.onNodeClickListener?.invoke(tag.data)
                    }
                }
            }
        }

        private inner class TapDataAdapter : RecyclerView.Adapter<TapHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TapHolder {
                val inflater = LayoutInflater.from(parent.context)
                val item = inflater.inflate(R.layout.cm_number_tree_double_item_left, parent, false)
                return TapHolder(item)
            }

            override fun getItemCount(): Int {
                return mData.size
            }

            /**
             * The channel image is shown only for a node whose isFree is true and that has a
             * non-empty icon URL, and it is loaded only if the view is a JobDraweeView. For the
             * selection marker, INVISIBLE rather than GONE keeps the row layout the same whether
             * or not the row is selected.
             */
            override fun onBindViewHolder(holder: TapHolder, position: Int) {
                val node = safeGet(position)
                holder.root.tag = node
                holder.tv.text = node?.data?.displayName() ?: ""
                val iconUrl = node?.data?.getChannelIconUrl()
                val isFree = node?.data?.isFree() == true
                if (isFree) {
                    if (!iconUrl.isNullOrEmpty()) {
                        holder.img.visibility = View.VISIBLE
                        if (holder.img is JobDraweeView) {
                            holder.img.setupViewAutoScale(iconUrl)
                        }
                    } else {
                        holder.img.visibility = View.GONE
                    }
                } else {
                    holder.img.visibility = View.GONE
                }
                if (node == curSelectNode) {
                    holder.root.isSelected = true
                    holder.tv.setTextColor(holder.tv.context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color))
                    holder.icon.visibility = View.VISIBLE
                } else {
                    holder.root.isSelected = false
                    holder.tv.setTextColor(holder.tv.context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color))
                    holder.icon.visibility = View.INVISIBLE
                }
            }
        }

    }

    /**
     * Owns the flattened right-hand list built by update and maps positions to grid rows for both
     * scrolling directions.
     */
    private inner class RightListHelper constructor(val rv: RecyclerView) {

        private val mData = ArrayList<TreeNode<INodeText>>()

        init {
            val adapter = DataAdapter()
            rv.adapter = adapter
            rv.addItemDecoration(LastItemMarginDecoration(30, context))
            val layoutManager = GridLayoutManager(context, 2)
            // 非叶子节点作为标题占满一行
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (safeGet(position)?.isLeaf == true) 1 else 2
                }
            }
            rv.layoutManager = layoutManager
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        onActiveListener?.invoke()
                    }
                }

                // This also runs for programmatic scrolls such as location(). A left tap that
                // jumps the grid therefore passes back through checkAndLinkLeft, where
                // selectAndScroll ignores the node it has just selected.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val manager = recyclerView.layoutManager as? GridLayoutManager ?: return
                    checkAndLinkLeft(manager.findFirstCompletelyVisibleItemPosition())
                }
            })
        }

        /**
         * Only header rows drive the left list. When the first fully visible item is a leaf cell,
         * the left selection stays as it is. A header's parent is a child of the root, and
         * therefore an item in the left list.
         */
        fun checkAndLinkLeft(firstFullVisiblePosition: Int) {
            if (firstFullVisiblePosition == -1) return
            val item = safeGet(firstFullVisiblePosition) ?: return
            if (item.isLeaf) return
            this@TreeDoubleWidget.selectAndScrollLeftList(item.parent)
        }

        private inner class Holder : RecyclerView.ViewHolder {

            val tv: TextView
            val freeTag: View?

            constructor(itemView: View) : super(itemView) {
                // The title layout may itself be the TextView, so tv is the root view in that
                // case. freeTag is nullable because a layout may lack item_right_free_tag.
                tv = if (itemView is TextView) itemView else itemView.findViewById(R.id.item_right_tv)
                freeTag = itemView.findViewById(R.id.item_right_free_tag)
                // Headers are bound with a null tag, so clicks on them do nothing. Only leaf cells
                // reach onSelect and the click listener.
                tv.setOnClickListener {
                    val tag = it.tag
                    if (tag != null && tag is TreeNode<*>) {
                        tag as TreeNode<INodeText>?
                        this@TreeDoubleWidget.onSelect(tag, false)
                        this@TreeDoubleWidget.onNodeClickListener?.invoke(tag.data)
                    }
                }
            }
        }

        private inner class DataAdapter : RecyclerView.Adapter<Holder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
                val inflater = LayoutInflater.from(parent.context)
                // View type 1, which means a node whose isLeaf is not true, uses the title layout.
                // Type 0 uses the text-cell layout.
                val view: View = if (viewType == 1) {
                    inflater.inflate(R.layout.cm_number_tree_double_item_right_title, parent, false)
                } else {
                    inflater.inflate(R.layout.cm_number_tree_double_item_right_text, parent, false)
                }
                return Holder(view)
            }

            override fun getItemViewType(position: Int): Int {
                val item = safeGet(position)
                return if (item?.isLeaf == true) 0 else 1
            }

            override fun getItemCount(): Int {
                return mData.size
            }

            override fun onBindViewHolder(holder: Holder, position: Int) {
                val node = safeGet(position)
                this@TreeDoubleWidget.onNodeExposure?.invoke(
                    node?.data,
                    node?.parent?.data
                )
                val txt = node?.data?.displayName() ?: ""
                holder.tv.text = txt
                // The view type is recomputed from the node here, and it decides both whether the
                // row is clickable (through its tag) and whether the free marker shows.
                val type = getItemViewType(position)
                if (type == 1) {
                    holder.tv.tag = null
                    holder.freeTag?.visibility = View.GONE
                } else {
                    holder.tv.tag = node
                    val isFree = node?.data?.isFree() == true
                    holder.freeTag?.visibility = if (isFree) View.VISIBLE else View.GONE
                }
            }
        }

        /**
         * Finds the first position of the grid row containing position by walking backwards and
         * adding span sizes until a row fills up. For example, with cells at 4 and 5 sharing a
         * row, position 5 has span index 1: it adds 1, then 4 adds 1, making 2, so it returns 4.
         * Anything at span index 0, including every header, returns at once.
         */
        private fun calculateRowStartPosition(position: Int): Int {
            val layoutManager = rv.layoutManager as GridLayoutManager
            val spanCount = layoutManager.spanCount
            if (layoutManager.spanSizeLookup.getSpanIndex(position, spanCount) == 0) return position
            var currentPosition = position
            var totalSpan = 0
            while (currentPosition >= 0) {
                val span = layoutManager.spanSizeLookup.getSpanSize(currentPosition)
                totalSpan += span
                if (totalSpan > spanCount) {
                    break
                } else if (totalSpan == spanCount) {
                    return currentPosition
                }
                currentPosition--
            }
            // This is reached when the walk overshoots the span count or runs past position 0, so
            // the row starts just after the last position that was counted.
            return (currentPosition + 1).coerceAtLeast(0)
        }

        fun update(data: ArrayList<TreeNode<INodeText>>) {
            mData.clear()
            if (data.isNotEmpty()) {
                mData.addAll(data)
            }
            rv.adapter?.notifyDataSetChanged()
        }

        /**
         * Nodes not present in the list are ignored. Otherwise the row containing the node is
         * pinned to the top with zero offset, so a header lands as the first fully visible item
         * and the left link keeps the same parent.
         */
        fun location(item: TreeNode<INodeText>?) {
            item ?: return
            val index = mData.indexOf(item)
            if (index != -1) {
                val layoutManager = rv.layoutManager as GridLayoutManager
                val targetRowStart = calculateRowStartPosition(index)
                layoutManager.scrollToPositionWithOffset(targetRowStart, 0)
            }
        }

        /**
         * Returns null outside the range rather than throwing, because the span lookup and the
         * view-type lookup may ask about positions while the data is changing.
         */
        fun safeGet(index: Int): TreeNode<INodeText>? {
            if (index < 0 || index >= mData.size) {
                return null
            }
            return mData[index]
        }
    }

    /**
     * Adds bottom padding below the last adapter item so the end of each list can scroll clear of
     * the bottom edge.
     */
    private class LastItemMarginDecoration(bottomMarginDp: Int, context: Context) : RecyclerView.ItemDecoration() {
        private val bottomMargin: Int

        init {
            val density = context.resources.displayMetrics.density
            // Converts dp to pixels, rounding to the nearest pixel. For example, 30 dp at density
            // 2.75 gives 82.5 + 0.5, which truncates to 83 px.
            bottomMargin = (bottomMarginDp * density + 0.5f).toInt()
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Only the view at the final adapter position gets the offset. In the grid, if the
            // last row holds two cells, only the second cell receives it.
            if (position == state.itemCount - 1) {
                outRect.bottom = bottomMargin
            }
        }
    }

}
