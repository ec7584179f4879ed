/*
 * Shared no-op handler that swallows any Throwable it receives.
 */
package com.dortefen.client.module.number.NRPublish.view.fragment

/**
 * 获取模板失败时忽略错误。
 */
internal object JobTemplateErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // do nothing
    }
}
