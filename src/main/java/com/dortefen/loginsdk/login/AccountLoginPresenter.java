package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.data.LoginConfig;
import com.dortefen.loginsdk.internal.InternalRequestHelper;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.LoginAuthenticationBean;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.network.PassportApi;
import com.dortefen.loginsdk.utils.ToastUtils;
import com.dortefen.loginsdk.views.ImageCodeDialog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录弹层的账号密码登录：785 时弹图片验证码重试，成功后保存登录态并通知业务方
 */
public class AccountLoginPresenter extends LoginRxBasePresenter {

    private String mUserName;
    private String mPassword;
    private String mLoginCert;
    private String mVCodeKey;
    private ImageCodeDialog mImageCodeDialog;
    private Animation mLoadingAnim;

    public AccountLoginPresenter(Activity activity) {
        setActivity(activity);
    }

    public void loginWithAccountPassword(String userName, String password, String loginCert) {
        mUserName = userName;
        mPassword = password;
        mLoginCert = loginCert;
        login(null, null);
    }

    private void login(final String validcode, final String vcodekey) {
        track(Observable.create(new Observable.OnSubscribe<PassportCommonBean>() {
            @Override
            public void call(Subscriber<? super PassportCommonBean> subscriber) {
                try {
                    PassportCommonBean bean = PassportApi.loginWithPassword(mUserName, mPassword,
                            emptyToNull(mLoginCert), emptyToNull(validcode), emptyToNull(vcodekey), null).executeSync();
                    if (bean.getCode() == 0) {
                        UserCenter.getUserInstance(LoginConfig.getContext()).saveLogin(bean);
                    }
                    subscriber.onNext(bean);
                    subscriber.onCompleted();
                } catch (Throwable e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PassportCommonBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LOGGER.log("account login failed", e);
                dismissImageCodeDialog();
                callActionWith(ACTION_KEY_LOGIN_RESPONSE, new Pair<Boolean, PassportCommonBean>(false, null));
            }

            @Override
            public void onNext(PassportCommonBean bean) {
                checkCode(bean);
            }
        }));
    }

    private void checkCode(PassportCommonBean bean) {
        int code = bean.getCode();
        if (code == 0) {
            dismissImageCodeDialog();
            Activity activity = getActivity();
            InternalRequestHelper.setLastResult(bean);
            InternalRequestHelper.notifyLoginSuccess(activity, bean.getMsg(),
                    activity == null ? null : InternalRequestHelper.getRequest(activity.getIntent()));
            callActionWith(ACTION_KEY_LOGIN_RESPONSE, new Pair<>(true, bean));
        } else if (code == 785) {
            mVCodeKey = bean.getVcodekey();
            callActionWith(ACTION_KEY_LOGIN_RESPONSE, new Pair<>(false, bean));
            showImageCodeDialog();
        } else if (code == 786) {
            ToastUtils.showToast(bean.getMsg());
            fetchImageCode();
            if (mImageCodeDialog != null) {
                mImageCodeDialog.setLoading(mLoadingAnim, false);
                mImageCodeDialog.showInputError(true, "");
            }
            LoginActionLog.writeClientLog(getActivity(), "picturecode", "error", WubaSetting.LOGIN_APP_SOURCE);
        } else {
            dismissImageCodeDialog();
            callActionWith(ACTION_KEY_LOGIN_RESPONSE, new Pair<>(false, bean));
        }
    }

    private void showImageCodeDialog() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (mImageCodeDialog == null) {
            mImageCodeDialog = new ImageCodeDialog(activity);
            mLoadingAnim = AnimationUtils.loadAnimation(activity, R.anim.loginsdk_area_refresh_rotate);
            mImageCodeDialog.setTitleRes(R.string.login_phone_verify_title);
            mImageCodeDialog.setActionListener(new ImageCodeDialog.ActionListener() {
                @Override
                public void onCancel(Object o) {
                    dismissImageCodeDialog();
                    LoginActionLog.writeClientLog(getActivity(), "picturecode", "cancel", WubaSetting.LOGIN_APP_SOURCE);
                }

                @Override
                public void onConfirm(Object o) {
                    String imageCode = mImageCodeDialog.getInputCode();
                    if (TextUtils.isEmpty(imageCode)) {
                        mImageCodeDialog.showInputError(true, "");
                        return;
                    }
                    mImageCodeDialog.setLoading(mLoadingAnim, true);
                    login(imageCode, mVCodeKey);
                }

                @Override
                public void onRefresh(Object o) {
                    fetchImageCode();
                }

                @Override
                public void onReload(Object o) {
                    fetchImageCode();
                }
            });
        }
        fetchImageCode();
        LoginActionLog.writeClientLog(activity, "picturecode", "pageshow", WubaSetting.LOGIN_APP_SOURCE);
        if (!mImageCodeDialog.isShowing()) {
            mImageCodeDialog.resetInput();
            mImageCodeDialog.show();
        }
    }

    private void fetchImageCode() {
        requestImageCodeBitmap(mVCodeKey, new Subscriber<LoginAuthenticationBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (mImageCodeDialog != null) {
                    mImageCodeDialog.setLoadFailed(true);
                }
            }

            @Override
            public void onNext(LoginAuthenticationBean bean) {
                if (mImageCodeDialog == null) {
                    return;
                }
                Bitmap bitmap = bean == null ? null : bean.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    mImageCodeDialog.setImageCode(bitmap);
                    mImageCodeDialog.setLoadFailed(false);
                } else {
                    mImageCodeDialog.setLoadFailed(true);
                }
            }
        });
    }

    private void dismissImageCodeDialog() {
        if (mImageCodeDialog != null && mImageCodeDialog.isShowing()) {
            mImageCodeDialog.setLoading(mLoadingAnim, false);
            mImageCodeDialog.dismiss();
        }
    }

    /**
     * 用户关闭登录弹层：取消进行中的请求，通知业务方登录未完成
     */
    public void onExit() {
        unSubscribe();
        dismissImageCodeDialog();
        Activity activity = getActivity();
        InternalRequestHelper.notifyLoginFailed(LoginConfig.getContext() == null ? null
                        : LoginConfig.getContext().getString(R.string.loginsdk_login_cancel),
                activity == null ? null : InternalRequestHelper.getRequest(activity.getIntent()));
    }

    private static String emptyToNull(String s) {
        return s == null || s.isEmpty() ? null : s;
    }
}
