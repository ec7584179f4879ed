/*
 * Loads the business card of the user given by targetUid through "user.getbusinesscard", parsing
 * the reply's string form into a BusinessCard. It differs from GetBusinessCardForEditTask only in
 * the call string and this uid param.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.module.boss.community.vo.BusinessCard;

public class GetBusinessCardTask extends CommunityBaseTask<BusinessCard> {

	/**
	 * Set only in the constructor and sent as "targetuid".
	 */
	String mTargetUid;
	public GetBusinessCardTask(String targetUid) {
		super("user.getbusinesscard");

		mTargetUid = targetUid;
	}

	@Override
	public MapFunc2 getMapFunc() {
		return new MapFunc2<Wrapper02, BusinessCard>() {
			@Override
			public BusinessCard transform(Object wrapper02) {

				return JsonUtils.getDataFromJson(wrapper02.toString(), BusinessCard.class);
			}
		};
	}

	@Override
	protected void processParams() {
		addParams("targetuid", mTargetUid);
	}
}
