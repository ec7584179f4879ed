package com.dortefen.bangjob.common.model.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;

/**
 * 来电监听：来电号码是当前候选人时弹出提示页，挂断后关闭提示页
 */
public class PhoneStatusObserver {

    private static final String DIALOG_ACTIVITY = "com.dortefen.bangjob.job.activity.JobDialogActivity";

    private static PhoneStatusObserver instance;

    /** 正在显示的来电提示页 */
    public Activity currentActivity;

    private JobResumeListItemVo vo;

    private final Context context;

    private final TelephonyManager telephonyManager;

    private final PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                if (vo != null && currentActivity == null && !TextUtils.isEmpty(incomingNumber)
                        && incomingNumber.equals(vo.phone)) {
                    Intent intent = new Intent();
                    intent.setClassName(context, DIALOG_ACTIVITY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else if (state == TelephonyManager.CALL_STATE_IDLE && currentActivity != null) {
                currentActivity.finish();
                currentActivity = null;
            }
        }
    };

    public PhoneStatusObserver(Context context) {
        this.context = context.getApplicationContext();
        telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (telephonyManager != null) {
                telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        instance = this;
    }

    public static PhoneStatusObserver getInstance() {
        return instance;
    }

    public static void cleanInstance() {
        if (instance != null && instance.telephonyManager != null) {
            instance.telephonyManager.listen(instance.listener, PhoneStateListener.LISTEN_NONE);
        }
        instance = null;
    }

    public JobResumeListItemVo getVo() {
        return vo;
    }

    public void setVo(JobResumeListItemVo vo) {
        this.vo = vo;
    }
}
