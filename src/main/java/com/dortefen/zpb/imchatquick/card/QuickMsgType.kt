/*
 * String showType keys; UNKNOWN is the fallback key for unregistered types.
 */
package com.dortefen.zpb.imchatquick.card

object QuickMsgType {

    const val UNKNOWN = "unknown"
    const val TEXT = "text"
    const val job_card_12 = "job_card_12"
}
