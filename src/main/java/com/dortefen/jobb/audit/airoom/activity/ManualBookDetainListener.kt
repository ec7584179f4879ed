/*
 * Handles the detain dialog for manual booking. Confirm leaves the room to reserve a manual
 * service, cancel forces an immediate exit, and close does nothing. Each path that leaves passes
 * its own exit source and exit type to exitAiRoom, then traces the click with the activity's view
 * model.
 */
package com.dortefen.jobb.audit.airoom.activity

import com.dortefen.jobb.audit.airoom.bean.AiRoomExitSource
import com.dortefen.jobb.audit.airoom.dialog.AuditDetainDialog
import com.dortefen.jobb.audit.airoom.trace.AiAuditTrace

/**
 * 人工预约行为
 */
internal class ManualBookDetainListener(
    private val activity: AiAuditRoomActivity
) : AuditDetainDialog.OnDetainDialogListener {

    override fun onConfirmClick() {
        activity.exitAiRoom(
            AiRoomExitSource.USER_RESERVE_MANUAL,
            exitType = "reserve_manual_service"
        )
        AiAuditTrace.trace(
            viewModel = activity.viewModel,
            page = activity,
            action = "zpb_remote_manual_book_click"
        )
    }

    override fun onCloseClick() {
    }

    override fun onCancelClick() {
        activity.exitAiRoom(
            AiRoomExitSource.USER_FORCE_EXIT,
            exitType = "exit_now"
        )
        AiAuditTrace.trace(
            viewModel = activity.viewModel,
            page = activity,
            action = "zpb_remote_exit_force_click"
        )
    }
}
