/*
 * Holds result code constants, where zero marks success.
 */
package com.dortefen.zpb.imchatquick.greetings.tasks.base

class ResultCode {
    companion object {
        const val RESULT_SUCCESS = 0
    }
}
