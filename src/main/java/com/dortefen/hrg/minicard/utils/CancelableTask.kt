package com.dortefen.hrg.minicard.utils

/**
 * CancelableTask
 *
 * 可取消的任务
 *
 */
interface CancelableTask {
    /**
     * cancel
     *
     * 取消
     *
     *
     */
    fun cancel()
}
