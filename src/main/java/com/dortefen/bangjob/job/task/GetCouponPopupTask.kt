/*
 * Fetches coupon popup data as a CouponResult, adding no parameters of its own.
 */
package com.dortefen.bangjob.job.task

import com.dortefen.client.framework.rx.task.AbsEncryptTask

class GetCouponPopupTask : AbsEncryptTask<CouponResult>("https://zppositionapi.jobs.example", "/coupon/popup")
