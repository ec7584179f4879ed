/*
 * Holds one block-list page with its lastVersion and a hasNextPage flag that defaults to true.
 */
package com.dortefen.zpb.imchatquick.block.task

class ImBlockListResult(
    val blackUserInfo: List<BlockInfo>? = null,
    val lastVersion: Long? = null,
    val hasNextPage: Boolean = true
)
