/*
 * Runs phone-number registration. onCreate finds the views, creates a RegisterProxy that asks for
 * a graphic captcha at once, and attaches click and text-change listeners. Server results arrive
 * in onResponse as ProxyEntity objects, which it routes by action string to handlers for the
 * captcha image, the SMS code request, the register call, countdown updates and the later login
 * result. A successful SMS request starts a task on a single-thread scheduler every second, and
 * countdown actions update the code button. A captcha dialog collects the image text and returns
 * it through the CaptchaCallback methods.
 */
package com.dortefen.bangjob.common.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.login.activity.LoginActivity;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.proxy.RegisterProxy;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.proguard.TipToast;
import com.dortefen.bangjob.proguard.TipType;
import com.dortefen.bangjob.proguard.TipToast2;
import com.dortefen.bangjob.proguard.RegisterRequest;
import com.dortefen.bangjob.proguard.CaptchaData;
import com.dortefen.bangjob.proguard.UserManager;
import com.dortefen.bangjob.proguard.PrefKeys;
import com.dortefen.bangjob.proguard.ProxyFactory;
import com.dortefen.bangjob.proguard.ValidationUtil;
import com.dortefen.bangjob.proguard.StringUtil;
import com.dortefen.bangjob.proguard.Logger;
import com.dortefen.bangjob.proguard.ProxyBaseActivity;
import com.dortefen.bangjob.proguard.MobileTextWatcher;
import com.dortefen.bangjob.proguard.AuthCodeTextWatcher;
import com.dortefen.bangjob.proguard.PwdTextWatcher;
import com.dortefen.bangjob.proguard.CountdownTask;
import com.dortefen.bangjob.proguard.CaptchaDialog;
import com.dortefen.bangjob.proguard.CaptchaDialogBuilder;
import com.dortefen.bangjob.proguard.CaptchaCallback;
import com.dortefen.client.hotfix.Hack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 注册页面
 */
public class RegisterActivity extends ProxyBaseActivity implements CaptchaCallback {

    /**
     * Static, so it outlives one instance of the page; onDestroy sets it and savedPassword back to
     * empty strings.
     */
    public static String savedMobile = "";

    /** 保存已经注册的手机号和密码 */
    public static String savedPassword;

    /**
     * Set to this in onCreate and used as the context for the captcha dialog builder.
     */
    private Context activityContext;

    /** 图形验证码dialog */
    private CaptchaDialog captchaDialog;

    /** 图形验证码dialog创建者 */
    private CaptchaDialogBuilder captchaDialogBuilder;

    /** 标题栏 */
    private IMHeadBar headBar;

    /** 手机号码输入框 */
    private IMEditText mobileEdit;

    /** 手机号码输入框清空按钮 */
    private IMButton mobileClearButton;

    /** 获取验证码按钮 */
    private IMTextView authCodeText;

    /** 验证码输入框 */
    private IMEditText authCodeEdit;

    /** 验证码输入框清空按钮 */
    private IMImageView authClearView;

    /** 密码输入框 */
    private IMEditText pwdEdit;

    /** 密码输入框清空按钮 */
    private IMImageView pwdClearView;

    /** 确定注册按钮 */
    private IMButton registerButton;

    /**
     * Row that opens the login page when tapped; see the mLoginRL case in onClick.
     */
    private IMRelativeLayout loginLayout;

    /** 图形验证码的token */
    private String captchaToken = "";

    /** 验证码proxy */
    private RegisterProxy registerProxy;

    /** 注册逻辑层 */
    private RegisterRequest registerRequest;

    /** 获取短信验证码后的倒计时 */
    private int countdownSeconds = 60;

    /** 验证码已发送标志 */
    private boolean codeSent = false;

    /** 图片验证码dialog是否显示标志（避免多次apply） */
    private boolean captchaVisible = false;

    /** 用户取消图形验证码而未发送短信验证码的标志 */
    private boolean captchaCanceled = false;

    /** 倒数计时器 */
    private ScheduledExecutorService countdownExecutor;

    /** 计时器任务 */
    private CountdownTask countdownTask;

