/*
 * Runs subclass startup work off the calling thread: create hands doRun to the diskIO executor and
 * returns true at once, before doRun has finished.
 */
package com.dortefen.bangjob.common.start

import android.content.Context
import com.dortefen.client.framework.util.AppExecutors
import com.dortefen.hrg.zstartup.BaseInitTask

/**
 * 此类专门处理耗时较长的任务
 */
abstract class AbsAsyncTask : BaseInitTask() {
    override fun create(context: Context): Boolean {
        AppExecutors.getInstance()
            .diskIO()
            .execute { doRun() }
        return true
    }

    /**
     * 子线程中执行的操作
     */
    abstract fun doRun()
}
