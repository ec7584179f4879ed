/*
 * Names the two address verification states, each with a display label, a numeric code and the
 * text shown when its list is empty.
 */
package com.dortefen.client.module.number.publish.address

import kotlin.jvm.JvmStatic

/**
 * 地址的type
 */
enum class AddrType(
    val text: String,
    val code: Int,
    val emptyText: String) {

    VERIFY_SUCCEED("可信地址", 1, "暂无可信地址，请进行地址核验"), // 已核验
    UN_VERIFY("待核验地址", 2, "请添加工作地点"); // 未核验

    companion object {
        @JvmStatic
        fun formText(text: String): AddrType {
            // Any text or code that matches neither state falls back to UN_VERIFY, so neither
            // lookup ever fails.
            return when (text) {
                VERIFY_SUCCEED.text -> VERIFY_SUCCEED
                UN_VERIFY.text -> UN_VERIFY
                else -> UN_VERIFY
            }
        }

        @JvmStatic
        fun formCode(code: Int): AddrType {
            return when (code) {
                VERIFY_SUCCEED.code -> VERIFY_SUCCEED
                UN_VERIFY.code -> UN_VERIFY
                else -> UN_VERIFY
            }
        }
    }
}
