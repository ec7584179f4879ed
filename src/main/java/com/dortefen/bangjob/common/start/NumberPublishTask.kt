/*
 * Initializes NumberPublishHelper with the application, then the Baidu map SDK with the given
 * context; any exception from the SDK is swallowed, so create still returns true.
 */
package com.dortefen.bangjob.common.start

import android.content.Context
import com.baidu.mapapi.SDKInitializer
import com.dortefen.bangjob.job.publish.NumberPublishHelper
import com.dortefen.hrg.zstartup.BaseInitTask
import com.dortefen.wand.spi.android.ServiceProvider

class NumberPublishTask : BaseInitTask() {

    override fun create(context: Context): Boolean {
        NumberPublishHelper.init(ServiceProvider.getApplication())
        try {
            SDKInitializer.initialize(context)
        }catch (e:Exception){

        }
        return true
    }
}
