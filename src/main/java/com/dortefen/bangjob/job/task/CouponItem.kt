/*
 * Holds one coupon's display fields, all nullable strings that default to null.
 */
package com.dortefen.bangjob.job.task

data class CouponItem(
    var amount: String? = null,
    var amountUnit: String? = null,
    var couponDesc: String? = null,
    var couponName: String? = null,
    var indate: String? = null,
    var couponRule: String? = null
)
