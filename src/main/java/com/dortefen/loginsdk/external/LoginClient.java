package com.dortefen.loginsdk.external;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dortefen.loginsdk.data.LoginConfig;
import com.dortefen.loginsdk.data.ReqExtendParamsServiceImpl;
import com.dortefen.loginsdk.executor.TaskExecutor;
import com.dortefen.loginsdk.gateway.CarrierAuthService;
import com.dortefen.loginsdk.internal.LoginActionDispatcher;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.GatewayInfoBean;
import com.dortefen.loginsdk.model.LoginAuthenticationBean;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.model.VerifyMsgBean;
import com.dortefen.loginsdk.network.PassportApi;
import com.dortefen.loginsdk.network.PassportRequest;
import com.dortefen.loginsdk.network.RequestCallback;
import com.dortefen.loginsdk.qr.IQRCallback;
import com.dortefen.loginsdk.task.callback.ICallback;
import com.dortefen.loginsdk.utils.ErrorCode;
import com.dortefen.loginsdk.views.ImageCodeDialog;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 登录SDK对外接口：登录、短信验证码、登录态查询；结果经注册的 LoginCallback 在主线程回调
 */
public final class LoginClient {
    private static final String TAG = "LoginClient";

    public static final int REQUEST_TYPE_PASSWORD = 1;
    public static final int REQUEST_TYPE_CHECK_PPU = 10;
    public static final int REQUEST_TYPE_GATEWAY = 33;
    public static final int REQUEST_TYPE_PHONE = 21;

    /** 需要图片验证码，data.vcodekey 为验证码标识 */
    public static final int CODE_NEED_IMAGE_CODE = 785;
    /** 图片验证码错误 */
    public static final int CODE_IMAGE_CODE_ERROR = 786;

    private static final List<LoginCallback> CALLBACKS = new CopyOnWriteArrayList<>();
    /** cancelNonUIRequests 后，之前发起的请求结果不再回调 */
    private static final AtomicInteger GENERATION = new AtomicInteger();

    private static final ITicketService TICKET_SERVICE = (domain, name) -> {
        UserCenter user = user();
        return user.isLogin() && "PPU".equalsIgnoreCase(name) ? user.getPpu() : null;
    };

    private static final ICommandService COMMAND_SERVICE = commandInfo -> {
        try {
            JSONObject command = new JSONObject(commandInfo);
            if ("logout".equals(command.optString("action"))) {
                user().clearLogin();
                String msg = command.optString("msg");
                dispatch(cb -> cb.onLogoutFinished(true, msg));
            }
        } catch (Exception e) {
            LOGGER.d(TAG, "handleCommandInfo", e);
        }
    };

    private LoginClient() {
    }

    private interface Dispatch {
        void to(LoginCallback callback);
    }

    static void init() {
        user().setListener((requestType, success, msg, bean) -> {
            LoginSDKBean sdkBean = LoginSDKBean.from(bean, requestType);
            dispatch(cb -> cb.onLoginFinished(success, msg, sdkBean));
        });
    }

    private static UserCenter user() {
        return UserCenter.getUserInstance(LoginConfig.appContext);
    }

    private static void dispatch(Dispatch dispatch) {
        TaskExecutor.runOnUiThread(() -> {
            for (LoginCallback callback : CALLBACKS) {
                dispatch.to(callback);
            }
        });
    }

    private static void dispatchIfCurrent(int generation, Dispatch dispatch) {
        if (generation == GENERATION.get()) {
            dispatch(dispatch);
        } else {
            LOGGER.d(TAG, "result dropped after cancelNonUIRequests");
        }
    }

    /**
     * 登录页（第三方登录等）把结果交给注册的回调
     */
    public static void deliverLoginResult(boolean success, String msg, LoginSDKBean bean) {
        dispatch(cb -> {
            cb.onLoginFinished(success, msg, bean);
            cb.onLogin58Finished(success, msg, bean);
        });
    }

