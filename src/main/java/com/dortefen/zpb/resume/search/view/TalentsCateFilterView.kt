/*
 * A popup window anchored to referView that shows category filter chips in a two-column grid and
 * reports the chosen chip to an ITalentsFilter listener. The list comes in through setCateList.
 * Tapping an unselected chip marks it selected, clears chips of other work types, calls the
 * listener's selected callback and then closes the popup. The overridden show and dismiss also
 * call the listener, so the caller can track whether the popup is open. itemAdapter is assigned
 * only in initView, so initView must run before setCateList is called.
 */
package com.dortefen.zpb.resume.search.view

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.hrg.utils.ui.ScreenUtils
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.search.adapter.decoration.ZpbGridSpaceItemDecoration
import com.dortefen.zpb.resume.util.ArrayUtils
import com.dortefen.zpb.resume.util.DrawableGetUtil
import com.dortefen.zpb.resume.util.extension.getSafely
import com.dortefen.zpb.resume.util.extension.dp
import com.dortefen.zpb.resume.util.extension.dpf
import com.dortefen.zpb.resume.widget.AbsPopupWindow

class TalentsCateFilterView(val activity: FragmentActivity?, private val referView: View) : AbsPopupWindow(activity) {


    private var talentsFilterImpl: ITalentsFilter? = null

    private var currentSelectCate: CateFilterVo? = null

    init {
        this.isShowOutAnimation = true
    }

    override fun initView(): View {

        val contentView = LayoutInflater.from(context).inflate(R.layout.zpb_resume_job_b_talent_cate_filter, null)

        // Tapping the background view goes through the overridden dismiss below, so the listener
        // is told the popup closed.
        contentView.findViewById<View>(R.id.cate_select_background).apply {
            this.setOnClickListener {
                this@TalentsCateFilterView.dismiss()
            }
        }

        val recycler = contentView.findViewById<RecyclerView>(R.id.cate_select_recycler)
        recycler?.layoutManager = GridLayoutManager(context, 2)
        // The 5dp spacing is given for a span count of 2, which must match the GridLayoutManager
        // above.
        recycler?.addItemDecoration(ZpbGridSpaceItemDecoration(2, ScreenUtils.dp2px(5f), ScreenUtils.dp2px(5f)))

        itemAdapter = ItemAdapter(context)

        recycler?.adapter = itemAdapter

        return contentView
    }

    private lateinit var itemAdapter: ItemAdapter

    fun setCateList(list: List<CateFilterVo>) {
        itemAdapter.updateData(list)
    }

    /**
     * The base class shows the popup before the listener is notified.
     */
    override fun show(anchor: View?) {
        super.show(anchor)
        talentsFilterImpl?.show()
    }

    /**
     * Toggles the popup's visibility, always anchoring it to referView when showing.
     */
    fun clickSwitch() {
        if (this.isShowing) {
            this.dismiss()
        } else {
            show(referView)
        }
    }

    /**
     * This also runs after a chip is picked, so the listener gets selected first and dismiss
     * second.
     */
    override fun dismiss() {
        super.dismiss()
        talentsFilterImpl?.dismiss()
    }

    fun setListener(talentsFilterImpl: ITalentsFilter) {
        this.talentsFilterImpl = talentsFilterImpl
    }

    override fun refreshData() {

    }

    inner class ItemAdapter(val context: Context?, var cateList: List<CateFilterVo?> = emptyList()) : RecyclerView.Adapter<ItemAdapter.Holder>() {

        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameTv: TextView = itemView.findViewById(R.id.cate_filter_item_tv)
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(LayoutInflater.from(context).inflate(R.layout.zpb_resume_job_b_talent_cate_filter_item, parent, false))
        }

        override fun getItemCount(): Int {
            return ArrayUtils.getSize(cateList)
        }

        var lastPosition: Int = 0

        override fun onBindViewHolder(holder: Holder, position: Int) {

            // When getSafely gives null, the row is left without new text, styling or a click
            // listener.
            val vo = cateList.getSafely(position) ?: return

            holder.nameTv.text = vo.name

            // A selected chip gets bold primary-colored text and a background built with extra
            // stroke arguments. An unselected chip gets normal-weight text and a fill-only
            // background. If context is null, the colors fall back to 0.
            if (vo.isSelect) {
                holder.nameTv.setTextColor(this@TalentsCateFilterView.context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color))
                holder.nameTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                holder.nameTv.background = DrawableGetUtil.getNeedDrawable(
                        DrawableGetUtil.getCornersByType(0, 6.dpf),
                        context?.resources?.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_quaternary_color) ?: 0,
                        ScreenUtils.dp2px(0.5f),
                        context?.resources?.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color) ?: 0
                )
            } else {
                holder.nameTv.setTextColor(this@TalentsCateFilterView.context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color))
                holder.nameTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                holder.nameTv.background = DrawableGetUtil.getNeedDrawable(DrawableGetUtil.getCornersByType(0, 6.dpf), context?.resources?.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_bg_color) ?: 0)
            }

            holder.itemView.setOnClickListener {

                // Tapping the chip that is already selected does nothing, and the popup stays
                // open.
                if (vo.isSelect) {
                    return@setOnClickListener
                } else {
                    // deselect items whose work type differs from the clicked one
                    cateList.forEach {
                        if (vo.workType != it?.workType) {
                            it?.isSelect = false
                        }
                    }
                    setSelect(position, vo, true)
                    // A full refresh is used because any row's selection may have changed.
                    notifyDataSetChanged()
                    currentSelectCate = vo
                    this@TalentsCateFilterView.dismiss()
                }

            }
        }

        fun updateData(list: List<CateFilterVo>) {
            // The list reference is kept as given, and isSelect changes are written onto the
            // caller's objects.
            cateList = list
            notifyDataSetChanged()
        }

    }

    /**
     * Defaults updateData to false, while clicks in the grid pass true. The listener is called
     * after the item and the current selection are updated.
     */
    private fun setSelect(position: Int, item: CateFilterVo, updateData: Boolean = false) {
        item.isSelect = true
        currentSelectCate = item
        itemAdapter.lastPosition = position
        talentsFilterImpl?.selected(item, updateData)
    }

    /**
     * The selection state lives on each item, so the selection survives setCateList only if the
     * same objects are passed back.
     */
    class CateFilterVo(var name: String? = null, var shortName: String? = null, var workType: String? = null, var isSelect: Boolean = false) {

    }

    companion object {

        /**
         * These work type codes are strings compared against CateFilterVo.workType.
         */
        const val WORK_TYPE_FULLTIME = "0"

        const val WORK_TYPE_PARTTIME = "1"

    }


}
