/*
 * Posts bizId and source to the delivery-received endpoint and parses the reply into
 * DeliverResumeReceivingBean, which may be null.
 */
package com.dortefen.zpb.imchatquick.tasks

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask
import com.dortefen.zpb.imchatquick.vo.DeliverResumeReceivingBean

/*
*   @body
*       {
*           "bizId": "xxxx",
*           "source": "fp_im_card"
*       }
*
*   @source string 业务来源，私信沟通卡片值为：fp_im_card
* */
class ReceivingResumeDeliverTask(private val bizId: String, private val source: String) :
    ZpBaseTask<DeliverResumeReceivingBean?>() {

    init {
        setUrl(NetConfig.url_deliver_received)
        setMethod(NetConfig.POST)
        addParam("bizId", bizId)
        addParam("source", source)
    }

    companion object {
        /**
         * Source value that the header comment gives for the private-message chat card; callers
         * pass it as source.
         */
        const val DELIVERY_IM_CARD = "fp_im_card"
    }
}
