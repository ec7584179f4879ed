/*
 * Shows failure toasts through the ZpBAuditProxy service using the application context. Errors
 * that are not a ServerApiException, and server errors with a blank message, get the default
 * network tip. A ServerApiException with code 302302 returns without showing anything in both
 * methods that take an error.
 */
package com.dortefen.jobb.audit.utils;

import android.text.TextUtils;

import com.dortefen.hrg.zrequest.exception.ServerApiException;
import com.dortefen.jobb.audit.interfaces.ZpBAuditProxy;
import com.dortefen.wand.spi.android.ServiceProvider;

public class ErrorResultHelper {


	public static final String DEFAULT_NET_ERROR_TIP = "网络不给力呀，请稍后再试~";

	/**
	 * 该方法会屏蔽掉302302错误码
	 * @param error
	 */
	public static void showErrorMsg(Throwable error) {
		String showMsg = "";
		// instanceof is false for null, so a null error also takes the default-tip branch.
		if (error == null || !(error instanceof ServerApiException)) {
			showMsg = "网络不给力呀，请稍后再试~";
		} else {
			int errorCode = ((ServerApiException) error).getCode();
			// Returns before the toast call, so this code produces no message at all.
			if (errorCode == 302302) return;
			// A server error with an empty or null message shows the default tip instead of a
			// blank toast.
			showMsg = TextUtils.isEmpty(error.getMessage()) ? "网络不给力呀，请稍后再试~" : error.getMessage();
		}
		ServiceProvider.getService(ZpBAuditProxy.class).showFailedToast(ServiceProvider.getApplication(), showMsg);
	}

	public static void showErrorMsg() {
		ServiceProvider.getService(ZpBAuditProxy.class).showFailedToast(ServiceProvider.getApplication(), "网络不给力呀，请稍后再试~");
	}

	/** 网络异常的固定展示文案 */
	public static void netErrorDefaultTip(Throwable error, String content) {
		// Unlike showErrorMsg(Throwable), the server's own message is never used here: the
		// caller's content, or the default tip when it is empty, is shown for every error except
		// code 302302.
		String tip = TextUtils.isEmpty(content) ? DEFAULT_NET_ERROR_TIP : content;
		if (error != null && error instanceof ServerApiException) {
			int errorCode = ((ServerApiException) error).getCode();
			if (errorCode == 302302) return;
		}
		ServiceProvider.getService(ZpBAuditProxy.class).showFailedToast(ServiceProvider.getApplication(), tip);
	}
}
