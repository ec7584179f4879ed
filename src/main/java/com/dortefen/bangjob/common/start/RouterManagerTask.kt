/*
 * Startup task that loads the router configuration through ZPRouterInit and always reports success
 * by returning true.
 */
package com.dortefen.bangjob.common.start

import android.content.Context
import com.dortefen.bangjob.common.router.ZPRouterInit
import com.dortefen.hrg.zstartup.BaseInitTask

class RouterManagerTask : BaseInitTask() {
    override fun create(context: Context): Boolean {
        ZPRouterInit.initRouterConfig()
        return true
    }
}
