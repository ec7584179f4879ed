/*
 * Declares a one-method callback, onCallSuccess, which takes no arguments and returns nothing.
 */
package com.dortefen.zpb.resume.common.listener

interface ResumeCallListener {

    fun onCallSuccess()
}
