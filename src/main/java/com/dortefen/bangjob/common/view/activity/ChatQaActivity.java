/*
 * Hosts a chat Q&A web page in a RichWebView and sends both the header back button and the
 * hardware back key down one path that lets the page handle the exit. onCreate sets up the header,
 * configures the web view's storage and cache, and loads the page for the id from the intent and
 * the logged-in user. showTipDlg then asks the page whether it takes over the back action.
 */
package com.dortefen.bangjob.common.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.hotfix.Hack;

public class ChatQaActivity extends RxActivity implements
		IMHeadBar.IOnBackClickListener {
	public static final String PARAM_UID = "param_uid";

	private RichWebView webView;

	public ChatQaActivity() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        ReportHelper.report("b9d099163959fd65e90fb2c48812065a");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_qa);

		// A missing extra yields 0, which is still put into the page URL as uid.
		long uid = getIntent().getLongExtra(PARAM_UID, 0);

		IMHeadBar headBar = (IMHeadBar) findViewById(R.id.headBar);
		headBar.enableDefaultBackEvent(this);
		headBar.setOnBackClickListener(this);

		webView = (RichWebView) findViewById(R.id.webView);
		webView.init(this);

		webView.getSettings().setDomStorageEnabled(true);// 跟网页中的localstore有关
		// 5 * 1024 * 1024 = 5,242,880 bytes for the application cache, which is stored under the
		// webview folder of the app cache directory set below.
		webView.getSettings().setAppCacheMaxSize(5 * 1024 * 1024);

		String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath()+"/webview";
		Logger.d("ChatQaActivity","appCachePath : "+appCachePath);
		webView.getSettings().setAppCachePath(appCachePath);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		// The page receives the intent's id as uid and the current user's id as touid.
		webView.ppuLoadUrl("https://app.example/jobcat/chatmsg/?uid="
				+ uid + "&touid="
				+ User.getInstance().getUid());
	}

	@Override
	public void onBackClick(View view) {
        ReportHelper.report("ed55099616ba3472324a1b15278dea51");
		showTipDlg();
		Logger.trace("zcm_wendabianji_fanhuidj");
	}

	private void showTipDlg() {
        ReportHelper.report("1ba75734154f2091b438a333f8c1df2e");
		if (webView != null) {
			// The page's zcmOnBackClick decides what happens next. The activity finishes on its
			// own only when there is no webView or the page cannot run zcmOnBackClick.
			webView.getOrignalWebView().evaluateJavascript("(typeof zcmOnBackClick === 'function') ? (zcmOnBackClick(), true) : false",
					new ValueCallback<String>() {
						@Override
						public void onReceiveValue(String value) {
							// evaluateJavascript hands back the script result as JSON, so a
							// boolean true arrives as the string "true"; false, null or any other
							// value finishes the activity.
							if (!"true".equals(value)) {
								finish();
							}
						}
					});
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        ReportHelper.report("18edf7a66febe8d41be789baaba75e1e");
		boolean ret = false;
		// Only the back key is consumed; every other key goes to the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			showTipDlg();
			ret = true;
			break;
		}

		if (ret) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
