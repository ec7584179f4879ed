/*
 * Holds the coupon popup reply: interval hours, header, bottom button and coupon list.
 */
package com.dortefen.bangjob.job.task

data class CouponResult(
    var intervalHours: Int? = null,
    var topInfo: TopInfo? = null,
    var bottomButtonInfo: BottomButtonInfo? = null,
    var couponList: List<CouponItem>? = null
)
