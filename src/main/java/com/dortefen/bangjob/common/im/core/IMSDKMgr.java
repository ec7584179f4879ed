package com.dortefen.bangjob.common.im.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.ContactsManager;
import com.common.gmacs.parse.captcha.Captcha;
import com.common.gmacs.parse.contact.GmacsUser;
import com.common.gmacs.parse.contact.UserInfo;
import com.common.gmacs.parse.message.Message;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.im.conf.IMSDKConfig;
import com.dortefen.bangjob.common.im.conf.IMUserSourceType;
import com.dortefen.bangjob.common.im.conf.manager.MsgToVMsgConverterManager;
import com.dortefen.bangjob.common.im.interfaces.IMLoginStatusListener;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.bangjob.common.im.userinfo.IMUserToken;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.client.framework.utils.AndroidUtil;

import rx.Observable;
import rx.Subscriber;

/**
 * IM SDK 入口：初始化、登录登出、当前用户、黑名单与验证码
 */
public class IMSDKMgr {

    private static final String TAG = "IMSDKMgr";

    public static final IMSDKMgr INSTANCE = new IMSDKMgr();

    public interface CaptchaCallBack
            extends ClientManager.UpdateCaptchaCb, ClientManager.CallBack, ClientManager.GetCaptchaCb {
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static String imToken;

    private final IMLoginHelper loginHelper = new IMLoginHelper();

    private IMSDKMgr() {
    }

    public static IMSDKMgr getInstance() {
        return INSTANCE;
    }

    public void init() {
        ClientManager.getInstance().init(App.getApp(), IMSDKConfig.CLIENT_TYPE, getVersionName(App.getApp()),
                IMSDKConfig.APP_ID, false);
        ClientManager.getInstance().setServerEnvi(IMSDKConfig.SERVER_ENVI);
        IMMessageRegistry.register();
    }

    private static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public void login() {
        loginHelper.login();
    }

    public io.reactivex.Observable<Boolean> loginObservable() {
        return loginHelper.loginObservable();
    }

    public void logout(int code) {
        loginHelper.logout(code);
    }

    public boolean isIMNotLogin() {
        return !loginHelper.isIMLogin();
    }

    public void registerIMLoginStatusListener(IMLoginStatusListener listener) {
        loginHelper.registerListener(listener);
    }

    public void unRegisterIMLoginStatusListener(IMLoginStatusListener listener) {
        loginHelper.unRegisterListener(listener);
    }

    /**
     * IMSDK 消息转页面消息，转不了返回 null
     */
    public UIMessage converter(Message message) {
        Object msg = MsgToVMsgConverterManager.INSTANCE.converter(message);
        return msg instanceof UIMessage ? (UIMessage) msg : null;
    }

    public ClientManager getClient() {
        return ClientManager.getInstance();
    }

    public String getAppId() {
        return IMSDKConfig.APP_ID;
    }

    public String getClientType() {
        return IMSDKConfig.CLIENT_TYPE;
    }

    public String getDeviceId() {
        return AndroidUtil.getDeviceId(App.getApp());
    }

    public String getUserId() {
        return GmacsUser.getInstance().getUserId();
    }

    public int getSource() {
        return getCurrentSource();
    }

    public static int getCurrentSource() {
        return IMUserSourceType.WUBA;
    }

    private static SharedPreferences tokenSp() {
        return App.getApp().getSharedPreferences(IMSDKConfig.SDK_IMTOKEN_SP, Context.MODE_PRIVATE);
    }

    public static synchronized String getIMToken() {
        if (imToken == null) {
            imToken = tokenSp().getString(IMSDKConfig.SDK_IMTOKEN_SP, "");
        }
        return imToken;
    }

    public static synchronized void saveIMToken(String token) {
        imToken = token == null ? "" : token;
        tokenSp().edit().putString(IMSDKConfig.SDK_IMTOKEN_SP, imToken).apply();
    }

    public static synchronized void clearIMToken() {
        saveIMToken("");
    }

    /**
     * 设备标识更新后重设 IM 的扩展能力
     */
    public static void updateSmartInfoForIMSDK() {
        IMLog.logD(TAG, "updateSmartInfoForIMSDK");
        ClientManager.getInstance().setExtendAbility(0);
    }

    public static Observable<UserInfo> getIMSDKUserInfo(final IMUserToken token) {
        return Observable.create(new Observable.OnSubscribe<UserInfo>() {
            @Override
            public void call(final Subscriber<? super UserInfo> subscriber) {
                ContactsManager.getInstance().getUserInfoAsync(token.getMb(), token.getSource(), new ContactsManager.GetUserInfoCb() {
                    @Override
                    public void done(int errorCode, String errorMessage, UserInfo userInfo) {
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        subscriber.onNext(errorCode == 0 ? userInfo : null);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    public static void addBlackListAsync(String uid, int source, ClientManager.CallBack cb) {
        ContactsManager.getInstance().addBlackListAsync(uid, source, cb);
    }

    public static void deleteBlackListAsync(String uid, int source, ClientManager.CallBack cb) {
        ContactsManager.getInstance().deleteBlackListAsync(uid, source, cb);
    }

    public static void isBlackedAsync(String uid, int source, ContactsManager.IsBlackedCb cb) {
        ContactsManager.getInstance().isBlackedAsync(uid, source, cb);
    }

    /** 获取验证码，回调在主线程 **/
    public static void getCaptcha(final CaptchaCallBack cb) {
        ClientManager.getInstance().getCaptcha((code, msg, captcha) ->
                mainHandler.post(() -> cb.onGetCaptcha(code, msg, captcha)));
    }

    public static void updateCaptcha(final CaptchaCallBack cb) {
        ClientManager.getInstance().updateCaptcha((code, msg, captcha) ->
                mainHandler.post(() -> cb.onUpdateCaptcha(code, msg, captcha)));
    }

    public static void validateCaptcha(String responseId, String content, final CaptchaCallBack cb) {
        ClientManager.getInstance().validateCaptcha(responseId, content, (code, msg) ->
                mainHandler.post(() -> cb.done(code, msg)));
    }
}
