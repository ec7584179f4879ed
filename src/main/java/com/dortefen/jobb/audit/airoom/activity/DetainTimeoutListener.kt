package com.dortefen.jobb.audit.airoom.activity

import com.dortefen.jobb.audit.airoom.bean.AiRoomExitSource
import com.dortefen.jobb.audit.airoom.dialog.AuditDetainDialog

/**
 * 退出提醒按钮对应的操作
 */
internal class DetainTimeoutListener(
    private val activity: AiAuditRoomActivity
) : AuditDetainDialog.OnDetainDialogListener {
    override fun onConfirmClick() {
        activity.exitAiRoom(
            AiRoomExitSource.AI_DETAIN_TIMEOUT_CONFIRM
        )
    }

    /**
     * Cancel does nothing. Confirm and close both exit, each with its own exit source.
     */
    override fun onCancelClick() {
    }

    override fun onCloseClick() {
        activity.exitAiRoom(
            AiRoomExitSource.AI_DETAIN_TIMEOUT_CLOSE
        )
    }
}
