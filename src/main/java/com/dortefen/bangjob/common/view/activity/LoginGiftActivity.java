/*
 * Hosts a web page in a RichWebView under an IMHeadBar, set up entirely from the Intent extras
 * that the static startActivity overloads write and onCreate reads back. onCreate copies the
 * extras into fields before calling initView, so the title, URL and flags are already set when the
 * views are wired and the page is loaded. A close icon finishes the screen. A recharge button
 * fetches a NobleInfo through GetV4NobleInfoTask and opens its page in CommonWebViewActivity. Back
 * presses first walk the web history and finish only when none is left; onDestroy detaches and
 * destroys the web view.
 */
package com.dortefen.bangjob.common.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.noble.task.GetV4NobleInfoTask;
import com.dortefen.bangjob.common.noble.vo.NobleInfo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.jump.webviews.RichWebViewChangePageSimpleImpl;
import com.dortefen.wmda.autobury.WmdaAgent;

import rx.Subscription;

public class LoginGiftActivity extends RxActivity{

    /**
     * Extra keys shared by startActivity, which writes them, and onCreate, which reads them;
     * renaming only one side silently drops the value.
     */
    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_URL = "KEY_URL";
    private static final String KEY_SHOW_CLOSE_BTN = "KEY_SHOW_CLOSE_BTN";
    private static final String KEY_HIDE_TITLE = "KEY_HIDE_TITLE";
    private ImageView closeImageView;
    private TextView  rechargeTextView;
    private IMHeadBar imHeadBar;
    private RichWebView mWebView;
    /**
     * Both flags default to false, the same defaults onCreate uses when the extras are absent.
     */
    private boolean hideTitle = false;
    private boolean showCloseBtn = false;
    private String url;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_gift);

        // With a null Intent every field keeps its default, so url stays null and is passed
        // unchanged to loadUrl.
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra(KEY_TITLE);
            url = intent.getStringExtra(KEY_URL);
            showCloseBtn = intent.getBooleanExtra(KEY_SHOW_CLOSE_BTN, false);
            hideTitle = intent.getBooleanExtra(KEY_HIDE_TITLE, false);
        }

        initView();
    }

    private void initView() {

        imHeadBar = (IMHeadBar) findViewById(R.id.headbar);
        mWebView = (RichWebView) findViewById(R.id.common_operations_web_view);
        // init(this) runs before loadUrl and before the page-change handler is attached further
        // down.
        mWebView.init(this);
        imHeadBar.enableDefaultBackEvent(this);

        closeImageView = (ImageView) findViewById(R.id.close);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                finish();
            }
        });

        // The load starts before the title and visibility are set; a null or empty title leaves
        // whatever title the head bar already has.
        mWebView.loadUrl(url);
        if (!TextUtils.isEmpty(title)) {
            imHeadBar.setTitle(title);
        }

        if (hideTitle) {
            imHeadBar.setVisibility(View.GONE);
        } else {
            imHeadBar.setVisibility(View.VISIBLE);
        }

        // The same head bar whose title was set above is handed to the page-change handler, so
        // page navigation works on that bar.
        mWebView.setChangePageInfoInterface(new RichWebViewChangePageSimpleImpl(imHeadBar));

        rechargeTextView = (TextView) findViewById(R.id.recharge);
        rechargeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Each tap starts a new GetV4NobleInfoTask with the argument "noblesign"; the
                // Subscription is registered through addSubscription from the RxActivity base
                // rather than kept in a field.
                Subscription subs = submitForObservableWithBusy(new GetV4NobleInfoTask("noblesign"))
                        .subscribe(new SimpleSubscriber<NobleInfo>() {
                            @Override
                            public void onNext(NobleInfo nobleInfo) {
                                // A null result opens nothing; otherwise the title and URL from
                                // the NobleInfo go straight to CommonWebViewActivity.
                                if (nobleInfo != null) {
                                    CommonWebViewActivity.startActivity(LoginGiftActivity.this, nobleInfo.getTitle(), nobleInfo.getUrl());
                                }
                            }
                        });
                addSubscription(subs);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Each back press pops one web history entry. The close icon is made visible only when
        // showCloseBtn was requested, and nothing here hides it again.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            if (showCloseBtn) {
                closeImageView.setVisibility(View.VISIBLE);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // The web view is taken out of its parent before destroy() so it is no longer in the
            // view hierarchy when torn down; the null checks cover a view that was never found or
            // never attached.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The shorter overloads pass requestCode -1 and hideTitle false, so they always take the plain
     * startActivity path.
     */
    public static void startActivity(Context context, String title, String url) {
        startActivity(context, title, url, -1, false, false);
    }

    public static void startActivity(Context context, String title, String url, boolean showCloseBtn) {
        startActivity(context, title, url, -1, showCloseBtn, false);
    }

    public static void startActivity(Context context, String title, String url, int requestCode, boolean showCloseBtn, boolean hideTitle) {
        Intent intent = new Intent(context, LoginGiftActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_SHOW_CLOSE_BTN, showCloseBtn);
        intent.putExtra(KEY_HIDE_TITLE, hideTitle);
        // Only a positive requestCode asks for a result, so -1 and 0 both use a plain start. In
        // this branch context must be a BaseActivity, or the cast throws ClassCastException.
        if (requestCode > 0) {
            ((BaseActivity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}
