package com.dortefen.loginsdk.utils

enum class WLoginSMSLaunchResult {
    PRESENTED,
    OPENED_BY_URL,
    INVALID_REQUEST,
    UNAVAILABLE,
    FAILED
}

fun interface WLoginSMSLaunchCompletion {
    fun onComplete(result: WLoginSMSLaunchResult, error: WLoginSMSException?)
}

class WLoginSMSException @JvmOverloads constructor(
    val code: Int,
    message: String,
    cause: Throwable? = null
) : Exception(message, cause)
