/*
 * Shows a bottom-sheet dialog that cannot be cancelled, where the user picks one auxiliary
 * material from a single-column list built from AuxiliaryMaterialSelectionData. Construction
 * inflates and binds the views, then attaches the button listeners, then fills in the texts and
 * options. Skip runs the optional skip callback and closes the dialog. Confirm passes the
 * adapter's selected item to the confirm callback and closes, or shows a toast and stays open if
 * nothing is selected. On show, the sheet opens expanded at 85% of the usable screen height.
 */
package com.dortefen.jobb.audit.airoom.view.auxiliary

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.jobb.audit.R
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils
import com.dortefen.jobb.information.view.widgets.base.RxBottomSheetDialog
import com.dortefen.zpb.resume.widget.SpaceItemDecoration
import com.dortefen.zpb.platform.api.toast.ZPToast

/**
 * 辅助材料选择弹窗。
 */
class ZpbAuxiliaryMaterialSelectionDialog(
    context: Context,
    private val dialogInfo: AuxiliaryMaterialSelectionData
) : RxBottomSheetDialog(context) {

    private var tvTitle: TextView? = null
    private var tvSubtitle: TextView? = null
    private var rvOptions: RecyclerView? = null
    private var btnSkip: ShapeTextView? = null
    private var btnConfirm: ShapeTextView? = null

    private var optionsAdapter: ZpbAuxiliaryMaterialOptionsAdapter? = null

    /**
     * Order matters: initView assigns the view fields that the other two steps reach through safe
     * calls, so running them first would silently do nothing.
     */
    init {
        initView()
        initListeners()
        initData()
    }

    private fun initView() {
        setContentView(R.layout.zpb_audit_dialog_auxiliary_material_selection)
        setRadiusBg()
        // Back press and outside touches are ignored, so the dialog closes only through the
        // dismiss calls in the skip and confirm handlers.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvTitle     = findViewById(R.id.tv_dialog_title_text)
        tvSubtitle  = findViewById(R.id.tv_dialog_subtitle_text)
        rvOptions   = findViewById(R.id.rv_material_options_list)
        btnSkip     = findViewById(R.id.btn_dialog_skip_action)
        btnConfirm  = findViewById(R.id.btn_dialog_confirm_action)

        optionsAdapter = ZpbAuxiliaryMaterialOptionsAdapter(context)
        rvOptions?.apply {
            // A span count of 1 lays the options out in one column.
            layoutManager = GridLayoutManager(context, 1)
            // 外边距 0dp，项间距 9dp
            val h = ScreenUtils.dp2px(0f)
            val v = ScreenUtils.dp2px(9f)
            addItemDecoration(
                SpaceItemDecoration(0, h, v, 0).apply {
                    // No space goes before the first item, so the 9dp gap appears only between
                    // items.
                    setNeedFirstItemSpace(false)
                }
            )
            adapter = optionsAdapter
        }
    }

    private fun initData() {
        tvTitle?.text = dialogInfo.title
        // 优先使用 supportReason 作为副标题；为空时降级到 subtitle
        tvSubtitle?.text = if (!dialogInfo.supportReason.isNullOrBlank()) {
            dialogInfo.supportReason
        } else {
            dialogInfo.subtitle
        }
        btnSkip?.text    = dialogInfo.skipButtonText    ?: "跳过"
        btnConfirm?.text = dialogInfo.confirmButtonText ?: "确认"
        optionsAdapter?.updateOptions(dialogInfo.options)
        // The listener is empty; the selection is read from the adapter only when confirm is
        // pressed.
        optionsAdapter?.setOnItemSelectedListener { }
    }

    private fun initListeners() {
        btnSkip?.setOnClickListener {
            dialogInfo.onSkipClickListener?.invoke()
            dismiss()
        }
        btnConfirm?.setOnClickListener {
            val selected = optionsAdapter?.getSelectedItem()
            // With nothing selected, the confirm callback is not called and the dialog stays open.
            if (selected != null) {
                dialogInfo.onConfirmClickListener?.invoke(selected)
                dismiss()
            } else {
                ZPToast.showToast("请选择辅助材料")
            }
        }
    }

    override fun show() {
        // The sheet is looked up after super.show, once the design_bottom_sheet container is in
        // the window.
        super.show()
        // 弹窗高度为（屏幕高度 - 导航栏高度）的 85%
        findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
            val bsb = BottomSheetBehavior.from(sheet)
            // For example, a 2400px screen with a 120px nav bar gives 2280 × 0.85 = 1938px, which
            // toInt truncates to a whole pixel.
            val peekH = (ScreenUtils.getScreenHeight(context) -
                    ScreenUtils.getNavBarHeight(context)) * 0.85f
            bsb.peekHeight = peekH.toInt()
            bsb.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {

        /**
         * 显示辅助材料选择弹窗。
         */
        fun show(
            context: Context,
            data: AuxiliaryMaterialSelectionData
        ) {
            ZpbAuxiliaryMaterialSelectionDialog(context, data).show()
        }
    }
}
