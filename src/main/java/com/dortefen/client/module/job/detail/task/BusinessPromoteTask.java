/*
 * Asks the server which promotion entrance to show for a set of entrance types and a scene type,
 * using the command from getCmd. The entrance and scene constants are the values callers pass in.
 * The reply is returned as the raw Wrapper02, so callers must check resultcode and read result
 * themselves.
 */
package com.dortefen.client.module.job.detail.task;

import android.text.TextUtils;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class BusinessPromoteTask extends AbsEncryptTask<Wrapper02> {

	public static final String ENTRANCE_TYPE_A = "A";//详情页

	public static final String ENTRANCE_TYPE_B = "B";//列表页

	public static final String ENTRANCE_TYPE_C = "C";//发布页

	public static final String ENTRANCE_TYPE_D = "D";//编辑页

	public static final String ENTRANCE_TYPE_E = "E";//数据维护

	public static final String ENTRANCE_TYPE_Z = "Z";//非入口

	public static final String SCENE_TYPE_0 = "0"; //未发布职位

	public static final String SCENE_TYPE_1 = "1"; //待支付

	public static final String SCENE_TYPE_2 = "2"; //自招审核中

	public static final String SCENE_TYPE_3 = "3"; //自招审核失败

	public static final String SCENE_TYPE_4 = "4"; //已招满/已下架

	public static final String SCENE_TYPE_5 = "5"; //招聘中/推广中

	public static final String SCENE_TYPE_6 = "6"; //当前没有session

	public static final String SCENE_TYPE_7 = "7"; //不需要发单入口

	public static final String SCENE_TYPE_8 = "8"; //老用户

	/**
	 * ENTRANCE_TYPE：A/B/C/D/E/Z
	 */
	private String[] mEntranceTypeList;

	/**
	 * SCENE_TYPE
	 */
	private String mSceneType;

	/**
	 * 有些场景必须要id
	 */
	private String mInfoId;

	/**
	 * mInfoId stays null with this constructor, so processParams omits infoId.
	 */
	public BusinessPromoteTask(String[] entranceTypeList, String sceneType) {
		super("https://gjuser.58supin.com", "/zcm/user/api/security");
		mEntranceTypeList = entranceTypeList;
		mSceneType = sceneType;
	}

	public BusinessPromoteTask(String[] entranceTypeList, String sceneType, String infoId) {
		super("https://gjuser.58supin.com", "/zcm/user/api/security");
		mEntranceTypeList = entranceTypeList;
		mSceneType = sceneType;
		mInfoId = infoId;
	}

	@Override
	protected void processParams () {
		// The whole String array goes to addParams as one value under entranceTypeList, e.g.
		// {ENTRANCE_TYPE_A, ENTRANCE_TYPE_B}.
		addParams("entranceTypeList", mEntranceTypeList);
		addParams("sceneType", mSceneType);
		// TextUtils.isEmpty is true for both null and "", so infoId is sent only for a non-empty
		// id, for the scenes that need one.
		if (!TextUtils.isEmpty(mInfoId)) {
			addParams("infoId", mInfoId);
		}
	}

	@Override
	public String getCmd() {
		return "business.product.recommend.strategy.entrance";
	}

	@Override
	public Wrapper02 deserializeByGenericType (Wrapper02 wrapper, String cacheKey) {
		// No resultcode check is made here; an error reply reaches the subscriber as a normal
		// value.
		return wrapper;
	}
}
