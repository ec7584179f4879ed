/*
 * Logs in with a user name and password, then binds the account with a preset access token, and
 * reports each outcome under action key 10 as a Pair of success flag and PassportCommonBean.
 * loginWithAccountPassword runs the password request on an io thread and hands the bean to
 * checkCode on the main thread. Code 0 stores the ppu and user id and starts requestAccountBind,
 * which saves them as cookies before the bind call. Code 785 opens an image-code dialog whose
 * confirm repeats the login with the typed code, and code 786 fetches a fresh image. mAccessToken
 * is read only when the bind starts, so setAccessToken has to run before a login succeeds.
 */
package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.external.OnBackListener;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.LoginAuthenticationBean;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.utils.CookieUtils;
import com.dortefen.loginsdk.utils.ToastUtils;
import com.dortefen.loginsdk.utils.state.ThirdLoginState;
import com.dortefen.loginsdk.views.ImageCodeDialog;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AccountLoginBindPresenter extends LoginRxBasePresenter {

    // set it when request login action
    private String mUserName;
    /**
     * mUserName and mPassword are kept so that the dialog's confirm can resend the same login.
     */
    private String mPassword;
    /**
     * Set from the bean on code 785. It is sent with each image fetch and with each retried login.
     */
    private String mVCodeKey;
    /**
     * mPPU and mUserId come from a successful password login. They are written to cookies and
     * copied onto a successful bind result.
     */
    private String mPPU;    // ppu

    private String mUserId; //用户ID
    private String mAccessToken;

    /**
     * Action key used when the image-code dialog is left by its cancel button or the back key; all
     * other results go out under key 10.
     */
    protected final int ACTION_KEY_IMAGE_CODE_ALERT_CANCELLED = 11;

    public AccountLoginBindPresenter(Activity activity) {
        setActivity(activity);
    }

    public void addImageCodeCancelAction(UIAction<String> action) {
        addActionWith(ACTION_KEY_IMAGE_CODE_ALERT_CANCELLED, action);
    }

    public void setAccessToken(String mAccessToken) {
        this.mAccessToken = mAccessToken;
    }

    /**
     * The credentials are stored before the request so that a retry through the image-code dialog
     * can reuse them.
     */
    public void loginWithAccountPassword(@NonNull String userName, @NonNull String password,
                                         String validcode, String vcodekey) {
        mUserName = userName;
        mPassword = password;

        track(callWubaLogin(userName, password,validcode,vcodekey).subscribe(new Subscriber() {
            @Override public void onCompleted() {

            }

            // Any failure of the password request closes the dialog and reports false with a null
            // bean.
            @Override public void onError(Throwable e) {
                LOGGER.log("Request Code failed", e);
                dismissImageCodeDialog();
                callActionWith(10, mapResponse(false, null));
            }

            @Override public void onNext(Object o) {
                checkCode((PassportCommonBean) o);
            }
        }));
    }

    private Observable<PassportCommonBean> callWubaLogin(final String userName, final String password, final String validcode,final String vcodekey) {
        return Observable.create(new Observable.OnSubscribe<PassportCommonBean>() {
            @Override public void call(Subscriber<? super PassportCommonBean> subscriber) {
                try {
                    // This runs on an io thread through subscribeOn, while results arrive on the
                    // main thread, so checkCode can touch views.
                    PassportCommonBean bean = LoginRequestApi.loginWithPassword(userName, password, false,validcode,vcodekey);
                    // Nothing is emitted once the subscriber has unsubscribed.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }
                } catch (Throwable e) {
                    LOGGER.log("request code failed", e);
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Routes the login result by code. Code 0 continues to the bind step, 785 and 786 keep the
     * dialog flow going, and any other code ends the flow with a false result. Every non-zero code
     * first shows the bean's message as a toast while the activity is still open.
     */
    public void checkCode(PassportCommonBean passportCommonBean) {
        int code = passportCommonBean.getCode();
        if (code == 0) {
            hideKeyboard();
            dismissImageCodeDialog();
            mPPU = passportCommonBean.getPpu();
            mUserId = passportCommonBean.getUserId();
            requestAccountBind();

        }else{
            // 提示消息
            boolean isActivityValid = isActivityValid();
            if (isActivityValid) {
                ToastUtils.showToast(getActivity(), passportCommonBean.getMsg());
            }
            if(code == 785){
                mVCodeKey = passportCommonBean.getVcodekey();
                showImageCodeDialog();
            }else if (code == 786) {
                refreshImageCodeDialogAsInputInvalid();

            }else {
                dismissImageCodeDialog();
                hideKeyboard();
                callActionWith(10, mapResponse(false, passportCommonBean));
            }


        }
    }
    /**
     * Reports the Pair built by callAccountBind under key 10. A thrown error becomes false with a
     * null bean.
     */
    private void requestAccountBind() {
        track(callAccountBind(mAccessToken).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
                LOGGER.log("Request Code failed", e);
                callActionWith(10, mapResponse(false, null));
            }

            @Override public void onNext(Object o) {
                handlePairResult((Pair<Boolean, PassportCommonBean>) o);
            }

            void handlePairResult(Pair<Boolean, PassportCommonBean> pair) {
                LOGGER.log("Request Code completed:" + String.valueOf(pair.first) + "|" + pair.second.getCode() + "|"
                        + pair.second.getMsg());
                callActionWith(10, pair);
            }
        }));
    }

    private Observable<Pair<Boolean, PassportCommonBean>> callAccountBind(final String accessToken) {
        return Observable.create(new Observable.OnSubscribe<PassportCommonBean>() {
                    @Override public void call(Subscriber<? super PassportCommonBean> subscriber) {
                        try {
                            // Cookies from the password login are saved on the io thread before
                            // the bind request is sent.
                            saveUserCookis();
                            PassportCommonBean bean = LoginRequestApi.bindAccount(accessToken);
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(bean);
                                subscriber.onCompleted();
                            }
                        } catch (Throwable e) {
                            LOGGER.log("request code failed", e);
                            subscriber.onError(e);
                        }
                    }
                }).subscribeOn(Schedulers.io())
                
                .observeOn(AndroidSchedulers.mainThread()).map(new Func1<Object, Pair<Boolean, PassportCommonBean>>() {
                    @Override
                    public Pair<Boolean, PassportCommonBean> call(Object o) {
                        return handleBean((PassportCommonBean) o);
                    }

                    // On code 0, the bind bean gets the ppu and user id from the password login
                    // and is marked true; any other code is passed on as false. This map runs on
                    // the main thread because it follows observeOn.
                    Pair<Boolean, PassportCommonBean> handleBean(PassportCommonBean pb) {
                    Pair<Boolean, PassportCommonBean> mPair;
                        if (pb.getCode() == 0) {
                            pb.setPpu(mPPU);
                            pb.setUserId(mUserId);
                            mPair = mapResponse(true, pb);
                        } else {
                            mPair = mapResponse(false, pb);
                        }

                        return mPair;
                    }
                });
    }

    private void saveUserCookis() {
        HashMap<String, String> columns = new HashMap<>();
        columns.put("uid", mUserId);
        columns.put("", mPPU);
        CookieUtils.saveCookies(getActivity(), columns);
        ThirdLoginState.refresh();
    }

    /**
     * Does nothing when there is no activity or no focused view, since the window token comes from
     * the focused view.
     */
    private void hideKeyboard() {
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Turns the dialog's loading state off before dismissing it, and does nothing if the dialog is
     * absent or hidden.
     */
    @SuppressWarnings("unchecked") private void dismissImageCodeDialog() {
        if (mImageCodeDialog != null && mImageCodeDialog.isShowing()) {
            mImageCodeDialog.setLoading(mSuggestLoading, false);
            mImageCodeDialog.dismiss();
        }
    }

    /**
     * Requests a new image first, then shows an input error on the dialog and logs the error
     * event.
     */
    @SuppressWarnings("unchecked") private void refreshImageCodeDialogAsInputInvalid() {
        fetchImageCodeWithVCodeKey();// 请求新验证码
        if (mImageCodeDialog != null) {
            mImageCodeDialog.setLoading(mSuggestLoading, false);
            mImageCodeDialog.showInputError(true, "");
        }

        //log
        LoginActionLog.writeClientLog(getActivity(), "picturecode", "error", WubaSetting.LOGIN_APP_SOURCE);
    }

    @SuppressWarnings("unchecked")
    private void fetchImageCodeWithVCodeKey() {
        unSubscribe();
        requestImageCodeBitmap(mVCodeKey, new Subscriber<LoginAuthenticationBean>() {
            @Override public void onCompleted() {
                // ignore
            }

            @Override public void onError(Throwable e) {
                mImageCodeDialog.setLoadFailed(true);
                ToastUtils.showToast(mImageCodeDialog.getContext(), R.string.network_login_unuseable);
            }

            @Override public void onNext(LoginAuthenticationBean authenticationBean) {
                handleImageCode(authenticationBean);
            }

            void handleImageCode(LoginAuthenticationBean authenticationBean) {
                mImageCodeDialog.setLoading(mSuggestLoading,false);
                // A non-null bean whose bitmap is null or recycled only turns loading off. A null
                // bean marks the load as failed and shows a network toast.
                if (authenticationBean != null) {
                    Bitmap bitmap = authenticationBean.getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()){
                        mImageCodeDialog.setImageCode(bitmap);
                        mImageCodeDialog.setLoadFailed(false);
                    }
                } else {
                    mImageCodeDialog.setLoadFailed(true);
                    ToastUtils.showToast(mImageCodeDialog.getContext(), R.string.network_login_unuseable);
                }
            }
        });
    }


    Animation mSuggestLoading;


    @SuppressWarnings("unchecked") private void showImageCodeDialog() {
        // The dialog and its rotate animation are created once and reused on later 785 codes.
        if (mImageCodeDialog == null) {
            mImageCodeDialog = new ImageCodeDialog(getActivity());
            mSuggestLoading = AnimationUtils.loadAnimation(mImageCodeDialog.getContext(), R.anim.loginsdk_area_refresh_rotate);
        }

        fetchImageCodeWithVCodeKey();
        mImageCodeDialog.setActionListener(new ImageCodeDialog.ActionListener() {
            @Override public void onCancel(Object o) {
                unSubscribe();
                hideKeyboard();
                if (mImageCodeDialog != null && mImageCodeDialog.isShowing()) {
                    mImageCodeDialog.dismiss();
                }
                callActionWith(ACTION_KEY_IMAGE_CODE_ALERT_CANCELLED, "");

                //记录取消事件
                LoginActionLog.writeClientLog(getActivity(), "picturecode", "cancel", WubaSetting.LOGIN_APP_SOURCE);

            }

            @Override public void onConfirm(Object o) {
                //记录下一步操作的事件
                LoginActionLog.writeClientLog(getActivity(), "picturecode", "enter", WubaSetting.LOGIN_APP_SOURCE);

                // Confirm always resends the login with the typed code and mVCodeKey. An empty
                // code additionally shows the input error.
                String imageCode = mImageCodeDialog.getInputCode();
                if (TextUtils.isEmpty(imageCode) && mImageCodeDialog != null) {
                    mImageCodeDialog.showInputError(true, "");
                }
                mImageCodeDialog.setLoading(mSuggestLoading,true);
                loginWithAccountPassword(mUserName, mPassword, imageCode, mVCodeKey);
            }

            @Override public void onRefresh(Object o) {
                // 点击刷新验证码
                fetchImageCodeWithVCodeKey();
            }

            @Override public void onReload(Object o) {
                fetchImageCodeWithVCodeKey();
            }
        });
        // 手机返回键重置标识
        mImageCodeDialog.setOnBackListener(new OnBackListener() {
            // The back key reports the same cancel action as the cancel button, but without
            // unsubscribing or logging.
            @Override public boolean onBack() {
                hideKeyboard();
                callActionWith(ACTION_KEY_IMAGE_CODE_ALERT_CANCELLED, "");
                return false;
            }
        });
        mImageCodeDialog.setTitleRes(R.string.login_phone_verify_title);

        //显示图片验证码对话框记录日志
        LoginActionLog.writeClientLog(getActivity(), "picturecode", "pageshow", WubaSetting.LOGIN_APP_SOURCE);
        // resetInput and show run only when the dialog is hidden, so a repeated 785 keeps the open
        // dialog and its input and only loads a new image.
        if (!mImageCodeDialog.isShowing()) {
            mImageCodeDialog.resetInput();
            mImageCodeDialog.show();
        }
    }

    private ImageCodeDialog mImageCodeDialog;

    /**
     * Builds the Pair sent under key 10: true only after a successful bind, otherwise false with
     * the failing bean, or null after an error.
     */
    private Pair<Boolean, PassportCommonBean> mapResponse(boolean status, PassportCommonBean data) {
        return new Pair<Boolean, PassportCommonBean>(status, data);
    }

    /**
     * True while an activity exists and is not finishing. checkCode uses it to skip toasts after
     * the screen has started closing.
     */
    private boolean isActivityValid() {
        return getActivity() != null && !getActivity().isFinishing();
    }

}
