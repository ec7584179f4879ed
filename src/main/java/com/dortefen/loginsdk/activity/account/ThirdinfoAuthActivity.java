/*
 * Runs an authorization through ThirdAuthHelper, reports the outcome to
 * InternalRequestHelper.notifyResult, then closes. onCreate starts the helper with a callback.
 * Each of its three branches calls notifyResult with the same first argument, 10, and a success
 * flag, then calls finish. onActivityResult forwards every result to the helper so it can complete
 * the flow. toPipeString turns the returned QQBean into one pipe-separated string, which becomes
 * the result payload.
 */
package com.dortefen.loginsdk.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dortefen.loginsdk.activity.LoginBaseActivity;
import com.dortefen.loginsdk.internal.InternalRequestHelper;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.QQBean;

/**
 * 渠道授权、app间授权
 */
public class ThirdinfoAuthActivity extends LoginBaseActivity {
    public static final String TAG = ThirdinfoAuthActivity.class.getSimpleName();
    // 逻辑处理类
    private ThirdAuthHelper mAuthHelper;

    private String mFirstValue;

    private String mSecondValue;

    private String mThirdValue;

    private String mFourthValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAuthHelper = new ThirdAuthHelper(this);
        mAuthHelper.startAuth(new ThirdAuthHelper.AuthCallback() {

            @Override
            public void onAuthSuccess(QQBean qqBean) {
                // A null bean on success is replaced with an empty QQBean. The success result
                // therefore still carries a pipe string, built from whatever the fresh bean's
                // getters return.
                if (null == qqBean) {
                    LOGGER.d(TAG, "qqCallBack" + "qqBean == null " + true);
                    qqBean = new QQBean();
                }
                LOGGER.d(TAG, "qqCallBacktrue qqBean.toJason()");
                InternalRequestHelper.notifyResult(10, true, toPipeString(qqBean));
                finish();
            }

            @Override
            public void onLoadingDialogCancel(Activity context) {
                 // Cancelling the loading dialog is reported as a failure with an empty payload.
                 InternalRequestHelper.notifyResult(10, false, "");
                 LOGGER.d(TAG, "loadingDialogCallBack" + false);
                 finish();
            }

            @Override
            public void onAuthError(int actionCode, QQBean qqBean) {
                LOGGER.d(TAG, "errortrue qqBean.toJason()");
                InternalRequestHelper.notifyResult(10, false, toPipeString(qqBean));
                finish();
            }
        });
    }

    /**
     * 处理qq授权成功返回的对象
     *
     * @param qqBean qq授权对象
     */
    public String toPipeString(QQBean qqBean) {
        // Joins the four bean values as first|second|third|fourth, so values a, b, c and d give
        // "a|b|c|d". A null value is appended as the text null, and a null bean gives an empty
        // string. The values are also stored in the four fields, which are overwritten on each
        // call.
        String result = "";
        if (null == qqBean) {
            return "";
        } else {
            mFirstValue = qqBean.getFirstValue();
            mSecondValue = qqBean.getSecondValue();
            mThirdValue = qqBean.getThirdValue();
            mFourthValue = qqBean.getFourthValue();
            StringBuilder builder = new StringBuilder();
            builder.append(mFirstValue).append("|");
            builder.append(mSecondValue).append("|");
            builder.append(mThirdValue).append("|");
            builder.append(mFourthValue);
            result = builder.toString();
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LOGGER.d(TAG, "onActivityResult:requestCode:" + requestCode + " resultCode:" + resultCode);
        if (null != mAuthHelper) {
            mAuthHelper.onActivityResult(requestCode, resultCode, data);
        }
    }
}
