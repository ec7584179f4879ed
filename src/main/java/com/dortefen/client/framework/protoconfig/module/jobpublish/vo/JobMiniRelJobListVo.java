/*
 * Describes one selectable job with its id, title, info, salary text and salary id, plus selection
 * and button flags. parseJobList turns a JSON array of job objects into a fresh list of these
 * entries, one per element.
 */
package com.dortefen.client.framework.protoconfig.module.jobpublish.vo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobMiniRelJobListVo implements Serializable {
	private String jobId;
	private String jobTitle;
	private String jobInfo;
	// 是否被选中
	private boolean isSelected;
	private String salayrId;
	/**
	 * Starts empty and is not read by parseJobList, so parsed entries keep "" unless setWelfareid
	 * is called.
	 */
	private String welfareid = "";
	private String salary;
	public boolean isButton = false;
	
	public String getJobId() {
		return jobId;
	}
	public void setJobId(String jobId) {
		this.jobId = jobId;
	}
	public String getJobTitle() {
		return jobTitle;
	}
	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}
	public String getJobInfo() {
		return jobInfo;
	}
	public void setJobInfo(String jobInfo) {
		this.jobInfo = jobInfo;
	}
	public boolean isSelected() {
		return isSelected;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public String getSalayrId() {
		return salayrId;
	}
	public void setSalayrId(String salayrId) {
		this.salayrId = salayrId;
	}
	public String getSalary() {
		return salary;
	}
	public void setSalary(String salary) {
		this.salary = salary;
	}
	public String getWelfareid() {
		return welfareid;
	}
	public void setWelfareid(String welfareid) {
		this.welfareid = welfareid;
	}
	/**
	 * Ignores the receiver's own fields and returns a new list in array order. jsonArray must be
	 * non-null, and each element must be a JSON object, because optJSONObject otherwise yields
	 * null and the next call throws. Missing keys become "" through optString and false through
	 * optBoolean.
	 */
	public ArrayList<JobMiniRelJobListVo> parseJobList(JSONArray jsonArray){
		ArrayList<JobMiniRelJobListVo> relJobJobListVos = new ArrayList<JobMiniRelJobListVo>();
		JSONObject object = null;
		JobMiniRelJobListVo relJobJobListVo = null;
		for (int i = 0; i < jsonArray.length(); i++) {
			object = jsonArray.optJSONObject(i);
			relJobJobListVo = new JobMiniRelJobListVo();
			relJobJobListVo.setJobId(object.optString("jobid"));
			relJobJobListVo.setJobTitle(object.optString("jobtitle"));
			relJobJobListVo.setJobInfo(object.optString("jobinfo"));
			relJobJobListVo.setSalary(object.optString("sal"));
			relJobJobListVo.setSalayrId(object.optString("salid"));
			relJobJobListVo.setSelected(object.optBoolean("isSelect"));
			relJobJobListVos.add(relJobJobListVo);
		}
		return relJobJobListVos;
	}
}
