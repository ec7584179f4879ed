/*
 * Hosts a job promotion web page and lets that page trigger native actions through marker URLs.
 * onCreate syncs cookies and loads the jzurl extra, or a default URL when the extra is empty, and
 * it points the job cache's main-screen path at job management. JobWebViewClient intercepts
 * navigations: three markers finish the activity with result SET, MODIFY or CLOSE and an intent
 * for JobMainInterfaceActivity, and a buy marker starts a recharge for the amount in the URL. A
 * successful payment reloads the first page.
 */
package com.dortefen.bangjob.job.activity;

import com.dortefen.client.framework.jump.webviews.CookieUtils;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telnetor.sdk.api.Pay58;
import com.telnetor.sdk.api.Pay58ResultCallback;
import com.telnetor.sdk.common.PayResult;
import com.telnetor.sdk.order.Order;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMWebView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.pay.PayConfig;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;

/**
 * 精准推广 界面
 */
public class JobAccurateGeneralizeActivity extends BaseActivity implements IMHeadBar.IOnBackClickListener {
    private IMHeadBar imHeadBar;

    private Intent mIntent;

    private IMWebView imWebView;

    /**
     * Markers are matched with contains anywhere in the URL, not as prefixes.
     */
    private String COMPLETE_SET = "58bangbang:completeSet";
    private String COMPLETE_MODIFY = "58bangbang:completeModify?close";
    private String NATIVE_BUY = "58bangbang:buy?money=";//正常显示购买界面
    private String COMPLETE_CLOSE = "58bangbang:close";//关闭

    /**
     * Result codes returned to the caller, one per completion marker.
     */
    public static final int SET = 1;
    public static final int MODIFY = 2;
    public static final int CLOSE = 3;

    private String mUrl = "";
    private String firstUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_accruate_generalize);
        imHeadBar = ((IMHeadBar) findViewById(R.id.job_accruate_genearalize_headbar));
        imHeadBar.setOnBackClickListener(this);
        imWebView = (IMWebView) findViewById(R.id.job_accruate_genearalize_webview);
        mIntent = new Intent(this, JobMainInterfaceActivity.class);
        User.getInstance().getJobCache().mainAcitivtySkipPath = JobMainInterfaceActivity.PATH_MANAGEMENT_JOB;
        firstUrl = "www.jobsite.example";
        mUrl = getIntent().getStringExtra("jzurl");
        // Whichever URL is chosen is copied to both fields, so firstUrl and mUrl are equal from
        // here on.
        if (!StringUtils.isNullOrEmpty(mUrl)) {
            firstUrl = mUrl;
        } else {
            mUrl = firstUrl;
        }
        CookieUtils.synCookies();
        imWebView.loadUrl(mUrl);
        imWebView.setWebViewClient(new JobWebViewClient());
    }

    @Override
    public void onBackClick(View target) {
        finish();
    }

    private class JobWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The checks run in this order and the first match wins; returning true stops the
            // WebView from loading the marker URL itself.
            if (url.contains(COMPLETE_SET)) {
                setResult(SET, mIntent);
                finish();
                return true;
            } else if (url.contains(COMPLETE_MODIFY)) {
                setResult(MODIFY, mIntent);
                finish();
                return true;
            } else if (url.contains(NATIVE_BUY)) {
                if (PayConfig.payEnable) {
                    // The amount runs from just after money= to the next semicolon: for
                    // "...money=12.5;..." the substring is "12.5" and money is 12.5f.
                    int start = url.indexOf("money=") + "money=".length();
                    int end = url.indexOf(";", start);
                    float money = Float.valueOf(url.substring(start, end));

                    // Errors thrown while starting the payment are only logged, and the page stays
                    // as it is.
                    try {
                        Pay58.getInstance().pay58Recharge(JobAccurateGeneralizeActivity.this, generateOrder(money), callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.d("JobAccurateGeneralizeActivity", "Pay58 has error");
                    }

                } else {
                    // When payment is disabled an alert is shown instead, and the URL is still
                    // consumed.
                    Crouton.makeText(JobAccurateGeneralizeActivity.this, getString(R.string.job_payenable), Style.ALERT).show();
                }
                return true;
            } else if (url.contains(COMPLETE_CLOSE)) {
                setResult(CLOSE, mIntent);
                finish();
            }
            return false;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The busy state is switched on when each page starts loading and switched off when it
            // finishes.
            setOnBusy(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            setOnBusy(false);
        }
    }

    /**
     * Builds the recharge order from fixed product fields, the current user's uid, the getPPU()
     * value as the cookie parameter, and the parsed amount, which float concatenation renders as
     * text such as "12.5". As a side effect it also calls setRechargeEditable(true) on the payment
     * singleton.
     */
    private Order generateOrder(float orderMoney) {
        Order order = new Order();
        order.setParameter("productName", "58同城账户充值");
        order.setParameter("productDesc", "58同城账户充值");
        order.setParameter("buyAccountId", "" + User.getInstance().getUid());
        order.setParameter("platfrom", "app");
        order.setParameter("payfrom", "10");
        order.setParameter("rechargeType", "2");
        order.setParameter("orderMoney", orderMoney + "");
        order.setParameter("cookie", User.getInstance().getPPU());
        order.setParameter("appid", "YOUR_WECHAT_APP_ID");
        Pay58.getInstance().setRechargeEditable(true);
        return order;
    }

    @Override
    protected void onDestroy() {
        if (imWebView != null) {
            // The WebView is detached from its parent before destroy(), as the platform expects
            // before a WebView is torn down.
            ViewGroup parent = (ViewGroup) imWebView.getParent();
            if (parent != null) {
                parent.removeView(imWebView);
            }
            imWebView.destroy();
        }
        super.onDestroy();
    }

    private Pay58ResultCallback callback = new Pay58ResultCallback() {

        @Override
        public void pay58ResultCallback(PayResult payResult) {
            // Only result 0 reloads the first page; any other result leaves the current page
            // untouched.
            if (payResult.result == 0) {
                imWebView.loadUrl(firstUrl);
            }
        }
    };

}
