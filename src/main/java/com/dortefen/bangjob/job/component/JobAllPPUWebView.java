/*
 * Extends the rich web view so that, before each navigation goes to the parent's handling, the
 * signed-in user's PPU and the device IMEI are written as cookies when the target host is
 * jobsite.example or one of its subdomains. Navigations to other hosts reach the parent unchanged.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.utils.AndroidUtil;
import com.dortefen.client.framework.jump.webviews.RichWebView;

import java.util.Locale;

public class JobAllPPUWebView extends RichWebView {
	
	

	public JobAllPPUWebView(Context context) {
		super(context);
	}

	public JobAllPPUWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public JobAllPPUWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected boolean overrideUrlLoading(String url){
		if (isSiteUrl(url)) {
			synCookies(getContext(), url);
		}
		return super.overrideUrlLoading(url);
	}

	private boolean isSiteUrl(String url) {
		if (url == null) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		if (host == null) {
			return false;
		}
		host = host.toLowerCase(Locale.US);
		return host.equals("jobsite.example") || host.endsWith(".jobsite.example");
	}
	
	private void synCookies(Context context, String url) {  
	    // createInstance has to run before the CookieSyncManager.getInstance call at the end; that
	    // sync call pushes the cookies set here to storage.
	    CookieSyncManager.createInstance(context);
	    CookieManager cookieManager = CookieManager.getInstance();  
	    cookieManager.setAcceptCookie(true);  
	    cookieManager.setCookie(url, User.getInstance().getPPU()
	            + "; Domain=jobsite.example"//写到域名下
	            + "; Path=/"
	            + "; Version=1");
	    cookieManager.setCookie(url, "IMEI="+AndroidUtil.getIMEI(context));
	    CookieSyncManager.getInstance().sync();  
	}
}
