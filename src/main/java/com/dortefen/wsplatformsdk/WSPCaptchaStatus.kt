/*
 * Result codes delivered to onChallengeFailure and routed by the dispatcher. 0 means success, 3xxx
 * means the user exited, 4xxx are errors and 1xxx are extensions.
 */
package com.dortefen.wsplatformsdk

enum class WSPCaptchaStatus(val code:Int, val msg:String) {
	CHALLENGE_SUCCESS(0,"反爬成功"),
	FORBIDDEN_CHALLENGE(4001, "禁止访问"),
	JSON_EXCEPTION(4002, "JSON 异常"),
	VERIFY_FAILED(4003, "验证失败"),
	PARAMS_ERROR(4004, "参数错误"),
	NETWORK_ERROR(4005, "网络错误"),
	HTTP_FAILURE(4005, "网络请求失败"),
	LOGIN_STATUS_ERROR(4006,"登录态错误"),
	USER_ACTIVE_CLOSE(3001, "用户关闭验证码"),
	USER_INITIATIVE_QUIT(3002, "用户主动退出反爬页面"),

	//错误扩展
	OTHER_CHALLENGE(1001, "自定义反爬"),
	/**
	 * Code 1002 sends the dispatcher down the login path when a user is logged in.
	 */
	LOGIN_CAPTCHA_BIZ(1002,"业务发起登录反爬")
}
