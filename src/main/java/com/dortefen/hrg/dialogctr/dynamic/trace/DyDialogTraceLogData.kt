/*
 * Holds string keys for tracking dynamic popups: one page type, and show and click actions for the
 * top, middle and bottom dialogs. A swipe-close action exists only for the top dialog.
 */
package com.dortefen.hrg.dialogctr.dynamic.trace

object DyDialogTraceLogData {
    const val PAGE_TYPE = "zp_popup_window_control"
    const val TOP_DLG_SHOW_ACTION = "zp_popup_dynamic_top_dialog_show"
    const val MIDDLE_DLG_SHOW_ACTION = "zp_popup_dynamic_middle_dialog_show"
    const val BTM_DLG_SHOW_ACTION = "zp_popup_dynamic_bottom_dialog_show"

    const val TOP_DLG_CLICK_ACTION = "zp_popup_dynamic_top_dialog_click"
    const val MIDDLE_DLG_CLICK_ACTION = "zp_popup_dynamic_middle_dialog_click"
    const val BTM_DLG_CLICK_ACTION = "zp_popup_dynamic_bottom_dialog_click"
    const val TOP_DLG_SWIPE_CLOSE_ACTION = "zp_popup_dynamic_top_dialog_swipe_close"
}
