/*
 * Handles the two buttons of the risk feedback dialog: the left one asks NRJobDescFragment to
 * check again, and the right one only logs.
 */
package com.dortefen.client.module.number.NRPublish.view.fragment

import android.text.TextUtils
import android.view.View

import com.dortefen.client.module.number.common.bean.jd.GreyCheckJdResult
import com.dortefen.client.module.number.publish.view.dialog.PublishFeedbackDialog
import com.dortefen.hrg.utils.log.Logger

/**
 * 风控提示弹窗回调
 * - leftBtnClick：带上 skipBizLoopCode 和 themisToken 重新校验
 * - rightBtnClick：仅打 Logger
 */
class RiskFeedbackDialogCallback internal constructor(
    private val result: GreyCheckJdResult,
    private val fragment: NRJobDescFragment
) : PublishFeedbackDialog.FeedbackDialogCallback {

    override fun leftBtnClick(v: View) {
        val skipBizLoopCode = result.skipBizLoopCode ?: ""
        val themisToken = result.themisToken ?: ""
        // A null or empty skip code gives "3", and an existing code such as "A" gives "A,3".
        val skipReason = if (TextUtils.isEmpty(skipBizLoopCode)) "3" else result.skipBizLoopCode + ",3"
        // A missing themisToken is passed as an empty string, never as null.
        fragment.geryCheck(skipReason, themisToken)
    }

    override fun rightBtnClick(v: View) {
        Logger.d(fragment.TAG, "handleRiskRefinementCase  ERROR_RISK_CONTROL click rightBtn")
    }
}
