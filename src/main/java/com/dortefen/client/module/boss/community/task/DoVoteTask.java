/*
 * Votes for one option of a topic through "news.votetopic", sending the topic and option ids and
 * using base url 4 like AddFriendTask.
 */
package com.dortefen.client.module.boss.community.task;

public class DoVoteTask extends CommunityBaseTask<String> {

	private final String topicId;
	private final int optionId;

	public DoVoteTask(String topicId, int optionId) {
		super("news.votetopic");
		this.topicId = topicId;
		this.optionId = optionId;
	}

	@Override
	protected void processParams() {
		addParams("topicId", topicId);
		addParams("optionId", optionId);
	}

	@Override
	protected int getRetrofitBaseUrl() {
		return 4;
	}
}
