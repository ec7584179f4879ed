/*
 * Shows a web page in a RichWebView, with the URL and an optional headbar title taken from the
 * intent. The static starters build that intent. skipMyCatCoinView also sets a per-user flag to 1
 * and builds the URL from Config.CATMONEY_PAGE plus the user id. The right headbar button opens
 * the instructions page in JobMyCatMoneyCommonActivity. Both the headbar back button and the
 * hardware back key send a trace and close the screen.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.jump.webviews.RichWebViewChangePageSimpleImpl;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.sp.SpManager;

/**
 * 我的邦聚币
 *
 */

public class JobMyCatMoneyActivity extends BaseActivity implements IMHeadBar.IOnBackClickListener, IMHeadBar.IOnRightBtnClickListener, View.OnClickListener {

	/**
	 * Intent extra keys read in onCreate and written by the startActivity helpers.
	 */
	public static final String MY_CAT_MOANY_URL = "cat_money_url";
	public static final String MY_CAT_MONEY_TITLE = "my_cat_money_title";
	private IMHeadBar mHeadbar;
	private RichWebView richWebView;
	private String url;
	private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_job_mycatmoney_view);

		richWebView = (RichWebView) findViewById(R.id.richWebView);

		mHeadbar = (IMHeadBar) findViewById(R.id.mycatmoney_headbar);
		mHeadbar.setOnBackClickListener(this);
		mHeadbar.setOnRightBtnClickListener(this);

		Intent intent = getIntent();
		if (intent != null) {
			url = intent.getStringExtra(MY_CAT_MOANY_URL);
			title = intent.getStringExtra(MY_CAT_MONEY_TITLE);
			if (StringUtils.isNotEmpty(title)) {
				mHeadbar.setTitle(title);
			}
		}

		// With no URL the activity calls finish, since there is no page to show.
		if (TextUtils.isEmpty(url)) {
			finish();
		}

		richWebView.init(this);
		richWebView.loadUrl(url);
		// The headbar is passed to RichWebViewChangePageSimpleImpl as the page-info handler of the
		// web view.
		richWebView.setChangePageInfoInterface(new RichWebViewChangePageSimpleImpl(mHeadbar));

		ZCMTrace.trace(pageInfo(), "zcm_my_cat_coin_page_create");
	}

	@Override
	public void onBackClick(View v) {
		//返回按钮点击
		ZCMTrace.trace(pageInfo(), "bjob_my_catcoin_back_click");
		finish();
	}

	@Override
	public void onBackPressed() {
		// Hardware back goes through onBackClick so the same trace is sent for both kinds of back.
		onBackClick(null);
	}

	@Override
	public void onRightBtnClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this, JobMyCatMoneyCommonActivity.class);
		intent.putExtra("mycatmoney_url", Config.CATMONEY_INSTRUCTIONS);
		startActivity(intent);
	}

	public static void startActivity(Context context, String url) {
		Intent intent = new Intent(context, JobMyCatMoneyActivity.class);
		intent.putExtra(MY_CAT_MOANY_URL, url);
		context.startActivity(intent);
	}

	public static void startActivity(Context context, String url, String title) {
		Intent intent = new Intent(context, JobMyCatMoneyActivity.class);
		intent.putExtra(MY_CAT_MOANY_URL, url);
		intent.putExtra(MY_CAT_MONEY_TITLE, title);
		context.startActivity(intent);
	}

	public static void skipMyCatCoinView(Context context) {
		// The key is made per user. A value of 0, which is also what a missing key returns,
		// becomes 1, and later calls leave it unchanged.
		String isClickKey = "MyCatMoneyNewIcon" + UserHelper.getUid();
		if (SpManager.getSP().getInt(isClickKey, 0) == 0) {
			SpManager.getSP().setInt(isClickKey, 1);
		}

		// Builds the URL as CATMONEY_PAGE + "?uid=" + the user id, for example "…?uid=123".
		String startUrl = Config.CATMONEY_PAGE+"?uid="+UserHelper.getUid();
		startActivity(context, startUrl);
	}

}
