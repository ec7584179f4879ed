package com.dortefen.client.share.core;

import android.os.Handler;
import android.os.Looper;

import com.dortefen.client.share.core.subscribe.SubscribeEntity;
import com.dortefen.client.share.core.subscribe.Subscriber;

import java.util.HashSet;
import java.util.Set;

/**
 * 分享/授权结果通道：平台回调按动作投递给当前订阅者，订阅者在主线程收到
 */
public class NotifyUtils {
    private static Subscriber sSubscriber;
    private static final Set<String> sActions = new HashSet<>();
    private static Handler sMainHandler;

    /**
     * 订阅全部分享和授权动作
     */
    public static synchronized void registerAll(Subscriber subscriber) {
        sSubscriber = subscriber;
        sActions.clear();
        sActions.addAll(Platform.sharePlatform.keySet());
        sActions.addAll(Platform.oAuthPlatform.keySet());
        sActions.addAll(Platform.launchMiniPlatform.keySet());
    }

    /**
     * 只订阅拉起微信小程序
     */
    public static synchronized void registerLaunchMiniWX(Subscriber subscriber) {
        sSubscriber = subscriber;
        sActions.clear();
        sActions.add(Platform.LAUNCH_MINI_WX_ACTION);
    }

    /**
     * 释放通道
     */
    public static synchronized void release() {
        sSubscriber = null;
        sActions.clear();
    }

    public static void postSession(String action, String state) {
        postSession(action, state, null, null);
    }

    public static void postSession(String action, String state, String error) {
        postSession(action, state, error, null);
    }

    public static void postSession(String action, String state, String error, Object object) {
        final Subscriber subscriber;
        synchronized (NotifyUtils.class) {
            if (sSubscriber == null || action == null || !sActions.contains(action)) {
                return;
            }
            subscriber = sSubscriber;
        }
        final SubscribeEntity entity = new SubscribeEntity(action, new CallBackInfo(state, error, object));
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(subscriber, entity);
        } else {
            synchronized (NotifyUtils.class) {
                if (sMainHandler == null) {
                    sMainHandler = new Handler(Looper.getMainLooper());
                }
            }
            sMainHandler.post(() -> deliver(subscriber, entity));
        }
    }

    private static void deliver(Subscriber subscriber, SubscribeEntity entity) {
        // 投递前通道已被释放或换了订阅者时不再通知
        synchronized (NotifyUtils.class) {
            if (sSubscriber != subscriber) {
                return;
            }
        }
        subscriber.onReceive(entity);
    }

    public static void postWXSession(String state) {
        postSession(Platform.WEI_XIN_SESSION_ACTION, state);
    }

    public static void postWXSession(String state, String error) {
        postSession(Platform.WEI_XIN_SESSION_ACTION, state, error);
    }

    public static void postWXTimeline(String state) {
        postSession(Platform.WEI_XIN_TIMELINE_ACTION, state);
    }

    public static void postWXTimeline(String state, String error) {
        postSession(Platform.WEI_XIN_TIMELINE_ACTION, state, error);
    }

    public static void postQQ(String state) {
        postSession(Platform.QQ_ACTION, state);
    }

    public static void postQQ(String state, String error) {
        postSession(Platform.QQ_ACTION, state, error);
    }

    public static void postQZone(String state) {
        postSession(Platform.QQ_ZONE_ACTION, state);
    }

    public static void postQZone(String state, String error) {
        postSession(Platform.QQ_ZONE_ACTION, state, error);
    }

    public static void postWeiBo(String state) {
        postSession(Platform.WEI_BO_ACTION, state);
    }

    public static void postWeiBo(String state, String error) {
        postSession(Platform.WEI_BO_ACTION, state, error);
    }

    public static void postMMS(String state) {
        postSession(Platform.MMS_ACTION, state);
    }

    public static void postMMS(String state, String error) {
        postSession(Platform.MMS_ACTION, state, error);
    }

    public static void postOAuthQQ(String state) {
        postSession(Platform.OAUTH_QQ_ACTION, state);
    }

    public static void postOAuthQQ(String state, String error) {
        postSession(Platform.OAUTH_QQ_ACTION, state, error);
    }

    public static void postOAuthQQ(String state, String error, Object info) {
        postSession(Platform.OAUTH_QQ_ACTION, state, error, info);
    }

    public static void postOAuthWX(String state) {
        postSession(Platform.OAUTH_WX_ACTION, state);
    }

    public static void postOAuthWX(String state, String error) {
        postSession(Platform.OAUTH_WX_ACTION, state, error);
    }

    public static void postOAuthWX(String state, String error, Object info) {
        postSession(Platform.OAUTH_WX_ACTION, state, error, info);
    }

    public static void postOAuthWB(String state) {
        postSession(Platform.OAUTH_WB_ACTION, state);
    }

    public static void postOAuthWB(String state, String error) {
        postSession(Platform.OAUTH_WB_ACTION, state, error);
    }

    public static void postOAuthWB(String state, String error, Object info) {
        postSession(Platform.OAUTH_WB_ACTION, state, error, info);
    }

    public static void postLaunchMiniWX(String state) {
        postSession(Platform.LAUNCH_MINI_WX_ACTION, state);
    }

    public static void postLaunchMiniWX(String state, String error) {
        postSession(Platform.LAUNCH_MINI_WX_ACTION, state, error);
    }
}
