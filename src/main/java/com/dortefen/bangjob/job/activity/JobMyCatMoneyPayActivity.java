/*
 * Shows a coin-package purchase page in a WebView and turns the page's buy links into native Pay58
 * payments. The WebViewClient built in seturl watches each navigation. A decoded URL containing
 * the buy marker is parsed by getSubString into an Order, which recharge passes to Pay58; two
 * bjob: links open native catering screens instead. On a successful payment the callback shows an
 * alert, and dismissing it runs backAlert, which chooses a result code from the caller's "from"
 * extra and finishes. The fields expiretime, sum, mark and mOrder carry state from parsing,
 * through payment, to that alert and exit.
 */
package com.dortefen.bangjob.job.activity;

import com.dortefen.client.framework.jump.webviews.CookieUtils;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telnetor.sdk.api.Pay58;
import com.telnetor.sdk.api.Pay58ResultCallback;
import com.telnetor.sdk.common.PayResult;
import com.telnetor.sdk.order.Order;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMWebView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.bangjob.common.model.newnotify.NewNotify;
import com.dortefen.bangjob.common.model.newnotify.NotifyEntity;
import com.dortefen.bangjob.common.pay.PayConfig;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.proxy.SettingProxy;
import com.dortefen.bangbang.uicomponents.v2.utils.IMAlertUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.model.JobInterfaceConfig;
import com.dortefen.bangjob.job.model.vo.JobCateringOpenVO;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class JobMyCatMoneyPayActivity extends BaseActivity implements IMHeadBar.IOnBackClickListener, View.OnClickListener, IMHeadBar.IOnRightBtnClickListener {

    /**
     * Intent extra holding the base page URL; onCreate appends the user id as a query parameter.
     */
    public static final String KEY_FOR_URL = "buy_page_url";

    /**
     * Caller codes read from the "from" extra; backAlert maps each to one of the RESULT_ codes
     * below, which are a separate set of values even where the numbers overlap.
     */
    public static final int FROM_TALENTS_LIST = 1;
    public static final int FROM_RESUME_DATE_VIEW = 2;
    public static final int FROM_LOOK_PICTURE_LIST = 3;
    public static final int FROM_RESUME_LIST = 4;
    public static final int FROM_BATCH_RESUME_LIST = 5;
    public static final int FROM_RESUME_PUSH_VIEW = 6;
    public static final int FROM_RESUME_IMMEDIATE = 7;

    public static final int RESULT_TALENTS_LIST = 6;
    public static final int RESULT_LOOK_PICTURE_LIST = 7;
    public static final int RESULT_RESUME_PUSH = 8;

    private IMWebView mLoadSharePageWebview;
    private String mUrl = "";
    /**
     * Any decoded navigation URL containing this text is treated as a purchase request rather than
     * loaded.
     */
    private static final String mBuyUrl = "buypackage";
    private int fromWhere = -1;
    private String expiretime = "";
    private String sum = "";
    /**
     * Set to 1 only by a successful payment; backAlert sets a result code only when it is 1.
     */
    private int mark = 0;
    private Order mOrder;

    private IMLinearLayout mErrorLayout;
    private SettingProxy mSettingProxy;

    /**
     * Builds mOrder from a decoded buy URL, keeping expiretime and sum for the success alert; it
     * must run before recharge, which sends whatever mOrder holds. A key missing from the URL
     * becomes an empty parameter, and several parameters are fixed here instead of taken from the
     * page.
     */
    public void getSubString(String strObj) {
        expiretime = getVFromJs(strObj, "expiretime");
        sum = getVFromJs(strObj, "sum");
        Logger.d(mTag, "ssssssss：" + strObj);
        mOrder = new Order();
        mOrder.setParameter("sign", getVFromJs(strObj, "sign"));
        mOrder.setParameter("orderId", getVFromJs(strObj, "orderId"));
        mOrder.setParameter("starttime", getVFromJs(strObj, "starttime"));
        mOrder.setParameter("endtime", getVFromJs(strObj, "endtime"));
        mOrder.setParameter("appid", "YOUR_WECHAT_APP_ID");
        mOrder.setParameter("platfrom", "app");
        mOrder.setParameter("payfrom", "10");
        mOrder.setParameter("buyAccountId", "" + User.getInstance().getUid());
        mOrder.setParameter("merid", getVFromJs(strObj, "merid"));
        mOrder.setParameter("rechargeType", "2");
        mOrder.setParameter("orderMoney", getVFromJs(strObj, "orderMoney"));
        mOrder.setParameter("productName", getVFromJs(strObj, "productName"));
        mOrder.setParameter("productDesc", getVFromJs(strObj, "productDesc"));
        mOrder.setParameter("notifyUrl", getVFromJs(strObj, "notifyUrl"));
        mOrder.setParameter("cookie", User.getInstance().getPPU());
        // the order carries the login cookie, so it is not written to the log
        Logger.d(mTag, "mmmmmmmm");
    }

    /**
     * Returns the text between "k=" and the next '&' or the end of the string, or "" if the key is
     * absent or either argument is empty. For example, with "a=1&sum=20&b=2" and k "sum", index is
     * 4, start is 8, end is 10, giving "20". The search matches the first place the key text
     * occurs anywhere, not only at a parameter boundary.
     */
    private String getVFromJs(String url, String k) {
        String vv = "";
        if (!StringUtils.isNullOrEmpty(url) && !StringUtils.isNullOrEmpty(k)) {
            // When the key is absent, index is -1 and start stays -1, so neither branch below
            // assigns and "" is returned.
            int index = url.indexOf(k, 0);
            int start = index < 0 ? -1 : index + (k + "=").length();
            int end = url.indexOf("&", start);
            if (start >= 0 && end < 0) {
                end = url.length();
            }
            if (start >= 0 && end >= 0) {
                vv = url.substring(start, end);
            }
        }
        return vv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        IMHeadBar mHeadBar = (IMHeadBar) findViewById(R.id.job_kzpay_web_headbar);
        mHeadBar.setOnRightBtnClickListener(this);
        mHeadBar.setRightButtonText("喵币说明");
        mUrl = getIntent().getStringExtra(KEY_FOR_URL);
        // The uid parameter is appended to whatever extra was passed, so the emptiness check below
        // tests the combined string.
        mUrl = mUrl + "?uid=" + User.getInstance().getUid();
        mHeadBar.setTitle("喵币套餐");
        fromWhere = getIntent().getIntExtra("from", -1);

        mErrorLayout = (IMLinearLayout) findViewById(R.id.job_kzpay_error_layout);
        mErrorLayout.setOnClickListener(this);
        // The WebView, page load, proxy and back listener are only set up inside this branch.
        if (!StringUtils.isNullOrEmpty(mUrl)) {
            mLoadSharePageWebview = (IMWebView) findViewById(R.id.job_kzpay_web_webview);
            seturl();
            mSettingProxy = new SettingProxy(getProxyCallbackHandler(), this);
            mHeadBar.setOnBackClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, with cookies synced again, refreshes the page each time the activity
        // returns to the front, for example after the payment screen closes.
        seturl();
    }

    private void seturl() {
        // Copies login cookies into the WebView cookie store before the request, so the page loads
        // as the signed-in user.
        CookieUtils.synCookies();
        mLoadSharePageWebview.loadUrl(mUrl);
        // A new client is installed on every call, so isError starts false for each fresh load.
        mLoadSharePageWebview.setWebViewClient(new WebViewClient() {

            // Set by onReceivedError and read and cleared in onPageFinished, so a failed load
            // shows the error layout once.
            private boolean isError = false;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String str = "";
                // The URL is decoded first so the marker and the order parameters can be matched
                // in plain text; if decoding fails, returning false lets the WebView load the URL
                // itself.
                try {
                    str = URLDecoder.decode(url, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return false;
                }
                // Returning true stops the WebView from navigating to the buy URL after the native
                // payment is started.
                if (str.contains(mBuyUrl)) {
                    getSubString(str);
                    recharge();
                    return true;
                } else if ("bjob:combopackmain".equals(str)) {
                    Intent intent = new Intent(JobMyCatMoneyPayActivity.this, JobCateringActivity.class);
                    startActivity(intent);
                } else if ("bjob:combopackpay".equals(str)) {
                    Intent intent = new Intent(JobMyCatMoneyPayActivity.this, JobCateringPayWebActivity.class);
                    intent.putExtra("buy_page_url", JobInterfaceConfig.JOB_CATERING_URL);
                    startActivity(intent);
                } else {
                    return false;
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                setOnBusy(true);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                setOnBusy(false);
                // The error is only reflected once the page finishes, swapping the WebView for the
                // tappable error layout.
                if (isError) {
                    mLoadSharePageWebview.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.VISIBLE);
                    isError = false;
                } else {
                    mLoadSharePageWebview.setVisibility(View.VISIBLE);
                    mErrorLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isError = true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the error layout reloads the page; onPageFinished then shows the WebView
            // again if the load succeeds.
            case R.id.job_kzpay_error_layout:
                mLoadSharePageWebview.reload();
                break;
        }
    }

    /**
     * A result of 0 is success and triggers the purchase alert, a tracking event and an app-wide
     * notification under the key "notify_mycatmoney_pay_success"; any other value resets mark and
     * shows a failure message.
     */
    private Pay58ResultCallback callback = new Pay58ResultCallback() {
        @Override
        public void pay58ResultCallback(PayResult payResult) {
            Logger.d(mTag, "结果：" + payResult);
            if (payResult.result == 0) {
                mark = 1;
                resulitAlert();
                Logger.trace("bjob_mb_zf_success");
                NotifyEntity mNotifyEntity = new NotifyEntity();
                mNotifyEntity.setKey("notify_mycatmoney_pay_success");
                NewNotify.getInstance().sendNotify("notify_mycatmoney_pay_success", mNotifyEntity);
            } else {
                mark = 0;
                showMsg("套餐购买失败");
                Logger.trace("bjob_mb_zf_failed");
            }
        }
    };

    /**
     * Payment runs only when PayConfig.payEnable is set; otherwise an alert is shown. Exceptions
     * thrown while starting Pay58 are caught and logged, so the activity stays open.
     */
    private void recharge() {
        if (PayConfig.payEnable) {
            Logger.d(mTag, "mOrder");
            try {
                Pay58.getInstance().pay58(this, mOrder, callback);// 支付
            } catch (Exception e) {
                e.printStackTrace();
                Logger.d("JobMyCatMoneyPayActivity", "Pay58 has error");
            }
        } else {
            Crouton.makeText(this, getString(R.string.job_payenable), Style.ALERT).show();
        }
    }

    private void showMsg(String msg) {
        if (!StringUtils.isNullOrEmpty(msg)) {
            Crouton.makeText(this, msg, Style.ALERT).show();
        }
    }

    /**
     * Title and message use sum and expiretime parsed by getSubString; pressing OK calls
     * backAlert, which finishes the activity.
     */
    private void resulitAlert() {
        String title = "已购买" + sum + "个喵币";
        String msg = "有效期到:" + expiretime;

        IMAlert alert = IMAlertUtil.createAlert(JobMyCatMoneyPayActivity.this, title, msg,
                getResources().getString(R.string.ok),
                new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View view, int which, Object data) {
                        backAlert();
                    }
                });
        alert.show();
    }

    /**
     * Callers 1 and 2 get RESULT_TALENTS_LIST (6), 3 gets RESULT_LOOK_PICTURE_LIST (7), and 4 to 7
     * get RESULT_RESUME_PUSH (8), with the original intent as data. With no successful payment, or
     * an unknown caller, no result is set before finishing.
     */
    private void backAlert() {
        if (mark == 1) {
            if (fromWhere == FROM_TALENTS_LIST || fromWhere == FROM_RESUME_DATE_VIEW) {
                Intent intent = getIntent();
                setResult(RESULT_TALENTS_LIST, intent);
            } else if (fromWhere == FROM_LOOK_PICTURE_LIST) {
                Intent intent = getIntent();
                setResult(RESULT_LOOK_PICTURE_LIST, intent);
            } else if (fromWhere == FROM_RESUME_LIST || fromWhere == FROM_BATCH_RESUME_LIST
                    || fromWhere == FROM_RESUME_PUSH_VIEW || fromWhere == FROM_RESUME_IMMEDIATE) {
                Intent intent = getIntent();
                setResult(RESULT_RESUME_PUSH, intent);
            }
        }
        finish();
    }

    @Override
    public void onBackClick(View view) {
        // Back first steps back through the WebView's history and only leaves the activity once
        // there is none.
        if (mLoadSharePageWebview != null && mLoadSharePageWebview.canGoBack()) {
            mLoadSharePageWebview.goBack();
        } else {
            backAlert();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is routed to the same logic as the head-bar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (mLoadSharePageWebview != null) {
            // The WebView is detached from its parent before destroy is called on it.
            ViewGroup parent = (ViewGroup) mLoadSharePageWebview.getParent();
            if (parent != null) {
                parent.removeView(mLoadSharePageWebview);
            }
            mLoadSharePageWebview.destroy();
        }
        super.onDestroy();
    }

    /**
     * Opens the coin instructions page in a separate activity, passing its URL and title as
     * extras.
     */
    @Override
    public void onRightBtnClick(View v) {
        Intent intent = new Intent();
        intent.setClass(JobMyCatMoneyPayActivity.this, JobMyCatMoneyCommonActivity.class);
        intent.putExtra("mycatmoney_url", Config.CATMONEY_INSTRUCTIONS);
        intent.putExtra("mycatmoney_title", "喵币说明");
        startActivity(intent);
    }

    @Override
    protected void onResponse(ProxyEntity entity) {
        super.onResponse(entity);
        String action = entity.getAction();
        int errorCode = entity.getErrorCode();

        // Any failed response clears the busy state and shows its data as an alert, whatever the
        // action.
        if (errorCode != 0) {
            setOnBusy(false);
            if (entity.getData() != null) {
                Crouton.makeText(this, entity.getData().toString(), Style.ALERT).show();
            }
        }
        // Handles the catering-open check. Status 0 opens company details with the server message,
        // 1 and 2 only show the message, 3 opens the catering pay page and 4 opens the catering
        // screen; other values do nothing.
        if ("get_catering_open".equals(action)) {
            setOnBusy(false);
            if (entity.getErrorCode() == 0) {
                JobCateringOpenVO vo = (JobCateringOpenVO) entity.getData();
                int state = vo.getStatus();
                switch (state) {
                    case 0:
                        Intent CompanyDetailIntent = new Intent(this, JobCompanyDetailActivity.class);
                        String showMsg = vo.getMsg();
                        CompanyDetailIntent.putExtra("showMsg", showMsg);
                        this.startActivity(CompanyDetailIntent);
                        break;
                    case 1:
                    case 2:
                        String mag = vo.getMsg();
                        showMsg(mag);
                        break;
                    case 3:
                        Intent intent = new Intent(this, JobCateringPayWebActivity.class);
                        intent.putExtra("buy_page_url", JobInterfaceConfig.JOB_CATERING_URL);
                        startActivity(intent);
                        break;
                    case 4:
                        startActivity(new Intent(this, JobCateringActivity.class));
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
