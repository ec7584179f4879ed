/*
 * Callback that receives a measured duration in milliseconds, passed as a decimal string.
 */
package com.dortefen.zpb.common.business.timing

interface ITiming {

    fun report(time: String)
}
