/*
 * Decides how to call the owner of a resume: it either dials a given number at once or asks the
 * server, through SecretNumberTask, for a number and acts on the returned SecretNumberVo. One
 * shared instance is kept, and each getInstance call replaces its weakly held context and source.
 * Server replies go through getSecretNumberOnNext, which chooses between opening a URL, dialing at
 * once, showing an explanation dialog the first time followed by a call dialog, and asking the
 * user to add their own number. Shared preferences remember whether each explanation dialog has
 * already been shown.
 */
package com.dortefen.bangjob.common.call;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.SecretNumberTask;
import com.dortefen.bangjob.job.dialog.SecretCallDialog;
import com.dortefen.bangjob.job.dialog.SecretConnectCallDialog;
import com.dortefen.bangjob.job.dialog.SecretConnectDialog;
import com.dortefen.bangjob.job.dialog.SecretNumberDownDialog;
import com.dortefen.bangjob.job.dialog.SecretPromptDialog;
import com.dortefen.bangjob.job.model.vo.SecretNumberVo;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.RouterSourceHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;

@Deprecated
public class SecrectCallManager extends RxCallManager {
    /**
     * Source codes that callers pass as the from or typeFrom argument; that argument is forwarded
     * to SecretNumberTask.
     */
    public final static int FROM_RESUME_DETAIL = 0;
    public final static int FROM_APPLY_RESUME = 1;
    public final static int FROM_APPLY_RESUME_ALL = 2;
    public final static int FROM_DOWNLOAD_RESUME = 3;
    public final static int FORM_DOWNLOAD_RESUME_GROUP = 4;
    public final static int FROM_RESUME_CARD = 5;
    public final static int FORM_RESUME_FILTER = 6;
    public final static int FROM_MESSAGE_APPLY_RESUME = 7;
    public final static int FROM_RECOMMEND_RESUME = 8;
    public final static int FROM_YC_RESUME = 9;
    /**
     * Each dialog field is set, shown and cleared inside one method, so none of them holds a
     * dialog between calls.
     */
    private SecretPromptDialog mPromptDialog;
    private SecretCallDialog mCallDialog;
    private SecretConnectDialog mSecretConnectDialog;
    private SecretConnectCallDialog mSecretConnectCallDialog;
    private int from;
    /**
     * Shared instance, created by the first getInstance call and reused by every later one.
     */
    public static SecrectCallManager mManager;

    //是否显示调试信息：
    boolean ISDEBUG = true;
    private String TAG = "SecrectCallManager";

    private SecrectCallManager(Context context, int from) {
        super(context);
        this.from = from;
    }

    /**
     * The first call builds the instance; later calls only rewrite its context and source, so
     * dialogs and dialing use the context of whichever caller came last.
     */
    public static SecrectCallManager getInstance(Context context, int form) {
        if (null == mManager) {
            mManager = new SecrectCallManager(context, form);
        } else {
            mManager.setParams(context, form);
        }
        return mManager;
    }

    private void setParams(Context context, int form) {
        // Held weakly so the manager does not keep a screen alive; context.get() can later return
        // null, which is why the methods below check for it.
        this.context = new WeakReference<Context>(context);
        this.from = form;
    }

    /**
     * With isSecrect true, the server is asked using resumeid and geekId; otherwise a non-empty
     * phone is dialed directly, and an empty phone does nothing.
     */
    public void exCardCall(String phone, String resumeid, boolean isSecrect, String geekId, int typeFrom) {
        if (isSecrect) {
            exeCallNew(resumeid, geekId, typeFrom, true);
        } else if(!TextUtils.isEmpty(phone)) {
            Context weakContext = this.context.get();
            if (weakContext == null) {
                return;
            }
            AndroidUtil.call(phone, weakContext);
        }
    }

    /**
     * 请求安全号码后拨打
     *
     * @param phone      号码
     * @param resumeid   简历ID
     * @param isSecrect  是否显示安全号码
     */
    public void exeCallNew(String phone, String resumeid, int typeFrom, final boolean isSecrect) {
        // A request goes out only when the first argument is non-null, non-empty and not "0", so
        // calling with "0" does nothing at all.
        if (!("0").equals(phone) && (phone != null && !StringUtils.isEmpty(phone))) {
            //服务端请求进来显示号码。加入安全号的逻辑
            getSecretNumber(phone, resumeid, typeFrom);
        }
    }

    /**
     * 请求安全号码后拨打
     *
     * @param phone      号码
     * @param resumeid   简历ID
     * @param isSecrect  是否显示安全号码
     */
    public void exCallMes(String phone, String resumeid, boolean isSecrect, String geekId, int typeFrom) {
        // resumeid becomes the first request argument and geekId the second, so the phone argument
        // is not sent.
        exeCallNew(resumeid, geekId, typeFrom, isSecrect);
    }

