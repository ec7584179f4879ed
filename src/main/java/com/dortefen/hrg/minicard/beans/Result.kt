package com.dortefen.hrg.minicard.beans

/**
 * 文件名: Result
 */
data class Result<T>(
    val data: T?,
    val message: String?,
    val code: Int?
)
