/*
 * Loads a business card for editing through "user.getbusinesscardforedit" with no params, parsing
 * the reply's string form straight into a BusinessCard. The parsing matches GetBusinessCardTask,
 * which differs only in its call string and its target uid param.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.module.boss.community.vo.BusinessCard;

public class GetBusinessCardForEditTask extends CommunityBaseTask<BusinessCard> {


	public GetBusinessCardForEditTask() {
		super("user.getbusinesscardforedit");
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

	}
}
