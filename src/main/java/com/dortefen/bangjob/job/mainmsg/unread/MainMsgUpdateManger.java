package com.dortefen.bangjob.job.mainmsg.unread;

import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.protoconfig.constant.actions.JobActions;
import com.dortefen.client.framework.utils.sp.SpManager;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 消息页红点数：按页面/标签编码记数，数变化时发 MAIN_MSG_RED_COUNT_UPDATE_EVENTS（值为编码）。
 * 各列表首条数据的时间按编码存在 SP，拉取未读标记时一并上报。
 */
public class MainMsgUpdateManger {
    private static final String RECORD_TIME_KEY = "main_msg_record_time_";
    private static final MainMsgUpdateManger INSTANCE = new MainMsgUpdateManger();

    private final Map<Integer, Integer> redCounts = new ConcurrentHashMap<>();
    private volatile int msgPageCode;

    public static MainMsgUpdateManger getInstance() {
        return INSTANCE;
    }

    public static void updateRecordTime(int code, String time) {
        SpManager.getSP().setString(RECORD_TIME_KEY + code, time == null ? "" : time);
    }

    public static void updateRecordTime(int code, Long time) {
        updateRecordTime(code, time == null ? "" : String.valueOf(time));
    }

    static String getRecordTime(int code) {
        return SpManager.getSP().getString(RECORD_TIME_KEY + code, "");
    }

    /**
     * 当前显示的消息页编码
     */
    public void setMsgPageCode(int code) {
        msgPageCode = code;
    }

    public boolean hasRecdCount(int code) {
        return getRedCountByKey(code) > 0;
    }

    public int getRedCountByKey(int code) {
        Integer count = redCounts.get(code);
        return count == null ? 0 : count;
    }

    /**
     * 清除红点数，返回清除前的数
     */
    public int cleanRecdCountIfExist(int code) {
        Integer count = redCounts.remove(code);
        if (count == null) {
            return 0;
        }
        post(code);
        return count;
    }

    public void updateRedCount(int code, int count) {
        if (count > 0) {
            redCounts.put(code, count);
        } else {
            redCounts.remove(code);
        }
        post(code);
    }

    /**
     * 拉取该类型下各编码的未读数并更新；当前显示的页面不显示红点
     */
    public void getUnReadMark(int type) {
        new GetUnReadMarkTask(type).exeForObservable().subscribe(new SimpleSubscriber<JSONObject>() {
            @Override
            public void onNext(JSONObject marks) {
                for (Iterator<String> keys = marks.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    int code = Integer.parseInt(key);
                    updateRedCount(code, code == msgPageCode ? 0 : marks.optInt(key));
                }
            }
        });
    }

    private void post(int code) {
        RxBus.getInstance().postEvent(new SimpleEvent<>(JobActions.MAIN_MSG_RED_COUNT_UPDATE_EVENTS, code));
    }
}
