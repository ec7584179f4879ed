/*
 * Flattens a throwable and its chain of causes into ErrorData entries, outermost first. The error
 * property rebuilds the list on every read and is empty when no throwable was given.
 */
package com.rentafen.crashreport.handlercollector

import com.rentafen.crashreport.Logger
import com.rentafen.crashreport.collector.Stacktrace

class ErrorDataCollector(originalError: Throwable? = null, logger: Logger) {
    val originalError: Throwable? = originalError
    val logger: Logger = logger
    val error: List<ErrorData>
        get() {
            // An IllegalStateException caused by an IOException yields two entries, the
            // IllegalStateException first.
            return if (originalError == null) ArrayList() else createError(originalError, logger)
        }

    private fun createError(exc: Throwable?, logger: Logger): List<ErrorData> {
        val errors: MutableList<ErrorData> = ArrayList()
        var t: Throwable? = exc
        while (t != null) {
            val trace: Stacktrace = Stacktrace(t.getStackTrace(), logger)
            errors.add(ErrorData(t.javaClass.name, t.getLocalizedMessage(), trace))
            t = t.cause
        }
        return errors
    }
}
