/*
 * Builds an encrypted request for business advice on one position and turns the reply into a
 * BusinessInfoVO. The position id, shelf state and scene type set at construction are sent as
 * request parameters in processParams. deserializeByGenericType parses the payload only when
 * resultcode is 0 and otherwise throws an ErrorResult carrying the server's code and message.
 */
package com.dortefen.client.module.job.detail.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.BusinessInfoVO;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import org.json.JSONObject;

public class BusinessPositionTask extends AbsEncryptTask<BusinessInfoVO> {
	public final static int SCENE_JOB_LIST = 1;//岗位列表

	public final static int SCENE_JOB_OVERVIEW = 2;//岗位总览

	private String jobinfoId;

	private int shelvesState;

	private int sceneType;

	/**
	 * Leaves sceneType at 0, which matches neither SCENE_JOB_LIST (1) nor SCENE_JOB_OVERVIEW (2),
	 * so the server receives sceneType=0.
	 */
	public BusinessPositionTask (String jobinfoId, int state) {
		super("https://instructor.58.com", "/commerce/advise/v1/zcm");
		this.jobinfoId = jobinfoId;
		this.shelvesState = state;
		sceneType = 0;
	}

	public BusinessPositionTask (String jobinfoId, int state, int type) {
		super("https://instructor.58.com", "/commerce/advise/v1/zcm");
		this.jobinfoId = jobinfoId;
		this.shelvesState = state;
		sceneType = type;
	}

	@Override
	protected void processParams() {
		addParams("positionId", jobinfoId);
		addParams("shelvesstate", shelvesState);
		addParams("sceneType", sceneType);
	}
	
	@Override
	public BusinessInfoVO deserializeByGenericType(Wrapper02 result, String localPath) {
		// Parse failures, including a ClassCastException when result is not a JSONObject, are
		// printed and rethrown wrapped in a RuntimeException.
		try {
			if(result.resultcode == 0){
				return BusinessInfoVO.from((JSONObject) result.result);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		// Reached only for a non-zero resultcode; it sits outside the try, so the ErrorResult is
		// not wrapped.
		throw new ErrorResult(result.resultcode, result.resultmsg);
	}

}
