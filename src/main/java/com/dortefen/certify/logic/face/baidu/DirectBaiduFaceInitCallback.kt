/*
 * Receives the init outcome: an SDK code, or -581/-582 from BaiduFaceManager.
 */
package com.dortefen.certify.logic.face.baidu

internal interface DirectBaiduFaceInitCallback {
    fun resultCallback(code: Int, message: String)
}
