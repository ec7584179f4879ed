package com.dortefen.bangjob.job.mainmsg.unread;

import com.dortefen.client.framework.utils.sp.SpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息页各子页面（210 收到的简历、220 看过我、230 人才推荐、240 拨打电话、250 下载的简历、
 * 310/320/330 面试）的新消息数、当前所在页面和最后一次查看的时间
 */
public class MainMsgUpdateManger {
    private static final String KEY_RECORD_TIME = "main_msg_record_time_";

    private static volatile MainMsgUpdateManger sInstance;

    private final Map<Integer, Integer> redCounts = new HashMap<>();
    private int msgPageCode;

    public static MainMsgUpdateManger getInstance() {
        if (sInstance == null) {
            synchronized (MainMsgUpdateManger.class) {
                if (sInstance == null) {
                    sInstance = new MainMsgUpdateManger();
                }
            }
        }
        return sInstance;
    }

    /**
     * 记录某页面最后看到的数据时间，空串表示清除
     */
    public static void updateRecordTime(int code, String time) {
        SpManager.getSP().setString(KEY_RECORD_TIME + code, time == null ? "" : time);
    }

    public static void updateRecordTime(int code, long time) {
        updateRecordTime(code, String.valueOf(time));
    }

    public static String getRecordTime(int code) {
        return SpManager.getSP().getString(KEY_RECORD_TIME + code, "");
    }

    public synchronized void setMsgPageCode(int code) {
        msgPageCode = code;
    }

    public synchronized int getMsgPageCode() {
        return msgPageCode;
    }

    public synchronized void updateRedCount(int code, int count) {
        redCounts.put(code, Math.max(count, 0));
    }

    public synchronized int getRedCountByKey(int code) {
        Integer count = redCounts.get(code);
        return count == null ? 0 : count;
    }

    public synchronized boolean hasRecdCount(int code) {
        return getRedCountByKey(code) > 0;
    }

    /**
     * 清掉某页面的新消息数，返回清掉前的数量
     */
    public synchronized int cleanRecdCountIfExist(int code) {
        Integer count = redCounts.remove(code);
        return count == null ? 0 : count;
    }

    /**
     * 某类未读标记的数量：3 为 AI 视频简历，对应面试页 330
     */
    public synchronized int getUnReadMark(int type) {
        return type == 3 ? getRedCountByKey(330) : 0;
    }
}
