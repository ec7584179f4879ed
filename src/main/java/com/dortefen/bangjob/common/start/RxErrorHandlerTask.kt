/*
 * Installs global error handlers for both RxJava 1 (rx.plugins) and RxJava 2
 * (io.reactivex.plugins), so errors reaching those hooks are logged and sent to ZCMCrashReport.
 * doRun registers the RxJava 1 handler first and then sets the RxJava 2 one.
 */
package com.dortefen.bangjob.common.start

import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.framework.utils.ZCMCrashReport
import rx.plugins.RxJavaErrorHandler
import rx.plugins.RxJavaPlugins

class RxErrorHandlerTask : AbsAsyncTask() {

    private val errorHandler: RxJavaErrorHandler = object : RxJavaErrorHandler() {
        override fun handleError(e: Throwable?) {
            Logger.e("TAG", "RxError-->$e")
            ZCMCrashReport.report(e)
        }
    }

    override fun doRun() {
        registerRxErrorHandler()
        registerRxErrorHandler2()
    }

    private fun registerRxErrorHandler() {
        // RxJava 1 accepts only one registered error handler and throws IllegalStateException on a
        // second registration. The catch logs and reports that error so startup goes on.
        try {
            RxJavaPlugins.getInstance().registerErrorHandler(errorHandler)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e("TAG", e.toString())
            ZCMCrashReport.report(e)
        }
    }

    private fun registerRxErrorHandler2() {
        // Each call sets the RxJava 2 handler, replacing any earlier one.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { e: Throwable ->
            Logger.e("TAG", "RxError-->$e")
            ZCMCrashReport.report(e)
        }
    }
}
