/*
 * Requests popup layout template settings from a fixed endpoint. In processParams it sends
 * cardNames as the dynamicAlertTemplatedId parameter.
 */
package com.dortefen.hrg.dialogctr.dynamic.task

import com.dortefen.hrg.dialogctr.dynamic.bean.DynamicTemplateResponse
import com.dortefen.hrg.dialogctr.task.BaseTask

/**
 * 获取多端弹窗模板配置
 */
class XMiniDialogTemplateTask(
    private val cardNames: String,
    private val version: String
) : BaseTask<DynamicTemplateResponse>(
    "https://api.example/obtainPopupLayoutInfos"
) {


    override fun processParams() {
        addParam("dynamicAlertTemplatedId", cardNames.ifEmpty { "" })
    }

}
