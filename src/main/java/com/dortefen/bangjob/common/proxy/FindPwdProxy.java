/*
 * Drives password recovery through a passport service in four calls. It can send a verification
 * code to a mobile number, check that code to obtain a token, or reset the password with the
 * mobile number, token and new password. It can also start recovery by email. Every request starts
 * from the base parameters built by setCommReqParam, which derives a vcode from the device id.
 * Each outcome goes to the base proxy's callback under its own action constant, carrying the
 * server's code and errorMsg on success, or code -1 and a network-error message on failure. The
 * reset call needs the token returned by the code check.
 */
package com.dortefen.bangjob.common.proxy;

import com.dortefen.client.framework.base.BaseProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import android.content.Context;
import android.os.Handler;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.bangjob.common.utils.Tools;
import com.dortefen.bangjob.common.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 找回密码proxy
 *
 */
public class FindPwdProxy extends BaseProxy {
	
	/**
	 * 发送验证码接口访问action
	 */
	public static final String ACTION_FIND_PWD_BYMOBILE = "FindPwdProxy.find_pwd_bymobile";

	/**
	 * 验证码验证接口访问action
	 */
	public static final String ACTION_INVALIDATE_AUTHCODE = "FindPwdProxy.action_invalidate_authcode";

	/**
	 * 更新密码接口访问action
	 */
	public static final String ACTION_RESET_PWD = "FindPwdProxy.action_reset_pwd";
	
	/**
	 * 邮箱找回密码
	 */
	public static final String ACTION_RESET_PWD_BY_EMAIL = "FindPwdProxy.action_reset_pwd_by_email";

	public FindPwdProxy(Handler proxyCallbackHandler) {
		super(proxyCallbackHandler);
	}
	
	public FindPwdProxy(Handler callbackHandler, Context context) {
		super(callbackHandler, context);
	}

	/**
	 * 获取手机验证码
	 * @param mobileNumber
	 */
	public void getAuthCode(String mobileNumber) {
		HttpClient httpClient = new HttpClient();
		RequestParams params = setCommReqParam();
		params.put("mobile", mobileNumber);
		String url = "http://passport.jobapp.example/forget/mclient/forgetbymobile";
		httpClient.post(url, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				// optInt gives 0 when code is missing, and the cast of opt gives null when
				// errorMsg is absent; a non-string errorMsg would throw ClassCastException.
				int code = response.optInt("code");
				String errorMsg = (String)response.opt("errorMsg");
				
				setResultDataAndCallback(ACTION_FIND_PWD_BYMOBILE, code, errorMsg);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				// -1 marks a request that got no usable response, as opposed to a code read from
				// the server.
				setResultDataAndCallback(ACTION_FIND_PWD_BYMOBILE, -1, "网络错误");
			}
		});
		
	}
	
	/**
	 * 验证验证码
	 * @param mobileNum
	 * @param authCode
	 */
	public void invalidateAuthCode(String mobileNum, String authCode) {
		HttpClient httpClient = new HttpClient();
		RequestParams params = setCommReqParam();
		String url = "http://passport.jobapp.example/forget/mclient/checkmobilecode";
		params.put("mobile", mobileNum);
		params.put("mobilecode", authCode);
		
		httpClient.post(url, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				int code = response.optInt("code");
				String errorMsg = (String)response.opt("errorMsg");
				// This token is what resetPwd later needs as authToken; optString does not throw
				// when it is missing.
				String token = response.optString("token");
				// Data here is a map with errMsg and token keys instead of a plain string, so the
				// receiver must read it as a Map; the failure path sends the same map shape
				// without a token.
				Map<String, String> respMap = new HashMap<String, String>();
				respMap.put("errMsg", errorMsg);
				respMap.put("token", token);
				ProxyEntity entity = new ProxyEntity(ACTION_INVALIDATE_AUTHCODE, code, respMap);
				callback(entity);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Map<String, String> respMap = new HashMap<String, String>();
				respMap.put("errMsg", "网络错误");
				setResultDataAndCallback(ACTION_INVALIDATE_AUTHCODE, -1, respMap);
			}
		});
	}
	
	/**
	 * 重新设置密码
	 * @param mobileNum
	 * @param authToken
	 * @param newPwd
	 */
	public void resetPwd(final String mobileNum, final String authToken, final String newPwd) {
		HttpClient httpClient = new HttpClient();
		RequestParams params = setCommReqParam();
		String url = "http://passport.jobapp.example/forget/mclient/resetpassword";
		params.put("mobile", mobileNum);
		// authToken must be the token taken from invalidateAuthCode's response for the same mobile
		// number.
		params.put("token", authToken);
		params.put("newpassword", newPwd);
		
		httpClient.post(url, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				int code = response.optInt("code");
				String errorMsg = (String)response.opt("errorMsg");
				setResultDataAndCallback(ACTION_RESET_PWD, code, errorMsg);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				setResultDataAndCallback(ACTION_RESET_PWD, -1, "网络错误");
			}
		});
	}
	
	/**
	 * 设置公共的请求参数
	 * @return RequestParams
	 */
	private RequestParams setCommReqParam() {
		RequestParams params = new RequestParams();
		params.put("username", "forget");
		// mContext must be set, since the device id is read from it and sent as mid.
		String mid = AndroidUtil.getDeviceId(mContext);
		params.put("mid", mid);
		params.put("ctype", "4");
		// vcode is characters 8 to 15 of the 32-character digest of "forget", the device id and a
		// constant suffix, so it changes with the mid sent alongside it.
		String vcodeString = Tools.Md5("forget" + mid + "VCODE_SALT_PLACEHOLDER", 32).substring(8, 16);
		params.put("vcode", vcodeString);
		return params;
	}

	/**
	 * 邮箱找回密码
	 * @param email
	 */
	public void resetPwdByEmail(String email) {
		HttpClient httpClient = new HttpClient();
		RequestParams params = setCommReqParam();
		params.put("email", email);
		String url = "http://passport.jobapp.example/forget/mclient/forgetbyemail";
		httpClient.post(url, params, new JsonHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				int code = response.optInt("code");
				String errorMsg = (String)response.opt("errorMsg");
				// Email recovery reports only code and errorMsg, the same shape as the mobile code
				// request.
				setResultDataAndCallback(ACTION_RESET_PWD_BY_EMAIL, code, errorMsg);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				setResultDataAndCallback(ACTION_RESET_PWD_BY_EMAIL, -1, "网络错误");
			}
		});
	}
}
