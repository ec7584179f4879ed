/*
 * Wraps a mutable list of selectable info items as a single payload.
 */
package com.dortefen.zpb.resume.call.bean

data class CallInfosBean(
    val infos: MutableList<CallInfosItemBean>
)