    /**
     * 请求安全号码后拨打
     *
     * @param phone      号码
     * @param resumeid   简历ID
     * @param isSecrect  是否显示安全号码
     */
    public void exeCall(String phone, String resumeid, boolean isSecrect, int from) {
        Logger.d(TAG, "phone:" + phone + "  isSecrect:" + isSecrect + "  resumeid:" + resumeid + " source:" + from);
        // Same path as exCallMes, with resumeid as the first request argument and null as the
        // second.
        exeCallNew(resumeid, null, from, isSecrect);
    }

    /**
     * Sends the request straight away, without the "0" and empty checks that exeCallNew applies.
     */
    public void exCallMes(String phone, String secretNumber, int typeFrom) {
        //服务端请求进来显示号码。
        getSecretNumber(phone, secretNumber, typeFrom);
    }

    /**
     * 如果是显示电话号码，则需要请求加密号码
     */
    private void getSecretNumber(String universalName, String secretkey, int from) {
        SecretNumberTask task = new SecretNumberTask(universalName, secretkey, from);
        // Observable is obtained from the base class's submitForObservableWithBusy and subscribed
        // right below.
        Observable observable = submitForObservableWithBusy(task);
        Subscriber subscriber = new SimpleSubscriber<SecretNumberVo>() {
            @Override
            public void onNext(SecretNumberVo vo) {
                if (vo == null) {
                    return;
                }
                // When the server marks the call as stopped, SecretNumberDownDialog is shown
                // instead of any dialing or dialog flow.
                if (!vo.isStopCall()) {
                    getSecretNumberOnNext(vo);
                } else {
                    SecretNumberDownDialog.show(context.get(), vo);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Base handling runs first, then the error message is shown if the context still
                // exists.
                super.onError(e);
                getSecretNumberOnError(e);
            }
        };
        observable.subscribe(subscriber);
    }

    /**
     * Checks in order: type 100 with a URL opens it; type 0 dials the secret number or shows a
     * failure toast; with havephone 1, a secret number and an invalid time, type 1 or 2 leads to
     * the call dialogs; when havephone is not 1, type 1 or 2 asks the user to add a number.
     * Example: type 2, havephone 1, connect flag still true, so showConnectDialog runs.
     */
    private void getSecretNumberOnNext(SecretNumberVo vo) {
        Context weakContext = this.context.get();
        if (weakContext == null || vo == null) {
            return;
        }
        // Type 100 without a URL falls through; with havephone 1 and no secret number a failure
        // toast still shows, otherwise nothing happens.
        if (100 == vo.getType() && !TextUtils.isEmpty(vo.url)) {

            ZPRouter.navigation(RouterSourceHelper.of(weakContext), vo.url);
            return;
        }

        if (vo.getType() == 0) {
            // 普通号码,直接拨打

            if (StringUtils.isEmpty(vo.getSecretphone())) {
                IMCustomToast.makeText(weakContext, "网络有问题，请稍后重试", IMCustomToast.TYPE_FAIL).show();
            } else {
                AndroidUtil.call(vo.getSecretphone(), weakContext);
            }
            return;
        }


        if (1 == vo.getHavephone()) {
            if (StringUtils.isEmpty(vo.getSecretphone())) {
                IMCustomToast.makeText(weakContext, "网络有问题，请稍后重试", IMCustomToast.TYPE_FAIL).show();
            } else {
                // Without an invalid time no dialog appears and nothing is dialed.
                if (vo.getInvalidtime() == null) {
                    return;
                }

                if (1 == vo.getType()) {
                    // The explanation dialog shows only until its flag is cleared; after that the
                    // call dialog opens directly.
                    if (isShowPrompt()) {
                        showPromptDialog(weakContext, vo);
                    } else {
                        showSecretDialog(weakContext, vo);
                    }
                } else if (2 == vo.getType()) {
                    if (isShowConnect()) {
                        showConnectDialog(weakContext, vo);
                    } else {
                        showConnectCallDialog(weakContext, vo);
                    }
                }
            }
        } else if (1 == vo.getType()) {
            showSecretAddPhoneDialog(weakContext, vo);
        } else if (2 == vo.getType()) {
            showConnectAddPhoneDialog(weakContext, vo);
        }
    }

    private void getSecretNumberOnError(Throwable e) {
        // Errors that arrive after the context is gone are dropped without a message.
        WeakReference<Context> reference = this.context;
        if (reference.get() == null) {
            return;
        }
        ErrorResultHelper.showErrorMsg(e);
    }

    /**
     * Shows the explanation dialog; its button opens the secret call dialog using the same context
     * and vo.
     */
    public void showPromptDialog(final Context weakContext, final SecretNumberVo secretPhoneVo) {
        if (weakContext == null) {
            return;
        }
        // Built on each call and not kept after it is shown, so its listener uses the context and
        // vo of this call.
        if (mPromptDialog == null) {
            mPromptDialog = new SecretPromptDialog(weakContext, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    showSecretDialog(weakContext, secretPhoneVo);
                }
            });
        }
        mPromptDialog.show();
        mPromptDialog = null;
        // Flag is cleared as soon as the dialog is shown, not on click, so dismissing it still
        // stops it from appearing again.
        setShowPrompt();
    }

    public void showConnectDialog(final Context weakContext, final SecretNumberVo secretPhoneVo) {
        if (weakContext == null) {
            return;
        }
        if (mSecretConnectDialog == null) {
            // Button leads on to the connect-call dialog for the same vo.
            mSecretConnectDialog = new SecretConnectDialog(weakContext, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    showConnectCallDialog(weakContext, secretPhoneVo);
                }
            });
        }
        mSecretConnectDialog.show();
        mSecretConnectDialog = null;
        // Like the prompt flag, cleared on show, so this dialog appears at most once while the
        // preference stays false.
        setShowConnect();
    }

    public void showSecretDialog(final Context weakContext, final SecretNumberVo secretPhoneVo) {
        // Right button dials the vo's secret number with the context given here.
        mCallDialog = new SecretCallDialog(weakContext, secretPhoneVo, new SecretCallDialog.OnRightButtonClickListener() {
            @Override
            public void onRightClick(DialogInterface dialog, View view) {
                AndroidUtil.call(secretPhoneVo.getSecretphone(), weakContext);
            }
        });
        mCallDialog.show();
        mCallDialog = null;
    }

    public void showConnectCallDialog(final Context weakContext, final SecretNumberVo secretPhoneVo) {
        // Same as showSecretDialog, but using the connect-call dialog layout.
        mSecretConnectCallDialog = new SecretConnectCallDialog(weakContext, secretPhoneVo, new SecretConnectCallDialog.OnRightButtonClickListener() {
            @Override
            public void onRightClick(DialogInterface dialog, View view) {
                AndroidUtil.call(secretPhoneVo.getSecretphone(), weakContext);
            }
        });
        mSecretConnectCallDialog.show();
        mSecretConnectCallDialog = null;
    }

    /**
     * 弹出添加号码对话框
     */
    public void showSecretAddPhoneDialog(final Context weakContext, final SecretNumberVo secretPhoneVo) {
        // Trace events are sent when this alert is shown, cancelled and confirmed.
        ZCMTrace.trace(PageInfo.get(weakContext), "bjob_sc_add_nonumber_show");
        IMAlert.Builder builder = new IMAlert.Builder(weakContext);
        builder.setTitle("该用户设置了号码保护,你需要添加号码后,使用此号码进行呼叫。");
        builder.setNegativeButton(R.string.cancel, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int buttonId) {
                ZCMTrace.trace(PageInfo.get(weakContext), "bjob_sc_add_nonumber_cancle");

            }
        });
        builder.setPositiveButton(R.string.add_phone_number_bt, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int buttonId) {
                ZCMTrace.trace(PageInfo.get(weakContext), "bjob_sc_add_nonumber_onclick");
                // Without a manager URL the confirm button only sends its trace event and opens
                // nothing.
                if (secretPhoneVo == null || TextUtils.isEmpty(secretPhoneVo.managerUrl)) {
                    return;
                }
                ZPRouter.navigation(RouterSourceHelper.of(weakContext), secretPhoneVo.managerUrl);
            }
        });
        builder.setEditable(false);
        IMAlert alert = builder.create();
        alert.show();
    }

    public void showConnectAddPhoneDialog(final Context weakContext, final SecretNumberVo secretPhoneVo) {
        // Same add-number flow as showSecretAddPhoneDialog, with different text and no trace
        // events.
        IMAlert.Builder builder = new IMAlert.Builder(weakContext);
        builder.setMessage("这是电话接通付费简历，需要添加主叫号码，对其进行密号呼叫。");
        builder.setTitle("添加主叫号码");
        builder.setNegativeButton(R.string.cancel, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int buttonId) {
            }
        });
        builder.setPositiveButton(R.string.add_secret_connect_bt, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int buttonId) {
                if (secretPhoneVo == null || TextUtils.isEmpty(secretPhoneVo.managerUrl)) {
                    return;
                }
                ZPRouter.navigation(RouterSourceHelper.of(weakContext), secretPhoneVo.managerUrl);
            }
        });
        builder.setEditable(false);
        IMAlert alert = builder.create();
        alert.show();
    }

    boolean isShowPrompt() {
        // Defaults to true when the key was never written, so the first secret call shows the
        // prompt.
        return SpManager.getSP().getBoolean("secret_call_show_prompt", true);
    }

    void setShowPrompt() {
        SpManager.getSP().setBoolean("secret_call_show_prompt", false);
    }

    boolean isShowConnect() {
        // Defaults to true, so the connect explanation appears on the first type 2 call.
        return SpManager.getSP().getBoolean("secret_call_show_connect", true);
    }

    void setShowConnect() {
        SpManager.getSP().setBoolean("secret_call_show_connect", false);
    }
}
