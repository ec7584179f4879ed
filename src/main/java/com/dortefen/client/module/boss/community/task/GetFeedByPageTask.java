/*
 * Fetches a chosen-list page through "news.chosenlist"; day is added only when non-empty, while
 * from and cateid are always passed to addParams. Parsing is left to the base class.
 */
package com.dortefen.client.module.boss.community.task;

import android.text.TextUtils;

import com.dortefen.client.module.boss.community.vo.FeedByPageResponse;

public class GetFeedByPageTask extends CommunityBaseTask<FeedByPageResponse> {

	private String day;
	private String from;
	private String cateid;

	public GetFeedByPageTask(String day, String from, String cateid) {
		super("news.chosenlist");
		this.day = day;
		this.from = from;
		this.cateid = cateid;
	}

	@Override
	protected void processParams() {
		if (!TextUtils.isEmpty(day)) {
			addParams("day", day);
		}
		addParams("from", from);
		addParams("cateid", cateid);
	}
}
