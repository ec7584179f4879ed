/*
 * Opens native screens on behalf of web pages, starting each activity from the current activity
 * held by the given WebJSEngine. The main tab screens are all reached through
 * JobMainInterfaceActivity.startActivity with a string naming the tab. The other methods launch
 * certification, the authentication list, the company home page or the catering screens. The enum
 * holds no state, so INSTANCE only serves as a single shared entry point.
 */
package com.dortefen.bangjob.common.utils.javascript.core;

import android.app.Activity;
import android.content.Intent;

import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.bangjob.job.activity.JobCateringActivity;
import com.dortefen.bangjob.job.activity.JobCateringPayWebActivity;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.authentication.JobAuthenticationHelper;
import com.dortefen.certify.CertifyItem;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.protoconfig.constant.config.JobInterfaceConfig;
import com.dortefen.client.framework.protoconfig.module.bangjob.MsgPageCodeHelper;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthResultListener;
import com.dortefen.zpb.resume.search.ZpbTalentSearchActivity;

/**
 * Single-constant enum used as a singleton; it is package-private, so only code in this package
 * can call it.
 */
enum PageJumpHandler {
    INSTANCE;

    /***
     * 职位
     *
     * @param webJSEngine
     */
    void jumpBjobJobListPage(WebJSEngine webJSEngine) {
        // The string selects which section of the main screen opens; here it is management_job,
        // not the management string used by jumpBjobManagerPage.
        JobMainInterfaceActivity.startActivity(webJSEngine.getCurAct(), "management_job");
    }

    /***
     * 人才库
     *
     * @param webJSEngine
     */
    public void jumpBjobResumePage(WebJSEngine webJSEngine) {
        ZpbTalentSearchActivity.startSearchActivity(webJSEngine.getCurAct());
    }

    /***
     * 人才
     *
     * @param webJSEngine
     */
    public void jumpBjobTalentPage(WebJSEngine webJSEngine) {
        // Reads the engine field directly; getCurAct returns the same field, so both forms start
        // from the same activity.
        JobMainInterfaceActivity.startActivity(webJSEngine.mCurAct, "tanlent");
    }

    /***
     * 消息
     *
     * @param webJSEngine
     */
    public void jumpBjobWorkbenchPage(WebJSEngine webJSEngine) {
        JobMainInterfaceActivity.startActivity(webJSEngine.mCurAct, "message");
    }

    /**
     * 管理
     *
     * @param webJSEngine
     */
    public void jumpBjobManagerPage(WebJSEngine webJSEngine) {
        JobMainInterfaceActivity.startActivity(webJSEngine.mCurAct, "management");
    }

    /***
     * 我的
     *
     * @param webJSEngine
     */
    public void jumpBjobMePage(WebJSEngine webJSEngine) {
        JobMainInterfaceActivity.startActivity(webJSEngine.getCurAct(), "setting");
    }

    public void jumpCheckPhonePage(WebJSEngine webJSEngine) {
        // Passes the page URI that MsgPageCodeHelper returns for code 220 as the tab argument,
        // instead of a literal tab name.
        JobMainInterfaceActivity.startActivity(webJSEngine.getCurAct(), MsgPageCodeHelper.getPageUri(220));
    }

    public void jumpBjobFootprintPage(WebJSEngine webJSEngine) {
        JobMainInterfaceActivity.startActivity(webJSEngine.getCurAct(), MsgPageCodeHelper.getPageUri(220));
    }

    /***
     * 跳转企业认证
     *
     * @param webJSEngine
     */
    public void jumpBjobCertifyPage(WebJSEngine webJSEngine) {
        Activity activity = webJSEngine.getCurAct();
        // Skips the jump when the engine has no current activity, since the certify flow needs one
        // to start from.
        if (activity != null) {
            JobAuthenticationHelper.startCertify(activity, CertifyItem.LICENSE, null);
        }
    }

    /**
     * Same as the overload above, but it also hands JobAuthenticationHelper a listener for the
     * certification result.
     */
    public void jumpBjobCertifyPage(WebJSEngine webJSEngine, JobAuthResultListener jobAuthResultListener) {
        Activity activity = webJSEngine.getCurAct();
        if (activity != null) {
            JobAuthenticationHelper.startCertify(activity, CertifyItem.LICENSE, null, jobAuthResultListener);
        }
    }

    /***
     * 跳转认证中心
     *
     * @param webJSEngine
     */
    public void jumpBjobJobAuthenticationPage(WebJSEngine webJSEngine) {
        // Builds a router packet for the authentication list with arguments 0 and null, then jumps
        // from the engine's activity.
        RouterPacketHelper.openAuthList(0,null).jump(webJSEngine.mCurAct);
    }

    public void jumpBjobJobCompanyDetailPage(WebJSEngine webJSEngine) {
        DynamicUpdateRouter.startJobCompanyHomeActivity(webJSEngine.getCurAct());
    }

    /**
     * JobCateringActivity
     */
    public void jumpBjobJobCateringPage(WebJSEngine webJSEngine) {
        // Unlike the certify methods this has no null check, so a missing current activity makes
        // the call fail.
        Intent intent = new Intent(webJSEngine.getCurAct(), JobCateringActivity.class);
        webJSEngine.getCurAct().startActivity(intent);

    }

    /***
     * JobCateringPayWebActivity
     * @param webJSEngine
     */
    public void jumpBjobJobCateringPayPage(WebJSEngine webJSEngine){
        Intent intent = new Intent(webJSEngine.getCurAct(), JobCateringPayWebActivity.class);
        // The pay screen receives the catering purchase URL from JobInterfaceConfig under the
        // buy_page_url extra.
        intent.putExtra("buy_page_url", JobInterfaceConfig.JOB_CATERING_URL);
        webJSEngine.getCurAct().startActivity(intent);
    }
}
