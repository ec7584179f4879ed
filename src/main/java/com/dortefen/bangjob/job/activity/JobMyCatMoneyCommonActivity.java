/*
 * Shows a web page whose address and title come from the launching Intent, with the user's uid
 * appended as a query parameter, inside a RichWebView that also controls an error layout. onCreate
 * wires the head bar, error layout and web view and loads the page. onResume loads the same URL
 * again, and onDestroy detaches and destroys the web view. Back from either the head bar or the
 * device key first walks the web view's history, and only closes the activity once there is
 * nothing left to go back to.
 */
package com.dortefen.bangjob.job.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.user.UserHelper;

public class JobMyCatMoneyCommonActivity extends BaseActivity implements IMHeadBar.IOnBackClickListener,View.OnClickListener{
    private String mUrl = "";
    public final static String KEY_FOR_URL = "mycatmoney_url";
    private RichWebView mLoadSharePageWebview;
    private LinearLayout mErrorLayout;
    private String mTitle = "";
    public final static String KEY_FOR_TITLE = "mycatmoney_title";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kzpay_web);

        IMHeadBar headBar = (IMHeadBar) findViewById(R.id.job_kzpay_web_headbar);
        mUrl = getIntent().getStringExtra(KEY_FOR_URL);
        // Appending with "?" expects the passed URL to carry no query string yet; for example
        // "page" becomes "page?uid=123".
        mUrl += "?uid=" + UserHelper.getUid();

        mTitle = getIntent().getStringExtra(KEY_FOR_TITLE);
        headBar.setTitle(mTitle);

        mErrorLayout = (LinearLayout) findViewById(R.id.job_web_error_layout);

        mErrorLayout.setOnClickListener(this);

        if (StringUtils.isNullOrEmpty(mUrl)) {
            return;
        }

        mLoadSharePageWebview = (RichWebView) findViewById(R.id.job_kzpay_web_webview);
        mLoadSharePageWebview.init(this);
        mLoadSharePageWebview.setRichWebErrorLayout(mErrorLayout);
        mLoadSharePageWebview.loadUrl(mUrl);
        // Registered only after the web view is set up, because goBack reads it.
        headBar.setOnBackClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mLoadSharePageWebview != null) {
            // Also runs right after onCreate, so the page is requested again on first show and
            // refreshed on every return to the foreground.
            mLoadSharePageWebview.loadUrl(mUrl);
        }
    }

    @Override
    public void onDestroy() {
        if (mLoadSharePageWebview != null) {
            // The web view is removed from its container before destroy(), so a destroyed view is
            // never left in the layout hierarchy.
            ViewGroup mWebViewContainer = (ViewGroup) mLoadSharePageWebview.getParent();
            if (mWebViewContainer != null){
                mWebViewContainer.removeView(mLoadSharePageWebview);
            }
            mLoadSharePageWebview.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackClick(View view) {
        goBack();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**包含返回事件
     */
    private void goBack(){
        // canGoBack checks the underlying WebView history, so each back press steps to the
        // previous page before finishing.
        if (mLoadSharePageWebview.getOrignalWebView().canGoBack()){
            mLoadSharePageWebview.getOrignalWebView().goBack();
        } else {
            finish();
        }
    }
}
