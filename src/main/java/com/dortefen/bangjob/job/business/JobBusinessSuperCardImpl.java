package com.dortefen.bangjob.job.business;

import android.app.Activity;

import com.dortefen.client.framework.protoconfig.module.jobdetail.listener.QuickResultListener;
import com.dortefen.client.framework.protoconfig.module.jobpublish.listener.SimpleDialogCallback;
import com.dortefen.client.framework.protoconfig.module.jobpublish.service.JobBusinessSuperCardService;

/**
 * 超级卡/置顶卡：购买走极速上架下单+58支付（支付成功才回调），使用走极速使用
 */
public class JobBusinessSuperCardImpl implements JobBusinessSuperCardService {

    @Override
    public void superCardBuy(Activity activity, int cardType, String cardId, String reportSourceStr,
                             String reportSourceGrayStr, Runnable successRunnable) {
        new JobQuickBuyHelper(activity, reportSourceStr, cardType, listener(successRunnable))
                .requestQuickBuy(cardId);
    }

    @Override
    public void superBuyInterests(Activity activity, int cardType, String cardId, String reportSourceStr,
                                  String reportSourceGrayStr, Runnable successRunnable, String latlngStr) {
        superCardBuy(activity, cardType, cardId, reportSourceStr, reportSourceGrayStr, successRunnable);
    }

    @Override
    public void superCardUse(Activity activity, String jobId, String pageSource, SimpleDialogCallback callback) {
        new JobQuickUseHelper(activity, jobId, 0, listener(callback == null ? null : callback::onShow))
                .requestQuickUse();
    }

    private static QuickResultListener listener(Runnable success) {
        return new QuickResultListener() {
            @Override
            public void onSuccess() {
                if (success != null) {
                    success.run();
                }
            }

            @Override
            public void onFailure() {
            }
        };
    }
}
