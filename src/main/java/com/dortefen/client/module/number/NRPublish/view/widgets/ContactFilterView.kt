/*
 * Adds a filter selector for a contact list: a text label that opens a drop-down popup listing two
 * filter choices, phone number and remark name. Tapping a row in the popup updates the check marks
 * through the adapter. It then posts the chosen item to the popup's listener. That listener, set
 * up by the outer view, closes the popup and, only when the choice changed, updates the label,
 * stores the item as selectedFilter and forwards it to the listener set through setFilterListener.
 * The popup is built during construction, and building it also sets the initial selection.
 */
package com.dortefen.client.module.number.NRPublish.view.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.utils.DrawableGetUtil
import com.dortefen.client.module.number.publish.utils.TextViewUtil
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder
import com.dortefen.hrg.utils.ui.ScreenUtils

class ContactFilterView : FrameLayout {
    companion object {
        const val TYPE_PHONE = 0;
        const val TYPE_REMARK = 1;
        const val UNSELECTED_POS = -1;
    }
    private var filterTv: TextView ?= null
    private var filterListener: IFilterListener ?= null
    private var popupWin: FilterPopupWindow ?= null
    /**
     * Set to the phone item while the popup's adapter is built in the constructor, so
     * getFilterData returns that item even before the user taps anything.
     */
    private var selectedFilter: FilterItem ?= null

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(
        context,
        attrs,
        defStyle
    ) { initView(context) }

    /**
     * The layout must be inflated before filterTv can be found, and initPopupWin comes last
     * because it also sets selectedFilter.
     */
    private fun initView(context: Context) {
        inflate(context, R.layout.cm_number_publish_contact_list_filter, this)

        filterTv = findViewById(R.id.nr_contact_list_filter_tv)
        filterTv?.setOnClickListener {
            showFilterPopupWindow()
        }
        initPopupWin()
    }

    private fun initPopupWin() {
        popupWin = FilterPopupWindow(context)
        popupWin?.isFocusable = true

        // The transparent window background lets the rounded card drawable set on the content show
        // through.
        popupWin?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWin?.setFilterlistener(object : IFilterListener{
            override fun onFilter(filterItem: FilterItem) {
                //dismiss
                dismissFilterPopupWindow()
                // FilterItem does not override equals, so this compares references; tapping the
                // row that is already selected only closes the popup and notifies no one.
                if (selectedFilter != filterItem) {
                    //select filter
                    filterTv?.text = filterItem.title
                    selectedFilter = filterItem
                    filterListener?.onFilter(filterItem)
                }
            }
        })
    }

    private fun showFilterPopupWindow() {
        filterTv?.run {
            popupWin?.show(this)
        }
    }

    private fun dismissFilterPopupWindow() {
        popupWin?.dismiss()
    }

    fun setFilterListener(listener: IFilterListener) {
        filterListener = listener
    }
    fun getFilterData() = selectedFilter

    interface IFilterListener {
        fun onFilter(filterItem: FilterItem)
    }
    class FilterItem(var title: String ?= null,
                     var type: Int = TYPE_PHONE, var isSelected: Boolean = false) {
        fun isPhoneType() = (type == TYPE_PHONE)
        fun isRemarkType() = (type == TYPE_REMARK)
    }