    /**
     * The branch never runs because Boolean.FALSE unboxes to false; it only keeps a reference to
     * Hack in the constructor.
     */
    public RegisterActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /* 以下静态方法供输入监听器和计时任务访问本页面状态 */

    public static IMButton getMobileClearButton(RegisterActivity activity) {
        return activity.mobileClearButton;
    }

    public static void postProxyMessage(RegisterActivity activity, Message message, ProxyEntity proxyEntity) {
        activity.sendProxyMessage(message, proxyEntity);
    }

    public static void refreshClearButton(RegisterActivity activity, CharSequence charSequence, View clearButton) {
        activity.updateClearVisibility(charSequence, clearButton);
    }

    /**
     * Returns the value it stores, so a caller can set the flag and test it in one expression;
     * setCaptchaCanceled works the same way.
     */
    public static boolean setCaptchaVisible(RegisterActivity activity, boolean visible) {
        activity.captchaVisible = visible;
        return visible;
    }

    public static IMImageView getAuthClearView(RegisterActivity activity) {
        return activity.authClearView;
    }

    public static boolean setCaptchaCanceled(RegisterActivity activity, boolean canceled) {
        activity.captchaCanceled = canceled;
        return canceled;
    }

    public static IMImageView getPwdClearView(RegisterActivity activity) {
        return activity.pwdClearView;
    }

    public static int getCountdownSeconds(RegisterActivity activity) {
        return activity.countdownSeconds;
    }

    public static ScheduledExecutorService getCountdownExecutor(RegisterActivity activity) {
        return activity.countdownExecutor;
    }

    /** 倒计时减一，返回减之前的值 */
    public static int decrementCountdownSeconds(RegisterActivity activity) {
        // Post-decrement: with 60 seconds left it returns 60 and leaves 59 in the field, so the
        // caller sees the value from before the tick.
        return activity.countdownSeconds--;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored first so handleCaptchaResponse can build the dialog with it.
        activityContext = this;
        // bindListeners needs the views that initViews finds, and the proxy must exist before any
        // click reaches onClick.
        initViews();
        initProxy();
        bindListeners();
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        // The activity itself is the click listener, and onClick chooses the action by view id.
        authCodeText.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        loginLayout.setOnClickListener(this);
        this.mobileClearButton.setOnClickListener(this);
        this.authClearView.setOnClickListener(this);
        this.pwdClearView.setOnClickListener(this);

        /* 设置手机号输入监听器 */
        MobileTextWatcher mobileWatcher = new MobileTextWatcher(this);
        mobileEdit.addTextChangedListener(mobileWatcher);

        /* 设置验证码输入监听器 */
        AuthCodeTextWatcher authCodeWatcher = new AuthCodeTextWatcher(this);
        authCodeEdit.addTextChangedListener(authCodeWatcher);

        /* 设置密码输入监听器 */
        PwdTextWatcher passwordWatcher = new PwdTextWatcher(this);
        pwdEdit.addTextChangedListener(passwordWatcher);
    }

