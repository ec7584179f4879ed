/*
 * Receives the code and message from a face verification run.
 */
package com.dortefen.certify.logic.dynamic

interface AliFaceCallback {
    fun aliFaceData(code: Int, message: String?)
}
