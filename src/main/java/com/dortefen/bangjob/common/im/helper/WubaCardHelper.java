/*
 * Turns a job card payload into chat messages and sends them to one user. The list is built in
 * this order: the msg element from the PP message as a card, then the text from the text XML.
 * sendJobInfo also adds a warning tip when the job did not pass review. A job id of 0 sends
 * nothing, and both methods hand the list to IMMessageMgr.sendIMMsgListSerial.
 */
package com.dortefen.bangjob.common.im.helper;

import android.text.TextUtils;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.msg.data.IMTipMsg;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.im.msg.invitation.IMWubaCardMsg;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.List;

public class WubaCardHelper {

	/**
	  * 发送职位卡片
	  */
	public static void sendJobInfo(String toUserId, int toSource, String textmessage, String pPmessage, boolean nonpass, int jobid, PageInfo pageInfo) {
		if(jobid == 0) {
			return;
		}
		List<IMMessage> msgControlList = new ArrayList<IMMessage>();

		// A non-empty pPmessage must contain a msg element, since getMsgFromPPMsg does not check
		// for one.
		String msg = IMUtils.getMsgFromPPMsg(pPmessage);
		if (!TextUtils.isEmpty(msg)) {
			IMWubaCardMsg mr = new IMWubaCardMsg(msg);
			msgControlList.add(mr);
		}

		String sendTextMessage = IMUtils.getTextContentFromXml(textmessage);
		if (!TextUtils.isEmpty(sendTextMessage)) {
			IMTextMsg imTextMsg = new IMTextMsg();
			imTextMsg.mMsg = sendTextMessage;
			msgControlList.add(imTextMsg);
		}

		// The tip is added only when a card was built, so a text-only send never gets it.
		if (!TextUtils.isEmpty(msg) && nonpass) {
			ZCMTrace.trace(pageInfo, "bjob_send_nopass_tip_message");
			IMTipMsg tipMsg = new IMTipMsg();
			tipMsg.mText = "该职位未通过审核，请谨慎沟通哦~";
			msgControlList.add(tipMsg);
		}
		IMMessageMgr.sendIMMsgListSerial(msgControlList, toUserId, toSource, "");
	}

	/**
	  * 发送面试邀请
	  */
	public static void sendInvitation(String toUserId, int toSource, String textmessage, String pPmessage, int jobid) {

		if(jobid == 0) {
			return;
		}

		List<IMMessage> msgControlList = new ArrayList<IMMessage>();

		String msg = IMUtils.getMsgFromPPMsg(pPmessage);
		if (!TextUtils.isEmpty(msg)) {
			IMWubaCardMsg mr = new IMWubaCardMsg(msg);
			msgControlList.add(mr);
		}

		String sendTextMessage = IMUtils.getTextContentFromXml(textmessage);
		if (!TextUtils.isEmpty(sendTextMessage)) {
			IMTextMsg imTextMsg = new IMTextMsg();
			imTextMsg.mMsg = sendTextMessage;
			msgControlList.add(imTextMsg);
		}
		IMMessageMgr.sendIMMsgListSerial(msgControlList, toUserId, toSource, "");
	}

}
