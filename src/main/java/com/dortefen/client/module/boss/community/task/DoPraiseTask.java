/*
 * Likes a feed through "news.praise"; setInfoid must be called before the params are built.
 */
package com.dortefen.client.module.boss.community.task;

public class DoPraiseTask extends CommunityBaseTask<String> {

	String infoid;

	public DoPraiseTask() {
		super("news.praise");
	}

	public void setInfoid(String infoid) {
		this.infoid = infoid;
	}

	@Override
	protected void processParams() {
		addParams("infoid",infoid);
	}
}
