/*
 * Sends periodic keep-alive messages through the keep-alive logic held by IMLogicManager.
 * startService sends one heartbeat at once, then registers a repeating Alarm under TAG.
 * stopService unregisters that same TAG, so start and stop must share the key.
 */
package com.dortefen.bangjob.common.login.proxy;

import com.bangbang.imview.IMLogicManager;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.model.alarm.Alarm;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.hotfix.Hack;

public class SocketKeepAliveService implements IService {
    private static SocketKeepAliveService instance ;
    /**
     * Created on first call; the constructor is also public, so other instances can be made
     * outside getInstance.
     */
    public static SocketKeepAliveService getInstance() {
        ReportHelper.report("9f7bc60d7a6ed15000ed0fe74f2ad6b9");
        if(instance == null) {
            instance = new SocketKeepAliveService() ;
        }
        return instance ;
    }
    /**
     * Serves as both the log tag and the Alarm key that start and stop must match.
     */
    private final String TAG = "IMSocket.SocketKeepAliveService" ;
    /**
     * 3 × 40 × 1000 = 120000, passed unchanged to Alarm as the repeat interval.
     */
    private final int KEEPALIVE_INTERVAL = 3 * 40 * 1000 ;
    protected IMLogicManager mLogicManager ;
    public SocketKeepAliveService() {
        mLogicManager = IMLogicManager.getInstance() ;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void startService() {
        ReportHelper.report("90f5fad29362deaa435dab55ca1bc313");
        Logger.d(TAG, "启动心跳服务，心跳间隔：", KEEPALIVE_INTERVAL) ;
        startKeepAlive() ;
    }
    @Override
    public void stopService() {
        ReportHelper.report("c7740bfa8e6a917a268936e785e99271");
        Logger.d(TAG, "停止心跳服务") ;
        stopKeepAlive() ;
    }


    /**
     * The first heartbeat goes out straight away, so it does not wait a full interval for the
     * first timer tick.
     */
    private void startKeepAlive() {
        ReportHelper.report("95ca02828ca62d4e62973d570f24d770");

        // 启动时先发一条心跳
        mLogicManager.mKeepAliveLogic.sendKeepAlive() ;

        // 注册定时器，定时发送心跳
        Alarm.getInstance().registerAlarm(TAG, KEEPALIVE_INTERVAL,new Alarm.OnTimeListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onAlarmTiming() {
                ReportHelper.report("e18a13ae07f4546fe6cfb58217753773");
                Logger.d(TAG, "定时器到时，发送心跳") ;
                mLogicManager.mKeepAliveLogic.sendKeepAlive() ;
            }
        }) ;
    }

    /**
     * Removes only the timer; the heartbeat already sent at start is not affected.
     */
    private void stopKeepAlive() {
        ReportHelper.report("2132503b31f1979a5d9b11aa2a8aa986");
        Alarm.getInstance().unregisterAlarm(TAG) ;
    }


}
