/*
 * Receives a possibly null token string when a token lookup completes.
 */
package com.dortefen.wsplatformsdk

/**
 * 获取token回调
 */
interface WSPTokenCallback {
	fun callback(token:String?)
}
