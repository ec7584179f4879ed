/*
 * Fetches the chosen index for one category through "news.chosenindex" and returns only the list
 * from the parsed FeedPageResponse.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.module.boss.community.vo.FeedPage;
import com.dortefen.client.module.boss.community.vo.FeedPageResponse;

import java.util.List;

public class GetFeedPageTask extends CommunityBaseTask<List<FeedPage>> {

	/**
	 * Stays 0 unless setCateid runs before the params are built, so an unset task asks for
	 * category 0.
	 */
	private int cateid;

	public GetFeedPageTask() {
		super("news.chosenindex");
	}

	public void setCateid(int cateid) {
		this.cateid = cateid;
	}

	@Override
	protected void processParams() {
		addParams("cateid", cateid);
	}

	@Override
	public MapFunc2 getMapFunc() {
		return new MapFunc2<Wrapper02, List<FeedPage>>() {
			@Override
			public List<FeedPage> transform(Object wrapper02) {
				FeedPageResponse response = JsonUtils.getDataFromJson(wrapper02.toString(), FeedPageResponse.class);

				return response.list;
			}
		};
	}
}
