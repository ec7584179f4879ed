package com.dortefen.certify.logic.dynamic

/**
 * 动态化中间界面回调方法
 */
object DynamicEvenbus {
    /**
     * A single shared slot. aliDynamic replaces it on each call, and the middle screen reports
     * only to whatever is set when its events fire.
     */
    @JvmField
    var DynamicDataCallback: ActivityDynamicDataCallback? = null
}
