package com.dortefen.bangjob.common.start

import android.content.Context
import com.dortefen.bangjob.job.noble.util.JobNobleDialogUtil
import com.dortefen.hrg.zstartup.BaseInitTask

/**
 * 注册贵族弹窗的网页关闭事件
 */
class JobNobleDialogTask : BaseInitTask() {

    override fun create(context: Context): Boolean {
        JobNobleDialogUtil.initWebFinishEvent()
        return true
    }
}
