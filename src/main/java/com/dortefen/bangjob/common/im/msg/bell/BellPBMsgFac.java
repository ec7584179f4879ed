/*
 * Builds an outgoing bell PBMessage for the current user from job-post data given at construction.
 * The XML body comes from MessageXMLUtil. A LocMsgEntity holding text, path, jsonString and type
 * is serialized into locmsgdata so BellLMD can read it back.
 */
package com.dortefen.bangjob.common.im.msg.bell;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.conf.utils.MessageXMLUtil;
import com.dortefen.bangjob.common.im.impl.PBMessageFactory;
import com.dortefen.bangjob.common.im.msg.LocMsgEntity;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.orm.PBMessage;
import com.dortefen.client.hotfix.Hack;

import java.util.Map;

public class BellPBMsgFac implements PBMessageFactory {

	private long toUid;
	private String toName;
	private Map<String, String> jsonData;
	private String type;
	private String jsonString;

	public BellPBMsgFac(long toUid, String toName, Map<String, String> jsonData, String type, String jsonStr) {
		this.toUid = toUid;
		this.toName = toName;
		this.jsonData = jsonData;
		this.type = type;
		this.jsonString = jsonStr;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public PBMessage create() {
		ReportHelper.report("92bcde7d0fd62a26d3fe1920a4321a20");
		PBMessage message = new PBMessage();
		// msgid is the current time in milliseconds and time is the same value in whole seconds.
		// For example, 5432 ms gives a time of 5, which AbstractLocMsgDisposer scales back to 5000
		// ms.
		message.setMsgid(System.currentTimeMillis());
		message.setTime(message.getMsgid() / 1000);
		message.setFromuid(User.getInstance().getUid());
		message.setFromname(User.getInstance().getUserName());
		message.setTouid(toUid);
		message.setToname(toName);
		message.setMsgdata(MessageXMLUtil.createJobPostMessage(User.getInstance().getUserName(), jsonData, type));
		message.setLocmsgdisposer(BellLMD.class.getName());
		LocMsgEntity entity = new LocMsgEntity();
		// text and path are taken from the c and m entries of jsonData, the same keys BellMXA
		// reads for received messages.
		entity.put("text",jsonData.get("c"));
		entity.put("path", jsonData.get("m"));
		entity.put("jsonString", jsonString);
		entity.put("type", type);
		entity.setLocMsgDisposer(BellLMD.class);
		// The disposer class must be set before string() is called, otherwise locmsgdata would be
		// an empty string.
		message.setLocmsgdata(entity.string());
		return message;
	}

}
