/*
 * Shows a web payment page for either the recharge or the pay flow, chosen by the "tag" extra, and
 * returns a result to the launching activity. initData picks the page URL, title drawable and
 * failure message by tag. loadPage then either renders supplied HTML or loads the pay-center URL
 * with the data as its query and the cookie as a header. Navigation goes to WebViewClientImpl,
 * while parseResultParams and getPayId turn a return URL into key/value pairs and a payId. Closing
 * or pressing Back returns the current result and payId.
 */
package com.telnetor.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.telnetor.sdk.common.PayResult;
import com.telnetor.sdk.utils.Utils;

import java.util.HashMap;

public class WebViewActivity extends Activity implements OnClickListener {

	private String mTag = null;

	private String rechargeUrl = null;

	private String cookie = null;

	private boolean isHtml = false;

	private String data = null;

	private WebView webView = null;

	private TextView titleView = null;

	private Button closeButton = null;

	/**
	 * Starts as failure (-1) with a message chosen by tag.
	 */
	PayResult result = null;
	
	/**
	 * Starts null; finishWithResult sends "" instead, which RechargeActivity treats as no payId.
	 */
	String payId = null;
	
	/**
	 * Recharge results carry the id under pay_charge_id and pay results under pay_id; any other
	 * tag gives null.
	 */
	final String getPayId(HashMap hashMap) {
		String payId = null;
		if (mTag.equals("recharge")) {
			payId = (String) hashMap.get("pay_charge_id");
		} else if (mTag.equals("pay")) {
			payId = (String) hashMap.get("pay_id");
		}
		return payId;
	}

	/**
	 * Always RESULT_OK, so the caller's onActivityResult reads the extras.
	 */
	final void finishWithResult(PayResult payResult, String payId) {
		Intent intent = new Intent();
		intent.putExtra("message", payResult.message);
		intent.putExtra("result", payResult.result);
		intent.putExtra("tag", mTag);
		intent.putExtra("payId", payId == null ? "" : payId);
		if (mTag.equals("recharge")) {
			intent.setClass(this, RechargeActivity.class);
		} else if (mTag.equals("pay")) {
			intent.setClass(this, PayActivity.class);
		}
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * 为视图控件绑定View
	 */
	private void bindViews() {
		webView = (WebView) findViewById(R.id.webView);
		titleView = (TextView) findViewById(R.id.tv_title);
		closeButton = (Button) findViewById(R.id.btn_web_close);
	}

	/**
	 * Strips the tag's return-URL prefix and splits the rest on & and =. For example,
	 * "pay_id=7&ok" gives pay_id→"7" and ok→"", and a piece with two = signs also maps to "". A
	 * null URL gives null, and values are not URL-decoded.
	 */
	final HashMap parseResultParams(String locationUrl) {
		HashMap hashMap = null;
		String returnUrl = null;
		if (locationUrl != null) {
			hashMap = new HashMap();
			if (mTag.equals("pay")) {
				returnUrl = locationUrl.replace(
						"http://paycenter.example/payservice/apppayreturn?", "");
			} else if (mTag.equals("recharge")) {
				returnUrl = locationUrl.replace(
						"http://paycenter.example/dowapresult?", "");
			}
			String[] resultArray = returnUrl.split("&");
			for (int i = 0; i < resultArray.length; i++) {
				String[] params = resultArray[i].split("=");
				if (params.length == 2) {
					hashMap.put(params[0], params[1]);
				} else {
					hashMap.put(params[0], "");
				}
			}
		}
		return hashMap;
	}

	private void bindListeners() {
		closeButton.setOnClickListener(this);
	}

	/**
	 * 获取启动WebViewActivity传递过来的参数
	 */
	private void initData() {
		result = new PayResult();
		result.result = -1;
		Intent intent = getIntent();
		mTag = intent.getStringExtra("tag");
		cookie = intent.getStringExtra("cookie");
		data = intent.getStringExtra("data");
		isHtml = intent.getBooleanExtra("isHtml", false);
		// Only the tags "recharge" and "pay" set a URL and failure message.
		if (mTag.equals("recharge")) {
			rechargeUrl = "https://paycenter.example/payservice/createrecharge";
			titleView.setBackgroundResource(R.drawable.recharge_title);
			result.message = getResources().getString(
					R.string.dialog_recharge_fail);
		} else if (mTag.equals("pay")) {
			rechargeUrl = "pay";
			titleView.setBackgroundResource(R.drawable.title_view);
			result.message = getResources().getString(R.string.dialog_pay_fail);
		}
	}

	private void setupWebView() {
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.addJavascriptInterface(null, null);
		webView.setWebViewClient(new WebViewClientImpl(this));
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(false); // 不展示放大缩小等按钮
		loadPage();
	}

	private void loadPage() {
		if (isHtml) { // 加载网页信息
			// Renders the data with no base URL, so no cookie is attached.
			webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
		} else { // 加载网页链接
			HashMap<String, String> extraHeaders = new HashMap<String, String>();
			extraHeaders.put("cookie", cookie);
			// The data is appended as the query string and the cookie is sent as a request header.
			webView.loadUrl(Utils.payCenterUrl(rechargeUrl) + "?" + data, extraHeaders);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_web_close) {
			finishWithResult(result, payId);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_pay_layout);
		bindViews();
		initData();
		bindListeners();
		setupWebView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Back returns the current result, then still passes the key to super.
			finishWithResult(result, payId);
		}
		return super.onKeyDown(keyCode, event);
	}
}
