package com.dortefen.zpb.resume.deliver.bean

/**
 * receivedStatus defaults to 0, which matches neither documented status.
 */
class ZpbResumeReceivingBean (
        var phone: String = "",

        /**
         *  bizId 期望 id
         */
        var id: String = "",

        /**
         * status  1 未领取，2 已领取
         */
        var receivedStatus: Int = 0
)
