/*
 * Rebuilds a ResumeMessage from the local JSON written by ResumePBMsgFac. The message gets the
 * fixed preview text "[简历信息]", the raw "text" field holding the serialized JobInviteOrderVo, and
 * the integer "action".
 */
package com.dortefen.bangjob.common.im.msg.resume;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.msg.AbstractLocMsgDisposer;
import com.dortefen.client.hotfix.Hack;

import org.json.JSONException;
import org.json.JSONObject;

public class ResumeLMD extends AbstractLocMsgDisposer<ResumeMessage> {

	public ResumeLMD(){
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public ResumeMessage getMessageByLocMsg(String locMsg) {
		ReportHelper.report("b8d8eebc35912d0130971ed9e804ee8f");
		try{
			ResumeMessage msg = new ResumeMessage();
			
			JSONObject jsonObject = new JSONObject(locMsg);
			msg.appendText("[简历信息]");
			msg.setJobInviteOrderVoStr(jsonObject.getString("text"));
			// A missing or non-integer "action" makes the whole parse fail and return null, just
			// as a missing "text" does.
			msg.setAction(jsonObject.getInt("action"));
		    return msg;
		}catch(JSONException e){
			e.printStackTrace();
		}
		return null;
	}
}
