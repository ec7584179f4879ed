/*
 * Hosts a web page for buying or describing the fast-hire service, loading the URL from the
 * KEY_FOR_URL extra with the user's uid appended. When the page reports a successful payment, the
 * screen asks JobPublishSelectorProxy for the licence state, and onResponse opens
 * JobKZPaySuccessActivity in the matching mode. Links containing the publish marker make the proxy
 * load publish permissions; the reply opens the publish screen when orders remain, or another
 * instance of this activity on a purchase or introduction page. Each onResume reloads the page and
 * flags that web history be cleared once the load finishes, so back then leaves the screen.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.telnetor.sdk.order.Order;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.bangjob.common.pay.Pay58SDKResult;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.javascript.JavaScriptUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.bangjob.job.model.vo.PublishAuthorityVO;
import com.dortefen.bangjob.job.proxy.JobPublishSelectorProxy;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/*
 * 快招进入h5支付页
*/
public class JobKZPayWebActivity extends RxActivity implements IMHeadBar.IOnRightBtnClickListener{
    private IMHeadBar mHeadBar;
    private RichWebView mLoadSharePageWebview;
    /**
     * Kept after loading because onResume reloads it and onResponse checks its prefix.
     */
    private String mUrl = "";
    private Order mOrder;
    //判断页面加载完成后是否需要清除H5页的返回栈里面所有的历史地址链接
    private boolean isClearHistory = false;

    private JobPublishSelectorProxy selectorProxy;

