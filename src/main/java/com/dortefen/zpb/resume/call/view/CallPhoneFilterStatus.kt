/*
 * Call outcome filter states, each pairing a display label with codes 1 to 3.
 */
package com.dortefen.zpb.resume.call.view

enum class CallPhoneFilterStatus(val text: String, val code: Int) {
    NOT_CALL("未拨打", 1),
    NOT_CONNECT("未接通", 2),
    CONNECTED("已接通", 3);
}
