/*
 * Sends a friend request or accepts one through the "friend.applyfriend" call, posting a target
 * uid and a type of TYPE_APPLY or TYPE_AGREE. The target and type can be given at construction or
 * changed later through the setters, and processParams reads them only when the params are built,
 * so setters must run before that. The reply's string form is parsed into a ResultInfo and also
 * logged raw.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.module.boss.community.vo.ResultInfo;

public class AddFriendTask extends CommunityBaseTask<ResultInfo> {
	public static final int RESULT_SUCCESS = 0;
	public static final int RESULT_ERROR = -2;

	/** 发出申请 */
	public static final int TYPE_APPLY = 0;
	/** 同意申请 */
	public static final int TYPE_AGREE = 1;

	private String mTargetUid;
	private int mType;

	/**
	 * Leaves the target uid null, so setTargetUid has to be called before the params are built.
	 */
	public AddFriendTask(int type) {
		this(null, type);
	}

	public AddFriendTask(String targetUid, int type) {
		super("friend.applyfriend");
		this.mTargetUid = targetUid;
		this.mType = type;
	}

	public void setTargetUid(String targetUid) {
		mTargetUid = targetUid;
	}

	public void setType(int type) {
		this.mType = type;
	}

	@Override
	public MapFunc2 getMapFunc() {
		return new MapFunc2<Wrapper02, ResultInfo>() {
			@Override
			public ResultInfo transform(Object wrapper02) {
				ResultInfo result = JsonUtils.getDataFromJson(wrapper02.toString(), ResultInfo.class);

				Logger.d("add friend:" + wrapper02);

				return result;
			}
		};
	}

	@Override
	protected void processParams() {
		addParams("targetuid", mTargetUid);
		addParams("type", mType);
	}

	/**
	 * Selects base url 4 instead of the base class default, the same choice DoVoteTask makes.
	 */
	@Override
	protected int getRetrofitBaseUrl() {
		return 4;
	}
}
