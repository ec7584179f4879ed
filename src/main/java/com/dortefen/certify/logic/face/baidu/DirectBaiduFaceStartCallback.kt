/*
 * Receives the code and map from FaceServiceManager.startFaceVerify, unchanged.
 */
package com.dortefen.certify.logic.face.baidu

internal interface DirectBaiduFaceStartCallback {
    fun resultCallback(code: Int, message: Map<String, Any>)
}
