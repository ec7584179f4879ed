/*
 * Centre variant of the dynamic card popup. It differs from the other dialogs only in its layout
 * resource and trace action names, and it inherits card rendering, click handling and guarded
 * dismissal from BaseDynamicDialog.
 */
package com.dortefen.hrg.dialogctr.dynamic.dialog

import android.app.Activity
import com.dortefen.hrg.dialogctr.NetResultData
import com.dortefen.hrg.dialogctr.R

class DynamicMiddleDialog(activity: Activity, private val dataBean: NetResultData) :
    BaseDynamicDialog(activity, dataBean, R.layout.dialog_ctr_dialog_dynamic_sheet) {
    companion object {
        fun newInstance(activity: Activity, data: NetResultData): DynamicMiddleDialog =
            DynamicMiddleDialog(activity, data)
    }

    override fun getPlaceholderCardName() = ""

    override fun getShowActionType(): String = "zp_popup_dynamic_middle_dialog_show"

    override fun getClickActionType(): String = "zp_popup_dynamic_middle_dialog_click"
}
