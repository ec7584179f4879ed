package com.dortefen.client.framework.protoconfig.common.interfaces;

/**
 * 页面实现它来决定在前台时是否弹出新消息的在线通知
 */
public interface OnlineNotificationHandler {
    boolean isShowOnlineNotification();
}
