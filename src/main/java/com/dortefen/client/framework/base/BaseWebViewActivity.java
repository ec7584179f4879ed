/*
 * Shows a web page in a RichWebView, taking the title, URL, cookies, close-button flag and header
 * visibility from intent extras that the static startActivity helpers set. onCreate reads the
 * extras, records a trace and a date string for three guide-push URLs, then initView wires the
 * views and loadData sets the cookie and loads the page. A back press goes first to a handler the
 * page registered for BACK_EVENT, then to web history, and only then closes the activity and posts
 * a finish event carrying the URL.
 */
package com.dortefen.client.framework.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.TimeUtil;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.component.trace.CFTracer;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.jump.webviews.RichWebViewChangePageSimpleImpl;
import com.dortefen.client.framework.jump.webviews.javascript.JSCmdResp;
import com.dortefen.client.framework.service.notify.CFAwakeModel;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.Map;

public class BaseWebViewActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {
    /**
     * webView地址
     */
    protected final static String KEY_URL = "KEY_URL";
    protected final static String KEY_SHOW_CLOSE_BTN = "KEY_SHOW_CLOSE_BTN";
    protected final static String KEY_TITLE = "KEY_TITLE";
    /**
     * Private, so only startActivity sets it, and only when cookies are non-empty.
     */
    private final static String KEY_WEB_COOKIES = "KEY_WEB_COOKIES";
    protected final static String KEY_HIDE_TITLE = "KEY_HIDE_TITLE";
    public static final String LOCALLOGINCLOSE = "bjob:localLoginClose";


	/**
	 * 头部
	 */
	private IMHeadBar imHeadBar;
	private ImageView closeImageView;
	protected RichWebView mWebView;
	/**
	 * 网页地址
	 */
	protected String url;
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 网页cookie
	 */
	private String mWebCookies;

