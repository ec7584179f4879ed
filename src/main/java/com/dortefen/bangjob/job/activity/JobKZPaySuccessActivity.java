/*
 * Post-payment screen with two modes picked by the "from" extra: licence verification needed (1)
 * or not needed (2, the default). In mode 1 the main button opens JobVerifyLicenseActivity for a
 * result; a RESULT_OK carrying a non-zero "action" switches the screen to mode 2 and loads publish
 * permissions at once. In mode 2 the main button loads the same data through
 * JobPublishSelectorProxy, and onResponse shows the publish pop-up from it. The back key and the
 * header's right button both finish the screen.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.proxy.JobPublishSelectorProxy;
import com.dortefen.bangjob.job.utils.JobPublishPopWinUtils;
import com.dortefen.cf.view.annotation.ContentView;
import com.dortefen.cf.view.annotation.ViewInject;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 快招支付成功页
 *
 */
@ContentView(R.layout.job_kzpay_success_activity)
public class JobKZPaySuccessActivity extends BaseActivity implements
        View.OnClickListener, IMHeadBar.IOnRightBtnClickListener {

    @ViewInject(R.id.job_kzpay_next_button)
    private IMButton searchButton;

    @ViewInject(R.id.job_success_kzpay_headbar)
    private IMHeadBar mHeadbar;

    @ViewInject(R.id.job_success_kzpay_up)
    private IMTextView UptextView;

    @ViewInject(R.id.job_kpay_noaction)
    private IMTextView noActionView;
    //需要认证执照
    public static final int NEED_VERIFIEDLICENSE_VIEW = 1;
    //无需认证执照
    public static final int NONEED_VERIFIEDLICENSE_VVIEW = 2;
    /**
     * Request code for the licence screen; it is compared only in onActivityResult, never against
     * fromWhere, so sharing the value 1 with NEED_VERIFIEDLICENSE_VIEW causes no clash.
     */
    public static final int VERIFY_LICENCE = 1;
    public static String activityName = "JobKZPaySuccessActivity";
    private Context mContext;
    /**
     * Overwritten in onCreate from the "from" extra, and set to mode 2 after a successful licence
     * check.
     */
    private int fromWhere = 2;

    private JobPublishSelectorProxy selectorProxy = null;

    /**
     * Only modes 1 and 2 change the views; any other value leaves the layout as inflated. Mode 1
     * shows the back button and the "no action" link; mode 2 hides both and turns the right button
     * into a "关闭" button that finishes via onRightBtnClick.
     */
    private void initializeView() {
        if (fromWhere == NEED_VERIFIEDLICENSE_VIEW) {
            searchButton.setText(R.string.job_kzneed_verifiedlicense_button);
            UptextView.setText(R.string.job_kzneed_verifiedlicense);
            noActionView.setVisibility(View.VISIBLE);
            mHeadbar.showBackButton(true);
            mHeadbar.setRightButtonText("");
            mHeadbar.enableDefaultBackEvent(this);

        } else if (fromWhere == NONEED_VERIFIEDLICENSE_VVIEW) {
            searchButton.setText(R.string.job_kznoneed_verifiedlicense_button);
            UptextView.setText(R.string.job_kznoneed_verifiedlicense);
            noActionView.setVisibility(View.INVISIBLE);
            mHeadbar.setRightButtonText("关闭");
            mHeadbar.showBackButton(false);
            mHeadbar.setRightButtonClickable(true);
            mHeadbar.setOnRightBtnClickListener(this);
        }
    }

    /**
     * Registers the right-button listener again whatever the mode, so it is in place even when
     * mode 1 cleared the button text.
     */
    private void setListener() {
        searchButton.setOnClickListener(this);
        noActionView.setOnClickListener(this);
        mHeadbar.setOnRightBtnClickListener(this);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful return from the licence screen is handled; a cancelled one leaves this
        // screen unchanged in mode 1.
        if (requestCode == VERIFY_LICENCE && resultCode == RESULT_OK) {
            if (intent == null) {
                finish();
                return;
            }
            // A missing intent or an "action" of 0 closes the screen; any other value means
            // verification went through.
            int action = intent.getIntExtra("action", 0);
            if (action == 0) {
                finish();
            } else {
                // The mode must change before initializeView so the mode-2 texts and close button
                // are applied, and the busy state is set before the request so onResponse can
                // clear it.
                fromWhere = NONEED_VERIFIEDLICENSE_VVIEW;
                initializeView();
                setListener();
                setOnBusy(true);
                // A new proxy replaces any earlier one on each request.
                selectorProxy = new JobPublishSelectorProxy(getProxyCallbackHandler(), this);
                selectorProxy.loadData();
            }
        }

    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        switch (view.getId()) {
            case R.id.job_kzpay_next_button:
                if (fromWhere == NEED_VERIFIEDLICENSE_VIEW) {

                    Logger.trace("bjob_kzpay_scuessview_licensebtn_click");
                    Intent intent = new Intent(this, JobVerifyLicenseActivity.class);
                    //需要从哪个页面跳过去
                    intent.putExtra("result_type", 2);
                    startActivityForResult(intent, VERIFY_LICENCE);

                } else if (fromWhere == NONEED_VERIFIEDLICENSE_VVIEW) {
                    Logger.trace("bjob_kzpay_scuessview_publishbtn_click");
                    setOnBusy(true);
                    selectorProxy = new JobPublishSelectorProxy(getProxyCallbackHandler(), this);
                    selectorProxy.loadData();

                }
                break;
            // This link is visible only in mode 1, so in practice the tap comes from the
            // licence-needed screen.
            case R.id.job_kpay_noaction:
                Logger.trace("bjob_kzpay_no_action_click");
                onBackPressed();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Logger.trace("bjob_kzpay_scuessview_show");
        fromWhere = getIntent().getIntExtra("from", NONEED_VERIFIEDLICENSE_VVIEW);
        initializeView();
        setListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Back finishes the screen through onRightBtnClick, the same path as the close button,
        // instead of going through onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onRightBtnClick(null);
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }


    @Override
    protected void onResponse(ProxyEntity proxyEntity) {
        // The busy state is cleared for every response, success or error, so a request never
        // leaves the screen blocked.
        setOnBusy(false);
        int code = proxyEntity.getErrorCode();
        // The base class handles only successful responses; on error the message in the data, if
        // any, is shown as an alert instead.
        if (code == 0) {
            String action = proxyEntity.getAction();
            if (action.equals("show_job_publish_selector_action")) {
                JobPublishPopWinUtils.popKzPayPublishWin(proxyEntity.getData(), this);
            }
            super.onResponse(proxyEntity);
        } else {
            if (null != proxyEntity.getData())
                Crouton.makeText(this, proxyEntity.getData().toString(), Style.ALERT).show();
        }
    }

    @Override
    public void onRightBtnClick(View view) {
        finish();
    }

}
