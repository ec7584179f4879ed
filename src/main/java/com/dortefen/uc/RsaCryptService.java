/*
 * Encrypts strings through a native library loaded on first use. Both public methods call
 * loadSoAndInit and then a native method. Any failure, including a library that never loaded,
 * becomes a fixed fallback return.
 */
package com.dortefen.uc;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.loginsdk.data.LoginConfig;
import com.dortefen.loginsdk.relinker.NativeLibLoader;

public class RsaCryptService {
	private static final String TAG = "RsaCryptService";
	/**
	 * Set only after both the load and init succeed, so a failed attempt is retried on the next
	 * call.
	 */
	private static boolean initSuccess;

	public static String doEncrypt(String str) {
		loadSoAndInit();
		try {
			// Null or empty input returns "" without reaching native code.
			if (TextUtils.isEmpty(str)) {
				LogProxy.w("Log", "待加密串是空！！");
				return "";
			}
			byte[] dataToBeEncoded = str.getBytes("utf-8");
			if (dataToBeEncoded == null || dataToBeEncoded.length == 0) {
				LogProxy.d(TAG, "encrypt: input is null or length is 0");
			}
			// If loading failed, this native call throws, and the catch turns that into "".
			String base64 = encrypt(dataToBeEncoded);
			if (android.text.TextUtils.isEmpty(base64)) {
				LogProxy.d(TAG, "encrypt: data is null or length is 0");
			}
			return base64;
		} catch (Throwable e) {
			LogProxy.w(TAG, "加密串发生异常！" + e.getMessage(), e);
			return "";
		}
	}

	public static String getRsaVersion() {
		try {
			loadSoAndInit();
			return version();
		}catch (Throwable e) {
			e.printStackTrace();
		}
		// Returned when version lookup throws.
		return "UN_KNOW";
	}

	private static native String encrypt(byte[] dataToBeEncoded);

	private static native void init(Context context);

	private static native String version();

	/**
	 * Needs LoginConfig.appContext to be set, since both the loader and init receive it.
	 */
	private static void loadSoAndInit() {
		if (!initSuccess) {
			try {
				NativeLibLoader.loadLibrary(LoginConfig.appContext, "com_dortefen_uc_rsa", "2.7.3.1");
				init(LoginConfig.appContext);
				initSuccess = true;
			} catch (Throwable e) {
				LogProxy.d(TAG, "init error", e);
			}
		}
	}
}
