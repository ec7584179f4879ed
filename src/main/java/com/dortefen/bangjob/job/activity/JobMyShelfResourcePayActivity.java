/*
 * Hosts a purchase web page for listing resources and turns links from it into native actions. The
 * page URL comes from the Intent with the uid appended. seturl syncs cookies, loads the page and
 * installs a client that intercepts navigation. A decoded URL containing "buypackage" is parsed by
 * getSubString into an Order, which recharge hands to the payment SDK. A URL containing
 * "bjob:shelfUpSuccess" finishes the activity with RESULT_CODE. The payment callback finishes with
 * RESULT_CODE_WITH_ALERT on success, or shows the error text and stays open on failure. The same
 * buy path can also be entered through the RichWebView operate-listener methods at the end.
 */
package com.dortefen.bangjob.job.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.telnetor.sdk.base.api.Pay58ResultCallback;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.order.Order;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.v2.webviews.ZCMWebViewClient;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.pay.Pay58SDKManager;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.jump.webviews.CookieUtils;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class JobMyShelfResourcePayActivity extends BaseActivity implements IMHeadBar.IOnBackClickListener, RichWebView.OnActivityOperateListener {

    public static final String KEY_FOR_URL = "buy_page_url";
    private String mUrl = "";
    private static final String mBuyUrl = "buypackage";
    private static final String mShelfUpUrl = "bjob:shelfUpSuccess";
    private LinearLayout mErrorLayout;
    private RichWebView mLoadSharePageWebview;
    /**
     * Set after a successful payment, while RESULT_CODE is set after the page reports a successful
     * listing, so the caller can tell the two outcomes apart.
     */
    public static final int RESULT_CODE_WITH_ALERT = 2108;
    public static final int RESULT_CODE = 2109;
    private IMHeadBar mHeadBar;
    /**
     * Built by getSubString and read by recharge, so getSubString must run first for each
     * purchase.
     */
    private Order mOrder;


    private String expiretime = "";  // 过期时间
    private String sum          = "";  // 付款金额
    /**
     * Set to 1 by the payment callback on success and back to 0 on failure.
     */
    private int    mark         = 0;

    private Pay58ResultCallback callback = new Pay58ResultCallback() {
        @Override
        public void pay58ResultCallback(PayResult result) {
            Logger.td(mTag, "结果：" + result);
            // A result code of 0 counts as success; any other code keeps the page open and shows
            // the SDK message, or a default text when the message is empty.
            if (result.result == 0) {
                mark = 1;
                showMsg("支付购买成功", true);
                setResult(RESULT_CODE_WITH_ALERT);
                finish();

            } else { // 支付失败
                mark = 0;
                if (!TextUtils.isEmpty(result.message)) {
                    showMsg(result.message, false);
                } else {
                    showMsg("支付购买失败", false);
                }
            }
        }
    };

    /**
     * Copies the order fields from the decoded link into a new Order, reading each one by name
     * through getVFromJs. The app id, pay source "10", buyer uid and auth cookie come from local
     * state instead. A field missing from the link is stored as an empty string. Each call
     * replaces mOrder, so a later purchase never reuses the previous order. The call also turns
     * off recharge editing in the payment SDK manager.
     */
    public void getSubString(String s) {
        mOrder = new Order();
        mOrder.setParameter("sign", getVFromJs(s, "sign"));
        mOrder.setParameter("orderId", getVFromJs(s, "orderId"));
        mOrder.setParameter("starttime", getVFromJs(s, "starttime"));
        mOrder.setParameter("endtime", getVFromJs(s, "endtime"));
        mOrder.setParameter("appid", ServiceProvider.getService(IProductFlavorConfig.class).getWXiId());
        mOrder.setParameter("payfrom", "10");
        mOrder.setParameter("buyAccountId", UserHelper.getUid());
        mOrder.setParameter("merid", getVFromJs(s, "merid"));
        mOrder.setParameter("orderMoney", getVFromJs(s, "orderMoney"));
        mOrder.setParameter("productName", getVFromJs(s, "productName"));
        mOrder.setParameter("productDesc", getVFromJs(s, "productDesc"));
        mOrder.setParameter("notifyUrl", getVFromJs(s, "notifyUrl"));
        mOrder.setParameter("cookie", UserHelper.getAuth());
        Pay58SDKManager.getInstance().setRechargeEditable(false);

        Logger.td("Order-url:", s);
    }

    /**
     * Returns the text after "key=" up to the next "&", or up to the end of the string. It returns
     * "" when either argument is null or empty, or when the key is absent. Example: for
     * "buypackage?sign=abc&orderId=12" and key "sign", the key is at index 11, the value starts at
     * 16 and the next "&" is at 19, giving "abc". For "orderId" no "&" follows, so the value runs
     * to index 30 and is "12". The first occurrence of the key text anywhere in the string is
     * used.
     */
    private String getVFromJs(String url, String key) {
        String value = "";
        String rtKey;
        int startIndex;
        int endIndex;
        if (StringUtils.isNullOrEmpty(url)) {
            return value;
        }
        if (StringUtils.isNullOrEmpty(key)) {
            return value;
        }
        rtKey = key + "=";
        startIndex = url.indexOf(key, 0);
        // a missing key keeps startIndex negative so no value is taken
        if (startIndex >= 0) {
            startIndex = startIndex + rtKey.length();
        }
        endIndex = url.indexOf("&", startIndex);

        if (startIndex >= 0 && endIndex < 0) {
            endIndex = url.length();
        }
        if (startIndex >= 0 && endIndex >= 0) {
            value = url.substring(startIndex, endIndex);
        }
        return value;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);

        mHeadBar = (IMHeadBar) findViewById(R.id.job_kzpay_web_headbar);
        mUrl = getIntent().getStringExtra(KEY_FOR_URL);
        // Appending with "?" expects the passed URL to carry no query string yet.
        mUrl += "?uid=" + UserHelper.getUid();

        mHeadBar.setTitle("购买上架");

        mErrorLayout = (LinearLayout) findViewById(R.id.job_kzpay_error_layout);

        // Tapping the error layout reaches onClick, which reloads the page.
        mErrorLayout.setOnClickListener(this);

        if (StringUtils.isNullOrEmpty(mUrl)) {
            return;
        }

        mLoadSharePageWebview = (RichWebView) findViewById(R.id.job_kzpay_web_webview);
        mLoadSharePageWebview.init(this);

        // Must run after init above, because seturl loads into the web view and replaces its
        // client.
        seturl();
        mHeadBar.setOnBackClickListener(this);
    }

    private void seturl() {
        // Cookies are synced before loadUrl, so the first request already sees them.
        CookieUtils.synCookies();
        mLoadSharePageWebview.loadUrl(mUrl);
        mLoadSharePageWebview.setWebViewClient(new ZCMWebViewClient() {
            // Set by onReceivedError and consumed by the next onPageFinished, which then swaps the
            // page for the error layout and clears the flag.
            private boolean isError = false;

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String decodeURL = "";

                try {
                    // Decoding first lets the markers match even when the link arrives
                    // percent-encoded; if decoding fails, returning false leaves the web view to
                    // load the URL itself.
                    decodeURL = URLDecoder.decode(url, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();

                    return false;
                }

                // Returning true stops the web view from navigating to the buy link, and the
                // native payment flow runs instead.
                if (decodeURL.contains(mBuyUrl)) {
                    getSubString(decodeURL);
                    recharge();
                    return true;
                }

                if (decodeURL.contains(mShelfUpUrl)) {
                    showMsg("上架成功", true);
                    setResult(RESULT_CODE);
                    finish();
                    return true;
                }

                return false;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The busy indicator covers the span from page start to onPageFinished.
                setOnBusy(true);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setOnBusy(false);

                if (isError) {
                    mLoadSharePageWebview.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.VISIBLE);
                    isError = false;
                } else {
                    mLoadSharePageWebview.setVisibility(View.VISIBLE);
                    mErrorLayout.setVisibility(View.GONE);
                }
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isError = true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.job_kzpay_error_layout) {
            // Only the error layout is handled; reload retries the page that failed.
            mLoadSharePageWebview.reload();
        }
    }


    private void recharge() {
        Logger.td(mTag, "mOrder：" + mOrder);
        try {
            // Exceptions from the SDK are caught and logged, so a failed launch leaves the page
            // open with no result set.
            Pay58SDKManager.getInstance().pay58Recharge(this, mOrder, callback, null);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.td("JobMyShelfResourcePayActivity", "Pay88 has error");

        }
    }

    /**
     * Null or empty messages are dropped; flag chooses between the two toast types, and callers
     * pass true for success texts.
     */
    private void showMsg(String msg, boolean flag) {
        if (!StringUtils.isNullOrEmpty(msg)) {
            if (flag) {
                IMCustomToast.makeText(this, msg, 1).show();
            } else {
                IMCustomToast.makeText(this, msg, 2).show();
            }
        }
    }

    @Override
    public void onBackClick(View view) {
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key closes the activity directly instead of stepping through web history;
            // returning true consumes the event.
            onBackClick(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onDestroy() {
        if (mLoadSharePageWebview != null) {
            // The web view is detached from its container before destroy(), as in the other web
            // pages.
            ViewGroup mWebViewContainer = (ViewGroup) mLoadSharePageWebview.getParent();
            if (mWebViewContainer != null) {
                mWebViewContainer.removeView(mLoadSharePageWebview);
            }
            mLoadSharePageWebview.destroy();
        }
        super.onDestroy();
    }


    @Override
    public Boolean onContainKey(String url) {
        // Requires exact equality with "buypackage", unlike the contains match in
        // shouldOverrideUrlLoading.
        return url.equals(mBuyUrl);
    }

    @Override
    public void onOperate(String key, String url) {
        // Runs the same build-order-then-pay sequence as an intercepted buy link.
        if (key.equals(mBuyUrl)) {
            getSubString(url);
            recharge();

        }
    }
}
