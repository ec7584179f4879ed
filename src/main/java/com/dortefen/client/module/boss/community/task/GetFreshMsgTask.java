/*
 * Polls "msg.freshmsg" and mirrors the result into CommunityNoticeMsgRepository as a side effect
 * of deserialization.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.module.boss.community.helper.CommunityNoticeMsgRepository;
import com.dortefen.client.module.boss.community.vo.InteractiveNetVo;

public class GetFreshMsgTask extends CommunityBaseTask<InteractiveNetVo> {

	public GetFreshMsgTask() {
		super("msg.freshmsg");
	}

	@Override
	protected void onDeserialized(Wrapper02 wrapper02, InteractiveNetVo netVo) {
		if (netVo != null) {
			if (netVo.hideEnter) {
				//隐藏入口
				CommunityNoticeMsgRepository.clearLastInfo();
				return;
			}
			CommunityNoticeMsgRepository.setMsgInfo(netVo);
		} else {
			//没有数据就隐藏
			CommunityNoticeMsgRepository.clearLastInfo();
		}
	}

	@Override
	protected void processParams() {

	}
}
