/*
 * Handles the feedback dialog's buttons for a grey check result. The left button reruns greyCheck
 * with skip code 3 added, and the right button does nothing.
 */
package com.dortefen.client.module.number.publish.view.activity

import android.view.View
import com.dortefen.client.module.number.common.bean.jd.GreyCheckJdResult
import com.dortefen.client.module.number.publish.view.dialog.PublishFeedbackDialog

class EditJobDescActivityFeedbackCallback(
    private val result: GreyCheckJdResult,
    private val activity: EditJobDescActivity,
) : PublishFeedbackDialog.FeedbackDialogCallback {

    override fun leftBtnClick(v: View) {
        // Code 3 is added to any existing comma-separated list: null or blank gives "3", and "1,2"
        // gives "1,2,3". A null themisToken is sent as "".
        val skipBizLoopCodeStatic = if (result.skipBizLoopCode.isNullOrBlank()) {
            "3"
        } else {
            result.skipBizLoopCode + ",3"
        }
        activity.greyCheck(skipBizLoopCodeStatic, result.themisToken ?: "")
    }

    override fun rightBtnClick(v: View) {

    }
}
