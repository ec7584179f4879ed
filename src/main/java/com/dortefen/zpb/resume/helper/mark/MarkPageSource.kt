/*
 * Pages a mark can come from, each with a numeric code sent as pageLocal.
 */
package com.dortefen.zpb.resume.helper.mark

enum class MarkPageSource(val code: Int) {
    DELIVER_LIST(1),
    RESUME_DOWNLOAD(2),
    CHAT(3),
    AI_INTERVIEW(4),
    SEARCH_LIST(5),
    RESUME_DOWNLOAD_FLOW(6),
}
