package com.dortefen.hrg.dialogctr.task

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask

open class BaseTask<DATA>(netUrl: String) : ZpBaseTask<DATA>() {
    override fun getBusinessTag(): String = "ZpDialogCtr"

    init {
        setZCM(true)
        method = "POST"
        url = netUrl
    }
}
