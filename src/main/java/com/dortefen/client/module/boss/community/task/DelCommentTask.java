/*
 * Deletes one comment by id through "news.deletecomment". The task is its own map function: call
 * returns the Wrapper02 unchanged, so subscribers receive the raw response rather than a parsed
 * object.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

import rx.functions.Func1;

public class DelCommentTask extends CommunityBaseTask<Wrapper02> implements Func1<Wrapper02, Wrapper02> {
	public static final int ERROR_CODE_REPEATED = -2;
	private final String comId;

	public DelCommentTask(String comId) {
		super("news.deletecomment");
		this.comId = comId;
	}

	@Override
	protected void processParams() {
		addParams("comid", comId);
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
