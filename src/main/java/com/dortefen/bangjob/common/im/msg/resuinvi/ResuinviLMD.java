/*
 * Turns the locally stored JSON of a resume-invite chat message back into a ResuinviMessage. The
 * message gets the fixed preview text "[简历信息]" and keeps the raw "text" field, which
 * ResuinviPBMsgFac fills with the serialized JobInviteOrderVo.
 */
package com.dortefen.bangjob.common.im.msg.resuinvi;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.msg.AbstractLocMsgDisposer;
import com.dortefen.client.hotfix.Hack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PB消息适配器
 */
public class ResuinviLMD extends AbstractLocMsgDisposer<ResuinviMessage> {

	public ResuinviLMD(){
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public ResuinviMessage getMessageByLocMsg(String locMsg) {
		ReportHelper.report("7aefcbfba11a6e8223ebd66d432ece63");
		// Returns null, after printing the stack trace, when locMsg is not valid JSON or lacks a
		// "text" field, so callers must handle a null message.
		try{
			ResuinviMessage msg = new ResuinviMessage();
			
			JSONObject jsonObject = new JSONObject(locMsg);
			msg.appendText("[简历信息]");
			msg.setJobInviteOrderVoStr(jsonObject.getString("text"));
			
		    return msg;
		}catch(JSONException e){
			e.printStackTrace();
		}
		return null;
	}
}
