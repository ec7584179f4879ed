/*
 * Startup task that initialises the survey SDK through ZpBInfoHelper with the application, always
 * returning true.
 */
package com.dortefen.bangjob.common.start

import android.content.Context
import com.dortefen.hrg.zstartup.BaseInitTask
import com.dortefen.jobb.information.interfaces.ZpBInfoHelper
import com.dortefen.wand.spi.android.ServiceProvider

class SurveyCamSDKTask : BaseInitTask() {
    override fun create(context: Context): Boolean {
        ZpBInfoHelper.initSurveySDK(ServiceProvider.getApplication())
        return true
    }
}
