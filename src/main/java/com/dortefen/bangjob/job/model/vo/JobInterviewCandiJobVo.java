/*
 * Carries one job row of the service-workbench interview view, filled by parse from a JSON object
 * that may omit any key. Each present key is copied into the field of the same name, so absent
 * keys leave strings null and numbers 0.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 服务工作台-面试到岗
 *
 */
public class JobInterviewCandiJobVo implements Serializable{
	
	public String jobstate;
	public long jobstateid;
	public long jobid;
	public String kfphone;
	public String joburl;
	public String jobtitle;
	public String sal;
	public String jobinfo;
	public long unreadnum;
	public int totalnum;
	public long updatetime;
	public long cateid;
	public String workplace;
	public int jobtype;
	public String workyear;
	public int leftdays;
	public int leftnum;
	public int consumenum;
	
	public static JobInterviewCandiJobVo parse(JSONObject vo){
		JobInterviewCandiJobVo data = new JobInterviewCandiJobVo();
		// All reads share one try block. A value of the wrong type, for example jobtype given as
		// "abc", throws and stops parsing, so later keys stay unset while the partly filled object
		// is still returned. A null argument fails on the first has call and yields an empty
		// object the same way.
		try{
			if(vo.has("jobid")){
				data.jobid = vo.getLong("jobid");
			}
			if(vo.has("jobstateid")){
				data.jobstateid = vo.getLong("jobstateid");
			}
			if(vo.has("jobstate")){
				data.jobstate = vo.getString("jobstate");
			}
			if(vo.has("jobtitle")){
				data.jobtitle = vo.getString("jobtitle");
			}
			if(vo.has("joburl")){
				data.joburl = vo.getString("joburl");
			}
			if(vo.has("sal")){
				data.sal = vo.getString("sal");
			}
			if(vo.has("unreadnum")){
				data.unreadnum = vo.getLong("unreadnum");
			}
			if(vo.has("updatetime")){
				data.updatetime = vo.getLong("updatetime");
			}
			if(vo.has("workplace")){
				data.workplace = vo.getString("workplace");
			}
			if(vo.has("cateid")){
				data.cateid = vo.getLong("cateid");
			}
			if(vo.has("jobinfo")){
				data.jobinfo = vo.getString("jobinfo");
			}
			if(vo.has("jobtype")){
				data.jobtype = vo.getInt("jobtype");
			}
			if(vo.has("workyear")){
				data.workyear = vo.getString("workyear");
			}
			if(vo.has("leftdays")){
				data.leftdays = vo.getInt("leftdays");
			}
			if(vo.has("leftnum")){
				data.leftnum = vo.getInt("leftnum");
			}
			if(vo.has("consumenum")){
				data.consumenum = vo.getInt("consumenum");
			}
			if(vo.has("kfphone")){
				data.kfphone = vo.getString("kfphone");
			}
			if(vo.has("totalnum")){
				// optInt gives 0 for an unreadable totalnum instead of throwing, so this last
				// field never aborts the parse.
				data.totalnum = vo.optInt("totalnum");
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
}
