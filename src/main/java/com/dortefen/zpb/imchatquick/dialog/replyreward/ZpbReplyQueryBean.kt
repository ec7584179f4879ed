/*
 * Content for the query dialog: an optional title and up to two image URLs.
 */
package com.dortefen.zpb.imchatquick.dialog.replyreward

data class ZpbReplyQueryBean(
    val title: String?,
    val imgUrl1: String?,
    val imgUrl2: String?
)
