/*
 * Builds a PBMessage for a resume invitation from another user, addressed to the current User, so
 * that it can be stored and later read back by ResuinviLMD. create() copies sender and time into
 * the message header. It serializes the JobInviteOrderVo with JsonUtils into the "text" field of a
 * LocMsgEntity and stores that entity's string as the message's local data.
 */
package com.dortefen.bangjob.common.im.msg.resuinvi;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.impl.PBMessageFactory;
import com.dortefen.bangjob.common.im.msg.LocMsgEntity;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.orm.PBMessage;
import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.bangjob.job.model.vo.JobInviteOrderVo;
import com.dortefen.client.hotfix.Hack;

public class ResuinviPBMsgFac implements PBMessageFactory {
	
	private long fromUid;
	private String fromName;
	private long time;
	private JobInviteOrderVo data;
	
	public ResuinviPBMsgFac(long fromUid, String fromName, long time, JobInviteOrderVo data){
		this.fromUid = fromUid;
		this.fromName = fromName;
		this.time = time;
		this.data = data;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public PBMessage create() {
		ReportHelper.report("e98fcf10fa7444ba29ffe16d39a508cb");
		PBMessage ResuinviMessage = new PBMessage();
		// The id is the given time multiplied by 1000, so a time of 1500 yields id 1500000. Two
		// invites built with the same time value get the same id.
		ResuinviMessage.setMsgid(time * 1000);
		ResuinviMessage.setTime(time);
		ResuinviMessage.setFromuid(fromUid);
		ResuinviMessage.setFromname(fromName);
		ResuinviMessage.setTouid(User.getInstance().getUid());
		ResuinviMessage.setToname(User.getInstance().getUserName());
		// The disposer is recorded here by class name and again inside the LocMsgEntity below.
		// Both point at ResuinviLMD, so the stored data is parsed back by that class.
		ResuinviMessage.setLocmsgdisposer(ResuinviLMD.class.getName());
		
		LocMsgEntity locEntity = new LocMsgEntity();
		locEntity.setLocMsgDisposer(ResuinviLMD.class);
		locEntity.put("fromename", fromName);
		String jsonTxt = JsonUtils.makeDataToJson(data);
		locEntity.put("text", jsonTxt);

		ResuinviMessage.setLocmsgdata(locEntity.string());

		return ResuinviMessage;
	}

}
