package com.dortefen.bangjob.common.im.conf.utils;

import android.text.TextUtils;
import android.util.LruCache;

import com.common.gmacs.parse.message.Message;
import com.dortefen.bangjob.common.im.conf.IMUserSourceType;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;

import org.json.JSONObject;

import java.util.Map;

/**
 * IM 公共方法：日志、埋点、消息引用(refer)中邀约信息的保存与发送时的拼装
 */
public class IMUtils {
    public static String SENCEID_DO_SEND_LIST_INVITE = "0";
    public static String SENCEID_DO_SEND_RESUME_INVITE = "2";

    private static final String KEY_INVITATION = "invitation";
    /**
     * 对方uid -> 最近一次收发消息的引用中的邀约信息(json)
     */
    private static final LruCache<String, String> INVITATIONS = new LruCache<>(200);

    public static void log(String msg) {
        IMLog.log(msg);
    }

    public static void trace(String actionType) {
        ZCMTrace.trace(PageInfo.get(IMUtils.class), actionType);
    }

    public static void trace(String actionType, String ex1, String ex2, String ex3) {
        ZCMTrace.trace(PageInfo.get(IMUtils.class), actionType, ex1, ex2, ex3);
    }

    /**
     * 发起沟通的埋点：场景id和对方uid
     */
    public static void traceForDoSendAction(String senceid, String mb) {
        trace("zcm_im_do_send", senceid, mb, null);
    }

    /**
     * 空串和"0"都视为没有uid
     */
    public static boolean isUidEmpty(String uid) {
        return TextUtils.isEmpty(uid) || "0".equals(uid);
    }

    public static int getCurrentSource() {
        return IMUserSourceType.WUBA;
    }

    public static String mapToJson(Map<String, ?> map) {
        if (map == null) {
            return "{}";
        }
        return new JSONObject(map).toString();
    }

    /**
     * 消息引用中带邀约信息时，按对方uid记下，后续发给此人的消息带上同一邀约
     */
    public static void getReferInvitationToSava(Message message) {
        if (message == null || TextUtils.isEmpty(message.getRefer()) || message.getTalkOtherUserInfo() == null) {
            return;
        }
        String uid = message.getTalkOtherUserInfo().mUserId;
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        try {
            JSONObject invitation = new JSONObject(message.getRefer()).optJSONObject(KEY_INVITATION);
            if (invitation != null) {
                INVITATIONS.put(uid, invitation.toString());
            }
        } catch (Exception e) {
            log("[IMUtils.getReferInvitationToSava] refer is not json: " + message.getRefer());
        }
    }

    /**
     * 发消息用的引用：reportRefer 为底，没有邀约信息时补上记下的对方邀约；都没有时为空串
     */
    public static String getCommRefer(String mb, String reportRefer) {
        JSONObject refer;
        try {
            refer = TextUtils.isEmpty(reportRefer) ? new JSONObject() : new JSONObject(reportRefer);
            String invitation = TextUtils.isEmpty(mb) ? null : INVITATIONS.get(mb);
            if (!refer.has(KEY_INVITATION) && invitation != null) {
                refer.put(KEY_INVITATION, new JSONObject(invitation));
            }
        } catch (Exception e) {
            return reportRefer == null ? "" : reportRefer;
        }
        return refer.length() == 0 ? "" : refer.toString();
    }
}
