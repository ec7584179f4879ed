/*
 * Replies to a comment on a feed through "news.reply" and parses the reply's string form into a
 * Reply.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.module.boss.community.vo.Reply;

public class DoReplyTask extends CommunityBaseTask<Reply> {
	/**
	 * All three params are fixed here rather than in processParams, which stays empty, so an
	 * instance always sends the same reply text to the same comment.
	 */
	public DoReplyTask(String infoId, String comId, String replyContent) {
		super("news.reply");
		addParams("infoid", infoId);
		addParams("comid", comId);
		addParams("replycontent", replyContent);
	}

	@Override
	public MapFunc2 getMapFunc() {
		return new MapFunc2<Wrapper02, Reply>() {
			@Override
			public Reply transform(Object wrapper02) {
				return JsonUtils.getDataFromJson(wrapper02.toString(), Reply.class);
			}
		};
	}

	@Override
	protected void processParams() {
	}
}
