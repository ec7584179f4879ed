/*
 * Pages through the comments of one feed through "news.commentlist", 30 per page, keeping a read
 * tag across pages.
 */
package com.dortefen.client.module.boss.community.task;

import android.text.TextUtils;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.module.boss.community.vo.Comment;
import com.dortefen.client.module.boss.community.vo.ListResponse;

public class GetDynamicCommentListTask extends CommunityBaseTask<ListResponse<Comment>> {
	private final String infoId;

	public GetDynamicCommentListTask(String infoId) {
		super("news.commentlist");
		this.infoId = infoId;
		pageSize = 30;
	}

	@Override
	protected void onDeserialized(Wrapper02 wrapper02, ListResponse<Comment> object) {
		if(pageIndex == 0) {
			readtag = object.readtag;
		}
	}

	@Override
	protected void processParams() {
		addParams("infoid", infoId);
		addParams("pageindex", getPageIndex());
		addParams("pagesize", pageSize);
		// Left out until page 0 has supplied a non-empty readtag.
		if (!TextUtils.isEmpty(readtag)) {
			addParams("readtag", readtag);
		}
	}
}
