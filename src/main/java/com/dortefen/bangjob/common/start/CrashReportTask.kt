/*
 * Calls initBugly and then initBaize on the AppLike instance on the calling thread, and always
 * returns true.
 */
package com.dortefen.bangjob.common.start

import android.content.Context
import com.dortefen.bangjob.AppLike
import com.dortefen.hrg.zstartup.BaseInitTask

class CrashReportTask : BaseInitTask() {
    override fun create(context: Context): Boolean {
        AppLike.getInstance().initBugly()
        AppLike.getInstance().initBaize()
        return true
    }
}