    /**
     * Keeps its own selection state, lastSelectedData and lastSelectedPos, to refresh rows,
     * separate from the outer selectedFilter, which changes only through the listener set below.
     */
    inner class FilterPopupWindow(context: Context) : PopupWindow(context) {
        private var lastSelectedData: FilterItem ?= null
        private var lastSelectedPos = UNSELECTED_POS
        private var recycler:RecyclerView ?= null
        private var adapter: BaseRecyclerAdapter<FilterItem> ?= null
        private var filterlistener: IFilterListener ?= null

        fun getFilterlistener(): IFilterListener? {
            return filterlistener
        }

        fun setFilterlistener(filterlistener: IFilterListener?) {
            this.filterlistener = filterlistener
        }

        init {
            setContentView(inflate(context, R.layout.cm_number_publish_contact_filter_layout,
                null))
            // Passes a 4 dp corner setting, a white fill, a 0.5 dp stroke width and a border color
            // to DrawableGetUtil, and uses the result as the card background.
            contentView.findViewById<CardView>(R.id.nr_contact_filter_card).background = DrawableGetUtil.getNeedDrawable(
                DrawableGetUtil.getCornersByType(0, ScreenUtils.dp2px(4f).toFloat()),
                ContextCompat.getColor(context, R.color.white),
                ScreenUtils.dp2px(0.5f),
                ContextCompat.getColor(context, com.dortefen.hrg.interfacelayer.R.color.jobb_font_d4_color),
            )

            recycler = contentView.findViewById(R.id.nr_contact_list_rv)
            recycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // The list is fixed at two items. Phone starts selected at position 0, and this is
            // also where the outer selectedFilter gets its first value.
            adapter = object : BaseRecyclerAdapter<FilterItem>(context) {
                init {
                    val phone = FilterItem("手机号", TYPE_PHONE, true)
                    val remark = FilterItem("备注名", TYPE_REMARK)
                    data.add(phone)
                    data.add(remark)
                    lastSelectedData = phone
                    lastSelectedPos = data.indexOf(phone)

                    selectedFilter = lastSelectedData
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FilterItem> {
                    return FilterTextHolder(inflate(context, R.layout.cm_number_publish_contact_list_filter_item, null))
                }
            }
            recycler?.adapter = adapter
        }

        /**
         * Measures the content with the popup's own width and height settings, then shows it 4 dp
         * below the anchor, aligned to its start edge.
         */
        fun show(anchor: View) {
            contentView?.measure(makeDropDownMeasureSpec(width), makeDropDownMeasureSpec(height))
            showAsDropDown(anchor, 0, ScreenUtils.dp2px(4f), Gravity.START or Gravity.BOTTOM)
        }

        /**
         * WRAP_CONTENT lets the content take any size (UNSPECIFIED); any other value is used as an
         * exact size, so a width of 300 becomes EXACTLY 300.
         */
        private fun makeDropDownMeasureSpec(measureSpec: Int) : Int {
            val mode: Int = if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
                View.MeasureSpec.UNSPECIFIED
            } else {
                View.MeasureSpec.EXACTLY
            }
            return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode)
        }

        inner class FilterTextHolder(
            var view: View): BaseViewHolder<FilterItem>(view) {
            private var textTv: TextView? = view.findViewById(R.id.contact_list_filter_item_tv)
            private var selectedIv: View? = view.findViewById(R.id.contact_list_filter_item_iv)

            /**
             * Each bind sets the row text, shows the check mark only for the selected item, and
             * replaces the click listener with one that captures this item and its bound position.
             */
            override fun onBind(data: FilterItem?, position: Int) {
                super.onBind(data, position)
                if (data == null)
                    return

                TextViewUtil.setText(textTv, data.title)
                selectedIv?.visibility = if (data.isSelected) View.VISIBLE else View.GONE

                view.setOnClickListener {
                    //new select
                    if (!data.isSelected) {
                        //refresh selected pos
                        if (lastSelectedPos != UNSELECTED_POS) {
                            // Clears the old flag and redraws that row, so only one check mark is
                            // visible.
                            lastSelectedData?.isSelected = false
                            adapter?.notifyItemChanged(lastSelectedPos)
                        }
                        //refresh selected
                        data.isSelected = true
                        lastSelectedData = data
                        // This position is the one captured at bind time; it is stored so the next
                        // selection can redraw this row.
                        lastSelectedPos = position
                        adapter?.notifyItemChanged(position)
                    }
                    //notify after the item refresh has been queued
                    recycler?.post {
                        // On the outer view this listener closes the popup and passes on only a
                        // changed choice, so tapping the current row just closes it.
                        filterlistener?.onFilter(data)
                    }
                }
            }
        }
    }
}
