/*
 * Runs a fingerprint verification from a loading state to a result sent to the registered action.
 * doFingerVerify saves the type in a static field, shows the loading dialog, passes
 * mSoterInitListener to b.cA() and calls prepare. If n then receives true, mListener is passed to
 * UserCenter.dq().a, mFingerprintDialog is created once, and it is passed on for types 28, 29 and
 * 30. cv instead offers the system settings. mListener's three callbacks first pass themselves to
 * UserCenter.dq().b and then, only while the activity is valid, hide the loading dialog and send
 * the result.
 */
package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Pair;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.external.OnBackListener;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.c.b;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.model.j;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.utils.ErrorCode;
import com.dortefen.loginsdk.views.a;
import com.dortefen.loginsdk.views.base.RequestLoadingDialog;
import com.dortefen.loginsdk.views.base.c;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * Runs fingerprint verification. Every outcome is sent to the action under ACTION_KEY_FINGERVERIFY
 * as a success flag and a bean. Unless isAllowDestoryCallbak is true, outcomes are also reported
 * through com.dortefen.loginsdk.internal.a_2.a together with a request.
 */
public class FingerVerifyPresenter extends LoginRxBasePresenter {
    //指纹验证action key
    protected final int ACTION_KEY_FINGERVERIFY = 11;
    private final String TAG = FingerVerifyPresenter.class.getSimpleName();

    /**
     * Built the first time showLoading runs and reused after that.
     */
    private RequestLoadingDialog mLoadingDialog = null;
    private Context mContext;
    private a mFingerprintDialog = null;
    /**
     * While this is false, each mListener callback also reports through internal.a_2.a after it
     * calls the action.
     */
    private boolean isAllowDestoryCallbak = false;

    /**
     * Static, so the most recent doFingerVerify call sets the type for every instance. It starts
     * at -1, and any type other than 28, 29 or 30 later falls back to mockRequest(1).
     */
    private static int VERIFY_TYPE = -1;

    public FingerVerifyPresenter(Activity context) {
        super();
        mContext = context;
        setActivity(context);
    }

    /**
     * 添加指纹验证Action
     */
    public void addFingerVerifyAction(UIAction<Pair<Boolean, PassportCommonBean>> action) {
        addActionWith(ACTION_KEY_FINGERVERIFY, action);
    }

    /**
     * The type must be stored before prepare, because the listener reads VERIFY_TYPE when it
     * builds the dialog and chooses the call.
     */
    public void doFingerVerify(int type) {
        VERIFY_TYPE = type;
        showLoading();
        b.cA().a(mSoterInitListener);
        b.cA().prepare();
    }

