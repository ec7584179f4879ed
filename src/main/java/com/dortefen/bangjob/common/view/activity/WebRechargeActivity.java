/*
 * Hosts a recharge web page in a RichWebView and registers its JavaScript interface under "app".
 * File access is disabled in the WebView. showRecharge takes a JS request, keeps it, and starts a
 * Pay58 recharge with an order built from the current user. The shared callback answers that
 * request's session with "0" when the result is 0 and then reloads the start page. It answers "1"
 * for any other result, and showRecharge also answers "1" if starting the payment throws. The head
 * bar back button and the hardware Back key both step back through web history before closing.
 */
package com.dortefen.bangjob.common.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import com.telnetor.sdk.base.api.Pay58ResultCallback;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.order.Order;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.pay.Pay58SDKManager;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.jump.webviews.javascript.JSCmdReq;
import com.dortefen.client.framework.jump.webviews.javascript.JSCmdResp;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.wand.spi.android.ServiceProvider;

public class WebRechargeActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    /**
     * Holds the last payment result code as a string. It stays "" until the first callback and is
     * read through getResult.
     */
    private String mResult = "";
    private RichWebView mWebView;

    String url = "https://paycenter.example/wapaccount?payfrom=10&platfrom=app&newapp=1";

    /**
     * Set by showRecharge before each payment, and the callback replies to this request's session.
     * A newer showRecharge call replaces the request, so later replies go to the newer session.
     */
    private JSCmdReq currentJsCommand;
    private Pay58ResultCallback callback = new Pay58ResultCallback() {
        @Override
        public void pay58ResultCallback(PayResult result) {
            if (result.result == 0) {
                mWebView.sendCmdToJs(new JSCmdResp(currentJsCommand.getSessionId(), "0"));
                mWebView.loadUrl(url);
            } else {
                mWebView.sendCmdToJs(new JSCmdResp(currentJsCommand.getSessionId(), "1"));
            }
            // The stored code is the raw number turned into a string, so a result of 0 is stored
            // as "0".
            mResult = result.result + "";
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rechange);

        IMHeadBar headbar = findViewById(R.id.my_money_headbar);
        headbar.setOnBackClickListener(this);
        mWebView = findViewById(R.id.webView);
        mWebView.init(this);
        mWebView.addJavascriptInterface("app");

        WebSettings settings = mWebView.getOrignalWebView().getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setAllowFileAccess(false);
        // The two file-URL access setters exist only from API level 16, so older systems skip
        // them.
        if (Build.VERSION.SDK_INT >= 16) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        mWebView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the activity's resume and pause to the underlying WebView so it resumes and
        // pauses its processing along with the screen.
        if (mWebView != null) {
            mWebView.getOrignalWebView().onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.getOrignalWebView().onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    public void showRecharge(JSCmdReq req, String account_type, String amount) {
        currentJsCommand = req;
        Logger.td(this.getTag(), "showRecharge...", currentJsCommand.getArgs(), account_type);
        try {
            // If building the order or starting the SDK throws, the catch sends "1" to the same
            // session, so the page still gets an answer.
            Pay58SDKManager.getInstance().pay58Recharge(this, generateOrder(account_type, amount), callback, null);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.td("JobBuyResumePackageActivity", "Pay58 has error");
            mWebView.sendCmdToJs(new JSCmdResp(req.getSessionId(), "1"));
        }
    }

    public String getResult() {
        return mResult;
    }

    /**
     * Fills the order's parameters from the flavor config and the logged-in user's uid and auth.
     * It also turns on editable recharge in the shared Pay58SDKManager each time an order is
     * built.
     */
    private Order generateOrder(String account_type, String amount) {
        Order order = new Order();
        order.setParameter("appid", ServiceProvider.getService(IProductFlavorConfig.class).getWXiId());
        order.setParameter("productName", "示例平台账户充值");
        order.setParameter("productDesc", "示例平台账户充值");
        order.setParameter("buyAccountId", UserHelper.getUid());
        order.setParameter("payfrom", "10");
        order.setParameter("cookie", UserHelper.getAuth());
        order.setParameter("accountType", account_type);
        order.setParameter("newBalance", String.valueOf(true));
        Pay58SDKManager.getInstance().setRechargeEditable(true);
        return order;
    }

    @Override
    public void onBackClick(View v) {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            // Returning true consumes Back, so the default handling never closes the activity
            // while the web view can still go back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts the screen with no extras, since the page URL is fixed in the field above.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, WebRechargeActivity.class);
        context.startActivity(intent);
    }

}
