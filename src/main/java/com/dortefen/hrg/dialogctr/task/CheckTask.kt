package com.dortefen.hrg.dialogctr.task

import com.dortefen.hrg.dialogctr.NetResultData

/**
 * 查询页面的弹窗线索
 */
class CheckTask(page: String, extParams: Map<String, Any>? = null) :
    BaseTask<NetResultData>("https://api.example/popup/check") {
    init {
        addParam("page", page)
        extParams?.forEach {
            addParam(it.key, it.value)
        }
    }
}
