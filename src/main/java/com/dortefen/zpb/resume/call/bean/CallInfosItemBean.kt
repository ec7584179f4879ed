/*
 * Serializable info entry with a mutable selection flag that starts false.
 */
package com.dortefen.zpb.resume.call.bean

import java.io.Serializable

data class CallInfosItemBean(
    val infoId: String,
    val infoName: String?,
    var isSelect: Boolean = false,
) : Serializable
