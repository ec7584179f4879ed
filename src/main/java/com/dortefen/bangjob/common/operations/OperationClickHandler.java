/*
 * Opens the URL attached to an operations click: web URLs go to an in-app web view, other URLs to
 * the app router. It also holds helpers that open the main workbench activity, start a recharge
 * payment, and find the Activity behind a Context.
 */
package com.dortefen.bangjob.common.operations;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import com.dortefen.bangjob.common.pay.Pay58SDKManager;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.model.vo.JobOrderInfo;
import com.dortefen.bangjob.job.proxy.JobPayInfoTask;
import com.dortefen.bangjob.operations.callback.OperationsSkipCallBack;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.share.utils.UrlUtils;

import rx.android.schedulers.AndroidSchedulers;

public class OperationClickHandler implements OperationsSkipCallBack {

    @Override
    public void onOperationsClick(Context context, String operationsType, String openUrl) {
        handlerClick(context, openUrl, operationsType);
    }

    /**
     * Does nothing for a null context or an empty URL. An http(s) URL opens the web view with a
     * fixed title, adding the current user's uid as a query parameter only when the URL has none;
     * any other URL is routed with source OPERATION unless the type starts with "gj", in which
     * case nothing happens.
     */
    public static void handlerClick(Context context, String openUrl, String type) {
        if (context == null || StringUtils.isNullOrEmpty(openUrl)) {
            return;
        }
        if (StringUtils.isHttpOrHttpsUrl(openUrl)) { //以http或者https开头进行界面跳转
            String uid = UrlUtils.getValueFromUrl(openUrl, "uid");
            CommonWebViewActivity.startActivity(context, "查员工背景", TextUtils.isEmpty(uid) ? UrlUtils.urlAddParam(openUrl, "uid", UserHelper.getUid()) : openUrl);
        } else {
            if (StringUtils.isEmpty(type) || !type.startsWith("gj")) {
                ZPRouter.jump(context, openUrl, RouterSourceType.OPERATION);
            }
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing JobMainInterfaceActivity forward by finishing the
     * activities above it in the task, instead of stacking a new one.
     */
    private static void gotoWorkbench(Context context) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, JobMainInterfaceActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * 充值
     */
    private static void startPay(Context context) {
        // Fetches order information, then on the main thread passes its editable flag and order to
        // the recharge SDK; errors only reach the base subscriber.
        new JobPayInfoTask("tc")
                .exeForObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JobOrderInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(JobOrderInfo orderInfo) {
                        super.onNext(orderInfo);

                        Pay58SDKManager.getInstance().setRechargeEditable(orderInfo.isEdit);
                        Pay58SDKManager.getInstance().pay58Recharge(getActivity(context), orderInfo.order, null);
                    }
                });
    }

    /**
     * Walks the ContextWrapper chain through base contexts until it reaches an Activity; a chain
     * ending in a context that is not a wrapper throws IllegalStateException.
     */
    private static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("The MediaRouteButton's Context is not an Activity.");
    }

}
