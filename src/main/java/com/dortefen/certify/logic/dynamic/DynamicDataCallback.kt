package com.dortefen.certify.logic.dynamic

interface DynamicDataCallback {
    fun dynamic(code: Int, message: String?)
}
