/*
 * Holds a phone, a toast text and a receiving status defaulting to 1.
 */
package com.dortefen.zpb.imchatquick.vo

class DeliverResumeReceivingBean {

    var phone: String = ""

    var toast: String = ""

    /**
     * 投递状态
     */
    var receivedStatus: Int = 1

}
