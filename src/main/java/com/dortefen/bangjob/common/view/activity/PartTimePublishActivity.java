package com.dortefen.bangjob.common.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.activity.PTPublishSuccessActivity;
import com.dortefen.bangjob.job.proxy.JobPublishSelectorProxy;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.viewinjector.view.annotation.ContentView;
import com.dortefen.client.core.viewinjector.view.annotation.ViewInject;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;

@ContentView(R.layout.activity_job_comm_web)
public class PartTimePublishActivity extends BaseActivity implements IMHeadBar.IOnBackClickListener,RichWebView.OnActivityOperateListener {

    private final static String TAG = "PartTimePublishActivity";

    private String url;

    private JobPublishSelectorProxy selectorProxy;

    public static final String PARAM_URL = "param_url";

    private boolean iSNewUserActivity = false;

    @ViewInject(R.id.headBar)
    private IMHeadBar headBar;
    @ViewInject(R.id.webView)
    private RichWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        url = intent.getStringExtra(PARAM_URL);

        headBar.setTitle("发布兼职职位");
        headBar.setOnBackClickListener(this);
        webView.init(this);
        //等bridge初始化好了、再loadurl
        if (!StringUtils.isNullOrEmpty(url)) {
            // The suffix is joined with "&", so the URL is expected to already carry a query
            // string: "...?a=1" becomes "...?a=1&os=android". An empty or missing URL loads
            // nothing.
            StringBuilder sb = new StringBuilder(url);
            sb.append("&os=android");
            webView.ppuLoadUrl(sb.toString());
        }
        // This flag only controls tracing here, on show and on publish success.
        iSNewUserActivity = intent.getBooleanExtra("new_user_operate_act_flag",false);
        if(iSNewUserActivity){
            ZCMTrace.trace("bjob_new_user_activity_publish_show","1");
        }

    }

    @Override
    public void onBackClick(View v) {
        goBack();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * The head-bar back and system back both step back through the page history first, and close
     * the screen only when no earlier page is left.
     */
    private void goBack() {
        if (webView.getOrignalWebView().canGoBack()) {
            webView.getOrignalWebView().goBack();
        }else{
            finish();
        }
    }

    @Override
    public Boolean onContainKey(String key) {
        // This is the only key intercepted, and onOperate acts on this key alone.
        return key.equals("bjob:jzpublishsuccess");
    }

    @Override
    public void onOperate(String key, String url) {
        if(key.equals("bjob:jzpublishsuccess")){

            Logger.td(TAG, "onOperate: url = " + url);
            // The job id is the second "_"-separated segment: "x_123" gives subUrl[1] = "123".
            String[] subUrl = url.split("_");

            selectorProxy = new JobPublishSelectorProxy(this.getProxyCallbackHandler(), this);
            selectorProxy.jzPostCallback();

            if(iSNewUserActivity){
                ZCMTrace.trace("bjob_new_user_activity_publish_succeed","1");

            }

            Intent intent = new Intent(this, PTPublishSuccessActivity.class);
            // The job id is passed only when that segment is non-empty.
            if (subUrl.length > 1 && !StringUtils.isNullOrEmpty(subUrl[1])) {
                intent.putExtra("jobid", subUrl[1]);
            }
            startActivity(intent);

            JobUserInfo jobUserInfo = JobUserInfo.getInstance();
            if (null != jobUserInfo) {
                jobUserInfo.setHasEffectJob(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        iSNewUserActivity = false;
    }
}
