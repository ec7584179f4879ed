/*
 * Handles the last step of a password reset done by verification code. bindData reads the mobile
 * number, verification code and user id from the Bundle. resetPwdSafeLogin stores the new password
 * and sends all three to the inherited requestSafeLogin. checkCode turns the server bean into a
 * (success, bean) pair, and the subscriber from getSafeLoginRxJavaSubscribe passes that pair, or
 * (false, null) on error, to the UI under action code 11. The token code is kept empty, since
 * attach clears it and setTokenCode ignores its argument.
 */
package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.dortefen.loginsdk.activity.account.UserCommonWebActivity;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.utils.storage.ThirdLoginState;

import rx.Subscriber;

/**
 * 验证码登录(重置密码)
 */

public class ResetPwdSafeLoginPresenter extends TelVerifyLoginPresenter {

    /**
     * Makes setResetPwdSuccess run at most once per presenter: the first successful checkCode sets
     * this false, and later successes skip the call.
     */
    private boolean isAllowDestoryCallback = true;

    public ResetPwdSafeLoginPresenter(Activity context) {
        super(context);
    }

    public void addResetPwdSafeLoginAction(UIAction<Pair<Boolean, PassportCommonBean>> uiAction) {
        // Delegates to addSafeGuardLoginAction; the subscriber below reports results with action
        // code 11.
        addSafeGuardLoginAction(uiAction);
    }

    @Override
    public void attach(Object view) {
        super.attach(view);
        mTokenCode = "";
    }

    @Override
    public void bindData(Bundle data) {
        super.bindData(data);
        if (data != null) {
            // A missing key leaves the field null (Bundle.getString), and a null Bundle keeps
            // whatever values were there before.
            mVerifyNumber = data.getString("mobilecode");
            mMobile = data.getString("mobile");
            mUserId = data.getString("userid");
        }
    }

    @Override
    public void setTokenCode(String tokenCode) {
        mTokenCode = "";
    }

    /**
     * Call this after bindData, because the mobile number and code sent along with the password
     * come from the Bundle.
     */
    public void resetPwdSafeLogin(String password) {
        mPassword = password;
        requestSafeLogin(mMobile, mPassword, mVerifyNumber);
    }

    @Override
    protected Subscriber<Pair<Boolean, PassportCommonBean>> getSafeLoginRxJavaSubscribe() {
        return new Subscriber<Pair<Boolean, PassportCommonBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LOGGER.w("重置密码请求接口失败!", e);
                // Failures still reach the UI through code 11, with a null bean in place of a
                // server response.
                callActionWith(11, new Pair<Boolean, PassportCommonBean>(false, null));
            }

            @Override
            public void onNext(Pair<Boolean, PassportCommonBean> booleanPassportResBeanPair) {
                handleLoginResult(booleanPassportResBeanPair);
            }

            public void handleLoginResult(Pair<Boolean, PassportCommonBean> booleanPassportResBeanPair) {
                LOGGER.log("重置密码请求接口完成，结果:" + (booleanPassportResBeanPair.first) + "|" + booleanPassportResBeanPair.second.getCode() + "|" + booleanPassportResBeanPair.second.getMsg());
                callActionWith(11, booleanPassportResBeanPair);
            }
        };
    }

    @Override
    protected Pair<Boolean, PassportCommonBean> checkCode(PassportCommonBean passportResBean, String thirdlogintype) {
        if (passportResBean != null) {
            if (passportResBean.getCode() == 0) {
                LOGGER.d("ResetPwdSafeLoginPresenter", "Login success", "passportResBean = " + passportResBean.toString());
                // A code-0 response without a ppu counts as a failure, and its message is
                // overwritten so the UI can show why.
                if (TextUtils.isEmpty(passportResBean.getPpu())) {
                    passportResBean.setMsg("ppu is null");
                    return mapResponse(false, passportResBean);
                } else {
                    // Clears the stored third-party login state before the reset result is
                    // recorded.
                    ThirdLoginState.clearLoginState();
                    if (isAllowDestoryCallback) {
                        UserCenter.getUserInstance(getActivity())
                            .setResetPwdSuccess(passportResBean, mUsername, mPassword);
                        isAllowDestoryCallback = false;
                    }
                    return mapResponse(true, passportResBean);
                }
            } else if (passportResBean.isJumpToWebByCode()) {
                // Opens the page the server supplied, then falls through to return failure with a
                // new empty bean instead of the server's bean.
                UserCommonWebActivity.launch(getActivity(), passportResBean.getTitle(), passportResBean.getUrl());
            } else {
                return mapResponse(false, passportResBean);
            }
        }
        // Reached for a null response and after the web jump; the new bean carries no server code
        // or message.
        PassportCommonBean passportCommonBean = new PassportCommonBean();
        return mapResponse(false, passportCommonBean);
    }

}
