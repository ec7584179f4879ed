package com.dortefen.bangjob.job.business;

import android.app.Activity;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.common.pay.Pay58SDKManager;
import com.dortefen.bangjob.common.pay.Pay58SDKManagerCallBack;
import com.dortefen.bangjob.common.pay.Pay58SDKResult;
import com.dortefen.bangjob.job.task.JobQuickBuyOrderTask;
import com.dortefen.client.framework.protoconfig.module.jobdetail.listener.QuickResultListener;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;

/**
 * 极速购买：为职位下单极速上架套餐（不指定套餐，由服务端选默认），再走58支付；支付成功才算成功
 */
public class JobQuickBuyHelper {
    private final Activity activity;
    private final String jobId;
    private final int from;
    private final QuickResultListener listener;

    public JobQuickBuyHelper(Activity activity, String encryptJobId, int from, QuickResultListener listener) {
        this.activity = activity;
        this.jobId = encryptJobId;
        this.from = from;
        this.listener = listener;
    }

    public void requestQuickBuy() {
        requestQuickBuy(null);
    }

    /**
     * @param packageId 指定套餐；为空时由服务端选默认
     */
    public void requestQuickBuy(String packageId) {
        new JobQuickBuyOrderTask(packageId, from, jobId).exeForObservable().subscribe(vo -> {
            if (vo == null || vo.order == null || activity == null || activity.isFinishing()) {
                fail();
                return;
            }
            Pay58SDKManager.getInstance().pay58(activity, vo.order, new Pay58SDKManagerCallBack() {
                @Override
                public void resuleCallBack(Pay58SDKResult result) {
                    if (result != null && result.resultCode == 0) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    } else {
                        IMCustomToast.makeText(activity, "支付失败", 3).show();
                        fail();
                    }
                }
            });
        }, e -> {
            ErrorResultHelper.showErrorMsg(e);
            fail();
        });
    }

    private void fail() {
        if (listener != null) {
            listener.onFailure();
        }
    }
}
