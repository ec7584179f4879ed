/*
 * Builds and sends the chat messages that accompany a job card or an invitation. sendJobInfo and
 * sendInvitation assemble IMMessage lists for ChatHelper.sendIMMsgListSerial. sendInviteWithEb
 * first maps toeb to another id through EbmbMappingTask; sendInvite then assembles a list of send
 * and local-insert events that a Serial runs. Every path stores refer JSON taken from the card
 * through ReferInvitationDaoAccesser under the recipient id before sending. A channel of 0 makes
 * every public method do nothing.
 */
package com.dortefen.bangjob.common.im.conf.utils;

import android.text.TextUtils;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.msg.data.IMTipMsg;
import com.dortefen.bangjob.common.im.ChatHelper;
import com.dortefen.bangjob.common.im.msg.invitation.IMWubaCardMsg;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.IMInviteVo;
import com.dortefen.bangjob.common.im.msg.resuinvi.IMResuinviMessage;
import com.dortefen.bangjob.common.im.msg.resume.ResumeUtils;
import com.dortefen.bangjob.common.im.msg.tip.IMTipMessage;
import com.dortefen.bangjob.common.rx.db.AccesserFactory;
import com.dortefen.bangjob.common.rx.db.ReferInvitationDaoAccesser;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.task.im.EbmbMappingTask;
import com.dortefen.bangjob.common.rx.utils.serial.Event;
import com.dortefen.bangjob.common.rx.utils.serial.InsertLocalMsgEvent;
import com.dortefen.bangjob.common.rx.utils.serial.SendMsgEvent;
import com.dortefen.bangjob.common.rx.utils.serial.Serial;
import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.bangjob.common.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WubaCardUtils {
    /**
     * 处理卡片类消息的发送
     */
    public static void sendJobInfo(String friendMobile, int source, String tmsgtext, String cardmsg,
                                    boolean isNopassJob, int channel) {

        // channel 0 skips everything, including storing the refer data.
        if (channel != 0) {
            // List order is the order handed to sendIMMsgListSerial: card, then typed text, then
            // the tip.
            List<IMMessage> list = new ArrayList<IMMessage>();
            String msgFromPPMsg = IMUtils.getMsgFromPPMsg(cardmsg);
            if (!TextUtils.isEmpty(msgFromPPMsg)) {
                IMWubaCardMsg ppmsg = new IMWubaCardMsg(msgFromPPMsg);
                list.add(ppmsg);
            }

            String textContentFromXml = IMUtils.getTextContentFromXml(tmsgtext);
            if (!TextUtils.isEmpty(textContentFromXml)) {
                IMTextMsg msgContent2 = new IMTextMsg();
                msgContent2.mMsg = textContentFromXml;
                list.add(msgContent2);
            }
            // The tip is added only when a card was extracted, so isNopassJob alone, with no card,
            // adds nothing.
            if (!TextUtils.isEmpty(msgFromPPMsg)) {
                if (isNopassJob) {
                    Logger.trace("bjob_send_nopass_tip_message");
                    String tip = "\u8be5\u804c\u4f4d\u672a\u901a\u8fc7\u5ba1\u6838\uff0c\u8bf7\u8c28\u614e\u6c9f\u901a\u54e6~";
                    IMTipMsg msgContent = new IMTipMsg();
                    msgContent.mText = tip;
                    list.add(msgContent);
                }
            }
            // Stored under friendMobile before the messages are handed over.
            String referJson = IMUtils.getReferWithInvitationWubaCard(msgFromPPMsg);
            ReferInvitationDaoAccesser referInvitationDaoAccesser = AccesserFactory.createAccesser(ReferInvitationDaoAccesser.class);
            referInvitationDaoAccesser.saveOrUpdate(friendMobile, referJson);
            ChatHelper.sendIMMsgListSerial(list, friendMobile, source, "");
        }
    }

    /**
     * 先把 eb 映射成 mb，再发送邀约
     */
    public static void sendInviteWithEb(final String toeb, int source, int inviteway, String tmsgtext, String cardmsg,
                                        IMInviteVo imInviteVo, boolean isNopassJob, int channel, String senceid) {
        if (channel != 0) {

            // Sending happens only in onNext, so if the mapping emits nothing, no invitation goes
            // out; the recipient is whatever the result map holds for toeb.
            EbmbMappingTask.requestSingleMapping(toeb, 2).subscribe(new SimpleSubscriber<Map<String, String>>() {
                @Override
                public void onNext(Map<String, String> mapping) {
                    String tomb = mapping.get(toeb);
                    sendInvite(tomb, source, inviteway, tmsgtext, cardmsg, imInviteVo, isNopassJob, senceid);
                }
            });
        }
    }

    private static void sendInvite(String tomb, int source, int inviteway, String tmsgtext, String cardmsg,
                                   IMInviteVo imInviteVo, boolean isNopassJob, String senceid) {
        IMUtils.traceForDoSendAction(senceid, tomb);
        List<Event> list = new ArrayList<>();
        // inviteway -1 adds no tip. 0 picks the first tip text and any other value picks the
        // second, and the tip is inserted locally rather than sent.
        if (-1 == inviteway) {//自己写的
        } else {//选择的
            String tip;
            if (0 == inviteway) {//邀面试
                tip = "小喵已发送通知给当前求职者，请留意他的回复信息哦~";
            } else {//邀下载
                tip = "小喵已经短信通知当前求职者，请留意他的后续联系哦~";
            }

            IMTipMessage msgContent = new IMTipMessage();
            msgContent.setTip(tip);
            list.add(new InsertLocalMsgEvent(msgContent, tomb, source, false, true, true));
        }

        // The card and the typed text are real sends, each queued only when non-empty.
        String msgFromPPMsg = IMUtils.getMsgFromPPMsg(cardmsg);
        if (!TextUtils.isEmpty(msgFromPPMsg)) {
            IMWubaCardMsg ppmsg = new IMWubaCardMsg(msgFromPPMsg);
            list.add(new SendMsgEvent(ppmsg, tomb, source, ""));
            Logger.trace("zcm_im_crate_send", "", "cratedata", tomb + "$invite");
        }
        String textContentFromXml = IMUtils.getTextContentFromXml(tmsgtext);
        // The text message is built even when empty but queued only when not.
        IMTextMsg msgContent2 = new IMTextMsg();
        msgContent2.mMsg = textContentFromXml;
        if (!TextUtils.isEmpty(textContentFromXml)) {
            list.add(new SendMsgEvent(msgContent2, tomb, source, ""));
        }

        // An empty resume id yields one local reply that mentions getApplyJob. Otherwise it yields
        // a local reply plus a resume card built from imInviteVo as JSON, and the resume create
        // time is recorded for tomb.
        String resumeid = imInviteVo.getResumeId();
        if (resumeid.equals("")) {
            String content = "谢谢老板赏识，我正在找" + imInviteVo.getApplyJob() + "相关职位，我看到职位信息后稍后会跟您联系~";
            IMTextMsg txtMsg = new IMTextMsg();
            txtMsg.mMsg = content;
            list.add(new InsertLocalMsgEvent(txtMsg, tomb, source, false, false, true));
        } else {
            String content = "谢谢老板赏识，查看信息后我会联系您，以下是我的详细信息~";
            IMTextMsg txtMsg = new IMTextMsg();
            txtMsg.mMsg = content;
            list.add(new InsertLocalMsgEvent(txtMsg, tomb, source, false, false, true));

            IMResuinviMessage resumeMessage = new IMResuinviMessage();
            String strDatatoJson = JsonUtils.makeDataToJson(imInviteVo);
            resumeMessage.setInviteInfo(strDatatoJson);
            list.add(new InsertLocalMsgEvent(resumeMessage, tomb, source, false, false, true));
            ResumeUtils.setResumeCardInChat(tomb, imInviteVo.getResumeCreateTime());
        }
        // Unlike sendJobInfo, this tip does not depend on a card being present and goes last in
        // the list.
        if (isNopassJob) {
            Logger.trace("bjob_send_nopass_tip_message");
            String tip = "\u8be5\u804c\u4f4d\u672a\u901a\u8fc7\u5ba1\u6838\uff0c\u8bf7\u8c28\u614e\u6c9f\u901a\u54e6~";
            IMTipMsg msgContent = new IMTipMsg();
            msgContent.mText = tip;
            list.add(new SendMsgEvent(msgContent, tomb, source, ""));
        }
        // msgFromPPMsg is passed here even when no card was extracted.
        String referJson = IMUtils.getReferWithInvitationWubaCard(msgFromPPMsg);
        ReferInvitationDaoAccesser referInvitationDaoAccesser = AccesserFactory.createAccesser(ReferInvitationDaoAccesser.class);
        referInvitationDaoAccesser.saveOrUpdate(tomb, referJson);
        // Nothing is sent until start runs; the events are handed over in list order.
        Serial serial = new Serial(list);
        serial.start();
    }

    /**
     * 处理卡片类消息的发送
     */
    public static void sendInvitation(String friendMobile, int source, String tmsgtext, String cardmsg, int channel) {
        // Same flow as sendJobInfo without the tip.
        if (channel != 0) {
            List<IMMessage> list = new ArrayList<IMMessage>();
            String msgFromPPMsg = IMUtils.getMsgFromPPMsg(cardmsg);
            if (!TextUtils.isEmpty(msgFromPPMsg)) {
                IMWubaCardMsg ppmsg = new IMWubaCardMsg(msgFromPPMsg);
                list.add(ppmsg);
            }

            String textContentFromXml = IMUtils.getTextContentFromXml(tmsgtext);
            if (!TextUtils.isEmpty(textContentFromXml)) {
                IMTextMsg msgContent2 = new IMTextMsg();
                msgContent2.mMsg = textContentFromXml;
                list.add(msgContent2);
            }

            String referJson = IMUtils.getReferWithInvitationWubaCard(msgFromPPMsg);
            ReferInvitationDaoAccesser referInvitationDaoAccesser = AccesserFactory.createAccesser(ReferInvitationDaoAccesser.class);
            referInvitationDaoAccesser.saveOrUpdate(friendMobile, referJson);
            ChatHelper.sendIMMsgListSerial(list, friendMobile, source, "");
        }
    }
}
