/*
 * Holds one job row (id, name, salary, location) read from a JSON object by parse; getSalary and
 * getLocation read jobSalary and jobWorkLocal, which stay null until parse or a setter fills them.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

import org.json.JSONObject;

public class JobInviteJobListVO implements Serializable {

	/**
	 * 月薪
	 */
	private String jobSalary;
	/**
	 * 地点
	 */
	private String jobWorkLocal;
	private String jobId = "";
	private String jobName = "";

	public String getSalary() {
		return jobSalary;
	}

	public void setSalary(String jobSalary) {
		this.jobSalary = jobSalary;
	}

	public String getLocation() {
		return jobWorkLocal;
	}

	public void setLocation(String jobWorkLocal) {
		this.jobWorkLocal = jobWorkLocal;
	}

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	/**
	 * Missing keys become empty strings, and JobInviteVO.parse skips any null this returns.
	 */
	public static JobInviteJobListVO parse(JSONObject obj) {
		JobInviteJobListVO vo = new JobInviteJobListVO();
		try {
			vo.jobId = obj.optString("jobid", "");
			vo.jobName = obj.optString("jobname", "");
			vo.jobSalary = obj.optString("jobSalary", "");
			vo.jobWorkLocal = obj.optString("jobWorkLocal", "");
		} catch (Exception e) {
			return null;
		}
		return vo;
	}

}
