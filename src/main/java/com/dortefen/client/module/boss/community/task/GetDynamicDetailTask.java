/*
 * Loads the detail of one feed post through "news.getnewsdetail" by info id and parses the reply's
 * string form into a Feed. The id is final, so each post needs its own task.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.module.boss.community.vo.Feed;

public class GetDynamicDetailTask extends CommunityBaseTask<Feed> {

	public static final int ERROR_CODE_REPEATED = -2;

	final String infoid;

	public GetDynamicDetailTask(String infoid) {
		super("news.getnewsdetail");
		this.infoid = infoid;
	}

	@Override
	public MapFunc2 getMapFunc() {
		return new MapFunc2<Wrapper02, Feed>() {
			@Override
			public Feed transform(Object wrapper02) {
				return JsonUtils.getDataFromJson(wrapper02.toString(), Feed.class);
			}
		};
	}

	@Override
	protected void processParams() {
		addParams("infoid", infoid);
	}
}
