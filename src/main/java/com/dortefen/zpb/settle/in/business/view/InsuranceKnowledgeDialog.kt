/*
 * Shows a bottom-sheet popup with a main title, an optional subtitle, a vertical list of knowledge
 * items and an OK button that closes it. onCreate runs initView, then initData, then sends an
 * exposure trace. initView must come first because initData writes into the views and adapter that
 * initView looks up. The OK click sends a click trace before dismissing, and both traces use the
 * page name built lazily by getTracePageName.
 */
package com.dortefen.zpb.settle.`in`.business.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.zpb.settle.`in`.R
import com.dortefen.zpb.settle.`in`.business.bean.InsuranceKnowledgePopupBean
import com.dortefen.zpb.settle.`in`.business.view.adapter.InsuranceKnowledgeAdapter
import com.dortefen.zpb.settle.`in`.common.log.PageInfo

open class InsuranceKnowledgeDialog(private val context: Context, private var data: InsuranceKnowledgePopupBean) :
    BottomSheetDialog(context, R.style.zpb_settle_in_title_style), ITracePage {
    var mainTitle: TextView? = null
    var subTitle: TextView? = null
    var listView: RecyclerView? = null
    var okBtn: TextView? = null
    var adapter: InsuranceKnowledgeAdapter?=null
    var pageInfo: PageInfo? = null
    /**
     * The order matters: initData fills the title, subtitle and adapter fields that initView
     * assigns, and before initView they are null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        ZpTrace.build(this, "zp_b_gzt_chat_baoxiantanchuang_expo", "zp_b_chat_list").trace()
    }

    fun initView() {
        val view = View.inflate(getContext(), R.layout.zpb_settle_insurance_knowledge_dialog, null)
        setContentView(view)
        // This must follow setContentView, because setPeekHeight reads the content view's parent,
        // which only exists once the view sits inside the sheet container.
        setPeekHeight(view)
        setRadiusBg()

        mainTitle = findViewById<TextView>(R.id.tv_main_title)
        subTitle = findViewById<TextView>(R.id.tv_sub_title)
        okBtn = findViewById(R.id.btn_ok)
        listView = findViewById<RecyclerView>(R.id.list_view)
        adapter = InsuranceKnowledgeAdapter(getContext())
        listView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        listView?.adapter = adapter
        okBtn?.setOnClickListener {
            ZpTrace.build(this, "zp_b_gzt_chat_baoxiantanchuang_click", "zp_b_chat_list").trace()
            dismiss()
        }

    }
    /**
     * The sheet container is made transparent so the inflated layout's own background is what
     * shows. Making it non-hideable stops a downward drag from hiding the sheet.
     */
    fun setRadiusBg(){
        val view: View? =
            delegate.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(view)
            behavior.isHideable = false
        }
    }

    fun initData() {
        if (data == null) {
            return
        }
        mainTitle?.setText(data.title)
        // A null or empty subtitle removes the row with GONE, so it takes up no space.
        if (data.subTitle.isNullOrEmpty()) {
            subTitle?.visibility = View.GONE
        } else {
            subTitle?.visibility = View.VISIBLE
            subTitle?.setText(data.subTitle)
        }
        adapter?.setData(data.contentList)
        // setData alone is not followed by a redraw here, so the list is refreshed explicitly.
        adapter?.notifyDataSetChanged()
    }

    override fun getTracePageName(): String? {
        // PageInfo is created on the first call and then reused for every later trace.
        if (pageInfo == null) pageInfo = PageInfo(getContext(), this)
        return pageInfo?.toPageInfoName()
    }
    /**
     * The peek height is set to the full screen height and the state to expanded, so the sheet
     * opens at full size. The container is pinned to the top. If the parent is not a View or its
     * layout params are not CoordinatorLayout params, the cast throws and the dialog is dismissed.
     */
    protected fun setPeekHeight(contentView: View) {
        try {
            val parent = contentView.parent as View
            val behavior = BottomSheetBehavior.from<View>(parent)
            contentView.measure(0, 0)
            behavior.peekHeight = getContext().resources.displayMetrics.heightPixels
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            val p = parent.layoutParams as CoordinatorLayout.LayoutParams
            p.gravity = Gravity.TOP or Gravity.CENTER
            parent.layoutParams = p
        } catch (e: Exception) {
            dismiss()
        }
    }

}
