/*
 * Bottom-sheet variant of the dynamic card popup. It supplies its own layout and the show and
 * click action types used in trace events. Rendering, gesture routing and guarded dismissal all
 * come from BaseDynamicDialog.
 */
package com.dortefen.hrg.dialogctr.dynamic.dialog

import android.app.Activity
import com.dortefen.hrg.dialogctr.NetResultData
import com.dortefen.hrg.dialogctr.R

/**
 * DynamicBottomDialog 底部动态卡片弹窗，负责卡片的数据渲染和点击跳转
 */
class DynamicBottomDialog(
    val activity: Activity,
    private val dataBean: NetResultData,
) : BaseDynamicDialog(
    activity,
    dataBean,
    R.layout.dialog_ctr_bottom_dialog_dynamic_sheet,
) {
    /**
     * newInstance only wraps the constructor and adds no extra setup.
     */
    companion object {
        fun newInstance(activity: Activity, data: NetResultData): DynamicBottomDialog =
            DynamicBottomDialog(activity, data)
    }

    override fun getClickActionType(): String = "zp_popup_dynamic_bottom_dialog_click"

    override fun getPlaceholderCardName(): String = ""

    override fun getShowActionType(): String = "zp_popup_dynamic_bottom_dialog_show"
}
