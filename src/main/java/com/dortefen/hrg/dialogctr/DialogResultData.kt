/*
 * Pairs a handled or unhandled result code with popup data that may be null.
 */
package com.dortefen.hrg.dialogctr

/**
 * <p>
 * dialog 控制
 */
class DialogResultData(val result: Int, val data: NetResultData?) {


    companion object {
        /**
         *已接管
         */
        const val RESULT_HANDLED = 0

        /**
         * 未接管
         */
        const val RESULT_UN_HANDLED = 1

        /**
         * String location codes for top, middle and bottom dynamic popups.
         */
        const val DYNAMIC_TOP = "10"
        const val DYNAMIC_MIDDLE = "20"
        const val DYNAMIC_BOTTOM = "30"
    }
}
