/*
 * Callback a host app implements to hear that a challenge succeeded, failed, or needs login.
 */
package com.dortefen.wsplatformsdk

/**
 *反爬回调
 */
interface WSPCallback {
	fun onChallengeSuccess()
	fun onChallengeFailure(code:Int, msg:String?)
	/**
	 *接种反爬，用户登陆
	 */
	fun onChallengeLogin(callback: WSPLoginCallback?)
}
