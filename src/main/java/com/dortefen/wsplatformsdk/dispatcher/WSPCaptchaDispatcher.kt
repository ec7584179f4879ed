/*
 * Routes challenge traffic between the challenge page and the backend. antibotRegister and
 * antibotCheck read the current option from the client singleton and pass HTTP results unchanged
 * to the web callback. dispatcher posts the final code to the UI thread and chooses success, login
 * or failure for the host callback. The success and failure branches also finish the stored
 * challenge activity.
 */
package com.dortefen.wsplatformsdk.dispatcher

import com.dortefen.loginsdk.external.LoginClient
import com.dortefen.wsplatformsdk.WSPCaptchaClient
import com.dortefen.wsplatformsdk.WSPCaptchaStatus
import com.dortefen.wsplatformsdk.WSPLoginCallback
import com.dortefen.wsplatformsdk.model.LoginChallengeOption
import com.dortefen.wsplatformsdk.network.WSPHttpControl
import com.dortefen.wsplatformsdk.network.http.WSPRequestCallback
import com.dortefen.wsplatformsdk.protocol.webview.IWebCommonCallback
import com.dortefen.wsplatformsdk.utils.LogUtil
import com.dortefen.wsplatformsdk.utils.WSPUIPoolManager
import org.json.JSONException
import java.io.UnsupportedEncodingException

object WSPCaptchaDispatcher {
	private const val TAG = "WSPCaptchaDispatcher"

	@Throws(UnsupportedEncodingException::class, JSONException::class)
	internal fun antibotRegister(callback: IWebCommonCallback) {
		// Each read calls getChallengeOption again. With nothing stored, each read comes from a
		// separate default object.
		val sceneRange = WSPCaptchaClient.instance.getChallengeOption().sceneRange
		val serilId = WSPCaptchaClient.instance.getChallengeOption().serilId
		val verifyType = WSPCaptchaClient.instance.getChallengeOption().verifyType
		// A null or empty sceneRange or serilId is sent as "".
		WSPHttpControl.antibotRegister(
			verifyType,
			if(sceneRange.isNullOrEmpty()) "" else sceneRange,
			if(serilId.isNullOrEmpty()) "" else serilId,
			WSPCaptchaClient.instance.getChallengeOption().extend.toString(),
			object: WSPRequestCallback{
				override fun onSuccess(jsonData: String?) {
					callback.onSuccess(jsonData)
				}
				override fun onFailure(msg: String?) {
					callback.onFailure(msg)
				}
				override fun onError(errorCode: Int, errorMsg: String?) {
					callback.onError(errorCode, errorMsg)
				}
			})
	}

	@Throws(UnsupportedEncodingException::class, JSONException::class)
	internal fun antibotCheck(verifyData:String, callback: IWebCommonCallback?) {
		val namespace = WSPCaptchaClient.instance.getChallengeOption().namespace
		val registerCn = WSPCaptchaClient.instance.getChallengeOption().registerCn
		// A null namespace is sent as "".
		WSPHttpControl.antibotCheck(registerCn, namespace?: "", verifyData,
			WSPCaptchaClient.instance.getChallengeOption().extend.toString(),
			object: WSPRequestCallback{
				override fun onSuccess(jsonData: String?) {
					// When callback is null, all three results are silently dropped.
					callback?.onSuccess(jsonData)
				}
				override fun onFailure(msg: String?) {
					callback?.onFailure(msg)
				}
				override fun onError(errorCode: Int, errorMsg: String?) {
					callback?.onError(errorCode, errorMsg)
				}
			})
	}

	internal fun dispatcher(code:Int, msg:String){
		LogUtil.d("$TAG dispatcher  code = $code , msg = $msg")
		// Host callbacks and the activity finish both run on the UI thread.
		WSPUIPoolManager.runOnUIThread {
			// 0 is CHALLENGE_SUCCESS.
			if (code == 0) {
				WSPCaptchaClient.instance.getCallback()?.onChallengeSuccess()
				finishChallengeActivity()
			}else if (code == WSPCaptchaStatus.LOGIN_CAPTCHA_BIZ.code && LoginClient.isLogin()) {
				WSPCaptchaClient.instance.getCallback()?.onChallengeLogin(object:WSPLoginCallback{
					override fun onLoginSuccess(option:LoginChallengeOption?) {

					}
				})
			}else{
				WSPCaptchaClient.instance.getCallback()?.onChallengeFailure(code, msg)
				finishChallengeActivity()
			}
		}
	}

	/**
	 * Does nothing when no activity is stored.
	 */
	private fun finishChallengeActivity(){
		WSPCaptchaClient.instance.challengeActivity?.finish()
	}
}