    /**
     * 判断是否为中文
     * 
     * @param c
     * @return
     */
    public boolean isCjkCharacter(char c) {
        // True when the character lies in one of six Unicode blocks, which cover punctuation as
        // well as ideographs: '中' (U+4E2D) is in CJK Unified Ideographs and the full-width comma
        // U+FF0C is in Halfwidth and Fullwidth Forms, so both give true, while 'a' gives false.
        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);
        if (unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
            || unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || unicodeBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION
            || unicodeBlock == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || unicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据输入显示x号
     * 
     * @param charSequence
     * @param clearButton
     */
    private void updateClearVisibility(CharSequence charSequence, View clearButton) {
        // GONE rather than INVISIBLE, so the clear button of an empty field takes no layout space;
        // charSequence must not be null.
        if (charSequence.length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }

    /**
     * 注册初始化
     */
    private void initProxy() {
        // The proxy reports through the shared callback handler, so its results arrive in
        // onResponse.
        this.registerProxy = ProxyFactory.createWithContext(RegisterProxy.class, getProxyCallbackHandler(), this);
        // The graphic captcha is requested as soon as the page opens, before the user asks for an
        // SMS code.
        this.registerProxy.requestCaptcha();

        // Used only after a successful registration, to log the new account in with the values
        // still in the fields.
        this.registerRequest = new RegisterRequest(getProxyCallbackHandler(), this);
    }

    /* 初始化控件 */
    private void initViews() {
        // Logged once per creation, before the layout is inflated.
        Logger.logEvent(PrefKeys.REGISTER_PAGE_ENTER);
        setContentView(R.layout.comm_activity_register);
        headBar = (IMHeadBar) findViewById(R.id.headbar_register);
        headBar.bindActivity(this);

        mobileEdit = (IMEditText) findViewById(R.id.mRegisterMobileET);
        authCodeText = (IMTextView) findViewById(R.id.mAuthCodeTV);
        authCodeEdit = (IMEditText) findViewById(R.id.mAuthocodeET);
        pwdEdit = (IMEditText) findViewById(R.id.mRegisterPwdET);
        registerButton = (IMButton) findViewById(R.id.mRegisterBT);
        loginLayout = (IMRelativeLayout) findViewById(R.id.mLoginRL);
        mobileClearButton = (IMButton) findViewById(R.id.mRegisterMoblieClearIV);
        authClearView = (IMImageView) findViewById(R.id.mRegisterAuthClearIV);
        pwdClearView = (IMImageView) findViewById(R.id.mRegisterPwdClearIV);
    }

    @Override
    public void onClick(View view)
    {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.mAuthCodeTV:
                Logger.logEvent(PrefKeys.REGISTER_GET_AUTH_CODE);
                // Sends the current captcha token with empty captcha text. If the server answers
                // 96 or 97, handleAuthCodeResponse asks for a new captcha, and the text typed in
                // the dialog is then sent through onCaptchaSubmit.
                registerProxy.requestSmsCode(mobileEdit.getText().toString(), captchaToken, "");
                break;

            case R.id.mRegisterMoblieClearIV:
                // Setting empty text also notifies the field's TextWatcher.
                mobileEdit.setText("");
                break;

            case R.id.mRegisterAuthClearIV:
                authCodeEdit.setText("");
                break;

            case R.id.mRegisterPwdClearIV:
                pwdEdit.setText("");
                break;

            case R.id.mRegisterBT:
                Logger.logEvent(PrefKeys.REGISTER_SUBMIT);
                String mobileStr = mobileEdit.getText().toString();
                String authCodeStr = authCodeEdit.getText().toString();
                String pwdStr = pwdEdit.getText().toString();
                // Nothing is sent unless all three fields are filled and the number passes
                // ValidationUtil.isMobileNumber; a failed check has already shown its toast.
                boolean passCheck = validateRegisterInput(mobileStr, authCodeStr, pwdStr);
                if (passCheck) {
                    registerProxy.registerAccount(mobileStr, pwdStr, authCodeEdit.getText().toString());
                }
                break;

            case R.id.mLoginRL:
                Logger.logEvent(PrefKeys.REGISTER_GO_LOGIN);
                // Empty strings, so the login page opens with no number or password filled in.
                goToLogin("", "");
                break;

            default:
                break;
        }
    }

    /**
     * 验证各输入项是否正确
     * 
     * @param mobile
     * @param authCode
     * @param pwd
     * @return
     */
    private boolean validateRegisterInput(String mobile, String authCode, String pwd) {
        // The seven empty-field checks cover every combination in which at least one field is
        // empty. The mobile number is reported first, then the code, then the password: with
        // mobile filled, code empty and password filled, the sixth check fires and shows the code
        // message. The number format check runs only when all three are filled.
        if (StringUtil.isEmpty(mobile) && StringUtil.isEmpty(authCode) && StringUtil.isEmpty(pwd)) {
            TipToast2.makeText(this, "手机号码不能为空", 3).show();
            return false;
        }
        if (!StringUtil.isEmpty(mobile) && StringUtil.isEmpty(authCode) && StringUtil.isEmpty(pwd)) {
            TipToast2.makeText(this, "验证码不能为空", 3).show();
            return false;
        }
        if (StringUtil.isEmpty(mobile) && !StringUtil.isEmpty(authCode) && StringUtil.isEmpty(pwd)) {
            TipToast2.makeText(this, "手机号码不能为空", 3).show();
            return false;
        }
        if (StringUtil.isEmpty(mobile) && StringUtil.isEmpty(authCode) && !StringUtil.isEmpty(pwd)) {
            TipToast2.makeText(this, "手机号码不能为空", 3).show();
            return false;
        }
        if (!StringUtil.isEmpty(mobile) && !StringUtil.isEmpty(authCode) && StringUtil.isEmpty(pwd)) {
            TipToast2.makeText(this, "密码不能为空", 3).show();
            return false;
        }
        if (!StringUtil.isEmpty(mobile) && StringUtil.isEmpty(authCode) && !StringUtil.isEmpty(pwd)) {
            TipToast2.makeText(this, "验证码不能为空", 3).show();
            return false;
        }
        if (StringUtil.isEmpty(mobile) && !StringUtil.isEmpty(authCode) && !StringUtil.isEmpty(pwd)) {
            TipToast2.makeText(this, "手机号码不能为空", 3).show();
            return false;
        }
        if (!ValidationUtil.isMobileNumber(mobile)) {
            TipToast2.makeText(this, "请输入有效的手机号码", 3).show();
            return false;
        }

        return true;
    }

    @Override
    protected void onResponse(ProxyEntity proxyEntity) {
        super.onResponse(proxyEntity);
        String action = proxyEntity.getAction();
        int errorCode = proxyEntity.getErrorCode();
        // Each branch compares the whole action string exactly; an action that matches none of
        // them is dropped after the base class has seen it.
        if ("air.com.wuba.bangbang.common.proxy.RegisterProxy.get_register_auth_code".equals(action)) {// 获取短信验证码
            handleAuthCodeResponse(proxyEntity);

        } else if ("air.com.wuba.bangbang.common.proxy.RegisterProxy.action_register_img_validatecode".equals(action)) {// 获取图片验证码
            handleCaptchaResponse(proxyEntity);

        } else if ("RegisterProxy.action_register".equals(action)) {// 注册
            handleRegisterResponse(proxyEntity);

        } else if ("action_update_register_wait_time".equals(action)) {// 获取短信验证码等待时间
            updateCountdownUi(proxyEntity);

        } else if (action.equals("com.dortefen.bangjob.universal.proxy.LoginProxy.ACTION_USER_PPU_RESULT")) {
            switch (errorCode) {
                case 0:
                    // 判断单位是否含有属性行业，只有Hr才可以登录
                    if (UserManager.getInstance().getIndustry() >= 0) {
                          // When data is a HashMap, its coincode, missionmsg and missiontitle
                          // entries are passed on as extras; coincode must be an Integer because
                          // it is unboxed into an int.
                          if( proxyEntity.getData() instanceof HashMap)
                        {
                            HashMap<String, Object> hashMap = (HashMap<String, Object>) proxyEntity.getData();
                            int coincode = (Integer)hashMap.get("coincode");
                            String missionmsg = (String)hashMap.get("missionmsg");
                            String missiontitle = (String)hashMap.get("missiontitle");
                            Intent intent = new Intent(RegisterActivity.this, JobMainInterfaceActivity.class);
                            intent.putExtra("coincode", coincode);
                            intent.putExtra("missionmsg", missionmsg);
                            intent.putExtra("missiontitle", missiontitle);
                            startActivity(intent);
                            // The register page is finished in both branches, so Back does not
                            // return to it.
                            finish();
                        }
                        else
                        {
                            Intent intent = new Intent(RegisterActivity.this, JobMainInterfaceActivity.class);
                            startActivity(intent);
                            // 进入首页
                            finish();
                        }
                 
                    } else {
                        // An industry value below zero keeps the user on this page with an error
                        // toast.
                        TipToast.makeTextRes(RegisterActivity.this, R.string.industry_is_hr, TipType.ERROR).show();
                    }
                    break;
                case 100003:// ppu异常
                    // Text from the server's data is preferred; when data is null or its string is
                    // empty, the login_ppu_error resource is shown instead.
                    String msg = "";
                    if (proxyEntity.getData() != null) {
                        msg = proxyEntity.getData().toString();
                    }
                    if (msg.equals("")) {
                        msg = getResources().getString(R.string.login_ppu_error);
                    }
                    TipToast.makeText(RegisterActivity.this, msg, TipType.ERROR).show();
                    break;
                default:
                    // ppu异常
                    TipToast.makeTextRes(RegisterActivity.this, R.string.login_ppu_error, TipType.ERROR).show();
                    break;
            }
        }
    }

    /**
     * 更新倒计时UI
     *
     * @param proxyEntity
     */
    private void updateCountdownUi(ProxyEntity proxyEntity)
    {
        // Only 10 and 20 are handled: 10 ends the countdown and 20 shows the remaining seconds.
        switch (proxyEntity.getErrorCode()) {
            case 10:// 倒计时结束
                authCodeText.setTextColor(getResources().getColor(R.color.job_yellow_color));
                if (countdownTask != null)
                {
                    countdownTask = null;
                }
                if (countdownExecutor != null) {
                    // The executor is shut down and cleared so the next startCountdown builds a
                    // new one, since a shut-down executor refuses new scheduling.
                    countdownExecutor.shutdown();
                    countdownExecutor = null;
                }
                // Reset so the next countdown starts again from 60.
                countdownSeconds = 60;

                authCodeText.setClickable(true);
                authCodeText.setText(R.string.comm_get_authcode);
                break;

            case 20:// 倒计时进行中
                authCodeText.setClickable(false);
                // Reads the field when the message arrives, giving '45秒以后重新获取' when 45 remain; the
                // view stays unclickable until case 10.
                authCodeText.setText(countdownSeconds + "秒以后重新获取");
                authCodeText.setTextColor(getResources().getColor(R.color.job_content_txt_color));
                break;

            default:
                break;

        }
    }

    /**
     * 处理注册的返回
     * 
     * @param proxyEntity
     */
    private void handleRegisterResponse(ProxyEntity proxyEntity) {
        // A response with errorCode -1 is ignored. Any other first toasts its errMsg entry and
        // then checks the code entry, which the data map must contain.
        if (proxyEntity.getErrorCode() != -1) {
            showErrorMessage(proxyEntity);
            HashMap<String, String> resultMap = (HashMap<String, String>) proxyEntity.getData();
            String retFlag = resultMap.get("code");
            if (retFlag.equals("0")) {// 成功
                Logger.logEvent(PrefKeys.REGISTER_SUCCESS);
                // Logs in with the number and password still in the fields.
                registerRequest.execute(mobileEdit.getText().toString(), pwdEdit.getText().toString(), 4, true, false);
            } else if (retFlag.equals("23")) {
                // Code 23 shows a network error toast after the server message.
                TipToast2.makeText(this, "网络异常，请稍后再试", 3).show();
            }
        }
    }

    /**
     * 跳转到登录页面
     * 
     * @param savedMobile
     * @param savedPassword
     */
    private void goToLogin(String savedMobile, String savedPassword) {
        // The parameters hide the static fields of the same names; only the arguments go into the
        // extras.
        Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
        intent.putExtra("register_mobile", savedMobile);
        intent.putExtra("register_pwd", savedPassword);
        intent.putExtra("from", "RegisterActivity");
        RegisterActivity.this.startActivity(intent);
        // Finished so it does not stay on the back stack beneath the login page.
        RegisterActivity.this.finish();
    }

    /**
     * 处理图形验证码返回结果
     * 
     * @param proxyEntity
     */
    private void handleCaptchaResponse(ProxyEntity proxyEntity) {
        // errorCode -1 leaves the dialog and token unchanged; otherwise data must be a
        // CaptchaData.
        if (proxyEntity.getErrorCode() != -1) {
            CaptchaData captchaResult = (CaptchaData) proxyEntity.getData();
            // Kept for the next requestSmsCode call, whether it comes from the SMS button or from
            // onCaptchaSubmit.
            captchaToken = captchaResult.token;
            Bitmap bitmap = captchaResult.bitmap;
            // A null dialog means none is open, either never built or closed by
            // dismissCaptchaDialog, so a new builder and dialog are made; while one is open, only
            // its image is replaced.
            if (captchaDialog == null) {
                captchaDialogBuilder = new CaptchaDialogBuilder(activityContext);
                captchaDialogBuilder.setBitmap(bitmap);
                captchaDialogBuilder.setCallback(this);
                captchaDialog = captchaDialogBuilder.build();
                captchaDialog.show();
                Logger.logEvent(PrefKeys.REGISTER_CAPTCHA_SHOW);
            } else {// 更新bitmap
                captchaDialogBuilder.updateBitmap(bitmap);
            }
        }
    }

    /**
     * 处理手机验证码返回结果
     * 
     * @param proxyEntity
     */
    private void handleAuthCodeResponse(ProxyEntity proxyEntity) {
        if (proxyEntity.getErrorCode() != -1) {
            // For 96 the captcha dialog appears instead of a toast.
            if (proxyEntity.getErrorCode() != 96) {// 不需要图形验证码时显示返回信息
                showErrorMessage(proxyEntity);
            }
            switch (proxyEntity.getErrorCode()) {// 读取状态码
                case 0:// 验证码发送成功
                    startCountdown();
                    codeSent = true;// 设置短信已发送标志
                    break;

                case 96:// 需要验证码
                    // 96 and 97 both request a new graphic captcha, so the user gets a fresh image
                    // to type.
                    this.registerProxy.requestValidateCode();
                    break;

                case 97:// 验证码无效，需要重新请求
                    this.registerProxy.requestValidateCode();
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Executor and task are created on demand and reused; updateCountdownUi and onDestroy set
        // them to null, so the next countdown after either gets new ones.
        if (countdownExecutor == null) {
            countdownExecutor = Executors.newScheduledThreadPool(1);
        }
        if (countdownTask == null) {
            countdownTask = new CountdownTask(this, null);
        }
        // Runs the task at once and then every 1000 ms on the single scheduler thread, not the UI
        // thread.
        countdownExecutor.scheduleAtFixedRate(countdownTask, 0, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * 显示错误码返回信息
     * 
     * @param proxyEntity
     */
    private void showErrorMessage(ProxyEntity proxyEntity) {
        // Data must be a map whose errMsg entry holds the text to show.
        Map<String, String> map = (Map<String, String>) proxyEntity.getData();
        String errMsg = map.get("errMsg");
        TipToast2.makeText(this, errMsg, 3).show();

    }

    /**
     * Callback, 刷新验证码
     */
    @Override
    public void onRefreshCaptcha() {
        // Asks the proxy for a new graphic captcha while the dialog stays open.
        registerProxy.requestValidateCode();
    }

    /**
     * Callback, 提交验证码
     */
    @Override
    public void onCaptchaSubmit(String captcha) {
        // Sends the token from the last captcha response with the typed text, then closes the
        // dialog, so a later captcha response builds a new one.
        registerProxy.requestSmsCode(mobileEdit.getText().toString(), captchaToken, captcha);
        dismissCaptchaDialog();
    }

    /**
     * Callback
     */
    @Override
    public void onCaptchaCancel() {
        dismissCaptchaDialog();
    }

    /**
     * 关闭图形验证码输入窗
     */
    private void dismissCaptchaDialog() {
        // Call only while a dialog exists; clearing both references makes handleCaptchaResponse
        // build a new dialog next time instead of updating this one.
        captchaDialog.dismiss();
        captchaDialog = null;
        captchaDialogBuilder = null;
    }

    private void sendProxyMessage(Message msg, ProxyEntity proxyEntity) {
        // The entity goes in obj and is sent to the callback handler the proxies use, the same way
        // ResetPwdActivity posts its delayed jump entity.
        msg.obj = proxyEntity;
        getProxyCallbackHandler().sendMessage(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static fields are reset here, so the next RegisterActivity instance starts with
        // empty values.
        savedMobile = "";
        savedPassword = "";
        if (countdownTask != null) countdownTask = null;
        if (countdownExecutor != null) {
            // Stops the scheduled task so it stops ticking once the page is gone.
            countdownExecutor.shutdown();
            countdownExecutor = null;
        }
    }

}
