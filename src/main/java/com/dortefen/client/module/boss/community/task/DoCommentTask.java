/*
 * Posts a comment on a feed through "news.comment" and parses the reply's string form into a
 * Comment.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.module.boss.community.vo.Comment;

public class DoCommentTask extends CommunityBaseTask<Comment> {
	/**
	 * Params are added here in the constructor, so processParams has nothing left to add and each
	 * instance sends one fixed comment.
	 */
	public DoCommentTask(String infoId, String contentText) {
		super("news.comment");
		addParams("infoid", infoId);
		addParams("content", contentText);
	}

	@Override
	public MapFunc2 getMapFunc() {
		return new MapFunc2<Wrapper02,Comment>() {
			@Override
			public Comment transform(Object wrapper02) {
				return JsonUtils.getDataFromJson(wrapper02.toString(), Comment.class);
			}
		};

	}

	@Override
	protected void processParams() {

	}
}
