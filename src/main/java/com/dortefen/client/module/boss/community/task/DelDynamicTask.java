/*
 * Deletes one feed post by info id through "news.deletenews". Acting as its own identity map
 * function, it passes the raw Wrapper02 reply straight through, in the same way as DelCommentTask.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

import rx.functions.Func1;

public class DelDynamicTask extends CommunityBaseTask<Wrapper02> implements Func1<Wrapper02, Wrapper02> {
	public static final int ERROR_CODE_REPEATED = -2;
	private final String infoId;

	public DelDynamicTask(String infoId) {
		super("news.deletenews");
		this.infoId = infoId;
	}

	@Override
	protected void processParams() {
		addParams("infoid", infoId);
	}

	@Override
	public Wrapper02 call(Wrapper02 wrapper02) {
		return wrapper02;
	}

	@Override
	public Func1<Wrapper02, Wrapper02> getMapFunc() {
		return this;
	}
}
