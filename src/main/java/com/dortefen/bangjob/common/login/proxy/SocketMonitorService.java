/*
 * Keeps the IM socket logged in by retrying login from three triggers: socket status callbacks, a
 * repeating alarm, and network-change events on the RxBus. startService registers all three and
 * sets mIsMonitoring; stopService removes them and clears it. Every trigger goes through
 * startLogin, which creates a SocketLoginProxy only when monitoring is on, the network is
 * connected and the user is not marked online. mIsNetConnected holds the last network state seen
 * by the RxBus subscriber, so only a change from disconnected to connected starts a login.
 */
package com.dortefen.bangjob.common.login.proxy;

import android.util.Log;

import com.bangbang.imview.IMLogicManager;
import com.bangbang.imview.ISocketConnectStatusListener;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.model.alarm.Alarm;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.hotfix.Hack;

import rx.Subscription;

class SocketMonitorService implements ISocketConnectStatusListener, IService {
    private final String TAG = "IMSocket.SocketMonitorService";
    private static SocketMonitorService instance;

    /**
     * 5 * 1000 = 5000. It is passed as the interval to Alarm.registerAlarm, whose onAlarmTiming
     * callback calls startLogin while monitoring.
     */
    private static final int CHECK_INTERVAL = 5 * 1000;

    /**
     * Set only by startService and cleared by stopService. startLogin refuses to log in while it
     * is false, so triggers that arrive after stopService do nothing.
     */
    private boolean mIsMonitoring = false;
    /**
     * Reset to false on unregister, so the first event after re-registration on a connected
     * network counts as a change and triggers login.
     */
    private boolean mIsNetConnected = false;

    protected IMLogicManager mLogicManager = IMLogicManager.getInstance();

    private Subscription networkBroadcastSubscription = null;

    @Override
    public void connectStatus(int status, String s) {
        ReportHelper.report("482225515b88c091d76baf18019b4dfc");
        // Only status 10 and 20 are handled. The user is marked offline first so that the isOnline
        // check in startLogin passes, then an offline event is posted and a login is attempted.
        // Other statuses are ignored.
        switch (status) {
            case 10:
            case 20:
                Logger.d(TAG, "Socket连接状态变化，触发重连逻辑 status=" + status);
                User.getInstance().setOnline(false);
                // An exception while posting the offline event is printed and swallowed, so the
                // reconnect below still runs.
                try {
                    RxBus.getInstance().postEmptyEvent("com.dortefen.bangbang.common.login.offline");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startLogin();
                break;
            default:
                break;
        }
    }

    private void startLogin() {
        ReportHelper.report("1f354b43127d7ca67a8b3f018f2f5ebd");
        boolean isNetConnected = NetworkDetection.getIsNetworkConnected(App.getApp());
        // All three conditions must hold. For example, if monitoring is on and the network is up
        // but the user is already online, no login starts. Each accepted attempt builds a new
        // SocketLoginProxy.
        if (mIsMonitoring && isNetConnected && !User.getInstance().isOnline()) {
            new SocketLoginProxy(App.getApp()).startLogin();
        } else {
            Logger.d(TAG, "当前网络未连接，退出本次重连 isNetConnected=" + isNetConnected + " mIsMonitoring=" + mIsMonitoring + " isOnline=" + User.getInstance().isOnline());
        }
    }

    /**
     * Creates the shared instance on the first call. The constructor is public, so other instances
     * can still be made directly.
     */
    public static SocketMonitorService getInstance() {
        ReportHelper.report("abaef10866be1e41596492237c8392a0");
        if (null == instance) {
            instance = new SocketMonitorService();
        }
        return instance;
    }

    public SocketMonitorService() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void startService() {
        ReportHelper.report("6269b9e95a3f6ff278d069662f426966");
        Logger.d(TAG, "启动网络及TCP状态监控服务");
        Log.d("BJ_LOGIN", "[SocketMonitorService.startService]启动网络及TCP状态监控服务");
        mIsMonitoring = true;
        // Unregistering before each register stops repeated startService calls from stacking
        // listeners, subscriptions or alarms.
        mLogicManager.unregisterSocketConnectStatusListener();
        mLogicManager.registerSocketConnectStatusListener(this);
        unRegisterNetworkBroadcastReceiver();
        registerNetworkBroadcastReceiver();

        Alarm.getInstance().unregisterAlarm(TAG);
        // The alarm is keyed by TAG, the same key that the unregisterAlarm calls use to cancel it.
        Alarm.getInstance().registerAlarm(TAG, CHECK_INTERVAL, new Alarm.OnTimeListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onAlarmTiming() {
                ReportHelper.report("4c79b0aa03e6f0f27f36e44df002b1fb");
                Log.d("BJ_LOGIN", "[SocketMonitorService.startService]onAlarmTiming ----> startLogin");
                startLogin();
            }

        });
    }

    @Override
    public void stopService() {
        ReportHelper.report("9d7434e0fde60781df2e09045a013e0b");
        Logger.d(TAG, "关闭网络及TCP状态监控服务");
        // Cleared first, so any trigger still running is rejected by startLogin.
        mIsMonitoring = false;
        mLogicManager.unregisterSocketConnectStatusListener();
        unRegisterNetworkBroadcastReceiver();
        Alarm.getInstance().unregisterAlarm(TAG);
    }

    /**
     * 注册网络状态广播接收器
     */
    public void registerNetworkBroadcastReceiver() {
        ReportHelper.report("7cbad3c81ced8a57c3ba13b26618a6ae");
        // The subscription is stored so that unRegisterNetworkBroadcastReceiver can cancel it.
        networkBroadcastSubscription = RxBus.getInstance()
                .toObservable("wifi_status_changed") // RxBus网络变更监听
                .subscribe(new SimpleSubscriber<Event>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onNext(Event event) {
                        ReportHelper.report("f2e3a15872152b7d2a9d2fc5cc140da1");
                        super.onNext(event);
                        try {
                            // Compares the old and new state. Login starts only on a change from
                            // disconnected to connected; staying connected or losing the network
                            // does nothing here.
                            boolean beforeNetStatus = mIsNetConnected;
                            mIsNetConnected = NetworkDetection.getIsNetworkConnected(App.getApp());
                            if (mIsNetConnected) {
                                if (!beforeNetStatus) {
                                    Logger.d(TAG, "网络变化，触发重连逻辑");
                                    startLogin();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * 注销网络广播接收器
     */
    public void unRegisterNetworkBroadcastReceiver() {
        ReportHelper.report("04f4020f79e65cd3d587640ffc4ee648");
        // 注销广播接收器
        if (networkBroadcastSubscription != null && !networkBroadcastSubscription.isUnsubscribed()) {
            networkBroadcastSubscription.unsubscribe();
        }
        networkBroadcastSubscription = null;
        mIsNetConnected = false;

    }

}
