/*
 * Phone-verification dialog that collects a phone number and an SMS code, then hands them to an
 * IPublishCallBack so a publish can go ahead. Getting a code takes two requests. A check-phone
 * request comes first, and dataParse reduces its errorCode to "0", "-3", "" or "key|phone". For
 * the key case a get-code request follows, and its parsed object and key are stored in
 * jobGokuGetValidatePhoneVo and key. publishClick needs both of those to be set before it builds
 * the captcha parameter map. A 60-second CountDownTimer drives the resend label on the obtain
 * button, and the failure branches of both responses re-enable the button, restore its label and
 * cancel the timer. When the phone already passes the check, this dialog closes and a confirm
 * alert calls back with an empty parameter map instead.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.Interface.IPublishCallBack;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.goku.ZCMPublishCaptcha;
import com.dortefen.client.module.number.publish.bean.goku.ZCMPublishGokuGetValidatePhoneVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishCheckPhoneTask;
import com.dortefen.client.module.number.publish.net.task.ZpPublishGetValidatePhoneTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.client.module.number.publish.view.toast.IMCustomToast;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.wmda.autobury.WmdaAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * goku验证(报错后，弹框验证电话号码)：输入号码，验证码
 */
public class ZCMPublishGokuValidatePhoneDlg extends RxDialog implements View.OnClickListener, ITracePage {
    /**
     * This is the log tag used for the raw response text of both requests.
     */
    public static final String TAG = "ZCMPublishGokuValidatePhoneDlg";

    /**
     * These are sentinel strings from dataParse: "0" when errorCode is 0, and "-3" when errorCode
     * is -2 but no encrypted key came back. checkPhoneTask compares against them.
     */
    public static final String CODE_NO_USE = "0";//手机号验证通过
    public static final String CODE_ERROR = "-3";//数据异常

    private EditText phoneNumEt;
    private TextView obtainValidateCodeTv;
    private EditText validateCodeEt;
    private TextView validateErrorView;
    private TextView cancelView;
    private TextView publishView;

    /**
     * This field is assigned only in getPhoneTask's code-0 branch and is never cleared in this
     * class, so a value from an earlier successful request outlives a later failed one.
     */
    private ZCMPublishGokuGetValidatePhoneVo jobGokuGetValidatePhoneVo = null;//当前获取的验证码对象
    private String key = null;//当前获取验证码所用的加密key

    private Context context;

    /**
     * The timer runs 60000 ms in 1000 ms ticks. Each tick shows the whole seconds left, using
     * integer division, for example 45500 ms becomes "45s重发".
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            long second = millisUntilFinished / 1000L;
            setObtainValidateCodeTvValue(second + "s重发");
        }

        // When the countdown ends, the button becomes clickable again with its default label.
        public void onFinish() {
            enableObtainValidateCodeTv(true);
            setObtainValidateCodeTvDefaultValue();
        }
    };
    /**
     * The constructor sets the first value, onbtainValidateCodeBtnClick replaces it with the
     * validated input, and checkPhoneTask sends it.
     */
    private String phone;
    /**
     * The flag is passed unchanged to the check-phone task and to every gokuCallback.
     */
    private boolean isadd;
    /**
     * The alert is kept in a field so its own positive-button listener can dismiss it.
     */
    private Dialog publishDirectlyDlg = null;
    private IPublishCallBack popPublishCallback;

    public ZCMPublishGokuValidatePhoneDlg(Context context, boolean isadd, String phone, IPublishCallBack popPublishCallback) {
        super(context, R.style.client_framework_dialog_goku);
        this.isadd = isadd;
        this.phone = phone;
        this.context = context;
        this.popPublishCallback = popPublishCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to run first because setPhoneNumEt writes into the view it binds.
        this.initView();

        //已有手机号时，自动填入并获取验证码
        if (!TextUtils.isEmpty(phone)) {
            setPhoneNumEt(phone);
            onbtainValidateCodeBtnClick();
        }
        // The show event is traced only when a context is present.
        if (context != null) {
            ZpTrace.build(this, "zp_publish_result_phone_alert_show", "zp_b_publish").trace();//发布结果，请输入手机号码弹框
        }
    }

