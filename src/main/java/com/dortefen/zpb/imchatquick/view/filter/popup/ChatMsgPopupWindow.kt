/*
 * Shows a popup with a three-column grid of fixed filter options and reports the option the user
 * taps. initView inflates the layout, makes clickView close the popup, and builds the grid through
 * initMarkView. Each MarkFilterHolder compares its item's type with singleSelectBean to choose
 * between highlighted and plain styling. A tap on a row stores the item in singleSelectBean and
 * calls onSelect, which dismisses the popup and then hands the choice to the SelectListener.
 * setSingleSelectBean lets a caller preselect an option and redraw the grid.
 */
package com.dortefen.zpb.imchatquick.view.filter.popup

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.hrg.utils.ui.ScreenUtils
import com.dortefen.zpb.imchatquick.R
import com.dortefen.zpb.imchatquick.utils.DrawableGetUtil
import com.dortefen.zpb.imchatquick.utils.dp
import com.dortefen.zpb.imchatquick.widgets.adapter.base.BaseViewHolder
import com.dortefen.zpb.imchatquick.widgets.adapter.recycler.AbsItemDelegationAdapter
import com.dortefen.zpb.imchatquick.widgets.adapter.recycler.DefaultAdapterItemDelegate
import com.dortefen.zpb.imchatquick.widgets.adapter.recycler.GridSpaceItemDecoration
import com.dortefen.zpb.imchatquick.widgets.adapter.recycler.OnItemClickListener
import com.dortefen.zpb.imchatquick.widgets.popup.AbsPopupWindow

class ChatMsgPopupWindow(context: Context) : AbsPopupWindow(context) {
    private var parent: View? = null
    private var clickView: View? = null
    private var inflater: LayoutInflater? = null
    private var markAdapter: AbsItemDelegationAdapter<List<ZpbFilterBean>, ZpbFilterBean>? = null
    private var markRecyclerView: RecyclerView? = null
    private var selectListener: SelectListener? = null
    /**
     * Holds the current choice. Rows are matched against it by type, and it is passed unchanged to
     * onSingleSelected; null leaves every row plain.
     */
    private var singleSelectBean: ZpbFilterBean? = null

    /**
     * A null bean is ignored, so any earlier selection stays. initView must have run first,
     * because markAdapter is dereferenced with !!.
     */
    fun setSingleSelectBean(bean: ZpbFilterBean?) {
        bean?.run {
        // 外界传入初始值时，记录选中项并刷新列表
            singleSelectBean = bean
            markAdapter!!.notifyDataSetChanged()
        }
    }
    interface SelectListener {
        fun onSingleSelected(bean: ZpbFilterBean?)
    }


     fun setSelectListener(selectListener: SelectListener?) {
        this.selectListener = selectListener
    }

    /**
     * inflater and markRecyclerView must be assigned before initMarkView runs, since it uses both
     * with !!.
     */
    override fun initView(): View? {
        inflater = LayoutInflater.from(mContext)
        parent = inflater?.inflate(R.layout.zpb_quick_layout_im_flow_filter, null)
        clickView = parent?.findViewById<View>(R.id.clickView)
        // Closing through clickView does not call onSelect, so no selection is reported to the
        // listener.
        clickView?.setOnClickListener {
            if (isShowing) dismiss()
        }
        markRecyclerView = parent?.findViewById<RecyclerView>(R.id.mark_recycler_view)

        initMarkView(mContext)
        return parent
    }

    override fun refreshData() {

    }

    /**
     * The popup is dismissed before the callback runs. The listener receives whatever the click
     * handler stored in singleSelectBean just before this call.
     */
    private fun onSelect() {
        dismiss()
        if (selectListener != null) {
            selectListener?.onSingleSelected(singleSelectBean)
        }
    }



