/*
 * Builds a named coroutine scope whose coroutines run on the global MINICardThreadPool. Uncaught
 * exceptions in that scope are logged through XMINICardLog.
 */
package com.dortefen.hrg.minicard.utils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

internal fun newCoroutineScope(name: String): CoroutineScope {
    val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            XMINICardLog.exception(exception)
        }
    }

    // SupervisorJob keeps one failed child from cancelling the scope's other children.
    return CoroutineScope(
        SupervisorJob()
            .plus(CoroutineName(name))
            .plus(exceptionHandler)
            .plus(MINICardThreadPool.globalThreadPool.asCoroutineDispatcher())
    )
}
