/*
 * Main-thread callbacks from GuideIncomePayEntry.requestRenew that carry either the bean or the
 * error.
 */
package com.dortefen.zpb.settle.`in`.business

import com.dortefen.zpb.settle.`in`.business.bean.IncomeGuidanceBean

interface IGuideIncomePayListener {
    fun onSuccess(incomeGuidanceBean: IncomeGuidanceBean?)
    fun onFail(e: Throwable?)
}