    public void initView() {
        this.setContentView(R.layout.cm_number_publish_dialog_goku_validate_phone);
        this.phoneNumEt = findViewById(R.id.zcm_publish_phone_num);
        this.obtainValidateCodeTv = findViewById(R.id.zcm_publish_obtain_validate_code);
        this.validateCodeEt = findViewById(R.id.zcm_publish_volidate_code);
        this.validateErrorView = findViewById(R.id.zcm_publish_volidate_code_error);
        this.cancelView = findViewById(R.id.zcm_publish_cancel);
        this.publishView = findViewById(R.id.zcm_publish_publish);

        this.obtainValidateCodeTv.setOnClickListener(this);
        this.cancelView.setOnClickListener(this);
        this.publishView.setOnClickListener(this);

        // Focus turns the text dark. Losing focus turns it grey only if the field is empty, so
        // text already entered stays dark.
        this.phoneNumEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    phoneNumEt.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                } else {
                    int len = phoneNumEt.getText().length();
                    if (len <= 0) {
                        phoneNumEt.setTextColor(Color.rgb(0xbb, 0xbb, 0xbb));
                    }
                }
            }
        });

        this.validateCodeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    validateCodeEt.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                } else {
                    int len = validateCodeEt.getText().length();
                    if (len <= 0) {
                        validateCodeEt.setTextColor(Color.rgb(0xbb, 0xbb, 0xbb));
                    }
                }
            }
        });
    }


    public void setPhoneNumEt(String phone) {
        this.phoneNumEt.setText(phone);
        if (!TextUtils.isEmpty(phone)) {
            // This moves the cursor to the end of the prefilled number.
            this.phoneNumEt.setSelection(phone.length());
        }
    }

    public String getPhoneNumEt() {
        String phone = this.phoneNumEt.getText().toString();
        // The result is trimmed, so input made only of spaces reads as empty.
        return phone == null ? "" : phone.trim();
    }

    public void setObtainValidateCodeTvValue(String value) {
        this.obtainValidateCodeTv.setText(value);
    }

    public void setObtainValidateCodeTvDefaultValue() {
        this.setObtainValidateCodeTvValue("获取验证码");
    }

    public void enableObtainValidateCodeTv(boolean enable) {
        this.obtainValidateCodeTv.setEnabled(enable);
    }

    public String getValidateCodeEt() {
        return this.validateCodeEt.getText().toString();
    }

    public void setValidateErrorViewVisiable(boolean visiable) {
        if (visiable) {
            this.validateErrorView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the error line's space, so the layout does not
            // shift.
            this.validateErrorView.setVisibility(View.INVISIBLE);
        }
    }

    public void showValidateCodeError(String error) {
        this.setValidateErrorViewVisiable(true);
        this.validateErrorView.setText(error);
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to WmdaAgent before the view id is examined.
        WmdaAgent.onViewClick(v);
        int id = v.getId();

        if (id == R.id.zcm_publish_obtain_validate_code) {//获取验证码
            if (context != null) {
                ZpTrace.build(this, "zp_publish_result_phone_alert_getcode_click", "zp_b_publish").trace();//发布结果，请输入手机号码弹框 获取验证码按钮
            }
            onbtainValidateCodeBtnClick();

        } else if (id == R.id.zcm_publish_publish) {//发布
            if (context != null) {
                ZpTrace.build(this, "zp_publish_result_phone_alert_valid_click", "zp_b_publish").trace();//发布结果，请输入手机号码弹框 验证发布
            }
            publishClick();

        } else if (id == R.id.zcm_publish_cancel) {//取消
            if (context != null) {
                ZpTrace.build(this, "zp_publish_result_phone_alert_cancel_click", "zp_b_publish").trace();//发布结果，请输入手机号码弹框 取消按钮
            }
            // The keyboard is hidden before dismissing, because hideKeyboard reads the focused
            // view of this dialog's window.
            this.hideKeyboard();
            this.dismiss();
        }
    }

    /**
     * 验证
     */
    private void publishClick() {
        // The checks run in order: a valid phone, then a non-empty code, then a stored code object
        // and key from a successful get-code response. Each failure returns after a toast or
        // message.
        String phone = this.checkPhone();
        if (phone == null) {
            return;
        }

        String validateCode = this.getValidateCodeEt();
        if (TextUtils.isEmpty(validateCode)) {
            this.toastError(0, "忘记填写验证码啦！");
            return;
        }

        if (jobGokuGetValidatePhoneVo == null || TextUtils.isEmpty(key)) {
            this.toastError(0, "当前验证码失效，请重新获取");
            return;
        }

        // The token is the stored object's type turned into text, and id is its id. Together with
        // key and the typed code they form the captcha.
        String token = "";
        String id = "";
        if (jobGokuGetValidatePhoneVo != null) {
            token = String.valueOf(jobGokuGetValidatePhoneVo.type);
            id = jobGokuGetValidatePhoneVo.id;
        }

        Map<String, Object> paramMap = new HashMap<>();
        // Some values go into the map under two names: the typed code as both "yzm" and
        // "captcha_input", and the response id as both "xxzl_cp" and "captcha_responseid".
        ZCMPublishCaptcha jobPublish58Captcha = new ZCMPublishCaptcha(token, key, id, validateCode);
        paramMap.put("yzm", jobPublish58Captcha.getCaptcha_input());
        paramMap.put("post_captcha_biz", "phone_verify");
        paramMap.put("captcha_input", jobPublish58Captcha.getCaptcha_input());
        paramMap.put("captcha_type", jobPublish58Captcha.getCaptcha_type());
        paramMap.put("xxzl_cp", jobPublish58Captcha.getCaptcha_responseid());
        paramMap.put("captcha_responseid", jobPublish58Captcha.getCaptcha_responseid());

        // This dialog is not dismissed here, and only the keyboard is hidden. What happens next is
        // left to the callback.
        if (popPublishCallback != null) {
            popPublishCallback.gokuCallback(phone, isadd, paramMap);
        }
        this.hideKeyboard();
    }

    private void hideKeyboard() {
        // Any exception is swallowed, so a missing service or a null context just leaves the
        // keyboard as it is.
        try {
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
        }
    }

    public void toastError(int type, String msg) {
        IMCustomToast.makeText(context, msg, 3, 2000);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops onTick and onFinish from writing to views after the dialog is
        // gone.
        this.timer.cancel();
    }

    /**
     * 获取验证码
     */
    private void onbtainValidateCodeBtnClick() {
        // An invalid phone returns here before the button is disabled. Otherwise the phone is
        // stored, the button is disabled, the check is sent and the countdown starts, all without
        // waiting for the response.
        String phone = this.checkPhone();
        if (phone == null) {
            return;
        }

        this.phone = phone;
        this.enableObtainValidateCodeTv(false);
        this.checkPhoneTask();
        this.timer.start();
    }

    /**
     * 校验手机号
     */
    private void checkPhoneTask() {
        this.showLoading();

        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(6);
        if (reqCmd == null) {
            return;
        }

        ZpPublishCheckPhoneTask zpPublishCheckPhoneTask = new ZpPublishCheckPhoneTask(reqCmd.reqUrl, reqCmd.reqParam);
        zpPublishCheckPhoneTask.method(reqCmd.reqMethod);
        zpPublishCheckPhoneTask.setPhone(phone);
        zpPublishCheckPhoneTask.setIsadd(isadd);

        // Results are delivered on the main thread because both consumers update views.
        Disposable subscribe = zpPublishCheckPhoneTask.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Loading is closed first for any successful emission, even a null one.
                        ZCMPublishGokuValidatePhoneDlg.this.closeLoading();

                        if (s == null) {
                            return;
                        }

                        Logger.e(TAG, "当前接口返回值:" + s);
                        String encryptedKey_phone = ZCMPublishGokuValidatePhoneDlg.this.dataParse(ZCMPublishGokuValidatePhoneDlg.this.context, s);
                        // Pass case: the resend state is reset, the direct-publish alert opens,
                        // and this dialog closes.
                        if (CODE_NO_USE.equals(encryptedKey_phone)) {//手机号验证通过
                            ZCMPublishGokuValidatePhoneDlg.this.enableObtainValidateCodeTv(true);
                            ZCMPublishGokuValidatePhoneDlg.this.setObtainValidateCodeTvDefaultValue();
                            ZCMPublishGokuValidatePhoneDlg.this.timer.cancel();
                            showPublishDirectlyDialog(phone);
                            dismiss();//手机号验证，直接发布时，关闭弹框
                        } else {
                            // A "key|phone" result has index 0 as the encrypted key and index 1
                            // as the phone; "k1|123456" calls getPhoneTask("123456", "k1").
                            String[] arry = encryptedKey_phone.split("\\|");
                            // Fewer than two parts covers "", "-3" and a key with an empty phone:
                            // "k1|" splits to just ["k1"] because trailing empty strings are
                            // dropped. Only "-3" gets a toast here, since dataParse already showed
                            // one for the "" cases.
                            if (arry.length < 2) {
                                ZCMPublishGokuValidatePhoneDlg.this.enableObtainValidateCodeTv(true);
                                ZCMPublishGokuValidatePhoneDlg.this.setObtainValidateCodeTvDefaultValue();
                                ZCMPublishGokuValidatePhoneDlg.this.timer.cancel();
                                if (CODE_ERROR.equals(encryptedKey_phone)) {
                                    ZCMPublishGokuValidatePhoneDlg.this.toastError(0, "获取验证码失败，请重试");
                                }
                                return;
                            }
                            ZCMPublishGokuValidatePhoneDlg.this.getPhoneTask(arry[1], arry[0]);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ZCMPublishGokuValidatePhoneDlg.this.enableObtainValidateCodeTv(true);
                        ZCMPublishGokuValidatePhoneDlg.this.setObtainValidateCodeTvDefaultValue();
                        ZCMPublishGokuValidatePhoneDlg.this.timer.cancel();

                        ZCMPublishGokuValidatePhoneDlg.this.closeLoading();
                    }
                });

        addSubscription(subscribe);
    }

    public String dataParse(Context context, String result) {
        String value = "";

        // With no context or no response the result is "", which the caller handles as a silent
        // failure.
        if (context == null || result == null) {
            return value;
        }

        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing errorCode defaults to -3, which is not 0, -2 or -4, so the generic branch
            // shows errorMsg.
            int code = jsonObject.optInt("errorCode", -3);
            String msg = jsonObject.optString("errorMsg");

            if (code == 0) {
                //手机号验证成功
                value = CODE_NO_USE;
            } else {
                // For example, data {"msg_encryptedKey":"k1","phone":"138"} yields "k1|138". An
                // empty key yields "-3", and a missing data object throws, which the catch turns
                // into "".
                if (code == -2) {
                    //手机号验证失败，加密key和手机号从data里取
                    String encryptedKey = jsonObject.optJSONObject("data").optString("msg_encryptedKey");
                    String phoneStr = jsonObject.optJSONObject("data").optString("phone");
                    if (!TextUtils.isEmpty(encryptedKey)) {
                        value = encryptedKey + "|" + phoneStr;
                    } else {
                        value = CODE_ERROR;
                    }

                } else if (code == -4) {
                    //手机号验证失败
                    //手机号已被其他账户绑定
                    IMCustomToast.showFail(context, "该手机号已被其他账户绑定，请更改联系电话或直接用该手机号登录");

                } else {
                    //手机号验证失败
                    IMCustomToast.showFail(context, msg);
                }
            }
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * 获取验证码
     */
    private void getPhoneTask(String phone, final String encryptedKey) {
        // An empty phone or key returns without sending a request and without resetting the
        // button.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(encryptedKey)) {
            return;
        }

        // The key is copied into a final local so the success consumer can store it only once the
        // response succeeds.
        final String key = encryptedKey;

        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(18);
        if (reqCmd == null) {
            return;
        }

        ZpPublishGetValidatePhoneTask zpPublishGetPhoneTask = new ZpPublishGetValidatePhoneTask(reqCmd.reqUrl, reqCmd.reqParam);
        zpPublishGetPhoneTask.method(reqCmd.reqMethod);
        zpPublishGetPhoneTask.setPhone(phone);
        zpPublishGetPhoneTask.setKey(key);

        Disposable subscribe = zpPublishGetPhoneTask.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (s == null) {
                            return;
                        }

                        Logger.e(TAG, "当前接口返回值:" + s);
                        // Only a response with code 0 sets both the object and the key that
                        // publishClick requires.
                        ZCMPublishGokuGetValidatePhoneVo vo = ZCMPublishGokuValidatePhoneDlg.this.dataPhoneParse(ZCMPublishGokuValidatePhoneDlg.this.context, s);
                        // The response is read a second time for its code. dataPhoneParse has
                        // already toasted and reset the button when the code is not 0. Non-JSON
                        // text throws here, and RxJava's lambda observer routes that to the error
                        // consumer below.
                        if (new JSONObject(s).optInt("code", -999) != 0) {
                            return;
                        }
                        ZCMPublishGokuValidatePhoneDlg.this.jobGokuGetValidatePhoneVo = vo;

                        ZCMPublishGokuValidatePhoneDlg.this.key = key;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ZCMPublishGokuValidatePhoneDlg.this.enableObtainValidateCodeTv(true);
                        ZCMPublishGokuValidatePhoneDlg.this.setObtainValidateCodeTvDefaultValue();
                        ZCMPublishGokuValidatePhoneDlg.this.timer.cancel();
                    }
                });

        addSubscription(subscribe);
    }

    /**
     * The code defaults to -999 when absent. An empty object comes back for a null context or
     * response, a non-zero code or a parse exception, and only code 0 builds the object from data.
     */
    public ZCMPublishGokuGetValidatePhoneVo dataPhoneParse(Context context, String result) {
        ZCMPublishGokuGetValidatePhoneVo jobGokuGetValidatePhoneVo = new ZCMPublishGokuGetValidatePhoneVo();
        if (context == null || result == null) {
            return jobGokuGetValidatePhoneVo;
        }

        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.optInt("code", -999);
            String msg = jsonObject.optString("message");
            JSONObject data = jsonObject.optJSONObject("data");

            if (code == 0) {
                jobGokuGetValidatePhoneVo = new ZCMPublishGokuGetValidatePhoneVo(data);
            } else {
                // A non-zero code ends the countdown early so the user can request a new code at
                // once.
                this.enableObtainValidateCodeTv(true);
                this.setObtainValidateCodeTvDefaultValue();
                this.timer.cancel();

                IMCustomToast.showFail(context, msg);
            }
        } catch (Exception e) {
        }
        return jobGokuGetValidatePhoneVo;
    }

    /**
     * The phone is the trimmed field text. Empty input gets its own toast, and anything the static
     * check rejects gets a generic invalid-number toast.
     */
    private String checkPhone() {
        String phone = this.getPhoneNumEt();
        if (TextUtils.isEmpty(phone)) {
            IMCustomToast.makeText(context, "请输入手机号", 3, 2000);
            return null;
        }

        String msg = checkPhone(phone);
        if (!TextUtils.isEmpty(msg)) {
            IMCustomToast.makeText(context, "请输入有效手机号码", 3, 2000);
            return null;
        }
        return phone;
    }

    /**
     * Any non-empty return means rejected. A trimmed length of 5 or less fails, so "12345" is
     * rejected and "123456" passes.
     */
    public static String checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "请输入联系电话";
        } else if (phone.trim().length() <= 5) {
            return "请输入有效电话号码";
        }
        return "";
    }

    /**
     * 显示直接发布的弹框
     */
    private void showPublishDirectlyDialog(final String phone) {
        // Without a context no alert is built, although the caller still dismisses this dialog.
        if (context == null) {
            return;
        }

        // The negative button has no listener beyond closing the alert. The positive one calls
        // back with an empty map, since no captcha is needed for a phone that already passed.
        publishDirectlyDlg = new IMAlert.Builder(context)
                .setEditable(false)
                .setTitle("当前手机号与绑定手机号一致，可直接发布噢")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        Map<String, Object> paramMap = new HashMap<>();
                        if (popPublishCallback != null) {
                            popPublishCallback.gokuCallback(phone, isadd, paramMap);
                        }

                        if (publishDirectlyDlg != null) {
                            publishDirectlyDlg.dismiss();
                        }
                    }
                })
                .create()
        ;
        publishDirectlyDlg.show();
    }

    @Override
    public String getTracePageName() {
        // The trace page name is built from PageInfo for this dialog and its context.
        return new PageInfo(context, this).toPageInfoName();
    }
}
