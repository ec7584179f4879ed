/*
 * Calls the /link/route endpoint through the AbsEncryptTask base, adding mBizStr as the bizStr
 * parameter, and yields a BeeHiveHandleBean.
 */
package com.dortefen.bangjob.common.task

import com.dortefen.bangjob.common.task.vo.BeeHiveHandleBean
import com.dortefen.client.framework.rx.task.AbsEncryptTask

class BeeHiveHandleTask(var mBizStr: String) : AbsEncryptTask<BeeHiveHandleBean>("https://api-one.example","/link/route") {

    override fun processParams() {
        super.processParams()
        addParams("bizStr", mBizStr)
    }

}