    /**
     * bean5 (type 23) is added before bean7 (type 24), so the list runs in type order 20 to 25.
     * With three columns, six items form two rows: 20, 21, 22 and then 23, 24, 25.
     */
    private fun initMarkView(context: Context) {
        val bean1 = ZpbFilterBean(20, "全部")
        val bean2 = ZpbFilterBean(21, "可面试")
        val bean3 = ZpbFilterBean(22, "待定")
        val bean7 = ZpbFilterBean(24, "不合适")
        val bean5 = ZpbFilterBean(23, "未接通")
        val bean6 = ZpbFilterBean(25, "未标记")
        val filterBeans = ArrayList<ZpbFilterBean>()


        filterBeans.add(bean1)
        filterBeans.add(bean2)
        filterBeans.add(bean3)
        filterBeans.add(bean5)
        filterBeans.add(bean7)
        filterBeans.add(bean6)
        // The adapter subclass adds nothing, so rows come only from the delegate registered below.
        markAdapter = object : AbsItemDelegationAdapter<List<ZpbFilterBean>, ZpbFilterBean>() {

        }
        markAdapter?.adapterDelegatesManager?.addDelegate(object :
            DefaultAdapterItemDelegate<ZpbFilterBean, List<ZpbFilterBean>, RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                val view = inflater!!.inflate(
                    R.layout.zpb_quick_im_flow_filter_popup_layout_item,
                    parent,
                    false
                )
                return MarkFilterHolder(view)
            }

            override fun onBindItemViewHolder(
                item: ZpbFilterBean?,
                items: List<ZpbFilterBean>,
                position: Int,
                holder: RecyclerView.ViewHolder,
                payloads: MutableList<Any>
            ) {
                // Only MarkFilterHolder rows are bound, and null items are not passed to onBind
                // here.
                if (holder is MarkFilterHolder) {
                    item?.run {
                        holder.onBind(item, position)
                    }
                }
            }

        })
        markAdapter?.setOnItemClickListener(object : OnItemClickListener<ZpbFilterBean> {
            override fun onItemClick(view: View?, zpbFilterBean: ZpbFilterBean?, position: Int) {
                singleSelectBean = zpbFilterBean
                onSelect()
            }

        })

        // The layout manager and the spacing decoration share FILTER_SPAN_COUNT, so the spacing
        // follows the column layout.
        markRecyclerView!!.layoutManager = GridLayoutManager(context, FILTER_SPAN_COUNT)
        markRecyclerView!!.addItemDecoration(
            GridSpaceItemDecoration(FILTER_SPAN_COUNT, ScreenUtils.dp2px(15f), ScreenUtils.dp2px(10f))
        )
        markAdapter?.setItems(filterBeans)
        markRecyclerView!!.adapter = markAdapter
    }

    private inner class MarkFilterHolder(itemView: View) :
        BaseViewHolder<ZpbFilterBean>(itemView) {
        val content: TextView

        override fun onBind(data: ZpbFilterBean?, position: Int) {
            super.onBind(data, position)
            // The plain background is applied before the null check, so a row given null data
            // still gets the default look.
            content.background = DrawableGetUtil.getGradientDrawable(
                ScreenUtils.dp2px(8f).toFloat(),
                Color.TRANSPARENT,
                ContextCompat.getColor(itemView.context, com.dortefen.hrg.interfacelayer.R.color.jobb_bg_color)
            )
            if (data == null) return
            content.setText(data.content)
            // The match uses type, not object identity, so any bean with type 22 highlights the
            // third option.
            if (null != singleSelectBean && singleSelectBean!!.type == data.type) {
                content.setSelected(true)
                // If context is null, the colour falls back to 0, which is a fully transparent
                // ARGB value.
                content.setTextColor(
                    context?.resources?.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color) ?: 0
                )
                content.setBackground(
                    DrawableGetUtil.getNeedDrawable(
                        DrawableGetUtil.getCornersByType(
                            Color.TRANSPARENT,
                            8.dp
                        ), context?.resources?.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_secondory_color) ?: 0,
                        ScreenUtils.dp2px(0.5f),
                        context?.resources?.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color) ?: 0
                    )
                )
            } else {
                content.setSelected(false)
                content.setTextColor(mActivity.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color))
                content.setBackground(
                    DrawableGetUtil.getGradientDrawable(
                        ScreenUtils.dp2px(8f).toFloat(),
                        Color.TRANSPARENT,
                        ContextCompat.getColor(itemView.context, com.dortefen.hrg.interfacelayer.R.color.jobb_bg_color)
                    )
                )
            }
            // The listener is replaced on every bind, so it always captures the data from the
            // latest bind of this recycled view.
            itemView.setOnClickListener {
                singleSelectBean = data
                onSelect()
            }

        }

        init {
            content = itemView.findViewById<TextView>(R.id.tv_cotent)
        }
    }


    companion object {

        /**
         * There are six fixed options, so this count gives two full rows.
         */
        val FILTER_SPAN_COUNT = 3
    }
}
