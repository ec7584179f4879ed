package com.common.gmacs.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.common.gmacs.parse.captcha.Captcha;
import com.common.gmacs.parse.contact.UserOnlineInfo;
import com.common.gmacs.utils.GLog;
import com.common.gmacs.utils.GmacsEnvi;
import com.dortefen.wchat.api.Client;
import com.dortefen.wchat.api.Define;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * IM客户端的初始化、登录与连接状态
 */
public class ClientManager {

    private static final String TAG = "ClientManager";

    /** 未初始化 */
    public static final int ERROR_NOT_INITIALIZED = 40000;

    public interface CallBack {
        void done(int errorCode, String errorMessage);
    }

    /**
     * 连接状态监听。status：0 离线，1 连接中，2 已连接，3 在线，4 被踢下线
     */
    public interface ConnectListener {
        void connectStatusChanged(int status);

        /**
         * im token失效，info为包含code与msg的json串
         */
        void connectionTokenInvalid(String info);
    }

    public interface GetCaptchaCb {
        void onGetCaptcha(int errorCode, String errorMessage, Captcha captcha);
    }

    public interface UpdateCaptchaCb {
        void onUpdateCaptcha(int errorCode, String errorMessage, Captcha captcha);
    }

    public interface GetUserOnlineInfoCb {
        void onGetUserOnlineInfo(int errorCode, String errorMessage, UserOnlineInfo userOnlineInfo);
    }

    private static final ClientManager INSTANCE = new ClientManager();

    private final List<ConnectListener> connectListeners = new CopyOnWriteArrayList<>();
    private volatile boolean initialized;
    private int serverEnvi;

    public static ClientManager getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化sdk并挂上各管理类的回调，登录前调用一次
     */
    public synchronized void init(Context context, String appName, String appVersion, String appKey, boolean testMode) {
        GmacsEnvi.appContext = context == null ? null : context.getApplicationContext();
        GmacsEnvi.appName = appName;
        GmacsEnvi.appVersion = appVersion;
        Client.InitResult result = Client.init(appName, appKey, null, null, testMode, 0, GmacsEnvi.appContext);
        initialized = result != null && result.initSucceed;
        if (!initialized) {
            GLog.e(TAG, "sdk init failed: " + (result == null ? "" : result.loadMsg));
            return;
        }
        Client.registerConnectListener((errorInfo, connection) -> {
            for (ConnectListener listener : connectListeners) {
                listener.connectStatusChanged(connection.getValue());
            }
        });
        Client.registerCheckCertCallback(isNotAuthToken -> {
            String info = "{}";
            try {
                info = new JSONObject().put("code", Define.ERROR_TOKEN_INVALID).put("msg", "token invalid").toString();
            } catch (JSONException ignored) {
            }
            for (ConnectListener listener : connectListeners) {
                listener.connectionTokenInvalid(info);
            }
        });
        Client.registerRecvMsgCallback(msgList -> MessageManager.getInstance().onReceived(msgList));
        Client.registerTalkChangeCallback(talks -> RecentTalkManager.getInstance().onTalksChanged(talks));
        Client.registerRecvCommandCallback(data -> CommandManager.getInstance().onReceived(data));
        Client.registerRegistedUserInfoChangedCallback((errorInfo, userId, userSource) -> ContactsManager.getInstance().onContactChanged(userId, userSource));
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * 服务环境：0 线上，1 测试，2 集成，3 预上线
     */
    public void setServerEnvi(int envi) {
        serverEnvi = envi;
        Client.setServerLevel(Define.ServerLevel.valueOf(envi));
    }

    public int getServerEnvi() {
        return serverEnvi;
    }

    /**
     * IM服务地址，下次登录时生效
     */
    public void setServerAddress(String host, int port) {
        Client.getConfigApi().setServerAddress(host, port);
    }

    public void setExtendAbility(long ability) {
        Client.setHttpExtendFlag(ability);
    }

    public void regConnectListener(ConnectListener listener) {
        if (listener != null && !connectListeners.contains(listener)) {
            connectListeners.add(listener);
        }
    }

    public void unRegConnectListener(ConnectListener listener) {
        connectListeners.remove(listener);
    }

    /**
     * 异步登录，结果errorCode为0表示成功
     */
    public void loginAsync(String userId, int userSource, String deviceId, String token, final CallBack callBack) {
        if (!initialized) {
            if (callBack != null) {
                callBack.done(ERROR_NOT_INITIALIZED, "not initialized");
            }
            return;
        }
        Client.login(userId, deviceId, token, token, userSource, errorInfo -> {
            if (callBack != null) {
                callBack.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage());
            }
        });
    }

    public boolean isLoggedIn() {
        return Client.getAccountApi().isLoggedIn();
    }

    /**
     * 登出并断开连接
     */
    public void cleanup() {
        Client.getAccountApi().logout(null);
    }

    public void getCaptcha(final GetCaptchaCb cb) {
        requestCaptcha((code, msg, captcha) -> cb.onGetCaptcha(code, msg, captcha));
    }

    public void updateCaptcha(final UpdateCaptchaCb cb) {
        requestCaptcha((code, msg, captcha) -> cb.onUpdateCaptcha(code, msg, captcha));
    }

    private void requestCaptcha(final GetCaptchaCb cb) {
        Client.getStatusApi().getCaptcha((errorInfo, json) -> {
            Captcha captcha = null;
            if (errorInfo.getErrorCode() == 0) {
                try {
                    JSONObject data = new JSONObject(json);
                    byte[] png = Base64.decode(data.optString("image"), Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
                    captcha = new Captcha(data.optString("response_id"), bitmap);
                } catch (JSONException | IllegalArgumentException e) {
                    GLog.e("bad captcha", e);
                }
            }
            cb.onGetCaptcha(errorInfo.getErrorCode(), errorInfo.getErrorMessage(), captcha);
        });
    }

    public void validateCaptcha(String responseId, String captchaContent, final CallBack cb) {
        Client.getStatusApi().validateCaptcha(responseId, captchaContent,
                errorInfo -> cb.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage()));
    }

    public void getUserOnlineInfo(final String userId, final int userSource, final GetUserOnlineInfoCb cb) {
        Client.getContactApi().getUserInfo(userId, userSource, (errorInfo, json) -> {
            UserOnlineInfo info = null;
            if (errorInfo.getErrorCode() == 0) {
                info = new UserOnlineInfo();
                info.userId = userId;
                info.userSource = userSource;
                try {
                    info.isOnline = new JSONObject(json).optBoolean("online");
                } catch (JSONException ignored) {
                }
            }
            cb.onGetUserOnlineInfo(errorInfo.getErrorCode(), errorInfo.getErrorMessage(), info);
        });
    }
}
