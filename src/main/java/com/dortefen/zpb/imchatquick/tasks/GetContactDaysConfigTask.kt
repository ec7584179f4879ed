/*
 * Request that ContactDaysConfigManager runs to read the contact-day count and tip text from the
 * server.
 */
package com.dortefen.zpb.imchatquick.tasks

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask

/**
 * 获取联系天数配置
 */
class GetContactDaysConfigTask(isB: Boolean? = false) : ZpBaseTask<GetContactDaysConfigTask.Result>() {


    init {
        setUrl(NetConfig.url_contact_days_config)
        setMethod(NetConfig.POST)
        // Only true adds the source parameter; false or null sends none.
        if (isB == true) {
            addParam("source", "1")
        }
    }

    class Result {
        /** 联系天数 */
        var contactDays: Int? = null

        /** 联系人提示文案 */
        var contactTips: String? = null
    }
}
