/*
 * Holds the phone, toast text and received status that a receiving request returns.
 */
package com.dortefen.zpb.resume.deliver.bean

class DeliverResumeReceivingBean {
    var phone = ""
    var toast = ""
    /**
     * 1 未领取 2 已领取
     */
    var receivedStatus = 1
}