    //标题栏是否显示右侧按钮
    public static final int TYPE_RIGHTBUTTON_VIEW = 1;
    public static final int TYPE_NORIGHTBUTTON_VIEW = 2;
    public static final String KEY_FOR_URL = "buy_page_url";
    private static final String mCompanyUrl = "bjob:company";
    private static final String mPublishUrl = "58bangbang:publish";
    private static final String mValidateUrl = "58bangbang:validate";
    private IMLinearLayout mErrorLayout;
    private int from;
    //to: 1 快速支付页  2 服务介绍页
    private int to;
    /**
     * Picks the right-button text: TYPE_PAY shows "继续购买", TYPE_INTRODUCTION clears it.
     */
    private int type = TYPE_NORIGHTBUTTON_VIEW;
    public static final int FROM_PUBLISH = 1;
    public static final int TYPE_PAY = 1;
    public static final int TYPE_INTRODUCTION = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        initView();
        initDate();
    }

    private void initView() {
        mHeadBar = (IMHeadBar)this.findViewById(R.id.job_kzpay_web_headbar);
        mErrorLayout =(IMLinearLayout) this.findViewById(R.id.job_kzpay_error_layout);
        mLoadSharePageWebview = (RichWebView) this.findViewById(R.id.job_kzpay_web_webview);
        // The rich web view is given itself and the error layout so it can show that layout when
        // loading fails.
        mLoadSharePageWebview.setRichWebView(mLoadSharePageWebview, mErrorLayout);
        type = getIntent().getIntExtra("type", TYPE_NORIGHTBUTTON_VIEW);
        // to and from keep their default 0 when the extra is absent, and then none of the
        // to-specific trace events is sent.
        if(getIntent().hasExtra("to")){
            to = getIntent().getIntExtra("to", 0);
        }
        if(getIntent().hasExtra("from")){
            from = getIntent().getIntExtra("from", 0);
        }
        if(to == 1){
            Logger.trace("bjob_kz_fastpay", "", "from", "" + from );
        }else if(to == 2){
            Logger.trace("bjob_kz_serviceintroduce", "", "from",  "" + from );
        }
        if(type == TYPE_PAY){
            mHeadBar.setRightButtonText("继续购买");
        }else if(type == TYPE_INTRODUCTION){
            mHeadBar.setRightButtonText("");
        }
        mHeadBar.setOnBackClickListener(new IMHeadBar.IOnBackClickListener() {
            @Override
            public void onBackClick(View view) {
                onBackPressed();
            }
        });
        mHeadBar.setOnRightBtnClickListener(this);
        mLoadSharePageWebview.init(this);
    }

    private void initDate(){
        mUrl = getIntent().getStringExtra(KEY_FOR_URL);
        // The uid is appended as a query string with "?", so the URL passed in is expected to
        // carry no query of its own.
        mUrl = mUrl + "?uid=" + User.getInstance().getUid();
        if(!StringUtils.isNullOrEmpty(mUrl)){
            //添加与H5交互的接口
            selectorProxy = new JobPublishSelectorProxy(getProxyCallbackHandler(), this);
            mLoadSharePageWebview.setPay58ResultCallback(new JavaScriptUtils.PayCallBackByOrderInterface() {
                @Override
                public void pay58ResultCallback(Pay58SDKResult payResult, Order order) {
                    if (to == 1){
                        Logger.trace("bjob_kz_fastpay_pay", "", "from",  "" + from);
                    }else if(to == 2){
                        Logger.trace("bjob_kz_serviceintroduce_pay", "", "from",  "" + from );
                    }
                    // A result code of 0 means the payment succeeded; the busy state set here
                    // stays until onResponse receives the licence reply.
                    if (payResult.resultCode == 0){
                        //支付成功之后的相应操作加在这里
                        setOnBusy(true);
                        Logger.trace("bjob_kz_zf_success");
                        //支付成功后，查询执照认证状态
                        selectorProxy.getVerifiedlicense();
                        // Lets other screens subscribed on RxBus to this event name react to the
                        // completed purchase.
                        RxBus.getInstance().postEmptyEvent("interviewer_invite_success");
                        if (to == 1){
                            Logger.trace("bjob_kz_fastpay_pay_success", "", "from",  "" + from );
                        }else if(to == 2){
                            Logger.trace("bjob_kz_serviceintroduce_pay_success", "", "from", "" + from );
                        }
                    }else{
                        Logger.trace("bjob_kz_zf_failed");
                        showMsg("支付失败", 3);
                    }
                }
            });

            mLoadSharePageWebview.setOverrideUrlInterface(new MyOverrideUrlInterface());
            mLoadSharePageWebview.loadUrl(mUrl);
            // Clears the back stack only on the finish of the reload started in onResume, using
            // the flag that onResume sets.
            mLoadSharePageWebview.setWebViewClientListener(new RichWebView.WebViewClientListener() {
                @Override
                public void onPageFinished(WebView webView, String url) {
                    if(isClearHistory){
                        isClearHistory = false;
                        mLoadSharePageWebview.getOrignalWebView().clearHistory();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed(){
        if(to == 1){
            Logger.trace("bjob_kz_fastpay_back", "", "from",  "" + from );
        }else if(to == 2){
            Logger.trace("bjob_kz_serviceintroduce_back", "", "from",  "" + from );
        }
        // Back first walks the web view's own history and leaves the activity only when there is
        // nothing to go back to.
        if(mLoadSharePageWebview.canGoBack()){
            mLoadSharePageWebview.goBack();
        } else{
            super.onBackPressed();
        }
    }
    @Override
    protected void onResume(){
        super.onResume();
        // onResume also runs right after onCreate, so every time the screen comes to the front the
        // page is reloaded from mUrl, which also resets it after returning from a screen started
        // here.
        if(mLoadSharePageWebview != null){
            mLoadSharePageWebview.loadUrl(mUrl);
            isClearHistory = true;
        }
    }

    @Override
    public void onRightBtnClick(View view) {
        //继续购买
        Logger.trace("bjob_continue_buybtn_click");
        // Opens a fresh instance on the purchase page in introduction mode, so that copy shows no
        // right-button text.
        Intent intent = new Intent(this, JobKZPayWebActivity.class);
        intent.putExtra(JobKZPayWebActivity.KEY_FOR_URL, Config.KZPAY_URL);
        intent.putExtra("type", JobKZPayWebActivity.TYPE_INTRODUCTION);
        startActivity(intent);
    }

    @Override
    protected void onResponse(ProxyEntity proxyEntity) {
        setOnBusy(false);
        // A reply that arrives after destruction is dropped after clearing the busy state, so no
        // screen is started from a closed activity.
        if (isDestroyed)
            return;
        String action = proxyEntity.getAction();
        int code = proxyEntity.getErrorCode();
        if (action.equals("show_kz_verifiedlicense_action")) {
            Intent intent = new Intent(this, JobKZPaySuccessActivity.class);
            // Only a successful reply with the string "false" selects the licence-needed mode; any
            // other string, and any error code, opens the success page in the no-licence mode.
            switch(code){
                case 0:
                    String result = (String) proxyEntity.getData();
                    if (result.equals("false")) {
                        intent.putExtra("from", JobKZPaySuccessActivity.NEED_VERIFIEDLICENSE_VIEW);
                    }else{
                        intent.putExtra("from", JobKZPaySuccessActivity.NONEED_VERIFIEDLICENSE_VVIEW);
                    }
                    break;
                default:
                    intent.putExtra("from", JobKZPaySuccessActivity.NONEED_VERIFIEDLICENSE_VVIEW);
                    break;
            }
            startActivity(intent);
            // This screen closes behind the success page only when it was showing the purchase
            // page, e.g. a page opened on KUAIZHAO_NEW_INTRODUCE_URL stays in the back stack.
            if(mUrl.startsWith(Config.KZPAY_URL)){
                finish();
            }
        }else if(action.equals("show_job_publish_selector_action")){
            if(code != 0){
                if(null != proxyEntity.getData()) {
                    Crouton.makeText(this, proxyEntity.getData().toString(), Style.ALERT).show();
                }
            }else{
                PublishAuthorityVO authorityVO = (PublishAuthorityVO)proxyEntity.getData();
                // With at least one order left the publish screen opens with state 0 and the order
                // count; with none, the user is sent to the purchase page if hasKZOrder is set,
                // otherwise to the new-user introduction page, and in both cases this screen
                // closes.
                if(authorityVO.orderNumber > 0){
                    Intent intent = new Intent(this, JobKZPublishActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("state", 0);
                    b.putSerializable("orders", authorityVO.orderNumber);
                    intent.putExtras(b);
                    startActivity(intent);
                    finish();
                }else{
                    Intent intent = new Intent(this, JobKZPayWebActivity.class);
                    intent.putExtra(JobKZPayWebActivity.KEY_FOR_URL, authorityVO.hasKZOrder ?  Config.KZPAY_URL :Config.KUAIZHAO_NEW_INTRODUCE_URL );
                    intent.putExtra("type", JobKZPayWebActivity.TYPE_INTRODUCTION);
                    startActivity(intent);
                    finish();
                }

            }
        }
    }

    @Override
    public void onDestroy(){
        // The proxy is released before the activity is torn down, and the web view is removed from
        // its parent before it is destroyed.
        if(selectorProxy != null){
            selectorProxy.destroy();
        }
        super.onDestroy();
        if(mLoadSharePageWebview != null){
            ViewGroup mParent = (ViewGroup)mLoadSharePageWebview.getParent();
            if(mParent != null){
                mParent.removeView(mLoadSharePageWebview);
            }
            mLoadSharePageWebview.destroy();
        }
    }
    /**
     * Decodes each requested URL as UTF-8 and matches the markers by substring; returning true
     * consumes the load, false lets the web view open the URL itself, which is also what happens
     * when decoding fails.
     */
    public class MyOverrideUrlInterface implements JavaScriptUtils.OverrideUrlInterface{
        @Override
        public boolean shouldOverrideUrlLoading(String url) {
            String newUrl = "";
            try {
                newUrl = URLDecoder.decode(url,"utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return false;
            }
            // The publish marker is tested before the company marker, so a URL holding both starts
            // the publish-permission request.
            if(newUrl.contains(mPublishUrl)){
                //设置成忙，然后获取职位发布的权限
                setOnBusy(true);
                selectorProxy.loadData();
                return true;
            }else if(newUrl.contains(mCompanyUrl)){
                //跳转公司详情页
                JobKZPayWebActivity.this.startActivity(new Intent(JobKZPayWebActivity.this, JobCompanyDetailActivity.class));
                return true;
            }else{
                return false;
            }
        }
    }
}
