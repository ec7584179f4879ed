/*
 * A request to the deliver/received endpoint that sends bizId and source and parses its result
 * into DeliverResumeReceivingBean.
 */
package com.dortefen.zpb.resume.deliver.task

import com.dortefen.zpb.resume.common.net.ResumeBaseTask
import com.dortefen.zpb.resume.deliver.bean.DeliverResumeReceivingBean

class ReceivingResumeTask(val bizId: String, val source: String) : ResumeBaseTask<DeliverResumeReceivingBean>() {

    init {
        setUrl("https://resume-api.example/deliver/received")
        addParam("bizId", bizId)
        addParam("source", source)
    }

    /**
     * Known values for source: an IM card or the delivery list.
     */
    companion object {
        const val DELIVERY_IM_CARD = "im_card"
        const val DELIVERY_LIST_SOURCE = "delivery_list"
    }
}
