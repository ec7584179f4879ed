/*
 * Parses one page of invite order cards and the job list from a server JSON object. While parsing,
 * it attaches the operation-card id to some first-page cards and the recommend data to every card.
 */
package com.dortefen.bangjob.job.model.vo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobInviteCardVo {
	
	public List<JobInviteOrderCardVo> datalist = new ArrayList<JobInviteOrderCardVo>();
	
	public int leftCount;
	
	public int allconfirm;
	
	public List<JobInviteJobListVO> mJobListVOs = new ArrayList<JobInviteJobListVO>();

	public static JobInviteCardVo parse(JSONObject object, int pageIndex) throws JSONException {
		JobInviteCardVo vo = new JobInviteCardVo();
		// The loop below calls length() on this array directly, so "data" must be present as an
		// array.
		JSONArray resutlDataArray = object.optJSONArray("data");
		int data = object.optInt("allconfirm");
		List<JobInviteOrderCardVo> list = new ArrayList<JobInviteOrderCardVo>();
		String operationId = object.optString("operationId","");// 招邀运营卡id
		String recommendData = object.optString("recommendData");

		for (int i = 0; i < resutlDataArray.length(); i++) {
			JobInviteOrderCardVo cardVo = JobInviteOrderCardVo.parse((JSONObject) resutlDataArray.get(i));
			//插入位置选择下标为偶数, (i+1)是因为list位置数字是从0开始的, 为了方便直观运营卡插入位置按照实际位置开始计算默认每次加载20条数据 为第一页
			if(pageIndex == 1&&(i+1)%2 == 1&&i < 20){
				cardVo.setOperationId(operationId);
			}

			if (cardVo!=null){
				cardVo.setRecommendData(recommendData);
			}

			list.add(cardVo);
		}
		vo.datalist = list;
		vo.allconfirm = data;
		vo.leftCount = object.optInt("leftnum");
		vo.mJobListVOs.clear();

		// "joblist" is optional; when it is absent, mJobListVOs stays empty.
		JSONArray joblist = object.optJSONArray("joblist");
		if (joblist != null){
			for (int i = 0; i < joblist.length(); i++) {
				JSONObject o = (JSONObject) joblist.get(i);
				vo.mJobListVOs.add(JobInviteJobListVO.parse(o));
			}
		}
		return vo;
	}
}
