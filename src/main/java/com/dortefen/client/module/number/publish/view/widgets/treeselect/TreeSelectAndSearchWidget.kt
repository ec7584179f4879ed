/*
 * Hosts a tree picker that is either a cascader or a double-list widget, plus a search result
 * list, and shows one of them at a time. update() enters Normal mode and shows the tree widget
 * picked by style; updateSearchList() enters Search mode, hides that widget and fills the search
 * list. Events from both tree widgets and from search rows are forwarded to this widget's own
 * listener properties, tagged with the current mode. The search list always ends with a "no more"
 * row and highlights the first keyword match in each item.
 */
package com.dortefen.client.module.number.publish.view.widgets.treeselect

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.utils.StringUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 双列表 \ 级联选择+搜索列表封装
 */
class TreeSelectAndSearchWidget : FrameLayout {
    /**
     * Both tree widgets and the search list come from the inflated layout in init, so that layout
     * must contain all three ids.
     */
    private val doubleList: TreeDoubleWidget
    private val cascaderList: TreeCascaderWidget
    private val searchList: SearchListHelper
    // 搜索列表展示样式
    var searchUIStyle = SearchUIStyle.Simple

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Runs before mode, style and the listener properties below are initialized, so the lambdas
     * here must only read them lazily when invoked, never during init.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.cm_number_tree_select_and_search, this, true)
        searchList = SearchListHelper(findViewById(R.id.tree_select_search_rv))
        doubleList = findViewById(R.id.tree_select_double)
        cascaderList = findViewById(R.id.tree_select_cascader)
        // Both tree widgets are wired identically, so callers get the same events whichever style
        // is active.
        doubleList.onActiveListener = {
            onActiveListener?.invoke()
        }
        cascaderList.onActiveListener = {
            onActiveListener?.invoke()
        }
        doubleList.onSelectNodeListener = { node ->
            onSelectNodeListener?.invoke(node, mode)
        }
        cascaderList.onSelectNodeListener = { node ->
            onSelectNodeListener?.invoke(node, mode)
        }
        doubleList.onNodeClickListener = { node ->
            onNodeClickListener?.invoke(node, mode)
        }
        cascaderList.onNodeClickListener = { node ->
            onNodeClickListener?.invoke(node, mode)
        }
        doubleList.onNodeExposure = { selectedNode, activeNode ->
            onNodeExposure?.invoke(selectedNode, activeNode)
        }
        cascaderList.onNodeExposure = { selectedNode, activeNode ->
            onNodeExposure?.invoke(selectedNode, activeNode)
        }
    }

    /**
     * Normal after update(), Search after updateSearchList(); passed along with every select and
     * click event.
     */
    private var mode = Mode.Normal

    /**
     * Read on every getListWidget() call, so a change takes effect on the next update or
     * updateSearchList.
     */
    var style = Style.DoubleList

    fun getMode():Mode{
        return mode
    }

    /**
     * Hides the widget that is not selected as a side effect and returns the other; e.g. style
     * Cascader hides doubleList and returns cascaderList, leaving its visibility to the caller.
     */
    private fun getListWidget():ITreeSelectWidget{
        return when (style) {
            Style.Cascader -> {
                doubleList.isVisible = false
                cascaderList
            }

            Style.DoubleList -> {
                cascaderList.isVisible = false
                doubleList
            }
        }
    }

    /**
     * 更新最终列表(即级联选择或双列表中的内容)
     */
    fun <T : INodeText> update(root: TreeNode<T>?) {
        // Mode is set before the widget is filled, so events fired during the update already
        // report Normal.
        mode = Mode.Normal
        searchList.setVisible(false)
        getListWidget().isVisible = true
        getListWidget().update(root)
    }

    /**
     * 更新搜索列表
     */
    fun <T : INodeText> updateSearchList(list: List<T>,keyWorld:String?=null) {
        // The keyword is stored after update(list), but rebinding only happens on the next layout
        // pass, so the new rows still see this keyword.
        mode = Mode.Search
        searchList.setVisible(true)
        getListWidget().isVisible = false
        searchList.update(list)
        searchList.keyWorld = keyWorld
    }

    /**
     * 获取当前的搜索关键词
     */
    fun getCurSearchKeyWorld():String?{
        return searchList.keyWorld
    }

    var onActiveListener: (() -> Unit)? = null
    var onSelectNodeListener: ((INodeText, Mode) -> Unit)? = null
    var onNodeClickListener: ((INodeText, Mode) -> Unit)? = null
    var onNodeExposure: ((INodeText?, INodeText?) -> Unit)? = null

    /**
     * The code values are not read within this class.
     */
    enum class Style(val code: Int) {
        Cascader(1),
        DoubleList(2)
    }

    enum class SearchUIStyle(val code: Int) {
        Simple(1),
        Desc(2);
    }

    enum class Mode {
        Search,
        Normal
    }

    /**
     * Owns the search RecyclerView: the row data, its adapter and the current highlight keyword.
     */
    inner class SearchListHelper(val rv: RecyclerView) {
        private val mData = mutableListOf<INodeText>()

        init {
            rv.adapter = DataAdapter()
            rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // 搜索列表滚动时通知激活
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Fires on every scroll state change (drag, settle, idle), not once per scroll
                // gesture.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    onActiveListener?.invoke()
                }
            })
        }

        /**
         * The sentinel is appended on every call, so an empty list still shows exactly one "no
         * more" row.
         */
        fun <T : INodeText> update(data: List<T>) {
            mData.clear()
            if (data.isNotEmpty()) {
                mData.addAll(data)
            }
            mData.add(NoMoreNodeText())
            rv.adapter?.notifyDataSetChanged()
        }

        fun isVisible(): Boolean {
            return rv.visibility == VISIBLE
        }

        fun setVisible(value: Boolean) {
            rv.visibility = (if (value) VISIBLE else GONE)
        }

        /**
         * Clicks read the node from the row's tag, set in onBindViewHolder; the click listener
         * runs before the select listener.
         */
        private inner class HolderSimple(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title = itemView.findViewById<TextView>(R.id.search_item_title)
            val ivFree = itemView.findViewById<View>(R.id.iv_free)

            init {
                itemView.setOnClickListener {
                    it.tag?.let { selectedTag ->
                        if (selectedTag is INodeText) {
                            onNodeClickListener?.invoke(selectedTag,mode)
                            onSelectNodeListener?.invoke(selectedTag,mode)
                        }
                    }
                }
            }
        }

        private inner class HolderDesc(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title = itemView.findViewById<TextView>(R.id.search_item_title)
            val info = itemView.findViewById<TextView>(R.id.search_item_info)
            val ivFree = itemView.findViewById<View>(R.id.iv_free)

            init {
                itemView.setOnClickListener {
                    it.tag?.let { selectedTag ->
                        if (selectedTag is INodeText) {
                            onNodeClickListener?.invoke(selectedTag,mode)
                            onSelectNodeListener?.invoke(selectedTag,mode)
                        }
                    }
                }
            }
        }

        /**
         * Has no click listener, so the trailing sentinel row cannot be selected.
         */
        private inner class HolderNoMoreData(itemView: TextView) : RecyclerView.ViewHolder(itemView) {
            val title = itemView
        }

        private inner class DataAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            /**
             * Any unknown view type falls back to the description layout.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return when (viewType) {
                    SEARCH_ITEM_TYPE_SIMPLE -> {
                        HolderSimple(LayoutInflater.from(parent.context).inflate(R.layout.cm_number_tree_search_item_simple, parent, false))
                    }

                    SEARCH_ITEM_TYPE_NO_MORE_DATA -> {
                        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.cm_number_tree_search_item_nomore, parent, false) as TextView
                        HolderNoMoreData(inflate)
                    }

                    SEARCH_ITEM_TYPE_DESCRIPTION -> {
                        HolderDesc(LayoutInflater.from(parent.context).inflate(R.layout.cm_number_tree_search_item_desc, parent, false))
                    }

                    else -> {
                        HolderDesc(
                                LayoutInflater.from(parent.context)
                                        .inflate(
                                                R.layout.cm_number_tree_search_item_desc,
                                                parent,
                                                false
                                        )
                        )
                    }
                }
            }

            /**
             * The sentinel always gets its own type; otherwise searchUIStyle decides between the
             * simple and description rows.
             */
            override fun getItemViewType(position: Int): Int {
                return if (safeGet(position) is NoMoreNodeText) {
                    SEARCH_ITEM_TYPE_NO_MORE_DATA
                } else {
                    if (searchUIStyle == SearchUIStyle.Simple) {
                        SEARCH_ITEM_TYPE_SIMPLE
                    } else {
                        SEARCH_ITEM_TYPE_DESCRIPTION
                    }
                }
            }

            override fun getItemCount(): Int {
                return mData.size
            }

            /**
             * Out-of-range positions yield null from safeGet and the row is left unbound.
             */
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                safeGet(position)?.let { node ->
                    holder.itemView.tag = node
                    if (holder is HolderNoMoreData) {
                        holder.title.text = node.displayName()
                    } else {
                        // The keyword is escaped and compiled as a regex and only its first match
                        // is colored; e.g. keyword "c++" becomes "c\+\+" and matches the literal
                        // text. Any exception falls back to the plain name.
                        val text = node.displayName()
                        val sp = if (!TextUtils.isEmpty(keyWorld)) {
                            try {
                                val ss = SpannableStringBuilder(text)
                                val p = Pattern.compile(keyWorld!!.escapeExprSpecialWord())
                                val m = p.matcher(ss)
                                if (m.find()) {
                                    ss.setColorableSpan(m)
                                }
                                ss
                            } catch (e: Exception) {
                                text
                            }
                        } else {
                            text
                        }

                        if (holder is HolderDesc) {
                            val nodeDesc = node as? INodeTextDesc
                            // The title is the node's title with the highlighted name in
                            // full-width brackets, e.g. "Java（Backend）"; a node that is not
                            // INodeTextDesc shows "（Backend）" and an empty info line.
                            holder.title.text = SpannableStringBuilder().append(nodeDesc?.displayTitle() ?: "").append("（").append(sp).append("）")
                            holder.info.text = nodeDesc?.displayInfo() ?: ""
                            holder.ivFree?.visibility = if (node.isFree()) VISIBLE else GONE
                        } else if (holder is HolderSimple) {
                            // Simple rows show only the highlighted name and the free marker.
                            holder.title.text = sp
                            holder.ivFree?.visibility = if (node.isFree()) VISIBLE else GONE
                        }
                    }
                }
            }

            /**
             * Prefixes each regex metacharacter with a backslash; blank input is returned
             * unchanged. Backslash is handled first so backslashes added for later characters are
             * not escaped again, e.g. "a.b" becomes "a\.b".
             */
            private fun String.escapeExprSpecialWord(): String =
                if (!StringUtils.isNotBlank(this)) this else {
                    val fbsArr = arrayOf("\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|")
                    var keyword = this
                    var key: String
                    var i = 0
                    while (i < fbsArr.size) {
                        key = fbsArr[i]
                        if (keyword.contains(key)) {
                            keyword = keyword.replace(key, "\\$key")
                        }
                        i++
                    }
                    keyword
                }

            /**
             * Resolves a color resource against the widget's context.
             */
            private fun getColor(id: Int): Int {
                return context.resources.getColor(id)
            }

            /**
             * Colors the range of the matcher's last successful find; the matcher must have found
             * a match before this call. SPAN_EXCLUSIVE_INCLUSIVE extends the color to text later
             * inserted at the span's end.
             */
            private fun SpannableStringBuilder.setColorableSpan(m: Matcher) {

                val start = m.start()
                val end = m.end()
                try {
                    setSpan(
                        ForegroundColorSpan(getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color)),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            /**
             * Guards the adapter against indexes outside mData, returning null instead of
             * throwing.
             */
            private fun safeGet(i: Int): INodeText? {
                if (mData.isEmpty()) {
                    return null
                }

                if (i < 0 || i >= mData.size) {
                    return null
                }

                return mData[i]
            }
        }

        /**
         * Null or empty turns highlighting off for every row bound afterwards.
         */
        var keyWorld: String? = null
        /**
         * Marker row recognized by type in getItemViewType; its text is fixed.
         */
        private inner class NoMoreNodeText : INodeText {
            override fun displayName(): String = "没有更多了～"
        }
    }

    /**
     * View types for the search adapter: simple row, description row and trailing sentinel row.
     */
    companion object {
        private const val SEARCH_ITEM_TYPE_SIMPLE = 1
        private const val SEARCH_ITEM_TYPE_DESCRIPTION = 2
        private const val SEARCH_ITEM_TYPE_NO_MORE_DATA = 3
    }
}
