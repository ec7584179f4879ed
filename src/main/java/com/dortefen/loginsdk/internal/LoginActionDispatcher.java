package com.dortefen.loginsdk.internal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.model.PassportCommonBean;

/**
 * 按 Request 的操作码打开登录SDK的页面
 */
public final class LoginActionDispatcher {
    private static final String TAG = "LoginActionDispatcher";
    private static final String PKG = "com.dortefen.loginsdk.activity.account.";

    private LoginActionDispatcher() {
    }

    static String pageFor(int operate) {
        switch (operate) {
            case 3:
            case 5:
                return PKG + "PhoneBindOrUnbindActivity";
            case 17:
            case 18:
            case 19:
                return PKG + "ThirdLoginNoUIActivity";
            case 11:
            case 24:
            case 25:
                return PKG + "ThirdLoginActivity";
            case 20:
                return PKG + "PhoneRetrievePasswordActivity";
            case 22:
            case 41:
                return PKG + "UserCommonWebActivity";
            default:
                return PKG + "DialogLoginActivity";
        }
    }

    /**
     * 取出打开页面时带的 Request；没有时按默认操作码返回一个空的
     */
    public static Request parseRequest(Intent intent) {
        Request request = InternalRequestHelper.getRequest(intent);
        return request != null ? request : new Request.Builder().create();
    }

    public static boolean dispatch(Context context, Request request) {
        if (context == null || request == null) {
            return false;
        }
        if (request.getOperate() == 31 && context instanceof Activity) {
            // 31 注销账号：确认后经通行证注销，结果经 onOffAccountFinished 回调
            new AlertDialog.Builder(context).setMessage(R.string.zz_settings_off_account_tip)
                    .setNegativeButton(R.string.zz_settings_off_account_keep, null)
                    .setPositiveButton(R.string.zz_settings_off_account_confirm, (dialog, which) -> LoginClient.requestOffAccount())
                    .show();
            return true;
        }
        Intent intent = new Intent();
        intent.setClassName(context, pageFor(request.getOperate()));
        InternalRequestHelper.putRequest(intent, request);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            LOGGER.e(TAG, "dispatch operate " + request.getOperate() + " failed", e);
            return false;
        }
    }

    /**
     * 把页面上的动作（如 35 联系客服，msg 为预置消息）按 requestType 交给注册的回调
     */
    public static void dispatchAction(int requestType, boolean success, String msg, PassportCommonBean bean) {
        LoginSDKBean sdkBean = LoginSDKBean.from(bean, requestType);
        if (bean == null) {
            sdkBean.setMsg(msg);
        }
        LoginClient.deliverResult(success, msg, sdkBean);
    }
}