	/**
	 * Hides the whole web head bar layout, not just the title text.
	 */
	private boolean hidetitle = false;
	/**
	 * When true, the close icon is made visible after each back step inside web history; the code
	 * never hides it.
	 */
	private boolean showCloseBtn = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.client_framework_activity_static_web_view);
		Intent intent = getIntent();
		if (intent != null) {
			title = intent.getStringExtra(KEY_TITLE);
			url = intent.getStringExtra(KEY_URL);
			mWebCookies = intent.getStringExtra(KEY_WEB_COOKIES);
			showCloseBtn = intent.getBooleanExtra(KEY_SHOW_CLOSE_BTN, false);
			hidetitle = intent.getBooleanExtra(KEY_HIDE_TITLE, false);
		}
		// Calling equals on the constant works even when url is null; each of the three URLs gets
		// its own trace id and a date string prefixed 1-, 2- or 3-, all stored under one key, so
		// only the latest one opened is kept.
		if(CFAwakeModel.GuidePushKey.BANGBANG.getValue().equals(url)){
			CFTracer.trace("bjob_login_guide_push_m_show_1");
			SpManager.getInstance().getSP().setString("login_guide_push_click_time",TimeUtil.getCurrentYearMonthDay("1-"));
		}else if(CFAwakeModel.GuidePushKey.STATIC1.getValue().equals(url)){
			CFTracer.trace("bjob_login_guide_push_m_show_2");
			SpManager.getInstance().getSP().setString("login_guide_push_click_time",TimeUtil.getCurrentYearMonthDay("2-"));
		}else if(CFAwakeModel.GuidePushKey.STATIC2.getValue().equals(url)){
			CFTracer.trace("bjob_login_guide_push_m_show_3");
			SpManager.getInstance().getSP().setString("login_guide_push_click_time",TimeUtil.getCurrentYearMonthDay("3-"));
		}

		// initView must run first because loadData uses mWebView, which initView assigns.
		initView();
		loadData();
	}

	private void initView() {
		imHeadBar = (IMHeadBar) findViewById(R.id.headbar);
		mWebView = (RichWebView) findViewById(R.id.common_operations_web_view);
		final View mWebHeadBarLayout = findViewById(R.id.web_headbar_layout);

		mWebView.init(this);
		imHeadBar.setOnBackClickListener(this);

		closeImageView = (ImageView) findViewById(R.id.close);
		// The close icon finishes the activity directly, skipping the BACK_EVENT handshake and the
		// finish event posted on back.
		closeImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				WmdaAgent.onViewClick(view);
				finish();
			}
		});

		if (!TextUtils.isEmpty(title)) {
			imHeadBar.setTitle(title);
		}
		if(hidetitle){
			mWebHeadBarLayout.setVisibility(View.GONE);
		}else{
			mWebHeadBarLayout.setVisibility(View.VISIBLE);
		}
		// The page can toggle the head bar; the override applies the same visibility to the outer
		// layout, so it can reappear even when hidetitle hid it at start.
		mWebView.setChangePageInfoInterface(new RichWebViewChangePageSimpleImpl(imHeadBar){
			@Override
			public void setHeaderBarVisible(int visible) {
				super.setHeaderBarVisible(visible);
				if(mWebHeadBarLayout!=null) {
					mWebHeadBarLayout.setVisibility(visible);
				}
			}
		});
	}

	protected void loadData(){
		// 设置cookies
		mWebView.setCookie(mWebCookies);
		mWebView.loadUrl(url);
	}

	@Override
	public void onBackClick(View view) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		try {
			// A non-empty session means the page registered for BACK_EVENT; the command is sent to
			// the page, which then decides what back does, and the activity stays open.
			final String session = mWebView.obtainEventCallBack("BACK_EVENT");

			if (!TextUtils.isEmpty(session)) {
				mWebView.sendCmdToJs(new JSCmdResp(session,"BACK_EVENT"));
			} else {
				if (mWebView.canGoBack()) {
					mWebView.goBack();
					if (showCloseBtn) {
						closeImageView.setVisibility(View.VISIBLE);
					}
				} else {
					super.onBackPressed();

					// Posted after leaving so subscribers learn which URL's page was closed
					// through the back path.
					RxBus.getInstance().postEvent(new SimpleEvent<>("base_web_finish_url",url));
				}
			}

		} catch (Exception e) {
			// Any failure in the back handling falls back to closing the activity.
			e.printStackTrace();
			finish();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mWebView != null) {
			// 先从父布局移除，再销毁WebView
			final ViewGroup parent = (ViewGroup) mWebView.getParent();
			if (parent != null) {
				parent.removeView(mWebView);
			}
			mWebView.destroy();
		}
	}

	public static void startActivity(Context context, String title, @NonNull String url, String
			cookies, int requestCode, int type,boolean showclosebtn,boolean hidetitle) {

		Intent actIntent = new Intent(context, BaseWebViewActivity.class);
		actIntent.putExtra(KEY_TITLE, title);
		actIntent.putExtra(KEY_URL, url);
		actIntent.putExtra("type", type);
		actIntent.putExtra(KEY_SHOW_CLOSE_BTN,showclosebtn);
		actIntent.putExtra(KEY_HIDE_TITLE,hidetitle);

		if (!TextUtils.isEmpty(cookies)) {
			actIntent.putExtra(KEY_WEB_COOKIES, cookies);
		}

		// A positive requestCode casts context to BaseActivity, so callers wanting a result must
		// pass one; every other value starts the activity without requesting a result.
		if (requestCode > 0) {
			((BaseActivity) context).startActivityForResult(actIntent, requestCode);
		} else {
			context.startActivity(actIntent);
		}
	}

	/**
	 * 启动不显示标题栏的webView
	 *
	 * @param context
	 * @param url
	 */
	public static void startActivityWithoutTitle(Context context,@NonNull String url) {
		// These overloads pass -1 as requestCode, so none of them requests a result.
		startActivity(context, "", url,null,-1,-1,false,true);
	}
	/**
	 * 启动webView
	 *
	 * @param context
	 * @param title
	 * @param url
	 */
	public static void startActivity(Context context, String title, @NonNull String url) {
		startActivity(context, title, url,null,-1,-1,false,false);
	}


	/**
	 * 启动webView
	 *
	 * @param context
	 * @param url
	 */
	public static void startActivity(Context context,@NonNull String url) {
		startActivity(context, "", url,null,-1,-1,false,false);
	}

	/**
	 * 启动webView
	 *
	 * @param context
	 * @param title
	 * @param url
	 */
	public static void startActivity(Context context, String title, String url,
			  boolean showclosebtn) {
		startActivity(context, title, url,null,-1,-1,showclosebtn,false);
	}

	/**
	 * 启动webView
	 *
	 * @param context
	 * @param title
	 * @param url
	 * @param webCookies
	 */
	public static void startActivity(Context context, String title, @NonNull String url,
			Map<String, String> webCookies) {
		// Entries are joined as key=value, each followed by a semicolon, so {a=1, b=2} gives
		// "a=1;b=2;" in the map's iteration order; a null or empty map passes null, so no cookie
		// extra is added.
		StringBuilder cookiesStr = null;
		if (webCookies != null && !webCookies.isEmpty()) {
			cookiesStr = new StringBuilder();
			for (Map.Entry<String, String> entry : webCookies.entrySet()) {
				cookiesStr.append(entry.getKey()).append("=").append(entry.getValue()).append(";");
			}
		}
		startActivity(context, title, url, cookiesStr == null ? null : cookiesStr.toString(),-1,-1,false,false);
	}
}
