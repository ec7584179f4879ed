/*
 * Static facade over the ClientInternal singleton for starting the chat SDK, logging in, changing
 * settings and registering callbacks. Most calls first check ClientInternal.loaded and return
 * early, or return a default, when it is false. They then wrap the real ClientInternal call in an
 * anonymous Runnable handed to a newly created TaskExecutor. Setters, destroy and login pass false
 * as the executor flag, while the register methods pass true. init, the get*Api accessors and
 * registerLoginStatusCallback skip both the guard and the executor. The nested interfaces are the
 * callback types the SDK calls back into.
 */
package com.dortefen.wchat.api;

import android.content.Context;

import com.dortefen.wchat.api.bean.Talk;
import com.dortefen.wchat.api.internal.ClientInternal;
import com.dortefen.wchat.api.internal.TaskExecutor;
import com.dortefen.wchat.api.utils.NativeUtils;

import java.util.List;

/**
 * SDK入口类
 */
public class Client {
    /**
     * wchat-sdk初始化结果
     */
    public static class InitResult {
        /**
         * Two entries, each -1 until something assigns them, so -1 reads as "not measured".
         */
        public int[] loadTimeResult;
        public String loadMsg;
        /**
         * login reads this flag on ClientInternal.initResult and queues the login task only when
         * it is true.
         */
        public boolean initSucceed;

        /**
         * Defaults describe an init that has not succeeded: times {-1, -1}, empty message,
         * initSucceed false.
         */
        public InitResult() {
            this.loadTimeResult = new int[]{-1, -1};
            this.loadMsg = "";
            this.initSucceed = false;
        }
    }

    /**
     * 全局的默认定义，业务层可根据需求修改
     */
    public static int defaultCode = 200;

    /**
     * 用户登录回调接口
     */
    public interface LoginCallback {
        /**
         * Receives the outcome of an asynchronous login, whether started by login or by
         * ReLoginRunnable through reLoginAsync.
         */
        void onLoginCallback(Define.ErrorInfo errorInfo);
    }

    /**
     * 网络连接状态的回调
     */
    public interface ConnectListener {
        /**
         * Each notification carries both an error description and the current connection status,
         * so callers can react to failures and state changes in one place.
         */
        void done(Define.ErrorInfo errorInfo, Define.ConnectionStatus connection);
    }

    /**
     * sdk提供了toast功能，业务层可以根据需求，在回调中进行toast显示
     */
    public interface ToastListener {
        void popToast(String msg);
    }

    /**
     * sdk提供了日志查看功能，业务层可以根据需求，在回调中具体处理
     */
    public interface LogviewListener {
        void popLogview(String logInfo);
    }

    /**
     * 证书校验结果回调
     */
    public interface RegCheckCertCb {
        void done(boolean isNotAuthToken);
    }

    /**
     * 消息回调。当有消息推送到当前用户时，该回调会被触发
     */
    public interface RegReceiveMsgCb {
        /**
         * Takes a list, so a single notification can deliver several messages at once.
         */
        void done(List<Define.Msg> msgList);
    }

    /**
     * 指令回调
     */
    public interface RegReceiveCommandCb {
        void done(String commandData);
    }

    /**
     * 会话变化回调
     */
    public interface RegTalkChangeCb {
        void done(List<Talk> user);
    }

    /**
     * 联系人变化回调
     */
    public interface RegContactsChangeCb {
        void done(int code);
    }

    /**
     * 初始化客户端SDK.
     *
     * @return InitResult 返回sdk初始化结果
     */
    public static InitResult init(String sdkID, String sdkKey, String configDir, String logDir, boolean enableTestMode, int deviceStatus, Context applicationContext) {
        // Runs directly on the caller's thread, with no loaded guard and no executor, and returns
        // whatever InitResult ClientInternal produces.
        return ClientInternal.getInstance().init(sdkID, sdkKey, configDir, logDir, enableTestMode, deviceStatus, applicationContext);
    }

