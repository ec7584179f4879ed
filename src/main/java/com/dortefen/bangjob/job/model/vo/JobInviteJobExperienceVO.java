package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

import org.json.JSONObject;

public class JobInviteJobExperienceVO implements Serializable {

	/**
	 * 工作经验
	 */
	private int experienceId;
	private String experienceVal = "";

	public int getExperienceId() {
		return experienceId;
	}

	public void setExperienceId(int experienceId) {
		this.experienceId = experienceId;
	}

	public String getExperienceVal() {
		return experienceVal;
	}

	public void setExperienceVal(String experienceVal) {
		this.experienceVal = experienceVal;
	}

	public static JobInviteJobExperienceVO parse(JSONObject obj) {
		JobInviteJobExperienceVO vo = new JobInviteJobExperienceVO();
		try {
			vo.experienceId = obj.optInt("id");
			vo.experienceVal = obj.optString("val", "");
		} catch (Exception e) {
			return null;
		}
		return vo;
	}

}
