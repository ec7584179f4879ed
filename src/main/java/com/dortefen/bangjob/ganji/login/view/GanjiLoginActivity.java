/*
 * Shows a web login page in a progress WebView and watches each navigation for a callback address
 * that carries a token. When that callback arrives, getLoginToken stores the state and token in
 * fields, and getLoginGanjiUserInfo chains two tasks: token verification, which yields an
 * SSCodeVO, then the user-info task. The result is delivered on the main thread. On success the
 * activity records the login, opens the main interface, posts a bus event and finishes. On error
 * it clears web cookies and shows an alert whose only button finishes the activity.
 */
package com.dortefen.bangjob.ganji.login.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangbang.uicomponents.v2.webviews.ZCMProgressWebView;
import com.dortefen.bangbang.uicomponents.v2.webviews.ZCMWebViewClient;
import com.dortefen.bangjob.ganji.common.api.GanjiZhaocaimaoApi;
import com.dortefen.bangjob.ganji.common.view.activity.GanjiMainInterfaceActivity;
import com.dortefen.bangjob.ganji.login.GanjiLoginHelper;
import com.dortefen.bangjob.ganji.login.task.GanjiGetUserJobInfoTask;
import com.dortefen.bangjob.ganji.login.task.GanjiGetVerifyTokenTask;
import com.dortefen.bangjob.ganji.login.utils.GanJiPassportUrlHelper;
import com.dortefen.bangjob.ganji.login.vo.SSCodeVO;
import com.dortefen.client.framework.jump.webviews.CookieUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class GanjiLoginActivity extends RxActivity {
    private IMHeadBar mHeader;
    private ZCMProgressWebView mWebView;

    /**
     * Both start empty and are filled by getLoginToken from the callback URL; token is then read
     * by getLoginGanjiUserInfo.
     */
    private String token = "";
    private String state = "";

    private GanjiZhaocaimaoApi userApi;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ganji_login);

        // initView must run before initListener, because initListener uses mHeader, which is
        // assigned in initView.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mHeader = (IMHeadBar) findViewById(R.id.ganji_login_header);
        mWebView = (ZCMProgressWebView) findViewById(R.id.login_ganji_webview);
        mWebView.loadUrl(GanJiPassportUrlHelper.getLoginUrl());
        mWebView.setWebViewClient(new ZCMWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean handledUrl = false;
                String response;
                try {
                    // Decoding first means the prefix check and parameter parsing see the decoded
                    // text rather than percent-escapes.
                    response = URLDecoder.decode(url, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return handledUrl;
                }
                // Short-circuit order means the token is only parsed when the prefix matches, and
                // the user-info request starts only if a token segment was found.
                if (response.startsWith("https://login.example/login/getuidsscode")
                        && getLoginToken(response)) {
                    getLoginGanjiUserInfo();
                    handledUrl = true;
                }
                return handledUrl;
            }
        });
    }

    /**
     * Splits the query on "&" and keeps the values of the state= and token= segments, so
     * "...?state=a&token=b" gives state "a", token "b" and returns true. A later duplicate segment
     * overwrites an earlier one. A bare "token=" still returns true with an empty token. With no
     * "?", indexOf gives -1, so substring(0) scans the whole string.
     */
    private boolean getLoginToken(String response) {
        boolean isTokenSuccess = false;
        try {
            int label_index = response.indexOf("?");
            String target = response.substring(label_index + 1);
            String[] strings = target.split("[&]");
            for (String temp : strings) {
                if (temp.startsWith("state=")) {
                    state = temp.substring("state=".length());
                } else if (temp.startsWith("token=")) {
                    token = temp.substring("token=".length());
                    isTokenSuccess = true;
                }
            }

            System.out.println("ganjiLogin &&&&&&&& state=" + state);
        } catch (Exception e) {

        }
        return isTokenSuccess;
    }

    private void getLoginGanjiUserInfo() {
        // The verification result feeds straight into the user-info task through flatMap, so the
        // second request runs only after the first emits, and an error from either reaches the
        // same onError.
        Subscription sp = new GanjiGetVerifyTokenTask(token).exeForObservable()
                .flatMap(new Func1<SSCodeVO, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(SSCodeVO sscodeVO) {
                        return new GanjiGetUserJobInfoTask(sscodeVO).exeForObservable();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        super.onNext(aVoid);
                        GanjiLoginHelper.loginSuccess();
                        GanjiMainInterfaceActivity.start(GanjiLoginActivity.this);
                        RxBus.getInstance().postEmptyEvent("ganji_login_success");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // 登录失败时，首先清除掉相关的cookies
                        CookieUtils.clearWebCookie();
                        // The default message is replaced only when the error is an ErrorResult
                        // with a non-empty message.
                        String response = "赶集登录失败，请稍后再试~";
                        if (e instanceof ErrorResult && !StringUtils.isNullOrEmpty(((ErrorResult) e).getMsg())) {
                            response = ((ErrorResult) e).getMsg();
                        }
                        IMAlert.Builder builder = new IMAlert.Builder(GanjiLoginActivity.this);
                        builder.setTitle(response);
                        builder.setEditable(false);
                        builder.setPositiveButton("确定", new IMAlert.IOnClickListener() {
                            @Override
                            public void onClick(View v, int tag) {
                                finish();
                            }
                        });

                        IMAlert imAlert = builder.create();
                        // Made non-cancelable so the positive button, which finishes the activity,
                        // is the only way to dismiss it.
                        imAlert.setCancelable(false);
                        imAlert.show();
                    }
                });
        // The subscription is handed to RxActivity through addSubscription rather than being kept
        // here.
        addSubscription(sp);
    }

    /**
     * Static launcher; the intent carries no extras, since the login page URL comes from
     * GanJiPassportUrlHelper.
     */
    public static void startLoginActivity(final Activity fromActivity) {
        Intent intent = new Intent(fromActivity, GanjiLoginActivity.class);
        fromActivity.startActivity(intent);
    }

    private void initListener() {
        mHeader.setOnBackClickListener(new IMHeadBar.IOnBackClickListener() {
            @Override
            public void onBackClick(final View view) {
                GanjiLoginActivity.this.finish();
            }
        });
    }

    private void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before destroy() is called on it.
        if (mWebView != null) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
        }
    }
}
