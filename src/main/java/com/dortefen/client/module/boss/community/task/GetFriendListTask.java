/*
 * Pages through the friend list through "friend.friendlist", 30 per page, sending pageindex and
 * pagesize from the inherited getters. The reply is parsed as a FriendListResponse and only its
 * list is returned.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.module.boss.community.vo.Friend;
import com.dortefen.client.module.boss.community.vo.FriendListResponse;

import java.util.List;

public class GetFriendListTask extends CommunityBaseTask<List<Friend>> {
	public GetFriendListTask() {
		super("friend.friendlist");
		// Set in the constructor so the first request already uses this page size.
		pageSize = 30;
	}

	@Override
	public MapFunc2 getMapFunc() {
		return new MapFunc2<Wrapper02, List<Friend>>() {
			@Override
			public List<Friend> transform(Object wrapper02) {
				FriendListResponse response = JsonUtils.getDataFromJson(wrapper02.toString(), FriendListResponse.class);

				return response.list;
			}
		};
	}

	@Override
	protected void processParams() {
		addParams("pageindex", getPageIndex());
		addParams("pagesize", getPageSize());
	}
}
