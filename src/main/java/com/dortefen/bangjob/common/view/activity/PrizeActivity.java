/*
 * Shows a fixed promotional page in a WebView below an IMHeadBar whose back button finishes the
 * activity.
 */
package com.dortefen.bangjob.common.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;

public class PrizeActivity extends BaseActivity implements IMHeadBar.IOnBackClickListener {

	private IMHeadBar mHeadBar;
	private WebView mWebView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_setting_prize);
		mHeadBar = (IMHeadBar)findViewById(R.id.prize_headbar);
		mHeadBar.setOnBackClickListener(this);
		mWebView = (WebView)findViewById(R.id.prize_web);
		mWebView.getSettings().setBuiltInZoomControls(true);
		// Zoom controls and JavaScript are enabled before loadUrl so the page renders with them
		// from the start.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.loadUrl("https://promo.example/wx/yjhd.htm?from=shezhi");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the WebView's native resources after base teardown; mWebView is assigned in
		// onCreate.
		mWebView.destroy();
	}

	@Override
	public void onBackClick(View v) {
		finish();
	}
}
