/*
 * Hosts one web page in a RichWebView under an IMHeadBar title bar, configured only by intent
 * extras that the static startActivity overloads pack. onCreate reads the extras, records a trace
 * event and a stored marker when the URL is one of three fixed pages, then initView wires the web
 * view, head bar and close button and loads the URL. The page can rewrite the title and the
 * right-hand head bar button through the JavaScript callback interface. Back navigation first
 * walks the web view's history and leaves the screen only when no history remains.
 */
package com.dortefen.bangjob.common.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.impush.IMPushInfoVo;
import com.dortefen.bangjob.common.nlogin.LoginHelper;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.bangjob.common.utils.javascript.JavaScriptUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.share.core.Platform;
import com.dortefen.client.share.core.info.OAuthInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 静态H5界面
 */
public class WebViewBaseActivity extends RxActivity implements RichWebView.OnOAuthListener, IMHeadBar.IOnBackClickListener {

    /**
     * Type value that makes the head bar back button also start login before navigating back;
     * onBackClick compares it against currentType.
     */
    public static final int GO_LOGIN_TYPE = 17;

    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_URL = "KEY_URL";
    private static final String KEY_TYPE = "KEY_TYPE";
    private static final String KEY_SHOW_CLOSE_BTN = "KEY_SHOW_CLOSE_BTN";
    private static final String KEY_HIDE_TITLE = "KEY_HIDE_TITLE";

    private ImageView closeImageView;
    private IMHeadBar imHeadBar;
    private RichWebView mWebView;
    private String title;
    private String url;
    /**
     * These defaults apply when the activity starts without an intent. The intent read defaults
     * the type to 0, while the shorter startActivity overloads pass -1, so neither matches
     * GO_LOGIN_TYPE.
     */
    private int currentType = 0;
    private boolean hidetitle = false;
    private boolean showCloseBtn = false;

    public static final String LOCALLOGINCLOSE = "bjob:localLoginClose";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_static_web_view);

        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra(KEY_TITLE);
            url = intent.getStringExtra(KEY_URL);
            currentType = intent.getIntExtra(KEY_TYPE, 0);
            showCloseBtn = intent.getBooleanExtra(KEY_SHOW_CLOSE_BTN, false);
            hidetitle = intent.getBooleanExtra(KEY_HIDE_TITLE, false);
        }

        // For each of three fixed page URLs, logs a numbered trace event and saves under
        // login_guide_push_click_time the value IMPushInfoVo.getCurrentYearMonthDay returns for
        // the matching prefix 1-, 2- or 3-. Any other URL skips this step.
        if ("https://pages.example/mobile/html/zcm/kp.html".equals(url)){
            Logger.trace("bjob_login_guide_push_m_show_1");
            SharedPreferencesUtil.getInstance().setString("login_guide_push_click_time", IMPushInfoVo.getCurrentYearMonthDay("1-"));
        }else if ("https://static.example/crop/m/peipei/html/wx_1471864371.html".equals(url)){
            Logger.trace("bjob_login_guide_push_m_show_2");
            SharedPreferencesUtil.getInstance().setString("login_guide_push_click_time", IMPushInfoVo.getCurrentYearMonthDay("2-"));
        }else if ("https://static.example/crop/m/peipei/html/wx_1471503020.html".equals(url)){
            Logger.trace("bjob_login_guide_push_m_show_3");
            SharedPreferencesUtil.getInstance().setString("login_guide_push_click_time", IMPushInfoVo.getCurrentYearMonthDay("3-"));
        }

        initView();
    }

    private void initView() {
        imHeadBar = (IMHeadBar) findViewById(R.id.headbar);

        mWebView = (RichWebView) findViewById(R.id.common_operations_web_view);
        mWebView.setOnOAuthResponse(this);
        mWebView.init(this);

        imHeadBar.setOnBackClickListener(this);

        closeImageView = (ImageView) findViewById(R.id.close);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                finish();
            }
        });

        mWebView.loadUrl(url);

        // An empty or missing title leaves whatever title the layout already shows.
        if (!TextUtils.isEmpty(title)) {
            imHeadBar.setTitle(title);
        }

        if (hidetitle) {
            imHeadBar.setVisibility(View.GONE);
        } else {
            imHeadBar.setVisibility(View.VISIBLE);
        }

        // Lets the loaded page change the head bar: a new title, a right button label with its
        // click listener, and that button's visibility. An empty right label is ignored, so the
        // previous label and listener stay.
        mWebView.setChangePageInfoInterface(new JavaScriptUtils.ChangePageInfoInterface() {
            @Override
            public void changeTitle(String title) {
                if (imHeadBar != null) {
                    imHeadBar.setTitle(title);
                }
            }

            @Override
            public void initHeaderBarRightText(String rightText, IMHeadBar.IOnRightBtnClickListener listener) {
                if (imHeadBar != null && !TextUtils.isEmpty(rightText)) {
                    imHeadBar.setRightButtonText(rightText);
                    imHeadBar.setOnRightBtnClickListener(listener);
                }
            }

            @Override
            public void setHeaderBarRightTextVisible(int visibility) {
                if (imHeadBar != null) {
                    imHeadBar.setRightButtonVisibility(visibility);
                }
            }
        });
    }

    @Override
    public void onSending(Platform.OAuthType oAuthType) {

    }

    @Override
    public void onCompleted(Platform.OAuthType oAuthType, OAuthInfo oAuthInfo, String redirectUrl, String callback) {

    }

    @Override
    public void onCanceled(Platform.OAuthType oAuthType) {

    }

    @Override
    public void onFailed(Platform.OAuthType oAuthType, String msg) {

    }

    @Override
    public void onBackClick(View v) {
        // Login starts first and back handling still runs afterwards, so with this type the user
        // both gets the login screen and steps back or leaves.
        if (GO_LOGIN_TYPE == currentType) {
            LoginHelper.login(WebViewBaseActivity.this);
        }
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // With page history, one back press goes back one page instead of closing. The close
        // button is then revealed when showCloseBtn was requested, and nothing here hides it
        // again.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            if (showCloseBtn) {
                closeImageView.setVisibility(View.VISIBLE);
            }
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the web view from its parent before destroying it, so the destroyed view is no
        // longer part of the layout.
        if (mWebView != null) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
        }
    }

    /**
     * A positive requestCode launches for a result and requires context to be a BaseActivity, or
     * the cast fails. Zero or a negative value uses a plain start. Example: requestCode 5 calls
     * startActivityForResult(intent, 5).
     */
    public static void startActivity(Context context, String title, @NonNull String url, int requestCode, int type, final boolean showCloseBtn, final boolean hidetitle) {
        Intent intent = new Intent(context, WebViewBaseActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_SHOW_CLOSE_BTN, showCloseBtn);
        intent.putExtra(KEY_HIDE_TITLE, hidetitle);
        if (requestCode > 0) {
            ((BaseActivity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Plain start with the given type, the close button off and the title shown.
     */
    public static void startActivity(Context context, String title, @NonNull String url, int type) {
        startActivity(context, title, url, -1, type, false, false);
    }

    public static void startActivity(Context context, String title, @NonNull String url) {
        startActivity(context, title, url, -1, -1, false, false);
    }

    /**
     * Uses type -1. close decides whether the close button can appear after back navigation inside
     * the page.
     */
    public static void startActivity(Context context, String title, String url, boolean close) {
        startActivity(context, title, url, -1, -1, close, false);
    }
}
