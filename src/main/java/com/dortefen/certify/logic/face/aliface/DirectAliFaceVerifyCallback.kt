/*
 * Receives verification results as a code and reason; a denied camera permission is -127.
 */
package com.dortefen.certify.logic.face.aliface

interface DirectAliFaceVerifyCallback {

    fun resultCallback(code : Int,reason : String)
}
