/*
 * Request behind GuideIncomePayEntry whose result parses into IncomeGuidanceBean; init only sets
 * the endpoint url.
 */
package com.dortefen.zpb.settle.`in`.business.task

import com.dortefen.zpb.settle.`in`.business.bean.IncomeGuidanceBean
import com.dortefen.zpb.settle.`in`.common.net.SettleInBaseTask

class IncomeRenewGuideTask : SettleInBaseTask<IncomeGuidanceBean>() {

    init {
        url = "https://api.example/common/renew-popup"
    }

}
