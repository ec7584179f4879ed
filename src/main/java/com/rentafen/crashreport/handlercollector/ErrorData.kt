/*
 * Describes one throwable in a cause chain: class name, message and stack trace, typed ANDROID by
 * default.
 */
package com.rentafen.crashreport.handlercollector

import com.rentafen.crashreport.collector.ErrorType
import com.rentafen.crashreport.collector.Stacktrace

class ErrorData(
    var errorClass: String,
    var errorMessage: String?,
    var stacktrace: Stacktrace,
    var type: ErrorType  = ErrorType.ANDROID
) {

}
