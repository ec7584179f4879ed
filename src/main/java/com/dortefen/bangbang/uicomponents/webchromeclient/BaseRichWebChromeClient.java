/*
 * A chrome client that adds JavaScript console logging, a geolocation permission dialog and
 * JavaScript alert dialogs to the progress bar handling of ProgressWebChromeClient. A
 * WebChromeClientProxy set through setWebChromeClientProxy is asked first about console messages,
 * geolocation prompts, alerts and progress. Returning true from the proxy skips the built-in
 * handling. Title and custom view events reach the proxy only as notifications, and the superclass
 * is then called as well. Subclasses supply onActivityResult.
 */
package com.dortefen.bangbang.uicomponents.webchromeclient;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMProgressBar;
import com.dortefen.bangjob.permission.LogProxy;

/**
 *
 * webview 处理一般客户端设置
 */
public abstract class BaseRichWebChromeClient extends ProgressWebChromeClient {
	public static final String TAG = "RichWebChromeClient";

	public static final String TAG_JS = "JS_LOG";

	public static final int FILECHOOSER_RESULTCODE = 120;

	public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 210;

	public static final int FILECHOOSER_VIDEO_RESULTCODE = 211;

	/**
	 * Used as the dialog context; when it is null or finishing, geolocation requests are denied
	 * without a dialog.
	 */
	protected Activity mCurAct;

	/**
	 * 页面监听的事件接口
	 */
	protected WebChromeClientProxy mWebChromeProxy;

	public BaseRichWebChromeClient(IMProgressBar progressBar, Activity activity) {
		super(progressBar);
		mCurAct = activity;
	}

	/**
	 * 处理相关回调
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param intent
	 * @return
	 */
	public abstract boolean onActivityResult(int requestCode, int resultCode,
			Intent intent);

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		if (mWebChromeProxy == null
				|| !mWebChromeProxy.onConsoleMessage(consoleMessage)) {
			if (null != consoleMessage) {
				String logMsg = consoleMessage.message() + "-->"
						+ "at " + consoleMessage.sourceId() + " " + "line:"
						+ consoleMessage.lineNumber();
				// DEBUG, ERROR and WARNING map to the matching log levels, and every other level,
				// such as LOG or TIP, is logged as info.
				switch (consoleMessage.messageLevel()) {
				case DEBUG:
					LogProxy.d(TAG_JS, logMsg);
					break;
				case ERROR:
					LogProxy.e(TAG_JS, logMsg);
					break;
				case WARNING:
					LogProxy.w(TAG_JS, logMsg);
					break;
				default:
					LogProxy.i(TAG_JS, logMsg);
					break;
				}
			}
		}
		// Always reports the message as handled, including when the proxy consumed it or the
		// message was null.
		return true;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		if (null == mWebChromeProxy
				|| !mWebChromeProxy.onGeolocationPermissionsShowPrompt(origin, callback)) {
			showGeolocationPrompt(origin, callback);
			// The dialog does not block, so the superclass is called right after it is shown,
			// before the user answers.
			super.onGeolocationPermissionsShowPrompt(origin, callback);
		}
	}

	private void showGeolocationPrompt(final String origin,
			final GeolocationPermissions.Callback callback) {
		// Answering at once keeps the request from being left pending when no dialog can be shown.
		if (mCurAct == null || mCurAct.isFinishing()) {
			callback.invoke(origin, false, false);
			return;
		}
		// Allow, deny and cancel each invoke the callback once; retain is always false, so the
		// answer is not remembered and the origin is asked again on its next request.
		new AlertDialog.Builder(mCurAct)
				.setMessage(origin + " 请求获取您的位置信息")
				.setPositiveButton("允许", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, true, false);
					}
				})
				.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, false, false);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						callback.invoke(origin, false, false);
					}
				})
				.show();
	}

	@Override
	public void onHideCustomView() {
		if (null != mWebChromeProxy) {
			mWebChromeProxy.onHideCustomView();
		}
		super.onHideCustomView();
	}

	/**
	 * Js alert 弹出框
	 */
	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {

		if (mWebChromeProxy == null
				|| !mWebChromeProxy.onJsAlert(view, url, message, result)) {
			// The alert text becomes the dialog title, and the button's listener has an empty
			// body.
			new IMAlert.Builder(mCurAct).setEditable(false)
					.setTitle(message)
					.setNegativeButton("确定", new IMAlert.IOnClickListener() {
			
						@Override
						public void onClick(View v, int which) {
						}
					}).create().show();
			// Cancelling at once lets the script continue without waiting for the user. Returning
			// true keeps WebView from showing its own alert.
			result.cancel();
		}
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// When the proxy returns true, the progress bar is not updated.
		if (mWebChromeProxy == null
				|| !mWebChromeProxy.onProgressChanged(view, newProgress))
			super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		if (null != mWebChromeProxy) {
			mWebChromeProxy.onReceivedTitle(view, title);
		}
		super.onReceivedTitle(view, title);
	}

	@Override
	public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
		if (null != mWebChromeProxy) {
			mWebChromeProxy.onShowCustomView(view, callback);
		}
		super.onShowCustomView(view, callback);
	}

	public void setWebChromeClientProxy(WebChromeClientProxy proxy) {
		mWebChromeProxy = proxy;
	}

	/**
	 * 自定义的相关方法监听事件
	 */
	public static class WebChromeClientProxy {
		public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {

		}

		public void onHideCustomView() {

		}

		/**
		 * 当网页显示进度条改变时的回调，如果自定义网页进度条，这个方法需要重写
		 * <p/>
		 * 
		 * @param view
		 * @param newProgress
		 * @return boolean
		 * @return true:子类自己进行实现相关
		 * @return false:让父类来实现，显示到IMProgressBar
		 */
		public boolean onProgressChanged(WebView view, int newProgress) {
			// The default false leaves the built-in progress bar handling in place.
			return false;
		}

		public void onReceivedTitle(WebView view, String title) {

		}

		/**
		 * 监听js message； 需要自己处理，特别是自定义替换WebView的机器上
		 * 
		 * @param consoleMessage
		 * @return
		 */
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
			return false;
		};

		/**
		 * @param origin
		 * @param callback
		 * @return
		 */
		public boolean onGeolocationPermissionsShowPrompt(String origin,
				GeolocationPermissions.Callback callback) {
			return false;
		}

		public boolean onJsAlert(WebView view, String url, String message,
				JsResult result) {
			return false;
		}

	}

}