    /**
     * 非登录的请求（如第三方解绑）按 requestType 交给注册的 onLoginFinished
     */
    public static void deliverResult(boolean success, String msg, LoginSDKBean bean) {
        dispatch(cb -> cb.onLoginFinished(success, msg, bean));
    }

    /**
     * 绑定/解绑手机页把结果交给注册的回调
     */
    public static void deliverBindPhoneResult(boolean success, String msg) {
        dispatch(cb -> cb.onBindPhoneFinished(success, msg));
    }

    /**
     * 找回密码页把重置结果交给注册的回调
     */
    public static void deliverResetPasswordResult(boolean success, String msg) {
        dispatch(cb -> cb.onResetPasswordFinished(success, msg));
    }

    public static void register(LoginCallback callback) {
        if (callback != null && !CALLBACKS.contains(callback)) {
            CALLBACKS.add(callback);
        }
    }

    public static void unregister(LoginCallback callback) {
        CALLBACKS.remove(callback);
    }

    public static void cancelNonUIRequests(Context context) {
        GENERATION.incrementAndGet();
    }

    public static void launch(Context context, int operate) {
        launch(context, new Request.Builder().setOperate(operate).create());
    }

    public static void launch(Context context, Request request) {
        LoginActionDispatcher.dispatch(context, request);
    }

    public static boolean isLogin() {
        return user().isLogin();
    }

    public static String getUserID() {
        String uid = user().getUserId();
        return uid == null ? "" : uid;
    }

    public static String getUserName() {
        return user().getUserName();
    }

    public static String getNickname() {
        return user().getNickName();
    }

    public static String getUserHeaderImageUrl() {
        return user().getHeadImg();
    }

    public static ITicketService getTicketService() {
        return TICKET_SERVICE;
    }

    public static ICommandService getCommandService() {
        return COMMAND_SERVICE;
    }

    public static void setReqExtendParams(HashMap<String, String> params) {
        ReqExtendParamsServiceImpl.INSTANCE.setReqParams(params);
    }

    public static void setPrivacyGranted(boolean granted) {
        LoginConfig.setPrivacyGranted(granted);
    }

    // ---------------- 短信验证码登录 ----------------

    public static boolean requestPhoneCodeForLogin(Activity activity, String phone) {
        return requestPhoneCodeForLogin(activity, phone, null, null);
    }

    /**
     * 带图片验证码重发短信验证码（上次返回 785 时）
     */
    public static boolean requestPhoneCodeForLogin(Activity activity, String phone, String imageCode, String vcodekey) {
        return requestCodeForLogin(activity, phone, imageCode, vcodekey, false);
    }

    /**
     * 语音验证码：验证码以电话读出，其余（图片验证码、回调）同短信验证码
     */
    public static boolean requestVoiceCodeForLogin(Activity activity, String phone) {
        return requestCodeForLogin(activity, phone, null, null, true);
    }

