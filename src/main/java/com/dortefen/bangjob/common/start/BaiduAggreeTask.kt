/*
 * Passes privacy consent to the Baidu map and location SDKs on the calling thread; these calls are
 * meant to precede SDKInitializer.initialize, which NumberPublishTask calls.
 */
package com.dortefen.bangjob.common.start

import android.content.Context
import com.baidu.location.LocationClient
import com.baidu.mapapi.SDKInitializer
import com.dortefen.hrg.zstartup.BaseInitTask

class BaiduAggreeTask : BaseInitTask() {
    // 同步初始化百度SDK同意接口
    override fun create(context: Context): Boolean {
        SDKInitializer.setAgreePrivacy(context, true)
        SDKInitializer.onBackground()
        LocationClient.setAgreePrivacy(true)
        return true
    }

}
