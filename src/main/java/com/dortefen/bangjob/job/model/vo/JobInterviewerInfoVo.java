/*
 * Parses the interviewer and interview details of one job from JSON, mapping server keys to
 * shorter field names. jobtitle goes to jname, jobid to jid, and each interview-prefixed key to
 * the field without that prefix. Strings start empty and numbers start at 0, so absent keys leave
 * those defaults; did and datetime are not read here.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

import org.json.JSONObject;

public class JobInterviewerInfoVo implements Serializable{
	
	public String did = "";
	public String jname = "";
	public String jid = "";
	public String time = "";
	public long datetime = 0;
	public String contact = "";
	public String phone = "";
	public String address = "";
	public int localid = 0;
	public int sqid = 0;
	public int cityid = 0;
	public String cityname = "";
	public String localname = "";
	public String sqname = "";
	public String latitude = "";
	public String longitude = "";

	public static JobInterviewerInfoVo parse(JSONObject vo) {
		JobInterviewerInfoVo data = new JobInterviewerInfoVo();
		// jobid is read as a string, and latitude and longitude stay strings, so no number
		// conversion happens for them. A read failure or a null argument ends parsing inside the
		// catch, and the object built so far is returned.
		try {
			if (vo.has("jobtitle")) {
				data.jname = vo.getString("jobtitle");
			}
			if (vo.has("jobid")) {
				data.jid = vo.getString("jobid");
			}
			if (vo.has("interviewTime")) {
				data.time = vo.getString("interviewTime");
			}
			if (vo.has("interviewContact")) {
				data.contact = vo.getString("interviewContact");
			}
			if (vo.has("interviewPhone")) {
				data.phone = vo.getString("interviewPhone");
			}
			if (vo.has("interviewAddress")) {
				data.address = vo.getString("interviewAddress");
			}
			if (vo.has("interviewLocalid")) {
				data.localid = vo.getInt("interviewLocalid");
			}
			if (vo.has("interviewSqid")) {
				data.sqid = vo.getInt("interviewSqid");
			}
			if (vo.has("interviewCityid")) {
				data.cityid = vo.getInt("interviewCityid");
			}
			if (vo.has("interviewCityname")) {
				data.cityname = vo.getString("interviewCityname");
			}
			if (vo.has("interviewLocalname")) {
				data.localname = vo.getString("interviewLocalname");
			}
			if (vo.has("interviewSqname")) {
				data.sqname = vo.getString("interviewSqname");
			}
			if (vo.has("interviewLatitude")) {
				data.latitude = vo.getString("interviewLatitude");
			}
			if (vo.has("interviewLongitude")) {
				data.longitude = vo.getString("interviewLongitude");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
}
