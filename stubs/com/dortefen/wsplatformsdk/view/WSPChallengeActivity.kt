// Stand-in for the anti-bot (captcha) SDK's challenge page (com.dortefen.wsplatformsdk.view), which
// shows the verification server's web captcha. It registers the challenge; with no verification
// server the register fails and the page reports that to the app's callback and closes.
package com.dortefen.wsplatformsdk.view

import android.app.Activity
import android.os.Bundle
import com.dortefen.wsplatformsdk.WSPCaptchaClient
import com.dortefen.wsplatformsdk.WSPCaptchaStatus
import com.dortefen.wsplatformsdk.dispatcher.WSPCaptchaDispatcher
import com.dortefen.wsplatformsdk.protocol.webview.IWebCommonCallback

class WSPChallengeActivity : Activity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		WSPCaptchaClient.instance.challengeActivity = this
		WSPCaptchaDispatcher.antibotRegister(object : IWebCommonCallback {
			override fun onSuccess(jsonData: String?) {
				WSPCaptchaDispatcher.dispatcher(WSPCaptchaStatus.VERIFY_FAILED.code, WSPCaptchaStatus.VERIFY_FAILED.msg)
			}

			override fun onFailure(msg: String?) {
				WSPCaptchaDispatcher.dispatcher(WSPCaptchaStatus.HTTP_FAILURE.code, msg ?: WSPCaptchaStatus.HTTP_FAILURE.msg)
			}

			override fun onError(errorCode: Int, errorMsg: String?) {
				WSPCaptchaDispatcher.dispatcher(errorCode, errorMsg ?: "")
			}
		})
	}

	@Deprecated("Deprecated in Java")
	override fun onBackPressed() {
		WSPCaptchaDispatcher.dispatcher(WSPCaptchaStatus.USER_INITIATIVE_QUIT.code, WSPCaptchaStatus.USER_INITIATIVE_QUIT.msg)
	}

	override fun onDestroy() {
		super.onDestroy()
		if (WSPCaptchaClient.instance.challengeActivity === this) {
			WSPCaptchaClient.instance.challengeActivity = null
		}
	}
}
