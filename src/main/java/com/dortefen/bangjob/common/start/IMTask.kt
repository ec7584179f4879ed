package com.dortefen.bangjob.common.start

import android.content.Context
import com.dortefen.bangjob.common.im.core.IMSDKMgr
import com.dortefen.hrg.zstartup.BaseInitTask

class IMTask : BaseInitTask() {

    override fun create(context: Context): Boolean {
        IMSDKMgr.getInstance().init()
        return true
    }
}
