package com.dortefen.bangjob.job.helper;

import android.content.Context;

import com.dortefen.bangbang.uicomponents.notification.NotifyManager;
import com.dortefen.bangjob.common.view.activity.RemindActivity;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.utils.MMKVHelper;

/**
 * 设置页“消息提醒”红点：与消息提醒页的两个红点同一规则
 */
public class MessagePushRedHelper {
    /** 系统通知未开启，需显示红点 */
    public static final String STATUS_RED = "1";
    /** 不显示红点 */
    public static final String STATUS_NO_RED = "2";
    /** 由微信通知状态决定，需请求服务端 */
    public static final String STATUS_ASK_SERVER = "3";

    public static String getPushRedStatus(Context context) {
        long pushTime = MMKVHelper.getKV().getLong(JobSharedKey.JOB_REMIND_PUSH_SHOW_TIME, 0);
        if (!isRecent(pushTime) && !NotifyManager.checkNotifyEnabled(context)) {
            return STATUS_RED;
        }
        long wxTime = MMKVHelper.getUserKV().getLong(JobSharedKey.JOB_REMIND_WX_PUSH_SHOW_TIME, 0);
        return isRecent(wxTime) ? STATUS_NO_RED : STATUS_ASK_SERVER;
    }

    private static boolean isRecent(long time) {
        return time != 0 && System.currentTimeMillis() - time < RemindActivity.MAX_TIME_DURATION;
    }
}
