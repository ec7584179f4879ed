/*
 * A single-method callback, usable as a lambda, with onReady as its only method.
 */
package com.dortefen.client.framework.dialogctr

fun interface IOverflowStatusCallback {


    fun onReady()


}