    public b.a mSoterInitListener = new b.a() {
        @Override
        public void n(boolean result) {
            if (result) {
                UserCenter.dq().a(mListener);
                // The dialog is created only once per presenter and keeps the VERIFY_TYPE it was
                // built with; a later doFingerVerify with another type reuses it.
                if (mFingerprintDialog == null) {
                    mFingerprintDialog = new a(mContext, VERIFY_TYPE);
                    mFingerprintDialog.a(new a.a_2() {
                        @Override
                        public void cw() {
                            if (activityValid()) {
                                LoginActionLog.writeClientLog(mContext, "loginfinger", "cancel");
                                dismissLoading();
                                callActionWith(ACTION_KEY_FINGERVERIFY, mapLoginData(false, new PassportCommonBean()));
                                UserCenter.dq().b(mListener);
                                UserCenter.dq().ds();
                            }
                        }
                    });
                }

                // Types 28 and 30 pass the type along with the dialog, and 29 passes only the
                // dialog. For other types nothing is started here, although mListener was already
                // handed over.
                if (VERIFY_TYPE == 28 || VERIFY_TYPE == 30) {
                    UserCenter.dq().a(VERIFY_TYPE, mFingerprintDialog);
                }else if(VERIFY_TYPE == 29){
                    UserCenter.dq().a(mFingerprintDialog);
                }
            }
        }

        @Override
        public void cv() {
            dismissLoading();
            if (activityValid()) {
                new c.a(mContext)
                        .cm(" ")
                        .U(R.string.login_fingerprint_opensetting)
                        .a("设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                WmdaAgent.onDialogClick(dialog, which);
                                callActionWith(ACTION_KEY_FINGERVERIFY, mapLoginData(false, new PassportCommonBean()));

                                LoginActionLog.writeClientLog(mContext, "personalfingeropen", "goset");
                                // Opens the system Settings screen through its generic action
                                // string.
                                Intent it = new Intent("android.settings.SETTINGS");
                                mContext.startActivity(it);
                                dialog.dismiss();
                            }
                        }).b("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WmdaAgent.onDialogClick(dialog, which);
                        callActionWith(ACTION_KEY_FINGERVERIFY, mapLoginData(false, new PassportCommonBean()));
                        dialog.dismiss();
                    }
                }).gv().show();
            }
        }
    };

    private void showLoading() {
        if (activityValid()) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new RequestLoadingDialog(mContext);
                mLoadingDialog.setBackListener(new OnBackListener() {
                    @Override
                    public boolean onBack() {
                        mLoadingDialog.stateToNormal();
                        return true;
                    }
                });
            }
            mLoadingDialog.stateToLoading("...");
        }
    }

    private void dismissLoading() {
        if (activityValid()) {
            if (mLoadingDialog != null) {
                // stateToNormal is called only when the dialog is showing, so calling this before
                // showLoading or twice does nothing.
                if (mLoadingDialog.isShowing())
                    mLoadingDialog.stateToNormal();
            }
        }
    }
    @Override
    protected boolean activityValid() {
        boolean valid=super.activityValid();
        LOGGER.d(TAG,"activityValid" +this );
        return valid && getActivity() != null && !(getActivity().isFinishing()) ? true : false;
    }

    UserCenter.a mListener = new UserCenter.a() {
        @Override
        public void b(final PassportCommonBean respBean) {
            // Passing itself to UserCenter.dq().b comes before the validity check, so it happens
            // even when the activity is gone and nothing else runs.
            UserCenter.dq().b(this);
            if (activityValid()) {
                dismissLoading();
                callActionWith(ACTION_KEY_FINGERVERIFY, mapLoginData(true, respBean));
                if (isAllowDestoryCallbak == false && activityValid()) {
                    Request request = getLoginRequest();
                    // Without a login request, one is built from the type; for example VERIFY_TYPE
                    // -1 (no call yet) gives mockRequest(1).
                    if (request == null){
                        if (VERIFY_TYPE == 28) {
                            request = mockRequest(28);
                        } else if (VERIFY_TYPE == 29) {
                            request = mockRequest(29);
                        } else if (VERIFY_TYPE == 30) {
                            request = mockRequest(30);
                        } else {
                            request = mockRequest(1);
                        }
                    }
                    String msgprompt = "";
                    // For type 30 the request's operate value is also passed to
                    // com.dortefen.loginsdk.b.b.i before reporting.
                    if (VERIFY_TYPE == 30) {
                        com.dortefen.loginsdk.b.b.i(request.getOperate());
                    }
                    // Types 28 and 30 take the message for -114 and type 29 the message for -117;
                    // any other type reports an empty prompt.
                    if (VERIFY_TYPE == 28 || VERIFY_TYPE == 30) {
                        msgprompt = ErrorCode.getErrorMsg(-114);
                    } else if (VERIFY_TYPE == 29){
                        msgprompt = ErrorCode.getErrorMsg(-117);
                    }
                    com.dortefen.loginsdk.internal.a_2.a(0,
                            true, msgprompt, j.a(respBean, request));
                }
            }
        }

        @Override
        public void c(final PassportCommonBean respBean) {
            UserCenter.dq().b(this);
            if (activityValid()) {
                dismissLoading();
                callActionWith(ACTION_KEY_FINGERVERIFY, mapLoginData(false, respBean));
                if (isAllowDestoryCallbak == false && activityValid()) {
                    Request request = getLoginRequest();
                    if (request == null){
                        if (VERIFY_TYPE == 28) {
                            request = mockRequest(28);
                        } else if (VERIFY_TYPE == 29) {
                            request = mockRequest(29);
                        } else if (VERIFY_TYPE == 30) {
                            request = mockRequest(30);
                        } else {
                            request = mockRequest(1);
                        }
                    }
                    String msgprompt = "";
                    // A non-null bean supplies its own message; the type-based codes are used only
                    // when the bean is null, e.g. type 29 with a null bean gives the message for
                    // -117.
                    if (null != respBean) {
                        msgprompt = respBean.getMsg();
                    } else {
                        if (VERIFY_TYPE == 28 || VERIFY_TYPE == 30) {
                            msgprompt = ErrorCode.getErrorMsg(-114);
                        } else  if (VERIFY_TYPE == 29){
                            msgprompt = ErrorCode.getErrorMsg(-117);
                        }
                    }
                    com.dortefen.loginsdk.internal.a_2.a(0
                            , false, msgprompt, j.a(respBean, request));
                }
            }
        }

        @Override
        public void a(Exception e) {
            UserCenter.dq().b(this);
            if (activityValid()) {
                LOGGER.d(TAG, "doRequestWithException:");
                dismissLoading();
                // Unlike the cancel paths, the action receives a null bean here, while the report
                // below builds a new bean.
                callActionWith(ACTION_KEY_FINGERVERIFY, mapLoginData(false, null));

                // Like b and c, this path reports with the login request, or with one built from
                // VERIFY_TYPE when there is none. Types 28 and 30 get code -113 and types 29 get -116
                // on a new bean. Other types send an empty bean and prompt.
                if (isAllowDestoryCallbak == false && activityValid()) {
                    Request request = getLoginRequest();
                    if (request == null){
                        if (VERIFY_TYPE == 28) {
                            request = mockRequest(28);
                        } else if (VERIFY_TYPE == 29) {
                            request = mockRequest(29);
                        } else if (VERIFY_TYPE == 30) {
                            request = mockRequest(30);
                        } else {
                            request = mockRequest(1);
                        }
                    }
                    String msgprompt = "";
                    PassportCommonBean respBean = new PassportCommonBean();
                    if (VERIFY_TYPE == 28 || VERIFY_TYPE == 30) {
                        msgprompt = ErrorCode.getErrorMsg(-113);
                        respBean.setCode(-113);
                        respBean.setMsg(msgprompt);
                    } else if (VERIFY_TYPE == 29){
                        msgprompt = ErrorCode.getErrorMsg(-116);
                        respBean.setCode(-116);
                        respBean.setMsg(msgprompt);
                    }
                    com.dortefen.loginsdk.internal.a_2.a(0
                            , false, msgprompt, j.a(respBean, request));
                }
            }
        }
    };
}
