/*
 * Holds the latest notice-page message summary for the current user in a static field, backed by
 * JSON in SharedPreferences keyed by uid. setMsgInfo updates both and posts a bus event. Readers
 * go through getLastInfo, which prefers the in-memory copy and falls back to the stored JSON. The
 * unread count and last text are derived from that summary, and onRead lowers the count and writes
 * it back.
 */
package com.dortefen.client.module.boss.community.helper;

import android.text.TextUtils;

import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.module.boss.community.task.GetFreshMsgTask;
import com.dortefen.client.module.boss.community.vo.InteractiveNetVo;

/**
 * 通知页面消息仓库
 */
public class CommunityNoticeMsgRepository {

    /**
     * The uid is appended at every use, so each user has a separate stored entry.
     */
    private static final String SP_KEY_LAST_NOTIFY_MSG = "community_last_notify_msg";
    private static InteractiveNetVo msgInfo = null;

    public static void setMsgInfo(InteractiveNetVo data) {
        msgInfo = data;
        SpManager.getSP().setString(SP_KEY_LAST_NOTIFY_MSG + UserHelper.getUid(), JsonUtils.toJson(data));
        // The event is posted after storing, so subscribers that call getLastInfo see the new
        // data.
        RxBus.getInstance().postEmptyEvent("job_boss_fresh_msg");
    }

    public static void clearLastInfo(){
        SpManager.getSP().clearItem(SP_KEY_LAST_NOTIFY_MSG + UserHelper.getUid());
    }

    public static InteractiveNetVo getLastInfo() {
        // When the field is null, for example after a process restart, the value is rebuilt from
        // the stored JSON. An empty string is passed when nothing is stored.
        return msgInfo != null ? msgInfo : JsonUtils.getDataFromJson(SpManager.getSP().getString(SP_KEY_LAST_NOTIFY_MSG + UserHelper.getUid(), ""), InteractiveNetVo.class);
    }

    public static int getNoReadNum(){
        InteractiveNetVo packData = getLastInfo();
        if (packData == null) {
            return 0;
        }
        try {
            // A negative count is clamped to 0. A non-numeric or null count ends in the catch and
            // also yields 0.
            return Math.max(0, Integer.parseInt(packData.getvCount()));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getNoReadText(int num){
        // For example, 0 gives "", 42 gives "42" and 150 gives "99+".
        if (num <= 0) {
            return "";
        }
        if (num > 99) {
            return "99+";
        }
        return String.valueOf(num);
    }

    public static String getLastMsgText(){
        InteractiveNetVo packData = getLastInfo();
        if (packData != null && packData.getContent() != null) {
            return packData.getContent();
        }
        return "";
    }

    public static boolean isMsgInfoEmpty(){
        InteractiveNetVo packData = getLastInfo();
        return packData == null || TextUtils.isEmpty(packData.getContent());
    }

    public static void refresh(){
        // Results are not handled here. The empty subscriber only starts the request.
        new GetFreshMsgTask().exec(null, new SimpleSubscriber<>());
    }

    public static void onRead(int count) {
        try {
            InteractiveNetVo packData = getLastInfo();
            if (packData != null) {
                if (TextUtils.isEmpty(packData.getvCount())) {
                    packData.setvCount("0");
                } else {
                    // For example, a stored count of "7" read with count 3 becomes "4", and with
                    // count 10 it becomes "0". A non-numeric count throws here, which skips
                    // setMsgInfo, so nothing is saved or posted.
                    int newCount = Math.max(0, Integer.parseInt(packData.getvCount()) - count);
                    packData.setvCount("" + newCount);
                }
            }
            // This runs even when no info was found, so the value is stored and the event posted
            // in that case too.
            setMsgInfo(packData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
