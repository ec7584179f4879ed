/*
 * Singleton entry point that keeps the application context, the last challenge option and the host
 * callback, then opens the challenge screen as a new-task activity. initClient must run first,
 * because startChallenge reports PARAMS_ERROR through the callback when no context is set or the
 * option is null. Other SDK code reads the stored option and callback through internal getters.
 * clearClient resets all of this state, including the request map and the activity reference.
 * Token reads are synchronous: getWSPTokenValue returns only what the token proxy delivered before
 * getEncryptToken returned, and an empty string otherwise.
 */
package com.dortefen.wsplatformsdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dortefen.wblog.WLog
import com.dortefen.wsplatformsdk.model.LoginChallengeOption
import com.dortefen.wsplatformsdk.model.WSPChallengeOption
import com.dortefen.wsplatformsdk.token.WSPTokenProxy
import com.dortefen.wsplatformsdk.token.WTokenCallback
import com.dortefen.wsplatformsdk.utils.LogUtil
import com.dortefen.wsplatformsdk.view.WSPChallengeActivity
import kotlin.jvm.internal.Ref

/**
 *WSPCaptchaClient 反爬客户端
 */
class WSPCaptchaClient private constructor(){
	private var mCallback:WSPCallback? = null
	private var mWSPChallengeOption:WSPChallengeOption? = null
	internal var challengeActivity:Activity? = null
	internal var isRequestInit = false
	/**
	 * Emptied along with the rest of the state in clearClient.
	 */
	internal val requestQueue = HashMap<String, Boolean>() //控制请求并发

	companion object{
		private const val TAG = "WSPlatformClient: "

		@JvmStatic
		val instance: WSPCaptchaClient by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
			WSPCaptchaClient()
		}

		// Set by initClient and nulled by clearClient. While it is null, startChallenge fails with
		// PARAMS_ERROR.
		internal var sContext:Context? = null

		private fun initLog(context: Context?){
			// Debug builds log to the console at level 2 and write no log file. Release builds
			// only switch console logging off.
			if (isDebug()) {
				WLog.setHasLogFile(false)
				WLog.setLogPath(context)
				WLog.setLogLevel(2)
				WLog.setConsoleLogEnable(true)
			} else {
				WLog.setConsoleLogEnable(false)
			}
		}

		fun initClient(context: Context?){
			sContext = context
			initLog(context)
		}

		internal fun isDebug() = BuildConfig.DEBUG

		fun setConsoleLogEnable(isDebug:Boolean){
			WLog.setConsoleLogEnable(isDebug)
		}
	}

	/**
	 * 触发反爬
	 */
	@Synchronized
	fun startChallenge(option:WSPChallengeOption?){
		LogUtil.d("$TAG startChallenge(no callback), option = $option, isDebug = ${isDebug()}")
		startChallenge(option, null)
	}

	@Synchronized
	fun startChallenge(option:WSPChallengeOption?, callback:WSPCallback?){
		if (sContext == null || option == null) {
			LogUtil.e("$TAG 拉起反爬SDK失败, 参数错误！！！")
			callback?.onChallengeFailure(WSPCaptchaStatus.PARAMS_ERROR.code, WSPCaptchaStatus.PARAMS_ERROR.msg)
			return
		}
		// Stored before launch so getCallback and getChallengeOption return them for this
		// challenge. A later call overwrites an earlier pending one.
		mCallback = callback
		mWSPChallengeOption = option
		LogUtil.d("$TAG startChallenge, option = ${option.toString()}, isDebug = ${isDebug()}")
		Intent(sContext, WSPChallengeActivity::class.java).apply {
			// Required because sContext may be a non-Activity context, and Android refuses to
			// start an activity from one without this flag.
			flags = Intent.FLAG_ACTIVITY_NEW_TASK
			sContext?.startActivity(this)
		}
	}

	/**
	 * 获取wsptoken
	 * @param namespace 空间地址
	 */
	@Synchronized
	fun getWSPTokenValue(namespace:String?):String{
		// A mutable holder lets the anonymous callback write the result. Starting at "" makes
		// empty, failed and late results all come back as "".
		val value = Ref.ObjectRef<String>().apply { element = "" }
		if (namespace.isNullOrEmpty()) {
			LogUtil.e("$TAG getWSPTokenValue, namespace.isNullOrEmpty ! ! !")
			return value.element
		}
		WSPTokenProxy().getEncryptToken(namespace, object:WTokenCallback{
			override fun callback(token:String?) {
				// A null token is stored as "".
				value.element = token?: ""
			}
		})
		LogUtil.d("$TAG getEncryptToken, endTime --------- ${System.currentTimeMillis()}")
		LogUtil.d("$TAG getWSPTokenValue, token.length = ${value.element.length}")
		// Reflects only a token set while getEncryptToken was still running.
		return value.element
	}

	/**
	 * 获取callback
	 */
	internal fun getCallback() = mCallback

	/**
	 * 获取 WSPChallengeOption
	 */
	internal fun getChallengeOption() = mWSPChallengeOption?: WSPChallengeOption()

	/**
	 * Also drops the context, so initClient must run again before the next startChallenge.
	 */
	internal fun clearClient(){
		sContext = null
		mCallback = null
		mWSPChallengeOption = null
		isRequestInit = false
		challengeActivity = null
		requestQueue.clear()
	}

	internal fun getLoginChallengeOption():LoginChallengeOption{
		val option = LoginChallengeOption()
		val challengeOption = getChallengeOption()
		option.namespace = challengeOption.namespace
		// sceneRange becomes loginSceneId and serilId becomes loginSource.
		option.loginSceneId = challengeOption.sceneRange
		option.loginSource = challengeOption.serilId
		return option
	}

	/**
	 * 简单获取wsptoken值
	 * @return String
	 */
	@Synchronized
	fun getWSPTokenKey():String {
		// Delegates entirely to WSPUtils.
		return WSPUtils.getWSPTokenKeyValue()
	}
}
