/*
 * Keeps one process-wide instance that either dials a known phone number directly or, when none is
 * given, requests one from the server for the current interviewer data and shows it in a call
 * dialog; it can also open a dialog to modify that data. getInstance creates the instance once
 * under a lock and on later calls only swaps in the new context, plus the new data in the
 * two-argument form. Every action reads the context through context.get() and does nothing when
 * that returns null.
 */
package com.dortefen.bangjob.common.call;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.job.GetYXPhoneNumber;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.bangjob.job.dialog.YXCallDialog;
import com.dortefen.bangjob.job.dialog.YXModifyDialog;
import com.dortefen.bangjob.job.model.vo.JobInterviewerVo;
import com.dortefen.bangjob.job.model.vo.YXPhoneVo;

import rx.Subscription;

/**
 * 口子面试通号码拨打通
 */
public class KzYXCallManager extends RxCallManager {

    /**
     * Shared by every caller; created at most once inside the synchronized block and reused after
     * that.
     */
    private static KzYXCallManager mCall;
    private static Object lock = new Object();

    /**
     * Interviewer record whose jid, did and rid feed the number request and which the modify
     * dialog shows; null until the two-argument getInstance or setData supplies it.
     */
    private JobInterviewerVo data;

    private KzYXCallManager(Context context, JobInterviewerVo data) {
        super(context);
        this.data = data;
    }

    private KzYXCallManager(Context context) {
        super(context);
    }

    public void setData(JobInterviewerVo data) {
        this.data = data;
    }

    /**
     * Unlike the two-argument form, this keeps whatever data the instance already holds, which may
     * have been set by an earlier caller.
     */
    public static KzYXCallManager getInstance(Context context) {

        if (mCall == null) {
            synchronized (lock) {
                if (mCall == null) {
                    mCall = new KzYXCallManager(context);
                }
            }
        } else {
            mCall.setContext(context);
        }
        return mCall;
    }

    public static KzYXCallManager getInstance(Context context, JobInterviewerVo data) {

        if (mCall == null) {
            synchronized (lock) {
                if (mCall == null) {
                    mCall = new KzYXCallManager(context, data);
                }
            }
        } else {
            mCall.setContext(context);
            mCall.setData(data);
        }
        return mCall;
    }

    /**
     * A null or empty phone triggers the server lookup; otherwise the given number is dialled
     * straight away with no request.
     */
    public void exeCall(String phone) {
        final Context weakContext = context.get();
        if (weakContext != null) {
            if (TextUtils.isEmpty(phone)) {
                // jid and did must be numeric strings, or Long.parseLong throws before the request
                // is submitted; data must already be set, or reading its fields fails.
                Subscription s = submitForObservableWithBusy(new GetYXPhoneNumber(Long.parseLong(data.jid), Long.parseLong(data.did), data.rid))
                        .subscribe(new SimpleSubscriber<YXPhoneVo>() {
                            @Override
                            public void onNext(YXPhoneVo yxPhoneVo) {
                                super.onNext(yxPhoneVo);
                                // The dialog uses the context captured before the request, not a
                                // fresh read of the reference.
                                YXCallDialog mCallDialog=new YXCallDialog(weakContext);
                                mCallDialog.setPhone(yxPhoneVo);
                                mCallDialog.show();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // An ErrorResult carries its own message for the toast; any other
                                // failure falls back to a generic retry message.
                                if (e instanceof ErrorResult) {
                                    IMCustomToast.makeText(weakContext, ((ErrorResult) e).getMsg(), IMCustomToast.TYPE_FAIL).show();
                                } else {
                                    IMCustomToast.makeText(weakContext, "号码获取失败,请稍后重试", IMCustomToast.TYPE_FAIL).show();
                                }
                            }
                        });
                addSubscription(s);
            } else {
                AndroidUtil.call(phone, weakContext);
            }
        }

    }

    public void showModify() {
        Context weakContext = context.get();
        if (weakContext != null) {
            YXModifyDialog mModDialog=new YXModifyDialog(weakContext);
            mModDialog.setData(data);
            mModDialog.show();
        }
    }

}
