/*
 * Shows a bottom sheet of AuditFormItemVo options and passes the chosen one to the confirm
 * callback from AuditSupportOptionData, then dismisses. Building the dialog runs initView,
 * initListeners and initData in that order: the adapter must exist before options are pushed into
 * it, and the preselection searches the options that were just set. selectedItem holds the current
 * choice, filled from the preselected id or from a tap, and it is the value that confirm delivers.
 * show expands the sheet to most of the screen height.
 */
package com.dortefen.jobb.audit.view.widgets.picture

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.jobb.audit.R
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils
import com.dortefen.jobb.information.view.widgets.base.RxBottomSheetDialog
import com.dortefen.zpb.resume.widget.SpaceItemDecoration
import com.dortefen.jobb.audit.vo.formbean.AuditFormItemVo

class AuditSupportOptionDialog(
    context: Context,
    private val dialogInfo: AuditSupportOptionData,
) : RxBottomSheetDialog(context) {

    // 当前选中的选项
    private var selectedItem: AuditFormItemVo? = null

    // UI组件
    private var tvTitle: TextView? = null
    private var ivClose: ImageView? = null
    private var rvOptions: RecyclerView? = null
    private var btnConfirm: ShapeTextView? = null

    // 适配器
    private var optionsAdapter: AuditSupportOptionsAdapter? = null

    /**
     * setOptions and setSelectedOptionById work through optionsAdapter, which only initView
     * creates. Without it they silently do nothing.
     */
    init {
        initView()
        initListeners()
        initData()
    }

    private fun initView() {
        setContentView(R.layout.zpb_audit_attachments_dialog)
        setRadiusBg()

        tvTitle = findViewById(R.id.tv_title)
        ivClose = findViewById(R.id.iv_close)
        rvOptions = findViewById(R.id.rv_options)
        btnConfirm = findViewById(R.id.btn_confirm)

        // 初始化适配器并设置给RecyclerView
        optionsAdapter = AuditSupportOptionsAdapter(context)
        rvOptions?.apply {
            layoutManager = LinearLayoutManager(context)
            val gap = ScreenUtils.dp2px(10f)
            addItemDecoration(SpaceItemDecoration(gap, 0, 0, 0))
            adapter = optionsAdapter
        }
    }

    private fun initData() {
        tvTitle?.text = dialogInfo.title
        setOptions(dialogInfo.options)
        setSelectedOptionById(dialogInfo.selectedContentId)
        btnConfirm?.text = dialogInfo.buttonText
        // A tap replaces selectedItem. Without a tap, confirm delivers the preselected item or
        // null.
        optionsAdapter?.setOnItemSelectedListener { item ->
            selectedItem = item
        }
    }

    private fun initListeners() {
        ivClose?.setOnClickListener {
            dismiss()
        }

        btnConfirm?.setOnClickListener {
            // This can pass null when nothing was preselected or tapped. The dialog closes either
            // way.
            dialogInfo.onConfirmClickListener?.invoke(selectedItem)
            dismiss()
        }
    }

    /**
     * 设置选项数据
     * @param options 选项列表
     */
    fun setOptions(options: List<AuditFormItemVo>?): AuditSupportOptionDialog {
        // Null options become an empty list, so the adapter always receives a list.
        optionsAdapter?.updateOptions(options ?: emptyList())
        return this
    }

    /**
     * 设置选中项
     * @param selectedContentId 选中的选项ID
     */
    fun setSelectedOptionById(selectedContentId: Int?): AuditSupportOptionDialog {
        // A null id leaves the selection unchanged. The first option whose contentTypeId equals
        // the id is chosen. An unknown id changes nothing, so selectedItem can stay null.
        selectedContentId?.let { id ->
            optionsAdapter?.let { adapter ->
                val option = adapter.options.find { it.contentTypeId == id }
                if (option != null) {
                    selectedItem = option
                    adapter.setSelectedItem(option)
                }
            }
        }
        return this
    }

    override fun show() {
        super.show()
        // If the Material sheet container is not found, the default sheet behavior stays.
        val parent = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        parent?.let {
            val behavior = BottomSheetBehavior.from(it)
            val peekHeight =
                (ScreenUtils.getScreenHeight(context) - ScreenUtils.getNavBarHeight(context)) * 0.85f
            behavior.peekHeight = peekHeight.toInt()
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        /**
         * 显示对话框的便捷方法
         */
        fun show(
            context: Context,
            data: AuditSupportOptionData
        ) {
            // Each call builds a fresh dialog, and the caller gets no reference to it.
            AuditSupportOptionDialog(context, data).show()
        }
    }
}
