/*
 * Activity that shows a web page in a RichWebView, with the URL taken from the launch intent and
 * extended with the user's uid and the app version code. The page can ask the activity to act
 * through onContainKey and onOperate, which open the job list, the company detail page or the job
 * publish flow. Back presses from the head bar or the hardware key set a result and finish, and
 * onDestroy tears the web view down.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.module.job.publish.common.JobCheckPublishHelper;

public class JobMyCatMoneyGetActivity extends RxActivity implements IMHeadBar.IOnBackClickListener, View.OnClickListener, RichWebView.OnActivityOperateListener {

    public static final String KEY_FOR_URL = "buy_page_url";
    public static final int RESULT_MYCATPAY = 1;

    private RichWebView mLoadSharePageWebview;
    private String mUrl = "";
    private IMLinearLayout mErrorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kzpay_web);
        IMHeadBar bar = (IMHeadBar) findViewById(R.id.job_kzpay_web_headbar);

        mUrl = getIntent().getStringExtra(KEY_FOR_URL);
        // For example, an extra of ".../pay" becomes ".../pay?uid=<uid>&mversion=<versionCode>".
        mUrl += "?uid=" + User.getInstance().getUid() + "&mversion=" + AndroidUtil.getVersionCode(this);
        bar.setTitle("获得简历点");

        mErrorLayout = (IMLinearLayout) findViewById(R.id.job_web_error_layout);
        mErrorLayout.setOnClickListener(this);

        if (StringUtils.isNullOrEmpty(mUrl)) {
            return;
        }

        mLoadSharePageWebview = (RichWebView) findViewById(R.id.job_kzpay_web_webview);
        // init receives this activity, which also implements
        // RichWebView.OnActivityOperateListener.
        mLoadSharePageWebview.init(this);

        mLoadSharePageWebview.setRichWebErrorLayout(mErrorLayout);
        mLoadSharePageWebview.loadUrl(mUrl);
        bar.setOnBackClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page reloads on every resume, including the first one right after onCreate has
        // already loaded it, so returning from the company or publish screens shows it again
        // freshly loaded.
        if (mLoadSharePageWebview != null) {
            mLoadSharePageWebview.loadUrl(mUrl);
        }
    }

    @Override
    protected void onResponse(ProxyEntity entity) {
        setOnBusy(false);
        // Responses that arrive after destruction are ignored; otherwise a non-zero error code
        // shows the returned data as a toast, and a null payload shows nothing.
        if (isDestroyed) {
            return;
        }
        if (entity.getErrorCode() != 0) {
            if (entity.getData() != null) {
                IMCustomToast.makeText(JobMyCatMoneyGetActivity.this,
                        entity.getData().toString(), 2).show();
            }
        }
    }

    @Override
    public void onBackClick(View v) {
        // The result hands back the launching intent unchanged, with RESULT_MYCATPAY as its code.
        setResult(RESULT_MYCATPAY, getIntent());
        finish();
    }

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, JobMyCatMoneyGetActivity.class);
        intent.putExtra(JobMyCatMoneyGetActivity.KEY_FOR_URL, url);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key takes the same path as the head bar button and is consumed.
            onBackClick(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (mLoadSharePageWebview != null) {
            // The web view is detached from its parent before destroy(), so it is out of the view
            // hierarchy while it is torn down.
            final ViewGroup parent = (ViewGroup) mLoadSharePageWebview.getParent();
            if (parent != null) {
                parent.removeView(mLoadSharePageWebview);
            }
            mLoadSharePageWebview.destroy();
        }
        super.onDestroy();
    }

    @Override
    public Boolean onContainKey(String key) {
        // Only these three keys are claimed, and each matches one branch of onOperate.
        return key.equals("bjob:joblist") || key.equals("bjob:company") || key.equals("bjob:publish");
    }

    @Override
    public void onOperate(String key, String value) {
        if (key.equals("bjob:joblist")) {
            // The shared JobCache skip path is set before the main screen starts; CLEAR_TOP drops
            // any activities above an existing main-screen instance.
            JobCache.getInstance().mainAcitivtySkipPath = "management_job";
            Intent intent = new Intent();
            intent.setClass(JobMyCatMoneyGetActivity.this, JobMainInterfaceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (key.equals("bjob:company")) {
            startActivity(new Intent(JobMyCatMoneyGetActivity.this, JobCompanyDetailActivity.class));
            ZCMTrace.trace(pageInfo(), "bjob_hdmb_qwsqy_click");
        } else if(key.equals("bjob:publish")){
            // Publish is traced before its helper starts loading, whereas company is traced after
            // its screen is started.
            ZCMTrace.trace(pageInfo(), "bjob_hdmb_qfb_click");
            new JobCheckPublishHelper(this, pageInfo(), "SourceJobMyCatMoneyGet").jobPublishLoadData();
        }
    }
}
