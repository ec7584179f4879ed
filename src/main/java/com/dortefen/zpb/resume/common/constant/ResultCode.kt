/*
 * Holds a single constant, RESULT_SUCCESS, whose value is 0.
 */
package com.dortefen.zpb.resume.common.constant

/**
 * desc: ResultCode
 *
 */
class ResultCode {

    companion object {

        const val RESULT_SUCCESS = 0
    }
}
