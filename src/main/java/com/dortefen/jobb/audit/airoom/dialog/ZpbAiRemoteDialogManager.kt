/*
 * Manages the dialogs of the remote AI audit flow, reading step and material config from the view
 * model and showing each dialog through ShowUtil. On a step change it shows either an
 * auxiliary-material picker or the step's example-picture dialog, then requests the material
 * picture config. The picker, example and start-guide dialogs are kept in fields, so the picker
 * and example dialogs replace any earlier instance and dismissAll can close all three. The door
 * and material guide dialogs are not kept, and they need the activity to be an ITracePage before
 * they show.
 */
package com.dortefen.jobb.audit.airoom.dialog

import android.app.Activity
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.jobb.audit.airoom.task.ZpbAuditGetAllMaterialResp
import com.dortefen.jobb.audit.airoom.trace.AiAuditTrace
import com.dortefen.jobb.audit.airoom.view.auxiliary.AuxiliaryMaterialOption
import com.dortefen.jobb.audit.airoom.view.auxiliary.AuxiliaryMaterialSelectionData
import com.dortefen.jobb.audit.airoom.view.auxiliary.ZpbAuxiliaryMaterialSelectionDialog
import com.dortefen.jobb.audit.airoom.view.dialog.ZpbAIRemoteExampleGuideData
import com.dortefen.jobb.audit.airoom.view.dialog.ZpbAIRemoteExampleGuideDialog
import com.dortefen.jobb.audit.airoom.view.dialog.ZpbAIRemoteStartGuideData
import com.dortefen.jobb.audit.airoom.view.dialog.ZpbAIRemoteStartGuideDialog
import com.dortefen.jobb.audit.airoom.view.dialog.ZpbAuditMaterialGuideDialog
import com.dortefen.jobb.audit.airoom.vm.AiAuditRoomViewModel
import com.dortefen.jobb.audit.airoom.wrtc.AiWRTCManager
import com.dortefen.hrg.dialogctr.utils.ShowUtil

/**
 * wrtc 审核：集中管理主流程弹窗。
 */
