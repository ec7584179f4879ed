package com.telnetor.sdk;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 充值按钮点击后 6 秒仍未返回（消息 17）时提示操作频繁
 */
class RechargeHandler extends Handler {
    private final RechargeActivity activity;

    RechargeHandler(RechargeActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 17) {
            activity.dismissLoadingDialog();
            new AlertDialog.Builder(activity).setMessage(R.string.pay58_too_frequent)
                    .setNegativeButton(R.string.pay58_confirm, null).setCancelable(false).show();
        }
    }
}
