package com.dortefen.bangjob.common.start

import android.content.Context
import com.dortefen.bangjob.common.im.core.IMSDKMgr
import com.dortefen.bangjob.common.im.db.Graph
import com.dortefen.hrg.zstartup.BaseInitTask

class IMTask : BaseInitTask() {

    override fun create(context: Context): Boolean {
        IMSDKMgr.getInstance().init()
        Graph.provide(context)
        Graph.check()
        return true
    }
}
