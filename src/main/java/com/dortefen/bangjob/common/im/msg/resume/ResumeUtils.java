/*
 * Inserts a local resume card, followed by a generated greeting text, into a chat at most once per
 * peer and resume creation time. Insertion is tracked with boolean shared-preference flags keyed
 * by a fixed prefix, the current user's uid, the peer uid and optionally the time. Each timed flag
 * also sets the untimed one, so the untimed check answers whether any card was ever inserted for
 * that peer. The greeting is picked at random from templates chosen by the invite type.
 */
package com.dortefen.bangjob.common.im.msg.resume;

import android.text.TextUtils;

import com.common.gmacs.msg.data.IMTextMsg;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.im.utils.CommTools;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.IMInviteVo;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.sp.SpManager;

import java.util.Random;

public class ResumeUtils {

    public static void insertResumeCard(int speciesId, String uid, IMInviteVo inviteVo) {
        IMLog.log("ResumeUtils insertResumeCard uid " + (inviteVo != null ? inviteVo.getUserId() : null) + "; rid" + (inviteVo != null ? inviteVo.getResumeId() : null));
        // Nothing is inserted without a resume id or when the creation time is 0.
        if (inviteVo == null || StringUtils.isEmpty(inviteVo.getResumeId()) || 0L == inviteVo.getResumeCreateTime()) {
            return;
        }
        // The dedup check is keyed by creation time, so a newer resume from the same peer gets its
        // own card.
        if (!hasResumeCardInChat(uid, inviteVo.getResumeCreateTime())) {
            //插入简历消息
            IMResumeMessage resumeMessage = new IMResumeMessage();
            resumeMessage.setResumeInfo(JsonUtils.toJson(inviteVo));
            // The card is inserted with the serialised invite as its resume string.
            IMMessageMgr.insertLocalMessage(resumeMessage, uid, resumeMessage.refer, speciesId, false, false, false);

            // Marked right after the card is inserted, whether or not a greeting follows.
            setResumeCardInChat(uid, inviteVo.getResumeCreateTime());

            //模拟近期互动区聊天消息
            String tipMsg = getSimulationIMTextMsg(inviteVo);
            // Invite types with no template give null, and then only the card is inserted.
            if(!TextUtils.isEmpty(tipMsg)){
                IMTextMsg baseIMMessage = new IMTextMsg();
                baseIMMessage.mMsg = tipMsg;
                IMMessageMgr.insertLocalMessage(baseIMMessage, uid, resumeMessage.refer, speciesId, false, false, false);
            }
        }
    }

    /**
     * An empty uid reports true, so insertResumeCard treats it as already present and inserts
     * nothing.
     */
    public static boolean hasResumeCardInChat(String uid) {
        if (CommTools.isUidEmpty(uid)) {
            return true;
        }

        // E.g. current uid "100" and peer "200" give the prefix followed by "100_200".
        String keyStr = JobSharedKey.IM_HAS_RESUME_CARD + UserHelper.getUid() + "_" + uid;
        return SpManager.getSP().getBoolean(keyStr, false);
    }

    public static void setResumeCardInChat(String uid) {
        String keyStr = JobSharedKey.IM_HAS_RESUME_CARD + UserHelper.getUid() + "_" + uid;
        SpManager.getSP().setBoolean(keyStr, true);
    }

    public static boolean hasResumeCardInChat(String uid, long time) {
        if (CommTools.isUidEmpty(uid)) {
            return true;
        }
        // Non-positive times fall back to the untimed flag; insertResumeCard already rejects 0.
        if (time <= 0) {
            return hasResumeCardInChat(uid);
        }

        // E.g. prefix + "100_200_5" for time 5, one flag per resume creation time.
        String keyStr = JobSharedKey.IM_HAS_RESUME_CARD + UserHelper.getUid() + "_" + uid + "_" + time;
        return SpManager.getSP().getBoolean(keyStr, false);
    }

    public static void setResumeCardInChat(String uid, long time) {
        String keyStr = JobSharedKey.IM_HAS_RESUME_CARD + UserHelper.getUid() + "_" + uid + "_" + time;
        SpManager.getSP().setBoolean(keyStr, true);
        // Also sets the untimed flag, so the single-argument check turns true after any timed
        // insert.
        setResumeCardInChat(uid);
    }

    /**
     * Each template takes one argument, the applied job.
     */
    private static final String[] SIMULATION_IM_TXT_MSG_1 = {
            "您好，我对您的：%s 很感兴趣。刚刚投递了简历，期待您的联系~",
            "您好，我正在找%s的工作，和您的要求符合，已向您投递简历！",
            "看到您在招：%s ，希望您看看我合不合适。您可以通过简历里的电话联系我~"};
    /**
     * The first template takes only the job; the other two take a channel name and then the job.
     */
    private static final String[] SIMULATION_IM_TXT_MSG_2 = {
            "您好，我对您的：%s很感兴趣。刚刚投递了简历，您可以打电话联系我，非常期待成为你们的一员！",
            "您好，我在%s看到您在招：%s，刚刚投递了简历，如果方便可以打电话联系我。",
            "在%s看到您在招：%s，希望您看看我合不合适。您可以通过简历里的电话联系我~"};

    private static String getSimulationIMTextMsg(IMInviteVo inviteVo) {
        int type = inviteVo.getType();
        Random r = new Random();
        // ran is 0 to 2 and picks the template index.
        int ran = r.nextInt(3);
        // Type 2 uses the first set; types 7 and 8 use the second with "微信" or "QQ" as the
        // channel, e.g. type 7 with ran 1 yields "您好，我在微信看到您在招：<job>…".
        if (type == 2) {
            return String.format(SIMULATION_IM_TXT_MSG_1[ran], inviteVo.getApplyJob());
        } else if (type == 7) {
            // Index 0 of the second set has a single placeholder, so the channel is not passed.
            if (ran == 0) {
                return String.format(SIMULATION_IM_TXT_MSG_2[ran], inviteVo.getApplyJob());
            } else {
                return String.format(SIMULATION_IM_TXT_MSG_2[ran], "微信", inviteVo.getApplyJob());
            }
        } else if (type == 8) {
            if (ran == 0) {
                return String.format(SIMULATION_IM_TXT_MSG_2[ran], inviteVo.getApplyJob());
            } else {
                return String.format(SIMULATION_IM_TXT_MSG_2[ran], "QQ", inviteVo.getApplyJob());
            }
        }

        // Any other type yields no greeting.
        return null;
    }
}
