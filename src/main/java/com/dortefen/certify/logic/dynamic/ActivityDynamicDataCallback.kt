/*
 * Callback through which DynamicMiddleActivity's plugin outcome is delivered by type, code and
 * message.
 */
package com.dortefen.certify.logic.dynamic

interface ActivityDynamicDataCallback {
    fun dynamicData(type: String?, code: Int, message: String?)
}