    private static boolean requestCodeForLogin(Activity activity, String phone, String imageCode, String vcodekey, boolean voice) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        final int generation = GENERATION.get();
        PassportApi.sendSmsCode(phone, imageCode, vcodekey, voice, new RequestCallback<VerifyMsgBean>() {
            @Override
            public void onSuccess(VerifyMsgBean result) {
                boolean ok = result.getCode() == 0;
                dispatchIfCurrent(generation, cb -> {
                    cb.onSMSCodeSendFinished(ok, result.getMsg(), result);
                    cb.onSMSCodeSendFinished(ok, result.getMsg(), result.getCountdownTime(), result.getTokenCode());
                });
                int code = result.getCode();
                if ((code == CODE_NEED_IMAGE_CODE || code == CODE_IMAGE_CODE_ERROR) && generation == GENERATION.get()) {
                    TaskExecutor.runOnUiThread(() -> askImageCode(activity, result,
                            (imageCode, vcodekey) -> requestCodeForLogin(activity, phone, imageCode, vcodekey, voice),
                            () -> {
                                VerifyMsgBean bean = new VerifyMsgBean();
                                bean.setCode(ErrorCode.UNKNOWN);
                                dispatch(cb -> {
                                    cb.onSMSCodeSendFinished(false, "", bean);
                                    cb.onSMSCodeSendFinished(false, "", 0, null);
                                });
                            }));
                }
            }

            @Override
            public void onError(Exception exception) {
                VerifyMsgBean bean = new VerifyMsgBean();
                bean.setCode(ErrorCode.NETWORK_ERROR);
                bean.setMsg(ErrorCode.getErrorMsg(ErrorCode.NETWORK_ERROR));
                dispatchIfCurrent(generation, cb -> {
                    cb.onSMSCodeSendFinished(false, bean.getMsg(), bean);
                    cb.onSMSCodeSendFinished(false, bean.getMsg(), 0, null);
                });
            }
        }).execute();
        return true;
    }

    private interface ImageCodeRetry {
        void retry(String imageCode, String vcodekey);
    }

    /**
     * 服务端要图片验证码（785/786）：在发起页弹出验证码，确认后带上重试
     */
    private static void askImageCode(Activity activity, PassportCommonBean result, ImageCodeRetry retry, Runnable cancel) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ImageCodeDialog dialog = new ImageCodeDialog(activity);
        String vcodekey = result.getVcodekey();
        dialog.setActionListener(new ImageCodeDialog.ActionListener() {
            @Override
            public void onCancel(Object o) {
                dialog.dismiss();
                if (cancel != null) {
                    cancel.run();
                }
            }

            @Override
            public void onConfirm(Object o) {
                String imageCode = dialog.getInputCode();
                if (TextUtils.isEmpty(imageCode)) {
                    dialog.showInputError(true, "");
                    return;
                }
                dialog.dismiss();
                retry.retry(imageCode, vcodekey);
            }

            @Override
            public void onRefresh(Object o) {
                loadImageCode(dialog, vcodekey);
            }

            @Override
            public void onReload(Object o) {
                loadImageCode(dialog, vcodekey);
            }
        });
        if (result.getCode() == CODE_IMAGE_CODE_ERROR) {
            dialog.showInputError(true, result.getMsg());
        }
        loadImageCode(dialog, vcodekey);
        dialog.show();
    }

    private static void loadImageCode(ImageCodeDialog dialog, String vcodekey) {
        PassportApi.imageCode(vcodekey, new RequestCallback<LoginAuthenticationBean>() {
            @Override
            public void onSuccess(LoginAuthenticationBean bean) {
                TaskExecutor.runOnUiThread(() -> {
                    Bitmap bitmap = bean.getCode() == 0 ? bean.getBitmap() : null;
                    if (bitmap != null) {
                        dialog.setImageCode(bitmap);
                    }
                    dialog.setLoadFailed(bitmap == null);
                });
            }

            @Override
            public void onError(Exception exception) {
                TaskExecutor.runOnUiThread(() -> dialog.setLoadFailed(true));
            }
        }).execute();
    }

    public static boolean requestLoginWithPhone(Activity activity, String phone, String smsCode, String tokenCode) {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(smsCode)) {
            return false;
        }
        login(PassportApi.loginWithPhone(phone, smsCode, tokenCode, null), REQUEST_TYPE_PHONE);
        return true;
    }

    /**
     * 登录返回 291 后确认注册新账号，password 不为空时设为新账号的密码
     */
    public static void requestRegisterConfirm(String regToken, String password) {
        login(PassportApi.registerConfirm(regToken, password, null), REQUEST_TYPE_PHONE);
    }

    // ---------------- 账号密码登录 ----------------

    public static boolean requestLoginWithAccountPassword(Activity activity, String userName, String password) {
        return requestLoginWithAccountPassword(activity, userName, password, null, null);
    }

    /**
     * 带图片验证码重新登录（上次返回 785 或 786 时）
     */
    public static boolean requestLoginWithAccountPassword(Activity activity, String userName, String password,
                                                          String imageCode, String vcodekey) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            return false;
        }
        login(PassportApi.loginWithPassword(userName, password, imageCode, vcodekey, null), REQUEST_TYPE_PASSWORD,
                activity, (code, key) -> requestLoginWithAccountPassword(activity, userName, password, code, key));
        return true;
    }

    public static void gatewayLogin(Activity activity, String sessionId, String token, int operator) {
        login(PassportApi.gatewayLogin(sessionId, token, operator, null), REQUEST_TYPE_GATEWAY);
    }

    private static void login(PassportRequest<PassportCommonBean> request, int requestType) {
        login(request, requestType, null, null);
    }

    private static void login(PassportRequest<PassportCommonBean> request, int requestType,
                              Activity activity, ImageCodeRetry retry) {
        final int generation = GENERATION.get();
        TaskExecutor.execute(() -> {
            LoginSDKBean sdkBean;
            boolean ok;
            try {
                PassportCommonBean bean = request.executeSync();
                ok = bean.getCode() == 0 && !TextUtils.isEmpty(bean.getPpu());
                if (ok) {
                    user().saveLogin(bean);
                }
                sdkBean = LoginSDKBean.from(bean, requestType);
            } catch (Exception e) {
                LOGGER.d(TAG, "login failed", e);
                ok = false;
                sdkBean = new LoginSDKBean();
                sdkBean.setRequestType(requestType);
                sdkBean.setCode(ErrorCode.NETWORK_ERROR);
                sdkBean.setMsg(ErrorCode.getErrorMsg(ErrorCode.NETWORK_ERROR));
            }
            final boolean success = ok;
            final LoginSDKBean result = sdkBean;
            dispatchIfCurrent(generation, cb -> {
                cb.onLoginFinished(success, result.getMsg(), result);
                cb.onLogin58Finished(success, result.getMsg(), result);
            });
            int code = result.getCode();
            if (retry != null && (code == CODE_NEED_IMAGE_CODE || code == CODE_IMAGE_CODE_ERROR) && generation == GENERATION.get()) {
                TaskExecutor.runOnUiThread(() -> askImageCode(activity, result, retry, null));
            }
        });
    }

    // ---------------- 登录态 ----------------

    /**
     * 校验本地 PPU 是否仍有效；服务端判定失效时清除本地登录态
     */
    public static void checkPPU(boolean notify) {
        final String ppu = user().getPpu();
        if (!isLogin()) {
            LoginSDKBean bean = new LoginSDKBean();
            bean.setCode(ErrorCode.NOT_LOGIN);
            bean.setMsg(ErrorCode.getErrorMsg(ErrorCode.NOT_LOGIN));
            bean.setRequestType(REQUEST_TYPE_CHECK_PPU);
            if (notify) {
                dispatch(cb -> cb.onCheckPPUFinished(false, bean.getMsg(), bean));
            }
            return;
        }
        PassportApi.checkPPU(ppu, new RequestCallback<PassportCommonBean>() {
            @Override
            public void onSuccess(PassportCommonBean result) {
                boolean ok = result.getCode() == 0;
                if (!ok) {
                    user().clearLogin();
                }
                LoginSDKBean bean = LoginSDKBean.from(result, REQUEST_TYPE_CHECK_PPU);
                if (notify) {
                    dispatch(cb -> cb.onCheckPPUFinished(ok, result.getMsg(), bean));
                }
            }

            @Override
            public void onError(Exception exception) {
                LoginSDKBean bean = new LoginSDKBean();
                bean.setCode(ErrorCode.NETWORK_ERROR);
                bean.setMsg(ErrorCode.getErrorMsg(ErrorCode.NETWORK_ERROR));
                bean.setRequestType(REQUEST_TYPE_CHECK_PPU);
                if (notify) {
                    dispatch(cb -> cb.onCheckPPUFinished(false, bean.getMsg(), bean));
                }
            }
        }).execute();
    }

    /**
     * 本地登录态立即清除，再通知服务端注销票据
     */
    public static void logoutAccount() {
        final String ppu = user().getPpu();
        user().clearLogin();
        if (TextUtils.isEmpty(ppu)) {
            dispatch(cb -> cb.onLogoutFinished(true, null));
            return;
        }
        PassportApi.logout(ppu, new RequestCallback<PassportCommonBean>() {
            @Override
            public void onSuccess(PassportCommonBean result) {
                dispatch(cb -> cb.onLogoutFinished(true, result.getMsg()));
            }

            @Override
            public void onError(Exception exception) {
                dispatch(cb -> cb.onLogoutFinished(true, null));
            }
        }).execute();
    }

    /**
     * 注销账号：通行证注销成功后清除本地登录态，结果经 onOffAccountFinished 回调
     */
    public static void requestOffAccount() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ppu", user().getPpu());
        new PassportRequest<>("/account/cancel", params, PassportCommonBean::new, new RequestCallback<PassportCommonBean>() {
            @Override
            public void onSuccess(PassportCommonBean result) {
                boolean ok = result.getCode() == 0;
                if (ok) {
                    user().clearLogin();
                }
                dispatch(cb -> cb.onOffAccountFinished(ok, result.getMsg()));
            }

            @Override
            public void onError(Exception exception) {
                dispatch(cb -> cb.onOffAccountFinished(false, ErrorCode.getErrorMsg(ErrorCode.NETWORK_ERROR)));
            }
        }).execute();
    }

    // ---------------- 运营商一键登录 ----------------

    private static String gatewayAppId() {
        LoginSdk.LoginConfig config = LoginSdk.getConfig();
        return config == null ? null : config.getGatewayLoginAppId();
    }

    /**
     * 预取本机号码（脱敏），运营商稍后在主线程回调
     */
    public static void prefetchPhoneInfo(ICallback<GatewayInfoBean> callback) {
        CarrierAuthService.prefetchPhone(gatewayAppId(), result -> {
            GatewayInfoBean bean = new GatewayInfoBean();
            bean.setCode(result.code);
            bean.setMsg(result.msg);
            bean.setPhone(result.maskedPhone);
            bean.setOperator(result.operator);
            if (callback != null) {
                callback.call(bean);
            }
        });
    }

    /**
     * 以预取结果换取登录令牌，成功时 bean.getData() 为令牌
     */
    public static void fetchPhoneInfo(GatewayInfoBean prefetched, ICallback<GatewayInfoBean> callback) {
        CarrierAuthService.fetchToken(gatewayAppId(), prefetched == null ? null : prefetched.getPhone(), result -> {
            GatewayInfoBean bean = new GatewayInfoBean();
            bean.setCode(result.code);
            bean.setMsg(result.msg);
            bean.setPhone(result.maskedPhone);
            bean.setOperator(result.operator);
            bean.setToken(result.token);
            if (callback != null) {
                callback.call(bean);
            }
        });
    }

    // ---------------- 扫码登录 ----------------

    /**
     * 扫码登录的二维码内容为通行证服务下 /qr/ 的地址
     */
    public static boolean isSupportProtocol(String protocol) {
        return protocol != null && protocol.startsWith(LoginConfig.getPassportUrl() + "/qr/");
    }

    public static void handleProtocol(String protocol, IQRCallback callback) {
        if (!isSupportProtocol(protocol) || !isLogin()) {
            if (callback != null) {
                int code = isLogin() ? ErrorCode.PARAM_ERROR : ErrorCode.NOT_LOGIN;
                TaskExecutor.runOnUiThread(() -> callback.onQRProcessFinished(code, ErrorCode.getErrorMsg(code)));
            }
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("ppu", user().getPpu());
        params.put("qrcode", protocol);
        new PassportRequest<>("/qr/confirm", params, PassportCommonBean::new,
                new RequestCallback<PassportCommonBean>() {
                    @Override
                    public void onSuccess(PassportCommonBean result) {
                        if (callback != null) {
                            TaskExecutor.runOnUiThread(() -> callback.onQRProcessFinished(result.getCode(), result.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Exception exception) {
                        if (callback != null) {
                            TaskExecutor.runOnUiThread(() -> callback.onQRProcessFinished(ErrorCode.NETWORK_ERROR,
                                    ErrorCode.getErrorMsg(ErrorCode.NETWORK_ERROR)));
                        }
                    }
                }).execute();
    }
}
