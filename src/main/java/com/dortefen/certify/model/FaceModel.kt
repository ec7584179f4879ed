package com.dortefen.certify.model

/**
 * 人脸核验参数，faceChargeId 为服务端下发的核验凭证
 */
data class FaceModel(val faceChargeId: String)
