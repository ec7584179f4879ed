/*
 * Draws a filter bar as a horizontal row of filter titles, with a panel of wrapped options that
 * opens under an expandable title. Tapping an expandable title opens the panel, which appears at
 * once with no options and is filled when the loader's asynchronous load arrives. Picking an
 * option writes it back to that title as its selection, closes the panel and passes every selected
 * title to the loader. Selection rules keep single-choice and multi-choice titles apart, and an
 * "all" title is selected again whenever nothing else is. `setup` must supply a loader before the
 * bar shows any titles or reports any change.
 */
package com.dortefen.zpb.resume.deliver.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.common.view.activity.base.page.PageInfo
import com.dortefen.zpb.resume.util.extension.showUserError
import com.dortefen.zpb.resume.widget.filterlist.BaseFilterListView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class DeliverResumeFilterListView : BaseFilterListView {
    private var barTitleHelper: FilterBarTitleHelper? = null
    var barContentHelper: FilterBarContentHelper? = null
    /**
     * Null until `setup` runs, and while it is null, opening a panel loads nothing and filter
     * changes go unreported.
     */
    private var dataLoader: IFilterDataCB? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    override fun contentViewLayout(): Int {
        return R.layout.zpb_resume_deliver_list_layout
    }

    override fun initViews() {
        // The `!!` assertions throw if the base class has not bound these views by the time
        // `initViews` runs.
        barContentHelper = FilterBarContentHelper(barContentRv!!, barContentLayout!!)
        barTitleHelper =
            FilterBarTitleHelper(barTitleRv!!, object : IExpandOperator {
                // Holds the one load that is still running, so each `open` or `close` can dispose
                // of it before a stale result fills the panel for another title.
                private var expandLoad: Disposable? = null

                override fun open(id: Int, lastSelect: IDisplayText?) {
                    expandLoad?.dispose()
                    // Passing a null list clears the old options, so the panel shows empty but
                    // already knows the title id and the earlier choice until the load completes.
                    barContentHelper?.update(id, lastSelect, null)
                    barContentHelper?.visible = true
                    expandLoad = dataLoader?.loadExpandData(id, lastSelect)
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe({ list ->
                            barContentHelper?.update(id, lastSelect, list)
                        }, {
                            // On failure the panel stays open with no options.
                            it.showUserError()
                        })
                }

                override fun close() {
                    expandLoad?.dispose()
                    barContentHelper?.visible = false
                }
            })
    }

    /**
     * A null loader keeps the current loader and the titles as they are.
     */
    fun setup(
        loader: IFilterDataCB?
    ) {
        dataLoader = loader
        if (loader != null) {
            barTitleHelper?.update(loader.initTitleData())
        }
    }

    /**
     * Changes only the base title, without notifying the loader. An expandable item shows its
     * chosen option ahead of this title, so the change is visible only when no option is chosen.
     */
    fun onlyUpdateTitle(integer: Int?, title: IDisplayText?) {
        barTitleHelper?.onlyUpdateTitle(integer, title)
    }

    interface IExpandOperator {
        fun open(id: Int, lastSelect: IDisplayText?)
        fun close()
    }

    private inner class FilterBarTitleHelper(rv: RecyclerView, val onExpandCb: IExpandOperator? = null) {
        val data: ArrayList<FilterItem> = ArrayList()
        val adapter: Adapter

        init {
            rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
            adapter = Adapter()
            rv.adapter = adapter
        }

        private inner class VH(val root: View) : RecyclerView.ViewHolder(root) {
            val tv: TextView = root.findViewById(R.id.title)
            val icon: ImageView = root.findViewById(R.id.icon)

            init {
                root.setOnClickListener {
                    val tag = root.tag
                    if (tag is FilterItem) {
                        onItemClick(tag)
                    }
                }
            }
        }

        /**
         * Returns as soon as any item is selected. Otherwise it selects the last item marked as
         * all-type, because each such item overwrites `allItem`.
         */
        private fun checkDefAllSelect() {
            var allItem: FilterItem? = null
            data.forEach {
                if (it.isSelect) {
                    return@checkDefAllSelect
                }
                if (it.isAllType()) {
                    allItem = it
                }
            }
            allItem?.isSelect = true
        }

        /**
         * Logs the tap first. An expandable title toggles its panel, while any other title closes
         * the panel and flips its own selection.
         */
        private fun onItemClick(itemSelect: FilterItem) {
            val map = mutableMapOf<String, String>()
            map["filter_btn"] = itemSelect.traceType
            ZpTrace.build(
                { PageInfo(this).pageName },
                "b_intention_list_deliver_filter_click",
                "zp_b_intention_list_deliver"
            ).withEx1(JsonUtils.toJson(map)).trace()
            if (itemSelect.expandAble) {
                if (!itemSelect.isExpand) {
                    expandOpen(itemSelect)
                } else {
                    expandClose()
                }
            } else {
                expandClose()
                select(itemSelect, !itemSelect.isSelect, itemSelect.expandSelectTitle)
            }
        }

        private inner class Adapter : RecyclerView.Adapter<VH>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.zpb_resume_deliver_list_filter_title_layout, parent, false)
                return VH(view)
            }

            override fun getItemCount(): Int {
                return data.size
            }

            /**
             * The tag is set before the null check so that a recycled holder cannot keep a stale
             * item for its click handler.
             */
            override fun onBindViewHolder(holder: VH, position: Int) {
                val item = data.getOrNull(position)
                holder.root.tag = item
                item ?: return

                holder.tv.text = item.showTitle.displayText()
                holder.root.isSelected = item.isSelect
                holder.tv.isSelected = item.isSelect

                if (item.expandAble) {
                    holder.icon.visibility = View.VISIBLE
                    holder.icon.setImageResource(if (item.isExpand) R.drawable.zpb_resume_icon_expand_up else R.drawable.zpb_resume_icon_expand_down)
                } else {
                    holder.icon.visibility = View.GONE
                }
            }
        }

        /**
         * Clears every expand arrow, then through the callback disposes of any running load and
         * hides the panel.
         */
        fun expandClose() {
            data.forEach {
                it.isExpand = false
            }
            onExpandCb?.close()
            adapter.notifyDataSetChanged()
        }

        /**
         * An unknown id finds nothing, so the call does nothing.
         */
        fun expandOpen(expandId: Int?) {
            expandId ?: return
            expandOpen(data.find { it.id == expandId })
        }

        fun expandOpen(expandItem: FilterItem?) {
            expandItem ?: return
            // Marks only items with this id as expanded and gives the panel the current choice so
            // that it can highlight it.
            if (expandItem.expandAble) {
                data.forEach {
                    it.isExpand = it.id == expandItem.id
                }
                onExpandCb?.open(expandItem.id, expandItem.expandSelectTitle)
                adapter.notifyDataSetChanged()
            }
        }

        fun onlyUpdateTitle(integer: Int?, title: IDisplayText?) {
            if (integer != null && title != null) {
                data.find { it.id == integer }?.title = title
                adapter.notifyDataSetChanged()
            }
        }

        /**
         * A null title deselects the item, which clears its choice through the `isSelect` setter.
         * A non-null title selects it with that choice. Unknown ids and non-expandable items are
         * ignored.
         */
        fun selectExpand(integer: Int?, expandSelectTitle: IDisplayText?) {
            integer ?: return

            val item = data.find { it.id == integer }

            if (item != null && item.expandAble) {

                if (expandSelectTitle == null) {
                    select(item, false, null)
                } else {
                    select(item, true, expandSelectTitle)
                }
            }
        }

        /**
         * Selecting a single-choice item deselects every other id. Selecting a multi-choice item
         * deselects only the selected single-choice items. Deselecting touches no other item.
         * Example: with All (single, all-type), A and B (multi), selecting A clears All.
         * Deselecting A then leaves nothing selected, so `checkDefAllSelect` selects All again.
         */
        fun select(filterItem: FilterItem?, isSelect: Boolean, expandSelectTitle: IDisplayText?) {
            filterItem ?: return

            if (filterItem.isSingleChoice) {
                if (isSelect) {
                    data.forEach {
                        if (it.id != filterItem.id) {
                            it.isSelect = false
                        }
                    }
                }
            } else {
                if (isSelect) {
                    data.filter { it.isSingleChoice && it.isSelect }
                        .forEach {
                            it.isSelect = false
                        }
                }
            }

            if (filterItem.expandAble) {
                filterItem.expandSelectTitle = expandSelectTitle
            }

            // Setting this to false also clears `expandSelectTitle`, so a deselected expandable
            // item falls back to its plain title.
            filterItem.isSelect = isSelect

            checkDefAllSelect()

            // Runs on every call, even when no selection actually changed.
            onFilterChanged()

            adapter.notifyDataSetChanged()
        }

        fun onFilterChanged() {
            // Sends the pairs in bar order, with each item's visible title rather than its base
            // title.
            dataLoader?.onFilterChanged(data.filter { it.isSelect }.map { Pair(it.id, it.showTitle) })
        }

        /**
         * Replaces the items without closing an open panel and without notifying the loader.
         */
        fun update(list: List<FilterItem>?) {
            data.clear()
            if (list != null) {
                data.addAll(list)
            }
            adapter.notifyDataSetChanged()
        }
    }

    inner class FilterBarContentHelper(rv: RecyclerView, val rvContainer: View) {
        var visible: Boolean
            get() = rvContainer.visibility == View.VISIBLE
            set(value) {
                rvContainer.visibility = if (value) View.VISIBLE else View.GONE
            }

        private val adapter: Adapter

        val data: ArrayList<IDisplayText> = arrayListOf()

        var curText: IDisplayText? = null
        var curId: Int? = null

        init {
            // The container is hidden by `close`, so a tap on it closes the panel. Taps on an
            // option are handled by the option's text view instead.
            rvContainer.setOnClickListener {
                barTitleHelper?.expandClose()
            }
            val layoutManager = FlexboxLayoutManager(this@DeliverResumeFilterListView.context)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.flexWrap = FlexWrap.WRAP
            layoutManager.justifyContent = JustifyContent.FLEX_START

            rv.layoutManager = layoutManager

            adapter = Adapter()
            rv.adapter = adapter
        }

        private inner class VH(val root: View) : RecyclerView.ViewHolder(root) {
            val tv: ShapeTextView = root.findViewById(R.id.reason_item_tv)
            val icon = root.findViewById<View>(R.id.reason_item_icon)

            init {
                tv.setOnClickListener {
                    val tag = tv.tag
                    if (tag is IDisplayText) {
                        onItemSelect(tag)
                    }
                }
            }
        }

        private fun onItemSelect(item: IDisplayText) {
            // Tapping the current option again clears it, using `IDisplayText` equality, and the
            // title item is then deselected.
            curText = if (curText == item) null else item
            adapter.notifyDataSetChanged()
            // `curId` stays null until a panel has been opened, and until then `selectExpand`
            // returns at once.
            barTitleHelper?.selectExpand(curId, curText)
            barTitleHelper?.expandClose()
        }

        private inner class Adapter : RecyclerView.Adapter<VH>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.zpb_resume_deliver_list_filter_expand_item, parent, false)
                return VH(view)
            }

            override fun getItemCount(): Int {
                return data.size
            }

            override fun onBindViewHolder(holder: VH, position: Int) {
                val item = data.getOrNull(position)
                holder.tv.tag = item
                item ?: return

                // A null display text shows as an empty string.
                holder.tv.text = item.displayText() ?: ""
                holder.root.isSelected = (item == curText)
                holder.icon.visibility = if (item == curText) View.VISIBLE else View.GONE
            }
        }

        /**
         * Records which title owns the panel and which option starts out chosen. A null list
         * empties the panel.
         */
        fun update(i: Int, last: IDisplayText?, list: List<IDisplayText>?) {
            curId = i
            curText = last

            data.clear()
            if (list != null) {
                data.addAll(list)
            }
            adapter.notifyDataSetChanged()
        }
    }

    data class FilterItem @JvmOverloads constructor(
        val id: Int,
        var title: IDisplayText,
        var traceType: String,
        var expandAble: Boolean = false,
        var isSingleChoice: Boolean = false
    ) {
        private var _isAllType: Boolean = false

        var expandSelectTitle: IDisplayText? = null

        fun isAllType(): Boolean {
            return _isAllType
        }

        /**
         * Returns this item so that the call can be chained onto construction.
         */
        fun setAllType(): FilterItem {
            _isAllType = true
            return this
        }

        var isExpand: Boolean = false

        private var _isSelect = false

        /**
         * An expandable item shows its chosen option when it has one, and its title otherwise.
         */
        val showTitle: IDisplayText
            get() {
                return if (expandAble) {
                    expandSelectTitle ?: title
                } else {
                    title
                }
            }

        var isSelect: Boolean
            get() = _isSelect
            set(value) {
                _isSelect = value
                if (!value) {
                    expandSelectTitle = null
                }
            }
    }

}

/**
 * Wraps a string as a simple display text so that plain strings can be used as titles.
 */
fun String.displayText(): SimpleDisplayText = IDisplayText.simple(this)
