/*
 * Adds the file, labelled with the item's content, to the view model's picture list, and then
 * requests the picture audit for that item.
 */
package com.dortefen.jobb.audit.airoom.activity

import com.dortefen.jobb.audit.airoom.task.ZpbAuditRemoteContentItemVo
import com.dortefen.jobb.audit.airoom.view.multipic.ZpbAuditAiRemotePicData
import java.io.File

/**
 * 上传前图片缩小动画
 */
internal class ShrinkAnimationAction(
    private val activity: AiAuditRoomActivity,
    private val vo: ZpbAuditRemoteContentItemVo,
    private val file: File,
) : () -> Unit {
    override fun invoke() {
        val data = ZpbAuditAiRemotePicData(vo.content, file, 0)
        // Copies the current list, or starts an empty one when it is null, and assigns the copy
        // back rather than changing the old list in place.
        val list = activity.viewModel.picAuditMultiList.value?.toMutableList() ?: mutableListOf()
        list.add(data)
        activity.viewModel.picAuditMultiList.value = list
        // 发起上传请求
        activity.viewModel.requestPicAudit(vo)
    }
}
