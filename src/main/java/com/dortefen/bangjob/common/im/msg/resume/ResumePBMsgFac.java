/*
 * Builds a PBMessage carrying a resume, held as a JobInviteOrderVo, from another user to the
 * current User, plus an integer action that ResumeLMD reads back. create() stamps the current time
 * and fills sender and receiver. It then packs the sender name, the serialized VO and the action
 * into a LocMsgEntity, which is stored as the message's local data.
 */
package com.dortefen.bangjob.common.im.msg.resume;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.impl.PBMessageFactory;
import com.dortefen.bangjob.common.im.msg.LocMsgEntity;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.orm.PBMessage;
import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.bangjob.job.model.vo.JobInviteOrderVo;
import com.dortefen.client.hotfix.Hack;

public class ResumePBMsgFac implements PBMessageFactory {

	private long fromUid;
	private String fromName;
	private JobInviteOrderVo data;
	private int action;
	
	public ResumePBMsgFac(int action, long fromUid, JobInviteOrderVo data){
		this.fromUid = fromUid;
		this.action = action;
		// The sender name is read from the VO here, so null data throws at construction rather
		// than later in create().
		this.fromName = data.getUserName();
		this.data = data;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	@Override
	public PBMessage create() {
		ReportHelper.report("9d944fc9495d6a7a77419491e593d61b");
		PBMessage ResumeMessage = new PBMessage();
		// The id is the current time in milliseconds, and time is that value divided by 1000: id
		// 123456 gives time 123. Unlike ResuinviPBMsgFac, the caller supplies no time.
		ResumeMessage.setMsgid(System.currentTimeMillis());
		ResumeMessage.setTime(ResumeMessage.getMsgid()/1000);
		ResumeMessage.setFromuid(fromUid);
		ResumeMessage.setFromname(fromName);
		ResumeMessage.setTouid(User.getInstance().getUid());
		ResumeMessage.setToname(User.getInstance().getUserName());
		ResumeMessage.setLocmsgdisposer(ResumeLMD.class.getName());
		
		LocMsgEntity locEntity = new LocMsgEntity();
		locEntity.setLocMsgDisposer(ResumeLMD.class);
		locEntity.put("fromename",fromName);
		String jsonTxt = JsonUtils.makeDataToJson(data);
		locEntity.put("text", jsonTxt);
		locEntity.put("action", action);
		// The action is stored as an int so that ResumeLMD can read it back with getInt.
		ResumeMessage.setLocmsgdata(locEntity.string());
		
		return ResumeMessage;
	}

}
