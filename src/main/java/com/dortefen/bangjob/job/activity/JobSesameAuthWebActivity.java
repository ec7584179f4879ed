/*
 * Hosts the Sesame authentication web flow. It reads the URL and title from the intent, then loads
 * the page on the first resume after syncing cookies. The web client watches each navigation for
 * the intercept path and pulls the result parameter from it. It then either posts an auth_success
 * event and opens the authentication screen, or opens the failure page, and finishes in both
 * cases. Load errors are flagged in onReceivedError and applied in onPageFinished, which swaps the
 * WebView for an error layout. Tapping that layout reloads the page.
 */
package com.dortefen.bangjob.job.activity;

import com.dortefen.client.framework.jump.webviews.CookieUtils;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangbang.uicomponents.v2.webviews.ZCMWebViewClient;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 芝麻认证Web页面
 */
public class JobSesameAuthWebActivity extends BaseActivity implements IMHeadBar.IOnBackClickListener,
		View.OnClickListener{

	private WebView mLoadSharePageWebview;
	private IMLinearLayout mErrorLayout;
	private String mUrl = "";
	private String mTitle = "";
	/**
	 * Defaults to "-1", so the flow counts as successful only when the intercepted URL carries
	 * exactly result=0.
	 */
	private String result = "-1";
	/**
	 * Set once the start URL has been loaded, so a later resume keeps the page and its progress.
	 */
	private boolean mUrlLoaded = false;

	public static final String KEY_FOR_TITLE = "mycatmoney_title";
	public static final String KEY_FOR_URL = "mycatmoney_url";

	/**
	 * Matched with contains against the decoded URL, so query strings and hosts around this path
	 * do not matter.
	 */
	private static final String SESAME_INTERCEPT = "/zcm/api/v2/authenticate/zhimaintercept";

	private IMHeadBar headBar;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		dealIntentData();
		initViewById();
		setListener();
		doLogic();
	}

	/**
	 * 处理传递过来的数据
	 */
	private void dealIntentData(){
		mUrl = getIntent().getStringExtra(KEY_FOR_URL);
		mTitle = getIntent().getStringExtra(KEY_FOR_TITLE);
	}

	private void initViewById(){
		setContentView(R.layout.activity_job_sesame_auth_web);
		headBar = (IMHeadBar) findViewById(R.id.job_web_headbar);
		mLoadSharePageWebview = (WebView) findViewById(R.id.job_web_webview);
		mErrorLayout = (IMLinearLayout) findViewById(R.id.ll_error_layout);
	}

	private void setListener(){
		headBar.setOnBackClickListener(this);
		mErrorLayout.setOnClickListener(this);
	}

	private void doLogic(){
		headBar.setTitle(mTitle);
		if (StringUtils.isNullOrEmpty(mUrl)){
			return;
		}
	}

	@Override
	protected void onResume(){
		super.onResume();
		// Loads the page on the first resume only, so returning to the screen keeps its progress.
		if (!mUrlLoaded){
			mUrlLoaded = true;
			setUrl();
		}
	}

	private void setUrl(){
		// Cookies are synced before the load so the page request carries the session.
		CookieUtils.synCookies();
		mLoadSharePageWebview.loadUrl(mUrl);
		mLoadSharePageWebview.setWebViewClient(new ZCMWebViewClient(){

			// The flag persists across callbacks of this one client instance. It is cleared once
			// the error layout has been shown, so a later successful reload shows the page again.
			private boolean isError = false;

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url){
				boolean flag = false;
				String value = null;
				try {
					// The URL is decoded first so that an encoded intercept path still matches. If
					// decoding fails, the method returns false and the WebView loads the URL
					// normally.
					value = URLDecoder.decode(url, "utf-8");
				} catch (UnsupportedEncodingException e){
					e.printStackTrace();
					return flag;
				}


				// Returning true stops the WebView from loading the intercept URL. This screen
				// handles the outcome itself.
				if (value.contains(SESAME_INTERCEPT)){
					result = getVFromJs(value, "result");
					redirect();
					flag = true;
				}
				return flag;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon){
				super.onPageStarted(view, url, favicon);
				setOnBusy(true);
			}

			@Override
			public void onPageFinished(WebView view, String url){
				super.onPageFinished(view, url);
				setOnBusy(false);
				// Errors reported during the load decide the final view here, after loading ends,
				// rather than in the moment the error is reported.
				if (isError){
					mLoadSharePageWebview.setVisibility(View.GONE);
					mErrorLayout.setVisibility(View.VISIBLE);
					isError = false;
				} else {
					mLoadSharePageWebview.setVisibility(View.VISIBLE);
					mErrorLayout.setVisibility(View.GONE);
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description,
										String failingUrl){
				super.onReceivedError(view, errorCode, description, failingUrl);
				isError = true;
			}
		});
	}

	@Override
	public void onBackClick(View view){
		finish();
	}

	@Override
	public void onClick(View view){
		WmdaAgent.onViewClick(view);
		switch (view.getId()){
			case R.id.ll_error_layout:
				// Reloads whatever page the WebView last attempted, which can be the page that
				// failed.
				mLoadSharePageWebview.reload();
				break;
		}
	}

	@Override
	public void onDestroy(){
		//把WebView从父布局中移除
		if (mLoadSharePageWebview != null){
			// The WebView is detached from its parent and destroyed before the activity is destroyed.
			ViewGroup parent = (ViewGroup) mLoadSharePageWebview.getParent();
			if (parent != null){
				parent.removeView(mLoadSharePageWebview);
			}
			mLoadSharePageWebview.destroy();
		}
		super.onDestroy();
	}


	/**
	 * Takes the text between "key=" and the next "&", or the end of the URL. For
	 * "...zhimaintercept?result=0&x=1" with key "result", the start is the match index plus 7, and
	 * the end is the "&", which gives "0". The first occurrence of the key text anywhere in the
	 * URL is used. An absent key or empty input gives "".
	 */
	private String getVFromJs(String url, String key){
		String result = "";
		if (StringUtils.isNullOrEmpty(url) || StringUtils.isNullOrEmpty(key)){

		} else {
			int indexResult = url.indexOf(key, 0);
			// A missing key gives -1, so nothing is taken from the URL.
			int starIndex = indexResult < 0 ? -1 : indexResult + (key + "=").length();
			// When starIndex is -1 this search still runs, but the checks below keep the result
			// empty.
			int endIndex = url.indexOf("&", starIndex);
			//后面没有&时取到末尾
			if (starIndex >= 0 && endIndex < 0){
				endIndex = url.length();
			}
			if (starIndex >= 0 && endIndex >= 0){
				result = url.substring(starIndex, endIndex);
			}
		}
		return result;
	}

	private void redirect(){
		// Only "0" counts as success. Any other value, including "" from a missing parameter, goes
		// to the failure page.
		if ("0".equals(result)){
			EmptyEvent emptyEvent = new EmptyEvent("auth_success");
			RxBus.getInstance().postEvent(emptyEvent);
			startActivity(new Intent(this, JobAuthenticationActivity.class));
		} else {
			redirectToFailedPage("0");
		}
		// The web screen closes after either outcome, so back navigation does not return to the
		// intercepted page.
		finish();
	}

	/**
	 * 认证失败时跳到认证失败的h5页面
	 */
	private void redirectToFailedPage(String type){
		// The failure page is keyed by the current user's uid, with source=app and the given auth
		// type.
		String url = "https://jobs.example/zcm/api/v2/authenticate/authfail?uid="
				+ User.getInstance().getUid() + "&source=app&authType=" + type;
		Intent webIntent = new Intent(this, JobCommWebActivity.class);
		webIntent.putExtra("JobCommWebActivity.param_string_title", getString(R.string.authentication));
		webIntent.putExtra("JobCommWebActivity.param_string_url", url);
		// The boolean extra asks JobCommWebActivity to treat this page with its isppu option set.
		webIntent.putExtra("JobCommWebActivity.param_boolean_isppu", true);
		startActivity(webIntent);
	}
}
