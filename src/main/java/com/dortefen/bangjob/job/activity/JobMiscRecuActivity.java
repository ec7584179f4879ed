/*
 * Hosts a recruitment share page in a progress WebView. The URL extra gets an origin query
 * parameter appended before loading. With no URL extra, an empty-state view is shown instead; its
 * button asks the selector proxy for data, and onResponse opens a publish popup. Links tapped in
 * the page are intercepted: a link containing the update marker goes through mHandler to the
 * parsing share method, the exact share scheme opens a share sheet with this page's values, and a
 * digits-only tel: link starts a call. Title, content and image fall back to the user's company
 * name, string resources and a default image.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.share.activity.CustomizeShareFragment;
import com.dortefen.bangjob.common.share.model.ShareInfo;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangbang.uicomponents.v2.webviews.ZCMProgressWebView;
import com.dortefen.bangbang.uicomponents.v2.webviews.ZCMWebViewClient;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobMiniRelJobListVo;
import com.dortefen.bangjob.job.proxy.JobPublishSelectorProxy;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;
import com.dortefen.bangjob.job.utils.JobPublishPopWinUtils;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JobMiscRecuActivity extends BaseActivity implements IMHeadBar.IOnRightBtnClickListener, IMHeadBar.IOnBackClickListener {

	private IMImageView mImage;
	private IMTextView mTextup, mTextdown;
	private IMButton mButton;

	/**
	 * 分享页面的请求地址
	 */
	public static final String KEY_FOR_URL = "share_page_url";

	/**
	 * 分享标题的地址
	 */
	public static final String KEY_FOR_TITLE = "share_page_title";

	/**公司名传递*/
	public static final String KEY_FOR_COMPANY = "companyname";
	/**
	 * 分享内容的请求地址
	 */
	public static final String KEY_FOR_CONTENT = "share_page_content";

	/**
	 * 图片的地址地址
	 */
	public static final String KEY_FOR_IMAGE_URL = "share_page_image_url";

	/** 分享标题 */
	private String mTitle = null;

	/** 分享链接 */
	private String mUrl = null;

	/** 内容 */
	private String mContent = null;

	/** 图片 */
	private String mImageUrl = null;

	/**
	 * Created in onCreate with the activity's proxy callback handler, so the results of loadData()
	 * come back through onResponse.
	 */
	private JobPublishSelectorProxy selectorProxy = null;

	/** 加载网页 */
	private ZCMProgressWebView mLoadSharePageWebview;

	/**
	 * 配置在UA中的标识
	 */
	private static final String mUaHeaderKey = "bangbangorigin";

	/**
	 * 配置在UA中的标识的value
	 */
	private static final int mUaHeaderValue = 2;

	/**
	 * 微招聘分享url
	 */
	private static final String mShareUrl = "bangbang:share";
	/**
	 * This marker is matched as a substring anywhere in the decoded URL, while mShareUrl must
	 * equal the whole decoded URL.
	 */
	private static final String mShareUrl_4_2 = "bangbangshareupdate";

	/**优化认证的拨打电话URL*/
	private static final String mContactUrl = "tel:\\d+";

	/**微招聘分享默认图片*/
	private final static String MISCRECU_DEFAULT_IMAGE_URL = "https://img.cdn.example/ds/qiye/m/wzp_logo.png"; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_job_misc_recu);
		// A missing URL extra is treated as empty, because appendUrlUA wraps it in a StringBuilder.
		String urlExtra = getIntent().getStringExtra(KEY_FOR_URL);
		mUrl = appendUrlUA(urlExtra == null ? "" : urlExtra);

		mImage = (IMImageView) findViewById(R.id.job_misc_recu_nodata_icon);
		mTextup = (IMTextView) findViewById(R.id.job_misc_recu_noresume_up);
		mTextdown = (IMTextView) findViewById(R.id.job_misc_recu_nodata_down);
		mButton = (IMButton) findViewById(R.id.job_misc_recu_nodata_optimize_button);

		mLoadSharePageWebview = (ZCMProgressWebView) findViewById(R.id.job_misc_recu_wv_load_sharepage);

		// This reads the raw extra, not mUrl, because mUrl always carries the appended parameter
		// and is never empty.
		if (StringUtils.isNullOrEmpty(getIntent().getStringExtra(KEY_FOR_URL))) {
			mImage.setVisibility(View.VISIBLE);
			mTextup.setVisibility(View.VISIBLE);
			mTextdown.setVisibility(View.VISIBLE);
			mButton.setVisibility(View.VISIBLE);
			mLoadSharePageWebview.setVisibility(View.GONE);
		} else {
			mImage.setVisibility(View.GONE);
			mTextup.setVisibility(View.GONE);
			mTextdown.setVisibility(View.GONE);
			mButton.setVisibility(View.GONE);
			mLoadSharePageWebview.setVisibility(View.VISIBLE);
		}

		selectorProxy = new JobPublishSelectorProxy(getProxyCallbackHandler(), this);

		// 优化认证按钮点击
		mButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				WmdaAgent.onViewClick(v);
				// The busy state stays on until onResponse clears it when the proxy replies.
				JobMiscRecuActivity.this.setOnBusy(true);
				selectorProxy.loadData();
				// 优化认证按钮点击
				SharedPreferencesUtil.getInstance(JobMiscRecuActivity.this)
						.setInt("publish_button_click_reprot", 114);
			}
		});

		// Title fallback order: title extra, then company extra, then the logged-in user's company
		// name, then a resource string; the share-title suffix is appended in the fallback
		// branches. For example, company extra "ABC" gives "ABC" followed by the suffix string.
		mTitle = getIntent().getStringExtra(KEY_FOR_TITLE);
		if (StringUtils.isNullOrEmpty(mTitle)) {
			String str = getIntent().getStringExtra(KEY_FOR_COMPANY);
			if (StringUtils.isNullOrEmpty(str) && JobUserInfoHelper.getInstance().getJobUserInfo() != null) {
				str = JobUserInfoHelper.getInstance().getJobUserInfo().getCompanyname();
			}
			if (StringUtils.isNullOrEmpty(str)) {
				str = this.getResources().getString(R.string.job_misc_recu_company);
			}
			mTitle = str + this.getResources().getString(R.string.job_misc_recu_share_title);
		}

		// An empty image extra falls back to the fixed logo URL.
		mImageUrl = getIntent().getStringExtra(KEY_FOR_IMAGE_URL);
		if (StringUtils.isNullOrEmpty(mImageUrl)) {	
			mImageUrl = MISCRECU_DEFAULT_IMAGE_URL;
		}

		mContent = getIntent().getStringExtra(KEY_FOR_CONTENT);
		if (StringUtils.isNullOrEmpty(mContent)) {
			mContent = this.getResources().getString(R.string.job_misc_recu_share_content);
		}

		WebSettings webSettings = mLoadSharePageWebview.getSettings();
		// The page gets a marker appended to the WebView's default user-agent, in addition to the
		// query parameter in the URL.
		String user_agent = webSettings.getUserAgentString();
		user_agent += " bangbang 4.2.0";
		webSettings.setUserAgentString(user_agent);
		// File access is turned off, and on API 16 and later access from file URLs is also turned
		// off.
		webSettings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= 16) {
            webSettings.setAllowFileAccessFromFileURLs(false);
        }

		// 同步cookie
		JobFunctionalUtils.synCookies();

		// Cookies are synchronised just before this load, so the page request carries them.
		mLoadSharePageWebview.loadUrl(mUrl);
		mLoadSharePageWebview.setWebViewClient(new ZCMWebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links are compared in decoded form. If decoding fails, returning false lets the
				// WebView load the raw URL normally.
				String decodeUrl = url;
				try {
					decodeUrl = URLDecoder.decode(url, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					return false;
				}

				// The update check runs first, so a URL that is both this marker and something
				// else is handled here. The decoded URL travels to mHandler under the key "url".
				if (decodeUrl.contains(mShareUrl_4_2)) {
					Bundle b = new Bundle();
					b.putString("url", decodeUrl);
					Message msg = new Message();
					msg.setData(b);
					mHandler.sendMessage(msg);
					return true;
				} else if (decodeUrl.equals(mShareUrl)) {
					shareMiscRecu();
					return true;
				} else if(isContactUrl(decodeUrl))
				{
					// isContactUrl matches the whole string, so only "tel:" followed by digits
					// reaches here.
					callContact(decodeUrl);
					return true;
				}
				// Any other link is left for the WebView to load itself.
				return false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

		});

		IMHeadBar mHeadBar = (IMHeadBar) findViewById(R.id.job_misc_recu_headbar);
		mHeadBar.setOnBackClickListener(this);

	}
	/**
	 * Created on the main thread, so share sheets open there. A message without a "url" string
	 * falls back to the plain share.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String shareString = msg.getData().getString("url");

			if (StringUtils.isNullOrEmpty(shareString)) {
				shareMiscRecu();
			} else {
				shareMiscRecu(shareString);
			}
		}
	};

	@Override
	protected void onResponse(ProxyEntity entity) {

		setOnBusy(false);

		// An error is reported as an alert unless the action is "action_get_free_resume". An error
		// for that action drops into the else branch, where only the selector action does
		// anything.
		if (entity.getErrorCode() != 0 && !entity.getAction().equals("action_get_free_resume")) {
			if (entity.getData() != null) {
				Crouton.makeText(JobMiscRecuActivity.this, entity.getData().toString(), Style.ALERT).show();
			}
		} else {
			// A successful selector reply records click code 114 again and opens the publish popup
			// with the returned data.
			if (entity.getAction().equals("show_job_publish_selector_action")) {
				SharedPreferencesUtil.getInstance(JobMiscRecuActivity.this).setInt("publish_button_click_reprot", 114);
				JobPublishPopWinUtils.popPublishWin(entity.getData(), this);
			}
		}
	}

	/**
	 * Opens the selector activity without a transition animation and passes the list under
	 * "listData".
	 */
	private void popPublishSelectorView(ArrayList<JobMiniRelJobListVo> listDate) {
		Intent intent = new Intent(this, JobPublishSelectorActivity.class);
		intent.putExtra("listData", listDate);
		startActivityNoAnim(intent);
	}

	/**
	 * 为了在UA添加配置
	 */
	private String appendUrlUA(String url) {
		StringBuilder builder = new StringBuilder(url);

		if (url.contains("?")) {
			builder.append("&");
		} else {
			builder.append("?");
		}

		builder.append(mUaHeaderKey).append("=").append(mUaHeaderValue);

		return builder.toString();
	}

	@Override
	public void onRightBtnClick(View view) {
		// The header's right button always shares using the Intent-derived values, not values
		// parsed from the page.
		shareMiscRecu();
	}

	/**--判断url是否是拨打电话的url*/
	private boolean isContactUrl(String url)
	{
		// matches() needs the whole URL to fit, so "tel:12345" passes and "tel:+8612345" does not.
		Pattern pattern = Pattern.compile(mContactUrl);
		Matcher match = pattern.matcher(url);

		return match.matches();
	}
	
	/**调用拨打电话页面*/
	private void callContact(String url)
	{
		// ACTION_CALL places the call directly instead of opening the dialer, which requires the
		// CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
		startActivity(intent);
	}
	
	/**
	 * 微招聘分享
	 */
	private void shareMiscRecu() {
		// Shares the page URL including the appended origin parameter, with the title, content and
		// image resolved in onCreate.
		ShareInfo shareInfo = new ShareInfo();
		shareInfo.setTitle(mTitle);
		shareInfo.setText(mContent);
		shareInfo.setImageUrl(mImageUrl);
		shareInfo.setUrl(mUrl);
		shareInfo.setNotNeedTittlePrex(true); // 不需要在标题前面加前缀

		new CustomizeShareFragment.Creator().injectOptions(CustomizeShareFragment.registerDefaultOptions()).create().open(getSupportFragmentManager(),
				shareInfo, new CustomizeShareFragment.OnShareListener() {

					@Override
					public void onSharing(int type) {
						
					}

					@Override
					public void onCompleted(int type) {

					}

					@Override
					public void onCanceled(int type) {

					}

					@Override
					public void onFailed(int type, String reason) {

					}
				});
	}

	/**
	 * 微招聘分享
	 */
	private void shareMiscRecu(String url) {

		String iShareurl;
		String iShareimgurl;
		String iSharetitle;
		String iSharetext;
		int start_loc, end_loc;

		try {
			//提取url
			start_loc = url.indexOf("{-}", 0);
			end_loc = url.indexOf("{;}", start_loc);
			iShareurl = url.substring(start_loc + 3, end_loc);
			if (StringUtils.isNullOrEmpty(iShareurl)) {
				iShareurl = mUrl;
			}

			//提取shareimg，这个值为空就直接用默认
			start_loc = url.indexOf("{-}", end_loc);
			end_loc = url.indexOf("{;}", start_loc);
			// The image field's bounds are found only to move past it; its value is never read, so
			// the default logo is always shared.
			iShareimgurl = MISCRECU_DEFAULT_IMAGE_URL;

			//提取title
			start_loc = url.indexOf("{-}", end_loc);
			end_loc = url.indexOf("{;}", start_loc);
			iSharetitle = url.substring(start_loc + 3, end_loc);
			if (StringUtils.isNullOrEmpty(iSharetitle)) {
				iSharetitle = mTitle;
			}

			//提取content
			start_loc = url.indexOf("{-}", end_loc);
			// Taking length() - 1 drops the payload's final character, so the content must be
			// followed by exactly one trailing character.
			iSharetext = url.substring(start_loc + 3, url.length() - 1);
			if (StringUtils.isNullOrEmpty(iSharetext)) {
				iSharetext = mContent;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		ShareInfo shareInfo = new ShareInfo();
		shareInfo.setTitle(iSharetitle);
		shareInfo.setText(iSharetext);
		shareInfo.setImageUrl(iShareimgurl);
		shareInfo.setUrl(iShareurl);
		shareInfo.setNotNeedTittlePrex(true); // 不需要在标题前面加前缀

		new CustomizeShareFragment.Creator().injectOptions(CustomizeShareFragment.registerDefaultOptions()).create().open(getSupportFragmentManager(),
				shareInfo, new CustomizeShareFragment.OnShareListener() {

					@Override
					public void onSharing(int type) {
						
					}

					@Override
					public void onCompleted(int type) {

					}

					@Override
					public void onCanceled(int type) {

					}

					@Override
					public void onFailed(int type, String reason) {

					}
				});
	}

	@Override
	public void onBackClick(View view) {
		finish();
	}

	@Override
	public void onDestroy() {
		// The WebView is detached from its parent before destroy() and before the superclass
		// teardown.
		if (mLoadSharePageWebview != null) {
			ViewGroup parent = (ViewGroup) mLoadSharePageWebview.getParent();
			if (parent != null) {
				parent.removeView(mLoadSharePageWebview);
			}
			mLoadSharePageWebview.destroy();
		}
		super.onDestroy();
	}
}