class ZpbAiRemoteDialogManager(
    private val activity: Activity,
    private val viewModel: AiAuditRoomViewModel,
) {

    /**
     * Kept so a repeated showAuxiliaryMaterialDialog call can dismiss the earlier picker, and so
     * dismissAll can close it.
     */
    private var dialogAuxiliary: ZpbAuxiliaryMaterialSelectionDialog? = null
    /** 分步示例图弹窗 */
    private var dialogPicExampleGuide: ZpbAIRemoteExampleGuideDialog? = null
    /** 开始审核引导 */
    private var dialogStartGuide: ZpbAIRemoteStartGuideDialog? = null

    /**
     * Returns null when the activity does not implement ITracePage, and callers then skip the
     * trace. The guide-sheet methods skip the whole dialog in that case.
     */
    private fun tracePage(): ITracePage? = activity as? ITracePage

    /**
     * 步骤变化后：
     * - 当前步骤无 contentTypeId（小于 0）：弹出辅助材料选择，选中后按需弹出示例图并请求材料图片配置
     * - 已有 contentTypeId：按需弹出分步示例图，并请求材料图片配置
     */
    fun stepChangeCheckShowDialog() {
        val material = viewModel.getCurStepMaterial()
        // A missing step material becomes -1, so it takes the picker branch just like a negative
        // contentTypeId: a null material gives typeId -1, which is less than 0, so the picker is
        // shown.
        val typeId = material?.contentTypeId ?: -1
        if (typeId < 0) {
            showAuxiliaryMaterialDialog { option ->
                if (option != null) {
                    viewModel.selectAuxiliaryMaterial(option)
                    // The step material is read again after selectAuxiliaryMaterial, so the
                    // example check and the SEI data use whatever that call left as the current
                    // step.
                    val stepCfg = viewModel.getCurStepMaterial()
                    if (stepCfg != null && stepCfg.getCanShowExampleDialog()) {
                        viewModel.requestPicExampleShow(stepCfg.contentTypeId)
                        // showExamplePicDialog checks isShowPicExample again, so passing
                        // getCanShowExampleDialog alone does not guarantee that a dialog appears.
                        showExamplePicDialog()
                    }
                    // The picture config is requested whether or not the example dialog was shown.
                    viewModel.getMaterialPicConfig()
                    AiWRTCManager.sendSEIData(stepCfg?.seiInfo)
                    viewModel.traceLogEvent.value = "zpb_remote_digital_shoot_guide"
                }
            }
        } else {
            val cfg = material
            if (cfg != null && cfg.getCanShowExampleDialog()) {
                viewModel.requestPicExampleShow(cfg.contentTypeId)
                showExamplePicDialog()
            }
            viewModel.getMaterialPicConfig()
        }
    }

    fun showAuxiliaryMaterialDialog(onSelected: (AuxiliaryMaterialOption?) -> Unit) {
        // Dismisses the previous picker first, so that only one instance is open.
        dialogAuxiliary?.dismiss()

        val supportReason = viewModel.lastSupportReason
        val supportSelectTip = viewModel.currentMaterialConfig()?.supportSelectTip
        val title = supportSelectTip?.showTitle
        val selectTip = supportSelectTip?.showText
        val resp = viewModel.currentMaterialConfig()
        // A null contentName becomes an empty string, and an option is marked as previously
        // selected when its id is in confirmedSupportMaterialSet. A null config or a null list
        // gives no options.
        val options = resp?.supportContentList?.map { item ->
            AuxiliaryMaterialOption(
                id = item.contentTypeId,
                name = item.contentName ?: "",
                isPreviouslySelected = viewModel.confirmedSupportMaterialSet.contains(item.contentTypeId),
            )
        } ?: emptyList()

        dialogAuxiliary = ZpbAuxiliaryMaterialSelectionDialog(
            activity,
            AuxiliaryMaterialSelectionData(
                title = title,
                subtitle = selectTip,
                supportReason = supportReason,
                options = options,
                skipButtonText = "跳过",
                confirmButtonText = "确认",
                onSkipClickListener = { viewModel.requestSkipStepStatus() },
                onConfirmClickListener = { option -> onSelected(option) },
            )
        )
        viewModel.traceLogEvent.value = "zpb_remote_material_select_view"
        // The support-reason trace fires only for a non-blank reason and only when the activity is
        // an ITracePage. The view trace above is always set.
        if (!supportReason.isNullOrBlank()) {
            tracePage()?.let { page ->
                AiAuditTrace.trace(viewModel, page, "zpb_remote_support_reason_show")
            }
        }
        ShowUtil.showDialog(dialogAuxiliary!!, activity)
    }

    fun showExamplePicDialog() {
        // Returns without showing anything when there is no current step material or when its
        // example is disabled.
        val cfg = viewModel.getCurStepMaterial() ?: return
        if (!cfg.isShowPicExample()) {
            return
        }
        dialogPicExampleGuide?.dismiss()
        val config = viewModel.roomConfig
        val digitalManImageUrl = config?.digitalManStaticImgUrl
        val example = cfg.exampleInfo
        // The step progress is appended to the title. For example, an exampleTitle of "A" with a
        // stepProgress of 2 gives "A（步骤 2）". A null title leaves only the bracketed suffix.
        val title = example?.exampleTitle.orEmpty() + "（步骤 ${viewModel.stepProgress}）"
        val tips = example?.exampleTips
        // Only the first example picture is shown. A null or empty list passes null.
        val exampleImageUrl = example?.examplePicUrls?.firstOrNull()
        dialogPicExampleGuide = ZpbAIRemoteExampleGuideDialog(
            activity,
            ZpbAIRemoteExampleGuideData(
                avatarUrl = digitalManImageUrl,
                progressBadgeText = title,
                instructionText = tips,
                exampleImageUrl = exampleImageUrl,
                buttonText = "收起图例，开始拍摄",
                onConfirmClick = {
                }
            )
        )
        ShowUtil.showDialog(dialogPicExampleGuide!!, activity)
    }

    @Deprecated("Replaced by bottom ready-wave overlay after prologuePlayComplete")
    fun showStartGuideDialog() {
        val config = viewModel.roomConfig
        val digitalManImageUrl = config?.digitalManStaticImgUrl
        val readyTip = viewModel.currentMaterialConfig()?.readyTip
        val showTitle = readyTip?.showTitle
        val showText = readyTip?.showText
        // A missing readyTip or name list becomes an empty list of required items.
        val readyContentNameList = readyTip?.readyContentNameList ?: emptyList()
        dialogStartGuide = ZpbAIRemoteStartGuideDialog(
            activity,
            ZpbAIRemoteStartGuideData(
                avatarUrl = digitalManImageUrl,
                timeBadgeText = showTitle,
                greetingText = showText,
                requiredItems = readyContentNameList
            )
        )
        ShowUtil.showDialog(dialogStartGuide!!, activity)
    }

    /**
     * 开门指引（[ZpbAuditGetAllMaterialResp.doorGuide]）：无指引入口时不弹出。
     */
    fun showDoorGuideDialog() {
        // Returns when the config or its doorGuide is null, or when the guide has no door entry.
        val guide = viewModel.currentMaterialConfig()?.doorGuide ?: return
        if (!guide.hasDoorGuideEntry()) {
            return
        }
        // Without a trace page the door guide is not shown at all, not merely left untraced.
        val page = tracePage() ?: return
        AiAuditTrace.trace(viewModel, page, "zpb_remote_guide_sheet_door_show")
        // This dialog is a local value, so dismissAll does not close it. The close trace fires
        // from its onDismiss.
        val dlg = ZpbAuditMaterialGuideDialog(
            activity,
            guide,
            ZpbAuditMaterialGuideDialog.Mode.DOOR,
            onDismiss = {
                AiAuditTrace.trace(viewModel, page, "zpb_remote_guide_sheet_door_close_click")
            },
        )
        ShowUtil.showDialog(dlg, activity)
    }

    /**
     * 材料指引（[ZpbAuditGetAllMaterialResp.materialGuide]）。
     */
    fun showMaterialGuideDialog() {
        // Unlike the door guide, there is no entry check here. A non-null materialGuide and a
        // trace page are enough to show it.
        val guide = viewModel.currentMaterialConfig()?.materialGuide ?: return
        val page = tracePage() ?: return
        AiAuditTrace.trace(viewModel, page, "zpb_remote_guide_sheet_material_show")
        val dlg = ZpbAuditMaterialGuideDialog(
            activity,
            guide,
            ZpbAuditMaterialGuideDialog.Mode.MATERIAL,
            onDismiss = {
                AiAuditTrace.trace(viewModel, page, "zpb_remote_guide_sheet_material_close_click")
            },
        )
        ShowUtil.showDialog(dlg, activity)
    }

    /**
     * Closes only the three dialogs held in fields; the guide-sheet dialogs shown above are not
     * reached.
     */
    fun dismissAll() {
        dialogAuxiliary?.dismiss()
        dialogPicExampleGuide?.dismiss()
        dialogStartGuide?.dismiss()
    }
}
