/*
 * A WebView that enables JavaScript and, on API 21 and later, allows mixed content in
 * compatibility mode. It also installs its own view and chrome clients during construction. Its
 * view client opens mailto, geo and tel links through an ACTION_VIEW intent, loads all other links
 * in the same view and notifies an optional onPageFinishedListener when a page finishes.
 * onScrollChanged sorts each scroll into reaching the bottom, being at the top or in between. It
 * reports that to an optional OnWebPageScrollChangeListener. Calling setWebViewClient or
 * setWebChromeClient later replaces these clients and their behaviour.
 */
package com.dortefen.bangbang.uicomponents.v2.webviews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dortefen.bangjob.permission.LogProxy;

/**
 * 基础webview实现类型
 */
public class ZCMWebView extends WebView {

	private WebChromeClient mWebChromeClient;

	private WebViewClient mWebViewClient;

	// 自定义的滚动监听器
	private OnWebPageScrollChangeListener mOnScrollChangeListener;


	private static final String TAG = "ZCMWebView";

	private onPageFinishedListener pageFinishedListener;

	/**
	 * Every constructor runs init, so the settings and clients apply however the view is created.
	 */
	public ZCMWebView(Context context) {
		super(context);
		init();
	}

	public ZCMWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ZCMWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mWebChromeClient = new IMWebChromeClient();
		mWebViewClient = new IMWebViewClient();
		// add javascript enable
		WebSettings webSettings = this.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// setMixedContentMode exists only from LOLLIPOP, so older versions keep their default
		// mixed content behaviour.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		this.setWebChromeClient(mWebChromeClient);
		this.setWebViewClient(mWebViewClient);

		LogProxy.d(TAG, "init imwebview....");
	}

	@Override
	public void destroy() {
		super.destroy();
		WebSettings webSettings = this.getSettings();
		if (webSettings != null) {
			webSettings.setJavaScriptEnabled(false);
		}
	}

	/**
	 *
	 * WebView的dispatchOnScrollChanged方法会在X或Y的值有任何改变的时候执行
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mOnScrollChangeListener == null)
			return;

		// The page is treated as at the bottom when the scaled content height is within one pixel
		// of height plus scrollY. For example, contentHeight 1000 at scale 2.0 gives 2000, and
		// height 800 with scrollY 1200 also gives 2000, so onWebPageEnd fires. The bottom test
		// runs first, so content exactly as tall as the view at scrollY 0 reports end rather than
		// top.
		if ((Math.abs(this.getContentHeight() * this.getScale()
				- (this.getHeight() + this.getScrollY()))) < 1) {
			// 处于底端
			mOnScrollChangeListener.onWebPageEnd(l, t, oldl, oldt);
		} else if (this.getScrollY() == 0) {
			// 处于顶端
			mOnScrollChangeListener.onWebPageTop(l, t, oldl, oldt);
		} else {
			// Any position that is neither bottom nor top is reported as a plain scroll.
			mOnScrollChangeListener.onWebScrollChanged(l, t, oldl, oldt);
		}
	}

	public void setOnPageFinishedListener(onPageFinishedListener pageFinishedListener){
		this.pageFinishedListener = pageFinishedListener;
	}

	/**
	 * 设置滚动的侦听器
	 * 
	 * @param listener
	 */
	public void setWebPageScrollChangeListener(
			OnWebPageScrollChangeListener listener) {
		this.mOnScrollChangeListener = listener;
	}

	private class IMWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			LogProxy.d("ZCMWebView ", "shouldOverrideUrlLoading" + url);
			if (url.startsWith("mailto:") || url.startsWith("geo:")
					|| url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				if (null != getContext()) {
					getContext().startActivity(intent);
				}
			} else {
				view.loadUrl(url);
			}
			// Returns true in both branches because the link was either sent to the system or
			// loaded into this view here.
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			LogProxy.d(TAG, "onPageStarted:" + url);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Only reached while this client is installed on the view.
			if(pageFinishedListener!=null){
			    pageFinishedListener.onPageFinished();
			}
				
		}

	}
	
	public interface onPageFinishedListener{
		public void onPageFinished();
	}

	private class IMWebChromeClient extends WebChromeClient {


	}

	/**
	 * mailto、geo、tel 链接交给系统打开
	 * 
	 * @param url
	 * @return
	 */
	protected boolean shouldOverrideUrlLoading(String url) {
		// Returns true for every url and only starts an activity for the three schemes; other urls
		// are not loaded here.
		LogProxy.d(TAG, "shouldOverrideUrlLoading:" + url);
		if (url.startsWith("mailto:") || url.startsWith("geo:")
				|| url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			if (null != getContext()) {
				getContext().startActivity(intent);
			}
		}
		return true;
	}

	/**
	 * webview滚动状态监听
	 */
	public interface OnWebPageScrollChangeListener {
		/**
		 * webview 滚动距离结束
		 */
		public void onWebPageEnd(int l, int t, int oldl, int oldt);

		/**
		 * webview滚动到顶部
		 */
		public void onWebPageTop(int l, int t, int oldl, int oldt);

		/**
		 * webview滚动中
		 */
		public void onWebScrollChanged(int l, int t, int oldl, int oldt);
	}

}