    public static void destroy() {
        // Guard shared by the wrappers below: while ClientInternal.loaded is false the call is
        // dropped without any error, so nothing reaches ClientInternal.
        if (!ClientInternal.loaded) {
            return;
        }
        // A fresh TaskExecutor is built for every call; no executor instance is kept between
        // calls.
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ClientInternal.getInstance().destroy();
            }
        }, false);
    }

    /**
     * 设置http的扩展参数
     *
     * @param flag 扩展标志
     */
    public static void setHttpExtendFlag(final long flag) {
        if (!ClientInternal.loaded) {
            return;
        }
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ClientInternal.getInstance().setHttpExtendFlag(flag);
            }
        }, false);
    }

    public static void setServerLevel(final Define.ServerLevel level) {
        if (!ClientInternal.loaded) {
            return;
        }
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ClientInternal.getInstance().setServerLevel(level);
            }
        }, false);
    }

    /**
     * 上层业务网络状态改变时调用
     */
    public static void setNetworkStatus(final Define.NetworkStatus status) {
        if (!ClientInternal.loaded) {
            return;
        }
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ClientInternal.getInstance().setNetworkStatus(status);
            }
        }, false);
    }

    /**
     * 设置app状态
     */
    public static void setAppStatus(final Define.AppStatus status) {
        if (!ClientInternal.loaded) {
            return;
        }
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ClientInternal.getInstance().setAppStatus(status);
            }
        }, false);
    }

    /**
     * 设置代理
     *
     * @param proxyInfo 代理信息
     */
    public static void setProxy(final Define.ProxyInfo proxyInfo) {
        if (!ClientInternal.loaded) {
            return;
        }
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ClientInternal.getInstance().setProxy(proxyInfo);
            }
        }, false);
    }

    /**
     * 清空代理
     */
    public static void clearProxy() {
        if (!ClientInternal.loaded) {
            return;
        }
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ClientInternal.getInstance().clearProxy();
            }
        }, false);
    }

    /**
     * 获取sdk版本号，sdk未加载时返回0，获取失败时返回-1
     */
    public static int getSDKVersion2() {
        if (!ClientInternal.loaded) {
            return 0;
        }
        int version = -1;
        try {
            version = ClientInternal.getInstance().getSDKVersion();
        } catch (Throwable e) {
            NativeUtils.logException(e);
        }
        return version;
    }

    /**
     * 异步登录。sdk未加载时返回初始化结果，否则返回null，登录结果通过回调告知
     */
    public static InitResult login(final String user_id, final String device_id, final String auth_token, final String im_token, final int user_source, final LoginCallback loginCallback) {
        if (!ClientInternal.loaded) {
            // Returns the shared ClientInternal.initResult object itself, so the caller sees its
            // loadMsg and loadTimeResult as ClientInternal holds them.
            return ClientInternal.initResult;
        }
        // When initSucceed is false nothing is queued and loginCallback is not called from here,
        // yet the method still ends by returning null, the same as after queuing.
        if (ClientInternal.initResult.initSucceed) {
            TaskExecutor executor = new TaskExecutor();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    ClientInternal.getInstance().login(user_id, device_id, auth_token, im_token, user_source, loginCallback);
                }
            }, false);
        }

        return null;
    }

    /**
     * 注册连接状态的回调
     */
    public static void registerConnectListener(final ConnectListener listener) {
        if (!ClientInternal.loaded) {
            return;
        }
        // Registration goes through the executor with the true flag; the listener is passed on as
        // given, and null is not checked here.
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ClientInternal.getInstance().regConnectCb(listener);
            }
        }, true);
    }

    /**
     * 注册一个toast提示的回调，需要sdk进行提示时，调用该回调
     */
    public static void registerToastListener(final ToastListener listener) {
        if (!ClientInternal.loaded) {
            return;
        }
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ClientInternal.getInstance().regToastCb(listener);
            }
        }, true);
    }

    /**
     * 注册日志查看的回调，用于业务层查看sdk日志
     */
    public static void registerLogviewListener(final LogviewListener listener) {
        if (!ClientInternal.loaded) {
            return;
        }
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ClientInternal.getInstance().regLogviewCb(listener);
            }
        }, true);
    }


    /**
     * 服务器推送回来的注册用户的信息变化回调
     */
    public static void registerRegistedUserInfoChangedCallback(final Define.ContactsCb cb) {
        if (!ClientInternal.loaded) {
            return;
        }
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ClientInternal.getInstance().regRegistedUserInfoChangedCb(cb);
            }
        }, true);
    }

    /**
     * 设置设备扩展信息
     *
     * @param deviceInfo  设备信息
     * @param xxzlSmartId 设备标识
     */
    public static void setDeviceExtraInfo(final String deviceInfo, final String xxzlSmartId) {
        if (!ClientInternal.loaded) {
            return;
        }
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ClientInternal.getInstance().SetDeviceExtraInfo(deviceInfo, xxzlSmartId);
            }
        }, false);
    }

    /**
     * 设置会话复用开关
     *
     * @param switchStatus true为复用历史会话，false为新建会话
     */
    public static void setSessionReuseSwitch(final boolean switchStatus) {
        if (!ClientInternal.loaded) {
            return;
        }
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ClientInternal.getInstance().setSessionReuseSwitch(switchStatus);
            }
        }, false);
    }

    /**
     * 获取数据api
     */
    public static DataApi getDataApi() {
        // The six get*Api accessors skip the loaded guard and the executor, so what they return
        // before loading depends entirely on ClientInternal.
        return ClientInternal.getInstance().getDataApi();
    }

    /**
     * 获取消息api
     */
    public static MessageApi getMessageApi() {
        return ClientInternal.getInstance().getMessageApi();
    }

    /**
     * 获取联系人api
     */
    public static ContactApi getContactApi() {
        return ClientInternal.getInstance().getContactApi();
    }

    /**
     * 获取账号api
     */
    public static AccountApi getAccountApi() {
        return ClientInternal.getInstance().getAccountApi();
    }

    /**
     * 获取配置api
     */
    public static ConfigApi getConfigApi() {
        return ClientInternal.getInstance().getConfigApi();
    }

    /**
     * 获取状态api
     */
    public static StatusApi getStatusApi() {
        return ClientInternal.getInstance().getStatusApi();
    }

    /**
     * 当有消息推送到当前用户时回调
     */
    public static void registerRecvMsgCallback(final RegReceiveMsgCb cb) {
        if (!ClientInternal.loaded) {
            return;
        }
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ClientInternal.getInstance().regRecvMsgCallback(cb);
            }
        }, true);

    }

    /**
     * 当有指令推送到当前用户时回调
     */
    public static void registerRecvCommandCallback(final RegReceiveCommandCb cb) {
        if (!ClientInternal.loaded) {
            return;
        }
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ClientInternal.getInstance().regRecvCommandCallback(cb);
            }
        }, true);

    }

    /**
     * 设置联系人变化回调
     */
    public static void registerContactsChangeCallback(final RegContactsChangeCb cb) {
        if (!ClientInternal.loaded) {
            return;
        }
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ClientInternal.getInstance().regContactsChangeCallback(cb);
            }
        }, true);

    }

    /**
     * 设置会话变化的回调接口
     *
     * @param cb 回调函数
     */
    public static void registerTalkChangeCallback(final RegTalkChangeCb cb) {
        if (!ClientInternal.loaded) {
            return;
        }
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ClientInternal.getInstance().regTalkChangeCallback(cb);
            }
        }, true);

    }

    /**
     * 向sdk注册证书失效检测回调
     */
    public static void registerCheckCertCallback(final RegCheckCertCb cb) {
        if (!ClientInternal.loaded) {
            return;
        }
        TaskExecutor executor = new TaskExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ClientInternal.getInstance().regCheckCertCb(cb);
            }
        }, true);
    }


    /**
     * 注册登录状态回调
     */
    public static void registerLoginStatusCallback(Define.RegLoginStatusCb callback) {
        // Calls ClientInternal directly, with neither the loaded guard nor an executor, so the
        // callback is handed over on the caller's thread even before loading.
        ClientInternal.getInstance().registerLoginStatusCallback(callback);
    }
}
