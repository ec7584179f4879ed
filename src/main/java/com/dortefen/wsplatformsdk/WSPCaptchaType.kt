package com.dortefen.wsplatformsdk

/**
 * Kinds of challenge, each with a numeric type id and a description. The ids are not contiguous,
 * and login uses -5.
 */
enum class WSPCaptchaType(val type:Int, val desc:String) {
	LOGIN_CHALLENGE(-5, "登陆挑战"),
	FORBIDDEN_CHALLENGE(10, "禁止访问"),
	XXZL_GESTURE_CHALLENGE(21, "信安手势验证码"),
	XXZL_SLIDE_CHALLENGE(22, "信安滑动验证码"),
	XXZL_CLICK_CHALLENGE(23, "信安点选验证码"),
	XXZL_IMG_CHALLENGE(24, "信安图片验证码"),
	XXZL_JS_CHALLENGE(25, "空间验证码"),
	SENSEBOT_CHALLENGE(100, "极验验证码"),
	NETEASE_CHALLENGE(300, "网易验证码")
}
