/*
 * Maps integer mark codes to resume feedback states, each with a display label, and converts a
 * code back to its state.
 */
package com.dortefen.zpb.resume.helper

@Deprecated("已弃用,请使用 com.dortefen.zpb.resume.helper.mark.MarkHelper")
enum class MarkTip(val code: Int, val desc: String) {
    UnKnown(0, "未反馈"),
    Interview(1, "可面试"),
    Undecided(2, "待定"),
    Unfit(3, "不合适"),
    NotConnected(5, "暂未接通");

    companion object {

        @JvmStatic
        fun formCode(code: Int): MarkTip {
            // Codes with no entry fall through to UnKnown, so formCode(4) returns UnKnown, just as
            // formCode(0) does.
            return when (code) {
                Interview.code -> Interview
                Undecided.code -> Undecided
                Unfit.code -> Unfit
                NotConnected.code -> NotConnected
                else -> UnKnown
            }
        }
    }
}
