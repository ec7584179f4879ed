/*
 * Callback that receives the login option once a login challenge succeeds.
 */
package com.dortefen.wsplatformsdk

import com.dortefen.wsplatformsdk.model.LoginChallengeOption

/**
 * 登陆反爬成功回调
 */
interface WSPLoginCallback {
	fun onLoginSuccess(option:LoginChallengeOption?)
}
