/*
 * Holds the vote entrance URL that the vote request yields. It is null when absent.
 */
package com.dortefen.bangjob.common.im.view.task

data class IMVoteAddress(
    var voteEntranceUrl: String? = null
)
